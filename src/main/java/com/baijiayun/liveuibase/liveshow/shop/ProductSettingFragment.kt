/*
 * Shows a switch on a Pad panel that controls whether product prices are visible, kept in step
 * with the live show view model in both directions. On init it builds the binding, paints the
 * panel background, seeds the switch from the view model's flag and writes user toggles back to
 * that flag. A subscription to the flag's change stream pushes outside changes into the switch on
 * the main thread. onDestroyView disposes that subscription before it drops the binding.
 */
package com.baijiayun.liveuibase.liveshow.shop

import android.view.View
import androidx.fragment.app.Fragment
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.databinding.BjyBaseFragmentProductSettingBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * 直播商城版本 商品设置界面（Pad）
 *
 * - 是否显示商品价格
 *
 * @FileName ProductSettingFragment
 */
class ProductSettingFragment : BasePadFragment() {

    private var _binding: BjyBaseFragmentProductSettingBinding? = null
    /**
     * Throws if read before init binds the view or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Created fresh in each init and disposed in onDestroyView, so each view instance owns its own
     * subscriptions.
     */
    private var disposes: CompositeDisposable? = null

    private var closeListener: ((Fragment) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.bjy_base_fragment_product_setting

    override fun init(view: View) {
        super.init(view)
        disposes = CompositeDisposable()
        _binding = BjyBaseFragmentProductSettingBinding.bind(view)
        // Only the two top corners are rounded by 8dp; the bottom corners stay square.
        binding.root.background = DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(view.context, R.attr.base_theme_window_bg_color))
                .cornerRadii(getDp(8), getDp(8), 0, 0)
                .build()
        // Seeded before the listener is attached, so this first assignment never writes back to
        // the view model.
        binding.swPrice.isChecked = routerViewModel.liveRoom.liveShowVM.isProductPriceVisible
        binding.swPrice.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != routerViewModel.liveRoom.liveShowVM.isProductPriceVisible) {
                routerViewModel.liveRoom.liveShowVM.isProductPriceVisible = isChecked
            }
        }
        // Does nothing while no listener is set; passes this fragment so the caller knows which
        // panel to close.
        binding.ivClose.setOnClickListener { closeListener?.invoke(this) }
        // The switch is a view, so updates are moved to the main thread.
        disposes?.addAll(routerViewModel.liveRoom.liveShowVM.observableOfProductPriceVisible.observeOn(AndroidSchedulers.mainThread()).subscribe {
            binding.swPrice.isChecked = it
        })
    }

    fun setCloseListener(closeListener: ((Fragment) -> Unit)?) {
        this.closeListener = closeListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are disposed before the binding is cleared, so no late emission reaches a
        // null binding.
        RxUtils.dispose(disposes)
        _binding = null
    }

}
