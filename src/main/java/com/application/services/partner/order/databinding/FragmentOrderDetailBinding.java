package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the fragment_order_detail layout (the order detail screen).
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView recyclerView;

    public final NoContentView noContentView;

    public final ProgressBar progressView;

    /** The help button (the order's help chat config). */
    public SushiButton sushiButton;

    public FragmentOrderDetailBinding(@NonNull FrameLayout rootView, RecyclerView recyclerView, NoContentView noContentView, ProgressBar progressView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.noContentView = noContentView;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        ProgressBar progressView = rootView.findViewById(R.id.progressView);
        FragmentOrderDetailBinding binding = new FragmentOrderDetailBinding((FrameLayout) rootView, recyclerView, noContentView, progressView);
        binding.sushiButton = rootView.findViewById(R.id.sushiButton);
        return binding;
    }
}
