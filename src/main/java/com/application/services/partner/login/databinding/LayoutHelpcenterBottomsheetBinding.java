package com.application.services.partner.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.ZButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The login help sheet: close icon, login details title, the registered phone and email rows and the status button.
 */
public final class LayoutHelpcenterBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final ImageView ivClose;

  public final SushiTextView tvLoginDetailsTitle;

  public final SushiTextView tvPhoneNumberTitle;

  public final SushiTextView tvPhoneNumberSubtitle;

  public final SushiTextView tvEmailTitle;

  public final SushiTextView tvEmailSubtitle;

  public final ZButton btnLoginStatus;

  public LayoutHelpcenterBottomsheetBinding(@NonNull LinearLayout rootView, ImageView ivClose, SushiTextView tvLoginDetailsTitle, SushiTextView tvPhoneNumberTitle, SushiTextView tvPhoneNumberSubtitle, SushiTextView tvEmailTitle, SushiTextView tvEmailSubtitle, ZButton btnLoginStatus) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvLoginDetailsTitle = tvLoginDetailsTitle;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
    this.tvPhoneNumberSubtitle = tvPhoneNumberSubtitle;
    this.tvEmailTitle = tvEmailTitle;
    this.tvEmailSubtitle = tvEmailSubtitle;
    this.btnLoginStatus = btnLoginStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpcenterBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHelpcenterBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_helpcenter_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHelpcenterBottomsheetBinding bind(@NonNull View rootView) {
    return new LayoutHelpcenterBottomsheetBinding((LinearLayout) rootView,
        (ImageView) rootView.findViewById(R.id.ivClose),
        (SushiTextView) rootView.findViewById(R.id.tvLoginDetailsTitle),
        (SushiTextView) rootView.findViewById(R.id.tvPhoneNumberTitle),
        (SushiTextView) rootView.findViewById(R.id.tvPhoneNumberSubtitle),
        (SushiTextView) rootView.findViewById(R.id.tvEmailTitle),
        (SushiTextView) rootView.findViewById(R.id.tvEmailSubtitle),
        (ZButton) rootView.findViewById(R.id.btnLoginStatus));
  }
}
