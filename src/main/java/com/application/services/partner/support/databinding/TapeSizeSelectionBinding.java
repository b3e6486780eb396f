package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the tape_size_selection layout; a view whose id the inflated layout lacks stays null.
 */
public final class TapeSizeSelectionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView tapeSizeRv;

    public final SushiTextView title;

    public TapeSizeSelectionBinding(@NonNull FrameLayout rootView, RecyclerView tapeSizeRv, SushiTextView title) {
        this.rootView = rootView;
        this.tapeSizeRv = tapeSizeRv;
        this.title = title;
    }

    /** Takes the views the screen looked up itself, in this order; the others stay null. */
    public TapeSizeSelectionBinding(@NonNull FrameLayout rootView, RecyclerView tapeSizeRv, SushiTextView title, int variant2) {
        this.rootView = rootView;
        this.tapeSizeRv = tapeSizeRv;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TapeSizeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TapeSizeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tape_size_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TapeSizeSelectionBinding bind(@NonNull View rootView) {
        RecyclerView tapeSizeRv = rootView.findViewById(R.id.tapeSizeRv);
        SushiTextView title = rootView.findViewById(R.id.title);
        return new TapeSizeSelectionBinding((FrameLayout) rootView, tapeSizeRv, title);
    }
}
