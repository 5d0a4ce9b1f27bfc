/*
 * Hosts a ShopFragment as a child. It passes along the product list from its own arguments and the
 * live room from routerViewModel, then shows the child under its own child fragment manager.
 */
package com.baijiayun.liveuibase.liveshow.shop;

import android.os.Bundle;
import android.view.View;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BasePadFragment;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class ShopContainerFragment extends BasePadFragment {
    public static final String PRODUCT_LIST = "product_list";
    private ShopFragment shopFragment;

    @Override
    public int getLayoutId() {
        return R.layout.bjy_base_shop_container_layout;
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reuses the same ShopFragment if the view is created again, instead of building a new
        // one.
        if (shopFragment == null) {
            shopFragment = new ShopFragment();
        }
        if (getArguments() != null) {
            Serializable serializable = getArguments().getSerializable(PRODUCT_LIST);
            Bundle bundle = new Bundle();
            bundle.putSerializable(PRODUCT_LIST, serializable);
            shopFragment.setArguments(bundle);
            // Removes the product list from this fragment's arguments once it has been copied into
            // the child's new bundle.
            getArguments().remove(PRODUCT_LIST);
        }
        shopFragment.setLiveRoom(routerViewModel.liveRoom);
        shopFragment.show(getChildFragmentManager(), ShopFragment.class.getSimpleName());
    }
}
