package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the bottom_sheet_image_score layout (the image score shown after a menu image
 * upload); a view whose id the inflated layout lacks stays null.
 */
public final class BottomSheetImageScoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /** The content container the sheet reveals once laid out (FragmentActionRunnable). */
    public final ConstraintLayout rootLayout;

    /** The uploaded image, or the score's header image when no local image is shown. */
    public final SushiRoundedImageView auxView;

    /** Upload progress of the image. */
    public final ProgressBar progressBar;

    /** Caption under the upload progress; hidden with the progress bar once the upload settles. */
    public final SushiTextView footerText;

    /** Countdown of the upload timeout. */
    public final SushiTextView tvTimer;

    /** Close control, shown once the countdown ends or the upload is reset. */
    public final SushiTextView tvClose;

    /** Shown when the upload timed out; hidden once a score arrives. */
    public final SushiTextView tvUploadStatus;

    public final SushiTextView tvScoreTitle;

    public final SushiTextView tvDescription;

    public final SushiTextView tvError;

    /** Holds the status icon; shown only when the score carries one. */
    public final View statusIconContainer;

    /** The status icon font glyph. */
    public final SushiTextView statusText;

    /** Card tinted by the score's icon type (warning, error, success). */
    public final MaterialCardView statusCard;

    /** Continue / replace button; enabled once a score has been shown. */
    public final SushiButton actionButton;

    public BottomSheetImageScoreBinding(@NonNull FrameLayout rootView, ConstraintLayout rootLayout, SushiRoundedImageView auxView, ProgressBar progressBar, SushiTextView footerText, SushiTextView tvTimer, SushiTextView tvClose, SushiTextView tvUploadStatus, SushiTextView tvScoreTitle, SushiTextView tvDescription, SushiTextView tvError, View statusIconContainer, SushiTextView statusText, MaterialCardView statusCard, SushiButton actionButton) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.auxView = auxView;
        this.progressBar = progressBar;
        this.footerText = footerText;
        this.tvTimer = tvTimer;
        this.tvClose = tvClose;
        this.tvUploadStatus = tvUploadStatus;
        this.tvScoreTitle = tvScoreTitle;
        this.tvDescription = tvDescription;
        this.tvError = tvError;
        this.statusIconContainer = statusIconContainer;
        this.statusText = statusText;
        this.statusCard = statusCard;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetImageScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetImageScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_image_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetImageScoreBinding bind(@NonNull View rootView) {
        ConstraintLayout rootLayout = rootView.findViewById(R.id.rootLayout);
        SushiRoundedImageView auxView = rootView.findViewById(R.id.auxView);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        SushiTextView footerText = rootView.findViewById(R.id.footerText);
        SushiTextView tvTimer = rootView.findViewById(R.id.tvTimer);
        SushiTextView tvClose = rootView.findViewById(R.id.tvClose);
        SushiTextView tvUploadStatus = rootView.findViewById(R.id.tvUploadStatus);
        SushiTextView tvScoreTitle = rootView.findViewById(R.id.tvScoreTitle);
        SushiTextView tvDescription = rootView.findViewById(R.id.tvDescription);
        SushiTextView tvError = rootView.findViewById(R.id.tvError);
        View statusIconContainer = rootView.findViewById(R.id.statusIconContainer);
        SushiTextView statusText = rootView.findViewById(R.id.statusText);
        MaterialCardView statusCard = rootView.findViewById(R.id.statusCard);
        SushiButton actionButton = rootView.findViewById(R.id.actionButton);
        return new BottomSheetImageScoreBinding((FrameLayout) rootView, rootLayout, auxView, progressBar, footerText, tvTimer, tvClose, tvUploadStatus, tvScoreTitle, tvDescription, tvError, statusIconContainer, statusText, statusCard, actionButton);
    }
}
