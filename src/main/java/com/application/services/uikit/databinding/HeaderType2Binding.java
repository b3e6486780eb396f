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
 * View binding of header_type2: a header with a navigation icon, a title, two subtitles, three action icons and a progress bar (HeaderDataType2).
 */
public final class HeaderType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiIconTextView navigationIcon;

  @NonNull
  public final SushiTextView title1;

  @NonNull
  public final SushiTextView subtitle1;

  @NonNull
  public final SushiTextView subtitle2;

  @NonNull
  public final SushiIconTextView icon1;

  @NonNull
  public final SushiIconTextView icon2;

  @NonNull
  public final SushiIconTextView icon3;

  @NonNull
  public final ProgressBar progressBar;

  private HeaderType2Binding(@NonNull ConstraintLayout rootView, @NonNull SushiIconTextView navigationIcon, @NonNull SushiTextView title1, @NonNull SushiTextView subtitle1, @NonNull SushiTextView subtitle2, @NonNull SushiIconTextView icon1, @NonNull SushiIconTextView icon2, @NonNull SushiIconTextView icon3, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.navigationIcon = navigationIcon;
    this.title1 = title1;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderType2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigationIcon;
      SushiIconTextView navigationIcon = (SushiIconTextView) l0.N(R.id.navigationIcon, rootView);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.title1;
      SushiTextView title1 = (SushiTextView) l0.N(R.id.title1, rootView);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      SushiTextView subtitle1 = (SushiTextView) l0.N(R.id.subtitle1, rootView);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      SushiTextView subtitle2 = (SushiTextView) l0.N(R.id.subtitle2, rootView);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.icon1;
      SushiIconTextView icon1 = (SushiIconTextView) l0.N(R.id.icon1, rootView);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      SushiIconTextView icon2 = (SushiIconTextView) l0.N(R.id.icon2, rootView);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      SushiIconTextView icon3 = (SushiIconTextView) l0.N(R.id.icon3, rootView);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) l0.N(R.id.progressBar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      return new HeaderType2Binding((ConstraintLayout) rootView, navigationIcon, title1, subtitle1, subtitle2, icon1, icon2, icon3, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
