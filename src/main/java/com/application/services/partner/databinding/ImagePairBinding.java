/*
 * Pairs two rounded square image views, the first doubling as the root that getRoot returns and
 * the second stored as passed.
 */
package com.application.services.partner.databinding;

import android.view.View;

import com.application.services.uikit.customviews.RoundedSquareImageView;

import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {

    public final RoundedSquareImageView rootView;

    public final RoundedSquareImageView secondaryImage;

    public ImagePairBinding(RoundedSquareImageView rootView,
            RoundedSquareImageView secondaryImage) {
        this.rootView = rootView;
        this.secondaryImage = secondaryImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
