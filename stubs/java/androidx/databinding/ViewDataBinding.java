// Stand-in for the androidx.databinding runtime (not served): the base of generated bindings. Views are found
// by their "layout/..._N" / "binding_N" tags and ids; a change schedules executeBindings on the main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Only LiveData fields are observed here; the library's base class also follows Observable fields,
 * lists and maps.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final LiveData<?>[] liveDataFields;
    private final Observer<Object>[] liveDataObservers;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    /**
     * This runs even while the root view is detached, whereas the library waits until the root is
     * attached again.
     */
    private final Runnable rebindRunnable = () -> {
        pendingRebind = false;
        executePendingBindings();
    };

    /** Only null here: no layout includes another bound layout. */
    public static class IncludedLayouts {
    }

    @SuppressWarnings("unchecked")
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        liveDataFields = new LiveData<?>[localFieldCount];
        liveDataObservers = new Observer[localFieldCount];
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * This posts to a main-thread Handler whatever state the lifecycle owner is in, whereas the
     * library skips the request until the owner is started and, on newer platforms, uses a frame
     * callback.
     */
    protected void requestRebind() {
        if (pendingRebind) {
            return;
        }
        pendingRebind = true;
        UI_HANDLER.post(rebindRunnable);
    }

    protected void setRootTag(View view) {
        BINDINGS.put(view, this);
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : BINDINGS.get(view);
    }

    /** LiveData fields are observed only while a lifecycle owner is set. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        for (int i = 0; i < liveDataFields.length; i++) {
            if (liveDataFields[i] != null) {
                if (lifecycleOwner != null) liveDataFields[i].removeObserver(liveDataObservers[i]);
                if (owner != null) liveDataFields[i].observe(owner, observer(i));
            }
        }
        lifecycleOwner = owner;
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveData<?> old = liveDataFields[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old != null && lifecycleOwner != null) {
            old.removeObserver(liveDataObservers[localFieldId]);
        }
        liveDataFields[localFieldId] = observable;
        if (observable != null && lifecycleOwner != null) {
            observable.observe(lifecycleOwner, observer(localFieldId));
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private Observer<Object> observer(int localFieldId) {
        if (liveDataObservers[localFieldId] == null) {
            liveDataObservers[localFieldId] = value -> {
                if (onFieldChange(localFieldId, liveDataFields[localFieldId], 0)) {
                    requestRebind();
                }
            };
        }
        return liveDataObservers[localFieldId];
    }

    /**
     * The includes argument is ignored, so an included bound layout gets no child binding here,
     * unlike the library.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String s = tag instanceof String ? (String) tag : null;
        boolean bound = false;
        if (isRoot && s != null && s.startsWith("layout")) {
            int index = Integer.parseInt(s.substring(s.lastIndexOf('_') + 1));
            if (bindings[index] == null) bindings[index] = view;
            bound = true;
        } else if (s != null && s.startsWith("binding_")) {
            int index = Integer.parseInt(s.substring("binding_".length()));
            if (bindings[index] == null) bindings[index] = view;
            bound = true;
        }
        if (!bound && viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                                   boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }
}
