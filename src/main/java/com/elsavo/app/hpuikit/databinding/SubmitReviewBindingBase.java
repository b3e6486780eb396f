/*
 * Holds the root card, the submit layout and the progress bar of a submit-review view as final
 * fields. A concrete binding finds them in its layout and passes them to this constructor.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SubmitReviewBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final androidx.cardview.widget.CardView rootCard;
    public final androidx.constraintlayout.widget.ConstraintLayout submitReviewLayout;
    public final ProgressBar submitReviewProgress;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public SubmitReviewBindingBase(Object _bindingComponent, View _root, CardView rootCard,
            ConstraintLayout submitReviewLayout, ProgressBar submitReviewProgress) {
        // Zero observable local fields, so no field change can trigger a rebind.
        super(_bindingComponent, _root, 0);
        this.rootCard = rootCard;
        this.submitReviewLayout = submitReviewLayout;
        this.submitReviewProgress = submitReviewProgress;
    }
}
