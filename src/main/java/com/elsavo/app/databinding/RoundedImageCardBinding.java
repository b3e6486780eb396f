/*
 * Holds the views of an image card: an outer container, a card view, a content layout, a plain
 * image and a rounded image. It tracks no observable fields. The static inflate method builds an
 * instance from a fixed layout resource by using the default binding component.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

public abstract class RoundedImageCardBinding extends ViewDataBinding {

    /**
     * Set in the static block, so the compiler does not fold it into a constant in other classes.
     */
    public static final int DEFAULT_VALUE;

    public final ConstraintLayout contentLayout;

    public final MaterialCardView cardView;

    public final ConstraintLayout container;

    public final HPImageView imageView;

    public final HPRoundedImageView roundedImageView;

    static {
        DEFAULT_VALUE = 0;
    }

    public RoundedImageCardBinding(Object _bindingComponent, View _root, ConstraintLayout container, HPImageView imageView, HPRoundedImageView roundedImageView, ConstraintLayout contentLayout, MaterialCardView cardView) {
        // The count of 0 tells the base class that there are no observable fields to register.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.imageView = imageView;
        this.roundedImageView = roundedImageView;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
    }

    /**
     * Inflates adapter_item_hp_report_issues_image and binds it with the default binding component.
     */
    public static RoundedImageCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The resource id picks the generated subclass that comes back. The call fails at run time
        // if that class is not a RoundedImageCardBinding. Passing root with attachToRoot false
        // leaves the new view unattached.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_report_issues_image, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
