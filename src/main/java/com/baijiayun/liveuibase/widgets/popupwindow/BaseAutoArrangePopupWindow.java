/*
 * Builds an anchored popup that lays out ResSet entries as a grid of icon or text cells, then
 * places it beside, above or below an anchor view. A subclass calls setResSets or
 * setResSetsMergeColors, registers per-group sizes in initViewDataHashMap, then calls createView.
 * generateView turns the entries into rows of chained cells, one section per group id with
 * dividers between; a click runs updateUIOfIndex, which updates the checked look for the select
 * mode and calls the entry's listener. showWithViewOfDirection picks a direction code from the
 * space around the anchor, measures the content, computes offsets and calls showAsDropDown on the
 * root anchor. Windows linked by setChild share the root anchor and direction, add their parent's
 * offsets and are dismissed together.
 */
package com.baijiayun.liveuibase.widgets.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.bjyutils.screen.DisplayUtils;
import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.ShadowUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * base class for BaseAutoArrangePopupWindow: <br><br>
 * <br>required:<br>
 * override initViewDataHashMap with required viewDataHashMap<br>
 * call setResSets() in constructor<br>
 * call show() with anchor view
 * <br><br>optional:<br>
 * call {@link #updateCheckedIndex(int)} if necessary<br>
 * call {@link #updateTextView(int, String, int)} if necessary<br>
 * call {@link #generateView(LinearLayout)} if necessary<br>
 */
public abstract class BaseAutoArrangePopupWindow extends PopupWindow implements LifecycleObserver {

    protected static final int COMMON_CUSTOM_ITEM_SIZE = 32;
    protected static final int COMMON_CUSTOM_COLORS_ITEM_SIZE = 24;

    // show directions
    protected static final int CENTER_ZERO = 0;
    /**
     * Direction codes: the magnitude picks the side, 1 to the left of the anchor and 2 to the
     * right, and the sign picks the vertical sense, positive extending upward and negative
     * downward; 0 puts the popup's top-left on the anchor's top-left. Sides are flipped by
     * multiplying or dividing these values, so they must keep this encoding.
     */
    public static final int LEFT_TOP = 1;
    public static final int RIGHT_TOP = 2;
    public static final int LEFT_BOTTOM = -1;
    public static final int RIGHT_BOTTOM = -2;

    // direction mode
    protected static final int HORIZONTAL = 1;
    /**
     * VERTICAL places the popup beside the anchor and lets it extend up or down; HORIZONTAL places
     * it above or below the anchor and lets it extend left or right. The mode picks which row of
     * getRequestSize is checked.
     */
    protected static final int VERTICAL = 2;

    // select mode
    protected static final int SINGLE = 1;
    /**
     * SINGLE keeps one checked entry in lastChecked[0]; MULTIPLE toggles each entry on its own;
     * GROUP_SINGLE keeps one checked entry per group id, with one lastChecked slot for each group.
     */
    protected static final int MULTIPLE = 2;
    protected static final int GROUP_SINGLE = 3;

    // direction and select mode
    private int directionMode = VERTICAL;
    /**
     * Defaults are VERTICAL placement and SINGLE selection; setDirectionMode and setSelectMode
     * change them.
     */
    private int selectMode = SINGLE;

    // group id -> layout data of the group
    protected HashMap<Integer, GroupViewData> viewDataHashMap;

    /**
     * item len w, h, MAX item num in per line;
     */
    public static class GroupViewData {
        // item will in ConstraintLayout with params:
        // startToStart = 0 , endToEnd = 0 , topToTop = 0 , bottomToBottom = 0 ;
        int lineWidth, lineHeight, itemWidth, itemHeight, maxNumInPerLine;

        /**
         * Converts the four sizes with getDp, while maxNumInPerLine is a count and stays as given.
         * lineWidth and lineHeight size each row, itemWidth and itemHeight size each cell, and the
         * inner icon or text is a square of itemWidth. For example, the default group puts three
         * 50 dp cells in a 166 dp by 66 dp row.
         */
        public GroupViewData(Context context, int lineWidth, int lineHeight, int itemWidth, int itemHeight, int maxNumInPerLine) {
            this.lineWidth = UtilsKt.getDp(lineWidth);
            this.lineHeight = UtilsKt.getDp(lineHeight);
            this.itemWidth = UtilsKt.getDp(itemWidth);
            this.itemHeight = UtilsKt.getDp(itemHeight);
            this.maxNumInPerLine = maxNumInPerLine;
        }
    }

    /**
     * Gap between anchor and popup, added into the request sizes and the offsets; nothing in this
     * class changes it from 0.
     */
    private int marginToAnchor = 0;
    /**
     * lastShowDirection holds the code last used by showWithViewOfDirection; the offset methods
     * read it, and so do children following their parent. contentPadding holds start, top, end and
     * bottom in that index order.
     */
    private int lastShowDirection = CENTER_ZERO, contentPadding[];
    /**
     * When true, createView wraps the content in a padded ConstraintLayout with a shadow overlay;
     * it is read only while createView runs, so setShowShadow must come first.
     */
    private boolean showShadow = true;
    /**
     * Top margin in pixels for each row; the default -1, like any value not above 0, leaves rows
     * without a margin.
     */
    private int lineTopMargin = -1;
    /**
     * Entries in display order; an entry's array index is the index used by items, lastChecked,
     * updateCheckedIndex and checkedIndex.
     */
    private ResSet[] resSets;

    /**
     * Used for every view and resource lookup; showAsAuto casts it to Activity.
     */
    protected Context context;
    /**
     * Inner icon or text view of each entry, stored at the entry's resSets index; disabled entries
     * leave a null slot.
     */
    private View[] items;
    /**
     * Dot views keyed by descriptionText; entries that share a description keep only the last dot,
     * and setDotsVisibility looks dots up by the same key.
     */
    private Map<String, View> viewDots = new HashMap<>();
    /**
     * resSets indexes of checked entries, with -1 marking an empty slot; SINGLE uses slot 0 only,
     * GROUP_SINGLE one slot per distinct group id.
     */
    private int[] lastChecked;
    /**
     * Linked by setChild; a child takes its parent's root anchor, direction and offsets, and the
     * root's outside-touch handling and dismiss reach the whole chain.
     */
    protected BaseAutoArrangePopupWindow mChild = null, mParent = null;

    /**
     * Describes one cell: its drawables or text, its group and its click listener. The public
     * constructors fix the display mode: the three drawable forms make image cells, and the
     * String-and-color form makes a text cell in DEFAULT_GROUP_ID.
     */
    public static class ResSet {
        /**
         * Image mode shows drawableNormal and swaps in drawableChecked on selection; text mode
         * shows descriptionText in textColor and keeps its look on click.
         */
        static final int DISPLAY_IMG_MODE = 1, DISPLAY_TEXT_MODE = 2;
        /**
         * Group id -1, which both window constructors register with a 166x66 dp line of three
         * 50x50 dp cells.
         */
        public static final int DEFAULT_GROUP_ID = -1;
        Drawable drawableNormal, drawableChecked;
        Drawable drawableDot; // 红点
        /**
         * getNowItemData and generateView read this as the group id when sizing rows and placing
         * dividers.
         */
        int checkValue; // group id, in MULTIPLE mode 1 selected, 0 not selected
        int displayMode = DISPLAY_IMG_MODE;
        String descriptionText;
        int textColor;
        /**
         * Disabled entries are skipped by generateView, so they get no cell, but they still count
         * toward the group slots made in setResSets.
         */
        public boolean isEnable = true;
        /**
         * Initial visibility of the dot; it applies only when drawableDot is set.
         */
        public boolean isShowDot = false;
        /**
         * Called with the clicked cell when a click or checkedIndex selects the entry;
         * updateCheckedIndex skips it.
         */
        View.OnClickListener onClickListener;

        /**
         * Image cell in the default group with no checked drawable; selecting it in SINGLE mode
         * keeps drawableNormal and only sets the selected state.
         */
        public ResSet(Drawable drawableNormal, String descriptionText, View.OnClickListener onClickListener) {
            this(drawableNormal, null, null, DEFAULT_GROUP_ID, DISPLAY_IMG_MODE, descriptionText, CENTER_ZERO, onClickListener);
        }

        /**
         * Same as the first form but with a dot drawable, shown toward the icon's upper-right.
         */
        public ResSet(Drawable drawableNormal, String descriptionText, Drawable drawableDot, View.OnClickListener onClickListener) {
            this(drawableNormal, null, drawableDot, DEFAULT_GROUP_ID, DISPLAY_IMG_MODE, descriptionText, CENTER_ZERO, onClickListener);
        }

        /**
         * Image cell with a checked drawable in the given group; this is the form used for palette
         * colors.
         */
        public ResSet(Drawable drawableNormal, Drawable drawableChecked, int groupId, String descriptionText, View.OnClickListener onClickListener) {
            this(drawableNormal, drawableChecked, null, groupId, DISPLAY_IMG_MODE, descriptionText, CENTER_ZERO, onClickListener);
        }

        /**
         * Text cell in the default group drawn in textColor; updateTextView can later change its
         * text and color.
         */
        public ResSet(String descriptionText, int textColor, View.OnClickListener onClickListener) {
            this(null, null, null, DEFAULT_GROUP_ID, DISPLAY_TEXT_MODE, descriptionText, textColor, onClickListener);
        }

        /**
         * Shared target of the public constructors; textColor is CENTER_ZERO (0) for image cells.
         */
        private ResSet(Drawable nor, Drawable sel, Drawable dot, int groupId, int displayMode, String descriptionText, int textColor, View.OnClickListener onClickListener) {
            this.drawableNormal = nor;
            this.drawableChecked = sel;
            this.drawableDot = dot;
            this.displayMode = displayMode;
            this.checkValue = groupId;
            this.descriptionText = descriptionText;
            this.textColor = textColor;
            this.onClickListener = onClickListener;
        }
    }

    /**
     * @param context context
     */
    public BaseAutoArrangePopupWindow(Context context) {
        super(context);
        this.context = context;

        // Registers the default group so entries built with DEFAULT_GROUP_ID resolve in
        // getNowItemData; subclasses add or replace groups in initViewDataHashMap.
        viewDataHashMap = new HashMap<>();
        viewDataHashMap.put(ResSet.DEFAULT_GROUP_ID, new GroupViewData(context, 166, 66, 50, 50, 3));

        this.contentPadding = new int[4];
        Arrays.fill(contentPadding, CENTER_ZERO);
        // Only an AppCompatActivity context gives a Lifecycle here; with any other context
        // lifecycle stays null.
        if (context instanceof AppCompatActivity) {
            lifecycle = ((AppCompatActivity) context).getLifecycle();
            lifecycle.addObserver(this);
        }
    }


    /**
     * Same setup as the one-argument constructor, but it observes the given lifecycle, so contexts
     * that are not an AppCompatActivity can still be observed.
     */
    public BaseAutoArrangePopupWindow(Context context, @NonNull Lifecycle lifecycle) {
        super(context);
        this.context = context;
        viewDataHashMap = new HashMap<>();
        viewDataHashMap.put(ResSet.DEFAULT_GROUP_ID, new GroupViewData(context, 166, 66, 50, 50, 3));
        this.contentPadding = new int[4];
        Arrays.fill(contentPadding, CENTER_ZERO);
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }


    /**
     * Set by createView; true means the content came from generateView, and
     * showWithViewOfDirection then refuses to show with no entries.
     */
    private boolean isDefaultView = true;

    /**
     * Builds the default content: a ScrollView holding a vertical LinearLayout as wide as the
     * widest registered line plus start and end padding, with a rounded theme-colored background.
     * It then hands this to createView(View, boolean), which fills it through generateView. Call
     * it after setResSets and any padding, shadow or mode setters, since they are read here.
     */
    protected void createView() {
        // With no entries nothing is built, and the popup keeps whatever content it had.
        if (resSets == null || resSets.length == 0) {
            return;
        }
        // SINGLE needs just one slot, so the per-group array from setResSets is replaced; other
        // modes keep that array unless it was never made.
        if (selectMode == SINGLE || lastChecked == null) {
            this.lastChecked = new int[]{ResSet.DEFAULT_GROUP_ID};
        }
        // Runs before the width loop so groups registered by the subclass take part in the maximum
        // width.
        initViewDataHashMap();
        ScrollView scrollView = new ScrollView(context);
        LinearLayout contentView = new LinearLayout(context);
        int maxLineWidth = 0;
        for (GroupViewData viewData : viewDataHashMap.values()) {
            maxLineWidth = Math.max(viewData.lineWidth, maxLineWidth);
        }
        // Example: registered line widths of 332 and 400 px with 16 px start and end padding give
        // a content width of 432 px.
        ConstraintLayout.LayoutParams contentParams = new ConstraintLayout.LayoutParams(maxLineWidth + contentPadding[0] + contentPadding[2], ConstraintLayout.LayoutParams.WRAP_CONTENT);

        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setLayoutParams(contentParams);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color));
        drawable.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius));
        contentView.setBackground(drawable);
        contentView.setPadding(contentPadding[0], contentPadding[1], contentPadding[2], contentPadding[3]);
        // generateView later reads the LinearLayout back as the ScrollView's first child.
        scrollView.addView(contentView);
        createView(scrollView, true);
    }

    /**
     * @param contentView contentView
     * @param isDefault   whether contentView is the default generated one
     */
    protected void createView(View contentView, boolean isDefault) {
        // Shadow layout: the content and a RelativeLayout overlay share the same bounds inside a
        // root padded by 8 dp on every side, which leaves room around the content for the shadow.
        if (showShadow) {
            ConstraintLayout rootView = new ConstraintLayout(context);
            ConstraintLayout.LayoutParams rootParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            rootView.setLayoutParams(rootParams);

            // The overlay's constraints refer to the content by id, so a content view without one
            // gets a generated id.
            if (contentView.getId() == View.NO_ID) {
                contentView.setId(View.generateViewId());
            }
            shadowContainer = new RelativeLayout(context);

            rootView.setPadding(UtilsKt.getDp(8), UtilsKt.getDp(8), UtilsKt.getDp(8), UtilsKt.getDp(8));

            rootView.addView(contentView);
            rootView.addView(shadowContainer);
            ConstraintLayout.LayoutParams shadowParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            shadowParams.startToStart = contentView.getId();
            shadowParams.endToEnd = contentView.getId();
            shadowParams.topToTop = contentView.getId();
            shadowParams.bottomToBottom = contentView.getId();
            shadowContainer.setLayoutParams(shadowParams);

            // The shadow is applied to the overlay, not to the content, and then the padded root
            // becomes the popup content.
            ShadowUtil.setViewBoundShadow(shadowContainer);
            setContentView(rootView);
        } else {
            setContentView(contentView);
        }


        // Size follows the content; getRequestSize later measures the content unspecified to learn
        // its real size.
        setWidth(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);

        // Not focusable plus outside touchable makes touches outside the window arrive as
        // ACTION_OUTSIDE at the interceptor that initTouchListener installs.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setOutsideTouchable(true);
        setTouchable(true);
        // Only default content is filled here; it must be a ViewGroup whose first child is the
        // LinearLayout, as createView() builds it. Custom content is used as passed.
        if (isDefault) {
            generateView((LinearLayout) ((ViewGroup) contentView).getChildAt(0));
        }
        this.isDefaultView = isDefault;
        // The interceptor is installed again on each call.
        initTouchListener();
    }

    /**
     * generate content View,call on default implement setResSets() currently
     */
    protected void generateView(LinearLayout contentView) {
        // Walks resSets in order, appending enabled entries to the current row until the row holds
        // its group's maxNumInPerLine or the group id changes. A finished row is padded with
        // invisible holders and added, and a divider comes before each new group. Each cell gets
        // its icon or text, an optional dot and label, and a click listener. Example: five
        // default-group entries at 3 per row, then two entries of a group with 4 per row, give
        // rows of 3, then 2 plus 1 holder, a divider, then 2 plus 2 holders.
        ConstraintLayout nowLine = null;
        // Starts from the first entry's group, so no divider comes before the first row unless the
        // first entry is disabled and the first enabled one is in another group.
        int lastGroupId = resSets[0].checkValue, nowLineMaxNum = getNowItemData(0).maxNumInPerLine;
        for (int i = 0; i < resSets.length; i++) {
            if (!(resSets[i].isEnable))
                continue;

            // Rows hold cells of one group only. The finished row is padded using the data of the
            // entry before i, which is its own group's data, before lastGroupId switches below. On
            // the first entry nowLine is null, so nothing is padded or added.
            if ((nowLine == null) || (nowLine.getChildCount() % nowLineMaxNum == 0) || (lastGroupId != resSets[i].checkValue && nowLine.getChildCount() != 0)) {
                // fill the finished line with holder views
                generateHolders(nowLine, i - 1);
                if (nowLine != null) {
                    contentView.addView(nowLine);
                }

                // init divide line
                if (lastGroupId != resSets[i].checkValue) {
                    // Divider: a 1 dp line across the content, inset 10 dp on both sides, in the
                    // divider color; nowLineMaxNum then follows the new group.
                    View divideLine = new View(context);
                    LinearLayout.LayoutParams divideParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UtilsKt.getDp(1));
                    divideParams.setMarginStart(UtilsKt.getDp(10));
                    divideParams.setMarginEnd(UtilsKt.getDp(10));
                    divideLine.setLayoutParams(divideParams);
                    divideLine.setBackgroundColor(getColor(R.color.base_divider_line_other));
                    contentView.addView(divideLine);
                    lastGroupId = resSets[i].checkValue;
                    nowLineMaxNum = getNowItemData(i).maxNumInPerLine;
                }

                // init lineItem
                nowLine = new ConstraintLayout(context);
                // Row sized by the group's lineWidth and lineHeight and centered horizontally in
                // the LinearLayout.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getNowItemData(i).lineWidth, getNowItemData(i).lineHeight);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                if (lineTopMargin > 0) {
                    params.topMargin = lineTopMargin;
                }
                nowLine.setLayoutParams(params);

            }
            // Creates the cell as the next link of the row's horizontal chain; a null result,
            // which happens only when the row or context is missing, skips the entry.
            View tmpGenView = generateLineItem(nowLine, i, false);
            if (!(tmpGenView instanceof ConstraintLayout))
                continue;

            ConstraintLayout item = (ConstraintLayout) tmpGenView;


            // The inner view is a square of itemWidth, pinned to the cell's top and centered
            // horizontally, which leaves itemHeight minus itemWidth below it for the label.
            int itemSize = getNowItemData(i).itemWidth;
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(itemSize, itemSize);
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

            // The view is added before it gets an id, and the id is set before the dot and label
            // constraints below refer to it.
            if (resSets[i].displayMode == ResSet.DISPLAY_IMG_MODE) {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageDrawable(resSets[i].drawableNormal);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                item.addView(imageView);
                imageView.setId(View.generateViewId());
                // items keeps the inner view, not the cell; updateUIOfIndex casts it back to
                // ImageView, and the selection methods pass its parent cell to the listener.
                items[i] = imageView;
            } else {
                TextView textView = new TextView(context);
                textView.setLayoutParams(layoutParams);
                textView.setGravity(Gravity.CENTER);
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                // Text size in pixels is half the item width; for example, 100 px cells get 50 px
                // bold text.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getNowItemData(i).itemWidth >> 1);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setText(resSets[i].descriptionText);
                textView.setTextColor(resSets[i].textColor);
                item.addView(textView);
                textView.setId(View.generateViewId());
                items[i] = textView;

            }
            // Dot of 8 dp placed by a circle constraint on the inner view's center at 45 degrees,
            // which is toward the upper right, at a radius of half the item size, so it sits on
            // the circle inscribed in the icon square.
            if (resSets[i].drawableDot != null) {
                View view = new View(context);
                view.setBackground(resSets[i].drawableDot);
                int size = UtilsKt.getDp(8);
                ConstraintLayout.LayoutParams dotParams = new ConstraintLayout.LayoutParams(size, size);
                dotParams.circleConstraint = items[i].getId();
                dotParams.circleAngle = 45f;
                dotParams.circleRadius = itemSize / 2;
                item.addView(view, dotParams);
                // Stored even when hidden so setDotsVisibility can show it later.
                view.setVisibility(resSets[i].isShowDot ? View.VISIBLE : View.GONE);
                viewDots.put(resSets[i].descriptionText, view);
            }
            // Labels appear only under image cells with a non-empty description; palette entries,
            // built with an empty description, get none.
            if (!TextUtils.isEmpty(resSets[i].descriptionText) && resSets[i].displayMode == ResSet.DISPLAY_IMG_MODE) {
                TextView textView = new TextView(context);
                ConstraintLayout.LayoutParams tvParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                tvParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                tvParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                tvParams.topToBottom = items[i].getId();
                tvParams.topMargin = UtilsKt.getDp(2);
                textView.setLayoutParams(tvParams);
                textView.setText(resSets[i].descriptionText);
                textView.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_bottom_menu_text_color));
                textView.setTextSize(12f);
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                item.addView(textView);
            }

            // The clicked cell is passed to the listener as its view.
            final int finalI = i;
            item.setOnClickListener(v -> {
                updateUIOfIndex(finalI, v);
            });
        }
        // The last row is padded with holders using the last entry's group data, then added after
        // the loop.
        if (nowLine != null) {
            generateHolders(nowLine, resSets.length - 1);
            contentView.addView(nowLine);
        }
    }

    /**
     * 根据描述显示或隐藏红点
     *
     * @param descriptText 描述标志
     * @param isShow       是否展示
     */
    public void setDotsVisibility(String descriptText, boolean isShow) {
        // Unknown descriptions are ignored; only entries built with a dot drawable have a view
        // here.
        View view = viewDots.get(descriptText);
        if (view != null) {
            view.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * if itemNum in the line is less than maxNumInPerLine, add holders to align with prev line
     *
     * @param nowLine ConstraintLayout
     */
    private void generateHolders(ConstraintLayout nowLine, int nowResIndex) {
        // Pads the row with invisible plain Views until it holds maxNumInPerLine of the entry's
        // group, so the chain places a short row's cells where a full row's would be. A row
        // already at or above the maximum gets nothing, and an index of -1 returns at once.
        if (checkIndexValueInvalid(nowResIndex) || nowLine == null)
            return;

        int maxNum = getNowItemData(nowResIndex).maxNumInPerLine;
        // The loop bound re-reads the child count, which grows by one with each added holder.
        for (int i = nowLine.getChildCount(); i < maxNum; i = nowLine.getChildCount()) {
            View holderView = generateLineItem(nowLine, nowResIndex, true);
            if (holderView != null) {
                holderView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * generate items ConstraintLayout for each line
     */
    private View generateLineItem(ConstraintLayout nowLine, int nowResIndex, boolean use4Holder) {
        // Appends a view of the group's itemWidth by itemHeight to the row and links it into a
        // horizontal chain. The first view starts at the parent's start, each new one starts at
        // the previous view's end, and the previous view's end moves from the parent's end to the
        // new view's start. The newest view ends at the parent's end, so with the default spread
        // chain the cells share the row width evenly. Holders are plain Views; real cells are
        // ConstraintLayouts.
        if (nowLine == null || context == null)
            return null;

        View nowLineLastView = nowLine.getChildAt(nowLine.getChildCount() - 1);
        ConstraintLayout.LayoutParams itemParams = new ConstraintLayout.LayoutParams(getNowItemData(nowResIndex).itemWidth, getNowItemData(nowResIndex).itemHeight);

        itemParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        itemParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        if (nowLineLastView == null) {
            itemParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            itemParams.startToEnd = nowLineLastView.getId();
        }
        itemParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        View view;
        if (use4Holder) {
            view = new View(context);
        } else {
            view = new ConstraintLayout(context);
        }
        view.setLayoutParams(itemParams);
        view.setId(View.generateViewId());
        if (nowLineLastView != null) {
            ConstraintLayout.LayoutParams lastItemParams = (ConstraintLayout.LayoutParams) nowLineLastView.getLayoutParams();
            // -1 is ConstraintLayout's unset value, which removes the previous view's old link to
            // the parent end.
            lastItemParams.endToEnd = -1;
            lastItemParams.endToStart = view.getId();
            nowLineLastView.setLayoutParams(lastItemParams);
        }
        nowLine.addView(view);
        return view;
    }

    /**
     * Overlay created by the shadow branch of createView; it stays null if no shadow layout was
     * built.
     */
    protected RelativeLayout shadowContainer = null;
    /**
     * Lifecycle this window observes, set by the constructors; it is null with the one-argument
     * constructor and a context that is not an AppCompatActivity.
     */
    private Lifecycle lifecycle;

    /**
     * InitTouchListener Dismiss when touch outside contentView
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListener() {
        // Only a root window dismisses on an outside touch, and dismiss then closes its children
        // first. Returning false lets the popup handle every touch as usual.
        setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE && (mParent == null)) {
                dismiss(); // dismiss mChild first.
                return false;
            }
            return false;
        });
    }

    /**
     * for {@code nowLineMaxNum} and {@code any other}
     */
    private GroupViewData getNowItemData(int i) {
        // Sizes come from the entry's group id; a group id with no registered GroupViewData yields
        // null.
        return viewDataHashMap.get(resSets[i].checkValue);
    }


    /**
     * Click path: updates the look and calls the entry's listener.
     */
    private void updateUIOfIndex(int index, View holder) {
        updateUIOfIndex(index, holder, true);
    }

    /**
     * Only image entries change their look; text entries just reach the listener when
     * needTriggerClick is set. Invalid indexes do nothing.
     */
    private void updateUIOfIndex(int index, View holder, boolean needTriggerClick) {
        if (checkIndexValueInvalid(index))
            return;
        if (resSets[index].displayMode == ResSet.DISPLAY_IMG_MODE) {
            ImageView imageView = (ImageView) items[index];
            // SINGLE: the previous checked entry, if any, goes back to drawableNormal and
            // unselected, then this entry shows drawableChecked when present and is marked
            // selected. Clicking the checked entry again restores it and then checks it again, so
            // it stays checked.
            if (selectMode == SINGLE) {
                // step1: reset last checked background to normal
                if (lastChecked[0] > -1) {
                    ((ImageView) items[lastChecked[0]]).setImageDrawable(resSets[lastChecked[0]].drawableNormal);
                    items[lastChecked[0]].setSelected(false);
                }
                // step2: set checked index background checked
                if (resSets[index].drawableChecked != null) {
                    imageView.setImageDrawable(resSets[index].drawableChecked);
                }
                imageView.setSelected(true);
                lastChecked[0] = index;

            } else if (selectMode == MULTIPLE) {
                // MULTIPLE: toggles between drawableChecked and drawableNormal, with checkValue
                // holding the state; any value other than 1 counts as not selected, so an entry's
                // first click checks it.
                if (resSets[index].checkValue != 1) {// not selected
                    imageView.setImageDrawable(resSets[index].drawableChecked);
                    resSets[index].checkValue = 1;
                } else {
                    imageView.setImageDrawable(resSets[index].drawableNormal);
                    resSets[index].checkValue = 0;
                }
            } else if (selectMode == GROUP_SINGLE) {
                // GROUP_SINGLE: slots fill in order, so the scan stops either at the first empty
                // slot, which it claims, or at the slot holding an entry of the same group, which
                // it restores to drawableNormal and replaces. Example with groups A and B: A1
                // takes slot 0, B2 takes slot 1, then A3 restores A1 and takes slot 0.
                for (int groupInd = 0; groupInd < lastChecked.length; groupInd++) {
                    int lastCheckedInd = lastChecked[groupInd];
                    // first unused slot
                    if (lastCheckedInd == ResSet.DEFAULT_GROUP_ID) {
                        lastChecked[groupInd] = index;
                        break;
                    }
                    if (resSets[lastCheckedInd].checkValue == resSets[index].checkValue) {
                        ((ImageView) items[lastCheckedInd]).setImageDrawable(resSets[lastCheckedInd].drawableNormal);
                        lastChecked[groupInd] = index;
                        break;
                    }
                }
                if (resSets[index].drawableChecked != null) {
                    imageView.setImageDrawable(resSets[index].drawableChecked);
                }
            }
        }

        // updateCheckedIndex passes false, so a selection made in code does not call the listener.
        if (needTriggerClick) {
            resSets[index].onClickListener.onClick(holder);
        }
    }

    /**
     * set contentView paddingStart, paddingTop, paddingEnd, paddingBottom
     *
     * @param paddingStart padding
     * @param paddingTop   padding
     * @param paddingEnd   padding
     * @param paddingBottom  padding
     */
    protected void setContentPadding(int paddingStart, int paddingTop, int paddingEnd, int paddingBottom) {
        // Values are in pixels, in start, top, end, bottom order; createView() reads them, so set
        // them before calling it.
        if (contentPadding == null) {
            contentPadding = new int[4];
        }
        this.contentPadding[0] = paddingStart;
        this.contentPadding[1] = paddingTop;
        this.contentPadding[2] = paddingEnd;
        this.contentPadding[3] = paddingBottom;
    }

    /**
     * setLineTopMargin
     *
     * @param topMargin btw two line
     */
    protected void setLineTopMargin(int topMargin) {
        // Pixels; this takes effect on rows generated afterwards.
        this.lineTopMargin = topMargin;
    }

    /**
     * setResSets Default resSets
     *
     * @param resSets generate items at {@code generateView()}
     */
    protected void setResSets(ResSet[] resSets) {
        // A null array leaves the current entries in place. lastChecked gets one empty slot per
        // distinct group id; for example, ids -1, -1, 5, 5, 7 give three slots of -1. This must
        // run before createView, which reads resSets and items.
        if (resSets == null) {
            return;
        }
        items = new View[resSets.length];
        this.resSets = resSets;
        List<Integer> groupList = new ArrayList<>();
        for (ResSet resSet : resSets) {
            if (!groupList.contains(resSet.checkValue)) {
                groupList.add(resSet.checkValue);
            }
        }
        this.lastChecked = new int[groupList.size()];
        Arrays.fill(lastChecked, -1);
    }

    /**
     * @param showShadow showShadow, if it doesn't match the theme, you can call false
     */
    public void setShowShadow(boolean showShadow) {
        // Read only when createView builds the content.
        this.showShadow = showShadow;
    }

    /**
     * init select view when show
     * <p>
     * override it and call super
     *
     * @return false not handled, true handled
     */
    @CallSuper
    protected boolean initColorsSelect() {
        // Runs on the first show and requests palette index 4 as the starting color. It returns
        // true only when a palette exists and the selection threw nothing; any exception is
        // printed.
        if (!hasColors)
            return false;
        try {
            handleColorAllChangeRst(colorIds[4]);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * handleColorAllChangeRst
     *
     * @param object String or ColorInt
     */
    protected void handleColorAllChangeRst(Object object) {

        // Resolves the value to a color int: a non-empty String goes through Color.parseColor,
        // which throws on an unknown format; an Integer is taken as a color int; any other type
        // does nothing. The first palette color equal to it picks the index, otherwise index 4
        // stays. Palette entries sit at the end of resSets, so with 4 other entries and 16 colors,
        // index 4 maps to entry 8, which is selected without calling its listener.
        int defaultSelect = 4;
        int defaultColor = colorIds[defaultSelect];
        if (object instanceof String) {
            if (!TextUtils.isEmpty((String) object)) {
                defaultColor = Color.parseColor((String) object);
            }
        } else if (object instanceof Integer) {
            defaultColor = (int) object;
        } else {
            return;
        }
        for (int i = 0; i < colorIds.length; i++) {
            if (defaultColor == getColor(colorIds[i])) {
                defaultSelect = i;
                break;
            }
        }
        updateCheckedIndex((resSets.length - colorIds.length) + defaultSelect);
    }

    private boolean hasColors = false;

    /**
     * set res and custom color select listener
     */
    protected void setResSetsMergeColors(List<ResSet> otherResSets, int colorsGroupId, IOnColorSelectListener iOnColorSelectListener) {
        // Places the other entries first and the 16 palette entries after them, all palette
        // entries in colorsGroupId; a null list counts as empty. handleColorAllChangeRst relies on
        // this order when mapping a palette index to an entry.
        hasColors = true;
        ResSet[] colors = getColorResSets(colorsGroupId, iOnColorSelectListener);
        ResSet[] lastResSets = new ResSet[(otherResSets == null ? 0 : otherResSets.size()) + colors.length];
        for (int i = 0; i < lastResSets.length; i++) {
            if (i < (otherResSets == null ? 0 : otherResSets.size())) {
                lastResSets[i] = otherResSets.get(i);
            } else {
                lastResSets[i] = colors[i - (otherResSets == null ? 0 : otherResSets.size())];
            }
        }
        setResSets(lastResSets);
    }

    /**
     * Palette color resources in display order; index 4 is the default selection.
     */
    public static final int[] colorIds = {
            R.color.base_toolbar_orange_1,
            R.color.base_toolbar_orange_2,
            R.color.base_toolbar_yellow,
            R.color.base_toolbar_red,
            R.color.base_toolbar_blue,
            R.color.base_toolbar_blue_2,
            R.color.base_toolbar_blue_3,
            R.color.base_toolbar_pink,
            R.color.base_toolbar_brown,
            R.color.base_toolbar_green_1,
            R.color.base_toolbar_green_2,
            R.color.base_toolbar_purple,
            R.color.base_toolbar_white,
            R.color.base_toolbar_gray_1,
            R.color.base_toolbar_gray_2,
            R.color.base_toolbar_black
    };

    /**
     * includes colorIds.length
     */
    private ResSet[] getColorResSets(int colorsGroupId, IOnColorSelectListener iOnColorSelectListener) {
        // Each palette entry shows a filled swatch. Its checked form adds a white ring, while the
        // normal form's ring uses the fill color and so blends into the fill. The listener reports
        // the resolved color int, and the empty description leaves the cell without a label.
        ResSet[] colors = new ResSet[colorIds.length];
        int strokeColor = Color.WHITE;
        for (int i = 0; i < colors.length; i++) {
            LayerDrawable drawable = getDrawable(getColor(colorIds[i]), getColor(colorIds[i]));
            LayerDrawable drawableChecked = getDrawable(getColor(colorIds[i]), strokeColor);
            int finalI = i;
            colors[i] = new ResSet(drawable, drawableChecked, colorsGroupId, "", v -> iOnColorSelectListener.onColorSelect(getColor(colorIds[finalI])));
        }
        return colors;
    }


    /**
     * @param mainColor   solid mainColor
     * @param strokeColor stroke strokeColor
     * @return res
     */
    private LayerDrawable getDrawable(int mainColor, int strokeColor) {
        // Two layers: a rounded fill with a transparent 2 dp stroke, and on top a transparent
        // shape with a 2 dp stroke in strokeColor and half the corner radius.
        GradientDrawable fill = new GradientDrawable();
        fill.setColor(mainColor);
        fill.setStroke(UtilsKt.getDp(2), Color.TRANSPARENT);
        fill.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius));

        GradientDrawable ring = new GradientDrawable();
        ring.setColor(Color.TRANSPARENT);
        ring.setStroke(UtilsKt.getDp(2), strokeColor);
        ring.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius) >> 1);
        return new LayerDrawable(new Drawable[]{fill, ring});
    }

    /**
     * Subclass hook run by createView() before layout; register a GroupViewData for each group id
     * used in resSets.
     */
    protected abstract void initViewDataHashMap();

    /**
     * set select mode
     * default single
     *
     * @param selectMode {@link #SINGLE}, {@link #MULTIPLE}, {@link #GROUP_SINGLE}
     */

    protected void setSelectMode(int selectMode) {
        // Read by updateUIOfIndex and by createView(), which resets lastChecked for SINGLE; set it
        // before createView.
        this.selectMode = selectMode;
    }

    /**
     * submit text && textColor change outer
     *
     * @param index text to be changed
     */
    protected void updateTextView(int index, String text, int color) {
        // Only text-mode entries hold a TextView in items, so image entries are ignored. A null
        // text keeps the current text and a color of 0 keeps the current color, so fully
        // transparent black cannot be set here.
        if (checkIndexValueInvalid(index))
            return;
        if (!(items[index] instanceof TextView))
            return;
        TextView checkedView = (TextView) items[index];
        if (text != null) {
            checkedView.setText(text);
        }
        if (color != 0) {
            checkedView.setTextColor(color);
        }
    }

    /**
     * force update the state of the selected bit ,the parent's callback not be trigger
     */
    protected void updateCheckedIndex(int index) {
        // Selects the entry as a click would but without calling the listener; the cell, which is
        // the inner view's parent, is passed as the holder. An inner view with no View parent does
        // nothing.
        if (checkIndexValueInvalid(index))
            return;
        if (items[index].getParent() instanceof View) {
            updateUIOfIndex(index, (View) items[index].getParent(), false);
        }
    }

    /**
     * really select the state of the selected bit ,the parent's callback  trigger
     */
    public void checkedIndex(int index) {
        // Same as updateCheckedIndex, but it calls the entry's listener with the cell.
        if (checkIndexValueInvalid(index))
            return;
        if (items[index].getParent() instanceof View) {
            updateUIOfIndex(index, (View) items[index].getParent(), true);
        }
    }

    /**
     * really select the state of the selected bit for color and trigger the callback,
     * the default color selection on first show is skipped afterwards
     */
    public void checkedColorIndex(int index) {
        // Also clears isFirstShow, so the first show does not override this choice with the
        // palette default.
        if (checkIndexValueInvalid(index))
            return;
        if (items[index].getParent() instanceof View) {
            updateUIOfIndex(index, (View) items[index].getParent(), true);
            isFirstShow = false;
        }
    }

    protected Drawable getDrawable(int resId) {
        return getDrawable(resId, false);
    }

    /**
     * With isSecondPop the icon is layered over the base_tool_bar_second_check_layer_bg drawable.
     */
    protected Drawable getDrawable(int resId, boolean isSecondPop) {
        if (!isSecondPop) {
            return AppCompatResources.getDrawable(context, resId);
        } else {
            return new LayerDrawable(new Drawable[]{AppCompatResources.getDrawable(context, R.drawable.base_tool_bar_second_check_layer_bg), AppCompatResources.getDrawable(context, resId)});
        }
    }

    /**
     * get colorId
     */
    protected int getColor(int id) {
        // A missing resource is printed and yields 0.
        int res = 0;
        try {
            res = ContextCompat.getColor(context, id);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return res;
    }

    protected void setDirectionMode(int mode) {
        // Decides which row of getRequestSize and which offset formulas apply; set it before
        // showing.
        this.directionMode = mode;
    }

    /**
     * Cached direction for showAsAuto; 0 means not yet computed, so the first call fixes the
     * direction for later calls.
     */
    private int autoMeasureDefaultDirection = 0;

    /**
     * Derives a default direction from where the anchor sits. It picks LEFT_TOP when the left plus
     * right space is less than the screen width, else RIGHT_TOP. It then takes the downward
     * (negative) form when twice the top space is less than the screen height: for example, 600 px
     * above on a 2000 px screen gives 1200, so the popup goes down. showWithViewOfDirection may
     * still flip the result to fit. The height lookup casts context to Activity.
     */
    protected void showAsAuto(View anchor) {
        if (autoMeasureDefaultDirection == 0) {
            int[] anchor2limit = getAnchor2limit(anchor);
            if (anchor2limit[0] + anchor2limit[1] < DisplayUtils.getScreenWidthPixels(context)) {
                autoMeasureDefaultDirection = LEFT_TOP;
            } else {
                autoMeasureDefaultDirection = RIGHT_TOP;
            }
            if (anchor2limit[2] + anchor2limit[2] < DisplayUtils.getScreenHeightPixels((Activity) context)) {
                autoMeasureDefaultDirection = autoMeasureDefaultDirection * -1;
            }
        }
        showWithViewOfDirection(anchor, autoMeasureDefaultDirection);
    }

    /**
     * Subclasses implement showing; showWithViewOfDirection and showAsAuto are the helpers for it.
     */
    public abstract void show(View anchor);

    /**
     * Links both ways, after which the child follows this window's direction and this window's
     * getRequestSize includes the child's request. A null argument leaves the link unchanged.
     */
    public void setChild(BaseAutoArrangePopupWindow popupWindow) {
        if (popupWindow != null) {
            mChild = popupWindow;
            popupWindow.setParent(BaseAutoArrangePopupWindow.this);
        }
    }

    private void setParent(BaseAutoArrangePopupWindow popupWindow) {
        mParent = popupWindow;
    }


    /**
     * Cleared after the first show or by checkedColorIndex; while it is true, showing first
     * applies the palette default.
     */
    boolean isFirstShow = true;

    /**
     * Shows the popup. Calls within 200 ms of the last dismiss are ignored, so a tap that closed
     * the window through an outside touch and then reaches the anchor does not reopen it. It
     * applies the palette default on the first show, settles the direction and offsets, and calls
     * showAsDropDown on the root anchor. It must follow createView, since it measures the content.
     */
    protected void showWithViewOfDirection(View anchor, int showDirection) {
        if (System.currentTimeMillis() - lastDismissTime < 200) {
            return;
        }
        if (isDefaultView && resSets.length == 0)
            return;
        if (isFirstShow) {
            initColorsSelect();
            isFirstShow = false;
        }
        // A child reuses its parent's direction and root anchor and skips the space checks; a
        // child whose parent has direction 0 or has not been shown is treated as a root.
        if ((mParent != null) && (mParent.getLastShowDirection() != 0)) {
            // child Window
            showDirection = mParent.getLastShowDirection();
            this.rootAnchor = mParent.rootAnchor;
        } else if (showDirection == 0) {
            // root Window, request to top
            this.rootAnchor = anchor;
        } else {
            // root Window, search parts
            this.rootAnchor = anchor;
            // Space checks, each comparing the free space on one side with the mode's request: too
            // little on the left switches 1 to 2 (right), too little on the right switches 2 to 1,
            // too little above flips a positive code to negative, and too little below flips a
            // negative code back. Example: LEFT_TOP with 100 px free to the left against 300
            // requested becomes RIGHT_TOP, and with too little room above it becomes RIGHT_BOTTOM.
            // When neither side of an axis has room, the result is left and upward.
            int[] anchor2limit = getAnchor2limit(anchor);
            int[][] requestSize = getRequestSize(anchor);
            if (Math.abs(showDirection) == 1 && (anchor2limit[0] < (directionMode == VERTICAL ? (requestSize[0][0]) : (requestSize[1][0])))) {
                showDirection = showDirection * 2;
            }
            if (Math.abs(showDirection) == 2 && (anchor2limit[1] < (directionMode == VERTICAL ? (requestSize[0][0]) : (requestSize[1][0])))) {
                showDirection = showDirection / 2;
            }
            if (showDirection > 0 && (anchor2limit[2] < (directionMode == VERTICAL ? (requestSize[0][1]) : (requestSize[1][1])))) {
                showDirection = showDirection * -1;
            }
            if (showDirection < 0 && (anchor2limit[3] < (directionMode == VERTICAL ? (requestSize[0][1]) : (requestSize[1][1])))) {
                showDirection = showDirection * -1;
            }
        }
        // Sets the animation for the final direction; any other code falls back to the style used
        // for 1.
        switch (showDirection) {
            case -2:
                setAnimationStyle(R.style.BJYPushInOutFromLeftTop);
                break;
            case -1:
                setAnimationStyle(R.style.BJYPushInOutFromRightTop);
                break;
            case 0:
                setAnimationStyle(R.style.BJYPushInOutFromTop);
                break;
            case 1:
                setAnimationStyle(R.style.BJYPushInOutFromRightBottom);
                break;
            case 2:
                setAnimationStyle(R.style.BJYPushInOutFromLeftBottom);
                break;
            default:
                setAnimationStyle(R.style.BJYPushInOutFromRightBottom);
                break;
        }
        // Stored before initMyOffset, which reads it, and before any child's show reads it.
        lastShowDirection = showDirection;
        // setOffset
        initMyOffset(anchor);

        // showAsDropDown anchor
        int[] mOffset2RootAnchor = getOffsetToRootAnchor();
        // The custom offset is added away from zero on each axis: a computed x of -120 with
        // customOffsetX 10 gives -130, and an x of 0 or more gets +10.
        showAsDropDown(rootAnchor, (mOffset2RootAnchor[0] + (mOffset2RootAnchor[0] >= 0 ? customOffsetX : -customOffsetX)), (mOffset2RootAnchor[1] + (mOffset2RootAnchor[1] >= 0 ? customOffsetY : -customOffsetY)));
    }

    private int customOffsetX = 0, customOffsetY = 0;

    /**
     * Values in dp, converted with getDp and applied in showWithViewOfDirection.
     */
    public void initCustomOffset(int x, int y) {
        customOffsetX = UtilsKt.getDp(x);
        customOffsetY = UtilsKt.getDp(y);
    }

    /**
     * This window's x, y offset from its anchor, rebuilt by initMyOffset on each show;
     * getOffsetToRootAnchor then adds the parent's values into the same array.
     */
    private int[] myOffset;
    /**
     * Anchor passed to showAsDropDown: the given anchor for a root window, the parent's root
     * anchor for a child.
     */
    private View rootAnchor;
    /**
     * Optional bounding view held weakly; once it is cleared, the screen edges bound the space
     * again.
     */
    private WeakReference<View> limitView;

    /**
     * return [rootDirectionRequestHorizontal,LeftTop or RightBottom requestVertical], [rootDirectionRequestVertical,RightTop or LeftBottom requestHorizontal]
     */
    private int[][] getRequestSize(View anchor) {
        // Measures the content unspecified (measure spec 0) and returns the space needed in both
        // modes. Row 0, for VERTICAL, is the full width plus the margin plus the child's row-0
        // width, and the height beyond the anchor's. Row 1, for HORIZONTAL, is the width beyond
        // the anchor's, and the full height plus the margin plus the child's row-1 height. The
        // child is asked with this content as its anchor, so a chain adds up. Example: 300x200
        // content beside a 100x80 anchor requests 300 wide and 120 extra high.
        getContentView().measure(0, 0);
        int[][] rst = new int[2][2];
        int[][] nextRequest = mChild == null ? new int[2][2] : mChild.getRequestSize(getContentView());
        rst[0][0] = getContentView().getMeasuredWidth() + marginToAnchor + nextRequest[0][0];
        rst[0][1] = Math.max(0, getContentView().getMeasuredHeight() - anchor.getMeasuredHeight());

        rst[1][0] = Math.max(0, getContentView().getMeasuredWidth() - anchor.getMeasuredWidth());
        rst[1][1] = getContentView().getMeasuredHeight() + marginToAnchor + nextRequest[1][1];
        return rst;
    }

    /**
     * @param view must top of anchor has against to anchor's parent
     */
    public void initLimitView(WeakReference<View> view) {
        // Bounds the space used by getAnchor2limit to this view's on-screen rectangle instead of
        // the whole screen.
        limitView = view;
    }


    /**
     * init content screen distance direction
     *
     * @param anchor root anchor to display
     * @return remain direction of anchor view, [Anchor2LeftRemainSpace, Anchor2RightRemainSpace,Anchor2TopRemainSpace,Anchor2BottomRemainSpace]
     */
    private int[] getAnchor2limit(View anchor) {
        // Free space around the anchor in screen pixels, as [left, right, top, bottom], from the
        // anchor's on-screen position and measured size. Example on a 1080 px wide screen: an 80
        // px anchor at x 100 leaves 100 px on the left and 900 px on the right.
        int[] anchorDirection = new int[2];
        anchor.getLocationOnScreen(anchorDirection);
        int[] rst = new int[]{anchorDirection[0], DisplayUtils.getScreenWidthPixels(context) - anchorDirection[0] - anchor.getMeasuredWidth(), anchorDirection[1], DisplayUtils.getScreenHeightPixels(context) - anchorDirection[1] - anchor.getMeasuredHeight()};

        // With a live limit view, each side loses the gap between the screen edge and the limit
        // view: a limit view at x 40 with width 1000 trims the example to 60 on the left and 860
        // on the right. The top loses at least the status bar height, and the bottom, for an
        // Activity context, at least the navigation bar height; a context that is not an Activity
        // trims nothing from the bottom. LEFT_TOP - 1 and RIGHT_TOP - 1 are indexes 0 and 1.
        if (limitView != null && limitView.get() != null) {
            int[] limitDirection = new int[2];
            limitView.get().getLocationOnScreen(limitDirection);
            rst[LEFT_TOP - 1] = rst[LEFT_TOP - 1] - limitDirection[0];
            rst[RIGHT_TOP - 1] = rst[RIGHT_TOP - 1] - (DisplayUtils.getScreenWidthPixels(context) - limitDirection[0] - limitView.get().getMeasuredWidth());
            rst[2] = rst[2] - Math.max(limitDirection[1], (context instanceof Activity) ? DisplayUtils.getStatusBarHeight((Activity) context) : 0);
            rst[3] = rst[3] - ((context instanceof Activity) ? Math.max(DisplayUtils.getScreenHeightPixels(context) - limitDirection[1] - limitView.get().getMeasuredHeight(), DisplayUtils.getNavigationBarHeight((Activity) context)) : 0);
        }
        return rst;
    }

    /**
     * init content x,y offset to anchor^p  (anchor^p is anchor's top view, maybe anchor, maybe rootwindow status bar)
     */
    private void initMyOffset(View anchor) {
        // Computes myOffset from the last direction, the mode and the measured content; each
        // getRealOffset term is 0 when there is room and otherwise the negative shortfall.
        int[] anchor2limit = getAnchor2limit(anchor);
        int[][] requestSize = getRequestSize(anchor);
        myOffset = new int[2];
        int mWidth = getContentView().getMeasuredWidth();
        // x: for a left code in VERTICAL mode the popup ends marginToAnchor before the anchor's
        // left edge; in HORIZONTAL mode its right edge lines up with the anchor's. For a right
        // code in VERTICAL mode it starts marginToAnchor past the anchor's right edge; in
        // HORIZONTAL mode its left edge lines up with the anchor's. Each case also carries a
        // shortfall term.
        int mHeight = getContentView().getMeasuredHeight();
        /***
         * showDirection -> >0
         *                  (top)
         *                   ^
         *            (LEFT) + (RIGHT)
         *                   ⌄
         *                (BOTTOM)
         *
         *
         *                  (top)
         *                   ^
         *           (LEFT) - (RIGHT)
         *                   ⌄
         *                 (BOTTOM)
         * ***/

        myOffset[0] = (Math.abs(lastShowDirection) == 1 ? (directionMode == VERTICAL ? (-1 * (mWidth + marginToAnchor + getRealOffset(requestSize[0][0], anchor2limit[LEFT_TOP - 1]))) : (-1 * (mWidth - anchor.getMeasuredWidth()) + getRealOffset(requestSize[1][0], anchor2limit[LEFT_TOP - 1]))) : (directionMode == VERTICAL ? (anchor.getMeasuredWidth() + marginToAnchor + getRealOffset(requestSize[0][1], anchor2limit[RIGHT_TOP - 1])) : (getRealOffset(requestSize[1][1], anchor2limit[RIGHT_TOP - 1]))));
        // y is measured from the anchor's bottom edge, where showAsDropDown starts. An upward code
        // in VERTICAL mode lines up the popup's bottom with the anchor's bottom; in HORIZONTAL
        // mode it puts the popup marginToAnchor above the anchor. A downward code in VERTICAL mode
        // lines up the tops; in HORIZONTAL mode it starts marginToAnchor below. Example: a 200 px
        // popup going up in VERTICAL mode with enough room gets a y of -200.
        myOffset[1] = ((lastShowDirection > 0) ? (directionMode == VERTICAL ? (-1 * (mHeight + getRealOffset(requestSize[0][1], anchor2limit[2]))) : (-1 * (mHeight + anchor.getMeasuredHeight() + marginToAnchor + getRealOffset(requestSize[1][1], anchor2limit[2])))) : (directionMode == VERTICAL ? (-1 * (anchor.getMeasuredHeight()) + getRealOffset(requestSize[0][1], anchor2limit[3])) : (marginToAnchor + getRealOffset(requestSize[1][1], anchor2limit[3]))));
    }

    /**
     * the shortfall (negative) when remains is less than the request, otherwise 0
     */
    private int getRealOffset(int currentRequest, int remains) {
        // Example: 100 px free against 140 requested gives -40; 200 px free gives 0.
        return Math.min(0, (remains - currentRequest));
    }

    /**
     * Offsets relative to rootAnchor, which showAsDropDown uses for every window of a chain.
     * Direction 0 lifts the popup by the anchor's height so its top meets the anchor's top.
     * Otherwise a child adds its parent's already combined offset plus the parent's content
     * height. Because mOffset is the myOffset array itself, the sum is stored there and a
     * grandchild reads it the same way, so a parent must be shown before its child.
     */
    private int[] getOffsetToRootAnchor() {
        int[] mOffset;
        if (lastShowDirection == 0) {
            // root offset to anchor
            mOffset = new int[2];
            rootAnchor.measure(0, 0);
            mOffset[1] = -rootAnchor.getMeasuredHeight();
        } else {
            mOffset = myOffset;
            if (mParent != null) {
                // child offset
                mOffset[0] = mOffset[0] + mParent.myOffset[0];
                mOffset[1] = mOffset[1] + mParent.myOffset[1] + mParent.getContentView().getMeasuredHeight();
            }
        }
        return mOffset;
    }

    private int getLastShowDirection() {
        return lastShowDirection;
    }

    /**
     * Before setResSets, items is null, so every index counts as invalid.
     */
    private boolean checkIndexValueInvalid(int index) {
        return items == null || index < 0 || index > items.length - 1;
    }

    /**
     * The start value of -1 means the first show is never blocked by the 200 ms check.
     */
    private long lastDismissTime = -1;

    @Override
    public void dismiss() {
        // Recorded first so that a show requested right after, including one from the same tap, is
        // ignored; the child chain is closed before this window.
        lastDismissTime = System.currentTimeMillis();
        if (mChild != null) {
            mChild.dismiss();
        }
        super.dismiss();
    }

    /**
     * Receives the resolved color int of the clicked palette entry.
     */
    public interface IOnColorSelectListener {
        void onColorSelect(int selectColor);
    }
}
