/*
 * Abstract titled floating window built on BaseWindow. onCreateView inflates a drag-and-scale
 * layout, finds its title, content and footer containers, lets subclasses fill them, then wires
 * the title buttons and loads the state icons. The window is normal, maximized in the sync layer,
 * maximized in the full layer or minimized in sync. The paired max/reset and min/reset methods
 * flip these flags, save or restore layout params, swap icons and report each change to an
 * optional WindowChangeListener. Moving and scaling are blocked while maximized; otherwise a
 * touch-down in the scale zone starts a resize, and getPlayerPosition reports the current bounds
 * as fractions of the parent.
 */
package com.baijiayun.liveuibase.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.widgets.DragScaleRelativeLayout;

/**
 * Description: 窗口
 */

public abstract class BaseTitleWindow2 extends BaseWindow {
    /**
     * Minimum edge in dp; onCreateView converts it to pixels and stores the result in minSize.
     */
    protected static int DEFAULT_MIN_SIZE = 100;  //默认的最小的宽高

    protected FrameLayout rlTitleContainer;//标题的容器
    protected FrameLayout rlContentContainer;//内容主体的容器
    protected FrameLayout rlFooterContainer;//下面的容器，比如说横向的聊天表情按钮等
    protected FrameLayout contentOuterContainer;//标题和底下两个的容器
    protected DragScaleRelativeLayout dragScaleRelativeLayout;

    protected TextView tvTitle;
    protected ImageView ivClose;
    protected ImageView ivMaxFull;
    protected ImageView ivMaxSync;
    protected ImageView ivScale;

    /**
     * Normal-size params, captured before maximizing from the normal state unless this is a PPT
     * window; resetInSync restores them, and they are the fallback when lastLayoutParams is null.
     */
    protected ViewGroup.LayoutParams layoutParamsSmall;//缩小时候的尺寸

    /**
     * Saved by maxInFull, and by minInSync when not full-maximized; resetInFull and resetMinInSync
     * put them back.
     */
    private ViewGroup.LayoutParams lastLayoutParams;//全屏之前的layout参数

    protected boolean isMaxInSync;//同步层最大化
    protected boolean isMaxInFull;//全屏层最大化
    /**
     * Title-bar clicks set this false; setReceiveOrder sets it from outside.
     */
    protected boolean isReceiveOrder;//当前操作是否是接受学生的命令得来的
    /**
     * Sync-max flag as it was when entering the full layer, so resetInFull can return to sync-max.
     */
    protected boolean isLastMaxInSync;//上一次操作是不是同步层最大化

    protected boolean isMinInSync;//同步层最小化

    protected int minSize;
    protected boolean canScale = true;

    /**
     * Built by initDrawables from the int ids below; each reset variant is shown while its max
     * state is active.
     */
    protected Drawable fullDrawable, fullResetDrawable, maxDrawable, maxResetDrawable;
    protected boolean isPPTWindow;
    protected WindowChangeListener windowChangeListener;

    //以下4个drawable一般要在initDrawableIds重赋值，类型是int
    protected int maxDrawableId, maxResetDrawableId, fullDrawableId, fullResetDrawableId;

    protected BaseTitleWindow2(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        // Order matters: initViews must run first because onCreateTopView inflates into
        // rlTitleContainer, which initViews looks up; initDrawableIds must run before
        // initDrawables so that subclass overrides of the ids are used.
        minSize = UtilsKt.getDp(DEFAULT_MIN_SIZE);
        setNeedShowShadow(true);
        dragScaleRelativeLayout = (DragScaleRelativeLayout) LayoutInflater.from(context).inflate(R.layout.bjy_base_window_titled, null);
        initViews();
        onCreateTopView(context);

        onCreateContentView(context);
        onCreateFooterView(context);

        initTopTitleView();
        initDrawableIds();
        initDrawables();
        return dragScaleRelativeLayout;
    }


