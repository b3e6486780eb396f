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
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_update_kitchen_hygiene_audit layout; a view whose id the inflated layout lacks stays null.
 */
public final class KitchenAuditReportBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final Toolbar toolbar;

    public final SushiButton actionBtn;

    public final RecyclerView recyclerView;

    public final ProgressBar progressLoader;

    public final FrameLayout secondaryContainer;

    public final ProgressBar progressBar;

    public final SushiTextView titleText;

    public final ProgressBar pbAllOrder;

    public final RecyclerView rvAllOrders;

    public KitchenAuditReportBinding(@NonNull FrameLayout rootView, Toolbar toolbar, SushiButton actionBtn, RecyclerView recyclerView, ProgressBar progressLoader, FrameLayout secondaryContainer, ProgressBar progressBar, SushiTextView titleText, ProgressBar pbAllOrder, RecyclerView rvAllOrders) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.actionBtn = actionBtn;
        this.recyclerView = recyclerView;
        this.progressLoader = progressLoader;
        this.secondaryContainer = secondaryContainer;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.pbAllOrder = pbAllOrder;
        this.rvAllOrders = rvAllOrders;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KitchenAuditReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KitchenAuditReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_update_kitchen_hygiene_audit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KitchenAuditReportBinding bind(@NonNull View rootView) {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        SushiButton actionBtn = rootView.findViewById(R.id.actionBtn);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        ProgressBar progressLoader = rootView.findViewById(R.id.progressLoader);
        FrameLayout secondaryContainer = rootView.findViewById(R.id.secondaryContainer);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        SushiTextView titleText = rootView.findViewById(R.id.titleText);
        ProgressBar pbAllOrder = rootView.findViewById(R.id.pbAllOrder);
        RecyclerView rvAllOrders = rootView.findViewById(R.id.rvAllOrders);
        return new KitchenAuditReportBinding((FrameLayout) rootView, toolbar, actionBtn, recyclerView, progressLoader, secondaryContainer, progressBar, titleText, pbAllOrder, rvAllOrders);
    }
}
