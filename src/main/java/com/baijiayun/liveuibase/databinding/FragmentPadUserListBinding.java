/*
 * Binds the pad user list layout, a FrameLayout root holding one ExpandableListView. inflate
 * creates the layout unattached, adds it to the parent only when asked, and hands the root to
 * bind, which throws if the list is absent.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class FragmentPadUserListBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ExpandableListView elvOnlineGroup;

    private FragmentPadUserListBinding(@NonNull FrameLayout rootView,
                                       @NonNull ExpandableListView elvOnlineGroup) {
        this.rootView = rootView;
        this.elvOnlineGroup = elvOnlineGroup;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPadUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPadUserListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; adding the view afterwards keeps the
        // returned root as the layout itself.
        View root = inflater.inflate(R.layout.fragment_pad_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPadUserListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The only required child; if it is absent, control leaves the labelled block and the
            // error names elv_online_group.
            id = R.id.elv_online_group;
            ExpandableListView elvOnlineGroup = ViewBindings.findChildViewById(rootView, id);
            if (elvOnlineGroup == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout.
            return new FragmentPadUserListBinding((FrameLayout) rootView, elvOnlineGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
