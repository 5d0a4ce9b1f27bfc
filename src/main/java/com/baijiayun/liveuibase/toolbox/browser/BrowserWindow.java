/*
 * Shows a web page in a titled window and lets users with teacher or assistant rights publish a
 * URL to the room or take it back. Page state goes through the toolbox view model: the publish
 * button and the operate checkbox call requestOpenWebPage, and the web-page-info stream reports
 * back to open or close the page here. In iframe mode the web view holds a template page, and URLs
 * and room broadcasts are sent into it through bridge.receive. Until the template reports
 * template_load_success through send, they are held in url and caches.
 */
package com.baijiayun.liveuibase.toolbox.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.bjyutils.keyboard.KeyboardUtils;
import com.baijiayun.bjyutils.log.LPLogger;
import com.baijiayun.bjyutils.reactivex.RxUtils;
import com.baijiayun.bjyutils.widgets.SimpleTextWatcher;
import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livebase.widgets.view.webview.BJWebViewImpl;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.models.animppt.LPAnimPPTBaseModel;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseTitleWindow2;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 浏览器
 */

public class BrowserWindow extends BaseTitleWindow2 {
    private final String TAG = BrowserWindow.class.getCanonicalName();
    /**
     * Key for room broadcasts that carry the template's page state, used both for sending and for
     * filtering what is received.
     */
    private static final String BJY_EXPLORER_PAGE_INFO = "bjy_explorer_page_info";
    private static final String WEB_PAGE_INFO = "web_page_info";//打开网页
    private static final String TEMPLATE_LOAD_SUCCESS = "template_load_success";//模板加载成功
    private static final String BROADCAST_SEND = "broadcast_send";//模板发送广播
    private static final String BROADCAST_CACHE_REQ = "broadcast_cache_req";//请求上一次缓存的广播
    private ImageView ivRefresh;
    private LinearLayout flSearch;
    private BJWebViewImpl webView;
    private Button btnPublish;
    private TextView tvTips;
    private EditText etUrl;
    private CheckBox allowOperateCb;
    /**
     * True while this user's page counts as published; set in the publish handler and cleared when
     * the stream reports a closed status.
     */
    private boolean isPublished;
    /**
     * Set together with isPublished in the publish handler: true on publish, false on take-back.
     */
    public boolean isAdd;
    private CompositeDisposable disposables;

    /**
     * Stays false until the template page sends template_load_success; while false, receive caches
     * messages and openUrl only stores its URL.
     */
    private boolean templateLoadSuccess;
    /**
     * A URL that openUrl is holding until the template loads; an empty string means none is
     * pending.
     */
    private String url = "";
    /**
     * Keyed by message key, so only the newest message per key survives until the template loads;
     * for example, two web_page_info messages leave just the second.
     */
    private final Map<String, LPKVModel> caches = new ConcurrentHashMap<>();
    private boolean enableOpenWebPageWithIframe;//是否使用 iframe 的形式打开网页


