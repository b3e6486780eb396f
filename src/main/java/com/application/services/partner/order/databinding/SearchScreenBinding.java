/*
 * Holds the views of a refund sheet under two sets of names. The constructor stores its
 * twenty-eight views under generic names, and twenty-six of them again under the sheet's layout-id
 * names. Each field in the second set therefore refers to the very same object as one in the
 * first, so changing a view through either name changes what the other name sees.
 * getAmountInputField and getRootLayout add further names for the custom amount field and the
 * root.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

public final class SearchScreenBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final SushiButton submitButton;

  @NonNull public final SushiButton cancelButton;

  @NonNull public final SushiTextInputField inputField;

  /**
   * The same EditText is reachable as etReviewText; text typed there is read through either field.
   */
  @NonNull public final EditText searchEditText;

  @NonNull public final Group emptyGroup;

  @NonNull public final Group contentGroup;

  @NonNull public final NoContentView noContentView;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final ProgressBar progressBar;

  /**
   * loadingBar is the one child view with no alias field, so it can be reached only under this
   * name.
   */
  @NonNull public final ProgressBar loadingBar;

  @NonNull public final FrameLayout container;

  @NonNull public final RecyclerView recyclerView;

  /**
   * The seven groups from headerGroup through stateGroup reappear as the refund promo, refund
   * source, review text and separator groups. Each changes the visibility of the views it
   * references, whichever name is used.
   */
  @NonNull public final Group headerGroup;

  @NonNull public final Group footerGroup;

  @NonNull public final Group filterGroup;

  @NonNull public final Group resultGroup;

  @NonNull public final SushiTextView titleText;

  @NonNull public final Group bottomGroup;

  @NonNull public final Group stateGroup;

  @NonNull public final SushiTextView subtitleText;

  @NonNull public final SushiTextView descriptionText;

  @NonNull public final SushiTextView labelText;

  @NonNull public final SushiTextView valueText;

  @NonNull public final SushiTextView hintText;

  @NonNull public final SushiTextView errorText;

  @NonNull public final SushiTextView actionText;

  @NonNull public final SushiTextView footnoteText;

  // The refund sheet's names for the same views (as its layout ids and its screens read them).
  public final SushiButton btnConfirm;
  public final SushiButton btnNoRefund;
  public final SushiTextInputField etCustomAmount;
  public final EditText etReviewText;
  public final Group grpButtons;
  public final Group grpProgressbar;
  public final NoContentView ncv;
  public final NestedScrollView nestedScrollView;
  public final ProgressBar pbRefund;
  public final FrameLayout refundLoader;
  public final RecyclerView refundOptionsRV;
  public final Group refundPromoGrp;
  public final Group refundSourceCustomGrp;
  public final Group refundSourceDefaultGrp;
  public final Group reviewTextGroup;
  public final SushiTextView reviewTextTitle;
  public final Group separatorOneGrp;
  public final Group separatorTwoGrp;
  public final SushiTextView tvCancelRefund;
  public final SushiTextView tvCompensationNote;
  public final SushiTextView tvCouponDiscountOption;
  public final SushiTextView tvCustomAmount;
  public final SushiTextView tvNote;
  public final SushiTextView tvPromoTitle;
  public final SushiTextView tvRefundQuestion;
  public final SushiTextView tvSelectRefundAmt;

  /**
   * Each argument is stored under both names in one pass, generic fields first. For example, the
   * second argument becomes both submitButton and btnConfirm, and the fifth becomes both
   * searchEditText and etReviewText.
   */
  public SearchScreenBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final SushiButton submitButton,
      @NonNull final SushiButton cancelButton,
      @NonNull final SushiTextInputField inputField,
      @NonNull final EditText searchEditText,
      @NonNull final Group emptyGroup,
      @NonNull final Group contentGroup,
      @NonNull final NoContentView noContentView,
      @NonNull final NestedScrollView scrollView,
      @NonNull final ProgressBar progressBar,
      @NonNull final ProgressBar loadingBar,
      @NonNull final FrameLayout container,
      @NonNull final RecyclerView recyclerView,
      @NonNull final Group headerGroup,
      @NonNull final Group footerGroup,
      @NonNull final Group filterGroup,
      @NonNull final Group resultGroup,
      @NonNull final SushiTextView titleText,
      @NonNull final Group bottomGroup,
      @NonNull final Group stateGroup,
      @NonNull final SushiTextView subtitleText,
      @NonNull final SushiTextView descriptionText,
      @NonNull final SushiTextView labelText,
      @NonNull final SushiTextView valueText,
      @NonNull final SushiTextView hintText,
      @NonNull final SushiTextView errorText,
      @NonNull final SushiTextView actionText,
      @NonNull final SushiTextView footnoteText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.inputField = inputField;
    this.searchEditText = searchEditText;
    this.emptyGroup = emptyGroup;
    this.contentGroup = contentGroup;
    this.noContentView = noContentView;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.loadingBar = loadingBar;
    this.container = container;
    this.recyclerView = recyclerView;
    this.headerGroup = headerGroup;
    this.footerGroup = footerGroup;
    this.filterGroup = filterGroup;
    this.resultGroup = resultGroup;
    this.titleText = titleText;
    this.bottomGroup = bottomGroup;
    this.stateGroup = stateGroup;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.actionText = actionText;
    this.footnoteText = footnoteText;
    // The pairing is by assignment, not by name: emptyGroup becomes grpButtons and contentGroup
    // becomes grpProgressbar. When changing one side of a pair, look up its partner here.
    this.btnConfirm = submitButton;
    this.btnNoRefund = cancelButton;
    this.etCustomAmount = inputField;
    this.etReviewText = searchEditText;
    this.grpButtons = emptyGroup;
    this.grpProgressbar = contentGroup;
    this.ncv = noContentView;
    this.nestedScrollView = scrollView;
    this.pbRefund = progressBar;
    this.refundLoader = container;
    // refundOptionsRV is the same RecyclerView as recyclerView, so setting an adapter through
    // either name replaces the one set through the other.
    this.refundOptionsRV = recyclerView;
    this.refundPromoGrp = headerGroup;
    this.refundSourceCustomGrp = footerGroup;
    this.refundSourceDefaultGrp = filterGroup;
    this.reviewTextGroup = resultGroup;
    this.reviewTextTitle = titleText;
    this.separatorOneGrp = bottomGroup;
    this.separatorTwoGrp = stateGroup;
    this.tvCancelRefund = subtitleText;
    this.tvCompensationNote = descriptionText;
    this.tvCouponDiscountOption = labelText;
    this.tvCustomAmount = valueText;
    this.tvNote = hintText;
    this.tvPromoTitle = errorText;
    this.tvRefundQuestion = actionText;
    this.tvSelectRefundAmt = footnoteText;
  }

  /** The refund sheet's custom amount field under the name its submit action reads. */
  public SushiTextInputField getAmountInputField() {
    // Returns the same object as inputField; three names reach this one field.
    return etCustomAmount;
  }

  /** The root under the name the refund submit action reads. */
  @NonNull
  public ConstraintLayout getRootLayout() {
    // Returns rootView, the same object getRoot returns, but typed as ConstraintLayout so callers
    // need no cast.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The same object as getRootLayout, typed only as View for the ViewBinding contract.
    return rootView;
  }
}
