/*
 * Holds the views of the POS details screen in final fields for direct access. bind checks
 * thirteen ids in a fixed order, binds the update bar into its own UpdateAppBinding, and fills the
 * second constructor. The first constructor fills the same fields from a form layout of text
 * inputs, a ZButton and a FrameLayout. Because both layouts share the fields, several are typed
 * loosely as Object or View, and the getters cast them back to the POS screen's types; those casts
 * work only on objects built by bind's constructor.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.WobblingBellIcon;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.LineSeparator;
import com.application.services.uikit.customviews.SwitchButton;
import com.application.services.uikit.customviews.ZButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class PosDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Typed as Object because it holds an UpdateAppBinding when built by bind and a
     * ConstraintLayout from the first constructor.
     */
    public final Object navBarBinding;
    public final View bellIcon;
    public final ConstraintLayout noContentView;
    public final View posProgress;
    /**
     * TextView fits both constructors: it takes the offline icon text from bind or a text input
     * edit field from the form constructor.
     */
    public final TextView offlineIcon;
    public final View statusToggle;
    public final LinearLayout toggleContainer;
    public final ImageView drawerIcon;
    public final ImageView posInfoIcon;
    public final View separatorLine;
    public final Toolbar toolbar;
    public final SushiTextView messageText;
    public final View webView;

    /**
     * Form constructor: each field takes the argument of the same name, so separatorLine is a
     * FrameLayout and statusToggle is a TextInputLayout here. getAppUpdateView and getStatusSwitch
     * throw ClassCastException on such an object.
     */
    public PosDetailsBinding(ConstraintLayout rootLayout, ZButton bellIcon, ConstraintLayout navBarBinding, ConstraintLayout noContentView, TextInputEditText posProgress, TextInputEditText offlineIcon, TextInputLayout statusToggle, TextInputLayout toggleContainer, ImageView drawerIcon, ImageView posInfoIcon, FrameLayout separatorLine, Toolbar toolbar, SushiTextView messageText, SushiTextView webView) {
        this.rootLayout = rootLayout;
        this.bellIcon = bellIcon;
        this.navBarBinding = navBarBinding;
        this.noContentView = noContentView;
        this.posProgress = posProgress;
        this.offlineIcon = offlineIcon;
        this.statusToggle = statusToggle;
        this.toggleContainer = toggleContainer;
        this.drawerIcon = drawerIcon;
        this.posInfoIcon = posInfoIcon;
        this.separatorLine = separatorLine;
        this.toolbar = toolbar;
        this.messageText = messageText;
        this.webView = webView;
    }

    public static PosDetailsBinding bind(View rootView) {
        // id of the view being looked up, reported if it is missing
        int variant = R.id.appUpdateNotificationBar;
        View navBarBinding = l0.N(R.id.appUpdateNotificationBar, rootView);
        if (navBarBinding != null) {
            // The update bar is bound into its UpdateAppBinding as soon as it is found, before the
            // later ids are checked. The constructor receives this binding, not the bar view.
            UpdateAppBinding navBinder = UpdateAppBinding.bind(navBarBinding);
            variant = R.id.imgNavDrawer;
            ImageView drawerIcon = (ImageView) l0.N(R.id.imgNavDrawer, rootView);
            if (drawerIcon != null) {
                variant = R.id.ivPosInfo;
                ImageView posInfoIcon = (ImageView) l0.N(R.id.ivPosInfo, rootView);
                if (posInfoIcon != null) {
                    variant = R.id.ncvPOS;
                    NoContentView noContentView = (NoContentView) l0.N(R.id.ncvPOS, rootView);
                    if (noContentView != null) {
                        variant = R.id.notificationIcon;
                        WobblingBellIcon bellIcon = (WobblingBellIcon) l0.N(R.id.notificationIcon, rootView);
                        if (bellIcon != null) {
                            variant = R.id.pbPosDetails;
                            ProgressBar posProgress = (ProgressBar) l0.N(R.id.pbPosDetails, rootView);
                            if (posProgress != null) {
                                variant = R.id.resOfflineDetails;
                                SushiIconTextView offlineIcon = (SushiIconTextView) l0.N(R.id.resOfflineDetails, rootView);
                                if (offlineIcon != null) {
                                    variant = R.id.resStatusToggle;
                                    SwitchButton statusToggle = (SwitchButton) l0.N(R.id.resStatusToggle, rootView);
                                    if (statusToggle != null) {
                                        variant = R.id.resStatusToggleContainer;
                                        LinearLayout toggleContainer = (LinearLayout) l0.N(R.id.resStatusToggleContainer, rootView);
                                        if (toggleContainer != null) {
                                            variant = R.id.separator;
                                            LineSeparator separatorLine = (LineSeparator) l0.N(R.id.separator, rootView);
                                            if (separatorLine != null) {
                                                variant = R.id.toolbar;
                                                Toolbar toolbar = (Toolbar) l0.N(R.id.toolbar, rootView);
                                                if (toolbar != null) {
                                                    variant = R.id.tvPosMessage;
                                                    SushiTextView messageText = (SushiTextView) l0.N(R.id.tvPosMessage, rootView);
                                                    if (messageText != null) {
                                                        variant = R.id.webView;
                                                        WebView webView = (WebView) l0.N(R.id.webView, rootView);
                                                        if (webView != null) {
                                                            // All thirteen ids are required. The root must be a
                                                            // ConstraintLayout, and the arguments follow the
                                                            // second constructor's order from navBarBinding to
                                                            // webView.
                                                            return new PosDetailsBinding((ConstraintLayout) rootView, navBinder, drawerIcon, posInfoIcon, noContentView, bellIcon, posProgress, offlineIcon, statusToggle, toggleContainer, separatorLine, toolbar, messageText, webView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any id returns null. For example, if every id up to resStatusToggle
        // resolves but resStatusToggleContainer does not, the message ends with that id's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(variant)));
    }

    @Override
    public View getRoot() {
        // The same field serves as the root for both constructors; bind casts the view it receives
        // into it.
        return rootLayout;
    }

    /**
     * The constructor bind uses. Each argument goes to the field of its name, and the WebView is
     * stored in the View-typed webView field.
     */
    public PosDetailsBinding(ConstraintLayout rootLayout, UpdateAppBinding navBarBinding, ImageView drawerIcon, ImageView posInfoIcon, NoContentView noContentView, WobblingBellIcon bellIcon, ProgressBar posProgress, SushiIconTextView offlineIcon, SwitchButton statusToggle, LinearLayout toggleContainer, LineSeparator separatorLine, Toolbar toolbar, SushiTextView messageText, WebView webView) {
        this.rootLayout = rootLayout;
        this.navBarBinding = navBarBinding;
        this.drawerIcon = drawerIcon;
        this.posInfoIcon = posInfoIcon;
        this.noContentView = noContentView;
        this.bellIcon = bellIcon;
        this.posProgress = posProgress;
        this.offlineIcon = offlineIcon;
        this.statusToggle = statusToggle;
        this.toggleContainer = toggleContainer;
        this.separatorLine = separatorLine;
        this.toolbar = toolbar;
        this.messageText = messageText;
        this.webView = webView;
    }
    // The POS placeholder screen (bind()) reads the update bar's binding as appUpdateView, the
    // message as tvPosMessage, the info icon as ivPosInfo and the drawer icon as imgNavDrawer.

    public final UpdateAppBinding getAppUpdateView() {
        // Cast back from Object; it holds only for objects built by bind's constructor.
        return (UpdateAppBinding) navBarBinding;
    }

    public final SushiTextView getTvPosMessage() {
        return messageText;
    }

    public final ImageView getIvPosInfo() {
        return posInfoIcon;
    }

    public final ImageView getImgNavDrawer() {
        return drawerIcon;
    }

    // The outlet status row as OfflineToggleUpdater reads it: the switch, the container over it
    // and the offline mark.
    public final SwitchButton getStatusSwitch() {
        // statusToggle is a View slot, so the switch is cast back here; on a form-constructor
        // object the slot holds a TextInputLayout and the cast fails.
        return (SwitchButton) statusToggle;
    }

    public final LinearLayout getStatusSwitchOverlay() {
        return toggleContainer;
    }

    /**
     * Returns the offline text as a plain TextView without a cast, so it works for objects from
     * either constructor.
     */
    public final TextView getResOfflineDetails() {
        return offlineIcon;
    }
}
