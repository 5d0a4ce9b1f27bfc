// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: a chat picture full screen; a tap closes it, a long
// press offers to save it (through the callback).
package com.baijiayun.livebase.widgets.dialog.preview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.baijiayun.glide.Glide;

import java.util.ArrayList;

public class ChatPictureViewFragment extends DialogFragment {
    private static final String URLS = "urls";

    public static class SimpleChatPicCallback {
        public void save(String url) {
        }
    }

    private SimpleChatPicCallback callback;

    public static ChatPictureViewFragment newInstance(ArrayList<String> urls) {
        ChatPictureViewFragment fragment = new ChatPictureViewFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(URLS, urls);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(SimpleChatPicCallback callback) {
        this.callback = callback;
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
        ImageView image = new ImageView(inflater.getContext());
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ArrayList<String> urls = requireArguments().getStringArrayList(URLS);
        String url = urls == null || urls.isEmpty() ? null : urls.get(0);
        if (url != null) {
            Glide.with(this).load(url).into(image);
        }
        image.setOnClickListener(v -> dismissAllowingStateLoss());
        image.setOnLongClickListener(v -> {
            if (callback != null && url != null) {
                callback.save(url);
            }
            return true;
        });
        return image;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
