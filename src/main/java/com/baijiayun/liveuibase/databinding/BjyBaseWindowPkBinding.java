package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * This class implements the ViewBinding for bjy_base_window_pk.xml
 */
public final class BjyBaseWindowPkBinding implements ViewBinding {
    /**
     * The root of layout file.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Rebound view id: R.id.div_view
     */
    @NonNull
    public final View divView;

    /**
     * Rebound view id: R.id.window_close_iv
     */
    @NonNull
    public final ImageView windowCloseIv;

    /**
     * Rebound view id: R.id.window_container
     */
    @NonNull
    public final FrameLayout windowContainer;

    /**
     * Rebound view id: R.id.window_title_tv
     */
    @NonNull
    public final TextView windowTitleTv;

    /**
     * Private; bind creates it only after all four children are found, so no field is null.
     */
    private BjyBaseWindowPkBinding(@NonNull ConstraintLayout rootView, @NonNull View divView,
            @NonNull ImageView windowCloseIv, @NonNull FrameLayout windowContainer,
            @NonNull TextView windowTitleTv) {
        this.rootView = rootView;
        this.divView = divView;
        this.windowCloseIv = windowCloseIv;
        this.windowContainer = windowContainer;
        this.windowTitleTv = windowTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BjyBaseWindowPkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout_* attributes are ignored until the view is added
        // to one.
        return inflate(inflater, null, false);
    }

    /**
     * This method inflates a BjyBaseWindowPkBinding
     * from the provided {@link LayoutInflater} and {@link ViewGroup}.
     *
     * @param inflater the LayoutInflater used to inflate the item view.
     * @param root     the parent used for the layout params; the view is added to it when attachToRoot is true.
     * @param attachToRoot whether to attach the inflated hierarchy to root. If false, root
     *                     is only used to create the correct subclass of {@link ViewGroup.LayoutParams} for the root view in the XML.
     * @return a new instance of {@link BjyBaseWindowPkBinding}.
     */
    @NonNull
    public static BjyBaseWindowPkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // false is always passed so that the returned view is the layout root, not the parent.
        // root must be non-null when attachToRoot is true.
        View rootView = inflater.inflate(R.layout.bjy_base_window_pk, root, false);
        if (attachToRoot) {
            ((ViewGroup) root).addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Bind a new instance of {@link BjyBaseWindowPkBinding} to the provided root.
     *
     * @param rootView the root view provided.
     * @return a new instance of {@link BjyBaseWindowPkBinding}.
     */
    @NonNull
    public static BjyBaseWindowPkBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id, which is then reported.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first miss, which is the only one
            // reported.
            id = R.id.div_view;
            View divView = ViewBindings.findChildViewById(rootView, id);
            if (divView == null) {
                break missingId;
            }
            id = R.id.window_close_iv;
            ImageView windowCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (windowCloseIv == null) {
                break missingId;
            }
            id = R.id.window_container;
            // Must be a FrameLayout in the XML; another class under this id makes the assignment
            // throw ClassCastException.
            FrameLayout windowContainer = ViewBindings.findChildViewById(rootView, id);
            if (windowContainer == null) {
                break missingId;
            }
            id = R.id.window_title_tv;
            TextView windowTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (windowTitleTv == null) {
                break missingId;
            }
            // The root is cast after the lookups, so missing children are reported before a wrong
            // root type.
            return new BjyBaseWindowPkBinding((ConstraintLayout) rootView, divView, windowCloseIv,
                    windowContainer, windowTitleTv);
        }
        // For example, a missing title gives "Missing required view with ID:
        // <package>:id/window_title_tv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
