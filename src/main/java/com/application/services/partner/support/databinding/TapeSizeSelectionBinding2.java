package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the item_tape_size_selection layout: one tape size card of the tape size
 * list (TapeSizeSelectionRenderer).
 */
public final class TapeSizeSelectionBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final ImageView image;

    public final SushiTextView icon;

    public final SushiTextView name;

    public final View separator;

    public TapeSizeSelectionBinding2(@NonNull ConstraintLayout rootView, ImageView image, SushiTextView icon,
                                     SushiTextView name, View separator) {
        this.rootView = rootView;
        this.image = image;
        this.icon = icon;
        this.name = name;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TapeSizeSelectionBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tape_size_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TapeSizeSelectionBinding2 bind(@NonNull View rootView) {
        return new TapeSizeSelectionBinding2((ConstraintLayout) rootView, rootView.findViewById(R.id.image),
                rootView.findViewById(R.id.icon), rootView.findViewById(R.id.name), rootView.findViewById(R.id.separator));
    }
}
