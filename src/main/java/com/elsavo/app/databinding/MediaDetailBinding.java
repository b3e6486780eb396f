/*
 * Holds the views of a layout with three images, two HPMediaView holders, a progress bar, a linear
 * content area and several icon texts, all taken in fixed order by the constructor. Six getters
 * give layout-id names to some of these fields. 0 observable fields are passed to the superclass,
 * so the binding tracks nothing.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class MediaDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final HPImageView imageView;
    public final HPIconTextView iconText;
    public final HPImageView leftImage;
    public final HPImageView rightImage;
    public final HPMediaView mediaView;
    public final HPIconTextView titleIcon;
    public final HPIconTextView subtitleIcon;
    public final LinearLayout contentLayout;
    public final HPIconTextView actionIcon;
    public final ProgressBar progressBar;
    public final HPMediaView secondaryMediaView;
    public final HPIconTextView closeIcon;
    public final HPIconTextView helpIcon;

    static {
        // Assigned in a static block, so DEFAULT_VALUE is not a compile-time constant and is read
        // at run time.
        DEFAULT_VALUE = 0;
    }

    public MediaDetailBinding(Object _bindingComponent, View _root, HPImageView imageView, HPIconTextView iconText, HPImageView leftImage, HPImageView rightImage, HPMediaView mediaView, HPIconTextView titleIcon, HPIconTextView subtitleIcon, LinearLayout contentLayout, HPIconTextView actionIcon, ProgressBar progressBar, HPMediaView secondaryMediaView, HPIconTextView closeIcon, HPIconTextView helpIcon) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.iconText = iconText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.mediaView = mediaView;
        this.titleIcon = titleIcon;
        this.subtitleIcon = subtitleIcon;
        this.contentLayout = contentLayout;
        this.actionIcon = actionIcon;
        this.progressBar = progressBar;
        this.secondaryMediaView = secondaryMediaView;
        this.closeIcon = closeIcon;
        this.helpIcon = helpIcon;
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The footerTextHitv view. */
    public HPIconTextView getFooterTextHitv() {
        // The footer text is iconText, the second view argument, and not a field whose name
        // mentions a footer.
        return iconText;
    }

    /** The headerIconHpmv view. */
    public HPMediaView getHeaderIconHpmv() {
        // The two HPMediaView fields are split by getter: mediaView is the header icon and
        // secondaryMediaView the progress icon.
        return mediaView;
    }

    /** The primaryCtaLl view. */
    public LinearLayout getPrimaryCtaLl() {
        // primaryCtaLl is the LinearLayout stored as contentLayout, and primaryTextHitv below is
        // actionIcon.
        return contentLayout;
    }

    /** The primaryTextHitv view. */
    public HPIconTextView getPrimaryTextHitv() {
        return actionIcon;
    }

    /** The progressIconHpmv view. */
    public HPMediaView getProgressIconHpmv() {
        return secondaryMediaView;
    }

    /** The secondaryTextHitv view. */
    public HPIconTextView getSecondaryTextHitv() {
        // secondaryTextHitv reads helpIcon; titleIcon, subtitleIcon, closeIcon, the images and the
        // progress bar have no getter here.
        return helpIcon;
    }
}
