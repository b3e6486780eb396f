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
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * View references of the horizontal_text_type2 layout.
 */
public final class HorizontalTextType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiTag rightTag;

  @NonNull
  public final SushiIconTextView rightIcon;

  public HorizontalTextType2Binding(@NonNull LinearLayout rootView, @NonNull SushiTextView title, @NonNull SushiTag rightTag, @NonNull SushiIconTextView rightIcon) {
    this.rootView = rootView;
    this.title = title;
    this.rightTag = rightTag;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalTextType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalTextType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_text_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalTextType2Binding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.title;
      SushiTextView title = ViewBindings.findChildViewById(rootView, id_);
      if (title == null) {
        break missingId;
      }

      id_ = R.id.rightTag;
      SushiTag rightTag = ViewBindings.findChildViewById(rootView, id_);
      if (rightTag == null) {
        break missingId;
      }

      id_ = R.id.rightIcon;
      SushiIconTextView rightIcon = ViewBindings.findChildViewById(rootView, id_);
      if (rightIcon == null) {
        break missingId;
      }

      return new HorizontalTextType2Binding((LinearLayout) rootView, title, rightTag, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
