package com.application.services.partner.order.databinding;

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
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the instructions layout; a view whose id the inflated layout lacks stays null.
 */
public final class InstructionsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView tvTitleBS;

    public final ImageView closeIcon;

    public final RecyclerView instructionList;

    public final FrameLayout loaderContainer;

    public InstructionsBinding(@NonNull FrameLayout rootView, SushiTextView tvTitleBS, ImageView closeIcon, RecyclerView instructionList, FrameLayout loaderContainer) {
        this.rootView = rootView;
        this.tvTitleBS = tvTitleBS;
        this.closeIcon = closeIcon;
        this.instructionList = instructionList;
        this.loaderContainer = loaderContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstructionsBinding bind(@NonNull View rootView) {
        SushiTextView tvTitleBS = rootView.findViewById(R.id.tvTitleBS);
        ImageView closeIcon = rootView.findViewById(R.id.closeIcon);
        RecyclerView instructionList = rootView.findViewById(R.id.instructionList);
        FrameLayout loaderContainer = rootView.findViewById(R.id.loaderContainer);
        return new InstructionsBinding((FrameLayout) rootView, tvTitleBS, closeIcon, instructionList, loaderContainer);
    }
}
