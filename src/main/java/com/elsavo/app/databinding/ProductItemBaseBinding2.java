/*
 * Abstract base for the aero bar item binding. It holds fifteen view references as final fields
 * that are set once by the constructor. The static inflate method inflates adapter_item_aero_bar
 * through the default binding component and returns the binding created for that layout. The
 * getters give a second set of names for the same fields, one named after the layout ids and the
 * other after the widget roles, and each returns a field without any lookup.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class ProductItemBaseBinding2 extends ViewDataBinding {

    /**
     * Not passed to super below, which passes the literal 0 instead; both mean no observable local
     * fields.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Each field is assigned exactly once in the constructor from the views the subclass maps,
     * with no null check.
     */
    public final HPImageView imageView;
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout detailsLayout;
    public final HPIconTextView iconTextView;
    public final HPMediaView mediaView;
    public final HPTextView textView;
    public final HPMediaView secondaryMediaView;
    public final HPIconTextView secondaryIconTextView;
    public final HPImageView secondaryImageView;
    public final HPTextView secondaryTextView;
    public final HPIconTextView tertiaryIconTextView;
    public final HPTextView tertiaryTextView;
    public final ConstraintLayout bottomLayout;
    public final HPIconTextView bottomIconTextView;

    public ProductItemBaseBinding2(Object obj, View view, HPImageView imageView, ConstraintLayout containerLayout,
            ConstraintLayout contentLayout, ConstraintLayout detailsLayout, HPIconTextView iconTextView,
            HPMediaView mediaView, HPTextView textView, HPMediaView secondaryMediaView,
            HPIconTextView secondaryIconTextView, HPImageView secondaryImageView, HPTextView secondaryTextView,
            HPIconTextView tertiaryIconTextView, HPTextView tertiaryTextView, ConstraintLayout bottomLayout,
            HPIconTextView bottomIconTextView) {
        // Zero observable fields, so ViewDataBinding never calls back for field changes on this
        // binding.
        super(obj, view, 0);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.detailsLayout = detailsLayout;
        this.iconTextView = iconTextView;
        this.mediaView = mediaView;
        this.textView = textView;
        this.secondaryMediaView = secondaryMediaView;
        this.secondaryIconTextView = secondaryIconTextView;
        this.secondaryImageView = secondaryImageView;
        this.secondaryTextView = secondaryTextView;
        this.tertiaryIconTextView = tertiaryIconTextView;
        this.tertiaryTextView = tertiaryTextView;
        this.bottomLayout = bottomLayout;
        this.bottomIconTextView = bottomIconTextView;
    }

    /**
     * Inflates adapter_item_aero_bar and binds it with the default binding component.
     */
    public static ProductItemBaseBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root; either way, root is used
        // to size the new view's layout parameters, and the binding that is returned is the one
        // created for this layout id.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_aero_bar, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The mediaHmv view. */
    public HPMediaView getMediaHmv() {
        // Returns the field itself, so a change made through this getter or through mediaView
        // reaches the same view.
        return mediaView;
    }

    /** The nudgerMediaHmv view. */
    public HPMediaView getNudgerMediaHmv() {
        // Same object as secondaryMediaView.
        return secondaryMediaView;
    }

    /** The tagHitv view. */
    public HPIconTextView getTagHitv() {
        return tertiaryIconTextView;
    }

    // The aero bar widget names these views by their roles.

    /** The title_htv (the aero bar heading) view. */
    public HPTextView getPriceText() {
        // Returns tertiaryTextView, the same view that getTagHitv's sibling tertiaryIconTextView
        // sits beside.
        return tertiaryTextView;
    }

    /** The top_right_cta_cl view. */
    public ConstraintLayout getActionLayout() {
        // Returns bottomLayout.
        return bottomLayout;
    }

    /** The top_right_cta_htv view. */
    public HPIconTextView getExtraIconText() {
        return bottomIconTextView;
    }

    /** The sub_title_hiv view. */
    public HPImageView getBadgeImage() {
        // Returns secondaryImageView, the same view as the public field.
        return secondaryImageView;
    }

    /** The sub_title_htv view. */
    public HPTextView getDescriptionText() {
        return secondaryTextView;
    }

    /** The left_cta_cl view. */
    public ConstraintLayout getFooterLayout() {
        // Returns detailsLayout, not contentLayout.
        return detailsLayout;
    }

    /** The left_cta_htv view. */
    public HPIconTextView getLeftIconText() {
        return iconTextView;
    }

    /** The ctl_aerobar (the default layout) view. */
    public ConstraintLayout getRootLayout() {
        // Returns containerLayout.
        return containerLayout;
    }

    /** The nudger_description_htv view. */
    public HPTextView getTitleText() {
        // Returns textView.
        return textView;
    }

    /** The nudger_pay_cta view. */
    public HPIconTextView getRightIconText() {
        // Returns secondaryIconTextView, the same view that getNudgerMediaHmv's secondary set
        // belongs to.
        return secondaryIconTextView;
    }
}
