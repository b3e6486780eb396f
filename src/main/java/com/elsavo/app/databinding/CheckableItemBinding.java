/*
 * Holds typed references to the views of the adapter_item_hp_report_issues_item layout: a checkbox
 * row with an image, a badge, a divider and several text lines. The constructor stores the eleven
 * views in final fields, and inflate creates the binding through the data binding library.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public abstract class CheckableItemBinding extends ViewDataBinding {
    public static final int noFlags = 0;

    public final AppCompatCheckBox checkBox;
    public final ZTextView badgeText;
    public final ConstraintLayout container;
    public final StaticTextView footerText;
    public final HPImageView image;
    /**
     * A plain View rather than a widget, so only generic View calls such as visibility or
     * background apply to it.
     */
    public final View divider;
    public final StaticTextView priceText;
    public final StaticTextView quantityText;
    public final StaticTextView subtitleText;
    public final StaticTextView titleText;
    public final StaticTextView unitText;

    /**
     * The three StaticTextViews that follow the divider become title, subtitle and price, in that
     * order. The last three StaticTextViews become quantity, unit and footer. A swap among
     * same-typed arguments compiles but mislabels the rows.
     */
    public CheckableItemBinding(Object obj, View view, ConstraintLayout constraintLayout, View view2,
                                StaticTextView staticTextView, StaticTextView staticTextView2, StaticTextView staticTextView3,
                                HPImageView hPImageView, AppCompatCheckBox appCompatCheckBox, ZTextView zTextView,
                                StaticTextView staticTextView4, StaticTextView staticTextView5, StaticTextView staticTextView6) {
		// Zero local fields, so the base class observes nothing for this binding.
		super(obj, view, 0);
		this.container = constraintLayout;
		this.divider = view2;
		this.titleText = staticTextView;
		this.subtitleText = staticTextView2;
		this.priceText = staticTextView3;
		this.image = hPImageView;
		this.checkBox = appCompatCheckBox;
		this.badgeText = zTextView;
		this.quantityText = staticTextView4;
		this.unitText = staticTextView5;
		this.footerText = staticTextView6;
    }

    /**
     * Inflates adapter_item_hp_report_issues_item and binds it with the default binding component.
     */
    public static CheckableItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Inflates the checkable row layout with the default binding component.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_report_issues_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
