package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiSwitch;
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * View references of the layout_icon_text_switch_snippet_type_1 layout.
 */
public final class MultiLineTextSwitchSnippetType1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SushiIconTextView startIcon;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiTextView subtitle;

  @NonNull
  public final SushiTextView textAction;

  @NonNull
  public final SushiTag bottomTag;

  @NonNull
  public final SushiIconTextView endIcon;

  @NonNull
  public final SushiSwitch switchView;

  public MultiLineTextSwitchSnippetType1Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull SushiIconTextView startIcon, @NonNull SushiTextView title, @NonNull SushiTextView subtitle, @NonNull SushiTextView textAction, @NonNull SushiTag bottomTag, @NonNull SushiIconTextView endIcon, @NonNull SushiSwitch switchView) {
    this.rootView = rootView;
    this.container = container;
    this.startIcon = startIcon;
    this.title = title;
    this.subtitle = subtitle;
    this.textAction = textAction;
    this.bottomTag = bottomTag;
    this.endIcon = endIcon;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiLineTextSwitchSnippetType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiLineTextSwitchSnippetType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_icon_text_switch_snippet_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiLineTextSwitchSnippetType1Binding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id_);
      if (container == null) {
        break missingId;
      }

      id_ = R.id.startIcon;
      SushiIconTextView startIcon = ViewBindings.findChildViewById(rootView, id_);
      if (startIcon == null) {
        break missingId;
      }

      id_ = R.id.title;
      SushiTextView title = ViewBindings.findChildViewById(rootView, id_);
      if (title == null) {
        break missingId;
      }

      id_ = R.id.subtitle;
      SushiTextView subtitle = ViewBindings.findChildViewById(rootView, id_);
      if (subtitle == null) {
        break missingId;
      }

      id_ = R.id.textAction;
      SushiTextView textAction = ViewBindings.findChildViewById(rootView, id_);
      if (textAction == null) {
        break missingId;
      }

      id_ = R.id.bottomTag;
      SushiTag bottomTag = ViewBindings.findChildViewById(rootView, id_);
      if (bottomTag == null) {
        break missingId;
      }

      id_ = R.id.endIcon;
      SushiIconTextView endIcon = ViewBindings.findChildViewById(rootView, id_);
      if (endIcon == null) {
        break missingId;
      }

      id_ = R.id.switchView;
      SushiSwitch switchView = ViewBindings.findChildViewById(rootView, id_);
      if (switchView == null) {
        break missingId;
      }

      return new MultiLineTextSwitchSnippetType1Binding((FrameLayout) rootView, container, startIcon, title, subtitle, textAction, bottomTag, endIcon, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
