/*
 * Holds two rounded images, a badge container, and a title and subtitle for an image overlay, and
 * passes the root view to ViewDataBinding with no observable fields.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class ImageOverlayBinding extends ViewDataBinding {
    public final ZRoundedImageView primaryImage;
    public final ZRoundedImageView secondaryImage;
    public final FrameLayout badgeContainer;
    public final ZTextView titleView;
    public final ZTextView subtitleView;

    public ImageOverlayBinding(Object _bindingComponent, View _root,
        ZRoundedImageView primaryImage, ZRoundedImageView secondaryImage,
        FrameLayout badgeContainer, ZTextView titleView, ZTextView subtitleView) {
        // The 0 means the base binding tracks no local observable fields for this layout, so no
        // change callbacks are registered.
        super(_bindingComponent, _root, 0);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.badgeContainer = badgeContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
