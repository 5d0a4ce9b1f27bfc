// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: warns that the screen is being recorded; one
// button closes it.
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
                .content("检测到录屏，请勿录制课堂内容")
                .positiveText("知道了")
                .build();
    }
}
