/*
 * Binds two unrelated layouts through one field set: variant 0, a password and sign-up screen with
 * a ConstraintLayout root, and variant 1, the media picker built by inflate. Variant 1 stores its
 * views in fields named for variant 0, so rootView holds the album title and the real root sits in
 * rlContent, which is why getRoot switches on layoutVariant. The getters after inflate give
 * variant 1's views their own names and types; each one casts, so they apply only to variant 1
 * bindings.
 */
package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.FlowLayout;
import com.application.services.uikit.customviews.ZButton;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

public final class ScreenContentBinding implements ViewBinding {

    // Selects which layout this binding was created for
    public final int layoutVariant;

    /**
     * Plain View because variant 1 puts the album title (titleView) here rather than a root.
     */
    public final View rootView;

    public final View btnCancel;

    public final TextView etChangePassword;

    public final View llBottom;

    public final View llEmpty;

    public final FrameLayout nestedScrollView;

    public final ViewGroup nsForgotPassword;

    public final View pdLoading;

    /**
     * The root in variant 1; in variant 0 a LinearLayout inside the root.
     */
    public final LinearLayout rlContent;

    public final ViewGroup signupFlowLayout;

    public final Toolbar toolbar;

    public final View tvAllSet;

    public final TextView tvBiometricDescription;

    public final View tvChangePassword;

    public final View tvCurrentPassword;

    public final SushiTextView tvForgotPassword;

    public final View tvPhoneNumber;

    public final SushiTextView tvSubTitle;

    /**
     * Variant 0: each argument goes into the field of the same name.
     */
    public ScreenContentBinding(ConstraintLayout rootView, ZButton btnCancel,
            EditText etChangePassword, ConstraintLayout llBottom,
            NoContentView llEmpty, NestedScrollView nestedScrollView,
            ConstraintLayout nsForgotPassword, ProgressBar pdLoading,
            LinearLayout rlContent, FlowLayout signupFlowLayout,
            Toolbar toolbar, SushiTextView tvAllSet,
            SushiTextView tvBiometricDescription, SushiTextView tvChangePassword,
            SushiTextView tvCurrentPassword, SushiTextView tvForgotPassword,
            SushiTextView tvPhoneNumber, SushiTextView tvSubTitle) {
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.etChangePassword = etChangePassword;
        this.llBottom = llBottom;
        this.llEmpty = llEmpty;
        this.nestedScrollView = nestedScrollView;
        this.nsForgotPassword = nsForgotPassword;
        this.pdLoading = pdLoading;
        this.rlContent = rlContent;
        this.signupFlowLayout = signupFlowLayout;
        this.toolbar = toolbar;
        this.tvAllSet = tvAllSet;
        this.tvBiometricDescription = tvBiometricDescription;
        this.tvChangePassword = tvChangePassword;
        this.tvCurrentPassword = tvCurrentPassword;
        this.tvForgotPassword = tvForgotPassword;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    public final View getRoot() {
        // Variant 0 returns rootView; variant 1, or any other value, returns rlContent, since
        // rootView then holds the album title.
        switch (layoutVariant) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return rlContent;
        }
    }

    /**
     * Variant 1 fills fields by position, not by name, e.g. startIcon into llBottom, previewView
     * into nestedScrollView, recyclerView into tvPhoneNumber; the getters below spell out the
     * pairings that are read back.
     */
    public ScreenContentBinding(LinearLayout rootLayout, ZTextView titleView, ZIconFontTextView startIcon,
            LinearLayout headerLayout, AppBarLayout appBarLayout, ZIconFontTextView endIcon,
            com.zomato.ui.atomiclib.atom.ZButton primaryButton, PreviewView previewView,
            FrameLayout previewContainer, FrameLayout overlayContainer, LinearLayout bottomLayout,
            com.zomato.ui.atomiclib.atom.ZButton secondaryButton,
            com.zomato.android.zcommons.nocontentview.NoContentView noContentView, LinearLayout contentLayout,
            ZTextView subtitleView, RecyclerView recyclerView, ZTextView footerText, Toolbar toolbar) {
        this.layoutVariant = 1;
        this.rlContent = rootLayout;
        this.rootView = titleView;
        this.llBottom = startIcon;
        this.nsForgotPassword = headerLayout;
        this.btnCancel = appBarLayout;
        this.etChangePassword = endIcon;
        this.llEmpty = primaryButton;
        this.nestedScrollView = previewView;
        this.pdLoading = previewContainer;
        this.signupFlowLayout = overlayContainer;
        this.tvAllSet = bottomLayout;
        this.tvBiometricDescription = secondaryButton;
        this.tvChangePassword = noContentView;
        this.tvCurrentPassword = contentLayout;
        this.tvForgotPassword = subtitleView;
        this.tvPhoneNumber = recyclerView;
        this.tvSubTitle = footerText;
        this.toolbar = toolbar;
    }

