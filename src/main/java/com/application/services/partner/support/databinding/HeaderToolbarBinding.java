/*
 * Wraps the views of four layouts that share the same field names, and records in layoutVariant
 * which one it holds. Three constructors take views that were already found and set layoutVariant
 * to 0, 1 or 2. The fourth sets 3 and is the one bind uses, after every required id has resolved.
 * getRoot() reads layoutVariant to narrow the root back to the type its constructor accepted, and
 * getPbFeedbackIssue() searches under that root again on each call.
 */
package com.application.services.partner.support.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.partner.zmfeaturesupport.R;
import com.application.services.uikit.customviews.LineSeparator;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;
import com.zomato.sushilib.molecules.tags.SushiTag;

public final class HeaderToolbarBinding implements ViewBinding {
  // Tells which of the shared layouts this binding holds; getRoot() casts the root by it.
  public final int layoutVariant;

  /**
   * Typed as View because the constructors accept a plain View, a LinearLayout or a
   * ConstraintLayout here; getRoot() narrows it again.
   */
  public final View root;

  /**
   * Child fields are typed View or TextView so that each constructor can store its own widget type
   * in them. A caller must cast to what its variant supplies: for example, ivBack is an ImageView
   * in variant 3 but a Toolbar in variant 2, and viewLine is a RecyclerView in variants 0 to 2.
   */
  public final View ivBack;

  public final View ivClose;

  public final TextView ivLanguageOption;

  public final View ivMore;

  public final View tvAction;

  public final View tvTag;

  public final TextView tvTitle;

  public final View viewLine;

  /**
   * Variant 3, the constructor bind calls, with the root kept as a plain View.
   */
  public HeaderToolbarBinding(@NonNull View root, @NonNull ImageView ivBack,
      @NonNull SushiTextView ivClose, @NonNull SushiIconTextView ivLanguageOption,
      @NonNull ImageView ivMore, @NonNull SushiIconTextView tvAction, @NonNull SushiTag tvTag,
      @NonNull SushiTextView tvTitle, @NonNull View viewLine) {
    this.layoutVariant = 3;
    this.root = root;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivLanguageOption = ivLanguageOption;
    this.ivMore = ivMore;
    this.tvAction = tvAction;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * Variant 0, rooted at a LinearLayout; getRoot() casts back to that type.
   */
  public HeaderToolbarBinding(@NonNull LinearLayout root, @NonNull SushiButton ivLanguageOption,
      @NonNull SushiCheckBox tvAction, @NonNull SushiTextView ivClose,
      @NonNull RecyclerView viewLine, @NonNull SushiButton ivMore, @NonNull ImageView ivBack,
      @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvTag) {
    this.layoutVariant = 0;
    this.root = root;
    this.ivLanguageOption = ivLanguageOption;
    this.tvAction = tvAction;
    this.ivClose = ivClose;
    this.viewLine = viewLine;
    this.ivMore = ivMore;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvTag = tvTag;
  }

  /**
   * Variant 1, rooted at a ConstraintLayout.
   */
  public HeaderToolbarBinding(@NonNull ConstraintLayout root, @NonNull SushiButton ivLanguageOption,
      @NonNull SushiRoundedImageView ivMore, @NonNull LineSeparator tvAction,
      @NonNull ProgressBar tvTag, @NonNull RecyclerView viewLine, @NonNull LineSeparator ivBack,
      @NonNull SushiTextView ivClose, @NonNull SushiTextView tvTitle) {
    this.layoutVariant = 1;
    this.root = root;
    this.ivLanguageOption = ivLanguageOption;
    this.ivMore = ivMore;
    this.tvAction = tvAction;
    this.tvTag = tvTag;
    this.viewLine = viewLine;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  /**
   * Variant 2, also rooted at a ConstraintLayout; here ivMore arrives as a bare View and ivBack as
   * a Toolbar.
   */
  public HeaderToolbarBinding(@NonNull ConstraintLayout root, @NonNull SushiButton ivLanguageOption,
      @NonNull View ivMore, @NonNull Group tvAction, @NonNull NoContentView ivClose,
      @NonNull TextView tvTitle, @NonNull ProgressBar tvTag, @NonNull RecyclerView viewLine,
      @NonNull Toolbar ivBack) {
    this.layoutVariant = 2;
    this.root = root;
    this.ivLanguageOption = ivLanguageOption;
    this.ivMore = ivMore;
    this.tvAction = tvAction;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvTag = tvTag;
    this.viewLine = viewLine;
    this.ivBack = ivBack;
  }

  /** The feedback sheet's progress bar, looked up under the root (layout not_helpful_feedback). */
  public ProgressBar getPbFeedbackIssue() {
    // The search is not cached, so it runs on every call. It returns null when neither root nor
    // any view below it carries that id.
    return root.findViewById(R.id.pbFeedbackIssue);
  }

  @Override
  @NonNull
  public View getRoot() {
    // Each cast succeeds for any binding these constructors build, because layoutVariant is final
    // and is always set together with a root of the matching type; variant 0, for example, only
    // ever comes with a LinearLayout. Variant 3 falls to default and returns the root uncast.
    switch (layoutVariant) {
      case 0:
        return (LinearLayout) root;
      case 1:
        return (ConstraintLayout) root;
      case 2:
        return (ConstraintLayout) root;
      default:
        return root;
    }
  }

  @NonNull
  public static HeaderToolbarBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, the code below the block still knows
    // which id produced null.
    int id;
    // Each null result breaks out of this labelled block. The return inside it runs only when all
    // eight views are present.
    missingId: {
      id = R.id.ivBack;
      // If the object returned for this id is of another type, the cast throws ClassCastException
      // instead of the missing-view error.
      ImageView ivBack = (ImageView) l0.N(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      SushiTextView ivClose = (SushiTextView) l0.N(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLanguageOption;
      SushiIconTextView ivLanguageOption = (SushiIconTextView) l0.N(id, rootView);
      if (ivLanguageOption == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) l0.N(id, rootView);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvAction;
      SushiIconTextView tvAction = (SushiIconTextView) l0.N(id, rootView);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTag;
      SushiTag tvTag = (SushiTag) l0.N(id, rootView);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = l0.N(id, rootView);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is passed as it is, so this always builds variant 3, whatever the root's actual
      // class.
      return new HeaderToolbarBinding(rootView, ivBack, ivClose, ivLanguageOption, ivMore, tvAction,
          tvTag, tvTitle, viewLine);
    }
    // Reached only after a break. The checks run in a fixed order, so when several views are
    // missing the message names the first one: with ivClose and tvTag both absent, it reports
    // ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
