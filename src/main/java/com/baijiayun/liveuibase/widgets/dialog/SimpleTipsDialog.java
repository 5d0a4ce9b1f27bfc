/*
 * Shows a fixed-size tip dialog with an optional title, optional body text and up to two buttons.
 * Callers chain setTips, setDisplayMode, setPositive and setNegative, which only store values in
 * fields. onCreate then sizes the window from dimension resources and applies those stored values
 * to the layout returned by getContentLayout. The setters therefore take effect only when called
 * before the dialog is created.
 */
package com.baijiayun.liveuibase.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baijiayun.liveuibase.R;

import org.jetbrains.annotations.NotNull;

public class SimpleTipsDialog extends BaseTitleDialog {

  public SimpleTipsDialog(@NonNull @NotNull Context context) {
    super(context);
  }

  /**
   * Selects which of the two buttons onCreate shows. Each constant stores an int, but onCreate
   * switches on the constant itself and never reads the int.
   */
  public enum ChoiceMode {
    None(0), Single_Positive(1), Single_Negative(2), Double(3);
    int mode;

    ChoiceMode(int mode) {
      this.mode = mode;
    }
  }

  /**
   * Defaults to Double, so both buttons are shown unless setDisplayMode picks another mode.
   */
  private ChoiceMode choiceMode = ChoiceMode.Double;
  private String positiveText;
  private String negativeText;
  private String contentTitle;
  private String contentText;
  private View.OnClickListener onPositiveClickListener;
  private View.OnClickListener onNegativeClickListener;

  /*dialog setting*/
  public SimpleTipsDialog setTips(String title, String content) {
    this.contentTitle = title;
    this.contentText = content;
    return this;
  }

  public SimpleTipsDialog setDisplayMode(ChoiceMode choiceMode) {
    this.choiceMode = choiceMode;
    return this;
  }

  public SimpleTipsDialog setPositive(String text, View.OnClickListener listener) {
    this.positiveText = text;
    this.onPositiveClickListener = listener;
    return this;
  }

  public SimpleTipsDialog setNegative(String text, View.OnClickListener listener) {
    this.negativeText = text;
    this.onNegativeClickListener = listener;
    return this;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window dialogWindow = getWindow();
    if (dialogWindow != null) {
      WindowManager.LayoutParams params = dialogWindow.getAttributes();
      params.width = (int) getContext().getResources().getDimension(R.dimen.bjy_base_live_tips_dialog_width);
      params.height = (int) getContext().getResources().getDimension(R.dimen.bjy_base_live_tips_dialog_height);
      dialogWindow.setAttributes(params);
    }

    // None and the single modes set the unused button ids to GONE. Double leaves visibility as the
    // layout defines it and only sets text and click listeners on both buttons. A listener that
    // was never set is passed to setOnClickListener as null.
    switch (choiceMode) {
      case None:
        $.id(R.id.simple_tips_dialog_negative).visibility(View.GONE);
        $.id(R.id.simple_tips_dialog_positive).visibility(View.GONE);
        break;
      case Single_Positive:
        $.id(R.id.simple_tips_dialog_negative).visibility(View.GONE).id(R.id.simple_tips_dialog_positive).text(positiveText)
            .visibility(View.VISIBLE).view().setOnClickListener(onPositiveClickListener);
        break;
      case Single_Negative:
        $.id(R.id.simple_tips_dialog_positive).visibility(View.GONE).id(R.id.simple_tips_dialog_negative).text(negativeText)
            .visibility(View.VISIBLE).view().setOnClickListener(onNegativeClickListener);
        break;
      case Double:
        $.id(R.id.simple_tips_dialog_positive).text(positiveText).view().setOnClickListener(onPositiveClickListener);
        $.id(R.id.simple_tips_dialog_negative).text(negativeText).view().setOnClickListener(onNegativeClickListener);
        break;
    }

    // The title and the body are each hidden when null or empty. For example, setTips(null,
    // "Retry?") shows only the body text.
    $.id(R.id.simple_tips_title).text(contentTitle).visibility(TextUtils.isEmpty(contentTitle) ? View.GONE : View.VISIBLE);
    $.id(R.id.simple_tips_content).text(contentText).visibility(TextUtils.isEmpty(contentText) ? View.GONE : View.VISIBLE);
  }

  @Override
  protected int getContentLayout() {
    return R.layout.uibase_simple_tips_dialog;
  }
}
