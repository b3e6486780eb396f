package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the layout_support_carousel layout; a view whose id the inflated layout lacks stays null.
 */
public final class LayoutSupportCarouselBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView supportCarouselRv;

    public final View supportCarouselIndicator;

    public LayoutSupportCarouselBinding(@NonNull FrameLayout rootView, RecyclerView supportCarouselRv, View supportCarouselIndicator) {
        this.rootView = rootView;
        this.supportCarouselRv = supportCarouselRv;
        this.supportCarouselIndicator = supportCarouselIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSupportCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSupportCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_support_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSupportCarouselBinding bind(@NonNull View rootView) {
        RecyclerView supportCarouselRv = rootView.findViewById(R.id.supportCarouselRv);
        View supportCarouselIndicator = rootView.findViewById(R.id.supportCarouselIndicator);
        return new LayoutSupportCarouselBinding((FrameLayout) rootView, supportCarouselRv, supportCarouselIndicator);
    }
}
