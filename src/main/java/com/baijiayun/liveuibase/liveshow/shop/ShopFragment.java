/*
 * Shows a live-show product list as a dialog whose content depends on the viewer's role. Teachers
 * and assistants get two tabs (on sale and not on sale), sort, search, a settings panel and a
 * switch that shows or hides the shop for students; other users get one list, with a product and
 * coupon toggle or a product count. Product data comes from the live room's show view model: the
 * initial load and the observables in subscribe() pass lists through updateProductList into the
 * adapter, with the explained product pinned first. setLiveRoom must be called before the view is
 * created, and routerViewModel is obtained in onAttach so it is ready for both setWindowParams and
 * onViewCreated.
 */
package com.baijiayun.liveuibase.liveshow.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.bjyutils.drawable.DrawableBuilder;
import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.bjyutils.reactivex.RxUtils;
import com.baijiayun.bjyutils.screen.DisplayUtils;
import com.baijiayun.livebase.base.BaseDialogFragment;
import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPLiveProductModel;
import com.baijiayun.livecore.models.roomresponse.LPResSellProductModel;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.databinding.BjyShowFragmentShopBinding;
import com.baijiayun.liveuibase.listeners.CallbackManager;
import com.baijiayun.liveuibase.utils.BaseUtilsKt;
import com.baijiayun.liveuibase.utils.LinearLayoutWrapManager;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;
import com.baijiayun.liveuibase.widgets.webview.ControllerWebView;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ShopFragment extends BaseDialogFragment {
    private ControllerWebView mWebView;
    private LiveRoom liveRoom;
    private CompositeDisposable disposables;
    private RecyclerView recyclerView;
    private ProductAdapter productAdapter;

    /**
     * Holds the last vertical scroll delta from onScrolled, not an absolute position;
     * onViewCreated replays it with scrollBy and resets it to -1, which marks that no delta is
     * pending.
     */
    private int lastRecyclerPos = -1;

    private TabLayout tabLayout;
    private ImageView ivEmptyIcon;
    private TextView tvEmptyDesc;
    private Button btEmptyRefresh;
    private TextView tvStuCount;

    // EE
    private RouterViewModel routerViewModel;
    private FrameLayout flContainer;
    private ImageView ivSort;
    private TextView tvSort;
    private ImageView ivSearch;
    private TextView tvSearch;
    private TextView tvMore;
    private ImageView ivMore;
    //更多的联动
    private FrameLayout moreContainer;
    private Switch swShowShop;
    private TextView tvShowShop;
    private BjyShowFragmentShopBinding binding;


    @Override
    protected int getLayoutId() {
        return R.layout.bjy_show_fragment_shop;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Scoped to the activity, so this fragment shares the same RouterViewModel instance with
        // other fragments of that activity, which is how close and coupon actions reach them.
        routerViewModel = new ViewModelProvider(getActivity()).get(RouterViewModel.class);
    }

    /**
     * Shared by the touch listener and the scroll listener so that both paging triggers together
     * ask for the next page at most once per second.
     */
    private long lastReqNextPageTime;
    /**
     * Tab 0 shows on-sale products with the explained product pinned on top; any other tab shows
     * the not-on-sale list with no pinning. It is only registered for teachers and assistants and
     * is removed in onDestroyView.
     */
    private TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tabLayout.getSelectedTabPosition() == 0) {
                updateProductList(generateTopExplainModelList(liveRoom.getLiveShowVM().getProductsOnSale()));
            } else {
                List<LPLiveProductModel> allSell = liveRoom.getLiveShowVM().getProductsNotSale();
                updateProductList(allSell);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds to contentView, which the base dialog class inflates from getLayoutId, so the
        // binding and the findViewById lookups below refer to the same views.
        binding = BjyShowFragmentShopBinding.bind(contentView);
        contentBackgroundColor(0);
        flContainer = view.findViewById(R.id.fragment_replace_container);
        moreContainer = view.findViewById(R.id.fragment_more_container);
        //关闭
        view.findViewById(R.id.live_show_product_close_bg_top).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.live_show_product_close_bg_bottom).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.live_show_product_close_bg_left).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.live_show_product_close_bg_right).setOnClickListener(v -> dismissAllowingStateLoss());
        //商品卡
        productAdapter = new ProductAdapter(contextReference, liveRoom, false, new ProductAdapter.ProductCallback() {
            @Override
            public void onOpenBrowserToBuy(@Nullable LPLiveProductModel model) {
                if (CallbackManager.getInstance().getShopProductCallback() != null) {
                    CallbackManager.getInstance().getShopProductCallback().onOpenBrowserToBuy(contextReference, model);
                } else if (model != null) {
                    openProductDetail(model.getBuyUrl());
                }
            }

            @Override
            public void onOpenProductDetail(@Nullable LPLiveProductModel model) {
                if (CallbackManager.getInstance().getShopProductCallback() != null) {
                    CallbackManager.getInstance().getShopProductCallback().onOpenProductDetail(contextReference, model);
                } else if (model != null) {
                    openProductDetail(model.getBuyUrl());
                }
            }

            @Override
            public void onExplainProduct(@Nullable LPLiveProductModel model) {
                if (CallbackManager.getInstance().getShopProductCallback() != null) {
                    CallbackManager.getInstance().getShopProductCallback().onExplainProduct(contextReference, model);
                }
            }

            @Override
            public void onProductShelfStateChanged(@Nullable LPLiveProductModel model, boolean onShelf) {
                if (CallbackManager.getInstance().getShopProductCallback() != null) {
                    CallbackManager.getInstance().getShopProductCallback().onProductShelfStateChanged(contextReference, model, onShelf);
                }
            }

            @Override
            public void onBackToShop(@NonNull Fragment fragment) {
                // Removes the search or sort child fragment and hides its container; without
                // hiding it, the empty container would still cover the list.
                getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                flContainer.setVisibility(View.GONE);
            }
        }, routerViewModel.isSupportLiveShow());
        tvStuCount = view.findViewById(R.id.tv_stu_count);
        tabLayout = view.findViewById(R.id.tl_shop);
        mWebView = view.findViewById(R.id.live_show_product_detail_webview);
        // The web view hides itself on its opt event, which returns the user to the list that
        // openProductDetail covered.
        mWebView.setOnOptListener(() -> mWebView.setVisibility(View.GONE));
        ivEmptyIcon = view.findViewById(R.id.live_show_product_empty_icon);
        tvEmptyDesc = view.findViewById(R.id.live_show_product_empty_desc);
        btEmptyRefresh = view.findViewById(R.id.live_show_product_empty_refresh);

        ivSort = view.findViewById(R.id.iv_sort);
        tvSort = view.findViewById(R.id.tv_sort);
        ivSearch = view.findViewById(R.id.iv_search);
        tvSearch = view.findViewById(R.id.tv_search);
        ivMore = view.findViewById(R.id.iv_more);
        tvMore = view.findViewById(R.id.tv_more);
        //学生的控制开关
        swShowShop = view.findViewById(R.id.show_shop_sw);
        tvShowShop = view.findViewById(R.id.show_shop_tv);

        // Each click builds a new SearchFragment with the adapter's callback, so actions taken
        // inside search go through the same routing as the main list.
        ivSearch.setOnClickListener(v -> {
            flContainer.setVisibility(View.VISIBLE);
            getChildFragmentManager()
                    .beginTransaction().replace(flContainer.getId(),
                            new SearchFragment(productAdapter.getCallback()))
                    .commitAllowingStateLoss();
        });
        tvSearch.setOnClickListener(v -> {
            ivSearch.performClick();
        });

        if (liveRoom.isTeacherOrAssistant()) {
            // Created once and reused for every open of the more panel; its close listener hides
            // the container and removes the fragment again.
            ProductSettingFragment productSettingFragment = new ProductSettingFragment();
            productSettingFragment.setCloseListener(fragment -> {
                moreContainer.setVisibility(View.GONE);
                getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                return null;
            });
            ivMore.setOnClickListener(v -> {
                moreContainer.setVisibility(View.VISIBLE);
                getChildFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.live_dialog_send_msg_enter, R.anim.live_dialog_send_msg_exit)
                        .replace(moreContainer.getId(),
                                productSettingFragment)
                        .commitAllowingStateLoss();
            });
            tvMore.setOnClickListener(v -> {
                ivMore.performClick();
            });


            tabLayout.setVisibility(View.VISIBLE);
            setTvTeaCount();
            tabLayout.addOnTabSelectedListener(listener);
            // The on-sale list is also set directly further down, so the first content does not
            // depend on this call reaching onTabSelected.
            tabLayout.selectTab(tabLayout.getTabAt(0));

            tvStuCount.setVisibility(View.GONE);
            binding.iconProductTv.setVisibility(View.GONE);
            binding.viewDiv.setVisibility(View.GONE);
            binding.iconCouponTv.setVisibility(View.GONE);

            ivSort.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.VISIBLE);
            ivSort.setOnClickListener(v -> {
                flContainer.setVisibility(View.VISIBLE);
                getChildFragmentManager()
                        .beginTransaction().replace(flContainer.getId(),
                                new SortFragment(productAdapter.getCallback()))
                        .commitAllowingStateLoss();
            });
            tvSort.setOnClickListener(v -> {
                ivSort.performClick();
            });

            //开关
            swShowShop.setVisibility(View.VISIBLE);
            // Keeps saved view state from overwriting the checked value when the view is restored;
            // the real state is always taken from the view model below.
            swShowShop.setSaveEnabled(false);
            swShowShop.setShowText(false);
            swShowShop.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    tvShowShop.setText(getString(R.string.bjy_base_show_show_shop));
                    tvShowShop.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_window_main_text_color));
                } else {
                    tvShowShop.setText(getString(R.string.bjy_base_show_hide_shop));
                    tvShowShop.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_window_assistant_text_color));
                }
                // Writes to the view model only when the value differs, so a change that came from
                // the visibility observable, which calls setChecked, is not sent back.
                if (liveRoom.getLiveShowVM().isProductVisible() != isChecked) {
                    liveRoom.getLiveShowVM().setProductVisible(isChecked);
                }
            });
            // Set after the listener is attached so the label text and color are also set for the
            // first state.
            swShowShop.setChecked(liveRoom.getLiveShowVM().isProductVisible());
        } else {
            tabLayout.setVisibility(View.GONE);
            // Admin users see only the product count; everyone else in this branch gets the
            // product and coupon toggle, with the product tab preselected.
            if (BaseUtilsKt.isAdmin(routerViewModel.liveRoom)) {
                tvStuCount.setVisibility(View.VISIBLE);
                binding.iconProductTv.setVisibility(View.GONE);
                binding.iconCouponTv.setVisibility(View.GONE);
                binding.viewDiv.setVisibility(View.GONE);
            } else {
                binding.iconProductTv.setVisibility(View.VISIBLE);
                binding.iconCouponTv.setVisibility(View.VISIBLE);
                binding.viewDiv.setVisibility(View.VISIBLE);
                binding.iconProductTv.setSelected(true);
                binding.iconCouponTv.setSelected(false);
            }

            ivSort.setVisibility(View.GONE);
            tvSort.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            swShowShop.setVisibility(View.GONE);
            tvShowShop.setVisibility(View.GONE);
        }


        // Closes the shop first and then asks, through the router view model, for the coupon list
        // to be shown; postValue allows the request to be made from any thread.
        binding.iconCouponTv.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            routerViewModel.getAction2CouponList().postValue(true);
        });

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutWrapManager(getContext()));
        recyclerView.setAdapter(productAdapter);
        // canScrollVertically with a positive value checks for content further down; once the
        // bottom is reached each touch may request the next page, limited by the one-second gate.
        // Returning view1.onTouchEvent keeps normal scrolling working.
        recyclerView.setOnTouchListener((view1, motionEvent) -> {
            //如果不能向下滚动了，则说明需要加载下一页
            if (!recyclerView.canScrollVertically(2)) {
                //避免连续滑动重复加载下一页
                if (System.currentTimeMillis() - lastReqNextPageTime > 1000) {
                    liveRoom.getLiveShowVM().requestNextPage();
                    lastReqNextPageTime = System.currentTimeMillis();
                }
            }
            return view1.onTouchEvent(motionEvent);
        });


        // Replays the last scroll delta when the view is created again, then clears it so it is
        // applied only once.
        if (lastRecyclerPos != -1) {
            recyclerView.scrollBy(0, lastRecyclerPos);
            lastRecyclerPos = -1;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the most recent scroll step went downward, so the idle check below
            // only pages after scrolling toward the end.
            boolean isSlidingToLast;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager == null) return;

                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的item位置
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    // 判断是否滚动到底部并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        //如果不能向下滚动了，则说明需要加载下一页
                        //避免连续滑动重复加载下一页
                        if (System.currentTimeMillis() - lastReqNextPageTime > 1000) {
                            liveRoom.getLiveShowVM().requestNextPage();
                            lastReqNextPageTime = System.currentTimeMillis();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isSlidingToLast = dy > 0;
                // Only the latest step is kept, so a downward fling leaves its final small delta
                // here rather than the total distance scrolled.
                lastRecyclerPos = dy;
            }
        });

        // Initial fill: staff get the on-sale list, which matches tab 0 selected above, and the
        // two tab counts.
        if (liveRoom.isTeacherOrAssistant()) {
            updateProductList(generateTopExplainModelList(liveRoom.getLiveShowVM().getProductsOnSale()));
            setTvTeaCount();
        } else {
            //学生端默认先显示全部
            if (getArguments() != null) {
                // A LPResSellProductModel passed as "product_list" seeds the student list; if its
                // product list is empty, or the argument is of another type, the view model's full
                // sell list is used instead.
                Object object = getArguments().getSerializable("product_list");
                if (object instanceof LPResSellProductModel) {
                    LPResSellProductModel lpResSellProductModel = (LPResSellProductModel) object;
                    //他可能这个数据不为空，但还是会返回空
                    if (lpResSellProductModel.getProductModels().isEmpty()) {
                        updateProductList(generateTopExplainModelList(liveRoom.getLiveShowVM().getSellProductsAll()));
                    } else {
                        updateProductList(generateTopExplainModelList(lpResSellProductModel.getProductModels()));
                    }
                } else {
                    updateProductList(generateTopExplainModelList(liveRoom.getLiveShowVM().getSellProductsAll()));
                }
                //ShopFragment销毁之后，重新进入会再走一次这个方法，这时候为了避免进入时商品缓存数据是错误的，所以清除数据
                getArguments().remove("product_list");
            } else {
                updateProductList(generateTopExplainModelList(liveRoom.getLiveShowVM().getSellProductsAll()));
            }
            // The student count comes from the view model's product count, not from the size of
            // the list just shown.
            setTvStuCount(liveRoom.getLiveShowVM().getProductCount());
        }
        // A partner-configured product name replaces the default empty-state wording.
        if (!TextUtils.isEmpty(liveRoom.getPartnerConfig().productCustomRename)) {
            tvEmptyDesc.setText("暂无" + liveRoom.getPartnerConfig().productCustomRename);
        }

        subscribe();

        // In live-show mode the container gets a rounded themed background with an 8 dp radius.
        if (routerViewModel.isSupportLiveShow()) {
            View shopContainer = view.findViewById(R.id.live_show_shop_container);
            shopContainer.setBackground(new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(view.getContext(), R.attr.base_theme_window_bg_color))
                    .cornerRadius(UtilsKt.getDp(8))
                    .build());

            //非直播EE时，商品列表宽度固定为400dp
            if (!routerViewModel.isLiveEE()) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) shopContainer.getLayoutParams();
                layoutParams.width = UtilsKt.getDp(400);
                // The cast needs the fragment's context to be an Activity.
                layoutParams.height = DisplayUtils.getScreenHeightPixels(getContext()) - DisplayUtils.getStatusBarHeight((Activity) getContext());
                layoutParams.matchConstraintPercentHeight = 1f;
                layoutParams.topToTop = 0;
                layoutParams.startToStart = 0;
                layoutParams.endToEnd = 0;
                shopContainer.setLayoutParams(layoutParams);

                ConstraintLayout.LayoutParams flParams = (ConstraintLayout.LayoutParams) flContainer.getLayoutParams();
                flParams.width = UtilsKt.getDp(400);
                flParams.height = DisplayUtils.getScreenHeightPixels(getContext()) - DisplayUtils.getStatusBarHeight((Activity) getContext());
                flParams.matchConstraintPercentHeight = 1f;
                flParams.topToTop = 0;
                flParams.startToStart = 0;
                flParams.endToEnd = 0;
                flContainer.setLayoutParams(flParams);
            }

            View ivClose = view.findViewById(R.id.iv_close);
            // Non-admin users lose the search text and get a close icon; the search icon is then
            // anchored just to the left of that icon, vertically centered on it with an 8 dp gap.
            if (!BaseUtilsKt.isAdmin(routerViewModel.liveRoom)) {
                tvSearch.setVisibility(View.GONE);
                ivClose.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams ivLayoutParams = (ConstraintLayout.LayoutParams) ivSearch.getLayoutParams();
                ivLayoutParams.topMargin = 0;
                ivLayoutParams.bottomMargin = 0;
                ivLayoutParams.endToStart = R.id.iv_close;
                ivLayoutParams.topToTop = R.id.iv_close;
                ivLayoutParams.bottomToBottom = R.id.iv_close;
                ivLayoutParams.setMarginEnd(UtilsKt.getDp(8));
            }
            ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Soft input mode is set to adjust nothing, so a keyboard opened from search does not
        // resize or push the dialog window.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //软键盘弹出时不调整窗口
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return dialog;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void subscribe() {
        // A new CompositeDisposable is made on each view creation and disposed in onDestroyView.
        // Every stream switches to the main thread because it updates views or the adapter.
        disposables = new CompositeDisposable();
        //刷新商品列表
        disposables.add(RxUtils.clicks(btEmptyRefresh).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            liveRoom.getLiveShowVM().refreshProductList();
        }));

        disposables.add(liveRoom.getLiveShowVM()
                .getObservableOfSellProducts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(products -> {
                    // Staff ignore the emitted list and rebuild the list for the selected tab from
                    // the view model, then refresh both tab counts; students show the emitted list
                    // with the explained product pinned.
                    if (liveRoom.isTeacherOrAssistant()) {
                        List<LPLiveProductModel> subList;
                        if (tabLayout.getSelectedTabPosition() == 0) {
                            subList = generateTopExplainModelList(liveRoom.getLiveShowVM().getProductsOnSale());
                        } else {
                            subList = liveRoom.getLiveShowVM().getProductsNotSale();
                        }
                        updateProductList(subList);
                        setTvTeaCount();
                    } else {
                        updateProductList(generateTopExplainModelList(products));
                    }
                }));

        // Staff recount from the on-sale and not-on-sale lists; students show the emitted count.
        disposables.add(liveRoom.getLiveShowVM()
                .getObservableOfProductCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(productCount -> {
                    if (liveRoom.isTeacherOrAssistant()) {
                        setTvTeaCount();
                    } else {
                        setTvStuCount(productCount);
                    }
                }));

        // Staff only update the switch, whose listener then does not write back because the values
        // match; students have the dialog closed when the shop is hidden.
        disposables.add(liveRoom.getLiveShowVM()
                .getObservableOfProductVisible()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(visible -> {
                    if (liveRoom.isTeacherOrAssistant()) {
                        swShowShop.setChecked(visible);
                    } else {
                        if (!visible) {
                            dismissAllowingStateLoss();
                        }
                    }
                }));

        disposables.add(liveRoom.getLiveShowVM()
                .getObservableOfProductExplain()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(productModel -> {
                    // Rebuilds the on-sale list so that the newly explained product moves to the
                    // top; staff on the second tab keep their not-on-sale list.
                    if (tabLayout.getSelectedTabPosition() == 0 || !liveRoom.isTeacherOrAssistant()) {
                        updateProductList(generateTopExplainModelList(liveRoom.getLiveShowVM().getProductsOnSale()));
                    }
                }));

        disposables.add(liveRoom.getLiveShowVM()
                .getObservableOfProductPriceVisible()
                .filter(aBoolean -> routerViewModel.liveRoom.getCurrentUser().getType() == LPConstants.LPUserType.Student)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    productAdapter.notifyDataSetChanged();
                }));

        disposables.add(liveRoom.getLiveShowVM()
                .getObservableOfSellProductCountChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpLiveProductModel -> {
                    // Sold-count, inventory and flash-sale updates change single products inside
                    // the adapter and do not rebuild the list.
                    productAdapter.updateSoldCountChange(lpLiveProductModel, true);
                }));

        // 处理商品库存变化的消息
        disposables.add(liveRoom.getLiveShowVM()
                .getObservableOfSellProductInventoryChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveProductInventoryModel -> {
                    productAdapter.updateSoldInventoryChange(liveProductInventoryModel, true);
                }));

        // 处理商品限时折扣变化的消息
        disposables.add(liveRoom.getLiveShowVM()
                .getObservableOfFlashSaleCountChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flashSaleInfo -> {
                    productAdapter.updateFlashSaleCountChange(flashSaleInfo);
                }));
    }

    /**
     * Needs a non-null list, because size() is called on it. Toggles the empty state against the
     * list, then after layout requests the next page if the list cannot scroll down; for example,
     * three items that fit on screen, or an empty list, fetch another page at once. This request
     * is not limited by the one-second gate.
     */
    private void updateProductList(List<LPLiveProductModel> productModels) {
        productAdapter.setData(productModels);

        boolean isEmpty = productModels.size() == 0;

        ivEmptyIcon.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        tvEmptyDesc.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        btEmptyRefresh.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        recyclerView.post(() -> {
            if (!recyclerView.canScrollVertically(2)) {
                liveRoom.getLiveShowVM().requestNextPage();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle bundle) {
        hideTitleBar();
    }

    @Override
    protected void setWindowParams(WindowManager.LayoutParams windowParams) {
        // Returns early without a context, because the screen size lookups below need one.
        if (getContext() == null) return;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Live-show mode dims the background by 0.3; the other mode uses the send-message
        // animation and leaves the dim amount as it is.
        if (routerViewModel.isSupportLiveShow()) {
            if (routerViewModel.isLiveEE()) {
                //占80%的屏幕，居右下放置
                windowParams.height = (int) (0.8 * DisplayUtils.getScreenHeightPixels(getContext()));
                windowParams.gravity = Gravity.BOTTOM | Gravity.END;
            } else {
                //占满，居中展示
                windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                windowParams.gravity = Gravity.CENTER;
            }
            //背景半透明遮罩
            windowParams.dimAmount = 0.3f;
        } else {
            // Full height minus the status bar; like the container sizing above, this cast needs
            // an Activity context.
            windowParams.height = DisplayUtils.getScreenHeightPixels(getContext()) - DisplayUtils.getStatusBarHeight((Activity) getContext());
            windowParams.gravity = Gravity.BOTTOM | Gravity.END;
            windowParams.windowAnimations = R.style.BJYBaseSendMsgDialogAnim;
        }
    }

    /**
     * Must be called before the view is created: onViewCreated and the listeners use liveRoom with
     * no null check.
     */
    public void setLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    /**
     * Works only when the tab layout has at least two tabs; otherwise the labels are left as they
     * are. Both counts are read from the current view model lists, not from the adapter.
     */
    private void setTvTeaCount() {
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        TabLayout.Tab lastTab = tabLayout.getTabAt(1);
        if (firstTab != null && lastTab != null) {
            firstTab.setText(getString(R.string.bjy_base_show_on_sale, liveRoom.getLiveShowVM().getProductsOnSale().size()));
            lastTab.setText(getString(R.string.bjy_base_show_no_shelf, liveRoom.getLiveShowVM().getProductsNotSale().size()));
        }
    }

    /**
     * The null check covers calls from the count observable; a partner-configured product name,
     * when set, replaces the default product word in the label.
     */
    private void setTvStuCount(int count) {
        if (tvStuCount != null) {
            if (TextUtils.isEmpty(liveRoom.getPartnerConfig().productCustomRename)) {
                tvStuCount.setText("共" + count + "件商品");
            } else {
                tvStuCount.setText("共" + count + "件" + liveRoom.getPartnerConfig().productCustomRename);
            }
        }
    }

    /**
     * If the explained product has no id, the input list is returned unchanged. Otherwise a new
     * list starts with the explained product, marked on shelf on the view model's own object,
     * followed by the input minus any entry with the same id: input A, B, C with B explained gives
     * B, A, C. The explained product is added even when the input does not contain it.
     */
    private List<LPLiveProductModel> generateTopExplainModelList(List<LPLiveProductModel> data) {
        if (TextUtils.isEmpty(liveRoom.getLiveShowVM().getExplainProduct().getId())) {
            return data;
        }
        LPLiveProductModel productModelTop = liveRoom.getLiveShowVM().getExplainProduct();
        productModelTop.setOnShelf(true);

        ArrayList<LPLiveProductModel> list = new ArrayList<>();
        list.add(productModelTop);
        for (LPLiveProductModel productModel : data) {
            if (!Objects.equals(productModel.getId(), productModelTop.getId())) {
                list.add(productModel);
            }
        }
        return list;
    }

    /**
     * Besides removing the tab listener and disposing the subscriptions, it tells other observers
     * through the router view model that the shop is closed; setValue needs the main thread, which
     * is where this runs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tabLayout.removeOnTabSelectedListener(listener);
        routerViewModel.getActionCloseShopFragment().setValue(true);
        RxUtils.dispose(disposables);
    }

    /**
     * Reuses the single embedded web view: it loads the URL and covers the list until its opt
     * listener hides it again.
     */
    private void openProductDetail(String detailUrl) {
        mWebView.resetUrl(detailUrl);
        mWebView.setVisibility(View.VISIBLE);
    }
}
