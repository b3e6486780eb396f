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
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

/**
 * The debug screen's server dialog (dialog_debug_server): endpoint, user name and password.
 */
public final class DialogDebugServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextInputField endPointField;

  @NonNull
  public final SushiTextInputField userNameField;

  @NonNull
  public final SushiTextInputField passwordField;

  public DialogDebugServerBinding(@NonNull LinearLayout rootView,
      @NonNull SushiTextInputField endPointField, @NonNull SushiTextInputField userNameField,
      @NonNull SushiTextInputField passwordField) {
    this.rootView = rootView;
    this.endPointField = endPointField;
    this.userNameField = userNameField;
    this.passwordField = passwordField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebugServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_debug_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebugServerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.endPointField;
      SushiTextInputField endPointField = (SushiTextInputField) l0.N(id, rootView);
      if (endPointField == null) {
        break missingId;
      }

      id = R.id.userNameField;
      SushiTextInputField userNameField = (SushiTextInputField) l0.N(id, rootView);
      if (userNameField == null) {
        break missingId;
      }

      id = R.id.passwordField;
      SushiTextInputField passwordField = (SushiTextInputField) l0.N(id, rootView);
      if (passwordField == null) {
        break missingId;
      }

      return new DialogDebugServerBinding((LinearLayout) rootView, endPointField, userNameField,
          passwordField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
