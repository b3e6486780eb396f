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
 * View references of the layout_support_container layout; a view whose id the inflated layout lacks stays null.
 */
public final class LayoutSupportContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public LayoutSupportContainerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    /** The container's title and its list; null when the layout lacks them. */
    public SushiTextView supportContainerTitle;

    public RecyclerView supportContainerRv;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSupportContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSupportContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_support_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSupportContainerBinding bind(@NonNull View rootView) {
        LayoutSupportContainerBinding binding = new LayoutSupportContainerBinding((FrameLayout) rootView);
        binding.supportContainerTitle = rootView.findViewById(R.id.supportContainerTitle);
        binding.supportContainerRv = rootView.findViewById(R.id.supportContainerRv);
        return binding;
    }
}
