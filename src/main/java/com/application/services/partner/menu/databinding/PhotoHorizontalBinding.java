package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the photo_horizontal layout; a view whose id the inflated layout lacks stays null.
 */
public final class PhotoHorizontalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView recyclerView;

    public final View txtPhotoCount;

    public PhotoHorizontalBinding(@NonNull FrameLayout rootView, RecyclerView recyclerView, View txtPhotoCount) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.txtPhotoCount = txtPhotoCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.photo_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoHorizontalBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        View txtPhotoCount = rootView.findViewById(R.id.txtPhotoCount);
        return new PhotoHorizontalBinding((FrameLayout) rootView, recyclerView, txtPhotoCount);
    }
}
