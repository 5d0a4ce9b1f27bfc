/*
 * Shows an error description in a popup whose rounded container is filled with the theme's brand
 * container color. The constructor inflates the layout into a wrap-content LinearLayout, keeps the
 * message TextView, builds the background, and then passes that layout to the base class through
 * createView. updateErrorMsg can change the text at any point after construction, and show always
 * anchors the popup using direction 1.
 */
package com.baijiayun.liveuibase.widgets.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.bjyutils.drawable.DrawableBuilder;
import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.R;

public class ErrorDesPopupWindow extends BaseAutoArrangePopupWindow {

    TextView tvErrorMsg;
    View errorContainer;

    public ErrorDesPopupWindow(Context context) {
        super(context);
        LinearLayout tempLayout = new LinearLayout(context);
        tempLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // When inflate gets a non-null root, it attaches the layout to that root and returns the
        // root, so view is tempLayout and the findViewById calls search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.uibase_file_translate_error_des_pop_window, tempLayout);
        tvErrorMsg = view.findViewById(R.id.base_file_translate_error_msg);
        errorContainer = view.findViewById(R.id.base_file_translate_error_container);

        // The container looks itself up again instead of reusing errorContainer, but both point to
        // the same view, so either reference can be used here.
        view.findViewById(R.id.base_file_translate_error_container).setBackground(new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color))
                .cornerRadius(UtilsKt.getDp(4))
                .build());

        setDirectionMode(1);
        createView(tempLayout, false);
        setFocusable(true);
    }

    @Override
    protected void initViewDataHashMap() {
    }

    @Override
    public void show(View anchor) {
        // Uses the same direction value given to setDirectionMode in the constructor, so callers
        // cannot choose a different side.
        showWithViewOfDirection(anchor, 1);
    }

    public void updateErrorMsg(String errorMsg) {
        // tvErrorMsg is set in the constructor, so this works whether or not the popup is
        // currently showing.
        tvErrorMsg.setText(errorMsg);
    }
}