    /**
     * initView must run first because initListener and subscribe use the views it looks up and the
     * iframe flag it computes.
     */
    public BrowserWindow(Context context) {
        super(context);
        initView(context);
        initListener(context);
        subscribe(context);
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    private void initView(Context context) {

        LPLogger.d("浏览器");

        templateLoadSuccess = false;
        // Iframe mode needs both the flag and a non-empty template URL; with the flag on but no
        // template, URLs are loaded straight into the view.
        enableOpenWebPageWithIframe = routerListener.getLiveRoom().getPartnerConfig().enableOpenWebPageWithIframe && !TextUtils.isEmpty(routerListener.getLiveRoom().getPartnerConfig().toolboxOpenUrlTemplateWebpage);
        ivRefresh = $.id(R.id.window_publish_browser_iv_refresh).view();
        flSearch = $.id(R.id.window_publish_browser_layout_search).view();
        webView = $.id(R.id.window_publish_browser_web_view).view();
        btnPublish = $.id(R.id.window_publish_browser_btn_publish).view();
        tvTips = $.id(R.id.window_publish_browser_tv_tips).view();
        etUrl = $.id(R.id.window_publish_browser_et_url).view();
        allowOperateCb = $.id(R.id.window_publish_browser_cb).view();

        $.id(R.id.window_publish_browser_clear).clicked(v -> etUrl.setText(""));

        webView.clearCache(true);
        webView.clearHistory();

        // Exposes this object to page scripts as "bridge", so the template can call send(json).
        webView.enableJavaScript(this, "bridge");
        // 0：允许混合内容
        webView.getSettings().setMixedContentMode(0);
        String userAgentString = webView.getSettings().getUserAgentString();
        // A user agent without "Mobile" gets "Safari" rewritten to "Mobile Safari" so sites pick
        // their mobile layout; a user agent with no "Safari" is left unchanged.
        if (!userAgentString.contains("Mobile")) {
            String replace = userAgentString.replace("Safari", "Mobile Safari");
            webView.getSettings().setUserAgentString(replace);
        }

        // In iframe mode only the template is loaded here; real URLs later reach it as
        // web_page_info messages.
        if (enableOpenWebPageWithIframe) {
            webView.loadUrl(routerListener.getLiveRoom().getPartnerConfig().toolboxOpenUrlTemplateWebpage);
        }

        allowOperateCb.setVisibility(routerListener.getLiveRoom().getPartnerConfig().enableStudentOperateWebpage ? View.VISIBLE : View.GONE);

        // Returning true from canTouch consumes the touch, so the page ignores input from a
        // blocked student.
        webView.setOnTouchListener((v, event) -> canTouch());

        webView.setWebViewClient(new BJWebViewImpl.BJWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    // Any scheme not starting with "http" (which also covers https) goes to the
                    // system as a browsable ACTION_VIEW intent, with component and selector
                    // cleared so it resolves by its data alone. Web links load in this same view,
                    // and returning true keeps the view from navigating on its own.
                    if (!request.getUrl().toString().startsWith("http")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        context.startActivity(intent);
                    } else {
                        webView.loadUrl(request.getUrl().toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "shouldOverrideUrlLoading: " + e.getLocalizedMessage());
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // In iframe mode the finished URL is the template's, so the address bar keeps
                    // the real URL that openUrl put there.
                    if (!enableOpenWebPageWithIframe) {
                        etUrl.setText(url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "onPageFinished : " + e.getLocalizedMessage());
                }
            }
        });

        // Null when no page has been published in this room yet.
        LPWebPageInfoModel webPageInfo = routerListener.getLiveRoom().getToolBoxVM().getWebPageInfo();
        if (hasTeacherOrAssistantAuth()) {
            flSearch.setVisibility(View.VISIBLE);
            if (webPageInfo != null) {
                btnPublish.setText(webPageInfo.isOpenStatus() ? context.getString(R.string.bjy_base_browser_take_back) : context.getString(R.string.bjy_base_browser_publish));
                // A page that is already open on entry is reopened, the button switches to
                // take-back, and the search bar and tips are hidden.
                if (webPageInfo.isOpenStatus()) {
                    isPublished = true;
                    openUrl(webPageInfo.url);
                    btnPublish.setEnabled(true);
                    flSearch.setVisibility(View.GONE);
                    tvTips.setVisibility(View.GONE);
                }
            }
        } else {
            // Other users get no footer, sync, full-screen or close controls; they only follow the
            // published page.
            rlFooterContainer.setVisibility(View.GONE);
            showSync(false);
            showFull(false);
            showClose(false);
            if (webPageInfo != null && webPageInfo.isOpenStatus()) {
                openUrl(webPageInfo.url);
            }
        }

        title(context.getString(R.string.bjy_base_browser_title));
        // The "not open" tip shows when iframe mode is off or when an unpublished admin is
        // viewing; otherwise the loading text shows. For example, a student in iframe mode gets
        // false for both terms, so they see loading text.
        $.id(R.id.window_publish_browser_tips).text((!isPublished && hasTeacherOrAssistantAuth()) || !enableOpenWebPageWithIframe ? R.string.bjy_base_browser_not_open_tips : R.string.string_gc_user_loading);
    }


