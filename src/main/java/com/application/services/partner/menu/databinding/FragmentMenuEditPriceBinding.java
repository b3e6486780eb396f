package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_menu_edit_price layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class FragmentMenuEditPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final EditText priceInput;

  public final SushiButton confirmButton;

  public final SushiTextView tvLimitErrorMsg;

  public final SushiTextView tvLimitCount;

  public FragmentMenuEditPriceBinding(@NonNull LinearLayout rootView, EditText priceInput, SushiButton confirmButton, SushiTextView tvLimitErrorMsg, SushiTextView tvLimitCount) {
    this.rootView = rootView;
    this.priceInput = priceInput;
    this.confirmButton = confirmButton;
    this.tvLimitErrorMsg = tvLimitErrorMsg;
    this.tvLimitCount = tvLimitCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuEditPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuEditPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu_edit_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuEditPriceBinding bind(@NonNull View rootView) {
    EditText priceInput = ViewBindings.findChildViewById(rootView, R.id.priceInput);
    SushiButton confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirmButton);
    SushiTextView tvLimitErrorMsg = ViewBindings.findChildViewById(rootView, R.id.tvLimitErrorMsg);
    SushiTextView tvLimitCount = ViewBindings.findChildViewById(rootView, R.id.tvLimitCount);
    return new FragmentMenuEditPriceBinding((LinearLayout) rootView, priceInput, confirmButton, tvLimitErrorMsg, tvLimitCount);
  }
}
