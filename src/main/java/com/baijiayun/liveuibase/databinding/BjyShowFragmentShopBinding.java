/*
 * Wraps the view tree inflated from R.layout.bjy_show_fragment_shop and exposes 27 of the root's
 * descendants as typed final fields. The root must be a ConstraintLayout. Both inflate overloads
 * end in bind. bind resolves every required id in a fixed order, throws on the first one absent,
 * and only then calls the private constructor. So a binding object exists only with every field
 * filled. The binding only holds references to views made elsewhere; nothing in it changes after
 * construction.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.widgets.webview.ControllerWebView;
import com.google.android.material.tabs.TabLayout;

/**
 * This class implements a ViewBinding of a layout resource.
 * It contains an immutable reference to the root View and provides
 * access to the Views with IDs from the layout file.
 */
@SuppressWarnings("unused")
public final class BjyShowFragmentShopBinding implements ViewBinding {
    /**
     * The very view passed to bind, cast to ConstraintLayout; kept private and handed out only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.fragment_more_container below the root; like every public field here it is
     * assigned once in the constructor and is non-null on any built binding.
     */
    @NonNull
    public final FrameLayout fragmentMoreContainer;

    /**
     * Resolved from a different id than fragmentMoreContainer, and a view carries a single id, so
     * the two fields always refer to different views.
     */
    @NonNull
    public final FrameLayout fragmentReplaceContainer;

    @NonNull
    public final AppCompatTextView iconCouponTv;

    @NonNull
    public final AppCompatTextView iconProductTv;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final AppCompatImageView ivSort;

    /**
     * The four close-background fields are resolved by their own ids and typed only as View, so
     * any view class in the layout satisfies them.
     */
    @NonNull
    public final View liveShowProductCloseBgBottom;

    @NonNull
    public final View liveShowProductCloseBgLeft;

    @NonNull
    public final View liveShowProductCloseBgRight;

    @NonNull
    public final View liveShowProductCloseBgTop;

    /**
     * Typed as the project's ControllerWebView, so the layout must declare that class or a
     * subclass under R.id.live_show_product_detail_webview.
     */
    @NonNull
    public final ControllerWebView liveShowProductDetailWebview;

    @NonNull
    public final TextView liveShowProductEmptyDesc;

    @NonNull
    public final AppCompatImageView liveShowProductEmptyIcon;

    @NonNull
    public final Button liveShowProductEmptyRefresh;

    /**
     * A ConstraintLayout nested inside the root, separate from the root view that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout liveShowShopContainer;

    @NonNull
    public final View liveShowShopDivideLive;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The platform android.widget.Switch type; the element under R.id.show_shop_sw must be that
     * class or a subclass.
     */
    @NonNull
    public final Switch showShopSw;

    @NonNull
    public final TextView showShopTv;

    @NonNull
    public final TabLayout tlShop;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvSort;

    @NonNull
    public final TextView tvStuCount;

