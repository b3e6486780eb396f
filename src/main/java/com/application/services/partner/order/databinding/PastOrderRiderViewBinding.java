package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the past_order_rider_view layout; a view whose id the inflated layout lacks stays null.
 */
public final class PastOrderRiderViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView tvRiderArriving;

    public final SushiButton btnCallRider;

    public final SushiButton goToMapButton;

    public PastOrderRiderViewBinding(@NonNull FrameLayout rootView, SushiTextView tvRiderArriving, SushiButton btnCallRider, SushiButton goToMapButton) {
        this.rootView = rootView;
        this.tvRiderArriving = tvRiderArriving;
        this.btnCallRider = btnCallRider;
        this.goToMapButton = goToMapButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PastOrderRiderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PastOrderRiderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.past_order_rider_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PastOrderRiderViewBinding bind(@NonNull View rootView) {
        SushiTextView tvRiderArriving = rootView.findViewById(R.id.tvRiderArriving);
        SushiButton btnCallRider = rootView.findViewById(R.id.btnCallRider);
        SushiButton goToMapButton = rootView.findViewById(R.id.goToMapButton);
        return new PastOrderRiderViewBinding((FrameLayout) rootView, tvRiderArriving, btnCallRider, goToMapButton);
    }
}
