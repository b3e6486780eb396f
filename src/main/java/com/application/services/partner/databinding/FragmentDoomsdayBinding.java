package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.play.core.splitinstall.l0;

/**
 * View binding of fragment_doomsday: the downtime screen, one NoContentView.
 */
public final class FragmentDoomsdayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoContentView ncv;

  private FragmentDoomsdayBinding(@NonNull FrameLayout rootView, @NonNull NoContentView ncv) {
    this.rootView = rootView;
    this.ncv = ncv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoomsdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoomsdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_doomsday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoomsdayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ncv;
      NoContentView ncv = (NoContentView) l0.N(R.id.ncv, rootView);
      if (ncv == null) {
        break missingId;
      }

      return new FragmentDoomsdayBinding((FrameLayout) rootView, ncv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
