/*
 * Builds a modal error dialog with a description, a suggestion and up to two buttons. The Builder
 * collects texts and click listeners through chained setters. create() then inflates the layout,
 * fills in the texts and wires each button so that it calls its listener and then dismisses the
 * dialog.
 */
package com.baijiayun.liveuibase.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baijiayun.liveuibase.R;

public class PPTErrorDialog extends Dialog {
    /**
     * Private, so dialogs are obtained only through Builder.create.
     */
    private PPTErrorDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;

        private String descriptionText;
        private String suggestionText;
        private String negativeText;
        private String positiveText;
        private DialogInterface.OnClickListener onPositiveClickListener;
        private DialogInterface.OnClickListener onNegativeClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDescriptionText(String descriptionText) {
            this.descriptionText = descriptionText;
            return this;
        }

        public Builder setSuggestionText(String suggestionText) {
            this.suggestionText = suggestionText;
            return this;
        }

        public Builder setNegative(String negativeText, DialogInterface.OnClickListener onNegativeClickListener) {
            this.negativeText = negativeText;
            this.onNegativeClickListener = onNegativeClickListener;
            return this;
        }

        public Builder setPositive(String positiveText, DialogInterface.OnClickListener onPositiveClickListener) {
            this.positiveText = positiveText;
            this.onPositiveClickListener = onPositiveClickListener;
            return this;
        }

        /**
         * Each call inflates a new layout and returns a new dialog built from the builder's
         * current values.
         */
        public PPTErrorDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            PPTErrorDialog dialog = new PPTErrorDialog(context);
            View layout = inflater.inflate(R.layout.bjy_dialog_anim_ppt_overtime, null);
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));

            ((TextView) layout.findViewById(R.id.anim_ppt_error_description)).setText(descriptionText);
            ((TextView) layout.findViewById(R.id.anim_ppt_error_suggestion)).setText(suggestionText);

            // A null or empty text hides its button, while a text with a null listener shows the
            // button with no click handler.
            if (TextUtils.isEmpty(negativeText)) {
                layout.findViewById(R.id.anim_ppt_error_negative_btn).setVisibility(View.GONE);
            } else {
                ((TextView) layout.findViewById(R.id.anim_ppt_error_negative_btn)).setText(negativeText);
                if (onNegativeClickListener != null) {
                    layout.findViewById(R.id.anim_ppt_error_negative_btn).setOnClickListener(v -> {
                        // The listener receives this dialog and BUTTON_NEGATIVE, and the dialog is
                        // dismissed after the listener returns.
                        onNegativeClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        dialog.dismiss();
                    });
                }
            }

            if (TextUtils.isEmpty(positiveText)) {
                layout.findViewById(R.id.anim_ppt_error_positive_btn).setVisibility(View.GONE);
            } else {
                ((TextView) layout.findViewById(R.id.anim_ppt_error_positive_btn)).setText(positiveText);
                if (onPositiveClickListener != null) {
                    layout.findViewById(R.id.anim_ppt_error_positive_btn).setOnClickListener(v -> {
                        // Same pattern as the negative button, passing BUTTON_POSITIVE before
                        // dismissing.
                        onPositiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        dialog.dismiss();
                    });
                }
            }
            dialog.setContentView(layout);
            Window dialogWindow = dialog.getWindow();

            // A transparent window background means only the inflated layout's own drawing is
            // visible.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

            return dialog;
        }
    }
}
