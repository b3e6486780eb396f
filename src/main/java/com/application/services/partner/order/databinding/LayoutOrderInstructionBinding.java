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

/**
 * View references of the layout_order_instruction layout; a view whose id the inflated layout lacks stays null.
 */
public final class LayoutOrderInstructionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView listView;

    public final NoContentView noContentView;

    public final ProgressBar progressView;

    public LayoutOrderInstructionBinding(@NonNull FrameLayout rootView, RecyclerView listView, NoContentView noContentView, ProgressBar progressView) {
        this.rootView = rootView;
        this.listView = listView;
        this.noContentView = noContentView;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @Nullable
    public View getHeaderView() {
        return rootView.findViewById(R.id.headerView);
    }

    @Nullable
    public View getFooterView() {
        return rootView.findViewById(R.id.footerView);
    }

    @NonNull
    public static LayoutOrderInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_order_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderInstructionBinding bind(@NonNull View rootView) {
        RecyclerView listView = rootView.findViewById(R.id.listView);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        ProgressBar progressView = rootView.findViewById(R.id.progressView);
        return new LayoutOrderInstructionBinding((FrameLayout) rootView, listView, noContentView, progressView);
    }
}
