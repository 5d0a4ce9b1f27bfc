/*
 * Gives typed, non-null handles to the views of the product item layout, as an AndroidX
 * ViewBinding. Both inflate overloads build the view tree and pass it to bind, which looks up 26
 * child ids one after another and calls the private constructor only when every one is found;
 * otherwise it throws, naming the first id that was missing. The root must be a ConstraintLayout,
 * and it is stored twice: once behind getRoot and once as the public container field. The fields
 * are final and set once, so each binding stays tied to the single tree it was built from.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * This class implements the ViewBinding for bjy_base_show_item_product.xml
 */
public final class BjyBaseShowItemProductBinding implements ViewBinding {
    /**
     * The root of layout file.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Rebound view id: R.id.live_shot_sold_out_tv
     */
    @NonNull
    public final TextView liveShotSoldOutTv;

    /**
     * Rebound view id: R.id.live_show_explain_label
     */
    @NonNull
    public final TextView liveShowExplainLabel;

    /**
     * Rebound view id: R.id.live_show_explain_layer
     */
    @NonNull
    public final View liveShowExplainLayer;

    /**
     * Rebound view id: R.id.live_show_flash_sale_iv
     */
    @NonNull
    public final ImageView liveShowFlashSaleIv;

    /**
     * Rebound view id: R.id.live_show_flash_sale_stock_container
     */
    @NonNull
    public final ConstraintLayout liveShowFlashSaleStockContainer;

    /**
     * Rebound view id: R.id.live_show_flash_sale_stock_tv
     */
    @NonNull
    public final TextView liveShowFlashSaleStockTv;

    /**
     * Rebound view id: R.id.live_show_flash_sale_title_tv
     */
    @NonNull
    public final TextView liveShowFlashSaleTitleTv;

    /**
     * Rebound view id: R.id.live_show_flash_sale_tv
     */
    @NonNull
    public final TextView liveShowFlashSaleTv;

    /**
     * Rebound view id: R.id.live_show_product_buy
     */
    @NonNull
    public final TextView liveShowProductBuy;

    /**
     * Rebound view id: R.id.live_show_product_change_shelf_state_or_top
     */
    @NonNull
    public final TextView liveShowProductChangeShelfStateOrTop;

    /**
     * Rebound view id: R.id.live_show_product_check_detail_or_down
     */
    @NonNull
    public final TextView liveShowProductCheckDetailOrDown;

    /**
     * Rebound view id: R.id.live_show_product_explain
     */
    @NonNull
    public final TextView liveShowProductExplain;

    /**
     * Rebound view id: R.id.live_show_product_icon
     */
    @NonNull
    public final AppCompatImageView liveShowProductIcon;

    /**
     * Rebound view id: R.id.live_show_product_name
     */
    @NonNull
    public final TextView liveShowProductName;

    /**
     * Rebound view id: R.id.live_show_product_opt_container
     */
    @NonNull
    public final RelativeLayout liveShowProductOptContainer;

    /**
     * Rebound view id: R.id.live_show_product_order
     */
    @NonNull
    public final TextView liveShowProductOrder;

    /**
     * Rebound view id: R.id.live_show_product_price
     */
    @NonNull
    public final TextView liveShowProductPrice;

    /**
     * Rebound view id: R.id.live_show_product_price_score
     */
    @NonNull
    public final TextView liveShowProductPriceScore;

    /**
     * Rebound view id: R.id.live_show_product_real_price
     */
    @NonNull
    public final TextView liveShowProductRealPrice;

    /**
     * Rebound view id: R.id.live_show_product_sell_count
     */
    @NonNull
    public final TextView liveShowProductSellCount;

    /**
     * Rebound view id: R.id.live_show_sold_out_container
     */
    @NonNull
    public final ConstraintLayout liveShowSoldOutContainer;

    /**
     * Rebound view id: R.id.live_show_sold_stock_container
     */
    @NonNull
    public final ConstraintLayout liveShowSoldStockContainer;

    /**
     * Rebound view id: R.id.live_show_sold_stock_iv
     */
    @NonNull
    public final ImageView liveShowSoldStockIv;

    /**
     * Rebound view id: R.id.live_show_sold_stock_title_tv
     */
    @NonNull
    public final TextView liveShowSoldStockTitleTv;

    /**
     * Rebound view id: R.id.live_show_sold_stock_tv
     */
    @NonNull
    public final TextView liveShowSoldStockTv;

    /**
     * Rebound view id: R.id.tv_drag_tip
     */
    @NonNull
    public final TextView tvDragTip;

