/*
 * Holds typed references to the views of the adapter_hp_item_product_1 layout, a card with a
 * title, an item list, totals, price lines, icons, a stepper and an add-to-cart control. The
 * constructor takes all twenty-two views in one call and stores each in a final field, and inflate
 * builds the binding through the data binding library with the default component. Nothing here
 * binds data; callers set text, visibility and adapters on the fields themselves.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV3;
import com.elsavo.app.hpuikit.molecule.HPStepperView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public abstract class CartSummaryBinding extends ViewDataBinding {
    public static final int noFlags = 0;

    public final HPAddToCartViewV3 addToCart;
    public final StaticTextView couponText;
    public final ConstraintLayout contentLayout;
    /**
     * A ConstraintLayout Group sets the visibility of all the views it references at once, so
     * hiding this hides its members together rather than one by one.
     */
    public final Group discountGroup;
    public final StaticIconView footerIcon;
    public final StaticTextView priceText;
    public final HPImageView icon;
    public final StaticIconView infoIcon;
    /**
     * A second Group, separate from discountGroup, so the two sets of views can be shown or hidden
     * independently.
     */
    public final Group itemGroup;
    /**
     * A plain RecyclerView; it needs a layout manager and an adapter from the caller before it
     * shows any rows.
     */
    public final RecyclerView itemsList;
    public final StaticTextView originalPriceText;
    public final StaticTextView savingsText;
    public final ZTextView subtitle;
    public final StaticIconView tipIcon;
    public final StaticTextView tipText;
    public final StaticTextView taxText;
    public final StaticTextView titleText;
    public final StaticTextView totalLabel;
    public final LinearLayoutCompat totalLayout;
    public final StaticTextView totalValue;
    public final HPStepperView stepper;
    public final LinearLayoutCompat summaryLayout;

    /**
     * The parameter order differs from the field order, and many parameters share a type. For
     * example, the first StaticTextView becomes titleText, the next two become totalLabel and
     * totalValue, and the last four become priceText, originalPriceText, savingsText and taxText
     * in that order. Of the three StaticIconViews, the first is footerIcon, the second tipIcon and
     * the third infoIcon. A reordered argument still compiles but puts a view in the wrong field.
     */
    public CartSummaryBinding(Object obj, View view, StaticTextView staticTextView,
                              Group group, LinearLayoutCompat linearLayoutCompat, Group group2,
                              LinearLayoutCompat linearLayoutCompat2, StaticTextView staticTextView2,
                              StaticTextView staticTextView3, HPImageView hPImageView, ZTextView zTextView,
                              ConstraintLayout constraintLayout, StaticTextView staticTextView4, StaticIconView staticIconView,
                              StaticTextView staticTextView5, StaticIconView staticIconView2, StaticIconView staticIconView3,
                              RecyclerView recyclerView, HPStepperView hPStepperView, HPAddToCartViewV3 hPAddToCartViewV3,
                              StaticTextView staticTextView6, StaticTextView staticTextView7, StaticTextView staticTextView8,
                              StaticTextView staticTextView9) {
		// Zero local fields, so no observables are tracked for this binding.
		super(obj, view, 0);
		this.titleText = staticTextView;
		this.itemGroup = group;
		this.summaryLayout = linearLayoutCompat;
		this.discountGroup = group2;
		this.totalLayout = linearLayoutCompat2;
		this.totalLabel = staticTextView2;
		this.totalValue = staticTextView3;
		this.icon = hPImageView;
		this.subtitle = zTextView;
		this.contentLayout = constraintLayout;
		this.couponText = staticTextView4;
		this.footerIcon = staticIconView;
		this.tipText = staticTextView5;
		this.tipIcon = staticIconView2;
		this.infoIcon = staticIconView3;
		this.itemsList = recyclerView;
		this.stepper = hPStepperView;
		this.addToCart = hPAddToCartViewV3;
		this.priceText = staticTextView6;
		this.originalPriceText = staticTextView7;
		this.savingsText = staticTextView8;
		this.taxText = staticTextView9;
    }

    /**
     * Inflates adapter_hp_item_product_1 and binds it with the default binding component.
     */
    public static CartSummaryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Inflates the product card layout and returns it bound with the default binding
        // component.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_product_1, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
