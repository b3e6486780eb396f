/*
 * Binds the update-app layout. bind() requires both the update button and its text to be present
 * under the root and throws with the missing id's name otherwise. The binding it returns keeps
 * only the ConstraintLayout root.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class UpdateAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public UpdateAppBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static UpdateAppBinding bind(@NonNull View rootView) {
    // The cast runs before any check, so a root of another type fails with ClassCastException even
    // when both views exist.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.updateAppBtn;
      SushiButton updateAppBtn = (SushiButton) l0.N(id, rootView);
      if (updateAppBtn == null) {
        break missingId;
      }

      id = R.id.updateText;
      SushiTextView updateText = (SushiTextView) l0.N(id, rootView);
      if (updateText == null) {
        break missingId;
      }

      return new UpdateAppBinding(layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