    /**
     * Variant 1 from activity_select_media, the media picker screen: each view looked up by its id.
     */
    @NonNull
    public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so nothing is attached and the root's layout parameters are
        // not resolved against a container; the caller places getRoot itself.
        View root = inflater.inflate(R.layout.activity_select_media, null, false);
        // findViewById is generic, so each result is cast to its parameter type here: an id bound
        // to a view of another class fails at this call, while an absent id yields null.
        return new ScreenContentBinding((LinearLayout) root, root.findViewById(R.id.album_name),
                root.findViewById(R.id.back_arrow), root.findViewById(R.id.header_layout),
                root.findViewById(R.id.app_bar_layout), root.findViewById(R.id.album_name_icon),
                root.findViewById(R.id.button_preview), root.findViewById(R.id.camera_preview),
                root.findViewById(R.id.camera_container), root.findViewById(R.id.camera_overlay),
                root.findViewById(R.id.submit_button), root.findViewById(R.id.grant_permission),
                root.findViewById(R.id.no_content_view), root.findViewById(R.id.content_layout),
                root.findViewById(R.id.partial_selected_message), root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.manage_access), root.findViewById(R.id.toolbar));
    }

    // Variant 1 (the media picker) under its own names.

    /** The camera preview tile (previewView). */
    public PreviewView getCameraPreview() {
        // The cast holds only in variant 1, where nestedScrollView carries the PreviewView.
        return (PreviewView) nestedScrollView;
    }

    /** The frame around the camera preview (previewContainer). */
    public FrameLayout getCameraContainer() {
        // getCameraPreviewLayoutContainer reads the same field, so both getters return one view.
        return (FrameLayout) pdLoading;
    }

    /** The camera tile shown or hidden as a whole (previewContainer). */
    public FrameLayout getCameraPreviewLayoutContainer() {
        return (FrameLayout) pdLoading;
    }

    /** The layer over the camera preview (overlayContainer). */
    public FrameLayout getCameraOverlay() {
        return (FrameLayout) signupFlowLayout;
    }

    /** The bottom bar holding the send button (bottomLayout). */
    public LinearLayout getSubmitButton() {
        // The submit_button id is stored here as the bar; the send button, from button_preview, is
        // read through getButtonPreview.
        return (LinearLayout) tvAllSet;
    }

    /** The send button (primaryButton). */
    public com.zomato.ui.atomiclib.atom.ZButton getButtonPreview() {
        // This is the ZButton of the atomiclib package, not the uikit ZButton that variant 0 takes
        // for btnCancel.
        return (com.zomato.ui.atomiclib.atom.ZButton) llEmpty;
    }

    /** The grant-access button (secondaryButton). */
    public com.zomato.ui.atomiclib.atom.ZButton getGrantPermission() {
        return (com.zomato.ui.atomiclib.atom.ZButton) tvBiometricDescription;
    }

    /** The message shown while only some media may be read (subtitleView). */
    public ZTextView getPartialSelectedMessage() {
        // partial_selected_message is stored in tvForgotPassword and manage_access in tvSubTitle,
        // per inflate's argument order.
        return (ZTextView) tvForgotPassword;
    }

    /** The link to change the media access (footerText). */
    public ZTextView getManageAccess() {
        return (ZTextView) tvSubTitle;
    }

    /** The back arrow (startIcon). */
    public ZIconFontTextView getBackArrow() {
        return (ZIconFontTextView) llBottom;
    }

    /** The album title (titleView). */
    public ZTextView getAlbumName() {
        return (ZTextView) rootView;
    }

    /** The album drop-down arrow (endIcon). */
    public ZIconFontTextView getAlbumNameIcon() {
        return (ZIconFontTextView) etChangePassword;
    }

    /** The media grid (recyclerView). */
    public RecyclerView getRecyclerView() {
        return (RecyclerView) tvPhoneNumber;
    }

    /** The empty state shown without media access (noContentView). */
    public com.zomato.android.zcommons.nocontentview.NoContentView getNoContentView() {
        // Fully qualified because this NoContentView type differs from the partner NoContentView
        // that variant 0 takes for llEmpty.
        return (com.zomato.android.zcommons.nocontentview.NoContentView) tvChangePassword;
    }
}
