// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: pictures full screen, swiped one by one, starting at
// the given one, with "n/total" at the top; a tap closes it. With save on, a long press offers to save one.
package com.baijiayun.livebase.widgets.dialog.preview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PictureWatcherFragment extends DialogFragment {
    private static final String URLS = "urls", INDEX = "index", SAVE = "save";

    public static PictureWatcherFragment newInstance(List<String> urls, int index, boolean enableSave) {
        PictureWatcherFragment fragment = new PictureWatcherFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(URLS, new ArrayList<>(urls));
        args.putInt(INDEX, index);
        args.putBoolean(SAVE, enableSave);
        fragment.setArguments(args);
        return fragment;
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
        Bundle args = requireArguments();
        List<String> urls = args.getStringArrayList(URLS);
        boolean enableSave = args.getBoolean(SAVE);
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(inflater.getContext());
        TextView indicator = new TextView(inflater.getContext());
        indicator.setTextColor(Color.WHITE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup pagerView, int position) {
                ImageView image = new ImageView(pagerView.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(PictureWatcherFragment.this).load(urls.get(position)).into(image);
                image.setOnClickListener(v -> dismissAllowingStateLoss());
                if (enableSave) {
                    image.setOnLongClickListener(v -> {
                        new ChatSavePicDialogFragment(urls.get(position)).show(getParentFragmentManager(), "save_picture");
                        return true;
                    });
                }
                pagerView.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup pagerView, int position, @NonNull Object object) {
                pagerView.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        int start = Math.max(0, Math.min(args.getInt(INDEX), urls.size() - 1));
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + urls.size());
        root.addView(pager);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = Math.round(16 * getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        return root;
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
