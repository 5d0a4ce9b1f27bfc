/*
 * Gives typed access to the views of a layout whose root is a ConstraintLayout holding two text
 * views and an image view. Callers either inflate the layout, which then passes the new root to
 * bind, or call bind on a view already inflated; bind looks up each child by id and throws if any
 * is absent.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyShowLayoutActiveNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView productIv;

    @NonNull
    public final TextView tipTv;

    private BjyShowLayoutActiveNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameTv,
            @NonNull ImageView productIv, @NonNull TextView tipTv) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.productIv = productIv;
        this.tipTv = tipTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BjyShowLayoutActiveNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BjyShowLayoutActiveNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching and then adding the root by hand makes bind always get the
        // layout's own root, not the parent. With attachToParent true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.bjy_show_layout_active_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BjyShowLayoutActiveNewBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so the exception names the first view not found; each failed
        // lookup breaks out of the labeled block past the return.
        int id;
        missingId: {
            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.product_iv;
            ImageView productIv = ViewBindings.findChildViewById(rootView, id);
            if (productIv == null) {
                break missingId;
            }

            id = R.id.tip_tv;
            TextView tipTv = ViewBindings.findChildViewById(rootView, id);
            if (tipTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new BjyShowLayoutActiveNewBinding((ConstraintLayout) rootView, nameTv, productIv, tipTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
