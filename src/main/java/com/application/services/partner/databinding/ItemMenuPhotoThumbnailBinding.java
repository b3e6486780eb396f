package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the item_menu_photo_thumbnail layout: the photo, its close icon and the retry group.
 */
public final class ItemMenuPhotoThumbnailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final ImageView image;

    public final ImageView ivClose;

    public final Group grpRetry;

    public ItemMenuPhotoThumbnailBinding(@NonNull ConstraintLayout rootView, ImageView image, ImageView ivClose, Group grpRetry) {
        this.rootView = rootView;
        this.image = image;
        this.ivClose = ivClose;
        this.grpRetry = grpRetry;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuPhotoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuPhotoThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_menu_photo_thumbnail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuPhotoThumbnailBinding bind(@NonNull View rootView) {
        ImageView image = rootView.findViewById(R.id.image);
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        Group grpRetry = rootView.findViewById(R.id.grpRetry);
        return new ItemMenuPhotoThumbnailBinding((ConstraintLayout) rootView, image, ivClose, grpRetry);
    }
}
