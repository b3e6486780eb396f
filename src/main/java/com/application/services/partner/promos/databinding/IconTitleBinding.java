/*
 * Binds a row with a title text and an end icon inside a ConstraintLayout root. bind casts the
 * root, looks up the two children in order and, if either comes back null, throws with that
 * child's resource name; otherwise the constructor stores the views under two sets of names.
 */
package com.application.services.partner.promos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.zmfeaturepromos.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class IconTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SushiIconTextView ivEndIcon;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final ConstraintLayout rootView;

  /** The same views under the names the promo banner row reads. */
  @NonNull
  public final SushiTextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  public IconTitleBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout container, @NonNull final SushiIconTextView ivEndIcon,
      @NonNull final SushiTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivEndIcon = ivEndIcon;
    this.tvTitle = tvTitle;
    this.titleText = tvTitle;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTitleBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-id message.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.ivEndIcon;
      SushiIconTextView ivEndIcon = (SushiIconTextView) l0.N(id, rootView);
      if (ivEndIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed as both rootView and container, so the two fields, and rootLayout, hold
      // the same layout.
      return new IconTitleBinding(container, container, ivEndIcon, tvTitle);
    }
    // id still holds the id whose lookup broke out, for example R.id.tvTitle when only the icon
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
