package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.ui.atomiclib.atom.ZSeparator;

/**
 * A text and subtitle between two separator lines.
 */
public final class LayoutTextSeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZSeparator leftSeparator;

  @NonNull
  public final SushiTextView textSeparatorText;

  @NonNull
  public final SushiTextView textSeparatorSubtitle;

  @NonNull
  public final ZSeparator rightSeparator;

  public LayoutTextSeparatorBinding(@NonNull ConstraintLayout rootView, @NonNull ZSeparator leftSeparator, @NonNull SushiTextView textSeparatorText, @NonNull SushiTextView textSeparatorSubtitle, @NonNull ZSeparator rightSeparator) {
    this.rootView = rootView;
    this.leftSeparator = leftSeparator;
    this.textSeparatorText = textSeparatorText;
    this.textSeparatorSubtitle = textSeparatorSubtitle;
    this.rightSeparator = rightSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextSeparatorBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.leftSeparator;
      ZSeparator leftSeparator = (ZSeparator) l0.N(id, rootView);
      if (leftSeparator == null) {
        break missingId;
      }

      id = R.id.textSeparatorText;
      SushiTextView textSeparatorText = (SushiTextView) l0.N(id, rootView);
      if (textSeparatorText == null) {
        break missingId;
      }

      id = R.id.textSeparatorSubtitle;
      SushiTextView textSeparatorSubtitle = (SushiTextView) l0.N(id, rootView);
      if (textSeparatorSubtitle == null) {
        break missingId;
      }

      id = R.id.rightSeparator;
      ZSeparator rightSeparator = (ZSeparator) l0.N(id, rootView);
      if (rightSeparator == null) {
        break missingId;
      }

      return new LayoutTextSeparatorBinding((ConstraintLayout) rootView, leftSeparator, textSeparatorText, textSeparatorSubtitle, rightSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
