/*
 * Keeps final references to the views of the adapter_item_hp_app_mode_banner layout: images,
 * icon-text views, a ViewFlipper, layouts and several ConstraintLayout Guidelines. The static
 * inflate builds the view tree and binding through the data binding library, and the constructor
 * only stores the views. The getters return most Guidelines and one icon-text view under layout-id
 * names.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ViewFlipperGuidelineBinding extends ViewDataBinding {

    /**
     * Local field count for the base class; zero means no observable fields are tracked.
     */
    public static final int DEFAULT_FLAG = 0;

    public final HPImageView image;
    public final ConstraintLayout layout;
    public final Guideline startGuide;
    public final Guideline endGuide;
    public final HPIconTextView icon;
    public final HPImageView secondaryImage;
    public final LinearLayoutCompat container;
    public final Guideline topGuide;
    public final Guideline bottomGuide;
    public final HPIconTextView actionIcon;
    public final Guideline leftGuide;
    public final Guideline rightGuide;
    public final HPImageView bannerImage;
    public final ViewFlipper flipper;
    public final ConstraintLayout rootLayout;
    public final Guideline guideA;
    public final Guideline guideB;

    public ViewFlipperGuidelineBinding(
            Object bindingComponent,
            View root,
            HPImageView image,
            ConstraintLayout layout,
            Guideline startGuide,
            Guideline endGuide,
            HPIconTextView icon,
            HPImageView secondaryImage,
            LinearLayoutCompat container,
            Guideline topGuide,
            Guideline bottomGuide,
            HPIconTextView actionIcon,
            Guideline leftGuide,
            Guideline rightGuide,
            HPImageView bannerImage,
            ViewFlipper flipper,
            ConstraintLayout rootLayout,
            Guideline guideA,
            Guideline guideB) {
        // Every field is final and assigned once after the base is built; a Guideline is an
        // invisible anchor, so moving one repositions the views constrained to it.
        super(bindingComponent, root, DEFAULT_FLAG);
        this.image = image;
        this.layout = layout;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.icon = icon;
        this.secondaryImage = secondaryImage;
        this.container = container;
        this.topGuide = topGuide;
        this.bottomGuide = bottomGuide;
        this.actionIcon = actionIcon;
        this.leftGuide = leftGuide;
        this.rightGuide = rightGuide;
        this.bannerImage = bannerImage;
        this.flipper = flipper;
        this.rootLayout = rootLayout;
        this.guideA = guideA;
        this.guideB = guideB;
    }

    /**
     * Inflates adapter_item_hp_app_mode_banner and binds it with the default binding component.
     */
    public static ViewFlipperGuidelineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The generic result is cast to ViewFlipperGuidelineBinding, so the layout must be bound
        // by this class or a subclass.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_app_mode_banner, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The ctaGuidelineStart view. */
    public Guideline getCtaGuidelineStart() {
        // Returns startGuide under this name; both refer to one Guideline, so offsets set through
        // either apply to the same anchor.
        return startGuide;
    }

    /** The ctaGuidelineTop view. */
    public Guideline getCtaGuidelineTop() {
        return endGuide;
    }

    /** The deliveryTimeLineGuidelineStart view. */
    public Guideline getDeliveryTimeLineGuidelineStart() {
        return topGuide;
    }

    /** The deliveryTimeLineGuidelineTop view. */
    public Guideline getDeliveryTimeLineGuidelineTop() {
        return bottomGuide;
    }

    /** The deliveryTimeLineHitv view. */
    public HPIconTextView getDeliveryTimeLineHitv() {
        // actionIcon is the only non-Guideline view with a getter; image, icon, secondaryImage,
        // bannerImage, flipper and the layouts are reached through their fields.
        return actionIcon;
    }

    /** The dismissIconGuidelineStart view. */
    public Guideline getDismissIconGuidelineStart() {
        return leftGuide;
    }

    /** The dismissIconGuidelineTop view. */
    public Guideline getDismissIconGuidelineTop() {
        return rightGuide;
    }

    /** The viewFlipperGuidelineStart view. */
    public Guideline getViewFlipperGuidelineStart() {
        // Returns guideA; guideA and guideB back the last two getters in field order.
        return guideA;
    }

    /** The viewFlipperGuidelineTop view. */
    public Guideline getViewFlipperGuidelineTop() {
        // Returns guideB, the last field assigned in the constructor.
        return guideB;
    }
}
