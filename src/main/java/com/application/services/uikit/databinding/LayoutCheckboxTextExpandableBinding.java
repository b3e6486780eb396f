package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.TriStateCheckBox;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of layout_checkbox_text_expandable: a tri-state checkbox, a title, a subtitle, an action text, a tag and an expand/collapse icon (CheckboxTextExpandableViewRenderer).
 */
public final class LayoutCheckboxTextExpandableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TriStateCheckBox checkbox;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiTextView subtitle;

  @NonNull
  public final SushiTextView actionText;

  @NonNull
  public final SushiTextView tag;

  @NonNull
  public final SushiIconTextView icExpandCollapse;

  private LayoutCheckboxTextExpandableBinding(@NonNull ConstraintLayout rootView, @NonNull TriStateCheckBox checkbox, @NonNull SushiTextView title, @NonNull SushiTextView subtitle, @NonNull SushiTextView actionText, @NonNull SushiTextView tag, @NonNull SushiIconTextView icExpandCollapse) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.title = title;
    this.subtitle = subtitle;
    this.actionText = actionText;
    this.tag = tag;
    this.icExpandCollapse = icExpandCollapse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckboxTextExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckboxTextExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_checkbox_text_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckboxTextExpandableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      TriStateCheckBox checkbox = (TriStateCheckBox) l0.N(R.id.checkbox, rootView);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.title;
      SushiTextView title = (SushiTextView) l0.N(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SushiTextView subtitle = (SushiTextView) l0.N(R.id.subtitle, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.actionText;
      SushiTextView actionText = (SushiTextView) l0.N(R.id.actionText, rootView);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tag;
      SushiTextView tag = (SushiTextView) l0.N(R.id.tag, rootView);
      if (tag == null) {
        break missingId;
      }

      id = R.id.icExpandCollapse;
      SushiIconTextView icExpandCollapse = (SushiIconTextView) l0.N(R.id.icExpandCollapse, rootView);
      if (icExpandCollapse == null) {
        break missingId;
      }

      return new LayoutCheckboxTextExpandableBinding((ConstraintLayout) rootView, checkbox, title, subtitle, actionText, tag, icExpandCollapse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
