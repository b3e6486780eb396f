package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of fragment_rush_hour: the toolbar, the close icon (new order flow only), the
 * radio group of rush hour durations, the edit and confirm buttons, the no-content view, the
 * loading spinner and the progress shown while a toggle request runs.
 */
public final class FragmentRushHourBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SushiTextView tvCloseIcon;

  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final SushiButton btnEdit;

  @NonNull
  public final SushiButton btnConfirm;

  @NonNull
  public final NoContentView ncvRushHour;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressView;

  private FragmentRushHourBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar, @NonNull SushiTextView tvCloseIcon, @NonNull RadioGroup rgOptions, @NonNull SushiButton btnEdit, @NonNull SushiButton btnConfirm, @NonNull NoContentView ncvRushHour, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvCloseIcon = tvCloseIcon;
    this.rgOptions = rgOptions;
    this.btnEdit = btnEdit;
    this.btnConfirm = btnConfirm;
    this.ncvRushHour = ncvRushHour;
    this.progressBar = progressBar;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRushHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRushHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rush_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRushHourBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) l0.N(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCloseIcon;
      SushiTextView tvCloseIcon = (SushiTextView) l0.N(R.id.tvCloseIcon, rootView);
      if (tvCloseIcon == null) {
        break missingId;
      }

      id = R.id.rgOptions;
      RadioGroup rgOptions = (RadioGroup) l0.N(R.id.rgOptions, rootView);
      if (rgOptions == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      SushiButton btnEdit = (SushiButton) l0.N(R.id.btnEdit, rootView);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      SushiButton btnConfirm = (SushiButton) l0.N(R.id.btnConfirm, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ncvRushHour;
      NoContentView ncvRushHour = (NoContentView) l0.N(R.id.ncvRushHour, rootView);
      if (ncvRushHour == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) l0.N(R.id.progressBar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = (ProgressBar) l0.N(R.id.progressView, rootView);
      if (progressView == null) {
        break missingId;
      }

      return new FragmentRushHourBinding((FrameLayout) rootView, toolbar, tvCloseIcon, rgOptions, btnEdit, btnConfirm, ncvRushHour, progressBar, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
