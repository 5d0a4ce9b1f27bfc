// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: tells that the class is being recorded in the
// cloud; one button closes it.
package com.baijiayun.livebase.widgets.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.baijia.bjydialog.MaterialDialog;

public class RecordWarningDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new MaterialDialog.Builder(requireContext())
                .title("提示")
                .content("本节课已开启云端录制")
                .positiveText("知道了")
                .build();
    }
}
