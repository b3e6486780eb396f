package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of layout_header_type_3: a header with a navigation icon, a title, a progress bar and a bottom separator (HeaderDataType3).
 */
public final class HeaderType3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiIconTextView navigationIcon;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View bottomSeparator;

  private HeaderType3Binding(@NonNull ConstraintLayout rootView, @NonNull SushiIconTextView navigationIcon, @NonNull SushiTextView title, @NonNull ProgressBar progress, @NonNull View bottomSeparator) {
    this.rootView = rootView;
    this.navigationIcon = navigationIcon;
    this.title = title;
    this.progress = progress;
    this.bottomSeparator = bottomSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderType3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigationIcon;
      SushiIconTextView navigationIcon = (SushiIconTextView) l0.N(R.id.navigationIcon, rootView);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.title;
      SushiTextView title = (SushiTextView) l0.N(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) l0.N(R.id.progress, rootView);
      if (progress == null) {
        break missingId;
      }

      id = R.id.bottomSeparator;
      View bottomSeparator = (View) l0.N(R.id.bottomSeparator, rootView);
      if (bottomSeparator == null) {
        break missingId;
      }

      return new HeaderType3Binding((ConstraintLayout) rootView, navigationIcon, title, progress, bottomSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
