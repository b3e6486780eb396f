package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton;

/**
 * View references of the radio_input_selector layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class RadioInputSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final RecyclerView rvButtons;

  public final SushiTextView tvTitle;

  public final SushiTextView tvSubtitle;

  public final SushiRadioButton radioButton;

  public RadioInputSelectorBinding(@NonNull LinearLayout rootView, RecyclerView recyclerView, RecyclerView rvButtons, SushiTextView tvTitle, SushiTextView tvSubtitle, SushiRadioButton radioButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rvButtons = rvButtons;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioInputSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioInputSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_input_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioInputSelectorBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    RecyclerView rvButtons = ViewBindings.findChildViewById(rootView, R.id.rvButtons);
    SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    SushiTextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
    SushiRadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radioButton);
    return new RadioInputSelectorBinding((LinearLayout) rootView, recyclerView, rvButtons, tvTitle, tvSubtitle, radioButton);
  }
}
