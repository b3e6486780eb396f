package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_fssai_details layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentFssaiDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View youtubePreview;

    public final FrameLayout secondaryContainer;

    public final ProgressBar progressBar;

    public final SushiTextView titleText;

    public final Toolbar toolbar;

    public final RecyclerView recyclerView;

    public final ProgressBar pbAllOrder;

    public final RecyclerView rvAllOrders;

    public FragmentFssaiDetailsBinding(@NonNull FrameLayout rootView, View youtubePreview, FrameLayout secondaryContainer, ProgressBar progressBar, SushiTextView titleText, Toolbar toolbar, RecyclerView recyclerView, ProgressBar pbAllOrder, RecyclerView rvAllOrders) {
        this.rootView = rootView;
        this.youtubePreview = youtubePreview;
        this.secondaryContainer = secondaryContainer;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.pbAllOrder = pbAllOrder;
        this.rvAllOrders = rvAllOrders;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFssaiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFssaiDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fssai_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFssaiDetailsBinding bind(@NonNull View rootView) {
        View youtubePreview = rootView.findViewById(R.id.youtubePreview);
        FrameLayout secondaryContainer = rootView.findViewById(R.id.secondaryContainer);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        SushiTextView titleText = rootView.findViewById(R.id.titleText);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        ProgressBar pbAllOrder = rootView.findViewById(R.id.pbAllOrder);
        RecyclerView rvAllOrders = rootView.findViewById(R.id.rvAllOrders);
        return new FragmentFssaiDetailsBinding((FrameLayout) rootView, youtubePreview, secondaryContainer, progressBar, titleText, toolbar, recyclerView, pbAllOrder, rvAllOrders);
    }
}
