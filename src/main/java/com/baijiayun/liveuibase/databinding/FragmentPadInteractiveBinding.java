/*
 * Holds the views of the pad interactive layout: a RelativeLayout root, a TabLayout and a
 * CustomViewPager. inflate builds the layout detached and, when asked, adds it to the parent
 * itself, then passes the root to bind. bind looks up each child by id and throws as soon as one
 * required child is missing, naming that child's resource.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.viewmodel.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPadInteractiveBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout interactiveContainer;

    @NonNull
    public final TabLayout userChatTablayout;

    @NonNull
    public final CustomViewPager userChatViewpager;

    private FragmentPadInteractiveBinding(@NonNull RelativeLayout rootView,
                                          @NonNull RelativeLayout interactiveContainer, @NonNull TabLayout userChatTablayout,
                                          @NonNull CustomViewPager userChatViewpager) {
        this.rootView = rootView;
        this.interactiveContainer = interactiveContainer;
        this.userChatTablayout = userChatTablayout;
        this.userChatViewpager = userChatViewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPadInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPadInteractiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout's own root, which bind
        // expects, while the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_pad_interactive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPadInteractiveBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the code after the labelled block knows which view was
        // absent.
        int id;
        missingId:
        {
            // The root itself serves as interactiveContainer, so this lookup cannot fail; the cast
            // assumes the layout's root is a RelativeLayout.
            RelativeLayout interactiveContainer = (RelativeLayout) rootView;

            id = R.id.user_chat_tablayout;
            TabLayout userChatTablayout = ViewBindings.findChildViewById(rootView, id);
            if (userChatTablayout == null) {
                break missingId;
            }

            id = R.id.user_chat_viewpager;
            CustomViewPager userChatViewpager = ViewBindings.findChildViewById(rootView, id);
            if (userChatViewpager == null) {
                break missingId;
            }

            return new FragmentPadInteractiveBinding((RelativeLayout) rootView, interactiveContainer,
                    userChatTablayout, userChatViewpager);
        }
        // Reached only through break missingId; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
