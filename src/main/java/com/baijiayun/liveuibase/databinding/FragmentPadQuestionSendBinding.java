/*
 * Binds the question sending layout, holding its root and six views: cancel, copy, input and save
 * text views, an image send button and the edit field. The constructor is private, so instances
 * come only from bind, either called directly on an inflated view or reached through inflate. bind
 * looks up the children in a fixed order and stops at the first one that is missing, throwing a
 * NullPointerException that names that view's resource.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class FragmentPadQuestionSendBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView qaCancelBtn;

    @NonNull
    public final TextView qaCopyText;

    @NonNull
    public final TextView qaInputText;

    @NonNull
    public final TextView qaSaveBtn;

    @NonNull
    public final AppCompatImageView qaSendBtn;

    @NonNull
    public final EditText qaSendEt;

    private FragmentPadQuestionSendBinding(@NonNull RelativeLayout rootView,
                                           @NonNull TextView qaCancelBtn, @NonNull TextView qaCopyText, @NonNull TextView qaInputText,
                                           @NonNull TextView qaSaveBtn, @NonNull AppCompatImageView qaSendBtn,
                                           @NonNull EditText qaSendEt) {
        this.rootView = rootView;
        this.qaCancelBtn = qaCancelBtn;
        this.qaCopyText = qaCopyText;
        this.qaInputText = qaInputText;
        this.qaSaveBtn = qaSaveBtn;
        this.qaSendBtn = qaSendBtn;
        this.qaSendEt = qaSendEt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPadQuestionSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPadQuestionSendBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and is added to the parent by hand only when
        // attachToParent is true, so bind receives the layout's own root.
        View root = inflater.inflate(R.layout.fragment_pad_question_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPadQuestionSendBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still names the view that failed.
        int id;
        missingId:
        {
            // Lookups run in this order, so when several views are absent only the first one
            // reached is reported; for example, qa_cancel_btn is reported before any later view.
            id = R.id.qa_cancel_btn;
            TextView qaCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (qaCancelBtn == null) {
                break missingId;
            }

            id = R.id.qa_copy_text;
            TextView qaCopyText = ViewBindings.findChildViewById(rootView, id);
            if (qaCopyText == null) {
                break missingId;
            }

            id = R.id.qa_input_text;
            TextView qaInputText = ViewBindings.findChildViewById(rootView, id);
            if (qaInputText == null) {
                break missingId;
            }

            id = R.id.qa_save_btn;
            TextView qaSaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (qaSaveBtn == null) {
                break missingId;
            }

            id = R.id.qa_send_btn;
            AppCompatImageView qaSendBtn = ViewBindings.findChildViewById(rootView, id);
            if (qaSendBtn == null) {
                break missingId;
            }

            id = R.id.qa_send_et;
            EditText qaSendEt = ViewBindings.findChildViewById(rootView, id);
            if (qaSendEt == null) {
                break missingId;
            }

            // Every lookup succeeded; the cast requires the layout's root to be a RelativeLayout,
            // or a ClassCastException is thrown here.
            return new FragmentPadQuestionSendBinding((RelativeLayout) rootView, qaCancelBtn, qaCopyText,
                    qaInputText, qaSaveBtn, qaSendBtn, qaSendEt);
        }
        // For example, a layout without qa_save_btn ends here with id equal to R.id.qa_save_btn,
        // and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
