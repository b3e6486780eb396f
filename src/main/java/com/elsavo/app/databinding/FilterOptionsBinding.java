/*
 * Holds the views of the view_hp_checkout_item layout as final fields: header texts, six
 * ConstraintLayout rows, four checkboxes and their time, date, price and icon texts. A concrete
 * subclass supplies every view through the constructor, and the static inflate method creates that
 * subclass from the layout. The getters at the end give layout-id names to six of the fields and
 * return the same objects. No variables are declared and no fields are observed, so callers set
 * the views directly.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class FilterOptionsBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned in a static block rather than at its declaration, so it is not a compile-time
   * constant; other classes read the field at run time instead of inlining 0.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Arguments are assigned by position and many share HPTextView or HPIconTextView, so a subclass
   * that passes two of them in the wrong order still compiles but binds the wrong views.
   */
  public FilterOptionsBinding(Object _bindingComponent,
      View _root, HPTextView titleLabel,
      HPTextView descriptionText, HPTextView policyText, ConstraintLayout timeRow1,
      AppCompatCheckBox timeCheckbox1, ConstraintLayout timeRow2, HPTextView timeText1,
      HPIconTextView clockIcon1, HPIconTextView ticketIcon, HPTextView dateText1,
      HPTextView priceText1, AppCompatCheckBox timeCheckbox2, ConstraintLayout timeRow3,
      HPIconTextView clockIcon2, HPIconTextView ticketIcon2, HPImageView infoIcon,
      HPTextView timeText2, HPTextView dateText2, HPTextView priceText2, ConstraintLayout timeRow4,
      HPTextView timeText3, HPTextView dateText3, HPTextView priceText3,
      AppCompatCheckBox timeCheckbox3, ConstraintLayout timeRow5, HPTextView timeText4,
      HPIconTextView clockIcon3, HPIconTextView ticketIcon3, HPIconTextView infoIcon2,
      AppCompatCheckBox timeCheckbox4, ConstraintLayout timeRow6,
      HPIconTextView ticketIcon4, HPIconTextView infoIcon3) {
    super(_bindingComponent, _root, 0);
    this.titleLabel = titleLabel;
    this.descriptionText = descriptionText;
    this.policyText = policyText;
    this.timeRow1 = timeRow1;
    this.timeCheckbox1 = timeCheckbox1;
    this.timeRow2 = timeRow2;
    this.timeText1 = timeText1;
    this.clockIcon1 = clockIcon1;
    this.ticketIcon = ticketIcon;
    this.dateText1 = dateText1;
    this.priceText1 = priceText1;
    this.timeCheckbox2 = timeCheckbox2;
    this.timeRow3 = timeRow3;
    this.clockIcon2 = clockIcon2;
    this.ticketIcon2 = ticketIcon2;
    this.infoIcon = infoIcon;
    this.timeText2 = timeText2;
    this.dateText2 = dateText2;
    this.priceText2 = priceText2;
    this.timeRow4 = timeRow4;
    this.timeText3 = timeText3;
    this.dateText3 = dateText3;
    this.priceText3 = priceText3;
    this.timeCheckbox3 = timeCheckbox3;
    this.timeRow5 = timeRow5;
    this.timeText4 = timeText4;
    this.clockIcon3 = clockIcon3;
    this.ticketIcon3 = ticketIcon3;
    this.infoIcon2 = infoIcon2;
    this.timeCheckbox4 = timeCheckbox4;
    this.timeRow6 = timeRow6;
    this.ticketIcon4 = ticketIcon4;
    this.infoIcon3 = infoIcon3;
  }

  public final HPTextView titleLabel;

  public final HPTextView descriptionText;

  public final HPTextView policyText;

  public final ConstraintLayout timeRow1;

  public final AppCompatCheckBox timeCheckbox1;

  public final ConstraintLayout timeRow2;

  public final HPTextView timeText1;

  public final HPIconTextView clockIcon1;

  public final HPIconTextView ticketIcon;

  public final HPTextView dateText1;

  public final HPTextView priceText1;

  public final AppCompatCheckBox timeCheckbox2;

  public final ConstraintLayout timeRow3;

  public final HPIconTextView clockIcon2;

  public final HPIconTextView ticketIcon2;

  /**
   * This one is an HPImageView, while infoIcon2 and infoIcon3 are HPIconTextView, so the three
   * cannot share one code path typed to either class.
   */
  public final HPImageView infoIcon;

  public final HPTextView timeText2;

  public final HPTextView dateText2;

  public final HPTextView priceText2;

  public final ConstraintLayout timeRow4;

  public final HPTextView timeText3;

  public final HPTextView dateText3;

  public final HPTextView priceText3;

  public final AppCompatCheckBox timeCheckbox3;

  public final ConstraintLayout timeRow5;

  public final HPTextView timeText4;

  public final HPIconTextView clockIcon3;

  public final HPIconTextView ticketIcon3;

  public final HPIconTextView infoIcon2;

  public final AppCompatCheckBox timeCheckbox4;

  public final ConstraintLayout timeRow6;

  public final HPIconTextView ticketIcon4;

  public final HPIconTextView infoIcon3;

    /**
     * Inflates view_hp_checkout_item and binds it with the default binding component.
     */
    public static FilterOptionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal is generic, so its result is cast to FilterOptionsBinding on return; the
        // binding made for this layout must be a FilterOptionsBinding or the call throws
        // ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_hp_checkout_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The codSubtitleHtv view. */
    public HPIconTextView getCodSubtitleHtv() {
        // Same object as the public ticketIcon field, so changes through either name affect one
        // view.
        return ticketIcon;
    }

    /** The headerSavingHtv view. */
    public HPTextView getHeaderSavingHtv() {
        // Returns timeText2, the second of the four time texts.
        return timeText2;
    }

    /** The walletCb view. */
    public AppCompatCheckBox getWalletCb() {
        // Returns timeCheckbox3, the third of the four checkboxes.
        return timeCheckbox3;
    }

    /** The zplAvailableLabelHitv view. */
    public HPIconTextView getZplAvailableLabelHitv() {
        // Returns ticketIcon3, while getZplAvailableValueHitv returns infoIcon2; both are
        // HPIconTextView fields.
        return ticketIcon3;
    }

    /** The zplAvailableValueHitv view. */
    public HPIconTextView getZplAvailableValueHitv() {
        // Returns infoIcon2, not infoIcon, which has a different type.
        return infoIcon2;
    }

    /** The zplDeductionHitv view. */
    public HPIconTextView getZplDeductionHitv() {
        // Returns ticketIcon4, the last of the ticket icon fields.
        return ticketIcon4;
    }
}
