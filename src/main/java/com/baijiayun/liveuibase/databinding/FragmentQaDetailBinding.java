/*
 * Binds the question detail layout: a FrameLayout root holding a swipe refresh layout, a recycler
 * view, an empty-state group of container, icon and text, and a new reminder container. Instances
 * come only from bind, which inflate calls after creating the layout unattached and adding it to
 * the parent if asked. bind resolves the six children in order and throws a NullPointerException
 * naming the first missing id, so a layout that matches only in part never yields a binding with
 * null fields.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class FragmentQaDetailBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout qaEmptyContainer;

    @NonNull
    public final AppCompatImageView qaEmptyIconIv;

    @NonNull
    public final TextView qaEmptyTv;

    @NonNull
    public final LinearLayout qaNewReminderContainer;

    @NonNull
    public final RecyclerView qaRecyclerview;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private FragmentQaDetailBinding(@NonNull FrameLayout rootView,
                                    @NonNull LinearLayout qaEmptyContainer, @NonNull AppCompatImageView qaEmptyIconIv,
                                    @NonNull TextView qaEmptyTv, @NonNull LinearLayout qaNewReminderContainer,
                                    @NonNull RecyclerView qaRecyclerview, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.qaEmptyContainer = qaEmptyContainer;
        this.qaEmptyIconIv = qaEmptyIconIv;
        this.qaEmptyTv = qaEmptyTv;
        this.qaNewReminderContainer = qaNewReminderContainer;
        this.qaRecyclerview = qaRecyclerview;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQaDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the result as the layout's own root; the parent only lends
        // layout parameters until it is added below.
        View root = inflater.inflate(R.layout.fragment_qa_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQaDetailBinding bind(@NonNull View rootView) {
        // Tracks the current lookup, so the message after the block names the view that was not
        // found.
        int id;
        missingId:
        {
            // findChildViewById calls findViewById on each direct child in turn, so these views
            // may sit at any depth below the root.
            id = R.id.qa_empty_container;
            LinearLayout qaEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (qaEmptyContainer == null) {
                break missingId;
            }

            id = R.id.qa_empty_icon_iv;
            AppCompatImageView qaEmptyIconIv = ViewBindings.findChildViewById(rootView, id);
            if (qaEmptyIconIv == null) {
                break missingId;
            }

            id = R.id.qa_empty_tv;
            TextView qaEmptyTv = ViewBindings.findChildViewById(rootView, id);
            if (qaEmptyTv == null) {
                break missingId;
            }

            id = R.id.qa_new_reminder_container;
            LinearLayout qaNewReminderContainer = ViewBindings.findChildViewById(rootView, id);
            if (qaNewReminderContainer == null) {
                break missingId;
            }

            id = R.id.qa_recyclerview;
            RecyclerView qaRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (qaRecyclerview == null) {
                break missingId;
            }

            // Last lookup; reaching the constructor below means all six views were found.
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout.
            return new FragmentQaDetailBinding((FrameLayout) rootView, qaEmptyContainer, qaEmptyIconIv,
                    qaEmptyTv, qaNewReminderContainer, qaRecyclerview, refreshLayout);
        }
        // Reached only through a break; the message uses the resource name rather than the number,
        // for example naming qa_empty_tv when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
