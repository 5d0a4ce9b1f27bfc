/*
 * Gives every subclass the same titled frame. onCreate inflates the title layout, places the
 * subclass layout inside its content container, installs the result, wires the close button and
 * then builds $ over it. $ stays null until onCreate has run, so subclasses must call
 * super.onCreate before querying views.
 */
package com.baijiayun.liveuibase.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.baijiayun.bjyutils.query.QueryPlus;
import com.baijiayun.liveuibase.databinding.UibaseBaseTitleDialogBinding;

/**
 * Dialog with a title bar (title text, close button, divider) above the content of
 * getContentLayout(). The views exist once super.onCreate returns; $ queries the whole dialog.
 */
public abstract class BaseTitleDialog extends Dialog {

    protected QueryPlus $;

    public BaseTitleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        UibaseBaseTitleDialogBinding titleBinding = UibaseBaseTitleDialogBinding.inflate(inflater);
        // Attaching to the container gives the content layout its params from that container.
        inflater.inflate(getContentLayout(), titleBinding.baseDialogTitleContentContainer, true);
        setContentView(titleBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        titleBinding.baseDialogTitleCloseIv.setOnClickListener(v -> dismiss());
        $ = QueryPlus.with(titleBinding.getRoot());
    }

    @LayoutRes
    protected abstract int getContentLayout();
}
