package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the progress_bottom_sheet layout, the refund loader sheet of the complaints
 * screen: the amount text, the bar that fills before the refund is sent, and the cancel action.
 */
public final class ProgressLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView tvDeductionCount;

    public final ProgressBar pbRefund;

    public final SushiTextView tvCancel;

    public ProgressLayoutBinding(@NonNull FrameLayout rootView, SushiTextView tvDeductionCount, ProgressBar pbRefund, SushiTextView tvCancel) {
        this.rootView = rootView;
        this.tvDeductionCount = tvDeductionCount;
        this.pbRefund = pbRefund;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressLayoutBinding bind(@NonNull View rootView) {
        SushiTextView tvDeductionCount = rootView.findViewById(R.id.tvDeductionCount);
        ProgressBar pbRefund = rootView.findViewById(R.id.pbRefund);
        SushiTextView tvCancel = rootView.findViewById(R.id.tvCancel);
        return new ProgressLayoutBinding((FrameLayout) rootView, tvDeductionCount, pbRefund, tvCancel);
    }
}
