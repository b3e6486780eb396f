package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_helpful_widget layout; a view whose id the inflated layout lacks stays null.
 */
public final class HelpfulWidgetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final FrameLayout helpfulWidgetButtonInputContainer;

    public final FrameLayout helpfulWidgetTextInputContainer;

    public final FrameLayout helpfulWidgetSucessContainer;

    public final ProgressBar helpfulWidgetProgressBar;

    public HelpfulWidgetBinding(@NonNull FrameLayout rootView, FrameLayout helpfulWidgetButtonInputContainer, FrameLayout helpfulWidgetTextInputContainer, FrameLayout helpfulWidgetSucessContainer, ProgressBar helpfulWidgetProgressBar) {
        this.rootView = rootView;
        this.helpfulWidgetButtonInputContainer = helpfulWidgetButtonInputContainer;
        this.helpfulWidgetTextInputContainer = helpfulWidgetTextInputContainer;
        this.helpfulWidgetSucessContainer = helpfulWidgetSucessContainer;
        this.helpfulWidgetProgressBar = helpfulWidgetProgressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** The widget's question. */
    public SushiTextView getTvTitle() {
        return rootView.findViewById(R.id.tvTitle);
    }

    /** The first answer option (the positive one). */
    public SushiTextView getTvOption1() {
        return rootView.findViewById(R.id.tvOption1);
    }

    /** The second answer option. */
    public SushiTextView getTvOption2() {
        return rootView.findViewById(R.id.tvOption2);
    }

    /** The button that sends typed feedback. */
    public SushiButton getFeedbackActionButton() {
        return rootView.findViewById(R.id.feedbackActionButton);
    }

    /** The tick shown with the thank-you message. */
    public ImageView getThanksIcon() {
        return rootView.findViewById(R.id.thanksIcon);
    }

    @NonNull
    public static HelpfulWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpfulWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_helpful_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpfulWidgetBinding bind(@NonNull View rootView) {
        FrameLayout helpfulWidgetButtonInputContainer = rootView.findViewById(R.id.helpfulWidgetButtonInputContainer);
        FrameLayout helpfulWidgetTextInputContainer = rootView.findViewById(R.id.helpfulWidgetTextInputContainer);
        FrameLayout helpfulWidgetSucessContainer = rootView.findViewById(R.id.helpfulWidgetSucessContainer);
        ProgressBar helpfulWidgetProgressBar = rootView.findViewById(R.id.helpfulWidgetProgressBar);
        return new HelpfulWidgetBinding((FrameLayout) rootView, helpfulWidgetButtonInputContainer, helpfulWidgetTextInputContainer, helpfulWidgetSucessContainer, helpfulWidgetProgressBar);
    }
}
