/*
 * Keeps typed references to the thirty views of an order history item layout and builds that
 * layout through the data binding library. Callers get an instance from inflate; the concrete
 * binding created there passes the found views into the constructor, which stores them in final
 * fields. Fifteen getters return some of those same fields under names taken from layout ids, so
 * one view can be reached by either name.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public abstract class ExpandedDetailsBinding extends ViewDataBinding {
  public final HPIconTextView closeIcon;
  /**
   * Holds a ConstraintLayout Group, so a visibility set on it applies to every view the group
   * references.
   */
  public final Group detailsGroup;
  public final ZRoundedImageView logo;
  public final LinearLayoutCompat tagsLayout;
  public final ZTextView titleText;
  /**
   * Also a Group, so the same visibility rule applies to its own referenced views.
   */
  public final Group actionGroup;
  public final AppCompatCheckBox checkBox;
  public final StaticTextView subtitle;
  public final StaticTextView description;
  public final HPIconTextView infoIcon;
  public final ConstraintLayout contentLayout;
  public final LinearLayoutCompat priceLayout;
  public final StaticTextView priceLabel;
  public final StaticTextView priceValue;
  public final HPIconTextView leftIcon;
  public final HPIconTextView rightIcon;
  public final StaticTextView badgeText;
  public final HPIconTextView badgeIcon;
  public final HPIconTextView statusIcon;
  public final HPIconTextView ratingIcon;
  public final HPIconTextView shareIcon;
  public final HPIconTextView favIcon;
  public final HPIconTextView moreIcon;
  public final HPIconTextView callIcon;
  public final HPIconTextView mapIcon;
  public final HPIconTextView chatIcon;
  public final HPIconTextView reorderIcon;
  public final HPIconTextView deleteIcon;
  public final HPIconTextView editIcon;
  public final StaticTextView footerText;
  public ExpandedDetailsBinding(Object object, View root,HPIconTextView closeIcon, Group detailsGroup, ZRoundedImageView logo, LinearLayoutCompat tagsLayout, ZTextView titleText, Group actionGroup, AppCompatCheckBox checkBox, StaticTextView subtitle, StaticTextView description, HPIconTextView infoIcon, ConstraintLayout contentLayout, LinearLayoutCompat priceLayout, StaticTextView priceLabel, StaticTextView priceValue, HPIconTextView leftIcon, HPIconTextView rightIcon, StaticTextView badgeText, HPIconTextView badgeIcon, HPIconTextView statusIcon, HPIconTextView ratingIcon, HPIconTextView shareIcon, HPIconTextView favIcon, HPIconTextView moreIcon, HPIconTextView callIcon, HPIconTextView mapIcon, HPIconTextView chatIcon, HPIconTextView reorderIcon, HPIconTextView deleteIcon, HPIconTextView editIcon, StaticTextView footerText) {
    // Passes 0 observed local fields. None of these views is tied to observable data through the
    // base class.
    super(object, root, 0);
    this.closeIcon = closeIcon;
    this.detailsGroup = detailsGroup;
    this.logo = logo;
    this.tagsLayout = tagsLayout;
    this.titleText = titleText;
    this.actionGroup = actionGroup;
    this.checkBox = checkBox;
    this.subtitle = subtitle;
    this.description = description;
    this.infoIcon = infoIcon;
    this.contentLayout = contentLayout;
    this.priceLayout = priceLayout;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.badgeText = badgeText;
    this.badgeIcon = badgeIcon;
    this.statusIcon = statusIcon;
    this.ratingIcon = ratingIcon;
    this.shareIcon = shareIcon;
    this.favIcon = favIcon;
    this.moreIcon = moreIcon;
    this.callIcon = callIcon;
    this.mapIcon = mapIcon;
    this.chatIcon = chatIcon;
    this.reorderIcon = reorderIcon;
    this.deleteIcon = deleteIcon;
    this.editIcon = editIcon;
    this.footerText = footerText;
  }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The title11Hitv view. */
    public HPIconTextView getTitle11Hitv() {
        // Getter names do not follow field order. title11 through title17 return leftIcon through
        // shareIcon in field order.
        return leftIcon;
    }

    /** The title12Hitv view. */
    public HPIconTextView getTitle12Hitv() {
        return rightIcon;
    }

    /** The title13Hitv view. */
    public StaticTextView getTitle13Hitv() {
        // Unlike its neighbours, this getter returns a StaticTextView, so callers must not treat
        // the result as an HPIconTextView.
        return badgeText;
    }

    /** The title14Hitv view. */
    public HPIconTextView getTitle14Hitv() {
        return badgeIcon;
    }

    /** The title15Hitv view. */
    public HPIconTextView getTitle15Hitv() {
        return statusIcon;
    }

    /** The title16Hitv view. */
    public HPIconTextView getTitle16Hitv() {
        return ratingIcon;
    }

    /** The title17Hitv view. */
    public HPIconTextView getTitle17Hitv() {
        return shareIcon;
    }

    /** The title1Hitv view. */
    public HPIconTextView getTitle1Hitv() {
        // title1 starts a second run. title1 through title7 return favIcon through deleteIcon in
        // field order.
        return favIcon;
    }

    /** The title2Hitv view. */
    public HPIconTextView getTitle2Hitv() {
        return moreIcon;
    }

    /** The title3Hitv view. */
    public HPIconTextView getTitle3Hitv() {
        return callIcon;
    }

    /** The title4Hitv view. */
    public HPIconTextView getTitle4Hitv() {
        return mapIcon;
    }

    /** The title5Hitv view. */
    public HPIconTextView getTitle5Hitv() {
        return chatIcon;
    }

    /** The title6Hitv view. */
    public HPIconTextView getTitle6Hitv() {
        return reorderIcon;
    }

    /** The title7Hitv view. */
    public HPIconTextView getTitle7Hitv() {
        return deleteIcon;
    }

    /** The title8hitv view. */
    public HPIconTextView getTitle8hitv() {
        // The name uses a lowercase h in "hitv", so callers must spell it getTitle8hitv exactly.
        return editIcon;
    }

    /**
     * Inflates adapter_order_history_item and binds it with the default binding component.
     */
    public static ExpandedDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned view to a parent itself.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_order_history_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
