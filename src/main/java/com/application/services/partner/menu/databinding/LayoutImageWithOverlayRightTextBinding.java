package com.application.services.partner.menu.databinding;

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
 * View references of the layout_image_with_overlay_right_text layout; a view whose id the inflated layout lacks stays null.
 */
public final class LayoutImageWithOverlayRightTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ImageView image;

    public final View cardView;

    public final SushiTextView tvTitle;

    public LayoutImageWithOverlayRightTextBinding(@NonNull FrameLayout rootView, ImageView image, View cardView, SushiTextView tvTitle) {
        this.rootView = rootView;
        this.image = image;
        this.cardView = cardView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImageWithOverlayRightTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImageWithOverlayRightTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_image_with_overlay_right_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImageWithOverlayRightTextBinding bind(@NonNull View rootView) {
        ImageView image = rootView.findViewById(R.id.image);
        View cardView = rootView.findViewById(R.id.cardView);
        SushiTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        return new LayoutImageWithOverlayRightTextBinding((FrameLayout) rootView, image, cardView, tvTitle);
    }
}
