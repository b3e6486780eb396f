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
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A contact: header, name, phone number and email (with its envelope icon).
 */
public final class ItemContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView contactInfoHeader;

  @NonNull
  public final SushiTextView contactInfoName;

  @NonNull
  public final SushiTextView contactInfoNumber;

  @NonNull
  public final SushiTextView contactInfoEmail;

  private ItemContactInfoBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView contactInfoHeader, @NonNull SushiTextView contactInfoName, @NonNull SushiTextView contactInfoNumber, @NonNull SushiTextView contactInfoEmail) {
    this.rootView = rootView;
    this.contactInfoHeader = contactInfoHeader;
    this.contactInfoName = contactInfoName;
    this.contactInfoNumber = contactInfoNumber;
    this.contactInfoEmail = contactInfoEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contactInfoHeader;
      SushiTextView contactInfoHeader = (SushiTextView) l0.N(id, rootView);
      if (contactInfoHeader == null) {
        break missingId;
      }

      id = R.id.contactInfoName;
      SushiTextView contactInfoName = (SushiTextView) l0.N(id, rootView);
      if (contactInfoName == null) {
        break missingId;
      }

      id = R.id.contactInfoNumber;
      SushiTextView contactInfoNumber = (SushiTextView) l0.N(id, rootView);
      if (contactInfoNumber == null) {
        break missingId;
      }

      id = R.id.contactInfoEmail;
      SushiTextView contactInfoEmail = (SushiTextView) l0.N(id, rootView);
      if (contactInfoEmail == null) {
        break missingId;
      }

      return new ItemContactInfoBinding((LinearLayout) rootView, contactInfoHeader, contactInfoName, contactInfoNumber, contactInfoEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
