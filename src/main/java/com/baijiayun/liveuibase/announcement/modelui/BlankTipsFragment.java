/*
 * Fragment showing only the fixed blank-tips announcement layout; it has no logic of its own.
 */
package com.baijiayun.liveuibase.announcement.modelui;

import com.baijiayun.livebase.base.BaseFragment;
import com.baijiayun.liveuibase.R;

public class BlankTipsFragment extends BaseFragment{
    @Override
    public int getLayoutId() {
        return R.layout.bjy_fragment_announcement_blank_tips;
    }
}
