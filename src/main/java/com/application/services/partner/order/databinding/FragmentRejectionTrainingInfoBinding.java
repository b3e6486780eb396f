package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_rejection_training_info layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentRejectionTrainingInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiButton btnOkay;

    public final SushiTextView tvAction;

    public final SushiTextView tvTrainingTitle;

    public final SushiTextView tvTrainingSubtitle;

    public final SushiTextView icon;

    public final ImageView ivTraining;

    public final ImageView ivHeaderImage;

    public final SushiTextView tvRejectionStatus;

    public final SushiTextView tvDescription;

    public final View topSeparator;

    public FragmentRejectionTrainingInfoBinding(@NonNull FrameLayout rootView, SushiButton btnOkay, SushiTextView tvAction, SushiTextView tvTrainingTitle, SushiTextView tvTrainingSubtitle, SushiTextView icon, ImageView ivTraining, ImageView ivHeaderImage, SushiTextView tvRejectionStatus, SushiTextView tvDescription, View topSeparator) {
        this.rootView = rootView;
        this.btnOkay = btnOkay;
        this.tvAction = tvAction;
        this.tvTrainingTitle = tvTrainingTitle;
        this.tvTrainingSubtitle = tvTrainingSubtitle;
        this.icon = icon;
        this.ivTraining = ivTraining;
        this.ivHeaderImage = ivHeaderImage;
        this.tvRejectionStatus = tvRejectionStatus;
        this.tvDescription = tvDescription;
        this.topSeparator = topSeparator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRejectionTrainingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRejectionTrainingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rejection_training_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRejectionTrainingInfoBinding bind(@NonNull View rootView) {
        SushiButton btnOkay = rootView.findViewById(R.id.btnOkay);
        SushiTextView tvAction = rootView.findViewById(R.id.tvAction);
        SushiTextView tvTrainingTitle = rootView.findViewById(R.id.tvTrainingTitle);
        SushiTextView tvTrainingSubtitle = rootView.findViewById(R.id.tvTrainingSubtitle);
        SushiTextView icon = rootView.findViewById(R.id.icon);
        ImageView ivTraining = rootView.findViewById(R.id.ivTraining);
        ImageView ivHeaderImage = rootView.findViewById(R.id.ivHeaderImage);
        SushiTextView tvRejectionStatus = rootView.findViewById(R.id.tvRejectionStatus);
        SushiTextView tvDescription = rootView.findViewById(R.id.tvDescription);
        View topSeparator = rootView.findViewById(R.id.topSeparator);
        return new FragmentRejectionTrainingInfoBinding((FrameLayout) rootView, btnOkay, tvAction, tvTrainingTitle, tvTrainingSubtitle, icon, ivTraining, ivHeaderImage, tvRejectionStatus, tvDescription, topSeparator);
    }
}
