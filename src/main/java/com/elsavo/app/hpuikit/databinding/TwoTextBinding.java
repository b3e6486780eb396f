/*
 * Abstract holder for two text views, a subtitle and a refresh button, stored by the constructor
 * in parameter order and registered with zero observable local fields.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public abstract class TwoTextBinding extends androidx.databinding.ViewDataBinding {

    public final com.elsavo.app.hpuikit.atom.HPTextView subtitleText;
    public final com.elsavo.app.hpuikit.atom.HPTextView refreshButton;

    public TwoTextBinding(Object _bindingComponent, View _root, com.elsavo.app.hpuikit.atom.HPTextView subtitleText,
            com.elsavo.app.hpuikit.atom.HPTextView refreshButton
) {
        super(_bindingComponent, _root, 0);
        this.subtitleText = subtitleText;
        this.refreshButton = refreshButton;
    }
}
