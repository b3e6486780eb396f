/*
 * Keeps final references to the views of the adapter_item_credit_header layout, covering
 * account-blocked, credit-left, payment-dues, billing and limit sections with media views, a
 * button, a card and two ConstraintLayout groups. The static inflate builds the view tree and
 * binding through the data binding library, and the constructor only stores the views it is given.
 * The getters return some of those fields under layout-id names. All binding state lives in the
 * ViewDataBinding base.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class ExtendedItemBinding extends ViewDataBinding {

    /**
     * Used as the local field count for the base class; zero means no observable fields are
     * watched.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * A ConstraintLayout Group sets the visibility of every view it references, so hiding group or
     * extraGroup hides those views together.
     */
    public final Group group;
    public final HPIconTextView primaryIcon;
    public final HPMediaView media;
    public final HPIconTextView secondaryIcon;
    public final MaterialButton actionButton;
    public final HPIconTextView labelIcon;
    public final HPIconTextView captionIcon;
    public final ConstraintLayout contentLayout;
    public final Group extraGroup;
    public final HPIconTextView tagIcon;
    public final HPIconTextView extraIcon;
    public final HPImageView thumbnail;
    public final HPMediaView mediaLarge;
    public final HPIconTextView discountIcon;
    public final MaterialCardView cardView;
    public final HPIconTextView rankIcon;
    public final HPIconTextView badgeIcon;
    public final View divider;
    public final HPIconTextView counterIcon;
    public final ConstraintLayout footer;
    public final HPIconTextView footerIconA;
    public final HPIconTextView footerIconB;
    public final HPIconTextView footerIconC;
    public final HPIconTextView footerIconD;

    public ExtendedItemBinding(
            Object bindingComponent,
            View root,
            Group group,
            HPIconTextView primaryIcon,
            HPMediaView media,
            HPIconTextView secondaryIcon,
            MaterialButton actionButton,
            HPIconTextView labelIcon,
            HPIconTextView captionIcon,
            ConstraintLayout contentLayout,
            Group extraGroup,
            HPIconTextView tagIcon,
            HPIconTextView extraIcon,
            HPImageView thumbnail,
            HPMediaView mediaLarge,
            HPIconTextView discountIcon,
            MaterialCardView cardView,
            HPIconTextView rankIcon,
            HPIconTextView badgeIcon,
            View divider,
            HPIconTextView counterIcon,
            ConstraintLayout footer,
            HPIconTextView footerIconA,
            HPIconTextView footerIconB,
            HPIconTextView footerIconC,
            HPIconTextView footerIconD) {
        // The base must be built first; every view field is final and assigned only in this
        // constructor.
        super(bindingComponent, root, DEFAULT_FLAG);
        this.group = group;
        this.primaryIcon = primaryIcon;
        this.media = media;
        this.secondaryIcon = secondaryIcon;
        this.actionButton = actionButton;
        this.labelIcon = labelIcon;
        this.captionIcon = captionIcon;
        this.contentLayout = contentLayout;
        this.extraGroup = extraGroup;
        this.tagIcon = tagIcon;
        this.extraIcon = extraIcon;
        this.thumbnail = thumbnail;
        this.mediaLarge = mediaLarge;
        this.discountIcon = discountIcon;
        this.cardView = cardView;
        this.rankIcon = rankIcon;
        this.badgeIcon = badgeIcon;
        this.divider = divider;
        this.counterIcon = counterIcon;
        this.footer = footer;
        this.footerIconA = footerIconA;
        this.footerIconB = footerIconB;
        this.footerIconC = footerIconC;
        this.footerIconD = footerIconD;
    }

    /**
     * Inflates adapter_item_credit_header and binds it with the default binding component.
     */
    public static ExtendedItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The generic result is cast to ExtendedItemBinding, so the layout's binding must be this
        // class or a subclass; attachToRoot controls whether the view joins root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_credit_header, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The accountBlockedHeadingHitv view. */
    public HPIconTextView getAccountBlockedHeadingHitv() {
        // Returns primaryIcon under this layout-id name; both paths reach one view object.
        return primaryIcon;
    }

    /** The accountBlockedIconHpmv view. */
    public HPMediaView getAccountBlockedIconHpmv() {
        return media;
    }

    /** The accountBlockedSubHeadingHitv view. */
    public HPIconTextView getAccountBlockedSubHeadingHitv() {
        return secondaryIcon;
    }

    /** The billingInfoWarning view. */
    public HPIconTextView getBillingInfoWarning() {
        // labelIcon is returned here; captionIcon, the next field, has no getter and is reached
        // only through its field.
        return labelIcon;
    }

    /** The creditLeftHeadingHitv view. */
    public HPIconTextView getCreditLeftHeadingHitv() {
        return tagIcon;
    }

    /** The creditLeftSubHeadingHitv view. */
    public HPIconTextView getCreditLeftSubHeadingHitv() {
        return extraIcon;
    }

    /** The nextBillInfoTextHitv view. */
    public HPIconTextView getNextBillInfoTextHitv() {
        // discountIcon is the view behind this name; thumbnail, mediaLarge and cardView, which sit
        // between the fields that have getters, are reached only directly.
        return discountIcon;
    }

    /** The paymentDuesHeadingHitv view. */
    public HPIconTextView getPaymentDuesHeadingHitv() {
        return rankIcon;
    }

    /** The paymentDuesSubHeadingHitv view. */
    public HPIconTextView getPaymentDuesSubHeadingHitv() {
        return badgeIcon;
    }

    /** The thirdPartyCreditTextHitv view. */
    public HPIconTextView getThirdPartyCreditTextHitv() {
        // counterIcon is returned; divider and footer have no getter.
        return counterIcon;
    }

    /** The totalLimitHeadingHitv view. */
    public HPIconTextView getTotalLimitHeadingHitv() {
        return footerIconA;
    }

    /** The totalLimitSubHeadingHitv view. */
    public HPIconTextView getTotalLimitSubHeadingHitv() {
        return footerIconB;
    }

    /** The usedCreditHeadingHitv view. */
    public HPIconTextView getUsedCreditHeadingHitv() {
        return footerIconC;
    }

    /** The userCreditSubHeadingHitv view. */
    public HPIconTextView getUserCreditSubHeadingHitv() {
        // The four footer icons back the last four getters in field order, A through D.
        return footerIconD;
    }
}
