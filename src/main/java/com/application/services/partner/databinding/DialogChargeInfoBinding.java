package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The charge breakup dialog: title, description, the charges list and the close button.
 */
public final class DialogChargeInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SushiTextView tvChargeTitle;

  @NonNull
  public final SushiTextView tvChargeDesc;

  @NonNull
  public final RecyclerView rvCharges;

  @NonNull
  public final SushiButton btnClose;

  public DialogChargeInfoBinding(@NonNull FrameLayout rootView, @NonNull SushiTextView tvChargeTitle, @NonNull SushiTextView tvChargeDesc, @NonNull RecyclerView rvCharges, @NonNull SushiButton btnClose) {
    this.rootView = rootView;
    this.tvChargeTitle = tvChargeTitle;
    this.tvChargeDesc = tvChargeDesc;
    this.rvCharges = rvCharges;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_charge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeInfoBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tvChargeTitle;
      SushiTextView tvChargeTitle = (SushiTextView) l0.N(id, rootView);
      if (tvChargeTitle == null) {
        break missingId;
      }

      id = R.id.tvChargeDesc;
      SushiTextView tvChargeDesc = (SushiTextView) l0.N(id, rootView);
      if (tvChargeDesc == null) {
        break missingId;
      }

      id = R.id.rvCharges;
      RecyclerView rvCharges = (RecyclerView) l0.N(id, rootView);
      if (rvCharges == null) {
        break missingId;
      }

      id = R.id.btnClose;
      SushiButton btnClose = (SushiButton) l0.N(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      return new DialogChargeInfoBinding((FrameLayout) rootView, tvChargeTitle, tvChargeDesc, rvCharges, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
