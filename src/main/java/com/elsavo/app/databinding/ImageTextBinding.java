package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Abstract holder for an icon and a text view. DEFAULT_STATE of zero means no observed local
 * fields.
 */
public abstract class ImageTextBinding extends ViewDataBinding {

    public final HPImageView icon;


    public final HPTextView text;

public ImageTextBinding(Object _bindingComponent,View _root,HPImageView icon,HPTextView text){super(_bindingComponent,_root,DEFAULT_STATE);this.icon=icon;this.text=text;}public static final int DEFAULT_STATE=0x0;
}
