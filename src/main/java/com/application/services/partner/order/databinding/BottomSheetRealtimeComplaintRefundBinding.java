package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the bottom_sheet_realtime_complaint_refund layout (the realtime complaint
 * refund sheet). The title bar views of the same layout are read through TitleBarBinding.
 */
public final class BottomSheetRealtimeComplaintRefundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SushiButton btnNegative;

    @NonNull
    public final SushiButton btnPositive;

    @NonNull
    public final Group grpProgressbar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout imageWithSubtitleCl;

    @NonNull
    public final LinearLayout llButtonContainer;

    @NonNull
    public final FrameLayout pbLoader;

    @NonNull
    public final ProgressBar pbRefund;

    @NonNull
    public final SushiTextView tvCancel;

    @NonNull
    public final SushiTextView tvSubTitle;

    @NonNull
    public final SushiTextView tvTopTitle;

    public BottomSheetRealtimeComplaintRefundBinding(@NonNull ConstraintLayout rootView,
            @NonNull SushiButton btnNegative, @NonNull SushiButton btnPositive,
            @NonNull Group grpProgressbar, @NonNull ImageView imageView,
            @NonNull ConstraintLayout imageWithSubtitleCl, @NonNull LinearLayout llButtonContainer,
            @NonNull FrameLayout pbLoader, @NonNull ProgressBar pbRefund,
            @NonNull SushiTextView tvCancel, @NonNull SushiTextView tvSubTitle,
            @NonNull SushiTextView tvTopTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.grpProgressbar = grpProgressbar;
        this.imageView = imageView;
        this.imageWithSubtitleCl = imageWithSubtitleCl;
        this.llButtonContainer = llButtonContainer;
        this.pbLoader = pbLoader;
        this.pbRefund = pbRefund;
        this.tvCancel = tvCancel;
        this.tvSubTitle = tvSubTitle;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetRealtimeComplaintRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_realtime_complaint_refund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetRealtimeComplaintRefundBinding bind(@NonNull View rootView) {
        return new BottomSheetRealtimeComplaintRefundBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.btnNegative),
                rootView.findViewById(R.id.btnPositive),
                rootView.findViewById(R.id.grpProgressbar),
                rootView.findViewById(R.id.imageView),
                rootView.findViewById(R.id.imageWithSubtitleCl),
                rootView.findViewById(R.id.llButtonContainer),
                rootView.findViewById(R.id.pbLoader),
                rootView.findViewById(R.id.pbRefund),
                rootView.findViewById(R.id.tvCancel),
                rootView.findViewById(R.id.tvSubTitle),
                rootView.findViewById(R.id.tvTopTitle));
    }
}
