package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the item_payment_mode_view layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class ItemPaymentModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final LinearLayout topContainer;

  public final SushiTextView titleText;

  public final RecyclerView optionsRv;

  public final RecyclerView rgValues;

  public final EditText inputValue;

  public final SushiTextView tvTitle;

  public final SushiTextView tvInsight;

  public ItemPaymentModeBinding(@NonNull LinearLayout rootView, LinearLayout topContainer, SushiTextView titleText, RecyclerView optionsRv, RecyclerView rgValues, EditText inputValue, SushiTextView tvTitle, SushiTextView tvInsight) {
    this.rootView = rootView;
    this.topContainer = topContainer;
    this.titleText = titleText;
    this.optionsRv = optionsRv;
    this.rgValues = rgValues;
    this.inputValue = inputValue;
    this.tvTitle = tvTitle;
    this.tvInsight = tvInsight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_mode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentModeBinding bind(@NonNull View rootView) {
    LinearLayout topContainer = ViewBindings.findChildViewById(rootView, R.id.topContainer);
    SushiTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
    RecyclerView optionsRv = ViewBindings.findChildViewById(rootView, R.id.optionsRv);
    RecyclerView rgValues = ViewBindings.findChildViewById(rootView, R.id.rgValues);
    EditText inputValue = ViewBindings.findChildViewById(rootView, R.id.inputValue);
    SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    SushiTextView tvInsight = ViewBindings.findChildViewById(rootView, R.id.tvInsight);
    return new ItemPaymentModeBinding((LinearLayout) rootView, topContainer, titleText, optionsRv, rgValues, inputValue, tvTitle, tvInsight);
  }
}
