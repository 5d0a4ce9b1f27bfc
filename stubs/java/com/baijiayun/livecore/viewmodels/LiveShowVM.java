// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.viewmodels;

import android.text.TextUtils;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPCouponInfoModel;
import com.baijiayun.livecore.models.LPLiveProductInventoryModel;
import com.baijiayun.livecore.models.LPLiveProductModel;
import com.baijiayun.livecore.models.LPProductLinkClickEventModel;
import com.baijiayun.livecore.models.roomresponse.LPResSellProductModel;
import com.baijiayun.livecore.models.roomresponse.LPWatchRewardModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Live selling: products on and off shelf, the explained product, likes, coupons and watch rewards. */
public class LiveShowVM {
    private final LiveRoom room;
    private final List<LPLiveProductModel> products = new ArrayList<>();
    private LPLiveProductModel explain = new LPLiveProductModel();
    private boolean productVisible = true, priceVisible = true;
    private int likeCount;
    private final List<LPCouponInfoModel> coupons = new ArrayList<>();
    private final List<LPMyCouponModel> myCoupons = new ArrayList<>();
    private final List<LPWatchRewardModel> myWatchRewards = new ArrayList<>(), watchRewardTasks = new ArrayList<>();
    private final List<LPProductLinkClickEventModel> linkClicks = new ArrayList<>();
    private final PublishSubject<List<LPLiveProductModel>> sellProducts = PublishSubject.create();
    private final PublishSubject<Integer> productCount = PublishSubject.create();
    private final PublishSubject<Boolean> productVisibleSubject = PublishSubject.create();
    private final PublishSubject<Boolean> priceVisibleSubject = PublishSubject.create();
    private final PublishSubject<LPLiveProductModel> productExplain = PublishSubject.create();
    private final PublishSubject<LPLiveProductModel> soldCountChange = PublishSubject.create();
    private final PublishSubject<LPLiveProductInventoryModel> inventoryChange = PublishSubject.create();
    private final PublishSubject<LPLiveProductModel.FlashSaleInfo> flashSaleChange = PublishSubject.create();
    private final PublishSubject<Integer> likeCountChange = PublishSubject.create();
    private final PublishSubject<LPCouponChangeModel> couponChange = PublishSubject.create();
    private final PublishSubject<Integer> couponListUpdate = PublishSubject.create();

    public LiveShowVM(LiveRoom room) { this.room = room; }

    private boolean admin() { return room.isTeacherOrAssistant() || room.isGroupTeacherOrAssistant(); }
    private List<LPLiveProductModel> shelf(boolean on) {
        List<LPLiveProductModel> list = new ArrayList<>();
        for (LPLiveProductModel p : products) if (p.isOnShelf == on) list.add(p);
        return list;
    }
    private LPLiveProductModel product(String id) { for (LPLiveProductModel p : products) if (TextUtils.equals(p.getId(), id)) return p; return null; }
    private void productsChanged() { sellProducts.onNext(getSellProductsAll()); productCount.onNext(getProductCount()); }

    public List<LPLiveProductModel> getProductsOnSale() { return shelf(true); }
    public List<LPLiveProductModel> getProductsNotSale() { return shelf(false); }
    /** Teachers see every product, students only those on shelf. */
    public List<LPLiveProductModel> getSellProductsAll() { return admin() ? new ArrayList<>(products) : shelf(true); }
    /** An empty model (no id) while nothing is explained. */
    public LPLiveProductModel getExplainProduct() { return explain; }
    public int getProductCount() { return shelf(true).size(); }
    public int getLiveLikeCount() { return likeCount; }
    public boolean isProductVisible() { return productVisible; }
    public void setProductVisible(boolean visible) { productVisible = visible; productVisibleSubject.onNext(visible); }
    public boolean isProductPriceVisible() { return priceVisible; }
    public void setProductPriceVisible(boolean visible) { priceVisible = visible; priceVisibleSubject.onNext(visible); }
    public List<LPCouponInfoModel> getCouponAll() { return coupons; }
    public List<LPMyCouponModel> getMyCouponList() { return myCoupons; }
    public List<LPProductLinkClickEventModel> getProductLinkClicks() { return linkClicks; }

    public void refreshProductList() { productsChanged(); }
    /** Every product is already in memory, so there is no further page. */
    public void requestNextPage() { }
    public void requestChangeSaleState(String productId, boolean onSale) {
        LPLiveProductModel p = product(productId);
        if (p == null) return;
        p.setOnShelf(onSale);
        if (!onSale && TextUtils.equals(explain.getId(), productId)) requestExplainProduct("");
        productsChanged();
    }
    /** "" stops explaining. */
    public void requestExplainProduct(String productId) {
        LPLiveProductModel p = product(productId);
        explain = p == null ? new LPLiveProductModel() : p;
        productExplain.onNext(explain);
    }
    public void requestLiveLikeCount() { likeCountChange.onNext(likeCount); }
    public void requestSendLiveLike(int count) { onLiveLike(count); }
    public void uploadProductLinkClickEvent(LPProductLinkClickEventModel model) { linkClicks.add(model); }