    /**
     * The root view itself.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
     * is null at run time. The parameter order must match the argument list in bind exactly. Most
     * parameters are TextView, so swapping two of them would still compile but would bind the
     * wrong views.
     */
    private BjyBaseShowItemProductBinding(@NonNull ConstraintLayout rootView, @NonNull TextView liveShotSoldOutTv,
            @NonNull TextView liveShowExplainLabel, @NonNull View liveShowExplainLayer,
            @NonNull ImageView liveShowFlashSaleIv,
            @NonNull ConstraintLayout liveShowFlashSaleStockContainer,
            @NonNull TextView liveShowFlashSaleStockTv, @NonNull TextView liveShowFlashSaleTitleTv,
            @NonNull TextView liveShowFlashSaleTv, @NonNull TextView liveShowProductBuy,
            @NonNull TextView liveShowProductChangeShelfStateOrTop,
            @NonNull TextView liveShowProductCheckDetailOrDown,
            @NonNull TextView liveShowProductExplain, @NonNull AppCompatImageView liveShowProductIcon,
            @NonNull TextView liveShowProductName, @NonNull RelativeLayout liveShowProductOptContainer,
            @NonNull TextView liveShowProductOrder, @NonNull TextView liveShowProductPrice,
            @NonNull TextView liveShowProductPriceScore,
            @NonNull TextView liveShowProductRealPrice,
            @NonNull TextView liveShowProductSellCount,
            @NonNull ConstraintLayout liveShowSoldOutContainer,
            @NonNull ConstraintLayout liveShowSoldStockContainer,
            @NonNull ImageView liveShowSoldStockIv, @NonNull TextView liveShowSoldStockTitleTv,
            @NonNull TextView liveShowSoldStockTv, @NonNull TextView tvDragTip,
            @NonNull ConstraintLayout container) {
        // The root and every child handle are final, so a binding cannot be repointed to another
        // tree after construction.
        this.rootView = rootView;
        this.liveShotSoldOutTv = liveShotSoldOutTv;
        this.liveShowExplainLabel = liveShowExplainLabel;
        this.liveShowExplainLayer = liveShowExplainLayer;
        this.liveShowFlashSaleIv = liveShowFlashSaleIv;
        this.liveShowFlashSaleStockContainer = liveShowFlashSaleStockContainer;
        this.liveShowFlashSaleStockTv = liveShowFlashSaleStockTv;
        this.liveShowFlashSaleTitleTv = liveShowFlashSaleTitleTv;
        this.liveShowFlashSaleTv = liveShowFlashSaleTv;
        this.liveShowProductBuy = liveShowProductBuy;
        this.liveShowProductChangeShelfStateOrTop = liveShowProductChangeShelfStateOrTop;
        this.liveShowProductCheckDetailOrDown = liveShowProductCheckDetailOrDown;
        this.liveShowProductExplain = liveShowProductExplain;
        this.liveShowProductIcon = liveShowProductIcon;
        this.liveShowProductName = liveShowProductName;
        this.liveShowProductOptContainer = liveShowProductOptContainer;
        this.liveShowProductOrder = liveShowProductOrder;
        this.liveShowProductPrice = liveShowProductPrice;
        this.liveShowProductPriceScore = liveShowProductPriceScore;
        this.liveShowProductRealPrice = liveShowProductRealPrice;
        this.liveShowProductSellCount = liveShowProductSellCount;
        this.liveShowSoldOutContainer = liveShowSoldOutContainer;
        this.liveShowSoldStockContainer = liveShowSoldStockContainer;
        this.liveShowSoldStockIv = liveShowSoldStockIv;
        this.liveShowSoldStockTitleTv = liveShowSoldStockTitleTv;
        this.liveShowSoldStockTv = liveShowSoldStockTv;
        // tvDragTip is the last of the 26 looked-up children, matching the last lookup in bind.
        this.tvDragTip = tvDragTip;
        // bind passes the same object here as for rootView, so container and getRoot() return one
        // identical view, not a child.
        this.container = container;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
     * constraint-specific APIs without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the stored root rather than a fresh lookup, so it stays valid after the view is
        // attached or detached elsewhere.
        return this.rootView;
    }

