package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of bottom_sheet_contact_permissions: the sheet's title, close icon and the container its permission rows are added to.
 */
public final class BottomSheetContactPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvPermissionsTitle;

  @NonNull
  public final SushiIconTextView ivPermissionsClose;

  @NonNull
  public final LinearLayout llPermissionsContainer;

  private BottomSheetContactPermissionsBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvPermissionsTitle, @NonNull SushiIconTextView ivPermissionsClose, @NonNull LinearLayout llPermissionsContainer) {
    this.rootView = rootView;
    this.tvPermissionsTitle = tvPermissionsTitle;
    this.ivPermissionsClose = ivPermissionsClose;
    this.llPermissionsContainer = llPermissionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContactPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetContactPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_contact_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetContactPermissionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPermissionsTitle;
      SushiTextView tvPermissionsTitle = (SushiTextView) l0.N(R.id.tvPermissionsTitle, rootView);
      if (tvPermissionsTitle == null) {
        break missingId;
      }

      id = R.id.ivPermissionsClose;
      SushiIconTextView ivPermissionsClose = (SushiIconTextView) l0.N(R.id.ivPermissionsClose, rootView);
      if (ivPermissionsClose == null) {
        break missingId;
      }

      id = R.id.llPermissionsContainer;
      LinearLayout llPermissionsContainer = (LinearLayout) l0.N(R.id.llPermissionsContainer, rootView);
      if (llPermissionsContainer == null) {
        break missingId;
      }

      return new BottomSheetContactPermissionsBinding((LinearLayout) rootView, tvPermissionsTitle, ivPermissionsClose, llPermissionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
