package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * This class implements the ViewBinding for bjy_base_test.xml
 */
public final class BjyBaseTestBinding implements ViewBinding {
    /**
     * The root of layout file.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Rebound view id: R.id.tv
     */
    @NonNull
    public final TextView tv;

    /**
     * Private: only bind builds an instance, and only after tv has been found.
     */
    private BjyBaseTestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BjyBaseTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * This method inflates a BjyBaseTestBinding
     * from the provided {@link LayoutInflater} and {@link ViewGroup}.
     *
     * @param inflater the LayoutInflater used to inflate the item view.
     * @param root     the parent used for the layout params; the view is added to it when attachToRoot is true.
     * @param attachToRoot whether to attach the inflated hierarchy to root. If false, root
     *                     is only used to create the correct subclass of {@link ViewGroup.LayoutParams} for the root view in the XML.
     * @return a new instance of {@link BjyBaseTestBinding}.
     */
    @NonNull
    public static BjyBaseTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.bjy_base_test, root, false);
        if (attachToRoot) {
            ((ViewGroup) root).addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Bind a new instance of {@link BjyBaseTestBinding} to the provided root.
     *
     * @param rootView the root view provided.
     * @return a new instance of {@link BjyBaseTestBinding}.
     */
    @NonNull
    public static BjyBaseTestBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // The root is cast only after tv is found, so a missing tv is reported before a root
            // of the wrong type would raise ClassCastException.
            return new BjyBaseTestBinding((ConstraintLayout) rootView, tv);
        }
        // For a missing tv the message reads "Missing required view with ID: <package>:id/tv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
