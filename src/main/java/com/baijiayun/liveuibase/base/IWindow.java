package com.baijiayun.liveuibase.base;

import android.view.View;

/**
 * A floating window a layer can hold.
 */
public interface IWindow {
    View getView();
}
