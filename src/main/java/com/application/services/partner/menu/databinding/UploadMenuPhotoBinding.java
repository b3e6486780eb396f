package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.tabs.TabLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the upload_menu_photo_bottom_sheet layout; a view whose id the inflated layout lacks stays null.
 */
public final class UploadMenuPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final Toolbar toolbar;

    public final SushiButton btnSubmit;

    public final RecyclerView rvImages;

    public final TabLayout tabLayout;

    public final View loadingView;

    public final FrameLayout rootLayout;

    public final View liveData;

    public final SushiTextView tvUploadStatus;

    public final SushiTextView tvScoreTitle;

    public final SushiTextView tvDescription;

    public final SushiTextView tvError;

    public final FrameLayout statusIconContainer;

    public final View statusCard;

    public final ProgressBar progressBar;

    public final SushiTextView footerText;

    public final SushiButton primaryButton;

    public final View contentView;

    public UploadMenuPhotoBinding(@NonNull FrameLayout rootView, Toolbar toolbar, SushiButton btnSubmit, RecyclerView rvImages, TabLayout tabLayout, View loadingView, FrameLayout rootLayout, View liveData, SushiTextView tvUploadStatus, SushiTextView tvScoreTitle, SushiTextView tvDescription, SushiTextView tvError, FrameLayout statusIconContainer, View statusCard, ProgressBar progressBar, SushiTextView footerText, SushiButton primaryButton, View contentView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnSubmit = btnSubmit;
        this.rvImages = rvImages;
        this.tabLayout = tabLayout;
        this.loadingView = loadingView;
        this.rootLayout = rootLayout;
        this.liveData = liveData;
        this.tvUploadStatus = tvUploadStatus;
        this.tvScoreTitle = tvScoreTitle;
        this.tvDescription = tvDescription;
        this.tvError = tvError;
        this.statusIconContainer = statusIconContainer;
        this.statusCard = statusCard;
        this.progressBar = progressBar;
        this.footerText = footerText;
        this.primaryButton = primaryButton;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadMenuPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadMenuPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.upload_menu_photo_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadMenuPhotoBinding bind(@NonNull View rootView) {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        SushiButton btnSubmit = rootView.findViewById(R.id.btnSubmit);
        RecyclerView rvImages = rootView.findViewById(R.id.rvImages);
        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        View loadingView = rootView.findViewById(R.id.loadingView);
        FrameLayout rootLayout = rootView.findViewById(R.id.rootLayout);
        View liveData = rootView.findViewById(R.id.liveData);
        SushiTextView tvUploadStatus = rootView.findViewById(R.id.tvUploadStatus);
        SushiTextView tvScoreTitle = rootView.findViewById(R.id.tvScoreTitle);
        SushiTextView tvDescription = rootView.findViewById(R.id.tvDescription);
        SushiTextView tvError = rootView.findViewById(R.id.tvError);
        FrameLayout statusIconContainer = rootView.findViewById(R.id.statusIconContainer);
        View statusCard = rootView.findViewById(R.id.statusCard);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        SushiTextView footerText = rootView.findViewById(R.id.footerText);
        SushiButton primaryButton = rootView.findViewById(R.id.primaryButton);
        View contentView = rootView.findViewById(R.id.contentView);
        return new UploadMenuPhotoBinding((FrameLayout) rootView, toolbar, btnSubmit, rvImages, tabLayout, loadingView, rootLayout, liveData, tvUploadStatus, tvScoreTitle, tvDescription, tvError, statusIconContainer, statusCard, progressBar, footerText, primaryButton, contentView);
    }
}
