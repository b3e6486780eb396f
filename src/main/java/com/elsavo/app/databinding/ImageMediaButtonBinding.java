/*
 * Holds an image, an icon, a media view, a button and their ConstraintLayout as final fields; the
 * constructor builds the ViewDataBinding base with no observable fields, then stores each view.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class ImageMediaButtonBinding extends ViewDataBinding {

    public final HPImageView image;
    public final AppCompatImageView icon;
    public final HPMediaView media;
    public final MaterialButton button;
    public final ConstraintLayout container;

    public ImageMediaButtonBinding(Object component, View body,
                                   HPImageView image, AppCompatImageView icon,
                                   HPMediaView media, MaterialButton button,
                                   ConstraintLayout container) {
        // Zero is the local field count, so no observable-field listeners are created for this
        // binding.
        super(component, body, 0);
        this.image = image;
        this.icon = icon;
        this.media = media;
        this.button = button;
        this.container = container;
    }
}
