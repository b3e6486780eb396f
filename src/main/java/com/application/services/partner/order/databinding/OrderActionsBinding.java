/*
 * Binds the extra rider sheet to eleven views: a banner image, a placeholder group, five text
 * views, two buttons and a progress bar. bind reads each one straight from findViewById and casts
 * it without a null check, so a layout lacking an id leaves that field null rather than failing
 * early. The ordinal field names carry no order of their own; each is tied to one id in bind.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class OrderActionsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides every view it references.
     */
    public final Group group;
    /**
     * Filled from tvRiderTitle; secondTextView comes from tvRiderSubtitle.
     */
    public final SushiTextView firstTextView;
    public final SushiTextView secondTextView;
    /**
     * Filled from btnYes; secondaryButton comes from btnNo.
     */
    public final SushiButton primaryButton;
    public final ProgressBar progressBar;
    /**
     * Filled from tvFoodItems; fourthTextView comes from tvTitle and fifthTextView from ivClose.
     */
    public final SushiTextView thirdTextView;
    public final SushiTextView fourthTextView;
    public final SushiTextView fifthTextView;
    public final SushiButton secondaryButton;

    public OrderActionsBinding(ConstraintLayout constraintLayout, ImageView imageView, Group group, SushiTextView firstTextView, SushiTextView secondTextView, SushiButton primaryButton, ProgressBar progressBar, SushiTextView thirdTextView, SushiTextView fourthTextView, SushiTextView fifthTextView, SushiButton secondaryButton) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.group = group;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.primaryButton = primaryButton;
        this.progressBar = progressBar;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.secondaryButton = secondaryButton;
    }

    /**
     * The extra rider sheet (bottom_sheet_extra_rider): banner image, placeholder group, title,
     * subtitle, yes button, progress bar, food items, header title, close icon and no button.
     */
    public static OrderActionsBinding bind(View view) {
        // Each cast runs on the raw lookup result: a missing id gives null, which casts without
        // error, while a view of another kind throws ClassCastException.
        return new OrderActionsBinding(
            (ConstraintLayout) view,
            (ImageView) view.findViewById(com.application.services.partner.R.id.ivBanner),
            (Group) view.findViewById(com.application.services.partner.R.id.placeholderGroup),
            (SushiTextView) view.findViewById(com.application.services.partner.R.id.tvRiderTitle),
            (SushiTextView) view.findViewById(com.application.services.partner.R.id.tvRiderSubtitle),
            (SushiButton) view.findViewById(com.application.services.partner.R.id.btnYes),
            (ProgressBar) view.findViewById(com.application.services.partner.R.id.progressBar),
            (SushiTextView) view.findViewById(com.application.services.partner.R.id.tvFoodItems),
            (SushiTextView) view.findViewById(com.application.services.partner.R.id.tvTitle),
            (SushiTextView) view.findViewById(com.application.services.partner.R.id.ivClose),
            (SushiButton) view.findViewById(com.application.services.partner.R.id.btnNo));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
