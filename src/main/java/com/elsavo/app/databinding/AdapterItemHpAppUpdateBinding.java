package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of adapter_item_hp_app_update: the in-app update card (logo, title, subtitle, download/later/install states, progress) and its loading shimmer.
 */
public final class AdapterItemHpAppUpdateBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /** content_cl. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerThree;

    /** logo_iv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPRoundedImageView roundedImage;

    /** cross_iv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView image;

    /** app_update_title_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconFive;

    /** app_update_sub_title_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconFour;

    /** app_update_start_download_cl. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerTwo;

    /** app_update_start_download_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView appUpdateStartDownloadHitv;

    /** app_update_close_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconOne;

    /** progress_bar. */
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /** app_update_install_cl. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerOne;

    /** app_update_install_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView appUpdateInstallHitv;

    /** shimmer_sfl. */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    private AdapterItemHpAppUpdateBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout containerThree, @NonNull com.elsavo.app.hpuikit.atom.HPRoundedImageView roundedImage, @NonNull com.elsavo.app.hpuikit.atom.HPImageView image, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView iconFive, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView iconFour, @NonNull androidx.constraintlayout.widget.ConstraintLayout containerTwo, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView appUpdateStartDownloadHitv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView iconOne, @NonNull android.widget.ProgressBar progressBar, @NonNull androidx.constraintlayout.widget.ConstraintLayout containerOne, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView appUpdateInstallHitv, @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.containerThree = containerThree;
        this.roundedImage = roundedImage;
        this.image = image;
        this.iconFive = iconFive;
        this.iconFour = iconFour;
        this.containerTwo = containerTwo;
        this.appUpdateStartDownloadHitv = appUpdateStartDownloadHitv;
        this.iconOne = iconOne;
        this.progressBar = progressBar;
        this.containerOne = containerOne;
        this.appUpdateInstallHitv = appUpdateInstallHitv;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemHpAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates adapter_item_hp_app_update into parent, attaching it when attachToParent. */
    @NonNull
    public static AdapterItemHpAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_hp_app_update, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated adapter_item_hp_app_update. */
    @NonNull
    public static AdapterItemHpAppUpdateBinding bind(@NonNull View rootView) {
        androidx.constraintlayout.widget.ConstraintLayout containerThree = rootView.findViewById(R.id.content_cl);
        com.elsavo.app.hpuikit.atom.HPRoundedImageView roundedImage = rootView.findViewById(R.id.logo_iv);
        com.elsavo.app.hpuikit.atom.HPImageView image = rootView.findViewById(R.id.cross_iv);
        com.elsavo.app.hpuikit.atom.HPIconTextView iconFive = rootView.findViewById(R.id.app_update_title_hitv);
        com.elsavo.app.hpuikit.atom.HPIconTextView iconFour = rootView.findViewById(R.id.app_update_sub_title_hitv);
        androidx.constraintlayout.widget.ConstraintLayout containerTwo = rootView.findViewById(R.id.app_update_start_download_cl);
        com.elsavo.app.hpuikit.atom.HPIconTextView appUpdateStartDownloadHitv = rootView.findViewById(R.id.app_update_start_download_hitv);
        com.elsavo.app.hpuikit.atom.HPIconTextView iconOne = rootView.findViewById(R.id.app_update_close_hitv);
        android.widget.ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
        androidx.constraintlayout.widget.ConstraintLayout containerOne = rootView.findViewById(R.id.app_update_install_cl);
        com.elsavo.app.hpuikit.atom.HPIconTextView appUpdateInstallHitv = rootView.findViewById(R.id.app_update_install_hitv);
        com.facebook.shimmer.ShimmerFrameLayout shimmerLayout = rootView.findViewById(R.id.shimmer_sfl);
        return new AdapterItemHpAppUpdateBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, containerThree, roundedImage, image, iconFive, iconFour, containerTwo, appUpdateStartDownloadHitv, iconOne, progressBar, containerOne, appUpdateInstallHitv, shimmerLayout);
    }
}
