package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the delivery_status_item_view layout; a view whose id the inflated layout lacks stays null.
 */
public final class DeliveryStatusItemViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ImageView ivRes;

    public final SushiTextView tvTitle;

    public final SushiTextView tvHintInfo;

    public final SushiButton btnPositive;

    public final SushiButton btnNegative;

    public final ProgressBar progressBar;

    public DeliveryStatusItemViewBinding(@NonNull FrameLayout rootView, ImageView ivRes, SushiTextView tvTitle, SushiTextView tvHintInfo, SushiButton btnPositive, SushiButton btnNegative, ProgressBar progressBar) {
        this.rootView = rootView;
        this.ivRes = ivRes;
        this.tvTitle = tvTitle;
        this.tvHintInfo = tvHintInfo;
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryStatusItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeliveryStatusItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.delivery_status_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeliveryStatusItemViewBinding bind(@NonNull View rootView) {
        ImageView ivRes = rootView.findViewById(R.id.ivRes);
        SushiTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        SushiTextView tvHintInfo = rootView.findViewById(R.id.tvHintInfo);
        SushiButton btnPositive = rootView.findViewById(R.id.btnPositive);
        SushiButton btnNegative = rootView.findViewById(R.id.btnNegative);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        return new DeliveryStatusItemViewBinding((FrameLayout) rootView, ivRes, tvTitle, tvHintInfo, btnPositive, btnNegative, progressBar);
    }
}
