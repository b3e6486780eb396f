/*
 * Holds the views of a report-issue product row: a container, a list, a group, an image and
 * thirteen icon texts, all taken in fixed order by the constructor. inflate builds the row from
 * adapter_item_hp_report_issues_ticket_product. Every icon-text field has a getter with a
 * layout-id name, covering the issue's comment, price, quantity and type, the refund's price and
 * quantity, and a title. Most getter names have nothing in common with the field they read.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ItemDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout container;
    public final RecyclerView itemsList;
    public final HPIconTextView titleIcon;
    public final HPIconTextView subtitleIcon;
    public final HPIconTextView priceIcon;
    public final HPIconTextView ratingIcon;
    public final HPIconTextView timeIcon;
    public final HPIconTextView distanceIcon;
    public final HPIconTextView closeIcon;
    public final HPImageView imageView;
    public final HPIconTextView infoIcon;
    public final HPIconTextView labelIcon;
    public final HPIconTextView helpIcon;
    public final HPIconTextView actionIcon;
    public final Group groupView;
    public final HPIconTextView footerIcon;
    public final HPIconTextView footerActionIcon;

    static {
        // Set in a static block, so DEFAULT_VALUE is not a compile-time constant and callers read
        // 0 at run time.
        DEFAULT_VALUE = 0;
    }

    public ItemDetailBinding(Object _bindingComponent, View _root, ConstraintLayout container, RecyclerView itemsList, HPIconTextView titleIcon, HPIconTextView subtitleIcon, HPIconTextView priceIcon, HPIconTextView ratingIcon, HPIconTextView timeIcon, HPIconTextView distanceIcon, HPIconTextView closeIcon, HPImageView imageView, HPIconTextView infoIcon, HPIconTextView labelIcon, HPIconTextView helpIcon, HPIconTextView actionIcon, Group groupView, HPIconTextView footerIcon, HPIconTextView footerActionIcon) {
        // 0 observable local fields, so the row only carries views.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.itemsList = itemsList;
        this.titleIcon = titleIcon;
        this.subtitleIcon = subtitleIcon;
        this.priceIcon = priceIcon;
        this.ratingIcon = ratingIcon;
        this.timeIcon = timeIcon;
        this.distanceIcon = distanceIcon;
        this.closeIcon = closeIcon;
        this.imageView = imageView;
        this.infoIcon = infoIcon;
        this.labelIcon = labelIcon;
        this.helpIcon = helpIcon;
        this.actionIcon = actionIcon;
        this.groupView = groupView;
        this.footerIcon = footerIcon;
        this.footerActionIcon = footerActionIcon;
    }

    /**
     * Inflates adapter_item_hp_report_issues_ticket_product and binds it with the default binding component.
     */
    public static ItemDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Returns the library's binding for this layout; the row is added to root only when
        // attachToRoot is true.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_report_issues_ticket_product, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The issueCommentHitv view. */
    public HPIconTextView getIssueCommentHitv() {
        // The getters follow constructor order. The thirteen icon texts map in turn to the issue
        // comment, then the price label and value, the quantity label and value, and the type
        // label and value. After those come the refund price label and value, the refund quantity
        // label and value, showHideItemstHitv and titleHitv.
        return titleIcon;
    }

    /** The issuePriceLabelHitv view. */
    public HPIconTextView getIssuePriceLabelHitv() {
        return subtitleIcon;
    }

    /** The issuePriceValueHitv view. */
    public HPIconTextView getIssuePriceValueHitv() {
        // The issue price value sits in priceIcon, while the neighbouring ratingIcon and timeIcon
        // hold the quantity label and value.
        return priceIcon;
    }

    /** The issueQtyLabelHitv view. */
    public HPIconTextView getIssueQtyLabelHitv() {
        return ratingIcon;
    }

    /** The issueQtyValueHitv view. */
    public HPIconTextView getIssueQtyValueHitv() {
        return timeIcon;
    }

    /** The issueTypeLabelHitv view. */
    public HPIconTextView getIssueTypeLabelHitv() {
        return distanceIcon;
    }

    /** The issueTypeValueHitv view. */
    public HPIconTextView getIssueTypeValueHitv() {
        // Changing closeIcon directly changes the issue type value shown in the row.
        return closeIcon;
    }

    /** The refundPriceLabelHitv view. */
    public HPIconTextView getRefundPriceLabelHitv() {
        return infoIcon;
    }

    /** The refundPriceValueHitv view. */
    public HPIconTextView getRefundPriceValueHitv() {
        // refundPriceValueHitv is labelIcon, and the refund quantity pair that follows is
        // helpIcon, then actionIcon.
        return labelIcon;
    }

    /** The refundQtyLabelHitv view. */
    public HPIconTextView getRefundQtyLabelHitv() {
        return helpIcon;
    }

    /** The refundQtyValueHitv view. */
    public HPIconTextView getRefundQtyValueHitv() {
        return actionIcon;
    }

    /** The showHideItemstHitv view. */
    public HPIconTextView getShowHideItemstHitv() {
        // The last two getters read footerIcon and footerActionIcon, which come after groupView in
        // the constructor.
        return footerIcon;
    }

    /** The titleHitv view. */
    public HPIconTextView getTitleHitv() {
        // titleHitv is the final constructor argument, footerActionIcon, and not the titleIcon
        // field, which carries the issue comment.
        return footerActionIcon;
    }
}
