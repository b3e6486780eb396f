/*
 * Holds the views of a gallery item: two media views, start and end containers with rounded
 * images, title, subtitle, caption and footer texts, and two button containers. It implements
 * ViewBinding rather than ViewDataBinding, so it has no dirty flags, variables or rebinding. It
 * only keeps the references handed to its constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class MediaGalleryItemBinding implements ViewBinding {
    /**
     * Returned by getRoot, so it must be the item's outermost view.
     */
    public final LinearLayoutCompat rootLayout;

    public final ZTextView captionView;

    public final ConstraintLayout endContainer;

    public final ZRoundedImageView firstImage;

    public final ZTextView footerTextView;

    public final LinearLayoutCompat leftButtonContainer;

    public final HPMediaView leftMedia;

    public final LinearLayoutCompat rightButtonContainer;

    public final HPMediaView rightMedia;

    public final ConstraintLayout startContainer;

    public final ZRoundedImageView secondImage;

    public final ZTextView subtitleView;

    public final ZTextView titleView;

    /**
     * Each argument is stored as given, with no null checks, so a missing view only shows up when
     * its field is read.
     */
    public MediaGalleryItemBinding(LinearLayoutCompat rootLayout,
        HPMediaView leftMedia, HPMediaView rightMedia,
        ConstraintLayout startContainer, ConstraintLayout endContainer,
        ZRoundedImageView firstImage, ZRoundedImageView secondImage,
        ZTextView titleView, ZTextView subtitleView,
        ZTextView captionView, ZTextView footerTextView,
        LinearLayoutCompat leftButtonContainer,
        LinearLayoutCompat rightButtonContainer) {
        this.rootLayout = rootLayout;
        this.leftMedia = leftMedia;
        this.rightMedia = rightMedia;
        this.startContainer = startContainer;
        this.endContainer = endContainer;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.footerTextView = footerTextView;
        this.leftButtonContainer = leftButtonContainer;
        this.rightButtonContainer = rightButtonContainer;
    }

    @Override
    public View getRoot() {
        // Returns the same object as rootLayout, so callers can attach the whole item as one view.
        return rootLayout;
    }
}