    @NonNull
    public final View viewDiv;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private BjyShowFragmentShopBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragmentMoreContainer,
            @NonNull FrameLayout fragmentReplaceContainer, @NonNull AppCompatTextView iconCouponTv,
            @NonNull AppCompatTextView iconProductTv, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivSearch,
            @NonNull AppCompatImageView ivSort, @NonNull View liveShowProductCloseBgBottom,
            @NonNull View liveShowProductCloseBgLeft, @NonNull View liveShowProductCloseBgRight,
            @NonNull View liveShowProductCloseBgTop,
            @NonNull ControllerWebView liveShowProductDetailWebview,
            @NonNull TextView liveShowProductEmptyDesc,
            @NonNull AppCompatImageView liveShowProductEmptyIcon,
            @NonNull Button liveShowProductEmptyRefresh,
            @NonNull ConstraintLayout liveShowShopContainer, @NonNull View liveShowShopDivideLive,
            @NonNull RecyclerView recyclerView, @NonNull Switch showShopSw,
            @NonNull TextView showShopTv, @NonNull TabLayout tlShop, @NonNull TextView tvMore,
            @NonNull TextView tvSearch, @NonNull TextView tvSort, @NonNull TextView tvStuCount,
            @NonNull View viewDiv) {
        // Plain field assignment; no listeners are registered and no further lookups happen here.
        this.rootView = rootView;
        this.fragmentMoreContainer = fragmentMoreContainer;
        this.fragmentReplaceContainer = fragmentReplaceContainer;
        this.iconCouponTv = iconCouponTv;
        this.iconProductTv = iconProductTv;
        this.ivClose = ivClose;
        this.ivMore = ivMore;
        this.ivSearch = ivSearch;
        this.ivSort = ivSort;
        this.liveShowProductCloseBgBottom = liveShowProductCloseBgBottom;
        this.liveShowProductCloseBgLeft = liveShowProductCloseBgLeft;
        this.liveShowProductCloseBgRight = liveShowProductCloseBgRight;
        this.liveShowProductCloseBgTop = liveShowProductCloseBgTop;
        this.liveShowProductDetailWebview = liveShowProductDetailWebview;
        this.liveShowProductEmptyDesc = liveShowProductEmptyDesc;
        this.liveShowProductEmptyIcon = liveShowProductEmptyIcon;
        this.liveShowProductEmptyRefresh = liveShowProductEmptyRefresh;
        this.liveShowShopContainer = liveShowShopContainer;
        this.liveShowShopDivideLive = liveShowShopDivideLive;
        this.recyclerView = recyclerView;
        this.showShopSw = showShopSw;
        this.showShopTv = showShopTv;
        this.tlShop = tlShop;
        this.tvMore = tvMore;
        this.tvSearch = tvSearch;
        this.tvSort = tvSort;
        this.tvStuCount = tvStuCount;
        this.viewDiv = viewDiv;
    }

    /**
     * Returns the layout root captured in bind, unchanged for the binding's whole life.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's own layout_ attributes are not
     * turned into LayoutParams.
     */
    @NonNull
    public static BjyShowFragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BjyShowFragmentShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even when attachToParent is true, because LayoutInflater
        // would otherwise return the parent instead of the layout's root. The parent is still
        // passed so the root's layout_ attributes become LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.bjy_show_fragment_shop, parent, false);
        // Attaching is done by hand; parent must be non-null whenever attachToParent is true,
        // since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the layout's own root, never the parent, which its ConstraintLayout cast
        // relies on.
        return bind(root);
    }

    /**
     * Resolves the 27 required views from rootView and builds the binding, or throws
     * NullPointerException naming the first id it cannot find; rootView must be this layout's
     * root.
     */
    @NonNull
    public static BjyShowFragmentShopBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the id that just
        // failed, skipping the return and falling through to the throw after the block.
        missingId: {
            // Lookups run in the same order as the constructor's parameters, and when several
            // views are absent only the earliest one in this sequence is reported.
            id = R.id.fragment_more_container;
            FrameLayout fragmentMoreContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMoreContainer == null) {
                break missingId;
            }

            id = R.id.fragment_replace_container;
            FrameLayout fragmentReplaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentReplaceContainer == null) {
                break missingId;
            }

            id = R.id.icon_coupon_tv;
            AppCompatTextView iconCouponTv = ViewBindings.findChildViewById(rootView, id);
            if (iconCouponTv == null) {
                break missingId;
            }

            id = R.id.icon_product_tv;
            AppCompatTextView iconProductTv = ViewBindings.findChildViewById(rootView, id);
            if (iconProductTv == null) {
                break missingId;
            }

            // Example: if iv_close and tv_more are both absent, the four lookups before this one
            // succeed. This check then breaks with id equal to R.id.iv_close, tv_more is never
            // examined, and the message ends in "id/iv_close".
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_search;
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_sort;
            AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
            if (ivSort == null) {
                break missingId;
            }

            id = R.id.live_show_product_close_bg_bottom;
            View liveShowProductCloseBgBottom = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductCloseBgBottom == null) {
                break missingId;
            }

            id = R.id.live_show_product_close_bg_left;
            View liveShowProductCloseBgLeft = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductCloseBgLeft == null) {
                break missingId;
            }

            id = R.id.live_show_product_close_bg_right;
            View liveShowProductCloseBgRight = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductCloseBgRight == null) {
                break missingId;
            }

            id = R.id.live_show_product_close_bg_top;
            View liveShowProductCloseBgTop = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductCloseBgTop == null) {
                break missingId;
            }

            id = R.id.live_show_product_detail_webview;
            // The generic findChildViewById result is cast to ControllerWebView at this
            // assignment, so a view of another class under this id fails with ClassCastException
            // here rather than with the missing-view exception.
            ControllerWebView liveShowProductDetailWebview = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductDetailWebview == null) {
                break missingId;
            }

            id = R.id.live_show_product_empty_desc;
            TextView liveShowProductEmptyDesc = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductEmptyDesc == null) {
                break missingId;
            }

            id = R.id.live_show_product_empty_icon;
            AppCompatImageView liveShowProductEmptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductEmptyIcon == null) {
                break missingId;
            }

            id = R.id.live_show_product_empty_refresh;
            Button liveShowProductEmptyRefresh = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductEmptyRefresh == null) {
                break missingId;
            }

            id = R.id.live_show_shop_container;
            ConstraintLayout liveShowShopContainer = ViewBindings.findChildViewById(rootView, id);
            if (liveShowShopContainer == null) {
                break missingId;
            }

            id = R.id.live_show_shop_divide_live;
            View liveShowShopDivideLive = ViewBindings.findChildViewById(rootView, id);
            if (liveShowShopDivideLive == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.show_shop_sw;
            Switch showShopSw = ViewBindings.findChildViewById(rootView, id);
            if (showShopSw == null) {
                break missingId;
            }

            id = R.id.show_shop_tv;
            TextView showShopTv = ViewBindings.findChildViewById(rootView, id);
            if (showShopTv == null) {
                break missingId;
            }

            id = R.id.tl_shop;
            TabLayout tlShop = ViewBindings.findChildViewById(rootView, id);
            if (tlShop == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_sort;
            TextView tvSort = ViewBindings.findChildViewById(rootView, id);
            if (tvSort == null) {
                break missingId;
            }

            id = R.id.tv_stu_count;
            TextView tvStuCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStuCount == null) {
                break missingId;
            }

            // Last of the 27 lookups; getting past it means every find returned non-null.
            id = R.id.view_div;
            View viewDiv = ViewBindings.findChildViewById(rootView, id);
            if (viewDiv == null) {
                break missingId;
            }

            // rootView is cast only after all lookups succeed, so a root that is not a
            // ConstraintLayout passes every id check and fails here with ClassCastException.
            return new BjyShowFragmentShopBinding((ConstraintLayout) rootView,
                    fragmentMoreContainer, fragmentReplaceContainer, iconCouponTv, iconProductTv,
                    ivClose, ivMore, ivSearch, ivSort, liveShowProductCloseBgBottom,
                    liveShowProductCloseBgLeft, liveShowProductCloseBgRight,
                    liveShowProductCloseBgTop, liveShowProductDetailWebview,
                    liveShowProductEmptyDesc, liveShowProductEmptyIcon, liveShowProductEmptyRefresh,
                    liveShowShopContainer, liveShowShopDivideLive, recyclerView, showShopSw,
                    showShopTv, tlShop, tvMore, tvSearch, tvSort, tvStuCount, viewDiv);
        }
        // Reached only through a break. getResourceName renders the integer id in its
        // "package:type/name" form and throws Resources.NotFoundException if these resources do
        // not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block; a layout lacking any of these ids
        // fails at bind time rather than on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
