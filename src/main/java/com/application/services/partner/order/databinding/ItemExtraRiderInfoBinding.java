package com.application.services.partner.order.databinding;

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
 * View references of the item_extra_rider_info layout; a view whose id the inflated layout lacks stays null.
 */
public final class ItemExtraRiderInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView extraRiderText;

    public final SushiButton extraRiderCallButton;

    public final ImageView extraRiderImage;

    public ItemExtraRiderInfoBinding(@NonNull FrameLayout rootView, SushiTextView extraRiderText, SushiButton extraRiderCallButton, ImageView extraRiderImage) {
        this.rootView = rootView;
        this.extraRiderText = extraRiderText;
        this.extraRiderCallButton = extraRiderCallButton;
        this.extraRiderImage = extraRiderImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExtraRiderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExtraRiderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_extra_rider_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExtraRiderInfoBinding bind(@NonNull View rootView) {
        SushiTextView extraRiderText = rootView.findViewById(R.id.extraRiderText);
        SushiButton extraRiderCallButton = rootView.findViewById(R.id.extraRiderCallButton);
        ImageView extraRiderImage = rootView.findViewById(R.id.extraRiderImage);
        return new ItemExtraRiderInfoBinding((FrameLayout) rootView, extraRiderText, extraRiderCallButton, extraRiderImage);
    }
}
