/*
 * Lets the host app receive room information, handle share clicks and supply the list of platforms
 * offered for sharing.
 */
package com.baijiayun.liveuibase.listeners.share;

import android.content.Context;

import com.baijiayun.livebase.context.LPConstants;

import java.util.ArrayList;

public interface LPShareListener {

    void roomInfoCallback(long userId, int videoId);

    void onShareClicked(Context context, LPConstants.LPShareType shareType);

    /**
     * 分享可用平台
     */
    ArrayList<? extends LPShareModel> getSharePlatforms();
}
