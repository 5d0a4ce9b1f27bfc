/*
 * Abstract base for a floating window whose view is built by subclass hooks, dragged inside its
 * parent through FrameLayout margins, and torn down when the owning lifecycle is destroyed. The
 * constructor needs a context that is also a RouterListener; it takes the lifecycle, live room and
 * TV flag from it. Then it calls doOnCreateView, onCreateView and onViewCreated in that order.
 * Touches pass through a GestureDetector before the drag logic, and TV mode traps focus in the
 * window and routes keys through handleKeyEvent and KEY_EVENT_ACTIONS. ON_DESTROY disposes the
 * shared CompositeDisposable and detaches the view.
 */
package com.baijiayun.liveuibase.base;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.FocusFinder;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.UiThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baijiayun.bjyutils.drawable.DrawableBuilder;
import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.bjyutils.query.QueryPlus;
import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.ShadowUtil;
import com.baijiayun.liveuibase.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public abstract class BaseWindow implements IWindow, LifecycleObserver {

    /**
     * Query helper bound to view; set in the constructor and nulled in onDestroy, so it must not
     * be used after destruction.
     */
    public QueryPlus $;
    public View view;

    private Lifecycle lifecycle;
    /**
     * Set by onDestroy; gesture callbacks check it and ignore taps once the window is gone.
     */
    private boolean isDestroy = false;
    private boolean controllable = true;
    private boolean needShowShadow = false;
    /**
     * Only assigned when needShowShadow is true at construction time, otherwise stays null.
     */
    protected ShadowUtil boundView;
    /**
     * Layer order used by getOrderInLayer and moveTo; 0 means "use the view's current child
     * index".
     */
    private int z = 0;
    public RouterListener routerListener;
    public Context context;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected GestureDetector gestureDetector;
    private OnSingleTapListener onSingleTapListener;
    private OnDoubleTapListener onDoubleTapListener;
    protected OnWindowRepositionListener onWindowRepositionListener;
    /**
     * Gates dragging in onTouchEvent; taps and gestures still work when false.
     */
    protected boolean allowTouch;
    private boolean isTvMode;
    private int lastX, lastY;
    /**
     * Parent size captured on ACTION_DOWN and used to clamp every move of that drag.
     */
    private int measuredParentWidth, measuredParentHeight;
    // 记录手指滑动的距离
    private int offXAll, offYAll;

    @UiThread
    public BaseWindow(Context context) {
        // Fails fast, because lifecycle, live room and TV mode are all read from the
        // RouterListener.
        if (context instanceof RouterListener) {
            routerListener = (RouterListener) context;
        } else {
            throw new RuntimeException("context not extend RouterListener");
        }
        if (isThemeContext()) {
            this.context = new ContextThemeWrapper(context, getTheme());
        } else {
            this.context = context;
        }
        lifecycle = routerListener.getLifecycle();
        // The null check short-circuits first, so hasTeacherOrAssistantAuth, which dereferences
        // the live room, runs only when a room exists.
        allowTouch = !(routerListener.getLiveRoom() == null || !hasTeacherOrAssistantAuth());
        lifecycle.addObserver(this);
        // Subclass hooks run here, before any subclass field initializers, so they must not rely
        // on subclass fields.
        doOnCreateView(this.context);
        view = onCreateView(this.context);
        $ = QueryPlus.with(view);
        // Shadow applies only if setNeedShowShadow(true) was called before this point, for example
        // inside onCreateView.
        if (needShowShadow) {
            boundView = ShadowUtil.setViewBoundShadow(view);
        }
        view.setOnTouchListener(new WindowOnTouchListener());
        gestureDetector = new GestureDetector(view.getContext(), new WindowGestureDetector());
        // The tag maps the view back to its window object.
        view.setTag(this);
        // Must follow view creation, since TV mode sets ids, focusability and a key listener on
        // the view.
        setTvMode(routerListener.isTvModel());
        // Receives the constructor argument, not the theme wrapper stored in this.context.
        onViewCreated(context);
    }

    /**
     * @return true 表示 使用context作为构造方法传入值进行view的创建
     * 而不是originContext
     * <p>
     * 这样当回调context作为参数的方法时 就可以通过使用getTheme之类的了
     */
    protected boolean isThemeContext() {
        return false;
    }

    /**
     * 如果isTheme为true 那么这个主题将会作为参数传入context构造
     */
    @StyleRes
    protected int getTheme() {
        return R.style.BJYBaseLiveTheme;
    }

    protected boolean hasTeacherOrAssistantAuth() {
        return routerListener.getLiveRoom().isTeacherOrAssistant() || routerListener.getLiveRoom().isGroupTeacherOrAssistant();
    }

    /**
     * xml布局可以使用theme attr
     */
    protected void doOnCreateView(Context context) {
    }

    protected abstract View onCreateView(Context context);

    protected void onViewCreated(Context context) {

    }

    protected void showToastMessage(String msg) {
        if (view != null && view.getContext() != null)
            new ToastUtil(view.getContext()).setText(msg).show();
    }

    public View getView() {
        return view;
    }

    /**
     * Example: with z 0 and the view as the third child of its parent, this returns 2; with no
     * parent it returns z.
     */
    public int getOrderInLayer() {
        ViewGroup viewGroup = getParentViewGroup();
        if (viewGroup == null)
            return z;
        return z == 0 ? viewGroup.indexOfChild(view) : z;
    }

    public void maximize() {
        // -1 is MATCH_PARENT; replacing the params also drops any margins and gravity set by
        // earlier moves.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        view.setLayoutParams(lp);
    }

    public boolean controllable() {
        return controllable;
    }

    private ValueAnimator animatorX;
    private int lastLeft, lastTop;

    /**
     * Animates leftMargin and topMargin over 400 ms; requires FrameLayout.LayoutParams or the cast
     * fails.
     */
    private void animateMoveTo(int x, int y) {
        if (view == null) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        // If a previous animation is still running, snap to its stored target first so the new
        // animation starts from a settled position.
        if (animatorX != null && animatorX.isRunning()) {
            lp.leftMargin = lastLeft;
            lp.topMargin = lastTop;
            animatorX.cancel();
            view.requestLayout();
        }
        lastLeft = x;
        lastTop = y;
        // originX holds the starting top margin; top is interpolated by fraction. Example: top 100
        // moving to 300 gives deltaY 200, so at fraction 0.5 the top margin is 200.
        int originX = lp.topMargin;
        int originY = y;
        int deltaY = originY - originX;
        animatorX = ValueAnimator.ofInt(lp.leftMargin, x);
        animatorX.addUpdateListener(animation -> {

            lp.leftMargin = (int) animation.getAnimatedValue();
            lp.topMargin = (int) (originX + deltaY * animation.getAnimatedFraction());
            // Cancels on the next frame if the view reference has been cleared.
            if (view == null) {
                animation.cancel();
            } else {
                view.requestLayout();
            }
        });
        animatorX.setDuration(400);
        animatorX.start();
    }

    public void moveTo(int x, int y) {
        moveTo(x, y, z);
    }

    public void moveTo(ILayer layer) {
        ViewGroup viewGroup = getParentViewGroup();
        // Detaching first is needed because a view cannot be added to a second parent while still
        // attached.
        if (viewGroup != null)
            viewGroup.removeView(view);
        layer.addWindow(this);
    }

    public void moveTo(int x, int y, int z) {
        // The position always animates; re-insertion only happens when the requested z differs
        // from the stored z.
        animateMoveTo(x, y);
        if (this.z == z) {
            return;
        }
        ViewGroup layer = getParentViewGroup();
        if (layer != null) {
            layer.removeView(view);
            // Inserting at index z sets draw order, since later children draw on top.
            layer.addView(view, z);
        }
    }

    public void moveTo(ILayer layer, int x, int y) {
        // Same layer: only animate. Different layer: detach and hand to layer.addWindow without
        // using x and y.
        if (layer == getParentViewGroup()) {
            moveTo(x, y);
            return;
        }
        ViewGroup originLayer = getParentViewGroup();
        if (originLayer != null)
            originLayer.removeView(view);
        layer.addWindow(this);
    }

    public void scaleTo(int width, int height) {
        // Assumes the view already has layout params, so call only after it has been attached.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    @Nullable
    public final ViewGroup getParentViewGroup() {
        if (view == null || view.getParent() == null || !(view.getParent() instanceof ViewGroup)) {
            return null;
        }
        return (ViewGroup) view.getParent();
    }

    protected boolean onTouchEvent(View v, MotionEvent event) {
        // The detector sees every event first; a consumed event, such as a single tap up, skips
        // the drag logic.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // Parent size is sampled once per gesture so clamping stays consistent during the
                // drag.
                if (v.getParent() != null && v.getParent() instanceof ViewGroup) {
                    View parentView = (View) v.getParent();
                    measuredParentHeight = parentView.getMeasuredHeight();
                    measuredParentWidth = parentView.getMeasuredWidth();
                }
                // 手指按下时清零移动距离
                offXAll = 0;
                offYAll = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // getX is relative to the view, and the view follows the finger, so the offset
                // from the down point acts as a per-event delta.
                int offX = x - lastX;
                int offY = y - lastY;
                // 只有滑动距离大于某个值时才有效
                if (Math.abs(offXAll) < 50 && Math.abs(offYAll) < 50) {
                    offXAll += offX;
                    offYAll += offY;
                } else {
                    // Keeps the view horizontally inside the parent. Example: left 10 with offX
                    // -30 clamps offX to -10, so left lands at 0.
                    if ((v.getLeft() + offX) < 0) {
                        offX = -v.getLeft();
                    } else if ((v.getRight() + offX) > measuredParentWidth) {
                        offX = measuredParentWidth - v.getRight();
                    }
                    // A view fully inside the parent is kept inside. Otherwise it may overflow but
                    // cannot leave a gap. Example: parent height 500, top -100, offY 150 makes
                    // offY 100, so top stops at 0.
                    if (v.getTop() >= 0 && v.getBottom() <= measuredParentHeight) {
                        if (v.getTop() + offY < 0) {
                            offY = -v.getTop();
                        } else if (v.getBottom() + offY > measuredParentHeight) {
                            offY = measuredParentHeight - v.getBottom();
                        }
                    } else if (v.getTop() + offY > 0) {
                        offY = -v.getTop();
                    } else if (v.getBottom() + offY < measuredParentHeight) {
                        offY = measuredParentHeight - v.getBottom();
                    }
                    if (allowTouch) {
                        ViewGroup.LayoutParams lpParams = view.getLayoutParams();
                        if (lpParams instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) view.getLayoutParams());
                            // Anchoring to top-left with no right margin makes left and top
                            // margins the absolute position used by the clamping above.
                            layoutParams.gravity = Gravity.START | Gravity.TOP;
                            layoutParams.rightMargin = 0;
                            layoutParams.leftMargin += offX;
                            layoutParams.topMargin += offY;
                            view.setLayoutParams(layoutParams);

                            if (onWindowRepositionListener != null) {
                                onWindowRepositionListener.onWindowMove(layoutParams.leftMargin, layoutParams.topMargin);
                            }
                        }
                    }

                }

                break;

            default:
                break;
        }
        // Always consumes, so the view keeps receiving the rest of the gesture.
        return true;
    }

    public String getString(@StringRes int id) {
        return view.getContext().getString(id);
    }

    protected String getString(@StringRes int id, Object... formatArgs) {
        return view.getContext().getString(id, formatArgs);
    }

    public void setNeedShowShadow(boolean isNeedShowShadow) {
        this.needShowShadow = isNeedShowShadow;
    }

    protected boolean isAdmin() {
        return false;
    }

    private class WindowGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // SimpleOnGestureListener's default onDown returns false, so the down still reaches
            // the drag code after any bring-to-front.
            if (isDestroy)
                return false;
            if (canBringToForeground()) {
                bringToForeground();
            }
            return super.onDown(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (isDestroy)
                return false;
            if (onSingleTapListener != null) {
                onSingleTapListener.onSingleTapUp(e);
            }
            // Consuming the tap stops onTouchEvent from treating the up event as part of a drag.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (onDoubleTapListener != null) {
                onDoubleTapListener.onDoubleTap(e);
            }
            return true;
        }
    }

    private class WindowOnTouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return onTouchEvent(v, event);
        }
    }

    /**
     * Subclasses return true to have a touch-down raise the window above its siblings.
     */
    protected boolean canBringToForeground() {
        return false;
    }

    public interface OnSingleTapListener {
        void onSingleTapUp(MotionEvent e);
    }

    public interface OnDoubleTapListener {
        void onDoubleTap(MotionEvent e);
    }

    public interface OnWindowRepositionListener {
        void onWindowMove(int left, int top);
        
        void OnWindowScale(int width, int height);
    }

    public void bringToForeground() {
        if (view != null) {
            view.bringToFront();
        }
    }


    public void setOnSingleTapListener(OnSingleTapListener onSingleTapListener) {
        this.onSingleTapListener = onSingleTapListener;
    }

    public void setOnDoubleTapListener(OnDoubleTapListener onDoubleTapListener) {
        this.onDoubleTapListener = onDoubleTapListener;
    }

    protected void setOnWindowRepositionListener(OnWindowRepositionListener onWindowRepositionListener) {
        this.onWindowRepositionListener = onWindowRepositionListener;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Mark destroyed first so late gesture callbacks are ignored during teardown.
        isDestroy = true;
        // dispose, unlike clear in unSubscribe, also makes the container drop any later additions.
        compositeDisposable.dispose();
        if (onWindowRepositionListener != null) {
            onWindowRepositionListener = null;
        }
        view.setOnKeyListener(null);
        ViewGroup viewGroup = getParentViewGroup();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        // Unregistering keeps the lifecycle from holding this window after destruction.
        lifecycle.removeObserver(this);
        $ = null;
    }

    public boolean isDestroy() {
        return isDestroy;
    }

    protected void unSubscribe() {
        // clear cancels current subscriptions but leaves the container usable for new ones.
        compositeDisposable.clear();
    }

    @SuppressWarnings("SameParameterValue")
    protected Drawable getCommonFocusableDrawable(@ColorInt int backgroundColor) {
        return getCommonFocusableDrawable(context, backgroundColor);
    }

    /**
     * Also the focus outline of BasePadFragment.
     */
    static Drawable getCommonFocusableDrawable(Context context, @ColorInt int backgroundColor) {
        // Focus ring: 2 dp stroke in the theme product color when focused and transparent
        // otherwise, over a solid background with the common corner radius.
        return new DrawableBuilder()
                .strokeColorStateList(new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_focused},
                                new int[]{-android.R.attr.state_focused}
                        },
                        new int[]{
                                ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color),
                                Color.TRANSPARENT
                        }))
                .strokeWidth(UtilsKt.getDp(2))
                .solidColor(backgroundColor)
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                .build();
    }

    /**
     * 重写此方法方便处理一些View无法拿到的事件
     */
    public boolean handleKeyEvent(View view, int keyCode, KeyEvent event) {
        // Acts only on key-down. SELECT and NAVIGATION both move focus forward, BACK calls
        // handleBackKey and consumes, and any unmapped key or key-up returns false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            KeyEventSymbolize eventSymbolize = KEY_EVENT_ACTIONS.get(keyCode);
            if (eventSymbolize != null) {
                switch (eventSymbolize) {
                    case SELECT:
                    case NAVIGATION:
                        return handleNavigationKey(view);
                    case BACK:
                        handleBackKey();
                        return true;
                }
            }
        }
        return false;
    }

    protected void handleBackKey() {

    }

    private boolean handleNavigationKey(View view) {
        FocusFinder focusFinder = FocusFinder.getInstance();
        // Requires the passed view to be a ViewGroup. It searches forward from the window itself
        // for the next focusable descendant.
        View nextView = focusFinder.findNextFocus((ViewGroup) view, view, View.FOCUS_FORWARD);
        if (nextView != null) {
            return nextView.requestFocus(View.FOCUS_FORWARD);
        } else {
            // When nothing follows, focus wraps. The focusable window view is listed first, so
            // index 1 is the first focusable child; with one or no entries nothing moves.
            ArrayList<View> otherFocusables = new ArrayList<>();
            view.addFocusables(otherFocusables, View.FOCUS_FORWARD);
            if (otherFocusables.size() > 1) {
                nextView = otherFocusables.get(1);
                return nextView.requestFocus(View.FOCUS_FORWARD);
            }
        }
        return false;
    }

    /**
     * @return true 还有子view持有焦点 false 则没有了
     */
    public boolean handleChildBackKey() {
        // Returns whether the window view accepted focus, the result its callers read as "a child
        // still holds focus".
        return view.requestFocus(0x1);
    }

    public void setAllowTouch(boolean allowTouch) {
        this.allowTouch = allowTouch;
    }

    /**
     * Only enabling has effect; passing false leaves earlier TV settings on the view.
     */
    public void setTvMode(boolean isTvModel) {
        isTvMode = isTvModel;
        if (isTvModel) {
            // A generated id is needed so the next-focus ids below can point back at this view.
            view.setId(View.generateViewId());
            view.setFocusableInTouchMode(false);
            view.setFocusable(true);
            //焦点不向四个方向移出当前窗口
            view.setNextFocusUpId(view.getId());
            view.setNextFocusRightId(view.getId());
            view.setNextFocusLeftId(view.getId());
            view.setNextFocusDownId(view.getId());
            // Keys reach handleKeyEvent only through this listener, which is set only in TV mode.
            view.setOnKeyListener(this::handleKeyEvent);
        }
    }

    public boolean isTvMode() {
        return isTvMode;
    }

    public boolean requestFocus() {
        return view.requestFocus(View.FOCUS_FORWARD);
    }

    /**
     * Logical key categories that several physical key codes map to.
     */
    public enum KeyEventSymbolize {
        BACK,
        SELECT,
        NAVIGATION
    }

    /**
     * Lookup from key code to category; any code not put here yields null and handleKeyEvent
     * returns false.
     */
    public static final Map<Integer, BaseWindow.KeyEventSymbolize> KEY_EVENT_ACTIONS = new HashMap<>();

    static {
        //返回
        KEY_EVENT_ACTIONS.put(KeyEvent.KEYCODE_BACK, KeyEventSymbolize.BACK);
        KEY_EVENT_ACTIONS.put(KeyEvent.KEYCODE_BUTTON_B, KeyEventSymbolize.BACK);
        //选中
        KEY_EVENT_ACTIONS.put(KeyEvent.KEYCODE_ENTER, KeyEventSymbolize.SELECT);
        KEY_EVENT_ACTIONS.put(KeyEvent.KEYCODE_NUMPAD_ENTER, KeyEventSymbolize.SELECT);
        KEY_EVENT_ACTIONS.put(KeyEvent.KEYCODE_BUTTON_A, KeyEventSymbolize.SELECT);
        KEY_EVENT_ACTIONS.put(KeyEvent.KEYCODE_BUTTON_SELECT, KeyEventSymbolize.SELECT);
        KEY_EVENT_ACTIONS.put(KeyEvent.KEYCODE_DPAD_CENTER, KeyEventSymbolize.SELECT);
        //导航
        KEY_EVENT_ACTIONS.put(KeyEvent.KEYCODE_DPAD_LEFT, KeyEventSymbolize.NAVIGATION);
        KEY_EVENT_ACTIONS.put(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEventSymbolize.NAVIGATION);
        KEY_EVENT_ACTIONS.put(KeyEvent.KEYCODE_DPAD_DOWN, KeyEventSymbolize.NAVIGATION);
        KEY_EVENT_ACTIONS.put(KeyEvent.KEYCODE_DPAD_UP, KeyEventSymbolize.NAVIGATION);

    }

}
