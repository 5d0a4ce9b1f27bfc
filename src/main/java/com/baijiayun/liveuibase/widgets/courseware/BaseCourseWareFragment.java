/*
 * Implements the shared course-file manager screen, with tabs for class documents, cloud files and
 * homework. Subclasses supply the live room, the presenter and the view listener. The presenter
 * and live-room view models push lists and upload, translate and download events back through the
 * view-contract methods, and each of these hands the data to one adapter and then calls
 * showContent. The tab state, the search text and the cloud directory record are shared by the tab
 * switcher, the debounced search watcher, the paging footer and the upload entry points.
 * onCreateView must finish before any contract callback arrives, because every callback touches
 * views and the adapter that it creates.
 */
package com.baijiayun.liveuibase.widgets.courseware;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiahulian.common.cropperv2.BJCommonImageCropHelper;
import com.baijiahulian.common.cropperv2.ThemeConfig;
import com.baijiahulian.common.cropperv2.model.PhotoInfo;
import com.baijiahulian.common.permission.AppPermissions;
import com.baijiayun.bjyutils.drawable.DrawableBuilder;
import com.baijiayun.bjyutils.drawable.StateListDrawableBuilder;
import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.bjyutils.widgets.SimpleTextWatcher;
import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.utils.FileUtils;
import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPDocModel;
import com.baijiayun.livecore.models.LPDocTranslateProgressModel;
import com.baijiayun.livecore.models.LPUploadingDocumentModel;
import com.baijiayun.livecore.models.courseware.LPMediaCoursewareModel;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.models.file.homework.LPResHomeworkAllModel;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.utils.BaseUtilsKt;
import com.baijiayun.liveuibase.utils.ExtensionKt;
import com.baijiayun.liveuibase.utils.PermissionTipBuilderFactory;
import com.baijiayun.liveuibase.utils.ToastUtil;
import com.baijiayun.liveuibase.widgets.common.DirRecordTextView;
import com.baijiayun.liveuibase.widgets.courseware.models.TabState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 文件管理页面fragment基类
 */
public abstract class BaseCourseWareFragment extends Fragment implements BaseCourseWareContract.BaseCourseWareView, View.OnTouchListener {
    protected Context context;
    protected View contentView;
    protected BaseCourseWareContract.BaseCourseWarePresenter presenter;

    /**
     * Callbacks for closing, paging homework and the homework-support reminder. It is nulled in
     * onDestroy.
     */
    protected ICourseWareViewListener courseWareViewListener;
    /**
     * Starts on the class-document tab. updateTabView compares against this value, so a switch to
     * the tab already held skips the reload branch.
     */
    public TabState tabState = TabState.DocFile;
    protected BaseCourseWareUploadDialog uploadDialog;

    /**
     * Last result from updateHomeworkSupport. While it is false and the reminder state is
     * HAS_SHOW_RST, every switch to the homework tab shows the reminder straight away instead of
     * asking the presenter again.
     */
    protected boolean allIsSupportHomework = true;
    /**
     * Cloud breadcrumb path, from the root to the current directory. It is replaced as a whole by
     * updateCloudDirRecord, and changeDirPosition indexes into it.
     */
    protected List<LPCloudFileModel> dirRecordList = new ArrayList<>();
    /**
     * Request code handed to the system-settings dialog when the storage-read permission is
     * denied.
     */
    public static final int REQUEST_CODE_PERMISSION_WRITE = 12345;

    /**
     * Orientation passed to the image picker's theme builder in selectImage.
     */
    protected int defaultPickImageOrientation = 0;

    protected BaseCourseWareFileAdapter courseWareAdapter;
    /**
     * Three-state machine for the "homework not supported" reminder: updateTabView moves it to
     * WAITING_FOR_RST while a support query is pending, and updateHomeworkSupport moves it to
     * HAS_SHOW_RST once the reminder has been shown. DO_NOT_REMIND blocks both the query and the
     * reminder.
     */
    protected HomeworkRemindStatus homeworkRemindStatus = HomeworkRemindStatus.HAS_SHOW_RST;

    View tabDocTab, tabCloudTab, tabHomeWork;
    DirRecordTextView tvDirRecordMore;

    public enum HomeworkRemindStatus {
        DO_NOT_REMIND, WAITING_FOR_RST, HAS_SHOW_RST
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The order below matters: the presenter and child data come first, view lookup comes
        // next, and the listener is created before initCoursewareContainer, because the adapter
        // captures courseWareViewListener when it is built.
        context = getContext();
        contentView = LayoutInflater.from(context).inflate(R.layout.uibase_courseware_manage_layout, container, false);
        presenter = initPresenter();
        initChildData();
        initViewId();
        scopeProvider = AndroidLifecycleScopeProvider.from(this);
        courseWareViewListener = initCourseWareViewListener();