    /**
     * Has no parent, so the layout_* attributes on the XML root have no parent LayoutParams to
     * build from. The caller that later adds the view decides its layout params.
     */
    @NonNull
    public static BjyBaseShowItemProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null root and attachToRoot false, which never reaches the addView
        // branch of the overload.
        return inflate(inflater, null, false);
    }

    /**
     * This method inflates a BjyBaseShowItemProductBinding
     * from the provided {@link LayoutInflater} and {@link ViewGroup}.
     *
     * @param inflater the LayoutInflater used to inflate the item view.
     * @param root     the parent used for the layout params; the view is added to it when attachToRoot is true.
     * @param attachToRoot whether to attach the inflated hierarchy to root. If false, root
     *                     is only used to create the correct subclass of {@link ViewGroup.LayoutParams} for the root view in the XML.
     * @return a new instance of {@link BjyBaseShowItemProductBinding}.
     */
    @NonNull
    public static BjyBaseShowItemProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Always inflates with attachToRoot false, even when the caller asked to attach. With
        // false, LayoutInflater returns the layout's own root instead of the parent, and bind
        // needs that root. A non-null root still supplies the correct LayoutParams subclass.
        View rootView = inflater.inflate(R.layout.bjy_base_show_item_product, root, false);
        // Attaching is done by hand after inflation, so the returned rootView is still the layout
        // root. Passing attachToRoot true requires a non-null root; with null, the addView call
        // fails with a NullPointerException.
        if (attachToRoot) {
            ((ViewGroup) root).addView(rootView);
        }
        // Inflate and bind share one validation path, so a layout missing an id fails in the same
        // way whichever entry point is used.
        return bind(rootView);
    }

    /**
     * Bind a new instance of {@link BjyBaseShowItemProductBinding} to the provided root.
     *
     * @param rootView the root view provided.
     * @return a new instance of {@link BjyBaseShowItemProductBinding}.
     */
    @NonNull
    public static BjyBaseShowItemProductBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id, which is then reported.
        int id;
        // A labeled block: any break jumps past the return at the end of the block straight to the
        // error path below it, and id still holds the id that failed.
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // a ClassCastException before any child id is checked. The local is handed to the
            // constructor as its last argument.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // id is assigned before each lookup so that, on failure, it names exactly the view
            // that was not found. The lookup searches below rootView, not rootView itself.
            id = R.id.live_shot_sold_out_tv;
            TextView liveShotSoldOutTv = ViewBindings.findChildViewById(rootView, id);
            if (liveShotSoldOutTv == null) {
                break missingId;
            }
            // The checks run in field order and stop at the first miss. For example, if both
            // live_show_explain_label and live_show_product_price are absent, only the label is
            // reported, because the second lookup is never reached.
            id = R.id.live_show_explain_label;
            TextView liveShowExplainLabel = ViewBindings.findChildViewById(rootView, id);
            if (liveShowExplainLabel == null) {
                break missingId;
            }
            // Declared as a plain View, so any view class under this id passes. Only its presence
            // is checked.
            id = R.id.live_show_explain_layer;
            View liveShowExplainLayer = ViewBindings.findChildViewById(rootView, id);
            if (liveShowExplainLayer == null) {
                break missingId;
            }
            // The findChildViewById result is generic, and its type comes from this assignment. If
            // the id belongs to a view of another class, this line throws a ClassCastException
            // instead of taking the null branch.
            id = R.id.live_show_flash_sale_iv;
            ImageView liveShowFlashSaleIv = ViewBindings.findChildViewById(rootView, id);
            if (liveShowFlashSaleIv == null) {
                break missingId;
            }
            // A nested container is itself found by id, and its own children are searched through
            // the same root like any other view.
            id = R.id.live_show_flash_sale_stock_container;
            ConstraintLayout liveShowFlashSaleStockContainer = ViewBindings.findChildViewById(rootView, id);
            if (liveShowFlashSaleStockContainer == null) {
                break missingId;
            }
            id = R.id.live_show_flash_sale_stock_tv;
            TextView liveShowFlashSaleStockTv = ViewBindings.findChildViewById(rootView, id);
            if (liveShowFlashSaleStockTv == null) {
                break missingId;
            }
            id = R.id.live_show_flash_sale_title_tv;
            TextView liveShowFlashSaleTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (liveShowFlashSaleTitleTv == null) {
                break missingId;
            }
            id = R.id.live_show_flash_sale_tv;
            TextView liveShowFlashSaleTv = ViewBindings.findChildViewById(rootView, id);
            if (liveShowFlashSaleTv == null) {
                break missingId;
            }
            id = R.id.live_show_product_buy;
            TextView liveShowProductBuy = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductBuy == null) {
                break missingId;
            }
            // The view is looked up by id like the others, whatever text it shows at run time.
            id = R.id.live_show_product_change_shelf_state_or_top;
            TextView liveShowProductChangeShelfStateOrTop = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductChangeShelfStateOrTop == null) {
                break missingId;
            }
            id = R.id.live_show_product_check_detail_or_down;
            TextView liveShowProductCheckDetailOrDown = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductCheckDetailOrDown == null) {
                break missingId;
            }
            id = R.id.live_show_product_explain;
            TextView liveShowProductExplain = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductExplain == null) {
                break missingId;
            }
            id = R.id.live_show_product_icon;
            // Must be an AppCompatImageView or a subclass. A plain ImageView with this id would
            // fail the implicit cast at this assignment.
            AppCompatImageView liveShowProductIcon = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductIcon == null) {
                break missingId;
            }
            id = R.id.live_show_product_name;
            TextView liveShowProductName = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductName == null) {
                break missingId;
            }
            id = R.id.live_show_product_opt_container;
            // The options row must be a RelativeLayout, because its type is fixed by this
            // assignment.
            RelativeLayout liveShowProductOptContainer = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductOptContainer == null) {
                break missingId;
            }
            id = R.id.live_show_product_order;
            TextView liveShowProductOrder = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductOrder == null) {
                break missingId;
            }
            id = R.id.live_show_product_price;
            TextView liveShowProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductPrice == null) {
                break missingId;
            }
            id = R.id.live_show_product_price_score;
            TextView liveShowProductPriceScore = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductPriceScore == null) {
                break missingId;
            }
            id = R.id.live_show_product_real_price;
            TextView liveShowProductRealPrice = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductRealPrice == null) {
                break missingId;
            }
            id = R.id.live_show_product_sell_count;
            TextView liveShowProductSellCount = ViewBindings.findChildViewById(rootView, id);
            if (liveShowProductSellCount == null) {
                break missingId;
            }
            // The sold-out and sold-stock containers are separate ids, and each one must exist,
            // even if only one of them is shown at a time.
            id = R.id.live_show_sold_out_container;
            ConstraintLayout liveShowSoldOutContainer = ViewBindings.findChildViewById(rootView, id);
            if (liveShowSoldOutContainer == null) {
                break missingId;
            }
            id = R.id.live_show_sold_stock_container;
            ConstraintLayout liveShowSoldStockContainer = ViewBindings.findChildViewById(rootView, id);
            if (liveShowSoldStockContainer == null) {
                break missingId;
            }
            id = R.id.live_show_sold_stock_iv;
            ImageView liveShowSoldStockIv = ViewBindings.findChildViewById(rootView, id);
            if (liveShowSoldStockIv == null) {
                break missingId;
            }
            id = R.id.live_show_sold_stock_title_tv;
            TextView liveShowSoldStockTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (liveShowSoldStockTitleTv == null) {
                break missingId;
            }
            id = R.id.live_show_sold_stock_tv;
            TextView liveShowSoldStockTv = ViewBindings.findChildViewById(rootView, id);
            if (liveShowSoldStockTv == null) {
                break missingId;
            }
            // The last check. Reaching the return below means all 26 lookups returned non-null
            // views.
            id = R.id.tv_drag_tip;
            TextView tvDragTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDragTip == null) {
                break missingId;
            }

            // Reached only from inside the block, after every check has passed. rootView is cast a
            // second time here, and that cast cannot fail because the same cast already succeeded
            // at the top of the block.
            return new BjyBaseShowItemProductBinding((ConstraintLayout) rootView, liveShotSoldOutTv,
                    liveShowExplainLabel, liveShowExplainLayer, liveShowFlashSaleIv,
                    liveShowFlashSaleStockContainer, liveShowFlashSaleStockTv, liveShowFlashSaleTitleTv,
                    liveShowFlashSaleTv, liveShowProductBuy, liveShowProductChangeShelfStateOrTop,
                    liveShowProductCheckDetailOrDown, liveShowProductExplain, liveShowProductIcon,
                    liveShowProductName, liveShowProductOptContainer, liveShowProductOrder,
                    liveShowProductPrice, liveShowProductPriceScore, liveShowProductRealPrice,
                    liveShowProductSellCount, liveShowSoldOutContainer, liveShowSoldStockContainer,
                    liveShowSoldStockIv, liveShowSoldStockTitleTv, liveShowSoldStockTv, tvDragTip,
                    container);
        }
        // getResourceName returns the qualified form package:type/entry. For a missing
        // live_show_product_price, the message ends in ":id/live_show_product_price", preceded by
        // the package name.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown on purpose, so callers see the same exception type for
        // a missing view as they would when dereferencing a null one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
