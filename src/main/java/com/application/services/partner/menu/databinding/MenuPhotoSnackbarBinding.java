package com.application.services.partner.menu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/** The menu screen's photo-upload snackbar: a message beside the uploaded photo. */
public final class MenuPhotoSnackbarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public final SushiTextView tvTitle;

    public final ImageView ivImage;

    public MenuPhotoSnackbarBinding(@NonNull ConstraintLayout rootView, SushiTextView tvTitle, ImageView ivImage) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Looks each view up by the id named like its field. */
    @NonNull
    public static MenuPhotoSnackbarBinding bind(@NonNull View rootView) {
        return new MenuPhotoSnackbarBinding((ConstraintLayout) rootView, (SushiTextView) rootView.findViewById(R.id.tvTitle),
                (ImageView) rootView.findViewById(R.id.ivImage));
    }
}
