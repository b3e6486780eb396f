/*
 * Holds an image and an icon text for a bound layout; unlike its siblings, the constructor takes
 * the root first and the component last.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class IconLabelBinding3 extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final HPIconTextView labelIcon;

    public IconLabelBinding3(View _root, AppCompatImageView iconImage, HPIconTextView labelIcon, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
        this.labelIcon = labelIcon;
    }
}
