package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;

/**
 * View references of the choice_item layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class ChoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final SushiCheckBox checkbox;

  public ChoiceItemBinding(@NonNull LinearLayout rootView, SushiCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceItemBinding bind(@NonNull View rootView) {
    SushiCheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
    return new ChoiceItemBinding((LinearLayout) rootView, checkbox);
  }
}
