package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * This class implements the ViewBinding for bjy_base_view_floating.xml
 */
public final class BjyBaseViewFloatingBinding implements ViewBinding {
    /**
     * The root of layout file.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Rebound view id: R.id.screen_share_audio_iv
     */
    @NonNull
    public final AppCompatImageView screenShareAudioIv;

    /**
     * Rebound view id: R.id.screen_share_audio_tv
     */
    @NonNull
    public final TextView screenShareAudioTv;

    /**
     * Rebound view id: R.id.screen_share_stop_iv
     */
    @NonNull
    public final AppCompatImageView screenShareStopIv;

    /**
     * Rebound view id: R.id.screen_share_stop_tv
     */
    @NonNull
    public final TextView screenShareStopTv;

    /**
     * Private; bind is the only caller, and it calls only after all four lookups succeed.
     */
    private BjyBaseViewFloatingBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView screenShareAudioIv, @NonNull TextView screenShareAudioTv,
            @NonNull AppCompatImageView screenShareStopIv, @NonNull TextView screenShareStopTv) {
        this.rootView = rootView;
        this.screenShareAudioIv = screenShareAudioIv;
        this.screenShareAudioTv = screenShareAudioTv;
        this.screenShareStopIv = screenShareStopIv;
        this.screenShareStopTv = screenShareStopTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BjyBaseViewFloatingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout_* attributes are ignored until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * This method inflates a BjyBaseViewFloatingBinding
     * from the provided {@link LayoutInflater} and {@link ViewGroup}.
     *
     * @param inflater the LayoutInflater used to inflate the item view.
     * @param root     the parent used for the layout params; the view is added to it when attachToRoot is true.
     * @param attachToRoot whether to attach the inflated hierarchy to root. If false, root
     *                     is only used to create the correct subclass of {@link ViewGroup.LayoutParams} for the root view in the XML.
     * @return a new instance of {@link BjyBaseViewFloatingBinding}.
     */
    @NonNull
    public static BjyBaseViewFloatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // false is always passed so that the layout's own root comes back; attaching is done
        // below. root must be non-null whenever attachToRoot is true.
        View rootView = inflater.inflate(R.layout.bjy_base_view_floating, root, false);
        if (attachToRoot) {
            ((ViewGroup) root).addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Bind a new instance of {@link BjyBaseViewFloatingBinding} to the provided root.
     *
     * @param rootView the root view provided.
     * @return a new instance of {@link BjyBaseViewFloatingBinding}.
     */
    @NonNull
    public static BjyBaseViewFloatingBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id, which is then reported.
        int id;
        missingId: {
            // Lookups stop at the first miss. For example, if both stop views are absent, only
            // screen_share_stop_iv is reported.
            id = R.id.screen_share_audio_iv;
            AppCompatImageView screenShareAudioIv = ViewBindings.findChildViewById(rootView, id);
            if (screenShareAudioIv == null) {
                break missingId;
            }
            id = R.id.screen_share_audio_tv;
            TextView screenShareAudioTv = ViewBindings.findChildViewById(rootView, id);
            if (screenShareAudioTv == null) {
                break missingId;
            }
            id = R.id.screen_share_stop_iv;
            AppCompatImageView screenShareStopIv = ViewBindings.findChildViewById(rootView, id);
            if (screenShareStopIv == null) {
                break missingId;
            }
            id = R.id.screen_share_stop_tv;
            TextView screenShareStopTv = ViewBindings.findChildViewById(rootView, id);
            if (screenShareStopTv == null) {
                break missingId;
            }
            // The root is cast only here, so a root that is not a ConstraintLayout fails with
            // ClassCastException only once every child has been found.
            return new BjyBaseViewFloatingBinding((ConstraintLayout) rootView, screenShareAudioIv,
                    screenShareAudioTv, screenShareStopIv, screenShareStopTv);
        }
        // id holds the first missing id, which is turned into its "package:type/entry" name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
