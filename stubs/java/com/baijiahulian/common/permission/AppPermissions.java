// Stand-in for the maker's common library (com.baijiahulian.common), which can't be had: asks the system for
// runtime permissions through the Activity (a FragmentActivity, as every Activity here is) and emits once
// whether all of them are granted.
package com.baijiahulian.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class AppPermissions {
    private static final String TAG = "com.baijiahulian.common.permission.AppPermissions";
    private final Activity activity;

    private AppPermissions(Activity activity) {
        this.activity = activity;
    }

    public static AppPermissions newPermissions(Activity activity) {
        return new AppPermissions(activity);
    }

    public Observable<Boolean> request(String... permissions) {
        return request(null, permissions);
    }

    /** Shows the tips (when given) while the system dialog is up. Already granted: true at once. */
    public Observable<Boolean> request(PermissionTipsView tips, String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            return requestFragment().request(missing.toArray(new String[0]), tips, activity);
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** A headless fragment: receives the system's answer. */
    public static class RequestFragment extends Fragment {
        private final SparseArray<PublishSubject<Boolean>> pending = new SparseArray<>();
        private final SparseArray<PermissionTipsView> tipsShown = new SparseArray<>();
        private int nextCode = 1;

        @SuppressWarnings("deprecation")
        Observable<Boolean> request(String[] permissions, PermissionTipsView tips, Activity activity) {
            int code = nextCode++;
            PublishSubject<Boolean> subject = PublishSubject.create();
            pending.put(code, subject);
            if (tips != null) {
                tips.show(activity);
                tipsShown.put(code, tips);
            }
            requestPermissions(permissions, code);
            return subject;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PublishSubject<Boolean> subject = pending.get(requestCode);
            PermissionTipsView tips = tipsShown.get(requestCode);
            pending.remove(requestCode);
            tipsShown.remove(requestCode);
            if (tips != null) {
                tips.dismiss();
            }
            if (subject == null) {
                return;
            }
            boolean all = grantResults.length > 0;
            for (int r : grantResults) {
                all &= r == PackageManager.PERMISSION_GRANTED;
            }
            subject.onNext(all);
            subject.onComplete();
        }
    }
}
