/*
 * Binds the shop explain fragment layout, whose ConstraintLayout root holds twenty-four required
 * child views: nested ConstraintLayout containers, image views, text views, a ControllerWebView
 * and a RadiusImageView. inflate creates the tree and passes it to bind, which resolves every
 * child by ID in the same fixed order as the fields and constructor parameters, then builds the
 * holder in one call. If any lookup fails, the holder is never built and a NullPointerException
 * names the first absent ID, so a partially bound instance cannot exist. Callers reach children
 * only through the public final fields.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.widgets.RadiusImageView;
import com.baijiayun.liveuibase.widgets.webview.ControllerWebView;

public final class BjyBaseShopExplainFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field pairs with the layout ID spelled the same way in snake case, as bind shows; for
   * example, live_shot_sold_out_tv maps to this field.
   */
  @NonNull
  public final TextView liveShotSoldOutTv;

  /**
   * Containers are bound as ConstraintLayout, so the layout must declare them with that class or a
   * subclass. Any other view class at this ID fails at the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout liveShowFlashSaleStockContainer;

  @NonNull
  public final ImageView liveShowFlashSaleStockIv;

  @NonNull
  public final TextView liveShowFlashSaleStockTitleTv;

  @NonNull
  public final TextView liveShowFlashSaleStockTv;

  @NonNull
  public final ConstraintLayout liveShowSoldOutContainer;

  @NonNull
  public final ConstraintLayout liveShowSoldStockContainer;

  @NonNull
  public final ImageView liveShowSoldStockIv;

  @NonNull
  public final TextView liveShowSoldStockTitleTv;

  @NonNull
  public final TextView liveShowSoldStockTv;

  @NonNull
  public final ConstraintLayout shopExplainCloseContainer;

  /**
   * Declared as AppCompatImageView rather than ImageView, so callers get that subtype without
   * casting; the view at this ID must be an AppCompatImageView or a subclass.
   */
  @NonNull
  public final AppCompatImageView shopExplainCloseSmall;

  @NonNull
  public final AppCompatImageView shopExplainExit;

  @NonNull
  public final TextView shopExplainFlashSaleTv;

  @NonNull
  public final TextView shopExplainProductBuyBtn;

  @NonNull
  public final ConstraintLayout shopExplainProductContainer;

  /**
   * Typed with ControllerWebView, so bind requires the view at this ID to be that class or a
   * subclass.
   */
  @NonNull
  public final ControllerWebView shopExplainProductDetailWebview;

  /**
   * The same rule applies with RadiusImageView: the inflated view at this ID must be assignable to
   * it.
   */
  @NonNull
  public final RadiusImageView shopExplainProductIcon;

  @NonNull
  public final TextView shopExplainProductName;

  @NonNull
  public final TextView shopExplainProductPrice;

  @NonNull
  public final ConstraintLayout shopExplainProductPriceContainer;

  @NonNull
  public final TextView shopExplainProductRealPrice;

  @NonNull
  public final TextView shopExplainTime;

  @NonNull
  public final TextView shopExplainingTv;

  /**
   * Private so that instances come only from bind, which guarantees every argument is a non-null
   * view found under rootView. The parameter order must match the argument order of the call at
   * the end of bind, since many neighbours share a type and a swap would still compile.
   */
  private BjyBaseShopExplainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liveShotSoldOutTv,
      @NonNull ConstraintLayout liveShowFlashSaleStockContainer,
      @NonNull ImageView liveShowFlashSaleStockIv, @NonNull TextView liveShowFlashSaleStockTitleTv,
      @NonNull TextView liveShowFlashSaleStockTv,
      @NonNull ConstraintLayout liveShowSoldOutContainer,
      @NonNull ConstraintLayout liveShowSoldStockContainer, @NonNull ImageView liveShowSoldStockIv,
      @NonNull TextView liveShowSoldStockTitleTv, @NonNull TextView liveShowSoldStockTv,
      @NonNull ConstraintLayout shopExplainCloseContainer,
      @NonNull AppCompatImageView shopExplainCloseSmall,
      @NonNull AppCompatImageView shopExplainExit, @NonNull TextView shopExplainFlashSaleTv,
      @NonNull TextView shopExplainProductBuyBtn,
      @NonNull ConstraintLayout shopExplainProductContainer,
      @NonNull ControllerWebView shopExplainProductDetailWebview,
      @NonNull RadiusImageView shopExplainProductIcon, @NonNull TextView shopExplainProductName,
      @NonNull TextView shopExplainProductPrice,
      @NonNull ConstraintLayout shopExplainProductPriceContainer,
      @NonNull TextView shopExplainProductRealPrice, @NonNull TextView shopExplainTime,
      @NonNull TextView shopExplainingTv) {
    this.rootView = rootView;
    this.liveShotSoldOutTv = liveShotSoldOutTv;
    this.liveShowFlashSaleStockContainer = liveShowFlashSaleStockContainer;
    this.liveShowFlashSaleStockIv = liveShowFlashSaleStockIv;
    this.liveShowFlashSaleStockTitleTv = liveShowFlashSaleStockTitleTv;
    this.liveShowFlashSaleStockTv = liveShowFlashSaleStockTv;
    this.liveShowSoldOutContainer = liveShowSoldOutContainer;
    this.liveShowSoldStockContainer = liveShowSoldStockContainer;
    this.liveShowSoldStockIv = liveShowSoldStockIv;
    this.liveShowSoldStockTitleTv = liveShowSoldStockTitleTv;
    this.liveShowSoldStockTv = liveShowSoldStockTv;
    this.shopExplainCloseContainer = shopExplainCloseContainer;
    this.shopExplainCloseSmall = shopExplainCloseSmall;
    this.shopExplainExit = shopExplainExit;
    this.shopExplainFlashSaleTv = shopExplainFlashSaleTv;
    this.shopExplainProductBuyBtn = shopExplainProductBuyBtn;
    this.shopExplainProductContainer = shopExplainProductContainer;
    this.shopExplainProductDetailWebview = shopExplainProductDetailWebview;
    this.shopExplainProductIcon = shopExplainProductIcon;
    this.shopExplainProductName = shopExplainProductName;
    this.shopExplainProductPrice = shopExplainProductPrice;
    this.shopExplainProductPriceContainer = shopExplainProductPriceContainer;
    this.shopExplainProductRealPrice = shopExplainProductRealPrice;
    this.shopExplainTime = shopExplainTime;
    this.shopExplainingTv = shopExplainingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseShopExplainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so no layout parameters are generated
    // from a container for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseShopExplainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when true is requested, so the inflater only borrows
    // parent for layout parameters and addView below performs the attach. This way inflate returns
    // the layout root in both cases, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.bjy_base_shop_explain_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException here, so that combination needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the freshly inflated root whether or not it has been attached.
    return bind(root);
  }

  @NonNull
  public static BjyBaseShopExplainFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for every failed lookup. The label and the String
    // variable after it share a name without conflict because Java keeps labels and variables in
    // separate namespaces.
    missingId: {
      // id is overwritten before each lookup, so at any break it still holds the ID that was just
      // searched for.
      id = R.id.live_shot_sold_out_tv;
      // findChildViewById returns null when no view has the ID; its generic result is cast to the
      // declared type on assignment.
      TextView liveShotSoldOutTv = ViewBindings.findChildViewById(rootView, id);
      if (liveShotSoldOutTv == null) {
        break missingId;
      }

      id = R.id.live_show_flash_sale_stock_container;
      // A view with this ID nested anywhere under the root's children satisfies the lookup, not
      // only a direct child.
      ConstraintLayout liveShowFlashSaleStockContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveShowFlashSaleStockContainer == null) {
        break missingId;
      }

      id = R.id.live_show_flash_sale_stock_iv;
      ImageView liveShowFlashSaleStockIv = ViewBindings.findChildViewById(rootView, id);
      if (liveShowFlashSaleStockIv == null) {
        break missingId;
      }

      id = R.id.live_show_flash_sale_stock_title_tv;
      TextView liveShowFlashSaleStockTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (liveShowFlashSaleStockTitleTv == null) {
        break missingId;
      }

      id = R.id.live_show_flash_sale_stock_tv;
      TextView liveShowFlashSaleStockTv = ViewBindings.findChildViewById(rootView, id);
      if (liveShowFlashSaleStockTv == null) {
        break missingId;
      }

      // Order matters only for error reporting: when several views are missing, the one looked up
      // first is named.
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

      id = R.id.shop_explain_close_container;
      ConstraintLayout shopExplainCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopExplainCloseContainer == null) {
        break missingId;
      }

      id = R.id.shop_explain_close_small;
      AppCompatImageView shopExplainCloseSmall = ViewBindings.findChildViewById(rootView, id);
      if (shopExplainCloseSmall == null) {
        break missingId;
      }

      id = R.id.shop_explain_exit;
      AppCompatImageView shopExplainExit = ViewBindings.findChildViewById(rootView, id);
      if (shopExplainExit == null) {
        break missingId;
      }

      id = R.id.shop_explain_flash_sale_tv;
      TextView shopExplainFlashSaleTv = ViewBindings.findChildViewById(rootView, id);
      if (shopExplainFlashSaleTv == null) {
        break missingId;
      }

      id = R.id.shop_explain_product_buy_btn;
      TextView shopExplainProductBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (shopExplainProductBuyBtn == null) {
        break missingId;
      }

      id = R.id.shop_explain_product_container;
      ConstraintLayout shopExplainProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopExplainProductContainer == null) {
        break missingId;
      }

      id = R.id.shop_explain_product_detail_webview;
      ControllerWebView shopExplainProductDetailWebview = ViewBindings.findChildViewById(rootView, id);
      if (shopExplainProductDetailWebview == null) {
        break missingId;
      }

      id = R.id.shop_explain_product_icon;
      RadiusImageView shopExplainProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopExplainProductIcon == null) {
        break missingId;
      }

      id = R.id.shop_explain_product_name;
      TextView shopExplainProductName = ViewBindings.findChildViewById(rootView, id);
      if (shopExplainProductName == null) {
        break missingId;
      }

      id = R.id.shop_explain_product_price;
      TextView shopExplainProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (shopExplainProductPrice == null) {
        break missingId;
      }

      id = R.id.shop_explain_product_price_container;
      ConstraintLayout shopExplainProductPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopExplainProductPriceContainer == null) {
        break missingId;
      }

      id = R.id.shop_explain_product_real_price;
      TextView shopExplainProductRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (shopExplainProductRealPrice == null) {
        break missingId;
      }

      id = R.id.shop_explain_time;
      TextView shopExplainTime = ViewBindings.findChildViewById(rootView, id);
      if (shopExplainTime == null) {
        break missingId;
      }

      id = R.id.shop_explaining_tv;
      TextView shopExplainingTv = ViewBindings.findChildViewById(rootView, id);
      if (shopExplainingTv == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The cast to ConstraintLayout throws
      // ClassCastException if bind is handed a root of another class, such as a view from a
      // different layout.
      return new BjyBaseShopExplainFragmentBinding((ConstraintLayout) rootView, liveShotSoldOutTv,
          liveShowFlashSaleStockContainer, liveShowFlashSaleStockIv, liveShowFlashSaleStockTitleTv,
          liveShowFlashSaleStockTv, liveShowSoldOutContainer, liveShowSoldStockContainer,
          liveShowSoldStockIv, liveShowSoldStockTitleTv, liveShowSoldStockTv,
          shopExplainCloseContainer, shopExplainCloseSmall, shopExplainExit,
          shopExplainFlashSaleTv, shopExplainProductBuyBtn, shopExplainProductContainer,
          shopExplainProductDetailWebview, shopExplainProductIcon, shopExplainProductName,
          shopExplainProductPrice, shopExplainProductPriceContainer, shopExplainProductRealPrice,
          shopExplainTime, shopExplainingTv);
    }
    // getResourceName converts the numeric ID to its full package:type/entry name, e.g. one ending
    // in id/shop_explain_time, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that must handle a missing view catch NullPointerException; the message is the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
