package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;

/**
 * The customer info access screen: the toolbar, the info list, the loading frame and the bottom bar (terms checkbox and register button).
 */
public final class FragmentCustomerInfoAccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar tbCxInfoAccess;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final Group grpBottom;

  @NonNull
  public final SushiCheckBox cbTerms;

  @NonNull
  public final SushiButton btnRegister;

  /** The register button, under the name the screen's observer uses. */
  @NonNull
  public final SushiButton primaryButton;

  /** The terms checkbox, under the name the screen's observer uses. */
  @NonNull
  public final SushiCheckBox secondaryView;

  /** The toolbar, under the name the screen's observer uses. */
  @NonNull
  public final Toolbar extraView;

  public FragmentCustomerInfoAccessBinding(@NonNull FrameLayout rootView, @NonNull Toolbar tbCxInfoAccess, @NonNull RecyclerView rvInfo, @NonNull FrameLayout contentFrame, @NonNull ProgressBar pbLoader, @NonNull Group grpBottom, @NonNull SushiCheckBox cbTerms, @NonNull SushiButton btnRegister) {
    this.rootView = rootView;
    this.tbCxInfoAccess = tbCxInfoAccess;
    this.rvInfo = rvInfo;
    this.contentFrame = contentFrame;
    this.pbLoader = pbLoader;
    this.grpBottom = grpBottom;
    this.cbTerms = cbTerms;
    this.btnRegister = btnRegister;
    this.primaryButton = btnRegister;
    this.secondaryView = cbTerms;
    this.extraView = tbCxInfoAccess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerInfoAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerInfoAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.customer_info_access_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerInfoAccessBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tbCxInfoAccess;
      Toolbar tbCxInfoAccess = (Toolbar) l0.N(id, rootView);
      if (tbCxInfoAccess == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = (RecyclerView) l0.N(id, rootView);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = (FrameLayout) l0.N(id, rootView);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = (ProgressBar) l0.N(id, rootView);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.grpBottom;
      Group grpBottom = (Group) l0.N(id, rootView);
      if (grpBottom == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      SushiCheckBox cbTerms = (SushiCheckBox) l0.N(id, rootView);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      SushiButton btnRegister = (SushiButton) l0.N(id, rootView);
      if (btnRegister == null) {
        break missingId;
      }

      return new FragmentCustomerInfoAccessBinding((FrameLayout) rootView, tbCxInfoAccess, rvInfo, contentFrame, pbLoader, grpBottom, cbTerms, btnRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
