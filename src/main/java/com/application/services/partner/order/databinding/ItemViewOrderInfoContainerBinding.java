package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of item_view_order_info_container, the order card's info container: a header
 * (title, subtitle, lottie), the row with its start and end images and texts, and the info message
 * with its countdown bar.
 */
public final class ItemViewOrderInfoContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final ConstraintLayout clHeader;

    public final SushiTextView tvHeaderTitle;

    public final SushiTextView tvHeaderSubtitle;

    public final LottieAnimationView ivHeaderRightLottie;

    public final ImageView leftImageView;

    public final SushiTextView titleTv;

    public final SushiTextView subtitlelTv;

    public final ImageView rightImageView;

    public final View infoMsgCl;

    public final SushiTextView infoMsgTv;

    public final ProgressBar progressBar;

    public ItemViewOrderInfoContainerBinding(@NonNull ConstraintLayout rootView, ConstraintLayout clHeader, SushiTextView tvHeaderTitle, SushiTextView tvHeaderSubtitle, LottieAnimationView ivHeaderRightLottie, ImageView leftImageView, SushiTextView titleTv, SushiTextView subtitlelTv, ImageView rightImageView, View infoMsgCl, SushiTextView infoMsgTv, ProgressBar progressBar) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvHeaderSubtitle = tvHeaderSubtitle;
        this.ivHeaderRightLottie = ivHeaderRightLottie;
        this.leftImageView = leftImageView;
        this.titleTv = titleTv;
        this.subtitlelTv = subtitlelTv;
        this.rightImageView = rightImageView;
        this.infoMsgCl = infoMsgCl;
        this.infoMsgTv = infoMsgTv;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewOrderInfoContainerBinding bind(@NonNull View rootView) {
        ConstraintLayout clHeader = rootView.findViewById(R.id.clHeader);
        SushiTextView tvHeaderTitle = rootView.findViewById(R.id.tvHeaderTitle);
        SushiTextView tvHeaderSubtitle = rootView.findViewById(R.id.tvHeaderSubtitle);
        LottieAnimationView ivHeaderRightLottie = rootView.findViewById(R.id.ivHeaderRightLottie);
        ImageView leftImageView = rootView.findViewById(R.id.leftImageView);
        SushiTextView titleTv = rootView.findViewById(R.id.titleTv);
        SushiTextView subtitlelTv = rootView.findViewById(R.id.subtitlelTv);
        ImageView rightImageView = rootView.findViewById(R.id.rightImageView);
        View infoMsgCl = rootView.findViewById(R.id.infoMsgCl);
        SushiTextView infoMsgTv = rootView.findViewById(R.id.infoMsgTv);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        return new ItemViewOrderInfoContainerBinding((ConstraintLayout) rootView, clHeader, tvHeaderTitle, tvHeaderSubtitle, ivHeaderRightLottie, leftImageView, titleTv, subtitlelTv, rightImageView, infoMsgCl, infoMsgTv, progressBar);
    }
}
