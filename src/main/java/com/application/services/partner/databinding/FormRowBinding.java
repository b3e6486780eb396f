/*
 * Holds the views of two different layouts in one binding type. bind tests for the share screen's
 * no-content view and, when a lookup for it returns non-null, builds the share variant through
 * bindShareScreen; otherwise it requires the eight views of the value-select sheet. Each
 * constructor writes the same broadly typed fields (View, ViewGroup, Object) with views of its own
 * layout, so one field means a different view per layout. The getters restore per-layout names and
 * types: the value-select ones cast, while getNcv, getRatingItemBinding and getShareImage test
 * instanceof and return null on a binding of the other layout.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.databinding.CenterTitleBinding;
import com.google.android.play.core.splitinstall.l0;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;

import androidx.viewbinding.ViewBinding;

public final class FormRowBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * ivIcon, rclContent, txtBottomAction and warningIcon are typed View or ViewGroup so both
     * constructors can store views of different classes in them; read them through the typed
     * getters for the layout at hand.
     */
    public final View ivIcon;

    public final View rclContent;

    public final FrameLayout rclImage;

    public final SushiButton txtAction;

    public final ViewGroup txtBottomAction;

    public final SushiTextView txtTitle;

    public final View warningIcon;

    /**
     * Holds a RatingSnippetBinding for the share screen and a plain divider View for the
     * value-select sheet, hence Object rather than a view type.
     */
    public final Object idContentView;

    /**
     * Share-screen constructor, filled only by bindShareScreen.
     */
    public FormRowBinding(ConstraintLayout rootView, ImageView ivIcon,
            NoContentView rclContent, FrameLayout rclImage, SushiButton txtAction,
            MaterialCardView txtBottomAction, SushiTextView txtTitle,
            ImageView warningIcon, RatingSnippetBinding idContentView) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.rclContent = rclContent;
        this.rclImage = rclImage;
        this.txtAction = txtAction;
        this.txtBottomAction = txtBottomAction;
        this.txtTitle = txtTitle;
        this.warningIcon = warningIcon;
        this.idContentView = idContentView;
    }

    /**
     * Value-select constructor: the parameters name the fields written, so actionButton is
     * btnApply, rclContent the checkbox, txtTitle the disclaimer, rclImage the loader frame,
     * txtBottomAction the list, ivIcon the secondary button, warningIcon the barrier and
     * idContentView the divider.
     */
    public FormRowBinding(ConstraintLayout rootView, SushiButton actionButton,
            SushiCheckBox rclContent, SushiTextView txtTitle, FrameLayout rclImage,
            RecyclerView txtBottomAction, SushiButton ivIcon,
            Barrier warningIcon, View idContentView) {
        this.rootView = rootView;
        this.txtAction = actionButton;
        this.rclContent = rclContent;
        this.txtTitle = txtTitle;
        this.rclImage = rclImage;
        this.txtBottomAction = txtBottomAction;
        this.warningIcon = warningIcon;
        this.ivIcon = ivIcon;
        this.idContentView = idContentView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Binds bottom_sheet_radio_value_select, the layout of the second constructor: its views in
     * the order of their ids (btnApply, checkbox, disclaimerTv, pbLoader, rvValueSelect,
     * secondaryButton, topBarrier, viewDivider). The exception names the first view that is
     * missing.
     */
    public static FormRowBinding bind(View view) {
        // The presence of shareNcv is the sole test between the two layouts; everything below it
        // assumes the value-select layout.
        if (l0.N(R.id.shareNcv, view) != null) {
            return bindShareScreen(view);
        }
        int id;
        // Each step stores its id before the lookup, so a break out of missingId leaves id on
        // exactly the view that was absent; e.g. with btnApply present but no checkbox, id still
        // holds R.id.checkbox and the message carries that resource name.
        missingId: {
            id = R.id.btnApply;
            SushiButton btnApply = (SushiButton) l0.N(id, view);
            if (btnApply == null) {
                break missingId;
            }
            id = R.id.checkbox;
            SushiCheckBox checkbox = (SushiCheckBox) l0.N(id, view);
            if (checkbox == null) {
                break missingId;
            }
            id = R.id.disclaimerTv;
            SushiTextView disclaimerTv = (SushiTextView) l0.N(id, view);
            if (disclaimerTv == null) {
                break missingId;
            }
            id = R.id.pbLoader;
            FrameLayout pbLoader = (FrameLayout) l0.N(id, view);
            if (pbLoader == null) {
                break missingId;
            }
            id = R.id.rvValueSelect;
            RecyclerView rvValueSelect = (RecyclerView) l0.N(id, view);
            if (rvValueSelect == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            SushiButton secondaryButton = (SushiButton) l0.N(id, view);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.topBarrier;
            Barrier topBarrier = (Barrier) l0.N(id, view);
            if (topBarrier == null) {
                break missingId;
            }
            id = R.id.viewDivider;
            View viewDivider = l0.N(id, view);
            if (viewDivider == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to hold.
            return new FormRowBinding((ConstraintLayout) view, btnApply, checkbox, disclaimerTv, pbLoader,
                    rvValueSelect, secondaryButton, topBarrier, viewDivider);
        }
        // Reached only through a break; getResourceName turns the recorded id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Binds share_action_fragment, the layout of the first constructor: close button, no-content
     * view, the card's frame (rowRoot) holding the card (share_rating_card, variant 0 of
     * RatingSnippetBinding with its four grid cells), action button in its card, title and the
     * snapshot image.
     */
    private static FormRowBinding bindShareScreen(View view) {
        // Unlike bind, this path uses plain findViewById without null checks, so an absent view
        // ends up as null in the binding; the card itself must exist, as the lookups below run on
        // it.
        View card = view.findViewById(R.id.shareRatingCard);
        // Built first because the share constructor takes the card binding as its last argument,
        // where it lands in idContentView.
        RatingSnippetBinding cardBinding = new RatingSnippetBinding(
                (ConstraintLayout) card,
                (Barrier) card.findViewById(R.id.shareCardBarrier),
                (ImageView) card.findViewById(R.id.shareCardBottomImage),
                CenterTitleBinding.bind(card.findViewById(R.id.shareGridCell1)),
                CenterTitleBinding.bind(card.findViewById(R.id.shareGridCell2)),
                CenterTitleBinding.bind(card.findViewById(R.id.shareGridCell3)),
                CenterTitleBinding.bind(card.findViewById(R.id.shareGridCell4)),
                (LinearLayout) card.findViewById(R.id.shareGridContainer),
                (SushiTextView) card.findViewById(R.id.shareCardTitle),
                (ImageView) card.findViewById(R.id.shareCardTopImage),
                (SushiTextView) card.findViewById(R.id.shareCardSubtitle),
                (SushiTextView) card.findViewById(R.id.shareCardLabel));
        // Field pairing for the share getters: close button in ivIcon, ncv in rclContent, row root
        // in rclImage, action button in txtAction, button card in txtBottomAction, title in
        // txtTitle, snapshot image in warningIcon.
        return new FormRowBinding((ConstraintLayout) view,
                (ImageView) view.findViewById(R.id.shareCloseButton),
                (NoContentView) view.findViewById(R.id.shareNcv),
                (FrameLayout) view.findViewById(R.id.shareRowRoot),
                (SushiButton) view.findViewById(R.id.shareActionButton),
                (MaterialCardView) view.findViewById(R.id.shareButtonCard),
                (SushiTextView) view.findViewById(R.id.shareScreenTitle),
                (ImageView) view.findViewById(R.id.shareSnapshotImage),
                cardBinding);
    }

    // The value-select sheet reads the views of the second layout under their ids; these name the
    // fields its constructor fills.

    public SushiButton getBtnApply() {
        // getActionButton reads the same field, so each layout's main button sits in txtAction.
        return txtAction;
    }

    public SushiCheckBox getCheckbox() {
        // The cast holds only on a value-select binding; on a share binding rclContent holds the
        // NoContentView.
        return (SushiCheckBox) rclContent;
    }

    public SushiTextView getDisclaimerTv() {
        return txtTitle;
    }

    public FrameLayout getPbLoader() {
        // Same field as getRowRoot: the loader frame here, the card's frame on the share screen.
        return rclImage;
    }

    public RecyclerView getRvValueSelect() {
        // txtBottomAction is a RecyclerView only in the value-select layout; in the share layout
        // it is the button card.
        return (RecyclerView) txtBottomAction;
    }

    public SushiButton getSecondaryButton() {
        // ivIcon holds the secondary button here but the close ImageView in the share layout.
        return (SushiButton) ivIcon;
    }

    // The share screen (first constructor) reads its views under their own ids; these name the
    // fields that constructor fills, null when the binding was built from the other layout.

    public SushiButton getActionButton() {
        return txtAction;
    }

    public View getCloseButton() {
        return ivIcon;
    }

    public NoContentView getNcv() {
        // On a value-select binding rclContent, idContentView and warningIcon hold the checkbox,
        // the divider and the barrier, so these type tests yield null instead of a cast failure.
        return rclContent instanceof NoContentView ? (NoContentView) rclContent : null;
    }

    public RatingSnippetBinding getRatingItemBinding() {
        return idContentView instanceof RatingSnippetBinding ? (RatingSnippetBinding) idContentView : null;
    }

    public FrameLayout getRowRoot() {
        return rclImage;
    }

    public View getShareButton() {
        // Returns the MaterialCardView around the action button, not the button, which
        // getActionButton gives.
        return txtBottomAction;
    }

    public ImageView getShareImage() {
        return warningIcon instanceof ImageView ? (ImageView) warningIcon : null;
    }
}
