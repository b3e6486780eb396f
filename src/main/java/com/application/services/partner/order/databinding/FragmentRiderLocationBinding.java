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
 * View references of the fragment_rider_location layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentRiderLocationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View cardError;

    public final SushiTextView retryText;

    public final SushiButton btnCallRider;

    public final SushiTextView tvRiderArrivingTime;

    public final SushiTextView tvRetryingMessage;

    public final ImageView riderImage;

    public final SushiTextView arrivingText;

    public final SushiTextView messageText;

    public FragmentRiderLocationBinding(@NonNull FrameLayout rootView, View cardError, SushiTextView retryText, SushiButton btnCallRider, SushiTextView tvRiderArrivingTime, SushiTextView tvRetryingMessage, ImageView riderImage, SushiTextView arrivingText, SushiTextView messageText) {
        this.rootView = rootView;
        this.cardError = cardError;
        this.retryText = retryText;
        this.btnCallRider = btnCallRider;
        this.tvRiderArrivingTime = tvRiderArrivingTime;
        this.tvRetryingMessage = tvRetryingMessage;
        this.riderImage = riderImage;
        this.arrivingText = arrivingText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRiderLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRiderLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rider_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRiderLocationBinding bind(@NonNull View rootView) {
        View cardError = rootView.findViewById(R.id.cardError);
        SushiTextView retryText = rootView.findViewById(R.id.retryText);
        SushiButton btnCallRider = rootView.findViewById(R.id.btnCallRider);
        SushiTextView tvRiderArrivingTime = rootView.findViewById(R.id.tvRiderArrivingTime);
        SushiTextView tvRetryingMessage = rootView.findViewById(R.id.tvRetryingMessage);
        ImageView riderImage = rootView.findViewById(R.id.riderImage);
        SushiTextView arrivingText = rootView.findViewById(R.id.arrivingText);
        SushiTextView messageText = rootView.findViewById(R.id.messageText);
        return new FragmentRiderLocationBinding((FrameLayout) rootView, cardError, retryText, btnCallRider, tvRiderArrivingTime, tvRetryingMessage, riderImage, arrivingText, messageText);
    }
}
