package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the menu_photo_preview layout; a view whose id the inflated layout lacks stays null.
 */
public final class MenuPhotoPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View loadingView;

    public final SushiButton submitButton;

    public final RecyclerView rvDataLiveData;

    public final View headerImages;

    public final View photoShootData;

    public final SushiTextView manualAddPhotoTitle;

    public final View coverageDataCurator;

    public MenuPhotoPreviewBinding(@NonNull FrameLayout rootView, View loadingView, SushiButton submitButton, RecyclerView rvDataLiveData, View headerImages, View photoShootData, SushiTextView manualAddPhotoTitle, View coverageDataCurator) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.submitButton = submitButton;
        this.rvDataLiveData = rvDataLiveData;
        this.headerImages = headerImages;
        this.photoShootData = photoShootData;
        this.manualAddPhotoTitle = manualAddPhotoTitle;
        this.coverageDataCurator = coverageDataCurator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuPhotoPreviewBinding bind(@NonNull View rootView) {
        View loadingView = rootView.findViewById(R.id.loadingView);
        SushiButton submitButton = rootView.findViewById(R.id.submitButton);
        RecyclerView rvDataLiveData = rootView.findViewById(R.id.rvDataLiveData);
        View headerImages = rootView.findViewById(R.id.headerImages);
        View photoShootData = rootView.findViewById(R.id.photoShootData);
        SushiTextView manualAddPhotoTitle = rootView.findViewById(R.id.manualAddPhotoTitle);
        View coverageDataCurator = rootView.findViewById(R.id.coverageDataCurator);
        return new MenuPhotoPreviewBinding((FrameLayout) rootView, loadingView, submitButton, rvDataLiveData, headerImages, photoShootData, manualAddPhotoTitle, coverageDataCurator);
    }

    /** The photo being previewed. */
    public ImageView getIvPhoto() {
        return rootView.findViewById(R.id.ivPhoto);
    }

    /** The same photo in the second (listing-style) preview card. */
    public ImageView getIvPhoto2() {
        return rootView.findViewById(R.id.ivPhoto2);
    }

    /** Dish name, description and price of the first preview card. */
    public SushiTextView getTvDishName() {
        return rootView.findViewById(R.id.tvDishName);
    }

    public SushiTextView getTvDishDesc() {
        return rootView.findViewById(R.id.tvDishDesc);
    }

    public SushiTextView getTvDishPrice() {
        return rootView.findViewById(R.id.tvDishPrice);
    }

    /** The same texts in the second preview card. */
    public SushiTextView getTvDishName2() {
        return rootView.findViewById(R.id.tvDishName2);
    }

    public SushiTextView getTvDishDesc2() {
        return rootView.findViewById(R.id.tvDishDesc2);
    }

    public SushiTextView getTvDishPrice2() {
        return rootView.findViewById(R.id.tvDishPrice2);
    }

    /** Veg / egg / non-veg marker of each card. */
    public ImageView getIvVegIcon() {
        return rootView.findViewById(R.id.ivVegIcon);
    }

    public ImageView getIvVegIcon2() {
        return rootView.findViewById(R.id.ivVegIcon2);
    }
}
