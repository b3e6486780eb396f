package com.application.services.partner.support.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * One image slot of a form: the thumbnail of the picked image, the placeholder shown while the slot
 * is empty, the remove and edit icons, and the upload progress and retry views. A view the slot
 * lacks stays null.
 */
public final class ImageUploadSlotBinding implements ViewBinding {
    @NonNull
    public final View root;
    public final View card;
    public final ImageView thumbnail;
    public final View removeIcon;
    public final View editIcon;
    public final Group placeholderGroup;
    public final ProgressBar loadingIndicator;
    public final View retryButton;

    public ImageUploadSlotBinding(@NonNull View root, View card, ImageView thumbnail, View removeIcon, View editIcon,
            Group placeholderGroup, ProgressBar loadingIndicator, View retryButton) {
        this.root = root;
        this.card = card;
        this.thumbnail = thumbnail;
        this.removeIcon = removeIcon;
        this.editIcon = editIcon;
        this.placeholderGroup = placeholderGroup;
        this.loadingIndicator = loadingIndicator;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Binds the slot rooted at rootView; a missing slot view gives null. */
    @Nullable
    public static ImageUploadSlotBinding bind(@Nullable View rootView) {
        if (rootView == null) {
            return null;
        }
        return new ImageUploadSlotBinding(rootView, rootView.findViewById(R.id.card),
                rootView.findViewById(R.id.thumbnail), rootView.findViewById(R.id.removeIcon),
                rootView.findViewById(R.id.editIcon), rootView.findViewById(R.id.placeholderGroup),
                rootView.findViewById(R.id.loadingIndicator), rootView.findViewById(R.id.retryButton));
    }
}
