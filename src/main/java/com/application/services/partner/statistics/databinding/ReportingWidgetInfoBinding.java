package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the bottom_sheet_reporting_widget_info layout; a view whose id the inflated layout lacks stays null.
 */
public final class ReportingWidgetInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final ImageView ivClose;

    public final SushiTextView tvHeader;

    public final RecyclerView rvInfo;

    public final SushiButton btnContinue;

    public ReportingWidgetInfoBinding(@NonNull ConstraintLayout rootView, ImageView ivClose, SushiTextView tvHeader, RecyclerView rvInfo, SushiButton btnContinue) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvHeader = tvHeader;
        this.rvInfo = rvInfo;
        this.btnContinue = btnContinue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportingWidgetInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportingWidgetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_reporting_widget_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportingWidgetInfoBinding bind(@NonNull View rootView) {
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        SushiTextView tvHeader = rootView.findViewById(R.id.tvHeader);
        RecyclerView rvInfo = rootView.findViewById(R.id.rvInfo);
        SushiButton btnContinue = rootView.findViewById(R.id.btnContinue);
        return new ReportingWidgetInfoBinding((ConstraintLayout) rootView, ivClose, tvHeader, rvInfo, btnContinue);
    }
}
