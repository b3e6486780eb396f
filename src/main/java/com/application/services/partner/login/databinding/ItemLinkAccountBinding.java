package com.application.services.partner.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A linked account row: the login method's icon, the user's name and account id.
 */
public final class ItemLinkAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoginMethod;

  @NonNull
  public final SushiTextView tvUserName;

  @NonNull
  public final SushiTextView tvUserAccountId;

  public ItemLinkAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoginMethod, @NonNull SushiTextView tvUserName, @NonNull SushiTextView tvUserAccountId) {
    this.rootView = rootView;
    this.ivLoginMethod = ivLoginMethod;
    this.tvUserName = tvUserName;
    this.tvUserAccountId = tvUserAccountId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_link_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkAccountBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.ivLoginMethod;
      ImageView ivLoginMethod = (ImageView) l0.N(id, rootView);
      if (ivLoginMethod == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      SushiTextView tvUserName = (SushiTextView) l0.N(id, rootView);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserAccountId;
      SushiTextView tvUserAccountId = (SushiTextView) l0.N(id, rootView);
      if (tvUserAccountId == null) {
        break missingId;
      }

      return new ItemLinkAccountBinding((ConstraintLayout) rootView, ivLoginMethod, tvUserName, tvUserAccountId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
