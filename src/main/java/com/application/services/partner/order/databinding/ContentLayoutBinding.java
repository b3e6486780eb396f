/*
 * Binds a sheet whose root is a ConstraintLayout to seven slots: leading, title, primary,
 * secondary, accessory, divider and trailing. bind fills them straight from findViewById on the
 * root, so any slot is null when the inflated layout lacks its id, and callers must check before
 * use. Only the title is typed, as TextView; the others are plain View and need a cast to the
 * widget the caller expects.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View leadingView;
    public final TextView titleView;
    public final View primaryView;
    public final View secondaryView;
    public final View accessoryView;
    public final View dividerView;
    public final View trailingView;

    public ContentLayoutBinding(ConstraintLayout constraintLayout, View leadingView, TextView titleView, View primaryView, View secondaryView, View accessoryView, View dividerView, View trailingView, int layoutVariant) {
        this.rootView = constraintLayout;
        this.leadingView = leadingView;
        this.titleView = titleView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.accessoryView = accessoryView;
        this.dividerView = dividerView;
        this.trailingView = trailingView;
    }

    /**
     * The complaint feedback sheet (bottom_sheet_complaint_action_feedback): the banner image, the
     * title, the subtitle, the action button and the badge list in the leading, title, primary,
     * secondary and accessory slots; the title bar's line and close icon as divider and trailing.
     */
    public static ContentLayoutBinding bind(View view) {
        // Nothing here checks for null, so a missing id leaves its field null instead of throwing,
        // unlike the bind methods that track missingId. The root cast throws ClassCastException
        // when view is not a ConstraintLayout, and the title cast throws if tvFeedbackTitle holds
        // another kind of view.
        return new ContentLayoutBinding(
            (ConstraintLayout) view,
            view.findViewById(com.application.services.partner.R.id.ivBanner),
            (TextView) view.findViewById(com.application.services.partner.R.id.tvFeedbackTitle),
            view.findViewById(com.application.services.partner.R.id.tvFeedbackSubtitle),
            view.findViewById(com.application.services.partner.R.id.btnFeedbackAction),
            view.findViewById(com.application.services.partner.R.id.rvFeedbackBadges),
            view.findViewById(com.application.services.partner.R.id.viewLine),
            view.findViewById(com.application.services.partner.R.id.ivClose),
            0);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
