// Stand-in for the maker's common library (com.baijiahulian.common), which can't be had: picks up to maxCount pictures with the system's
// picker (through the Activity); each is copied into the app's cache and handed on as a path.
package com.baijiahulian.common.cropperv2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import com.baijiahulian.common.cropperv2.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class BJCommonImageCropHelper {
    private static final String TAG = "com.baijiahulian.common.cropperv2.BJCommonImageCropHelper";

    public interface OnHandlerResultCallback {
        void onHandlerSuccess(List<PhotoInfo> resultList);

        void onHandlerFailure(String errorMsg);
    }

    @SuppressWarnings("deprecation")
    public static void openImageMulti(Context context, int maxCount, ThemeConfig config, OnHandlerResultCallback callback) {
        Activity activity = activityOf(context);
        if (activity == null) {
            callback.onHandlerFailure("无法打开相册");
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        PickFragment fragment = (PickFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PickFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        fragment.pick(maxCount, callback);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A headless fragment that receives the picker's answer. */
    @SuppressWarnings("deprecation")
    public static class PickFragment extends Fragment {
        private static final int REQUEST = 7101;
        private int maxCount;
        private OnHandlerResultCallback callback;

        void pick(int maxCount, OnHandlerResultCallback callback) {
            this.maxCount = maxCount;
            this.callback = callback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            startActivityForResult(Intent.createChooser(intent, null), REQUEST);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST || callback == null) {
                return;
            }
            OnHandlerResultCallback cb = callback;
            callback = null;
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            List<PhotoInfo> photos = new ArrayList<>();
            try {
                for (Uri uri : uris.subList(0, Math.min(maxCount, uris.size()))) {
                    photos.add(new PhotoInfo(copyToCache(uri)));
                }
            } catch (IOException e) {
                cb.onHandlerFailure("图片读取失败");
                return;
            }
            cb.onHandlerSuccess(photos);
        }

        private String copyToCache(Uri uri) throws IOException {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            String name = uri.getLastPathSegment() == null ? "image" : new File(uri.getLastPathSegment()).getName();
            File file = new File(getActivity().getCacheDir(), System.currentTimeMillis() + "_" + name);
            try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) throw new IOException("no stream for " + uri);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        }
    }
}
