package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_oos_timings layout.
 */
public final class FragmentOosTimingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SushiTextView itemText;

  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final LinearLayout intervalsGroup;

  @NonNull
  public final OosTimingsOptionsBinding optionsLayout;

  @NonNull
  public final View indefiniteSeparator;

  @NonNull
  public final OosTimingsIndefiniteOptionBinding indefiniteOptionLayout;

  @NonNull
  public final OosTimingsTimeButtonsBinding timingsLayout;

  @NonNull
  public final SushiButton saveButton;

  public FragmentOosTimingsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull SushiTextView itemText, @NonNull FrameLayout loaderContainer, @NonNull NoContentView noContentView, @NonNull LinearLayout intervalsGroup, @NonNull OosTimingsOptionsBinding optionsLayout, @NonNull View indefiniteSeparator, @NonNull OosTimingsIndefiniteOptionBinding indefiniteOptionLayout, @NonNull OosTimingsTimeButtonsBinding timingsLayout, @NonNull SushiButton saveButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.itemText = itemText;
    this.loaderContainer = loaderContainer;
    this.noContentView = noContentView;
    this.intervalsGroup = intervalsGroup;
    this.optionsLayout = optionsLayout;
    this.indefiniteSeparator = indefiniteSeparator;
    this.indefiniteOptionLayout = indefiniteOptionLayout;
    this.timingsLayout = timingsLayout;
    this.saveButton = saveButton;
  }

  /** The custom time and date buttons, under the name the slot listener uses. */
  @NonNull
  public OosTimingsTimeButtonsBinding getTimingBinding() {
    return timingsLayout;
  }

  /** The save button, under the name the slot listener uses. */
  @NonNull
  public SushiButton getConfirmButton() {
    return saveButton;
  }

  /** The slots' radio group. */
  @NonNull
  public RadioGroup getRadioGroup() {
    return optionsLayout.radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOosTimingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOosTimingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_oos_timings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOosTimingsBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id_);
      if (toolbar == null) {
        break missingId;
      }

      id_ = R.id.itemText;
      SushiTextView itemText = ViewBindings.findChildViewById(rootView, id_);
      if (itemText == null) {
        break missingId;
      }

      id_ = R.id.loaderContainer;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id_);
      if (loaderContainer == null) {
        break missingId;
      }

      id_ = R.id.noContentView;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id_);
      if (noContentView == null) {
        break missingId;
      }

      id_ = R.id.intervalsGroup;
      LinearLayout intervalsGroup = ViewBindings.findChildViewById(rootView, id_);
      if (intervalsGroup == null) {
        break missingId;
      }

      id_ = R.id.optionsLayout;
      View optionsLayout_ = ViewBindings.findChildViewById(rootView, id_);
      if (optionsLayout_ == null) {
        break missingId;
      }
      OosTimingsOptionsBinding optionsLayout = OosTimingsOptionsBinding.bind(optionsLayout_);

      id_ = R.id.indefiniteSeparator;
      View indefiniteSeparator = ViewBindings.findChildViewById(rootView, id_);
      if (indefiniteSeparator == null) {
        break missingId;
      }

      id_ = R.id.indefiniteOptionLayout;
      View indefiniteOptionLayout_ = ViewBindings.findChildViewById(rootView, id_);
      if (indefiniteOptionLayout_ == null) {
        break missingId;
      }
      OosTimingsIndefiniteOptionBinding indefiniteOptionLayout = OosTimingsIndefiniteOptionBinding.bind(indefiniteOptionLayout_);

      id_ = R.id.timingsLayout;
      View timingsLayout_ = ViewBindings.findChildViewById(rootView, id_);
      if (timingsLayout_ == null) {
        break missingId;
      }
      OosTimingsTimeButtonsBinding timingsLayout = OosTimingsTimeButtonsBinding.bind(timingsLayout_);

      id_ = R.id.saveButton;
      SushiButton saveButton = ViewBindings.findChildViewById(rootView, id_);
      if (saveButton == null) {
        break missingId;
      }

      return new FragmentOosTimingsBinding((LinearLayout) rootView, toolbar, itemText, loaderContainer, noContentView, intervalsGroup, optionsLayout, indefiniteSeparator, indefiniteOptionLayout, timingsLayout, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
