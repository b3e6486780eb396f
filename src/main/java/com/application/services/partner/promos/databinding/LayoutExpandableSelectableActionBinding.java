package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton;

/**
 * View references of the layout_expandable_selectable_action layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class LayoutExpandableSelectableActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final SushiRadioButton radioButton;

  public final SushiTextView subtitle;

  public final LinearLayout checkboxContainer;

  public final SushiCheckBox checkbox;

  public final SushiTextView title;

  public final ImageView actionIcon;

  /** The expand/collapse chevron of a group row, set by {@link #bind(View)}. */
  @Nullable
  public View expandCollapseIcon;

  public LayoutExpandableSelectableActionBinding(@NonNull LinearLayout rootView, SushiRadioButton radioButton, SushiTextView subtitle, LinearLayout checkboxContainer, SushiCheckBox checkbox, SushiTextView title, ImageView actionIcon) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.subtitle = subtitle;
    this.checkboxContainer = checkboxContainer;
    this.checkbox = checkbox;
    this.title = title;
    this.actionIcon = actionIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandableSelectableActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandableSelectableActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_expandable_selectable_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandableSelectableActionBinding bind(@NonNull View rootView) {
    SushiRadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radioButton);
    SushiTextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
    LinearLayout checkboxContainer = ViewBindings.findChildViewById(rootView, R.id.checkboxContainer);
    SushiCheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
    SushiTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    ImageView actionIcon = ViewBindings.findChildViewById(rootView, R.id.actionIcon);
    LayoutExpandableSelectableActionBinding binding = new LayoutExpandableSelectableActionBinding((LinearLayout) rootView, radioButton, subtitle, checkboxContainer, checkbox, title, actionIcon);
    binding.expandCollapseIcon = ViewBindings.findChildViewById(rootView, R.id.expandCollapseIcon);
    return binding;
  }
}
