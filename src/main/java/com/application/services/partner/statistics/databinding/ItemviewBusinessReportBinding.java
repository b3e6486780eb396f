package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the itemview_business_report layout; a view whose id the inflated layout lacks stays null.
 */
public final class ItemviewBusinessReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final ImageView ivImage;

    public final SushiTextView tvBusinessReport;

    public final SushiTextView tvTitle;

    public final SushiTextView tvSubtitle;

    public final SushiTextView tvSubtitle1;

    public final SushiTextView tvSubtitle2;

    public final SushiTextView tvSubtitle3;

    public final SushiButton addWidget;

    public ItemviewBusinessReportBinding(@NonNull ConstraintLayout rootView, ConstraintLayout container, ImageView ivImage, SushiTextView tvBusinessReport, SushiTextView tvTitle, SushiTextView tvSubtitle, SushiTextView tvSubtitle1, SushiTextView tvSubtitle2, SushiTextView tvSubtitle3, SushiButton addWidget) {
        this.rootView = rootView;
        this.container = container;
        this.ivImage = ivImage;
        this.tvBusinessReport = tvBusinessReport;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvSubtitle1 = tvSubtitle1;
        this.tvSubtitle2 = tvSubtitle2;
        this.tvSubtitle3 = tvSubtitle3;
        this.addWidget = addWidget;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemviewBusinessReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemviewBusinessReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.itemview_business_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemviewBusinessReportBinding bind(@NonNull View rootView) {
        ConstraintLayout container = rootView.findViewById(R.id.container);
        ImageView ivImage = rootView.findViewById(R.id.ivImage);
        SushiTextView tvBusinessReport = rootView.findViewById(R.id.tvBusinessReport);
        SushiTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        SushiTextView tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
        SushiTextView tvSubtitle1 = rootView.findViewById(R.id.tvSubtitle1);
        SushiTextView tvSubtitle2 = rootView.findViewById(R.id.tvSubtitle2);
        SushiTextView tvSubtitle3 = rootView.findViewById(R.id.tvSubtitle3);
        SushiButton addWidget = rootView.findViewById(R.id.addWidget);
        return new ItemviewBusinessReportBinding((ConstraintLayout) rootView, container, ivImage, tvBusinessReport, tvTitle, tvSubtitle, tvSubtitle1, tvSubtitle2, tvSubtitle3, addWidget);
    }
}
