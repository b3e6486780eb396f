/*
 * Pairs a LinearLayout root with the SushiRadioButton inside it, both set through the constructor.
 * getRoot returns the layout, not the radio button.
 */
package com.application.services.uikit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zomato.sushilib.molecules.inputfields.SushiRadioButton;

import androidx.viewbinding.ViewBinding;

public final class RadioButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SushiRadioButton radioButton;

  public RadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull SushiRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
