/*
 * Holds the views of the fragment_hp_profile layout as final fields and four page values as plain
 * properties. A concrete subclass passes every view through the constructor, and the static
 * inflate method creates it from the layout with the default binding component. Three getters give
 * layout-id names to fields. The setters for mUser, mConfig, mOutlets and mWhatsAppStatus only
 * store the value, requesting no rebind and notifying no observer, so views change only when page
 * code reads the values back and sets them itself.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

public abstract class SettingsBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned in the static block, so it is not a compile-time constant and other classes read it
   * at run time instead of inlining 0.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Forty-two views are assigned by position and many share HPIconTextView, ConstraintLayout,
   * LinearLayoutCompat or SwitchCompat, so a subclass passing two same-typed views in the wrong
   * order compiles yet wires the wrong fields.
   */
  public SettingsBinding(Object _bindingComponent, View _root,
      ConstraintLayout headerLayout,
      ConstraintLayout profileLayout, HPIconTextView profileIcon, SwitchCompat notificationSwitch,
      HPImageView avatarImage, HPIconTextView editIcon, HPIconTextView logoutIcon,
      LinearLayoutCompat optionsContainer, MaterialButton cancelButton, MaterialButton saveButton,
      HPIconTextView helpText, HPIconTextView helpIcon, LinearLayoutCompat helpContainer,
      ConstraintLayout supportLayout, HPIconTextView supportIcon, HPIconTextView supportArrow,
      LinearLayoutCompat walletContainer, HPIconTextView walletIcon, HPIconTextView walletArrow,
      LinearLayoutCompat privacyContainer, NestedScrollView scrollView,
      ConstraintLayout aboutLayout, HPIconTextView aboutIcon, LinearLayoutCompat languageContainer,
      HPIconTextView languageIcon, HPIconTextView languageArrow, HPIconTextView themeIcon,
      ConstraintLayout themeLayout, HPIconTextView pushIcon, HPIconTextView pushArrow,
      LinearLayoutCompat accountContainer, HPIconTextView accountIcon,
      SwitchCompat darkModeSwitch, View divider, HPRefreshView refreshView,
      ConstraintLayout footerLayout, SwitchCompat biometricSwitch, HPIconTextView biometricIcon,
      HPImageView bannerImage, ConstraintLayout bannerLayout, SwitchCompat locationSwitch,
      HPIconTextView locationIcon) {
    // The 0 tells ViewDataBinding there are no observable local fields, so no data change here
    // schedules a rebind.
    super(_bindingComponent, _root, 0);
    this.headerLayout = headerLayout;
    this.profileLayout = profileLayout;
    this.profileIcon = profileIcon;
    this.notificationSwitch = notificationSwitch;
    this.avatarImage = avatarImage;
    this.editIcon = editIcon;
    this.logoutIcon = logoutIcon;
    this.optionsContainer = optionsContainer;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.helpText = helpText;
    this.helpIcon = helpIcon;
    this.helpContainer = helpContainer;
    this.supportLayout = supportLayout;
    this.supportIcon = supportIcon;
    this.supportArrow = supportArrow;
    this.walletContainer = walletContainer;
    this.walletIcon = walletIcon;
    this.walletArrow = walletArrow;
    this.privacyContainer = privacyContainer;
    this.scrollView = scrollView;
    this.aboutLayout = aboutLayout;
    this.aboutIcon = aboutIcon;
    this.languageContainer = languageContainer;
    this.languageIcon = languageIcon;
    this.languageArrow = languageArrow;
    this.themeIcon = themeIcon;
    this.themeLayout = themeLayout;
    this.pushIcon = pushIcon;
    this.pushArrow = pushArrow;
    this.accountContainer = accountContainer;
    this.accountIcon = accountIcon;
    this.darkModeSwitch = darkModeSwitch;
    this.divider = divider;
    this.refreshView = refreshView;
    this.footerLayout = footerLayout;
    this.biometricSwitch = biometricSwitch;
    this.biometricIcon = biometricIcon;
    this.bannerImage = bannerImage;
    this.bannerLayout = bannerLayout;
    this.locationSwitch = locationSwitch;
    this.locationIcon = locationIcon;
  }

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout profileLayout;

  public final HPIconTextView profileIcon;

  public final SwitchCompat notificationSwitch;

  public final HPImageView avatarImage;

  public final HPIconTextView editIcon;

  public final HPIconTextView logoutIcon;

  public final LinearLayoutCompat optionsContainer;

  public final MaterialButton cancelButton;

  public final MaterialButton saveButton;

  public final HPIconTextView helpText;

  public final HPIconTextView helpIcon;

  public final LinearLayoutCompat helpContainer;

  public final ConstraintLayout supportLayout;

  public final HPIconTextView supportIcon;

  public final HPIconTextView supportArrow;

  public final LinearLayoutCompat walletContainer;

  public final HPIconTextView walletIcon;

  public final HPIconTextView walletArrow;

  public final LinearLayoutCompat privacyContainer;

  public final NestedScrollView scrollView;

  public final ConstraintLayout aboutLayout;

  public final HPIconTextView aboutIcon;

  public final LinearLayoutCompat languageContainer;

  public final HPIconTextView languageIcon;

  public final HPIconTextView languageArrow;

  public final HPIconTextView themeIcon;

  public final ConstraintLayout themeLayout;

  public final HPIconTextView pushIcon;

  public final HPIconTextView pushArrow;

  public final LinearLayoutCompat accountContainer;

  public final HPIconTextView accountIcon;

  public final SwitchCompat darkModeSwitch;

  public final View divider;

  public final HPRefreshView refreshView;

  public final ConstraintLayout footerLayout;

  public final SwitchCompat biometricSwitch;

  public final HPIconTextView biometricIcon;

  public final HPImageView bannerImage;

  public final ConstraintLayout bannerLayout;

  public final SwitchCompat locationSwitch;

  public final HPIconTextView locationIcon;

  /**
   * Inflates fragment_hp_profile (bound by AccountSettingsBinding) with the default binding
   * component.
   */
  public static SettingsBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal returns a generic binding that is cast to SettingsBinding here, so the
    // binding created for fragment_hp_profile must extend this class or the call throws
    // ClassCastException.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.application.services.partner.R.layout.fragment_hp_profile, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  // Readers name these views by their layout ids; each getter returns the field of that view.

  /** The back_hiv view. */
  public HPImageView getBackHiv() {
    // Returns avatarImage; code using either name reaches the same HPImageView.
    return avatarImage;
  }

  /** The edit_details_btn view. */
  public MaterialButton getEditDetailsBtn() {
    // Returns saveButton; a listener set through this getter lands on the same button as one set
    // through the field.
    return saveButton;
  }

  /** The change_pass_btn view. */
  public MaterialButton getChangePassBtn() {
    // Returns cancelButton, the other MaterialButton.
    return cancelButton;
  }

  // The layout's variables: the page holds them for its views; the layout binds no expression.

  protected com.elsavo.app.v2.beans.SignedInUserResponse mUser;

  /**
   * Protected, so subclasses may read these four fields directly; each stays null until its setter
   * is called.
   */
  protected com.elsavo.app.v2.beans.SettingsConfig mConfig;

  protected com.elsavo.app.v2.beans.OutletsResponse mOutlets;

  protected com.elsavo.app.v2.beans.WHATS_APP_STATUS mWhatsAppStatus;

  /**
   * Returns whatever was last stored, or null if setUser was never called.
   */
  public com.elsavo.app.v2.beans.SignedInUserResponse getUser() {
    return mUser;
  }

  public void setUser(com.elsavo.app.v2.beans.SignedInUserResponse user) {
    // Stores the reference only; no notifyPropertyChanged or requestRebind follows, so bound views
    // are not refreshed.
    mUser = user;
  }

  public com.elsavo.app.v2.beans.SettingsConfig getConfig() {
    return mConfig;
  }

  public void setConfig(com.elsavo.app.v2.beans.SettingsConfig config) {
    // Like setUser, it only stores; null is accepted and replaces any earlier value.
    mConfig = config;
  }

  public com.elsavo.app.v2.beans.OutletsResponse getOutlets() {
    return mOutlets;
  }

  public void setOutlets(com.elsavo.app.v2.beans.OutletsResponse outlets) {
    // Stores the given reference as is, with no copy and no check.
    mOutlets = outlets;
  }

  public com.elsavo.app.v2.beans.WHATS_APP_STATUS getWhatsAppStatus() {
    return mWhatsAppStatus;
  }

  public void setWhatsAppStatus(com.elsavo.app.v2.beans.WHATS_APP_STATUS whatsAppStatus) {
    // Stores only; nothing in this class reacts to a changed status.
    mWhatsAppStatus = whatsAppStatus;
  }
}
