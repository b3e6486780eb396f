package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_tile_action layout; a view whose id the inflated layout lacks stays null.
 */
public final class LayoutTileActionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiButton tileActionButton;

    /** The tile's title; null when the layout lacks it. */
    public SushiTextView tileActionTitle;

    public LayoutTileActionBinding(@NonNull FrameLayout rootView, SushiButton tileActionButton) {
        this.rootView = rootView;
        this.tileActionButton = tileActionButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTileActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTileActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tile_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTileActionBinding bind(@NonNull View rootView) {
        SushiButton tileActionButton = rootView.findViewById(R.id.tileActionButton);
        LayoutTileActionBinding binding = new LayoutTileActionBinding((FrameLayout) rootView, tileActionButton);
        binding.tileActionTitle = rootView.findViewById(R.id.tileActionTitle);
        return binding;
    }
}
