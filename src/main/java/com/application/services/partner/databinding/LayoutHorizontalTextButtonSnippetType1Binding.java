package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Horizontal text button snippet type 1: the text block on the left (icons, title, subtitle) and the action buttons on the right.
 */
public final class LayoutHorizontalTextButtonSnippetType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final SushiIconTextView leftIcon;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final SushiIconTextView rightIcon;

  @NonNull
  public final LinearLayout buttonsContainer;

  private LayoutHorizontalTextButtonSnippetType1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout leftContainer, @NonNull SushiIconTextView leftIcon, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubtitle, @NonNull SushiIconTextView rightIcon, @NonNull LinearLayout buttonsContainer) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.leftIcon = leftIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.rightIcon = rightIcon;
    this.buttonsContainer = buttonsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalTextButtonSnippetType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalTextButtonSnippetType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_horizontal_text_button_snippet_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalTextButtonSnippetType1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leftContainer;
      LinearLayout leftContainer = (LinearLayout) l0.N(id, rootView);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      SushiIconTextView leftIcon = (SushiIconTextView) l0.N(id, rootView);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SushiTextView tvSubtitle = (SushiTextView) l0.N(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      SushiIconTextView rightIcon = (SushiIconTextView) l0.N(id, rootView);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = (LinearLayout) l0.N(id, rootView);
      if (buttonsContainer == null) {
        break missingId;
      }

      return new LayoutHorizontalTextButtonSnippetType1Binding((LinearLayout) rootView, leftContainer, leftIcon, tvTitle, tvSubtitle, rightIcon, buttonsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