    // 返回 true 时拦截触摸，学生在未允许操作时不能操作网页
    private boolean canTouch() {
        LPWebPageInfoModel webPageInfo = routerListener.getLiveRoom().getToolBoxVM().getWebPageInfo();
        if (webPageInfo == null) {
            return false;
        }
        // Blocks only students, and only while allowOperate is not 1; with no page info every
        // touch passes.
        return webPageInfo.allowOperate != 1 && routerListener.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void subscribe(Context context) {
        disposables = new CompositeDisposable();

        // Clicks are throttled to one per 500 ms. actionType 1 marks a permission-only change,
        // kept apart from the actionType 0 open and close below. Nothing is sent if no page info
        // exists.
        disposables.add(RxUtils.clicks(allowOperateCb)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    LPWebPageInfoModel webPageInfo = routerListener.getLiveRoom().getToolBoxVM().getWebPageInfo();
                    if (webPageInfo == null) {
                        return;
                    }
                    webPageInfo.allowOperate = allowOperateCb.isChecked() ? 1 : 0;
                    webPageInfo.actionType = 1;
                    routerListener.getLiveRoom().getToolBoxVM().requestOpenWebPage(webPageInfo);
                }));

        disposables.add(routerListener.getLiveRoom().getToolBoxVM().getObservableOfWebPageInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(webPageInfoModel -> {
                    // actionType 0 is an open or close, and only admins react to it here; any
                    // other action type updates the checkbox and reinstalls the touch guard for
                    // everyone.
                    if (webPageInfoModel.actionType == 0) {
                        if (hasTeacherOrAssistantAuth()) {
                            btnPublish.setText(webPageInfoModel.isOpenStatus() ? context.getString(R.string.bjy_base_browser_take_back) : context.getString(R.string.bjy_base_browser_publish));
                            btnPublish.setEnabled(true);
                            if (webPageInfoModel.isOpenStatus()) {
                                openUrl(webPageInfoModel.url);
                                flSearch.setVisibility(View.GONE);
                                tvTips.setVisibility(View.GONE);
                            } else {
                                // A closed status stops loading, clears isPublished and brings
                                // back the search bar and tips before calling closeWebPage.
                                webView.stopLoading();
                                isPublished = false;
                                flSearch.setVisibility(View.VISIBLE);
                                tvTips.setVisibility(View.VISIBLE);

                                closeWebPage();
                            }
                        }
                    } else {
                        allowOperateCb.setChecked(webPageInfoModel.allowOperate == 1);
                        webView.setOnTouchListener((v, event) -> canTouch());
                    }
                }));

