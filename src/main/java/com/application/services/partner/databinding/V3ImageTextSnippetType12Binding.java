package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

/**
 * V3 image text snippet type 12: a wide image with a title and subtitle below it.
 */
public final class V3ImageTextSnippetType12Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final SushiTextView title1;

  @NonNull
  public final SushiTextView subTitle1;

  private V3ImageTextSnippetType12Binding(@NonNull ConstraintLayout rootView, @NonNull ZRoundedImageView image, @NonNull SushiTextView title1, @NonNull SushiTextView subTitle1) {
    this.rootView = rootView;
    this.image = image;
    this.title1 = title1;
    this.subTitle1 = subTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ImageTextSnippetType12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ImageTextSnippetType12Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.v3_image_text_snippet_type_12_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ImageTextSnippetType12Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ZRoundedImageView image = (ZRoundedImageView) l0.N(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.title1;
      SushiTextView title1 = (SushiTextView) l0.N(id, rootView);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.subTitle1;
      SushiTextView subTitle1 = (SushiTextView) l0.N(id, rootView);
      if (subTitle1 == null) {
        break missingId;
      }

      return new V3ImageTextSnippetType12Binding((ConstraintLayout) rootView, image, title1, subTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
