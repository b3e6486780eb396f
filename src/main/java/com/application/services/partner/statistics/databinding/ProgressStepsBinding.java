package com.application.services.partner.statistics.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the step progress block (rlProgressView of layout_analytics_fragment): its
 * container, the progress bar (iconView), the count and the "steps" label. A missing block or
 * view stays null.
 */
public final class ProgressStepsBinding {
    @Nullable
    public final View root;

    public final View containerView;

    public final View iconView;

    public final SushiTextView countLabel;

    public final SushiTextView clearView;

    public ProgressStepsBinding(@Nullable View root, View containerView, View iconView, SushiTextView countLabel, SushiTextView clearView) {
        this.root = root;
        this.containerView = containerView;
        this.iconView = iconView;
        this.countLabel = countLabel;
        this.clearView = clearView;
    }

    public static ProgressStepsBinding bind(@Nullable View rootView) {
        if (rootView == null) {
            return new ProgressStepsBinding(null, null, null, null, null);
        }
        return new ProgressStepsBinding(
                rootView,
                rootView.findViewById(R.id.containerView),
                rootView.findViewById(R.id.iconView),
                rootView.findViewById(R.id.countLabel),
                rootView.findViewById(R.id.clearView));
    }
}
