package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Views of item_select_album, the album row of the media picker; each field is looked up once by
 * its id when the binding is made. The root is the view the layout was inflated into.
 */
public final class AlbumItemBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    public final ZRoundedImageView imageView;

    public final ZTextView albumName;

    public final ZTextView albumPhotoCount;

    private AlbumItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.imageView = rootView.findViewById(R.id.image_view);
        this.albumName = rootView.findViewById(R.id.album_name);
        this.albumPhotoCount = rootView.findViewById(R.id.album_photo_count);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_select_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumItemBinding bind(@NonNull View rootView) {
        return new AlbumItemBinding(rootView);
    }
}
