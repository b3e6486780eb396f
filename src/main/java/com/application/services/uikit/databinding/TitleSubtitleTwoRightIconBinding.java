package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the title_subtitle_two_right_icon layout.
 */
public final class TitleSubtitleTwoRightIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiTextView subtitle;

  @NonNull
  public final SushiIconTextView rightIcon1;

  @NonNull
  public final SushiIconTextView rightIcon2;

  public TitleSubtitleTwoRightIconBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView title, @NonNull SushiTextView subtitle, @NonNull SushiIconTextView rightIcon1, @NonNull SushiIconTextView rightIcon2) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.rightIcon1 = rightIcon1;
    this.rightIcon2 = rightIcon2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSubtitleTwoRightIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleSubtitleTwoRightIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_subtitle_two_right_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleSubtitleTwoRightIconBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.title;
      SushiTextView title = ViewBindings.findChildViewById(rootView, id_);
      if (title == null) {
        break missingId;
      }

      id_ = R.id.subtitle;
      SushiTextView subtitle = ViewBindings.findChildViewById(rootView, id_);
      if (subtitle == null) {
        break missingId;
      }

      id_ = R.id.rightIcon1;
      SushiIconTextView rightIcon1 = ViewBindings.findChildViewById(rootView, id_);
      if (rightIcon1 == null) {
        break missingId;
      }

      id_ = R.id.rightIcon2;
      SushiIconTextView rightIcon2 = ViewBindings.findChildViewById(rootView, id_);
      if (rightIcon2 == null) {
        break missingId;
      }

      return new TitleSubtitleTwoRightIconBinding((LinearLayout) rootView, title, subtitle, rightIcon1, rightIcon2);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
