package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the item_rider_rate_question layout; a view whose id the inflated layout lacks stays null.
 */
public final class ItemRiderRateQuestionBinding extends RiderRateQuestionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView rvOptions;

    public final SushiButton btnSubmitRating;

    public final SushiTextView tvQuestion;

    public ItemRiderRateQuestionBinding(@NonNull FrameLayout rootView, RecyclerView rvOptions, SushiButton btnSubmitRating, SushiTextView tvQuestion) {
        super(rootView);
        this.rootView = rootView;
        this.rvOptions = rvOptions;
        this.btnSubmitRating = btnSubmitRating;
        this.tvQuestion = tvQuestion;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRiderRateQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRiderRateQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rider_rate_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRiderRateQuestionBinding bind(@NonNull View rootView) {
        RecyclerView rvOptions = rootView.findViewById(R.id.rvOptions);
        SushiButton btnSubmitRating = rootView.findViewById(R.id.btnSubmitRating);
        SushiTextView tvQuestion = rootView.findViewById(R.id.tvQuestion);
        return new ItemRiderRateQuestionBinding((FrameLayout) rootView, rvOptions, btnSubmitRating, tvQuestion);
    }
}
