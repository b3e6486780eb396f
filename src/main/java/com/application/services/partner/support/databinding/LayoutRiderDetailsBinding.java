package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_rider_details layout; a view whose id the inflated layout lacks stays null.
 */
public final class LayoutRiderDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ImageView riderDetailsImage;

    public final SushiTextView riderDetailsTitle;

    public final SushiTextView riderDetailsName;

    public final SushiTextView riderDetailsAction;

    public LayoutRiderDetailsBinding(@NonNull FrameLayout rootView, ImageView riderDetailsImage, SushiTextView riderDetailsTitle, SushiTextView riderDetailsName, SushiTextView riderDetailsAction) {
        this.rootView = rootView;
        this.riderDetailsImage = riderDetailsImage;
        this.riderDetailsTitle = riderDetailsTitle;
        this.riderDetailsName = riderDetailsName;
        this.riderDetailsAction = riderDetailsAction;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRiderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRiderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rider_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRiderDetailsBinding bind(@NonNull View rootView) {
        ImageView riderDetailsImage = rootView.findViewById(R.id.riderDetailsImage);
        SushiTextView riderDetailsTitle = rootView.findViewById(R.id.riderDetailsTitle);
        SushiTextView riderDetailsName = rootView.findViewById(R.id.riderDetailsName);
        SushiTextView riderDetailsAction = rootView.findViewById(R.id.riderDetailsAction);
        return new LayoutRiderDetailsBinding((FrameLayout) rootView, riderDetailsImage, riderDetailsTitle, riderDetailsName, riderDetailsAction);
    }
}