    protected void initTopTitleView() {
        tvTitle = dragScaleRelativeLayout.findViewById(R.id.window_titled_title);
        ivClose = dragScaleRelativeLayout.findViewById(R.id.window_titled_close);

        ivMaxFull = dragScaleRelativeLayout.findViewById(R.id.window_titled_max_in_full_layer);//全屏层最大化
        ivMaxSync = dragScaleRelativeLayout.findViewById(R.id.window_titled_max_in_sync_layer);//同步层最大化

        // A local click toggles between full-layer max and reset and marks the action as not
        // received from a command.
        ivMaxFull.setOnClickListener(l -> {
            isReceiveOrder = false;

            if (isMaxInFull) {
                resetInFull();
            } else {
                maxInFull();
            }
        });

        ivMaxSync.setOnClickListener(l -> {
            isReceiveOrder = false;

            if (isMaxInSync) {
                resetInSync();
            } else {
                maxInSync();
            }
        });
    }

    protected abstract void onCreateContentView(Context context);

    protected void onCreateFooterView(Context context) {
    }

    protected void onCreateTopView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_window_top, rlTitleContainer);
    }


    private void initViews() {
        ivScale = dragScaleRelativeLayout.findViewById(R.id.window_titled_scale_icon);
        rlTitleContainer = dragScaleRelativeLayout.findViewById(R.id.window_titled_top_container);
        rlFooterContainer = dragScaleRelativeLayout.findViewById(R.id.window_titled_footer_container);
        rlContentContainer = dragScaleRelativeLayout.findViewById(R.id.window_titled_content);
        contentOuterContainer = dragScaleRelativeLayout.findViewById(R.id.window_titled_content_container);

        dragScaleRelativeLayout.setDragThreshold(UtilsKt.getDp(128), UtilsKt.getDp(40));
        // The scale icon stays hidden unless hasTeacherOrAssistantAuth is true.
        showScaleIcon(hasTeacherOrAssistantAuth());
    }

    /**
     * Subclasses override this to supply other icons; it runs before initDrawables turns the ids
     * into drawables.
     */
    protected void initDrawableIds() {
        maxDrawableId = R.drawable.ic_max_in_sync_layer;
        maxResetDrawableId = R.drawable.ic_max_reset_to_sync_layer;
        fullDrawableId = R.drawable.ic_full_to_full_layer;
        fullResetDrawableId = R.drawable.ic_full_reset_to_sync_layer;
    }

    private void initDrawables() {
        fullDrawable = ContextCompat.getDrawable(context, fullDrawableId);
        fullResetDrawable = ContextCompat.getDrawable(context, fullResetDrawableId);
        maxDrawable = ContextCompat.getDrawable(context, maxDrawableId);
        maxResetDrawable = ContextCompat.getDrawable(context, maxResetDrawableId);
    }

    public BaseTitleWindow2 title(String title) {
        tvTitle.setText(title);
        return this;
    }

    public BaseTitleWindow2 showClose(boolean isShow) {
        // Like the other show methods, this shows the view only if it is requested and the user
        // has teacher or assistant auth, so passing true can still hide it.
        ivClose.setVisibility(isShow && hasTeacherOrAssistantAuth() ? View.VISIBLE : View.GONE);
        return this;
    }

    public void showTopContainer(boolean isShow) {
        rlTitleContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showFooterContainer(boolean isShow) {
        rlFooterContainer.setVisibility(isShow && hasTeacherOrAssistantAuth() ? View.VISIBLE : View.GONE);
    }


    public void showContentContainer(boolean isShow) {
        contentOuterContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showScaleIcon(boolean isShow) {
        ivScale.setVisibility(isShow && hasTeacherOrAssistantAuth() ? View.VISIBLE : View.GONE);
    }

    /**
     * canScale also decides in onTouchEvent whether a touch-down may start a resize.
     */
    protected void setCanScale(boolean canScale) {
        this.canScale = canScale;
        showScaleIcon(canScale);
    }

    protected void hideContentMask(){
        $.id(R.id.window_titled_content_layer).invisible();
    }

    public BaseTitleWindow2 showFull(boolean isShow) {
        ivMaxFull.setVisibility(isShow && hasTeacherOrAssistantAuth() ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseTitleWindow2 showSync(boolean isShow) {
        ivMaxSync.setVisibility(isShow && hasTeacherOrAssistantAuth() ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * No-op without a view or parent, or if already sync-maximized. Small params are captured only
     * when coming from the normal state, so params saved before a full-layer max are kept.
     */
    public void maxInSync() {
        if (view == null) return;

        ViewGroup parentViewGroup = getParentViewGroup();
        if (parentViewGroup == null || isMaxInSync) return;
        isMaxInSync = true;
        // Brings the window in front of its siblings before maximize() enlarges it.
        dragScaleRelativeLayout.bringToFront();
        if (!isMaxInFull && !isPPTWindow)
            layoutParamsSmall = dragScaleRelativeLayout.getLayoutParams();

        isMaxInFull = false;
        maximize();

        if (windowChangeListener != null) {
            windowChangeListener.onMaxInSync(this);
        }
        ivMaxSync.setImageDrawable(maxResetDrawable);
    }

    /**
     * The flag is cleared only after the listener is called, so the listener still sees
     * isMaxInSync as true.
     */
    public void resetInSync() {
        if (view == null) return;
        ViewGroup parentViewGroup = getParentViewGroup();
        if (parentViewGroup == null) return;
        ivMaxSync.setImageDrawable(maxDrawable);
        dragScaleRelativeLayout.setLayoutParams(layoutParamsSmall);

        if (windowChangeListener != null) {
            windowChangeListener.onResetMaxInSync(this);
        }
        isMaxInSync = false;
    }


    /**
     * Does not resize this view itself; it saves the current params, which may be the
     * sync-maximized ones, hides the sync button and leaves the resizing to the listener.
     */
    public void maxInFull() {
        if (view == null || isMaxInFull) return;

        isMaxInFull = true;

        if (!isMaxInSync && !isPPTWindow)
            layoutParamsSmall = dragScaleRelativeLayout.getLayoutParams();
        lastLayoutParams = dragScaleRelativeLayout.getLayoutParams();
        // Example: sync-max and then full gives isLastMaxInSync true and isMaxInSync false;
        // resetInFull then sets isMaxInSync true and shows the reset icon on the sync button.
        isLastMaxInSync = isMaxInSync;
        isMaxInSync = false;
        showSync(false);
        ivMaxFull.setImageDrawable(fullResetDrawable);
        if (windowChangeListener != null) {
            windowChangeListener.onMaxInFull(this);
        }
    }

    public void resetInFull() {
        if (view == null) return;
        isMaxInFull = false;
        // A PPT window never returns to sync-max here.
        isMaxInSync = isLastMaxInSync && !isPPTWindow;
        ivMaxSync.setImageDrawable(isMaxInSync ? maxResetDrawable : maxDrawable);
        showSync(true);
        ivMaxFull.setImageDrawable(fullDrawable);
        dragScaleRelativeLayout.setLayoutParams(lastLayoutParams == null ? layoutParamsSmall : lastLayoutParams);
        if (windowChangeListener != null) {
            windowChangeListener.onResetInFull(this);
        }
    }

    /**
     * Hides everything except the title container, turns off drag and scale, and puts the reset
     * icon on the sync button. lastLayoutParams is saved only when not full-maximized, so the
     * params stored by maxInFull survive.
     */
    public void minInSync() {
        showContentContainer(false);
        showFull(false);
        showSync(false);
        showScaleIcon(false);
        showClose(false);
        showFooterContainer(false);
        ivMaxSync.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bjy_base_window_ic_reset));
        dragScaleRelativeLayout.setCanScaleOrDrag(false);
        if (!isMaxInFull) {
            lastLayoutParams = dragScaleRelativeLayout.getLayoutParams();
        }
        if (windowChangeListener != null) {
            windowChangeListener.onMinInSync(this);
        }
        isMinInSync = true;
    }

    /**
     * Controls come back only if the window was minimized, and each one is still gated by the auth
     * check. Afterwards the saved params are restored and the max state is applied again: sync-max
     * keeps the reset icon, and full-max goes through resetInFull, which leaves the full layer.
     */
    public void resetMinInSync() {
        if (isMinInSync) {
            showContentContainer(true);
            showFull(true);
            showSync(true);
            showScaleIcon(true);
            showClose(true);
            showFooterContainer(true);
            dragScaleRelativeLayout.setCanScaleOrDrag(true);
        }
        if (windowChangeListener != null) {
            windowChangeListener.onResetMinInSync(this);
        }
        dragScaleRelativeLayout.setLayoutParams(lastLayoutParams == null ? layoutParamsSmall : lastLayoutParams);
        ivMaxSync.setImageDrawable(maxDrawable);
        if (isMaxInSync) {
            maxInSync();
            ivMaxSync.setImageDrawable(maxResetDrawable);
        } else if (isMaxInFull) {
            resetInFull();
        }
        isMinInSync = false;
    }

    public ViewGroup.LayoutParams getLayoutParamsSmall() {
        return layoutParamsSmall;
    }

    public ViewGroup.LayoutParams getLastLayoutParams() {
        return lastLayoutParams;
    }

    public void setReceiveOrder(boolean receiveOrder) {
        isReceiveOrder = receiveOrder;
    }

    public boolean isReceiveOrder() {
        return isReceiveOrder;
    }

    /**
     * While maximized in either layer, moves and resizes from outside are ignored so that the
     * maximized bounds stay in place.
     */
    @Override
    public void moveTo(int x, int y) {
        if (isMaxInFull || isMaxInSync) {
            return;
        }
        super.moveTo(x, y);
    }

    @Override
    public void scaleTo(int width, int height) {
        if (isMaxInFull || isMaxInSync) {
            return;
        }
        super.scaleTo(width, height);
    }

    public boolean isMaxInSync() {
        return isMaxInSync;
    }

    public boolean isMaxInFull() {
        return isMaxInFull;
    }

    public boolean isMinInSync() {
        return isMinInSync;
    }

    /**
     * Its sign picks which edge gets the scaled minimum. Positive: width ≥ minSize*ratio and
     * height ≥ minSize. Negative: height ≥ minSize*|ratio| and width ≥ minSize. Example: minSize
     * 300 px with ratio 2 gives at least 600×300.
     */
    protected float otherSizeRatio = 2;

    //是否在拉伸或者压缩状态
    boolean scaling;
    /**
     * Captured on ACTION_DOWN; move deltas and the edge limits are measured against them.
     */
    int downX, downY, downWidth, downHeight, measuredParentWidth, measuredParentHeight;//这些变量都是用于计算尺寸的

    /**
     * The gesture detector gets each event first. While minimized or maximized, every touch is
     * consumed, so there is no drag. scaling stays true from a touch-down in the scale zone until
     * ACTION_UP, and while allowTouch is set, every event in between goes to the resize handler.
     */
    @Override
    protected boolean onTouchEvent(View v, MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        if (isMinInSync || isMaxInSync || isMaxInFull) {
            return true;
        }

        //处理拉伸了事件
        if (event.getAction() == MotionEvent.ACTION_DOWN && dragScaleRelativeLayout.isDownActionInScaleThreshold(event) && canScale) {
            scaling = true;
        }

        if (scaling && allowTouch) {
            handleScaleTouchEvent(v, event);
            return true;
        }
        return super.onTouchEvent(v, event);
    }

    //处理拉伸的事件
    protected void handleScaleTouchEvent(View v, MotionEvent event) {
        int newX = (int) event.getX();
        int newY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = newX;
                downY = newY;

                ViewGroup.LayoutParams layoutParams = dragScaleRelativeLayout.getLayoutParams();
                //此处得到的宽高都是绝对值，exactly
                downWidth = layoutParams.width;
                downHeight = layoutParams.height;
                // If the parent is not a ViewGroup, the parent sizes keep their values from the
                // previous gesture.
                if (v.getParent() != null && v.getParent() instanceof ViewGroup) {

                    ViewGroup viewGroup = (ViewGroup) v.getParent();
                    measuredParentHeight = viewGroup.getMeasuredHeight();
                    measuredParentWidth = viewGroup.getMeasuredWidth();
                }
                break;
            case MotionEvent.ACTION_UP:
                scaling = false;
                break;
            case MotionEvent.ACTION_MOVE:

                // Example of the edge limit: left 100, downWidth 400, parent width 1000 and
                // changeX 600 give 1100 ≥ 1000, so changeX becomes 500, the width becomes 900 and
                // the right edge lands at 1000. The minimums below are applied after this limit.
                int changeX = newX - downX;
                int changeY = newY - downY;
                //防止拉伸出父组件外
                if (v.getLeft() + downWidth + changeX >= measuredParentWidth) {
                    changeX = measuredParentWidth - downWidth - v.getLeft();
                }
                if (v.getTop() + downHeight + changeY >= measuredParentHeight) {
                    changeY = measuredParentHeight - downHeight - v.getTop();
                }
                int width, height;
                if (otherSizeRatio > 0) {
                    height = Math.max(downHeight + changeY, minSize);
                    width = Math.max(downWidth + changeX, (int) (minSize * otherSizeRatio));
                } else {
                    height = Math.max(downHeight + changeY, (int) (minSize * -otherSizeRatio));
                    width = Math.max(downWidth + changeX, minSize);
                }
                // scaleTo also checks the max flags; the listener receives the limited size.
                scaleTo(width, height);
                if (onWindowRepositionListener != null) {
                    onWindowRepositionListener.OnWindowScale(width, height);
                }
                break;
        }
    }

    /**
     * Returns each bound divided by the parent's measured size, as a string: for example, left 200
     * in a width of 1000 gives "0.2". The view and its parent must exist, and a zero parent size
     * gives Infinity or NaN from float division. Full takes priority over max.
     */
    protected LPPlayerViewUpdateModel.PlayerPosition getPlayerPosition() {
        LPPlayerViewUpdateModel.PlayerPosition playerPosition = new LPPlayerViewUpdateModel.PlayerPosition();

        playerPosition.x = String.valueOf(1f * getView().getLeft() / getParentViewGroup().getMeasuredWidth());
        playerPosition.y = String.valueOf(1f * getView().getTop() / getParentViewGroup().getMeasuredHeight());
        playerPosition.width = String.valueOf(1f * getView().getMeasuredWidth() / getParentViewGroup().getMeasuredWidth());
        playerPosition.height = String.valueOf(1f * getView().getMeasuredHeight() / getParentViewGroup().getMeasuredHeight());

        if (isMaxInFull()) {
            playerPosition.full = 1;
        } else if (isMaxInSync()) {
            playerPosition.max = 1;
        }

        return playerPosition;
    }

    /**
     * The base class returns an empty id.
     */
    public String getId() {
        return "";
    }

    public void setWindowChangeListener(WindowChangeListener windowChangeListener) {
        this.windowChangeListener = windowChangeListener;
    }

    /**
     * Each transition method calls its matching callback only when a listener has been set.
     */
    public interface WindowChangeListener {
        void onMaxInSync(BaseTitleWindow2 window);

        void onResetMaxInSync(BaseTitleWindow2 window);

        void onMinInSync(BaseTitleWindow2 window);

        void onResetMinInSync(BaseTitleWindow2 window);

        void onMaxInFull(BaseTitleWindow2 window);

        void onResetInFull(BaseTitleWindow2 window);
    }
}
