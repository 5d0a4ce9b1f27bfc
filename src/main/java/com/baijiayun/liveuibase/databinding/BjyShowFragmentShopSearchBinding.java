/*
 * Binds R.layout.bjy_show_fragment_shop_search, whose root must be a ConstraintLayout. The root is
 * exposed twice, through getRoot and as the container field, next to seven children looked up by
 * id. inflate passes the inflated root to bind, which checks the children in a fixed order and
 * throws on the first missing one. So any built binding has every field set.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
public final class BjyShowFragmentShopSearchBinding implements ViewBinding {
    /**
     * Same object as container; kept private and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not found by id: bind sets it to rootView itself, so container and getRoot() are the same
     * view in every instance.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Typed as EditText; a view of another class under R.id.et_search_content fails with
     * ClassCastException at its assignment in bind.
     */
    @NonNull
    public final EditText etSearchContent;

    @NonNull
    public final AppCompatImageView ivSearchBack;

    @NonNull
    public final AppCompatImageView ivSearchEmptyIcon;

    @NonNull
    public final AppCompatImageView ivStartSearch;

    @NonNull
    public final RecyclerView recyclerSearchResult;

    @NonNull
    public final TextView tvSearchEmptyDesc;

    @NonNull
    public final TextView tvSearchResultCount;

    /**
     * Private and called only from bind, after all seven lookups have succeeded.
     */
    private BjyShowFragmentShopSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull EditText etSearchContent,
            @NonNull AppCompatImageView ivSearchBack,
            @NonNull AppCompatImageView ivSearchEmptyIcon,
            @NonNull AppCompatImageView ivStartSearch, @NonNull RecyclerView recyclerSearchResult,
            @NonNull TextView tvSearchEmptyDesc, @NonNull TextView tvSearchResultCount) {
        this.rootView = rootView;
        this.container = container;
        this.etSearchContent = etSearchContent;
        this.ivSearchBack = ivSearchBack;
        this.ivSearchEmptyIcon = ivSearchEmptyIcon;
        this.ivStartSearch = ivStartSearch;
        this.recyclerSearchResult = recyclerSearchResult;
        this.tvSearchEmptyDesc = tvSearchEmptyDesc;
        this.tvSearchResultCount = tvSearchResultCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BjyShowFragmentShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes yield no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BjyShowFragmentShopSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root rather than the parent; the
        // parent only supplies LayoutParams here.
        View root = inflater.inflate(R.layout.bjy_show_fragment_shop_search, parent, false);
        // parent must be non-null when attachToParent is true, because addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of this layout and casts it to ConstraintLayout before looking up any
     * child.
     */
    @NonNull
    public static BjyShowFragmentShopSearchBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            // The cast runs first, so a root of another type fails with ClassCastException before
            // any id is checked, unlike a missing child, which reaches the throw below.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Lookup order decides which id is reported. With both et_search_content and
            // tv_search_result_count absent, this first check breaks with id set to
            // R.id.et_search_content, and the later ones are never tried.
            id = R.id.et_search_content;
            EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
            if (etSearchContent == null) {
                break missingId;
            }

            id = R.id.iv_search_back;
            AppCompatImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchBack == null) {
                break missingId;
            }

            id = R.id.iv_search_empty_icon;
            AppCompatImageView ivSearchEmptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchEmptyIcon == null) {
                break missingId;
            }

            id = R.id.iv_start_search;
            AppCompatImageView ivStartSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivStartSearch == null) {
                break missingId;
            }

            id = R.id.recycler_search_result;
            RecyclerView recyclerSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSearchResult == null) {
                break missingId;
            }

            id = R.id.tv_search_empty_desc;
            TextView tvSearchEmptyDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchEmptyDesc == null) {
                break missingId;
            }

            id = R.id.tv_search_result_count;
            TextView tvSearchResultCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchResultCount == null) {
                break missingId;
            }

            // The second cast applies to the same object as the first, so rootView and container
            // end up identical.
            return new BjyShowFragmentShopSearchBinding((ConstraintLayout) rootView, container,
                    etSearchContent, ivSearchBack, ivSearchEmptyIcon, ivStartSearch,
                    recyclerSearchResult, tvSearchEmptyDesc, tvSearchResultCount);
        }
        // Only a break lands here, with id holding the failed lookup's id, which getResourceName
        // renders as "package:id/name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
