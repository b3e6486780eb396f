package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

/**
 * View references of the fragment_reasons layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class FragmentReasonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final SushiButton btnSubmit;

  public final SushiTextView tvReasonsTitle;

  public final SushiTextView tvTitle;

  public final RadioGroup rgValues;

  public final SushiTextInputField etOtherReason;

  public final ImageView ivBack;

  public final SushiTextView tvBottomMsg;

  public final SushiButton submitButton;

  public FragmentReasonsBinding(@NonNull LinearLayout rootView, SushiButton btnSubmit, SushiTextView tvReasonsTitle, SushiTextView tvTitle, RadioGroup rgValues, SushiTextInputField etOtherReason, ImageView ivBack, SushiTextView tvBottomMsg, SushiButton submitButton) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvReasonsTitle = tvReasonsTitle;
    this.tvTitle = tvTitle;
    this.rgValues = rgValues;
    this.etOtherReason = etOtherReason;
    this.ivBack = ivBack;
    this.tvBottomMsg = tvBottomMsg;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReasonsBinding bind(@NonNull View rootView) {
    SushiButton btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
    SushiTextView tvReasonsTitle = ViewBindings.findChildViewById(rootView, R.id.tvReasonsTitle);
    SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    RadioGroup rgValues = ViewBindings.findChildViewById(rootView, R.id.rgValues);
    SushiTextInputField etOtherReason = ViewBindings.findChildViewById(rootView, R.id.etOtherReason);
    ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
    SushiTextView tvBottomMsg = ViewBindings.findChildViewById(rootView, R.id.tvBottomMsg);
    // One submit button: the page sets it up as btnSubmit, the reason choice enables it as submitButton.
    return new FragmentReasonsBinding((LinearLayout) rootView, btnSubmit, tvReasonsTitle, tvTitle, rgValues, etOtherReason, ivBack, tvBottomMsg, btnSubmit);
  }
}