        contentView.setOnTouchListener(this);
        contentView.findViewById(R.id.base_courseware_container).setBackground(ThemeDataUtil.getCommonWindowBg(context));
        contentView.findViewById(R.id.window_course_ware_close).setOnClickListener(v -> {
            if (courseWareViewListener != null) {
                courseWareViewListener.onClose();
            }
        });

        // Only the document and cloud tabs are wired unconditionally. The homework tab is hidden
        // when the partner config does not enable homework or there is no live room.
        initTabView(tabDocTab, TabState.DocFile);
        initTabView(tabCloudTab, TabState.CloudFile);
        initCoursewareContainer();
        if (isEnableHomework()) {
            initTabView(tabHomeWork, TabState.HomeworkFile);
        } else {
            tabHomeWork.setVisibility(View.GONE);
        }

        // Starts with student upload allowed, which for students also makes the two upload buttons
        // visible.
        updateAllowUpdateHomework(true);
        // Tapping the label forwards to the checkbox, so both report the new checked state through
        // the same listener call.
        contentView.findViewById(R.id.window_course_ware_enable_student_upload_tv).setOnClickListener(v -> cbEnableStudentUpload.performClick());
        cbEnableStudentUpload.setOnClickListener(v -> courseWareViewListener.onUpdateAllowUploadHomework(cbEnableStudentUpload.isChecked()));
        tabDocTab.setSelected(true);
        // Any editor action on the search box only drops focus and the keyboard. The search itself
        // is started by the text watcher, not by the action key.
        etSearcher.setOnEditorActionListener((v, actionId, event) -> {
            clearEditFocus(etSearcher);
            return true;
        });

        contentView.findViewById(R.id.window_course_ware_search_clear).setOnClickListener(v -> {
            clearEditFocus(etSearcher);
            etSearcher.setText("");
        });
        contentView.findViewById(R.id.window_course_ware_upload).setOnClickListener(v -> {
            // An assistant without the document-upload admin right gets a toast and nothing opens.
            // This check applies on every tab, homework included.
            if (getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Assistant && !getLiveRoom().getAdminAuth().documentUpload) {
                showToast(getString(R.string.base_ui_forbid_upload_ppt));
                return;
            }
            // Homework uploads open the system file manager directly. Other tabs first ask for
            // static versus animated through the upload dialog.
            if (tabState == TabState.HomeworkFile) {
                ExtensionKt.openSystemFileManager(this, BaseUIConstant.UploadType.HomeWork.getValue(), false);
            } else {
                showUploadDialog();
            }
        });
        contentView.findViewById(R.id.window_course_ware_upload_image).setOnClickListener(v -> doUploadImage());

        contentView.findViewById(R.id.window_course_ware_refresh).setOnClickListener(v -> onRefreshDocList());

        // Going to the cloud root reloads the whole cloud listing and clears any search text,
        // which also lets the text watcher reset the search state.
        contentView.findViewById(R.id.window_course_ware_record_dir_root).setOnClickListener(v -> {
            getLiveRoom().getCloudFileVM().requestCloudFileAll();
            showContent(BaseUIConstant.ListState.Requesting);
            clearEditFocus(etSearcher);
            etSearcher.setText("");
        });

        // Runs last because updateTabView, which students reach through it, needs the adapter, the
        // search box and the tab views to exist already.
        showAsUserType();
        return contentView;
    }

