/*
 * Holds the views of one of two layouts in a single set of fields, and type records which
 * constructor ran: 1 for the layout rooted at mainView, 0 for the one rooted at a ConstraintLayout
 * container. The same field holds different widget kinds for each type, so readers must check type
 * before casting. getRoot also uses type to pick the root.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.LineSeparator;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.databinding.FrameLayoutBinding;

public final class ListContentBinding implements ViewBinding {
  // Tells which of the layouts below this binding holds.
  public final int type;

  public final View mainView;

  public final ViewGroup container;

  public final View btnContainer;

  public final View info;

  /**
   * Declared as Object rather than View because type 1 stores a FrameLayoutBinding here.
   */
  public final Object dismissButton;

  public final View submitButton;

  public final View ncv;

  public final ViewGroup frameContainer;

  public final View progressBar;

  /**
   * Holds a RecyclerView for type 0 but a text view for type 1; secondRv works the same way.
   */
  public final View rv;

  public final View secondRv;

  /**
   * imageView and stub are accepted but not kept in any field.
   */
  public ListContentBinding(View mainView, LinearLayout container, View btnContainer,
      ZRoundedImageView imageView, ZTextView info, ViewStub stub,
      FrameLayoutBinding dismissButton, RatingSnippetItem submitButton, View ncv,
      LinearLayout frameContainer, View progressBar, ZTextView rv, ZTextView secondRv) {
    type = 1;
    this.mainView = mainView;
    this.container = container;
    this.btnContainer = btnContainer;
    this.info = info;
    this.dismissButton = dismissButton;
    this.submitButton = submitButton;
    this.ncv = ncv;
    this.frameContainer = frameContainer;
    this.progressBar = progressBar;
    this.rv = rv;
    this.secondRv = secondRv;
  }

  /**
   * group and separator are not kept; the second Group goes to info.
   */
  public ListContentBinding(ConstraintLayout container, Group group, LineSeparator separator,
      SushiButton dismissButton, SushiButton submitButton, ConstraintLayout btnContainer,
      View mainView, NoContentView ncv, FrameLayout frameContainer, ProgressBar progressBar,
      RecyclerView rv, RecyclerView secondRv, Group info) {
    type = 0;
    this.container = container;
    this.dismissButton = dismissButton;
    this.submitButton = submitButton;
    this.btnContainer = btnContainer;
    this.mainView = mainView;
    this.ncv = ncv;
    this.frameContainer = frameContainer;
    this.progressBar = progressBar;
    this.rv = rv;
    this.secondRv = secondRv;
    this.info = info;
  }

  @Override
  public final View getRoot() {
    switch (type) {
      case 0:
        // Only type 0 stores a ConstraintLayout in container, so the cast holds here; any other
        // type returns mainView.
        return (ConstraintLayout) container;
      default:
        return mainView;
    }
  }

}
