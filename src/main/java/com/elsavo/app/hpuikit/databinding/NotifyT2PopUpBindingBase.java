/*
 * Holds the views of a second-style notify popup: background image and Lottie animation, header
 * and close images, two title texts, a description, a bottom text and the root layout. A concrete
 * binding passes them all into the constructor. inflate builds one from view_hp_notify_t2_pop_up,
 * and four getters expose the text fields under names taken from their layout ids.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class NotifyT2PopUpBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final com.elsavo.app.hpuikit.atom.HPImageView backgroundImage;
    public final com.airbnb.lottie.LottieAnimationView backgroundAnimation;
    public final com.elsavo.app.hpuikit.atom.HPTextView bottomCtaText;
    public final com.elsavo.app.hpuikit.atom.HPImageView closeImage;
    public final com.elsavo.app.hpuikit.atom.HPTextView descriptionText;
    public final com.elsavo.app.hpuikit.atom.HPImageView headerImage;
    public final com.elsavo.app.hpuikit.atom.HPTextView title1Text;
    public final com.elsavo.app.hpuikit.atom.HPTextView title2Text;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public NotifyT2PopUpBindingBase(Object _bindingComponent, View _root, HPImageView backgroundImage,
            LottieAnimationView backgroundAnimation, HPTextView bottomCtaText, HPImageView closeImage,
            HPTextView descriptionText, HPImageView headerImage, HPTextView title1Text, HPTextView title2Text,
            ConstraintLayout rootLayout) {
        // Passes zero observable local fields, matching LOCAL_FIELD_COUNT. The rest of the
        // constructor only stores the views it is given and does not check them for null.
        super(_bindingComponent, _root, 0);
        this.backgroundImage = backgroundImage;
        this.backgroundAnimation = backgroundAnimation;
        this.bottomCtaText = bottomCtaText;
        this.closeImage = closeImage;
        this.descriptionText = descriptionText;
        this.headerImage = headerImage;
        this.title1Text = title1Text;
        this.title2Text = title2Text;
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates view_hp_notify_t2_pop_up and binds it with the default binding component.
     */
    public static NotifyT2PopUpBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The declared return type is this base class, so callers get the fields and getters
        // without naming the concrete binding. The object returned is whatever binding the default
        // component creates for this layout.
        return ViewDataBinding.inflateInternal(inflater, com.application.services.partner.R.layout.view_hp_notify_t2_pop_up, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The bottomCtaHtv view. */
    public HPTextView getBottomCtaHtv() {
        // Each getter returns the same object held in its field, so the getter and the field
        // always refer to one view.
        return bottomCtaText;
    }

    /** The descriptionHtv view. */
    public HPTextView getDescriptionHtv() {
        return descriptionText;
    }

    /** The title1Htv view. */
    public HPTextView getTitle1Htv() {
        return title1Text;
    }

    /** The title2Htv view. */
    public HPTextView getTitle2Htv() {
        return title2Text;
    }
}
