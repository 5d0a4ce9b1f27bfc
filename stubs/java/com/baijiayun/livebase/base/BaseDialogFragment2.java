// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: a DialogFragment over a ViewBinding.
package com.baijiayun.livebase.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseDialogFragment2<VB extends ViewBinding> extends DialogFragment {
    private VB binding;

    protected abstract VB initViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public VB getBinding() {
        return binding;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = initViewBinding(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    /** The window's attributes to apply in onStart; null leaves the window as it is. */
    @Nullable
    protected WindowManager.LayoutParams generateWindowParams() {
        Dialog dialog = getDialog();
        return dialog == null || dialog.getWindow() == null ? null : dialog.getWindow().getAttributes();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = generateWindowParams();
        Dialog dialog = getDialog();
        if (params != null && dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setAttributes(params);
        }
    }
}
