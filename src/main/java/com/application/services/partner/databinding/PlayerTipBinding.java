/*
 * Holds the views of either a media-player control bar or a tooltip layout in one set of
 * player-named fields, and type tells which constructor filled them. bindPlayerLayout checks six
 * ids and builds a type-3 binding. bindTipLayout checks five ids and builds a type-2 binding
 * through the generic constructor, and bind forwards to it. getRoot picks the root's cast from
 * type, and the tip getters read the tip views back from the fields that bindTipLayout chose.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class PlayerTipBinding implements ViewBinding {
  // Tells which of the layouts below this binding holds.
  public final int type;

  public final ViewGroup rootView;

  /**
   * Holds a DefaultTimeBar in type 3, a card in type 1 and the back button in type 2.
   */
  public final View exo_progress;

  public final View exo_play_pause;

  public final View icGeneric;

  public final View icSound;

  /**
   * The only field typed more narrowly than View, because every constructor passes a SushiTextView
   * to it.
   */
  public final SushiTextView exo_position;

  public final View llController;

  /**
   * Stores the arguments as given, under whatever type the caller chooses; bindTipLayout calls it
   * with 2.
   */
  public PlayerTipBinding(ConstraintLayout rootView, View exo_progress, View exo_play_pause,
      View icGeneric, View icSound, SushiTextView exo_position, View llController, int type) {
    this.type = type;
    this.rootView = rootView;
    this.exo_progress = exo_progress;
    this.exo_play_pause = exo_play_pause;
    this.icGeneric = icGeneric;
    this.icSound = icSound;
    this.exo_position = exo_position;
    this.llController = llController;
  }

  public PlayerTipBinding(ConstraintLayout rootView, ImageView exo_play_pause,
      SushiTextView exo_position, DefaultTimeBar exo_progress, SushiIconTextView icGeneric,
      SushiIconTextView icSound, LinearLayoutCompat llController) {
    type = 3;
    this.rootView = rootView;
    this.exo_play_pause = exo_play_pause;
    this.exo_position = exo_position;
    this.exo_progress = exo_progress;
    this.icGeneric = icGeneric;
    this.icSound = icSound;
    this.llController = llController;
  }

  /**
   * Type 1, with a MaterialCardView root that getRoot returns through its own branch.
   */
  public PlayerTipBinding(MaterialCardView rootView, ImageView exo_play_pause,
      MaterialCardView exo_progress, SushiTextView exo_position, SushiTextView icGeneric,
      SushiTextView icSound, SushiTextView llController) {
    type = 1;
    this.rootView = rootView;
    this.exo_play_pause = exo_play_pause;
    this.exo_progress = exo_progress;
    this.exo_position = exo_position;
    this.icGeneric = icGeneric;
    this.icSound = icSound;
    this.llController = llController;
  }

  /**
   * Every branch casts to ConstraintLayout; getRoot never calls this for type 1, whose root is a
   * MaterialCardView.
   */
  public final ConstraintLayout getRootLayout() {
    int type = this.type;
    ViewGroup rootView = this.rootView;
    switch (type) {
      case 0:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @Override
  public final View getRoot() {
    switch (type) {
      case 0:
        return getRootLayout();
      case 1:
        return (MaterialCardView) rootView;
      case 2:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  /** The tooltip overlay (the tip layout), as the tab screens bind it: bindTipLayout. */
  public static PlayerTipBinding bind(View content_layout) {
    return bindTipLayout(content_layout);
  }

  // The tip layout's views under their own names; bindTipLayout keeps them in the player-named
  // fields (title in llController, description in exo_position, okay in icGeneric, back in
  // exo_progress).
  public final SushiTextView getTvTipTitle() {
    return (SushiTextView) llController;
  }

  public final SushiTextView getTvTipDesc() {
    return exo_position;
  }

  public final SushiButton getBtnPositive() {
    // Valid only on a type-2 binding; in other types icGeneric holds an icon text view or a text
    // view.
    return (SushiButton) icGeneric;
  }

  public final SushiButton getBtnNegative() {
    // Likewise, in type 3 exo_progress holds the time bar rather than a button.
    return (SushiButton) exo_progress;
  }

  public static PlayerTipBinding bindTipLayout(View content_layout) {
    int id;
    missingId: {
      id = R.id.btnBack;
      SushiButton btnBack = (SushiButton) l0.N(R.id.btnBack, content_layout);
      if (btnBack == null) {
        break missingId;
      }

      // The barrier is required as well and ends up in exo_play_pause.
      id = R.id.btnBarrier;
      Barrier btnBarrier = (Barrier) l0.N(R.id.btnBarrier, content_layout);
      if (btnBarrier == null) {
        break missingId;
      }

      id = R.id.btnOkay;
      SushiButton btnOkay = (SushiButton) l0.N(R.id.btnOkay, content_layout);
      if (btnOkay == null) {
        break missingId;
      }

      // This cast runs after three checks, so a root that has those views but is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      ConstraintLayout rootView = (ConstraintLayout) content_layout;

      id = R.id.tvTipDesc;
      SushiTextView tvTipDesc = (SushiTextView) l0.N(R.id.tvTipDesc, content_layout);
      if (tvTipDesc == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      SushiTextView tvTipTitle = (SushiTextView) l0.N(R.id.tvTipTitle, content_layout);
      if (tvTipTitle == null) {
        break missingId;
      }

      // rootView fills both the root slot and the icSound slot, so in a tip binding icSound is the
      // ConstraintLayout itself.
      return new PlayerTipBinding(rootView, btnBack, btnBarrier, btnOkay, rootView, tvTipDesc,
          tvTipTitle, 2);
    }
    // Example: if btnBarrier is absent, btnBack has already passed, id holds R.id.btnBarrier, and
    // that id's full resource name ends the message.
    String missingId = content_layout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PlayerTipBinding bindPlayerLayout(View content_layout) {
    int id;
    missingId: {
      // Checks run in this order: play/pause, position, progress, generic icon, sound icon,
      // controller; the first null stops the chain.
      id = R.id.exo_play_pause;
      ImageView exo_play_pause = (ImageView) l0.N(R.id.exo_play_pause, content_layout);
      if (exo_play_pause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      SushiTextView exo_position = (SushiTextView) l0.N(R.id.exo_position, content_layout);
      if (exo_position == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exo_progress = (DefaultTimeBar) l0.N(R.id.exo_progress, content_layout);
      if (exo_progress == null) {
        break missingId;
      }

      id = R.id.icGeneric;
      SushiIconTextView icGeneric = (SushiIconTextView) l0.N(R.id.icGeneric, content_layout);
      if (icGeneric == null) {
        break missingId;
      }

      id = R.id.icSound;
      SushiIconTextView icSound = (SushiIconTextView) l0.N(R.id.icSound, content_layout);
      if (icSound == null) {
        break missingId;
      }

      id = R.id.llController;
      LinearLayoutCompat llController = (LinearLayoutCompat) l0.N(R.id.llController,
          content_layout);
      if (llController == null) {
        break missingId;
      }

      // The seven-argument ConstraintLayout constructor sets type 3.
      return new PlayerTipBinding((ConstraintLayout) content_layout, exo_play_pause, exo_position,
          exo_progress, icGeneric, icSound, llController);
    }
    String missingId = content_layout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
