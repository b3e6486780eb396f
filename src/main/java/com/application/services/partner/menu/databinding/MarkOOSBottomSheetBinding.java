package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the mark_o_o_s_bottom_sheet layout; a view whose id the inflated layout lacks stays null.
 */
public final class MarkOOSBottomSheetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ProgressBar pbLoader;

    public final NoContentView ncvItemOOS;

    public final RecyclerView rvItemOOS;

    public final SushiButton btnPositive;

    public final NoContentView noContentView;

    public final LinearLayout llBottomActions;

    public final SushiButton secondaryCta;

    public final SushiButton primaryCta;

    public final ProgressBar progressView;

    public final View contentView;

    public final FrameLayout rootLayout;

    public final View container;

    public final SushiButton btnNegative;

    public final ProgressBar progressLoader;

    public MarkOOSBottomSheetBinding(@NonNull FrameLayout rootView, ProgressBar pbLoader, NoContentView ncvItemOOS, RecyclerView rvItemOOS, SushiButton btnPositive, NoContentView noContentView, LinearLayout llBottomActions, SushiButton secondaryCta, SushiButton primaryCta, ProgressBar progressView, View contentView, FrameLayout rootLayout, View container, SushiButton btnNegative, ProgressBar progressLoader) {
        this.rootView = rootView;
        this.pbLoader = pbLoader;
        this.ncvItemOOS = ncvItemOOS;
        this.rvItemOOS = rvItemOOS;
        this.btnPositive = btnPositive;
        this.noContentView = noContentView;
        this.llBottomActions = llBottomActions;
        this.secondaryCta = secondaryCta;
        this.primaryCta = primaryCta;
        this.progressView = progressView;
        this.contentView = contentView;
        this.rootLayout = rootLayout;
        this.container = container;
        this.btnNegative = btnNegative;
        this.progressLoader = progressLoader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarkOOSBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkOOSBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mark_o_o_s_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkOOSBottomSheetBinding bind(@NonNull View rootView) {
        ProgressBar pbLoader = rootView.findViewById(R.id.pbLoader);
        NoContentView ncvItemOOS = rootView.findViewById(R.id.ncvItemOOS);
        RecyclerView rvItemOOS = rootView.findViewById(R.id.rvItemOOS);
        SushiButton btnPositive = rootView.findViewById(R.id.btnPositive);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        LinearLayout llBottomActions = rootView.findViewById(R.id.llBottomActions);
        SushiButton secondaryCta = rootView.findViewById(R.id.secondaryCta);
        SushiButton primaryCta = rootView.findViewById(R.id.primaryCta);
        ProgressBar progressView = rootView.findViewById(R.id.progressView);
        View contentView = rootView.findViewById(R.id.contentView);
        FrameLayout rootLayout = rootView.findViewById(R.id.rootLayout);
        View container = rootView.findViewById(R.id.container);
        SushiButton btnNegative = rootView.findViewById(R.id.btnNegative);
        ProgressBar progressLoader = rootView.findViewById(R.id.progressLoader);
        return new MarkOOSBottomSheetBinding((FrameLayout) rootView, pbLoader, ncvItemOOS, rvItemOOS, btnPositive, noContentView, llBottomActions, secondaryCta, primaryCta, progressView, contentView, rootLayout, container, btnNegative, progressLoader);
    }
}
