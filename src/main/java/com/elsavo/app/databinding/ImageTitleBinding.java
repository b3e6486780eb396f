/*
 * Abstract ViewDataBinding keeping an image view and two text views as final fields, assigned once
 * by the constructor, with no observed fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ImageTitleBinding extends androidx.databinding.ViewDataBinding {

    public final HPTextView subtitleView;
    public final HPImageView imageView;
    public final HPTextView titleView;

    public ImageTitleBinding(Object obj, View root, HPImageView imageView, HPTextView titleView, HPTextView subtitleView) {
        // The constructor takes the views in image, title, subtitle order, which differs from the
        // order the fields are declared in.
        super(obj, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
