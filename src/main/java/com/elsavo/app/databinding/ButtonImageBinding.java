/*
 * Holds the four views of a layout as public final fields: a MaterialButton, an HPImageView and
 * two HPIconTextView views. The constructor stores the views and tells the base class there are no
 * observed fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ButtonImageBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final MaterialButton actionButton;
    
    public final HPIconTextView label;
    
    public final HPImageView image;
    
    public final HPIconTextView trailingIcon;

    /**
     * The second and fourth view arguments are both HPIconTextView, so swapping them at a call
     * site still compiles but assigns label and trailingIcon to the wrong views.
     */
    public ButtonImageBinding(Object obj, View view, MaterialButton materialButton, HPIconTextView hPIconTextView, HPImageView hPImageView, HPIconTextView hPIconTextView2) {
        super(obj, view, 0);
        this.actionButton = materialButton;
        this.label = hPIconTextView;
        this.image = hPImageView;
        this.trailingIcon = hPIconTextView2;
    }
}
