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
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the empty_state layout; a view whose id the inflated layout lacks stays null.
 */
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View timeButtonsList;

    public final View viewTimeUpDownPanel;

    public final SushiButton btnDone;

    public final SushiTextView tvStepAdd;

    public final SushiTextView tvStepReduce;

    public final SushiTextView tvPrepTitle;

    public final SushiTextView timeText;

    public final ProgressBar progressBar;

    public final SushiTextView tvAlertTitle;

    public final RecyclerView rvOrdersList;

    public EmptyStateBinding(@NonNull FrameLayout rootView, View timeButtonsList, View viewTimeUpDownPanel, SushiButton btnDone, SushiTextView tvStepAdd, SushiTextView tvStepReduce, SushiTextView tvPrepTitle, SushiTextView timeText, ProgressBar progressBar, SushiTextView tvAlertTitle, RecyclerView rvOrdersList) {
        this.rootView = rootView;
        this.timeButtonsList = timeButtonsList;
        this.viewTimeUpDownPanel = viewTimeUpDownPanel;
        this.btnDone = btnDone;
        this.tvStepAdd = tvStepAdd;
        this.tvStepReduce = tvStepReduce;
        this.tvPrepTitle = tvPrepTitle;
        this.timeText = timeText;
        this.progressBar = progressBar;
        this.tvAlertTitle = tvAlertTitle;
        this.rvOrdersList = rvOrdersList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        View timeButtonsList = rootView.findViewById(R.id.timeButtonsList);
        View viewTimeUpDownPanel = rootView.findViewById(R.id.viewTimeUpDownPanel);
        SushiButton btnDone = rootView.findViewById(R.id.btnDone);
        SushiTextView tvStepAdd = rootView.findViewById(R.id.tvStepAdd);
        SushiTextView tvStepReduce = rootView.findViewById(R.id.tvStepReduce);
        SushiTextView tvPrepTitle = rootView.findViewById(R.id.tvPrepTitle);
        SushiTextView timeText = rootView.findViewById(R.id.timeText);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        SushiTextView tvAlertTitle = rootView.findViewById(R.id.tvAlertTitle);
        RecyclerView rvOrdersList = rootView.findViewById(R.id.rvOrdersList);
        return new EmptyStateBinding((FrameLayout) rootView, timeButtonsList, viewTimeUpDownPanel, btnDone, tvStepAdd, tvStepReduce, tvPrepTitle, timeText, progressBar, tvAlertTitle, rvOrdersList);
    }
}