        // Only iframe mode listens to broadcasts; live broadcasts are merged with the cache replay
        // that broadcast_cache_req asks for.
        if (enableOpenWebPageWithIframe) {
            disposables.add(routerListener.getLiveRoom().getObservableOfBroadcast()
                    .mergeWith(routerListener.getLiveRoom().getObservableOfBroadcastCache())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(lpkvModel -> {
                        if (BJY_EXPLORER_PAGE_INFO.equals(lpkvModel.key)) {
                            // The value may arrive as a JSON string, so it is parsed into an
                            // object first. Only objects that have currentPage are forwarded into
                            // the template.
                            if (lpkvModel.value instanceof JsonPrimitive) {
                                JsonPrimitive jsonPrimitive = (JsonPrimitive) lpkvModel.value;
                                String json = jsonPrimitive.getAsString();
                                lpkvModel.value = LPJsonUtils.parseString(json, Object.class);
                            }
                            if(lpkvModel.value != null) {
                                JsonObject jsonObject = LPJsonUtils.toJsonObject(lpkvModel.value);
                                if (jsonObject.has("currentPage")) {
                                    receive(lpkvModel);
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * Runs after the stream reports the page closed; it does nothing here and is protected so a
     * subclass can add behaviour.
     */
    protected void closeWebPage() {

    }

    /**
     * Overwrites the bjy_explorer_page_info broadcast with a bare Object, which has no
     * currentPage, so the broadcast listener in subscribe does not forward it.
     */
    public void clearBroadcastCache() {
        routerListener.getLiveRoom().sendBroadcast(BJY_EXPLORER_PAGE_INFO, new Object(), true);
    }

    private void initListener(Context context) {
        // Only admins report moves and resizes, and nothing is reported while maximized in full.
        if (hasTeacherOrAssistantAuth()) {
            setOnWindowRepositionListener(new OnWindowRepositionListener() {
                @Override
                public void onWindowMove(int x, int y) {
                    if (isMaxInFull || !hasTeacherOrAssistantAuth()) {
                        return;
                    }
                    BrowserChangeListener browserChangeListener = getBrowserChangeListener();
                    if (browserChangeListener != null) {
                        // For a move, the Tuple's width and height carry the position; a move to
                        // (120, 80) gives Tuple("move", id, 120, 80).
                        browserChangeListener.onRepositionWebpage(new Tuple(Tuple.PPT_WINDOW_MOVE, getId(), x, y));
                    }
                }

                @Override
                public void OnWindowScale(int newWidth, int newHeight) {
                    if (isMaxInFull || !hasTeacherOrAssistantAuth()) {
                        return;
                    }
                    BrowserChangeListener browserChangeListener = getBrowserChangeListener();
                    if (browserChangeListener != null) {
                        browserChangeListener.onRepositionWebpage(new Tuple(Tuple.PPT_WINDOW_SCALE, getId(), newWidth, newHeight));
                    }
                }
            });
        }
        // A published page is closed for the room; an unpublished one only closes the browser. For
        // other users the click does nothing.
        ivClose.setOnClickListener(v -> {
            BrowserChangeListener browserChangeListener = getBrowserChangeListener();
            if (hasTeacherOrAssistantAuth() && browserChangeListener != null) {
                if (isPublished) {
                    browserChangeListener.onCloseBrowser();
                } else {
                    browserChangeListener.onOpenBrowser(false);
                }
            }
        });

        ivRefresh.setOnClickListener(v -> {
            openUrl(etUrl.getText().toString().trim());
        });

        etUrl.addTextChangedListener(new SimpleTextWatcher());
        etUrl.setOnEditorActionListener((v, actionId, event) -> {
            // The IME Go action opens the typed URL, hides the keyboard and enables refresh and
            // publish; other actions fall through to default handling.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                openUrl(v.getText().toString().trim());
                KeyboardUtils.hideSoftInput(etUrl);
                ivRefresh.setEnabled(true);
                btnPublish.setEnabled(true);
                return true;
            } else {
                return false;
            }
        });

        btnPublish.setOnClickListener(v -> {
            // The current info object is reused so an existing id is kept, and a missing id falls
            // back to the user number, matching getId.
            LPWebPageInfoModel webPageInfoModel = routerListener.getLiveRoom().getToolBoxVM().getWebPageInfo();
            if (null == webPageInfoModel) {
                webPageInfoModel = new LPWebPageInfoModel();
            }
            webPageInfoModel.allowOperate = allowOperateCb.isChecked() ? 1 : 0;
            if (TextUtils.isEmpty(webPageInfoModel.id)) {
                webPageInfoModel.id = routerListener.getLiveRoom().getCurrentUser().getNumber();
            }
            if (isPublished) {
                webPageInfoModel.status = 0;
                isPublished = false;
                isAdd = false;
            } else {
                webPageInfoModel.status = 1;
                String webpageUrl = etUrl.getText().toString().trim();
                if (!webpageUrl.startsWith("http://") && !webpageUrl.startsWith("https://")) {
                    webpageUrl = "https://" + webpageUrl;
                }
                webPageInfoModel.url = webpageUrl;
                isPublished = true;
                isAdd = true;
            }
            // actionType 0 marks this as an open or close, which the stream handler in subscribe
            // acts on.
            webPageInfoModel.actionType = 0;
            routerListener.getLiveRoom().getToolBoxVM().requestOpenWebPage(webPageInfoModel);
            BrowserChangeListener browserChangeListener = getBrowserChangeListener();
            if (browserChangeListener != null) {
                browserChangeListener.onOpenWebpage(this);
            }
            LPLogger.d(TAG, "requestOpen : " + webPageInfoModel.url);
        });
    }


    private void openUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            url = "https://" + url;
        }
        if (enableOpenWebPageWithIframe) {
            // With the template not yet loaded, only the URL is remembered; template_load_success
            // replays it.
            if (!templateLoadSuccess) {
                this.url = url;
                return;
            }
            etUrl.setText(url);
            IUserModel currentUserInfo = routerListener.getLiveRoom().getCurrentUser();
            StringBuilder urlBuilder = new StringBuilder(url);
            // User number, encoded name, room id and user type are appended as query parameters.
            // The joiner is "&" when the URL already has "?" and "?" otherwise, so ".../p" becomes
            // ".../p?userNumber=..." and ".../p?a=1" becomes ".../p?a=1&userNumber=...". The whole
            // result is then encoded again.
            if (url.contains("?")) {
                urlBuilder.append("&");
            } else {
                urlBuilder.append("?");
            }
            urlBuilder.append("userNumber=").append(currentUserInfo.getNumber()).append("&userName=").append(CommonUtils.encodeUTF8(currentUserInfo.getName())).append("&classId=").append(routerListener.getLiveRoom().getRoomInfo().roomId).append("&userType=").append(currentUserInfo.getType().getType());
            url = CommonUtils.encodeUTF8(urlBuilder.toString());
            JsonObject valueObj = new JsonObject();
            valueObj.addProperty("url", url);
            LPKVModel lpkvModel = new LPKVModel();
            lpkvModel.key = WEB_PAGE_INFO;
            lpkvModel.value = valueObj;
            receive(lpkvModel);
        } else {
            webView.loadUrl(url);
        }

        // Makes sure the view is shown once a page has been requested.
        if (webView.getVisibility() == View.GONE) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    private void receive(LPKVModel lpkvModel) {
        // A null view means onDestroy has run, so the message is dropped.
        if (webView == null) return;
        if (!templateLoadSuccess) {
            // Before the template loads, messages wait in caches, keyed so a newer message
            // replaces an older one with the same key.
            caches.put(lpkvModel.key, lpkvModel);
        } else {
            // Posted to the view's thread and checked for null again, since onDestroy can clear
            // webView before the post runs. The message reaches the page as bridge.receive({name:
            // "rs_receive", data: <model>}).
            webView.post(() -> {
                if (webView != null) {
                    LPAnimPPTBaseModel lpAnimPPTBaseModel = new LPAnimPPTBaseModel();
                    lpAnimPPTBaseModel.name = "rs_receive";
                    lpAnimPPTBaseModel.data = LPJsonUtils.toJsonObject(lpkvModel);
                    webView.loadUrl("javascript:bridge.receive(" + LPJsonUtils.toString(lpAnimPPTBaseModel) + ")");
                }
            });
        }
    }

    private boolean isTemplatePage() {
        if (!enableOpenWebPageWithIframe || webView == null) {
            return false;
        }
        String currentUrl = webView.getUrl();
        String templateUrl = routerListener.getLiveRoom().getPartnerConfig().toolboxOpenUrlTemplateWebpage;
        if (TextUtils.isEmpty(currentUrl) || TextUtils.isEmpty(templateUrl)) {
            return false;
        }
        Uri currentUri = Uri.parse(currentUrl);
        Uri templateUri = Uri.parse(templateUrl);
        return currentUri.getScheme() != null && currentUri.getScheme().equalsIgnoreCase(templateUri.getScheme())
                && currentUri.getHost() != null && currentUri.getHost().equalsIgnoreCase(templateUri.getHost())
                && currentUri.getPort() == templateUri.getPort();
    }

    /**
     * Expects {name, data}, with data parsed as a key-value model; messages with an unknown name
     * are ignored.
     */
    private void sendInMainThread(String json) {
        if (!isTemplatePage()) {
            return;
        }
        JsonObject jsonObject = LPJsonUtils.toJsonObject(json);
        if (jsonObject.has("name")) {
            String name = jsonObject.get("name").getAsString();
            JsonObject data = jsonObject.get("data").getAsJsonObject();
            LPKVModel lpkvModel = LPJsonUtils.parseJsonObject(data, LPKVModel.class);
            switch (name) {
                case TEMPLATE_LOAD_SUCCESS:
                    // The flag is set before the flush so that receive posts instead of
                    // re-caching, and so that openUrl builds its message instead of storing the
                    // URL again.
                    templateLoadSuccess = true;
                    for (LPKVModel kvModel : caches.values()) {
                        receive(kvModel);
                    }
                    caches.clear();
                    if (!TextUtils.isEmpty(url)) {
                        openUrl(url);
                        url = "";
                    }
                    break;
                case BROADCAST_SEND:
                    // Only admins relay template broadcasts to the room, so students' pages never
                    // broadcast.
                    if (lpkvModel != null && !TextUtils.isEmpty(lpkvModel.key) && hasTeacherOrAssistantAuth()) {
                        routerListener.getLiveRoom().sendBroadcast(BJY_EXPLORER_PAGE_INFO, lpkvModel.value, true);
                    }
                    break;
                case BROADCAST_CACHE_REQ:
                    if (enableOpenWebPageWithIframe && lpkvModel != null && !TextUtils.isEmpty(lpkvModel.key)) {
                        // Asks the room to replay its cached page-state broadcast, which then
                        // arrives through the cache stream merged in subscribe.
                        routerListener.getLiveRoom().requestBroadcastCache(BJY_EXPLORER_PAGE_INFO);
                    }
                    break;
            }
        }
    }

    @JavascriptInterface
    public void send(String json) {
        if (webView == null) return;
        webView.post(() -> {
            if (webView != null) {
                sendInMainThread(json);
            }
        });
    }

    @Override
    public void scaleTo(int width, int height) {
        super.scaleTo(width, height);
    }

    @Override
    public String getId() {
        LPWebPageInfoModel webPageInfo = routerListener.getLiveRoom().getToolBoxVM().getWebPageInfo();
        if (webPageInfo != null && !TextUtils.isEmpty(webPageInfo.id)) {
            return webPageInfo.id;
        }
        return routerListener.getLiveRoom().getCurrentUser().getNumber();
    }

    @Override
    protected void onCreateContentView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.window_publish_browser, rlContentContainer);
    }

    @Override
    protected void onCreateFooterView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bjy_base_broswer_fotter, rlFooterContainer);
    }


    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.clear();
        }
        if (webView != null) {
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setTag(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Returns null unless the base listener implements BrowserChangeListener, so every caller
     * checks for null.
     */
    private BrowserChangeListener getBrowserChangeListener() {
        return windowChangeListener instanceof BrowserChangeListener ? (BrowserChangeListener) windowChangeListener : null;
    }

    public void setBrowserChangeListener(BrowserChangeListener browserChangeListener) {
        this.windowChangeListener = browserChangeListener;
    }

    /**
     * Callbacks for opening and closing the browser, for publishing, and for moves and resizes of
     * the window.
     */
    public interface BrowserChangeListener extends WindowChangeListener {
        void onOpenBrowser(boolean isOpen);

        void onCloseBrowser();

        void onRepositionWebpage(Tuple tuple);

        void onOpenWebpage(BrowserWindow browserWindow);

    }
}
