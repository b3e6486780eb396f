package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * The onboarding placeholder tab: the top bar (drawer, outlet switch, logout), the update bar, the order tabs with their empty list, the registration container and the loading layout.
 */
public final class FragmentOnBoardingPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View imgNavDrawer;

  @NonNull
  public final View switchOutlet;

  @NonNull
  public final View logout;

  @NonNull
  public final UpdateAppBinding pbUser;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SushiButton preparingTab;

  @NonNull
  public final SushiButton readyTab;

  @NonNull
  public final SushiButton pickedupTab;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final FrameLayout loadingLayout;

  public FragmentOnBoardingPlaceholderBinding(@NonNull FrameLayout rootView, @NonNull View imgNavDrawer, @NonNull View switchOutlet, @NonNull View logout, @NonNull UpdateAppBinding pbUser, @NonNull LinearLayout container, @NonNull SushiButton preparingTab, @NonNull SushiButton readyTab, @NonNull SushiButton pickedupTab, @NonNull RecyclerView rvOrders, @NonNull FrameLayout actionContainer, @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.imgNavDrawer = imgNavDrawer;
    this.switchOutlet = switchOutlet;
    this.logout = logout;
    this.pbUser = pbUser;
    this.container = container;
    this.preparingTab = preparingTab;
    this.readyTab = readyTab;
    this.pickedupTab = pickedupTab;
    this.rvOrders = rvOrders;
    this.actionContainer = actionContainer;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_on_boarding_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.imgNavDrawer;
      View imgNavDrawer = l0.N(id, rootView);
      if (imgNavDrawer == null) {
        break missingId;
      }

      id = R.id.switchOutlet;
      View switchOutlet = l0.N(id, rootView);
      if (switchOutlet == null) {
        break missingId;
      }

      id = R.id.logout;
      View logout = l0.N(id, rootView);
      if (logout == null) {
        break missingId;
      }

      id = R.id.pbUser;
      View pbUserView = l0.N(id, rootView);
      if (pbUserView == null) {
        break missingId;
      }
      UpdateAppBinding pbUser = UpdateAppBinding.bind(pbUserView);

      id = R.id.container;
      LinearLayout container = (LinearLayout) l0.N(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.preparingTab;
      SushiButton preparingTab = (SushiButton) l0.N(id, rootView);
      if (preparingTab == null) {
        break missingId;
      }

      id = R.id.readyTab;
      SushiButton readyTab = (SushiButton) l0.N(id, rootView);
      if (readyTab == null) {
        break missingId;
      }

      id = R.id.pickedupTab;
      SushiButton pickedupTab = (SushiButton) l0.N(id, rootView);
      if (pickedupTab == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = (RecyclerView) l0.N(id, rootView);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.actionContainer;
      FrameLayout actionContainer = (FrameLayout) l0.N(id, rootView);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = (FrameLayout) l0.N(id, rootView);
      if (loadingLayout == null) {
        break missingId;
      }

      return new FragmentOnBoardingPlaceholderBinding((FrameLayout) rootView, imgNavDrawer, switchOutlet, logout, pbUser, container, preparingTab, readyTab, pickedupTab, rvOrders, actionContainer, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
