// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: asks whether to save a picture; saving loads it and
// writes it as a PNG to the app's Pictures folder, then tells where.
package com.baijiayun.livebase.widgets.dialog.preview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.baijia.bjydialog.MaterialDialog;
import com.baijiayun.glide.Glide;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ChatSavePicDialogFragment extends DialogFragment {
    private static final String URL = "url";

    public ChatSavePicDialogFragment() {
    }

    public ChatSavePicDialogFragment(String url) {
        Bundle args = new Bundle();
        args.putString(URL, url);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String url = requireArguments().getString(URL);
        Context app = requireContext().getApplicationContext();
        return new MaterialDialog.Builder(requireContext())
                .content("保存图片到手机？")
                .positiveText("保存")
                .negativeText("取消")
                .onPositive((dialog, which) -> save(app, url))
                .build();
    }

    private static void save(Context app, String url) {
        Glide.with(app).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File file = new File(dir == null ? app.getFilesDir() : dir, "IMG_" + System.currentTimeMillis() + ".png");
                try (OutputStream out = new FileOutputStream(file)) {
                    resource.compress(Bitmap.CompressFormat.PNG, 100, out);
                    Toast.makeText(app, "图片已保存到 " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(app, "图片保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                Toast.makeText(app, "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
