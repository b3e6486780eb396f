package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.CustomBannerView;

/**
 * The custom image banner row (CustomBannerVR): the banner card and its close icon in a
 * ConstraintLayout root.
 */
public final class LayoutCustomBannerBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final CustomBannerView viewBanner;

    public final ImageView ivClose;

    public LayoutCustomBannerBinding(ConstraintLayout rootView, CustomBannerView viewBanner, ImageView ivClose) {
        this.rootView = rootView;
        this.viewBanner = viewBanner;
        this.ivClose = ivClose;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutCustomBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_custom_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCustomBannerBinding bind(View rootView) {
        return new LayoutCustomBannerBinding((ConstraintLayout) rootView,
                (CustomBannerView) rootView.findViewById(R.id.viewBanner),
                (ImageView) rootView.findViewById(R.id.ivClose));
    }
}
