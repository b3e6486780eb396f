package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Holds one final field per view of the layout, each set once by the constructor.
 */
public abstract class AddressEditBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Always zero, set once in the static block.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Four TextInputEditText parameters come first, and later AppCompatTextView and View pairs, all
   * next to each other. A swap would compile, so callers must keep this exact order.
   */
  public AddressEditBinding(Object _bindingComponent,
      View _root, HPImageView closeImage,
      TextInputEditText inputName, TextInputEditText inputPhone, TextInputEditText confirmationText,
      TextInputEditText messageText, RecyclerView recyclerView, HPIconTextView timerText,
      Group inputParent, HPIconTextView viewHeading, MaterialCardView mobileNumberCard,
      HPIconTextView iconCloseImage, TextInputLayout actionLayout, TextInputLayout detailLayout,
      AppCompatTextView errorText, AppCompatTextView infoText, AppCompatTextView contentText,
      View topDivider, View bottomDivider, HPIconTextView headerIcon,
      MaterialCardView bottomCard) {
    // Zero observed local fields, so no observable object triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.closeImage = closeImage;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.confirmationText = confirmationText;
    this.messageText = messageText;
    this.recyclerView = recyclerView;
    this.timerText = timerText;
    // This Group is a ConstraintLayout helper; changing its visibility changes every view it
    // references together.
    this.inputParent = inputParent;
    this.viewHeading = viewHeading;
    this.mobileNumberCard = mobileNumberCard;
    this.iconCloseImage = iconCloseImage;
    this.actionLayout = actionLayout;
    this.detailLayout = detailLayout;
    this.errorText = errorText;
    this.infoText = infoText;
    this.contentText = contentText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.headerIcon = headerIcon;
    this.bottomCard = bottomCard;
  }

  public final HPImageView closeImage;

  public final TextInputEditText inputName;

  public final TextInputEditText inputPhone;

  public final TextInputEditText confirmationText;

  public final TextInputEditText messageText;

  public final RecyclerView recyclerView;

  public final HPIconTextView timerText;

  public final Group inputParent;

  public final HPIconTextView viewHeading;

  public final MaterialCardView mobileNumberCard;

  /**
   * A second close control, typed HPIconTextView, separate from the HPImageView in closeImage.
   */
  public final HPIconTextView iconCloseImage;

  public final TextInputLayout actionLayout;

  public final TextInputLayout detailLayout;

  public final AppCompatTextView errorText;

  public final AppCompatTextView infoText;

  public final AppCompatTextView contentText;

  public final View topDivider;

  public final View bottomDivider;

  public final HPIconTextView headerIcon;

  public final MaterialCardView bottomCard;

    /**
     * Inflates popup_location_address and binds it with the default binding component.
     */
    public static AddressEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.popup_location_address, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The etAddress view. */
    public TextInputEditText getEtAddress() {
        return inputName;
    }

    /** The etComment view. */
    public TextInputEditText getEtComment() {
        return inputPhone;
    }

    /** The etOutletName view. */
    public TextInputEditText getEtOutletName() {
        return confirmationText;
    }

    /** The etPincode view. */
    public TextInputEditText getEtPincode() {
        return messageText;
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The noHitv view. */
    public HPIconTextView getNoHitv() {
        return viewHeading;
    }

    /** The noMcv view. */
    public MaterialCardView getNoMcv() {
        return mobileNumberCard;
    }

    /** The yesHitv view. */
    public HPIconTextView getYesHitv() {
        return headerIcon;
    }

    /** The yesMcv view. */
    public MaterialCardView getYesMcv() {
        return bottomCard;
    }

    // The popup's own names for views of popup_location_address.

    /** heading_hitv, the popup's title. */
    public HPIconTextView getHeading() {
        return timerText;
    }

    /** okay_button, the confirm button. */
    public HPIconTextView getConfirmButton() {
        return iconCloseImage;
    }

    /** floor_rv, the floor list. */
    public RecyclerView getSuggestionList() {
        return recyclerView;
    }

    /** no_mcv, the first of the two choice cards. */
    public MaterialCardView getSubmitCard() {
        return mobileNumberCard;
    }

    /** no_hitv, the text of the first choice card. */
    public HPIconTextView getSubmitText() {
        return viewHeading;
    }

    /** yes_mcv, the second choice card. */
    public MaterialCardView getSaveCard() {
        return bottomCard;
    }

    /** yes_hitv, the text of the second choice card. */
    public HPIconTextView getSaveText() {
        return headerIcon;
    }
}
