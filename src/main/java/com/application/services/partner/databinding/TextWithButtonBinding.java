package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * An escalation row: icon, title and subtitle, with the escalate button (a card around its text).
 */
public final class TextWithButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiIconTextView icon;

  @NonNull
  public final SushiTextView tvName;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final MaterialCardView btnEscalate;

  @NonNull
  public final SushiTextView tvEscalate;

  public TextWithButtonBinding(@NonNull ConstraintLayout rootView, @NonNull SushiIconTextView icon, @NonNull SushiTextView tvName, @NonNull SushiTextView tvSubtitle, @NonNull MaterialCardView btnEscalate, @NonNull SushiTextView tvEscalate) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.btnEscalate = btnEscalate;
    this.tvEscalate = tvEscalate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextWithButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextWithButtonBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.icon;
      SushiIconTextView icon = (SushiIconTextView) l0.N(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvName;
      SushiTextView tvName = (SushiTextView) l0.N(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SushiTextView tvSubtitle = (SushiTextView) l0.N(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.btnEscalate;
      MaterialCardView btnEscalate = (MaterialCardView) l0.N(id, rootView);
      if (btnEscalate == null) {
        break missingId;
      }

      id = R.id.tvEscalate;
      SushiTextView tvEscalate = (SushiTextView) l0.N(id, rootView);
      if (tvEscalate == null) {
        break missingId;
      }

      return new TextWithButtonBinding((ConstraintLayout) rootView, icon, tvName, tvSubtitle, btnEscalate, tvEscalate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
