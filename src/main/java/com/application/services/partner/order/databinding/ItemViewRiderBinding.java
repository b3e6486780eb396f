package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

/**
 * View references of the item_view_rider layout; a view whose id the inflated layout lacks stays null.
 */
public final class ItemViewRiderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final SushiTextView statusText;

    public final SushiTextView handoverText;

    public final SushiTextView timeText;

    public final ProgressBar progressBar;

    public final SushiTextView subtitleText;

    public final SushiTextView subtitle1;

    public final SushiTextView goToMapButton;

    public final SushiTextView subtitle2;

    public final AppCompatImageView btnCallRider;

    public final ConstraintLayout clOrderDelay;

    public final ConstraintLayout clRiderPickupInfo;

    public final Group grpRiderMsg;

    public final RiderFeedbackBinding itemViewRiderFeedback;

    public final LottieAnimationView ivLateImage;

    public final SushiCircleImageView ivRiderImage;

    public final ImageView msgIcon;

    public final ProgressBar progressBarRiderPickup;

    public final SushiTextView riderMsg;

    public final MaterialCardView subtitle2Container;

    public final ZRoundedImageView subtitle2Icon;

    public final SushiTextView tvOrderDelay;

    public final SushiTextView tvOrderDelaymsg;

    public final SushiTextView tvRiderArriving;

    public final SushiTextView tvRiderOtpHeader;

    public final SushiTextView tvRiderPickupMsg;

    public final SushiTextView tvRiderPickupTime;

    public ItemViewRiderBinding(@NonNull ConstraintLayout rootView, SushiTextView statusText, SushiTextView handoverText, SushiTextView timeText, ProgressBar progressBar, SushiTextView subtitleText, SushiTextView subtitle1, SushiTextView goToMapButton, SushiTextView subtitle2, AppCompatImageView btnCallRider, ConstraintLayout clOrderDelay, ConstraintLayout clRiderPickupInfo, Group grpRiderMsg, RiderFeedbackBinding itemViewRiderFeedback, LottieAnimationView ivLateImage, SushiCircleImageView ivRiderImage, ImageView msgIcon, ProgressBar progressBarRiderPickup, SushiTextView riderMsg, MaterialCardView subtitle2Container, ZRoundedImageView subtitle2Icon, SushiTextView tvOrderDelay, SushiTextView tvOrderDelaymsg, SushiTextView tvRiderArriving, SushiTextView tvRiderOtpHeader, SushiTextView tvRiderPickupMsg, SushiTextView tvRiderPickupTime) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.handoverText = handoverText;
        this.timeText = timeText;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.subtitle1 = subtitle1;
        this.goToMapButton = goToMapButton;
        this.subtitle2 = subtitle2;
        this.btnCallRider = btnCallRider;
        this.clOrderDelay = clOrderDelay;
        this.clRiderPickupInfo = clRiderPickupInfo;
        this.grpRiderMsg = grpRiderMsg;
        this.itemViewRiderFeedback = itemViewRiderFeedback;
        this.ivLateImage = ivLateImage;
        this.ivRiderImage = ivRiderImage;
        this.msgIcon = msgIcon;
        this.progressBarRiderPickup = progressBarRiderPickup;
        this.riderMsg = riderMsg;
        this.subtitle2Container = subtitle2Container;
        this.subtitle2Icon = subtitle2Icon;
        this.tvOrderDelay = tvOrderDelay;
        this.tvOrderDelaymsg = tvOrderDelaymsg;
        this.tvRiderArriving = tvRiderArriving;
        this.tvRiderOtpHeader = tvRiderOtpHeader;
        this.tvRiderPickupMsg = tvRiderPickupMsg;
        this.tvRiderPickupTime = tvRiderPickupTime;
    }

    /** Takes the views the screen looked up itself, in this order; the others are looked up in the root. */
    public ItemViewRiderBinding(@NonNull ConstraintLayout rootView, AppCompatImageView btnCallRider, ConstraintLayout clOrderDelay, ConstraintLayout clRiderPickupInfo, SushiTextView goToMapButton, Group grpRiderMsg, RiderFeedbackBinding itemViewRiderFeedback, LottieAnimationView ivLateImage, SushiCircleImageView ivRiderImage, ImageView msgIcon, ProgressBar progressBarRiderPickup, SushiTextView riderMsg, SushiTextView subtitle2, MaterialCardView subtitle2Container, ZRoundedImageView subtitle2Icon, SushiTextView tvOrderDelay, SushiTextView tvOrderDelaymsg, SushiTextView tvRiderArriving, SushiTextView tvRiderOtpHeader, SushiTextView tvRiderPickupMsg, SushiTextView tvRiderPickupTime) {
        this.rootView = rootView;
        this.statusText = rootView.findViewById(R.id.statusText);
        this.handoverText = rootView.findViewById(R.id.handoverText);
        this.timeText = rootView.findViewById(R.id.timeText);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.subtitleText = rootView.findViewById(R.id.subtitleText);
        this.subtitle1 = rootView.findViewById(R.id.subtitle1);
        this.goToMapButton = goToMapButton;
        this.subtitle2 = subtitle2;
        this.btnCallRider = btnCallRider;
        this.clOrderDelay = clOrderDelay;
        this.clRiderPickupInfo = clRiderPickupInfo;
        this.grpRiderMsg = grpRiderMsg;
        this.itemViewRiderFeedback = itemViewRiderFeedback;
        this.ivLateImage = ivLateImage;
        this.ivRiderImage = ivRiderImage;
        this.msgIcon = msgIcon;
        this.progressBarRiderPickup = progressBarRiderPickup;
        this.riderMsg = riderMsg;
        this.subtitle2Container = subtitle2Container;
        this.subtitle2Icon = subtitle2Icon;
        this.tvOrderDelay = tvOrderDelay;
        this.tvOrderDelaymsg = tvOrderDelaymsg;
        this.tvRiderArriving = tvRiderArriving;
        this.tvRiderOtpHeader = tvRiderOtpHeader;
        this.tvRiderPickupMsg = tvRiderPickupMsg;
        this.tvRiderPickupTime = tvRiderPickupTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewRiderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewRiderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_rider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewRiderBinding bind(@NonNull View rootView) {
        SushiTextView statusText = rootView.findViewById(R.id.statusText);
        SushiTextView handoverText = rootView.findViewById(R.id.handoverText);
        SushiTextView timeText = rootView.findViewById(R.id.timeText);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        SushiTextView subtitleText = rootView.findViewById(R.id.subtitleText);
        SushiTextView subtitle1 = rootView.findViewById(R.id.subtitle1);
        SushiTextView goToMapButton = rootView.findViewById(R.id.goToMapButton);
        SushiTextView subtitle2 = rootView.findViewById(R.id.subtitle2);
        AppCompatImageView btnCallRider = rootView.findViewById(R.id.btnCallRider);
        ConstraintLayout clOrderDelay = rootView.findViewById(R.id.clOrderDelay);
        ConstraintLayout clRiderPickupInfo = rootView.findViewById(R.id.clRiderPickupInfo);
        Group grpRiderMsg = rootView.findViewById(R.id.grpRiderMsg);
        View itemViewRiderFeedbackView = rootView.findViewById(R.id.itemViewRiderFeedback);
        RiderFeedbackBinding itemViewRiderFeedback = itemViewRiderFeedbackView != null ? RiderFeedbackBinding.bind(itemViewRiderFeedbackView) : null;
        LottieAnimationView ivLateImage = rootView.findViewById(R.id.ivLateImage);
        SushiCircleImageView ivRiderImage = rootView.findViewById(R.id.ivRiderImage);
        ImageView msgIcon = rootView.findViewById(R.id.msgIcon);
        ProgressBar progressBarRiderPickup = rootView.findViewById(R.id.progressBarRiderPickup);
        SushiTextView riderMsg = rootView.findViewById(R.id.riderMsg);
        MaterialCardView subtitle2Container = rootView.findViewById(R.id.subtitle2Container);
        ZRoundedImageView subtitle2Icon = rootView.findViewById(R.id.subtitle2Icon);
        SushiTextView tvOrderDelay = rootView.findViewById(R.id.tvOrderDelay);
        SushiTextView tvOrderDelaymsg = rootView.findViewById(R.id.tvOrderDelaymsg);
        SushiTextView tvRiderArriving = rootView.findViewById(R.id.tvRiderArriving);
        SushiTextView tvRiderOtpHeader = rootView.findViewById(R.id.tvRiderOtpHeader);
        SushiTextView tvRiderPickupMsg = rootView.findViewById(R.id.tvRiderPickupMsg);
        SushiTextView tvRiderPickupTime = rootView.findViewById(R.id.tvRiderPickupTime);
        return new ItemViewRiderBinding((ConstraintLayout) rootView, statusText, handoverText, timeText, progressBar, subtitleText, subtitle1, goToMapButton, subtitle2, btnCallRider, clOrderDelay, clRiderPickupInfo, grpRiderMsg, itemViewRiderFeedback, ivLateImage, ivRiderImage, msgIcon, progressBarRiderPickup, riderMsg, subtitle2Container, subtitle2Icon, tvOrderDelay, tvOrderDelaymsg, tvRiderArriving, tvRiderOtpHeader, tvRiderPickupMsg, tvRiderPickupTime);
    }
}
