package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the bottom_sheet_photo_picker layout's option rows (the toolbar half is
 * bound by ToolbarBinding); a view whose id the inflated layout lacks stays null.
 */
public final class BottomSheetPhotoPickerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /** Banner on top of the options; taps confirm the sheet. */
    public final ImageView topBannerIv;

    public final SushiTextView optionCamera;

    public final SushiTextView optionPhoneGallery;

    public final SushiTextView optionZGallery;

    /** Retry rows shown next to the camera and phone-gallery options. */
    public final View retryOption;

    public final View retryOption2;

    /** The "request a photoshoot" row and the group that shows or hides it. */
    public final View optionRequestPhotoshoot;

    public final Group requestPhotoShootGrp;

    /** Shown while the on-device model downloads, over the placeholder. */
    public final ProgressBar progressBar;

    public final View placeholder;

    /** Download progress of the on-device model, shown while it runs. */
    public final SushiTextView progressText;

    public BottomSheetPhotoPickerBinding(@NonNull FrameLayout rootView, ImageView topBannerIv, SushiTextView optionCamera, SushiTextView optionPhoneGallery, SushiTextView optionZGallery, View retryOption, View retryOption2, View optionRequestPhotoshoot, Group requestPhotoShootGrp, ProgressBar progressBar, View placeholder, SushiTextView progressText) {
        this.rootView = rootView;
        this.topBannerIv = topBannerIv;
        this.optionCamera = optionCamera;
        this.optionPhoneGallery = optionPhoneGallery;
        this.optionZGallery = optionZGallery;
        this.retryOption = retryOption;
        this.retryOption2 = retryOption2;
        this.optionRequestPhotoshoot = optionRequestPhotoshoot;
        this.requestPhotoShootGrp = requestPhotoShootGrp;
        this.progressBar = progressBar;
        this.placeholder = placeholder;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPhotoPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_photo_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPhotoPickerBinding bind(@NonNull View rootView) {
        ImageView topBannerIv = rootView.findViewById(R.id.topBannerIv);
        SushiTextView optionCamera = rootView.findViewById(R.id.optionCamera);
        SushiTextView optionPhoneGallery = rootView.findViewById(R.id.optionPhoneGallery);
        SushiTextView optionZGallery = rootView.findViewById(R.id.optionZGallery);
        View retryOption = rootView.findViewById(R.id.retryOption);
        View retryOption2 = rootView.findViewById(R.id.retryOption2);
        View optionRequestPhotoshoot = rootView.findViewById(R.id.optionRequestPhotoshoot);
        Group requestPhotoShootGrp = rootView.findViewById(R.id.requestPhotoShootGrp);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        View placeholder = rootView.findViewById(R.id.placeholder);
        SushiTextView progressText = rootView.findViewById(R.id.progressText);
        return new BottomSheetPhotoPickerBinding((FrameLayout) rootView, topBannerIv, optionCamera, optionPhoneGallery, optionZGallery, retryOption, retryOption2, optionRequestPhotoshoot, requestPhotoShootGrp, progressBar, placeholder, progressText);
    }
}
