/*
 * Binds R.layout.bjy_show_fragment_shop_sort, whose root must be a ConstraintLayout. The root is
 * exposed both through getRoot and as the container field, along with seven children resolved by
 * id. bind checks those children in a fixed order and throws NullPointerException naming the first
 * absent one. The private constructor runs only after all of them are found.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * This class implements a ViewBinding of a layout resource.
 * It contains an immutable reference to the root View and provides
 * access to the Views with IDs from the layout file.
 */
@SuppressWarnings("unused")
public final class BjyShowFragmentShopSortBinding implements ViewBinding {
    /**
     * Private root, the same object as container, handed out by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set from rootView itself in bind rather than found by id.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView ivSortBack;

    @NonNull
    public final AppCompatImageView ivSortEmptyIcon;

    /**
     * Declared as TextView, so the view under R.id.iv_sort_save must be a TextView or one of its
     * subclasses.
     */
    @NonNull
    public final TextView ivSortSave;

    /**
     * Uses the same id name as a field in BjyShowFragmentShopBinding, but each bind searches only
     * its own rootView, so the two never mix.
     */
    @NonNull
    public final View liveShowShopDivideLive;

    @NonNull
    public final RecyclerView recyclerSortResult;

    @NonNull
    public final TextView tvSortEmptyDesc;

    @NonNull
    public final TextView tvSortTitle;

    /**
     * Private; bind is its only caller and has already ruled out null arguments.
     */
    private BjyShowFragmentShopSortBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivSortBack,
            @NonNull AppCompatImageView ivSortEmptyIcon, @NonNull TextView ivSortSave,
            @NonNull View liveShowShopDivideLive, @NonNull RecyclerView recyclerSortResult,
            @NonNull TextView tvSortEmptyDesc, @NonNull TextView tvSortTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivSortBack = ivSortBack;
        this.ivSortEmptyIcon = ivSortEmptyIcon;
        this.ivSortSave = ivSortSave;
        this.liveShowShopDivideLive = liveShowShopDivideLive;
        this.recyclerSortResult = recyclerSortResult;
        this.tvSortEmptyDesc = tvSortEmptyDesc;
        this.tvSortTitle = tvSortTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BjyShowFragmentShopSortBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BjyShowFragmentShopSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is the layout root that bind needs, not the
        // parent.
        View root = inflater.inflate(R.layout.bjy_show_fragment_shop_sort, parent, false);
        // parent must be non-null here, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BjyShowFragmentShopSortBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            // Casting first means a root that is not a ConstraintLayout throws ClassCastException
            // before any child is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Example: if iv_sort_save is the only absent id, iv_sort_back and iv_sort_empty_icon
            // are found and the third check breaks with id equal to R.id.iv_sort_save. The message
            // then ends in "id/iv_sort_save".
            id = R.id.iv_sort_back;
            AppCompatImageView ivSortBack = ViewBindings.findChildViewById(rootView, id);
            if (ivSortBack == null) {
                break missingId;
            }

            id = R.id.iv_sort_empty_icon;
            AppCompatImageView ivSortEmptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSortEmptyIcon == null) {
                break missingId;
            }

            id = R.id.iv_sort_save;
            TextView ivSortSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSortSave == null) {
                break missingId;
            }

            id = R.id.live_show_shop_divide_live;
            View liveShowShopDivideLive = ViewBindings.findChildViewById(rootView, id);
            if (liveShowShopDivideLive == null) {
                break missingId;
            }

            id = R.id.recycler_sort_result;
            RecyclerView recyclerSortResult = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSortResult == null) {
                break missingId;
            }

            id = R.id.tv_sort_empty_desc;
            TextView tvSortEmptyDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSortEmptyDesc == null) {
                break missingId;
            }

            id = R.id.tv_sort_title;
            TextView tvSortTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSortTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views.
            return new BjyShowFragmentShopSortBinding((ConstraintLayout) rootView, container,
                    ivSortBack, ivSortEmptyIcon, ivSortSave, liveShowShopDivideLive,
                    recyclerSortResult, tvSortEmptyDesc, tvSortTitle);
        }
        // getResourceName throws Resources.NotFoundException for an id unknown to rootView's
        // resources; otherwise it yields the "package:id/name" text used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
