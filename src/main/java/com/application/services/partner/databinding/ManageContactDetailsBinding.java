package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

/**
 * View binding of fragment_manage_contact_details: toolbar, view-permissions link, the pull-to-refresh contact list, the add-staff button, the no-content view and the loading overlay (ManageContactDetailsFragment).
 */
public final class ManageContactDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar tbManageContactDetails;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView rvManageContactDetails;

  @NonNull
  public final SushiTextView tvViewPermissions;

  @NonNull
  public final FloatingActionButton fabAddStaff;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final FrameLayout loadingLayout;

  private ManageContactDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar tbManageContactDetails, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView rvManageContactDetails, @NonNull SushiTextView tvViewPermissions, @NonNull FloatingActionButton fabAddStaff, @NonNull NoContentView noContentView, @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.tbManageContactDetails = tbManageContactDetails;
    this.swipeRefresh = swipeRefresh;
    this.rvManageContactDetails = rvManageContactDetails;
    this.tvViewPermissions = tvViewPermissions;
    this.fabAddStaff = fabAddStaff;
    this.noContentView = noContentView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manage_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageContactDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tbManageContactDetails;
      Toolbar tbManageContactDetails = (Toolbar) l0.N(R.id.tbManageContactDetails, rootView);
      if (tbManageContactDetails == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) l0.N(R.id.swipeRefresh, rootView);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.rvManageContactDetails;
      RecyclerView rvManageContactDetails = (RecyclerView) l0.N(R.id.rvManageContactDetails, rootView);
      if (rvManageContactDetails == null) {
        break missingId;
      }

      id = R.id.tvViewPermissions;
      SushiTextView tvViewPermissions = (SushiTextView) l0.N(R.id.tvViewPermissions, rootView);
      if (tvViewPermissions == null) {
        break missingId;
      }

      id = R.id.fabAddStaff;
      FloatingActionButton fabAddStaff = (FloatingActionButton) l0.N(R.id.fabAddStaff, rootView);
      if (fabAddStaff == null) {
        break missingId;
      }

      id = R.id.noContentView;
      NoContentView noContentView = (NoContentView) l0.N(R.id.noContentView, rootView);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = (FrameLayout) l0.N(R.id.loadingLayout, rootView);
      if (loadingLayout == null) {
        break missingId;
      }

      return new ManageContactDetailsBinding((ConstraintLayout) rootView, tbManageContactDetails, swipeRefresh, rvManageContactDetails, tvViewPermissions, fabAddStaff, noContentView, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