    /** The on-shelf products in the given order; the rest keep theirs behind them. */
    public Observable<Boolean> requestSortOnSellProducts(List<LPLiveProductModel> sorted) {
        return Observable.fromCallable(() -> {
            if (!admin()) throw new IllegalStateException("没有排序权限");
            List<LPLiveProductModel> rest = new ArrayList<>(products);
            rest.removeAll(sorted);
            products.clear(); products.addAll(sorted); products.addAll(rest);
            productsChanged();
            return true;
        });
    }
    /** Products whose name holds the query, among those the user sees. */
    public Observable<LPResSellProductModel> getObservableOfSearchResults(String query) {
        return Observable.fromCallable(() -> {
            List<LPLiveProductModel> found = new ArrayList<>();
            for (LPLiveProductModel p : getSellProductsAll()) if (p.name != null && p.name.contains(query)) found.add(p);
            return sellProducts(found);
        });
    }
    /** Gains a coupon once while any are left. */
    public Observable<LPGainCouponResultModel> gainCoupon(String couponBatchNo) {
        return Observable.fromCallable(() -> {
            LPGainCouponResultModel r = new LPGainCouponResultModel();
            LPCouponInfoModel c = coupon(couponBatchNo);
            for (LPMyCouponModel m : myCoupons) if (TextUtils.equals(m.couponInfo.couponBatchNo, couponBatchNo)) r.errorType = LPGainCouponResultModel.ERROR_REPEATED;
            if (r.errorType == 0 && (c == null || c.unusedTotal <= 0)) r.errorType = LPGainCouponResultModel.ERROR_LIMIT;
            if (r.errorType == 0) {
                c.unusedTotal--;
                LPMyCouponModel m = new LPMyCouponModel();
                m.couponInfo = c;
                myCoupons.add(m);
                r.hasPrize = 1;
            }
            return r;
        });
    }
    /** The products a coupon can be used on: those on shelf. */
    public Observable<LPResSellProductModel> getObservableOfUseCoupon(String couponBatchNo) { return Observable.fromCallable(() -> sellProducts(shelf(true))); }
    private LPCouponInfoModel coupon(String batchNo) { for (LPCouponInfoModel c : coupons) if (TextUtils.equals(c.couponBatchNo, batchNo)) return c; return null; }
    private static LPResSellProductModel sellProducts(List<LPLiveProductModel> list) { LPResSellProductModel m = new LPResSellProductModel(); m.productModels = list; return m; }

    public Observable<List<LPLiveProductModel>> getObservableOfSellProducts() { return sellProducts; }
    public Observable<Integer> getObservableOfProductCount() { return productCount; }
    public Observable<Boolean> getObservableOfProductVisible() { return productVisibleSubject; }
    public Observable<Boolean> getObservableOfProductPriceVisible() { return priceVisibleSubject; }
    public Observable<LPLiveProductModel> getObservableOfProductExplain() { return productExplain; }
    public Observable<LPLiveProductModel> getObservableOfSellProductCountChange() { return soldCountChange; }
    public Observable<LPLiveProductInventoryModel> getObservableOfSellProductInventoryChange() { return inventoryChange; }
    public Observable<LPLiveProductModel.FlashSaleInfo> getObservableOfFlashSaleCountChange() { return flashSaleChange; }
    public Observable<Integer> getObservableOfLiveLikeCountChange() { return likeCountChange; }
    public Observable<LPCouponChangeModel> getObservableOfCouponChange() { return couponChange; }
    public Observable<Integer> getObservableOfCouponListUpdate() { return couponListUpdate; }
    /** Each subscription fetches the room's coupons (then read getCouponAll()). */
    public Observable<List<LPCouponInfoModel>> getObservableOfCouponAll() { return Observable.fromCallable(() -> new ArrayList<>(coupons)); }
    public Observable<List<LPMyCouponModel>> getObservableOfMyCouponList() { return Observable.fromCallable(() -> new ArrayList<>(myCoupons)); }
    public Observable<List<LPWatchRewardModel>> getObservableOfMyWatchRewardList() { return Observable.fromCallable(() -> new ArrayList<>(myWatchRewards)); }
    public Observable<List<LPWatchRewardModel>> getObservableOfWatchRewardTaskList() { return Observable.fromCallable(() -> new ArrayList<>(watchRewardTasks)); }

    // events caused by others (RoomFeed)
    public void onProducts(List<LPLiveProductModel> list) { products.clear(); products.addAll(list); productsChanged(); }
    public void onSoldCountChange(LPLiveProductModel product) { soldCountChange.onNext(product); }
    public void onInventoryChange(LPLiveProductInventoryModel model) { inventoryChange.onNext(model); }
    public void onFlashSaleChange(LPLiveProductModel.FlashSaleInfo info) { flashSaleChange.onNext(info); }
    public void onLiveLike(int count) { likeCount += count; likeCountChange.onNext(likeCount); }
    public void onCoupons(List<LPCouponInfoModel> list) { coupons.clear(); coupons.addAll(list); couponListUpdate.onNext(coupons.size()); }
    public void onCouponsShown(String... batchNos) { LPCouponChangeModel m = new LPCouponChangeModel(); m.showIds = batchNos; couponChange.onNext(m); }
    public void onWatchRewards(List<LPWatchRewardModel> mine, List<LPWatchRewardModel> tasks) { myWatchRewards.clear(); myWatchRewards.addAll(mine); watchRewardTasks.clear(); watchRewardTasks.addAll(tasks); }
}
