package com.application.services.partner.soa.databinding;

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
import com.google.android.material.tabs.TabLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the bottom_sheet_request_statement layout; a view whose id the inflated layout lacks stays null.
 */
public final class BottomSheetRequestStatementBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ImageView ivClose;

    public final RecyclerView rvRadioOptions;

    public final SushiButton btnDownload;

    public final TabLayout tabLayout;

    public final View loader;

    public BottomSheetRequestStatementBinding(@NonNull FrameLayout rootView, ImageView ivClose, RecyclerView rvRadioOptions, SushiButton btnDownload, TabLayout tabLayout, View loader) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvRadioOptions = rvRadioOptions;
        this.btnDownload = btnDownload;
        this.tabLayout = tabLayout;
        this.loader = loader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetRequestStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetRequestStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_request_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetRequestStatementBinding bind(@NonNull View rootView) {
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        RecyclerView rvRadioOptions = rootView.findViewById(R.id.rvRadioOptions);
        SushiButton btnDownload = rootView.findViewById(R.id.btnDownload);
        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        View loader = rootView.findViewById(R.id.loader);
        return new BottomSheetRequestStatementBinding((FrameLayout) rootView, ivClose, rvRadioOptions, btnDownload, tabLayout, loader);
    }
}
