/*
 * Binds a tab bar whose ConstraintLayout root holds three SushiButtons. bind gives each button id
 * with the root to l0.N and checks the results in the order one, three, two. It throws a
 * NullPointerException naming the first that comes back null. Otherwise the root serves as both
 * rootView and tabContainer.
 */
package com.application.services.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;

import androidx.viewbinding.ViewBinding;

public final class TabButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SushiButton btnTabOne;

  @NonNull
  public final SushiButton btnTabThree;

  @NonNull
  public final SushiButton btnTabTwo;

  @NonNull
  public final ConstraintLayout tabContainer;

  /**
   * btnTabThree precedes btnTabTwo. With three arguments of one type, matching this order is the
   * caller's job.
   */
  public TabButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull SushiButton btnTabOne,
      @NonNull SushiButton btnTabThree, @NonNull SushiButton btnTabTwo,
      @NonNull ConstraintLayout tabContainer) {
    this.rootView = rootView;
    this.btnTabOne = btnTabOne;
    this.btnTabThree = btnTabThree;
    this.btnTabTwo = btnTabTwo;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabButtonsBinding bind(@NonNull View rootView) {

    // id tracks the lookup in progress. If btnTabOne exists but btnTabThree does not, the message
    // names btnTabThree and btnTabTwo is never checked.
    int id;
    missingId: {
      id = R.id.btnTabOne;
      SushiButton btnTabOne = (SushiButton) l0.N(R.id.btnTabOne, rootView);
      if (btnTabOne == null) {
        break missingId;
      }

      id = R.id.btnTabThree;
      SushiButton btnTabThree = (SushiButton) l0.N(R.id.btnTabThree, rootView);
      if (btnTabThree == null) {
        break missingId;
      }

      id = R.id.btnTabTwo;
      SushiButton btnTabTwo = (SushiButton) l0.N(R.id.btnTabTwo, rootView);
      if (btnTabTwo == null) {
        break missingId;
      }

      // The same cast root is passed twice, so rootView and tabContainer are one object.
      ConstraintLayout tabContainer = (ConstraintLayout) rootView;

      return new TabButtonsBinding(tabContainer, btnTabOne, btnTabThree, btnTabTwo,
          tabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
