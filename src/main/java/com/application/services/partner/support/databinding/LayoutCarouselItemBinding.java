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
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_carousel_item layout; a view whose id the inflated layout lacks stays null.
 */
public final class LayoutCarouselItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ImageView carouselItemIcon;

    public final SushiTextView carouselItemTitle;

    public final View carouselItemSubtitle1;

    public final View carouselItemSubtitle2;

    public final SushiButton carouselItemButton;

    public final ImageView carouselItemBullet1;

    public final ImageView carouselItemBullet2;

    public LayoutCarouselItemBinding(@NonNull FrameLayout rootView, ImageView carouselItemIcon, SushiTextView carouselItemTitle, View carouselItemSubtitle1, View carouselItemSubtitle2, SushiButton carouselItemButton, ImageView carouselItemBullet1, ImageView carouselItemBullet2) {
        this.rootView = rootView;
        this.carouselItemIcon = carouselItemIcon;
        this.carouselItemTitle = carouselItemTitle;
        this.carouselItemSubtitle1 = carouselItemSubtitle1;
        this.carouselItemSubtitle2 = carouselItemSubtitle2;
        this.carouselItemButton = carouselItemButton;
        this.carouselItemBullet1 = carouselItemBullet1;
        this.carouselItemBullet2 = carouselItemBullet2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_carousel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCarouselItemBinding bind(@NonNull View rootView) {
        ImageView carouselItemIcon = rootView.findViewById(R.id.carouselItemIcon);
        SushiTextView carouselItemTitle = rootView.findViewById(R.id.carouselItemTitle);
        View carouselItemSubtitle1 = rootView.findViewById(R.id.carouselItemSubtitle1);
        View carouselItemSubtitle2 = rootView.findViewById(R.id.carouselItemSubtitle2);
        SushiButton carouselItemButton = rootView.findViewById(R.id.carouselItemButton);
        ImageView carouselItemBullet1 = rootView.findViewById(R.id.carouselItemBullet1);
        ImageView carouselItemBullet2 = rootView.findViewById(R.id.carouselItemBullet2);
        return new LayoutCarouselItemBinding((FrameLayout) rootView, carouselItemIcon, carouselItemTitle, carouselItemSubtitle1, carouselItemSubtitle2, carouselItemButton, carouselItemBullet1, carouselItemBullet2);
    }
}
