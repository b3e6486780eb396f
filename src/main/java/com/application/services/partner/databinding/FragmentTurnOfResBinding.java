package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * Binding for fragment_turn_of_res (the turn-off-outlet page): the bottom sheet header, the
 * options list with its no-content view, and the continue button with its loader.
 */
public final class FragmentTurnOfResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiButton btnContinue;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final NoContentView noContentView;

  // The top strip banner's text (textStrip); the page's observer binds the banner title into it.
  @Nullable
  public View stripBannerText;

  private FragmentTurnOfResBinding(@NonNull LinearLayout rootView, @NonNull SushiButton btnContinue,
      @NonNull LinearLayout header, @NonNull RecyclerView list, @NonNull ProgressBar loadingView,
      @NonNull NoContentView noContentView) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.header = header;
    this.list = list;
    this.loadingView = loadingView;
    this.noContentView = noContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // ToggleResultHandler reads the continue button as the confirm button (enabled state, label and
  // loader follow the toggle request).
  @NonNull
  public SushiButton getConfirmButton() {
    return btnContinue;
  }

  @NonNull
  public static FragmentTurnOfResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurnOfResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_turn_of_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTurnOfResBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      SushiButton btnContinue = (SushiButton) l0.N(R.id.btnContinue, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) l0.N(R.id.header, rootView);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) l0.N(R.id.list, rootView);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = (ProgressBar) l0.N(R.id.loadingView, rootView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.noContentView;
      NoContentView noContentView = (NoContentView) l0.N(R.id.noContentView, rootView);
      if (noContentView == null) {
        break missingId;
      }

      FragmentTurnOfResBinding binding = new FragmentTurnOfResBinding((LinearLayout) rootView,
          btnContinue, header, list, loadingView, noContentView);
      binding.stripBannerText = rootView.findViewById(R.id.textStrip);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