    /**
     * On API 33 and above the picker opens without asking for READ_EXTERNAL_STORAGE. Below that,
     * the permission is requested first, and a refusal sends the user to the system settings
     * dialog.
     */
    protected void doUploadImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            selectImage();
        } else {
            AppPermissions.newPermissions(getActivity())
                    .request(PermissionTipBuilderFactory.createPermissionTipsView(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                            , new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(grant -> {
                        if (grant) {
                            selectImage();
                        } else {
                            BaseUtilsKt.showSystemSettingDialog(getActivity(), REQUEST_CODE_PERMISSION_WRITE);
                        }
                    });
        }
    }


    /**
     * A user who is not teacher or assistant is locked to the homework tab. The tab bar, the
     * allow-upload switch and the search box are hidden, and the title becomes the homework title.
     * Teachers and assistants keep all tabs, except that the cloud tab needs an organization user.
     */
    private void showAsUserType() {
        if (!isTeacherOrAssistant()) {
            updateTabView(TabState.HomeworkFile); // 非老师显示作业,且不可切换
            setVisibility(R.id.window_course_ware_tab_container, false);
            TextView tvTitle = contentView.findViewById(R.id.base_course_ware_title);
            tvTitle.setText(R.string.base_course_manage_homework_tab);

            cbEnableStudentUpload.setVisibility(View.GONE);
            setVisibility(R.id.window_course_ware_enable_student_upload_tv, false);
            setVisibility(R.id.window_course_ware_search_container, false);
        } else {
            if (!isOrganizationUser()) {
                tabCloudTab.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the spinner first. The list callbacks then replace it through showContent once data
     * arrives.
     */
    public void onRefreshDocList() {
        if (getLiveRoom() == null) {
            return;
        }
        showContent(BaseUIConstant.ListState.Requesting);
        switch (tabState) {
            case DocFile:
                getLiveRoom().getDocListVM().requestDocAllReq();
                break;
            case CloudFile:
                getLiveRoom().getCloudFileVM().onRefresh();
                break;
            case HomeworkFile:
                // For teachers and assistants, this waits for the next refresh event from the
                // doc-list view model and then re-evaluates empty or non-empty on the UI thread.
                // Students request the full homework list with an empty keyword.
                if (getLiveRoom().isTeacherOrAssistant()) {
                    getLiveRoom().getDocListVM().getObservableOfRefreshDocList()
                            .as(AutoDispose.autoDisposable(scopeProvider))
                            .subscribe(result -> contentView.post(() -> showContent(getNowAdapterState())));
                } else {
                    getLiveRoom().getDocListVM().requestHomeworkAllList("");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is built once and reused. Its callbacks read tabState when tapped, so the same
     * dialog picks the cloud or the document upload type for whichever tab is current.
     */
    protected void showUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = new BaseCourseWareUploadDialog(context, new BaseCourseWareUploadDialog.IOnChooseUploadTypeListener() {
                @Override
                public void onChooseStatic() {
                    ExtensionKt.openSystemFileManager(BaseCourseWareFragment.this, tabState == TabState.CloudFile ? BaseUIConstant.UploadType.StaticCloudFile.getValue() : BaseUIConstant.UploadType.StaticDoc.getValue(), false);
                }

                @Override
                public void onChooseAnim() {
                    ExtensionKt.openSystemFileManager(BaseCourseWareFragment.this, tabState == TabState.CloudFile ? BaseUIConstant.UploadType.AnimCloudFile.getValue() : BaseUIConstant.UploadType.AnimDoc.getValue(), false);
                }
            });
        }
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }

    protected CheckBox cbEnableStudentUpload;
    protected EditText etSearcher;

    /**
     * True while the search box holds any text. It selects the "no search results" empty message
     * and decides whether paging passes the keyword.
     */
    protected boolean isOnSearching;
    protected RecyclerView rlCourseware;
    protected SmartRefreshLayout smartRefreshLayout;
    protected ScopeProvider scopeProvider;

    /**
     * Each debounced runnable reads the search text when it runs, not when it is posted, so it
     * always searches the latest text.
     */
    Runnable homeworkSearchRunnable = () -> presenter.requestSearchHomework(etSearcher.getText().toString());
    Runnable cloudSearchRunnable = () -> {
        if (getLiveRoom() != null) {
            getLiveRoom().getCloudFileVM().requestSearchFile(etSearcher.getText().toString(), true);
        }
    };
    /**
     * Document search filters locally in the adapter rather than asking the server, so the empty
     * or non-empty state can be shown right after.
     */
    Runnable docSearchRunnable = () -> {
        courseWareAdapter.updateDocSearchKeyword(etSearcher.getText().toString());
        showContent(getNowAdapterState());
    };

    @SuppressLint("ClickableViewAccessibility")
    protected void initCoursewareContainer() {
        // 点击recyclerview，数据页清除edit的焦点
        rlCourseware.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                // Only ACTION_DOWN clears focus, and returning false never intercepts, so item
                // clicks and scrolling still reach the rows.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    clearEditFocus(etSearcher);
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        rlCourseware.setLayoutManager(new LinearLayoutManager(context));
        courseWareAdapter = new BaseCourseWareFileAdapter(courseWareViewListener, isTeacherOrAssistant(), context);
        courseWareAdapter.setPresenter(presenter);
        rlCourseware.setAdapter(courseWareAdapter);

        // Pull-to-refresh is disabled; only load-more is used for paging.
        smartRefreshLayout.setEnableRefresh(false);
        ClassicsFooter classicsFooter = contentView.findViewById(R.id.window_course_ware_file_refresh_footer);
        classicsFooter.setAccentColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_assistant_text_color));
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Document lists are not paged, so the footer is closed at once.
            if (tabState == TabState.DocFile) {// 不需要分页
                smartRefreshLayout.finishLoadMore();
                return;
            }
            // While searching, the next page continues the search result; otherwise it continues
            // the full listing.
            String keyword = isOnSearching ? etSearcher.getText().toString() : "";
            if (tabState == TabState.HomeworkFile) {
                courseWareViewListener.requestLoadNextPage(keyword);
            } else {
                getLiveRoom().getCloudFileVM().loadNextPage(keyword);
            }
            // Caps the footer animation at 2 seconds. The update callbacks close it earlier when
            // data arrives.
            smartRefreshLayout.finishLoadMore(2000);
        });
        // 根据自定义规则，决定何时 RefreshLayout 可以更新或加载数据
        smartRefreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                return true;
            }

            @Override
            public boolean canLoadMore(View rec) {
                // Load-more is allowed only when the list is scrolled to its end. For example,
                // range 1000, offset 600 and extent 400 gives 1000 <= 1000, so it is allowed. A
                // list shorter than the view (height greater than range) never triggers paging.
                if (rlCourseware == null) {
                    return false;
                }
                rlCourseware.getHeight();
                int scrollRange = rlCourseware.computeVerticalScrollRange();
                int scrollOffset = rlCourseware.computeVerticalScrollOffset();
                int scrollExtent = rlCourseware.computeVerticalScrollExtent();
                int height = rlCourseware.getHeight();
                if (height > scrollRange) {
                    return false;
                }
                return scrollRange <= scrollOffset + scrollExtent;
            }
        });
    }

    protected abstract void initChildData();

    protected void initViewId() {
        initTabsAndDirTextView();
        cbEnableStudentUpload = contentView.findViewById(R.id.window_course_ware_enable_student_upload_check_box);
        rlCourseware = contentView.findViewById(R.id.window_course_ware_file_list_rl);
        smartRefreshLayout = contentView.findViewById(R.id.window_course_ware_file_refresh_layout);
        etSearcher = contentView.findViewById(R.id.window_course_ware_searcher);
        etSearcher.addTextChangedListener(new SimpleTextWatcher() {
            // Set before each edit. It is true for any insertion or deletion, and false only for a
            // zero-length replacement.
            boolean hasChange;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                hasChange = count + after > 0;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change cancels the pending searches, so typing "a" then "b" within 500 ms
                // runs a single search for "ab", 500 ms after the last key.
                isOnSearching = !TextUtils.isEmpty(s);
                courseWareAdapter.setOnSearching(isOnSearching);

                etSearcher.removeCallbacks(homeworkSearchRunnable);
                etSearcher.removeCallbacks(cloudSearchRunnable);
                etSearcher.removeCallbacks(docSearchRunnable);
                // Non-empty text shows the spinner until the debounced search answers. Empty text
                // shows the current adapter contents at once.
                if (isOnSearching) {
                    showContent(BaseUIConstant.ListState.Requesting);
                } else {
                    showContent(getNowAdapterState());
                }
                // 0.5s 延时搜索
                if (tabState == TabState.HomeworkFile) {
                    // Drops the previous homework search result before any new search is
                    // scheduled, so clearing the box returns to the full homework list.
                    courseWareAdapter.updateHomeworkSearchRst(null);
                    if (isOnSearching) {
                        etSearcher.postDelayed(homeworkSearchRunnable, 500);
                    }
                } else if (tabState == TabState.CloudFile) {
                    // In the cloud tab, clearing the text asks the view model at once with an
                    // empty keyword, presumably to restore the unfiltered listing. Non-empty text
                    // is debounced.
                    if (hasChange) {
                        if (isOnSearching) {
                            etSearcher.postDelayed(cloudSearchRunnable, 500);
                        } else {
                            getLiveRoom().getCloudFileVM().requestSearchFile(etSearcher.getText().toString(), true);
                        }
                    }
                } else {
                    if (isOnSearching) {
                        etSearcher.postDelayed(docSearchRunnable, 500);
                    }
                }
                setVisibility(R.id.window_course_ware_search_clear, isOnSearching);
            }
        });
    }

    /**
     * Selecting an item in the breadcrumb dropdown jumps back to that cloud directory through
     * changeDirPosition.
     */
    protected void initTabsAndDirTextView() {
        tabHomeWork = contentView.findViewById(R.id.window_course_ware_homework_tab);
        tabDocTab = contentView.findViewById(R.id.window_course_ware_class_files_tab);
        tabCloudTab = contentView.findViewById(R.id.window_course_ware_cloud_files_tab);
        tvDirRecordMore = contentView.findViewById(R.id.window_course_ware_record_dir_more);
        tvDirRecordMore.setOnItemClickListener(this::changeDirPosition);
    }

    protected abstract ICourseWareViewListener initCourseWareViewListener();

    protected abstract BaseCourseWareContract.BaseCourseWarePresenter initPresenter();

    protected abstract LiveRoom getLiveRoom();

    @Override
    public void updateAllowUpdateHomework(boolean isAllow) {
        cbEnableStudentUpload.setChecked(isAllow);
        // Student upload buttons follow the allow flag: shown when it is true, gone when it is
        // false. Teachers keep their upload buttons regardless.
        if (!isTeacherOrAssistant()) { // 学生：未开启时不允许上传
            int visibility = isAllow ? View.VISIBLE : View.GONE;
            contentView.findViewById(R.id.window_course_ware_upload).setVisibility(visibility);
            contentView.findViewById(R.id.window_course_ware_upload_image).setVisibility(visibility);
        }
    }

    @Override
    public void updateAllDocList(@NotNull List<LPDocModel> allDocList) {
        courseWareAdapter.updateAllDocList(allDocList);
        showContent(getNowAdapterState());
    }

    @Override
    public void updateMediaCoursewareList(List<LPMediaCoursewareModel> mediaCoursewareModelList) {
        courseWareAdapter.updateMediaCoursewareList(mediaCoursewareModelList);
        showContent(getNowAdapterState());
    }

    @Override
    public void updateAllHomework(@NotNull LPResHomeworkAllModel homeworkAll) {
        courseWareAdapter.updateAllHomework(homeworkAll);
        showContent(getNowAdapterState());
        // The list callbacks also close a pending load-more footer, since a page answer arrives
        // through them.
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void updateHomeworkSearchRst(LPResHomeworkAllModel searchRst) {
        courseWareAdapter.updateHomeworkSearchRst(searchRst);
        showContent(getNowAdapterState());
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void updateAllCloudFile(List<LPCloudFileModel> allCloudFile) {
        courseWareAdapter.updateAllCloudFile(allCloudFile);
        showContent(getNowAdapterState());
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void updateCloudDirRecord(List<LPCloudFileModel> dirRecordModels) {
        // Replaced before the empty check, so an empty record still hides the breadcrumb through
        // updateFinderRecordView.
        dirRecordList = dirRecordModels;
        updateFinderRecordView();
        if (dirRecordModels.size() == 0) {
            return;
        }
        List<String> names = new ArrayList<>();
        // Names are collected up to and including the first record that has a search key, which
        // contributes its key instead of its name. For example, records A, B (key "x"), C give the
        // names A and x.
        for (LPCloudFileModel fileModel : dirRecordModels) {
            if (!TextUtils.isEmpty(fileModel.getSearchKey())) {
                names.add(fileModel.getSearchKey());
                break;
            }
            names.add(fileModel.getName());
        }
        tvDirRecordMore.updateItems(names);
    }


    @Override
    public void updateHomeworkSupport(boolean support) {
        allIsSupportHomework = support;
        // Only a pending query answered "unsupported" triggers the reminder. A supported answer
        // leaves the state at WAITING_FOR_RST.
        if (homeworkRemindStatus == HomeworkRemindStatus.WAITING_FOR_RST && !support) {
            courseWareViewListener.onRemindHomeworkSupport();
            homeworkRemindStatus = HomeworkRemindStatus.HAS_SHOW_RST;
        }
    }

    /**
     * Each picked path is checked against the type chosen for it and sent through the matching
     * presenter call. A non-UploadType key or a ".bds" path stops the whole loop, not just that
     * entry.
     */
    public void onUpload(@NotNull Map<BaseUIConstant.UploadType, String> uploadPath) {
        for (Object key : uploadPath.keySet()) {
            if (!(key instanceof BaseUIConstant.UploadType)) {
                return;
            }
            BaseUIConstant.UploadType uploadType = (BaseUIConstant.UploadType) key;
            String path = uploadPath.get(key);
            if (path.endsWith(".bds")) {
                showToast(context.getString(R.string.base_tip_file_type_is_not_support));
                return;
            }
            // Animated uploads must pass the animated-file check. Static uploads take any file
            // that passes the static check, and images are sent as image shapes or marked as
            // images.
            switch (uploadType) {
                case AnimCloudFile:
                    if (FileUtils.checkAnimFilePathValid(path)) {
                        presenter.sendPPTCloudFile(path, true, false);
                    } else {
                        showToast(context.getString(R.string.base_tip_please_upload_ppt_or_pptx));
                    }
                    break;
                case StaticCloudFile:
                    if (FileUtils.checkStaticFilePathValid(path)) {
                        presenter.sendPPTCloudFile(path, false, FileUtils.isImageFile(path));
                    } else {
                        showToast(context.getString(R.string.base_tip_file_type_is_not_support));
                    }
                    break;
                case AnimDoc:
                    if (FileUtils.checkAnimFilePathValid(path)) {
                        presenter.sendPPTDocument(path, true);
                    } else {
                        showToast(context.getString(R.string.base_tip_please_upload_ppt_or_pptx));
                    }
                    break;
                case StaticDoc:
                    if (FileUtils.checkStaticFilePathValid(path)) {
                        if (FileUtils.isImageFile(path)) {
                            presenter.sendImageShape(path, false);
                        } else {
                            presenter.sendPPTDocument(path, false);
                        }
                    } else {
                        showToast(context.getString(R.string.base_tip_file_type_is_not_support));
                    }
                    break;
                case HomeWork:
                    if (FileUtils.checkStaticFilePathValid(path)) {
                        presenter.sendHomeWork(path, FileUtils.isImageFile(path));
                    } else {
                        showToast(context.getString(R.string.base_tip_file_type_is_not_support));
                    }
                    break;
                case TransferFromChatImg:
                    if (FileUtils.checkStaticFilePathValid(path)) {
                        presenter.sendChatImageShape(path);
                    } else {
                        showToast(context.getString(R.string.base_tip_file_type_is_not_support));
                    }
                    break;
            }
        }
    }

    /**
     * In new small-group rooms, a group teacher or assistant also counts. Without a live room this
     * is false, which puts the screen into the student layout.
     */
    protected boolean isTeacherOrAssistant() {
        if (getLiveRoom() == null) {
            return false;
        }
        if (getLiveRoom().getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) {
            return getLiveRoom().isTeacherOrAssistant() || getLiveRoom().isGroupTeacherOrAssistant();
        }
        return getLiveRoom().isTeacherOrAssistant();
    }

    /**
     * Maximum upload size in megabytes, used by checkUploadFileSize and in the over-size message.
     * It is 0 without a live room.
     */
    private int getDocumentMaxSize() {
        if (getLiveRoom() == null) {
            return 0;
        }
        return getLiveRoom().getPartnerConfig().documentMaxSize;
    }

    private boolean isEnableHomework() {
        if (getLiveRoom() == null) {
            return false;
        }
        return getLiveRoom().getPartnerConfig().enableUseHomeWork == 1;
    }

    private boolean isOrganizationUser() {
        if (getLiveRoom() == null) {
            return false;
        }
        return getLiveRoom().isOrganizationUser();
    }

    /**
     * Silently skips ids that the layout does not contain.
     */
    protected void setVisibility(int id, boolean visible) {
        View view = contentView.findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void clearEditFocus(View v) {
        v.clearFocus();
        if (v instanceof EditText) {
            // Hides the keyboard only for EditText, after focus is dropped.
            InputMethodManager manager = (InputMethodManager) contentView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void showToast(String message) {
        new ToastUtil(context).setText(message).show();
    }

    /**
     * Integer division truncates to whole megabytes, so a 10.9 MB file counts as 10 and passes a
     * limit of 10. A missing file always fails.
     */
    private boolean checkUploadFileSize(String path) {
        File file = new File(path);
        if (file.exists()) {
            long totalSize = file.length() / 1024 / 1024;
            return totalSize <= getDocumentMaxSize();
        }
        return false;
    }

    private void changeDirPosition(int ind) {
        // The last record is the current directory, so selecting it, or an index out of range,
        // sends no request.
        if (ind < 0 || ind >= dirRecordList.size() - 1) {
            return; // 已经在目标目录，或者选中自己，故而防守
        }
        getLiveRoom().getCloudFileVM().requestBackDirRecord(ind);
    }

    /**
     * The empty or non-empty state is decided only by the adapter's item count, which already
     * reflects the tab and any search filter.
     */
    private BaseUIConstant.ListState getNowAdapterState() {
        return courseWareAdapter.getItemCount() == 0 ? BaseUIConstant.ListState.Empty : BaseUIConstant.ListState.NotEmpty;
    }

    private void selectImage() {
        ThemeConfig.Builder builder = new ThemeConfig.Builder();
        builder.setScreenOrientation(defaultPickImageOrientation)
                .setMainElementsColor(ContextCompat.getColor(context, R.color.base_product_color_50_press));
        // Allows up to 20 images at once. The result is routed by the tab current when the picker
        // returns, one presenter call per image.
        BJCommonImageCropHelper.openImageMulti(context, 20, builder.build(), new BJCommonImageCropHelper.OnHandlerResultCallback() {
            @Override
            public void onHandlerSuccess(List<PhotoInfo> resultList) {
                switch (tabState) {
                    case DocFile:
                        for (PhotoInfo photoInfo : resultList) {
                            presenter.sendImageShape(photoInfo.getPhotoPath(), false);
                        }
                        break;
                    case CloudFile:
                        for (PhotoInfo photoInfo : resultList) {
                            presenter.sendPPTCloudFile(photoInfo.getPhotoPath(), false, true);
                        }
                        break;
                    case HomeworkFile:
                        for (PhotoInfo photoInfo : resultList) {
                            presenter.sendHomeWork(photoInfo.getPhotoPath(), true);
                        }
                        break;
                }
            }

            @Override
            public void onHandlerFailure(String s) {
                showToast(s);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter and the adapter, then stops the spinner so no infinite animation
        // outlives the view.
        presenter.destroy();
        courseWareAdapter.destroy();
        stopLoadingAnim();
        courseWareViewListener = null;
    }

    @Override
    public boolean onTouch(View v, @NotNull MotionEvent event) {
        // Returning true consumes every touch that reaches the root view. A down press anywhere
        // except the search box closes the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() != R.id.window_course_ware_searcher) {
                clearEditFocus(etSearcher);
            }
        }
        return true;
    }

    private void initTabView(View tabView, TabState tabState) {
        // Tabs use a state-list background: a selected tab is filled with the product color, while
        // an unselected one has a 0.5 dp stroke. Both have 2 dp rounded top corners.
        Drawable selectedDrawable = new DrawableBuilder().solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .cornerRadii(UtilsKt.getDp(2), UtilsKt.getDp(2), 0, 0).build();
        Drawable normalDrawable = new DrawableBuilder()
                .strokeWidth((int) UtilsKt.getDp(0.5f))
                .strokeColor(ContextCompat.getColor(context, R.color.base_bg_stroke))
                .cornerRadii(UtilsKt.getDp(2), UtilsKt.getDp(2), 0, 0).build();
        tabView.setOnClickListener(v -> {
            updateTabView(tabState);
        });
        tabView.setBackground(new StateListDrawableBuilder()
                .normal(normalDrawable)
                .selected(selectedDrawable)
                .build());
    }

    protected void updateTabView(TabState tabState) {
        // The homework-support query and the cloud reload run only on a real tab change.
        // Everything after this block runs even when the same tab is chosen again.
        if (this.tabState != tabState) { // 来自不同栏目的切换
            if (tabState == TabState.HomeworkFile && isTeacherOrAssistant()) {
                // For example, a teacher opening homework with support still assumed and reminder
                // state HAS_SHOW_RST moves to WAITING_FOR_RST and asks the presenter. If support
                // is already known to be false, the reminder is shown without a query.
                if (allIsSupportHomework && homeworkRemindStatus != HomeworkRemindStatus.DO_NOT_REMIND) {
                    homeworkRemindStatus = HomeworkRemindStatus.WAITING_FOR_RST;
                    presenter.requestHomeworkSupport();
                } else if (homeworkRemindStatus == HomeworkRemindStatus.HAS_SHOW_RST) {
                    courseWareViewListener.onRemindHomeworkSupport();
                }
            }
            if (tabState == TabState.CloudFile) {
                getLiveRoom().getCloudFileVM().onRefresh();
                showContent(BaseUIConstant.ListState.Requesting);
            }
        }
        // Assigned before the search text is cleared, because clearing fires the text watcher,
        // which must see the new tab.
        this.tabState = tabState;
        courseWareAdapter.updateTabState(tabState);
        updateTabSelected();
        // Clearing the text also resets isOnSearching and any pending search through the watcher.
        etSearcher.setText("");
        etSearcher.setHint(tabState == TabState.HomeworkFile ? R.string.base_course_manage_homework_search_hint : R.string.base_course_manage_search_hint);
        updateUploadText();
        clearEditFocus(etSearcher);
        updateHomeworkHintVisibility();
        updateFinderRecordView();
        showContent(getNowAdapterState());
    }

    protected void updateUploadText() {
        TextView tvUpload = contentView.findViewById(R.id.window_course_ware_upload_name);
        tvUpload.setText(tabState == TabState.HomeworkFile ? R.string.base_course_manage_upload_homework_file : R.string.base_course_manage_upload_file);
    }

    protected void updateTabSelected() {
        tabDocTab.setSelected(tabState == TabState.DocFile);
        tabCloudTab.setSelected(tabState == TabState.CloudFile);
        tabHomeWork.setSelected(tabState == TabState.HomeworkFile);
    }

    protected void updateHomeworkHintVisibility() {
        // The homework hint and the allow-upload switch are shown only on the homework tab.
        setVisibility(R.id.window_course_ware_tab_hint, tabState == TabState.HomeworkFile);
        setVisibility(R.id.window_course_ware_tab_hint_icon, tabState == TabState.HomeworkFile);
        setVisibility(R.id.window_course_ware_enable_student_upload_check_box, tabState == TabState.HomeworkFile);
        setVisibility(R.id.window_course_ware_enable_student_upload_tv, tabState == TabState.HomeworkFile);
    }

    /**
     * Exactly one of three areas is visible: the empty message, the spinner, or the list. Only
     * Requesting runs the spinner animation.
     */
    private void showContent(BaseUIConstant.ListState listState) {
        switch (listState) {
            case Empty:
                setVisibility(R.id.window_course_ware_empty_file_container, true);
                setVisibility(R.id.window_course_ware_loading, false);
                String emptyFileDes;
                // The empty message depends on two things: whether a search is active, and whether
                // the homework tab or a file tab is shown.
                if (isOnSearching) {
                    emptyFileDes = context.getString(tabState == TabState.HomeworkFile ? R.string.base_course_manage_no_search_homework_file : R.string.base_course_manage_no_search_file);
                } else {
                    emptyFileDes = context.getString(tabState == TabState.HomeworkFile ? R.string.base_course_manage_no_homework_file : R.string.base_course_manage_no_file);
                }
                TextView txtEmptyFileDes = contentView.findViewById(R.id.window_course_ware_empty_file_des);
                txtEmptyFileDes.setText(emptyFileDes);
                setVisibility(R.id.window_course_ware_file_refresh_layout, false);
                stopLoadingAnim();
                break;
            case NotEmpty:
                setVisibility(R.id.window_course_ware_empty_file_container, false);
                setVisibility(R.id.window_course_ware_loading, false);
                setVisibility(R.id.window_course_ware_file_refresh_layout, true);
                stopLoadingAnim();
                break;
            case Requesting:
                setVisibility(R.id.window_course_ware_empty_file_container, false);
                setVisibility(R.id.window_course_ware_loading, true);
                setVisibility(R.id.window_course_ware_file_refresh_layout, false);
                startLoadingAnim();
                break;
        }
    }

    private void startLoadingAnim() {
        // Skips a restart while a spin is already attached, so repeated Requesting states do not
        // reset the rotation.
        if (contentView.findViewById(R.id.window_course_ware_loading).getAnimation() != null) {
            return;
        }
        // One full turn every 2 seconds around the view's center, at constant speed and repeated
        // until stopLoadingAnim clears it.
        RotateAnimation ra = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        ra.setInterpolator(lin);
        ra.setDuration(2000);
        ra.setRepeatCount(Animation.INFINITE);
        ra.setFillAfter(true);
        contentView.findViewById(R.id.window_course_ware_loading).setAnimation(ra);
        ra.start();
    }

    private void stopLoadingAnim() {
        contentView.findViewById(R.id.window_course_ware_loading).clearAnimation();
    }

    /**
     * 更新带有查找句柄的界面
     */
    protected void updateFinderRecordView() {
        // The breadcrumb appears only on the cloud tab with a non-empty record, and then replaces
        // both upload buttons.
        boolean hideFinderRecordView = tabState != TabState.CloudFile || dirRecordList.size() == 0;
        setVisibility(R.id.window_course_ware_upload, hideFinderRecordView);
        setVisibility(R.id.window_course_ware_upload_image, hideFinderRecordView);
        setVisibility(R.id.window_course_ware_record_dir_root, !hideFinderRecordView);
        setVisibility(R.id.window_course_ware_record_dir_more, !hideFinderRecordView);
    }

    @Override
    public boolean addUploadModel(LPUploadingDocumentModel model) {
        // The row is added before the size check so that an over-size file still shows up as a
        // failed upload with its message. A false return reports that the size check failed.
        courseWareAdapter.addUploadModel(model);
        showContent(getNowAdapterState());
        if (!checkUploadFileSize(model.getFilePath())) {
            // The message is filled in with the configured maximum size, in megabytes.
            String errorMsg = String.format(context.getResources().getString(R.string.base_tip_upload_file_over_size), getDocumentMaxSize());
            courseWareAdapter.updateUploadState(model, BaseUIConstant.FileUploadState.UploadFailed, new LPDocTranslateProgressModel(-1, errorMsg));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void removeUploadDocument(String path) {
        // post queues the change on the view's UI thread, so the adapter is touched only from the
        // main thread whatever thread called in.
        contentView.post(() -> {
            courseWareAdapter.removeUpload(path);
        });
    }

    @Override
    public void uploadProgress(String filePath, int progress) {

    }

    @Override
    public void startTranslate(LPUploadingDocumentModel model) {
        contentView.post(() -> courseWareAdapter.updateUploadState(model, BaseUIConstant.FileUploadState.Translating, null));
    }

    @Override
    public void translateProgress(String filePath, int progress) {

    }

    @Override
    public void uploadFailure(LPUploadingDocumentModel model, String msg) {
        contentView.post(() -> {
            // Progress value -1 carries the failure message into the failed row.
            LPDocTranslateProgressModel errorModel = new LPDocTranslateProgressModel(-1, msg);
            courseWareAdapter.updateUploadState(model, BaseUIConstant.FileUploadState.UploadFailed, errorModel);
        });
    }

    @Override
    public void translateFailure(LPUploadingDocumentModel model, LPDocTranslateProgressModel progressModel) {
        contentView.post(() -> courseWareAdapter.updateUploadState(model, BaseUIConstant.FileUploadState.TranslateFailed, progressModel));
    }

    @Override
    public void onDownloadFailed(String homeworkId, String msg) {
        contentView.post(() -> {
            // A message containing "cancel", in any case, is treated as a user cancel and removes
            // the download state. Other messages mark the row failed with progress 0. A null
            // message only shows a generic toast and leaves the row unchanged.
            if (msg != null && msg.toLowerCase().contains("cancel")) {
                showToast(context.getResources().getString(R.string.base_course_manage_cancel_download));
                courseWareAdapter.cancelDownload(homeworkId);
            } else if (msg != null) {
                showToast(msg);
                courseWareAdapter.updateDownloadState(homeworkId, BaseUIConstant.HomeworkDownloadState.DownloadFailed, 0);
            } else {
                showToast(context.getResources().getString(R.string.base_course_manage_download_failed));
            }
        });
    }

    @Override
    public void onDownloadSuccess(String homeworkId) {
        // A finished download is recorded with full progress, 1.0.
        contentView.post(() -> courseWareAdapter.updateDownloadState(homeworkId, BaseUIConstant.HomeworkDownloadState.HasDownload, 1.0f));
    }

    @Override
    public void onDownloadProgress(String homeworkId, float progress) {
        contentView.post(() -> courseWareAdapter.updateDownloadState(homeworkId, BaseUIConstant.HomeworkDownloadState.Downloading, progress));
    }

}
