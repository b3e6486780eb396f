package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the fragment_order_instruction layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentOrderInstructionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ProgressBar progressView;

    public FragmentOrderInstructionBinding(@NonNull FrameLayout rootView, ProgressBar progressView) {
        this.rootView = rootView;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderInstructionBinding bind(@NonNull View rootView) {
        ProgressBar progressView = rootView.findViewById(R.id.progressView);
        return new FragmentOrderInstructionBinding((FrameLayout) rootView, progressView);
    }
}
