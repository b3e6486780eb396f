/*
 * Holds nineteen views of a credit-plan selection item: containers, texts, a media view, a card,
 * icon texts, a radio button and a separator, each assigned once in the constructor. inflate
 * builds the layout with the default binding component. A few getters at the end return some of
 * these fields again under other names.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class WalletSectionBinding extends ViewDataBinding {
    /**
     * Set in the static block, so it is not a compile-time constant.
     */
    public static final int NONE;
    public final ConstraintLayout topContainer;
    public final ConstraintLayout bottomContainer;
    public final HPTextView titleText;
    public final HPTextView subtitleText;
    public final HPTextView statusText;
    public final HPTextView detailText;
    public final HPTextView bottomText;
    public final HPTextView footerText;
    public final HPMediaView mediaView;
    public final MaterialCardView cardView;
    public final ConstraintLayout iconLayout;
    public final HPIconTextView leadingIcon;
    public final HPIconTextView closeIcon;
    public final HPIconTextView trailingIcon;
    public final HPTextView priceText;
    public final RadioButton radioButton;
    public final HPTextView actionText;
    public final View separator;
    public final HPIconTextView arrowIcon;

    static {
        NONE = 0;
    }

    /**
     * Arguments map by position. The three ConstraintLayouts become topContainer, bottomContainer
     * and iconLayout. The eight HPTextViews fill titleText through footerText, then priceText and
     * actionText. The four HPIconTextViews become leadingIcon, closeIcon, trailingIcon and
     * arrowIcon.
     */
    public WalletSectionBinding(Object obj, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, HPTextView hPTextView, HPTextView hPTextView2, HPTextView hPTextView3,
                                HPTextView hPTextView4, HPTextView hPTextView5, HPTextView hPTextView6, HPMediaView hPMediaView, MaterialCardView materialCardView, ConstraintLayout constraintLayout3,
                                HPIconTextView hPIconTextView, HPIconTextView hPIconTextView2, HPIconTextView hPIconTextView3, HPTextView hPTextView7, RadioButton radioButton,
                                HPTextView hPTextView8, View view2, HPIconTextView hPIconTextView4) {
        // Zero local fields means no observable fields are watched.
        super(obj, view, 0);
        this.topContainer = constraintLayout;
        this.bottomContainer = constraintLayout2;
        this.titleText = hPTextView;
        this.subtitleText = hPTextView2;
        this.statusText = hPTextView3;
        this.detailText = hPTextView4;
        this.bottomText = hPTextView5;
        this.footerText = hPTextView6;
        this.mediaView = hPMediaView;
        this.cardView = materialCardView;
        this.iconLayout = constraintLayout3;
        this.leadingIcon = hPIconTextView;
        this.closeIcon = hPIconTextView2;
        this.trailingIcon = hPIconTextView3;
        this.priceText = hPTextView7;
        // radioButton is a plain platform RadioButton, unlike the kit views around it.
        this.radioButton = radioButton;
        this.actionText = hPTextView8;
        this.separator = view2;
        this.arrowIcon = hPIconTextView4;
    }

    /**
     * Inflates adapter_item_hp_select_credit_plan and binds it with the default binding component.
     */
    public static WalletSectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_select_credit_plan, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The imgPlanHeaderImage view. */
    public HPMediaView getImgPlanHeaderImage() {
        // Returns the same object as the mediaView field, so both names reach one view.
        return mediaView;
    }

    /** The planFooterText1 view. */
    public HPIconTextView getPlanFooterText1() {
        // Returns leadingIcon, the first of the three HPIconTextViews passed together.
        return leadingIcon;
    }

    /** The planFooterText2 view. */
    public HPIconTextView getPlanFooterText2() {
        // Returns closeIcon, the second HPIconTextView argument.
        return closeIcon;
    }

    /** The planFooterText3 view. */
    public HPIconTextView getPlanFooterText3() {
        // Returns trailingIcon, the third HPIconTextView argument.
        return trailingIcon;
    }

    /** The serviceFeeHitv view. */
    public HPIconTextView getServiceFeeHitv() {
        // Returns arrowIcon, the last constructor argument.
        return arrowIcon;
    }
}
