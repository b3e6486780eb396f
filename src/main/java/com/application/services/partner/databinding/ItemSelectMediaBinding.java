package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Views of item_select_media, the photo cell of the media picker; each field is looked up once by
 * its id when the binding is made. The root is the view the layout was inflated into.
 */
public final class ItemSelectMediaBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    public final ZRoundedImageView imageView;

    public final ZIconFontTextView tickIcon;

    public final LinearLayout videoInfo;

    public final ZTextView videoDuration;

    private ItemSelectMediaBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.imageView = rootView.findViewById(R.id.image_view);
        this.tickIcon = rootView.findViewById(R.id.tick_icon);
        this.videoInfo = rootView.findViewById(R.id.video_info);
        this.videoDuration = rootView.findViewById(R.id.video_duration);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_select_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectMediaBinding bind(@NonNull View rootView) {
        return new ItemSelectMediaBinding(rootView);
    }
}
