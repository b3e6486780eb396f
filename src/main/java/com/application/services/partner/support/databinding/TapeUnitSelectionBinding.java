package com.application.services.partner.support.databinding;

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
 * View references of the bottomsheet_tape_unit_selection layout; a view whose id the inflated layout lacks stays null.
 */
public final class TapeUnitSelectionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView tapesRv;

    public final SushiButton actionButton;

    public final ImageView tapeImage;

    public final SushiTextView unitTitle;

    public final SushiTextView tapeSizeText;

    public final SushiTextView tapeTextSubtitle;

    public TapeUnitSelectionBinding(@NonNull FrameLayout rootView, RecyclerView tapesRv, SushiButton actionButton, ImageView tapeImage, SushiTextView unitTitle, SushiTextView tapeSizeText, SushiTextView tapeTextSubtitle) {
        this.rootView = rootView;
        this.tapesRv = tapesRv;
        this.actionButton = actionButton;
        this.tapeImage = tapeImage;
        this.unitTitle = unitTitle;
        this.tapeSizeText = tapeSizeText;
        this.tapeTextSubtitle = tapeTextSubtitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TapeUnitSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TapeUnitSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_tape_unit_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TapeUnitSelectionBinding bind(@NonNull View rootView) {
        RecyclerView tapesRv = rootView.findViewById(R.id.tapesRv);
        SushiButton actionButton = rootView.findViewById(R.id.actionButton);
        ImageView tapeImage = rootView.findViewById(R.id.tapeImage);
        SushiTextView unitTitle = rootView.findViewById(R.id.unitTitle);
        SushiTextView tapeSizeText = rootView.findViewById(R.id.tapeSizeText);
        SushiTextView tapeTextSubtitle = rootView.findViewById(R.id.tapeTextSubtitle);
        return new TapeUnitSelectionBinding((FrameLayout) rootView, tapesRv, actionButton, tapeImage, unitTitle, tapeSizeText, tapeTextSubtitle);
    }
}
