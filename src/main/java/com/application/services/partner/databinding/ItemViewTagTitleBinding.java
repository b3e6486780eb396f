package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * A row with a left text, a status tag, a right text and a right button.
 */
public final class ItemViewTagTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SushiTextView tvLeft;

  @NonNull
  public final SushiTag statusTag;

  @NonNull
  public final SushiTextView tvRight;

  @NonNull
  public final SushiButton rightButton;

  public ItemViewTagTitleBinding(@NonNull FrameLayout rootView, @NonNull SushiTextView tvLeft, @NonNull SushiTag statusTag, @NonNull SushiTextView tvRight, @NonNull SushiButton rightButton) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.statusTag = statusTag;
    this.tvRight = tvRight;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTagTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTagTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_tag_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTagTitleBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tvLeft;
      SushiTextView tvLeft = (SushiTextView) l0.N(id, rootView);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.statusTag;
      SushiTag statusTag = (SushiTag) l0.N(id, rootView);
      if (statusTag == null) {
        break missingId;
      }

      id = R.id.tvRight;
      SushiTextView tvRight = (SushiTextView) l0.N(id, rootView);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.rightButton;
      SushiButton rightButton = (SushiButton) l0.N(id, rootView);
      if (rightButton == null) {
        break missingId;
      }

      return new ItemViewTagTitleBinding((FrameLayout) rootView, tvLeft, statusTag, tvRight, rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
