// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models.launch;

public class LPEnterRoomNative {
    /** The room's switches as set by its owner. */
    public static class LPPartnerConfig {
        public boolean enableBeauty;
        public boolean enableOpenWebPageWithIframe;
        public boolean enableStudentOperateWebpage;
        public boolean enableAutoCloseOldPresenterMedia;
        public boolean enableLiveSellInteractionLike;
        public boolean enableLiveSellrecommendProductPopup;
        public boolean enableProductLinkClickDataReport;
        public boolean enableShowNewTipsClassEnd;
        public boolean enableShowOthersAward;
        public boolean enableShowPPTWithAssistCameraOn;
        public boolean enableSpeakUseDiscussTemplate;
        public boolean enableSwitchMirrorMode;
        public boolean enableUseAnswer;
        public boolean enableUseRaceAnswer;
        public boolean enableUseSnippet;
        public boolean enableUseTimer;
        public boolean enableUseWebpage;
        public boolean enableVideoPreviewBeforeClass;
        public boolean hideFunctionXunlong;
        public boolean isEnableChatTranslation;
        public boolean isH5TemplateInPPTMajor;
        public boolean distinguishChatIdentity;
        public boolean support720p;
        public boolean useSecretMsgSendForbid;
        public int PPTAnimationDisable;
        public int enableRedPacket;
        public int enableUseHomeWork;
        public int isVideoMain;
        public int liveChatShowGroupName;
        public int liveDisableGrantStudentBrush;
        /** MB */
        public int documentMaxSize;
        public String customerDefaultExceptionMessage;
        public String messageTabTitle;
        public String productCustomRename;
        public String productSpeakBtnText;
        public String toolboxOpenUrlTemplateWebpage;
        /** {width, height} and {x, y} of the custom web page, as fractions of the screen. */
        public float[] liveCustomWebpageSize = new float[2];
        public float[] liveCustomWebpageSizePortrait = new float[2];
        public float[] liveCustomWebpagePosition = new float[2];
        public float[] liveCustomWebpagePositionPortrait = new float[2];
    }
}
