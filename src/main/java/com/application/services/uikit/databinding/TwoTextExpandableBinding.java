package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the snippet_type_expandable_type_1 layout.
 */
public final class TwoTextExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiIconTextView leftIcon;

  @NonNull
  public final SushiTextView leftText;

  @NonNull
  public final SushiTextView rightText;

  @NonNull
  public final SushiIconTextView rightIcon;

  @NonNull
  public final LinearLayout accordionContainer;

  public TwoTextExpandableBinding(@NonNull LinearLayout rootView, @NonNull SushiIconTextView leftIcon, @NonNull SushiTextView leftText, @NonNull SushiTextView rightText, @NonNull SushiIconTextView rightIcon, @NonNull LinearLayout accordionContainer) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.rightText = rightText;
    this.rightIcon = rightIcon;
    this.accordionContainer = accordionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextExpandableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.snippet_type_expandable_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextExpandableBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.leftIcon;
      SushiIconTextView leftIcon = ViewBindings.findChildViewById(rootView, id_);
      if (leftIcon == null) {
        break missingId;
      }

      id_ = R.id.leftText;
      SushiTextView leftText = ViewBindings.findChildViewById(rootView, id_);
      if (leftText == null) {
        break missingId;
      }

      id_ = R.id.rightText;
      SushiTextView rightText = ViewBindings.findChildViewById(rootView, id_);
      if (rightText == null) {
        break missingId;
      }

      id_ = R.id.rightIcon;
      SushiIconTextView rightIcon = ViewBindings.findChildViewById(rootView, id_);
      if (rightIcon == null) {
        break missingId;
      }

      id_ = R.id.accordionContainer;
      LinearLayout accordionContainer = ViewBindings.findChildViewById(rootView, id_);
      if (accordionContainer == null) {
        break missingId;
      }

      return new TwoTextExpandableBinding((LinearLayout) rootView, leftIcon, leftText, rightText, rightIcon, accordionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
