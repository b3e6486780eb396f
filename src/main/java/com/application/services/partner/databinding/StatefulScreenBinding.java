/*
 * Holds one of three layouts in shared generic fields, with variant recording which constructor
 * ran. Variant 0 is fragment_generic_bottom_sheet with a snippet list and buttons, variant 1 a
 * layout with a toolbar, checkbox, progress bar and list, and variant 2 a video layout with a
 * PlayerView and an included QuantityCounterBinding. inflate builds variant 0 and throws on the
 * first missing child id. The getters cast the shared fields back to the types one variant stored,
 * so each must be called only on that variant.
 */
package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.play.core.splitinstall.l0;
import com.application.services.uikit.customviews.LineSeparator;
import com.application.services.uikit.customviews.ZButton;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;

public final class StatefulScreenBinding implements ViewBinding {
    // Identifies which layout this binding was built from.
    public final int variant;
    public final ConstraintLayout root;

    public final View extraView;
    public final View contentGroup;
    public final View listView;
    public final NoContentView emptyStateView;
    public final View headerView;
    /**
     * Typed Object because variant 2 stores a QuantityCounterBinding here, while variant 0 keeps a
     * LinearLayout and variant 1 a ProgressBar.
     */
    public final Object bodyView;
    public final View subtitleText;
    public final FrameLayout contentFrame;
    public final View secondaryView;
    public final SushiButton primaryButton;

    /**
     * Every case returns the same ConstraintLayout, since all three constructors take one as root;
     * the switch does not change the result.
     */
    @Override
    public final View getRoot() {
        int i = this.variant;
        ConstraintLayout constraintLayout = this.root;
        switch (i) {
            case 1:
                return constraintLayout;
            case 2:
                return constraintLayout;
            default:
                return constraintLayout;
        }
    }

    /**
     * Variant 0: parameters follow the id order used in inflate, so the root and ten children map
     * one to one onto the fields.
     */
    public StatefulScreenBinding(ConstraintLayout constraintLayout, Space space, SushiTextView sushiTextView, SushiButton sushiButton, SushiButton sushiButton2, Group group, LinearLayout linearLayout, NoContentView noContentView, FrameLayout frameLayout, RecyclerView recyclerView, View view) {
        this.variant = 0;
        this.root = constraintLayout;
        this.headerView = space;
        this.subtitleText = sushiTextView;
        this.primaryButton = sushiButton;
        this.secondaryView = sushiButton2;
        this.contentGroup = group;
        this.bodyView = linearLayout;
        this.emptyStateView = noContentView;
        this.contentFrame = frameLayout;
        this.listView = recyclerView;
        this.extraView = view;
    }

    /**
     * Variant 1: the first LineSeparator goes to headerView and the second to subtitleText, the
     * checkbox to secondaryView, the ProgressBar to bodyView and the Toolbar to extraView, so the
     * variant 0 getters that cast these fields do not fit it.
     */
    public StatefulScreenBinding(ConstraintLayout constraintLayout, LineSeparator lineSeparator, SushiButton sushiButton, LineSeparator lineSeparator2, SushiCheckBox sushiCheckBox, Group group, NoContentView noContentView, FrameLayout frameLayout, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
        this.variant = 1;
        this.root = constraintLayout;
        this.headerView = lineSeparator;
        this.primaryButton = sushiButton;
        this.subtitleText = lineSeparator2;
        this.secondaryView = sushiCheckBox;
        this.contentGroup = group;
        this.emptyStateView = noContentView;
        this.contentFrame = frameLayout;
        this.bodyView = progressBar;
        this.listView = recyclerView;
        this.extraView = toolbar;
    }

    /**
     * Variant 2: listView holds the second ZButton, contentGroup a ConstraintLayout and extraView
     * the PlayerView, so getRvSnippets fails its RecyclerView cast here.
     */
    public StatefulScreenBinding(ConstraintLayout constraintLayout, ImageView imageView, ZButton zButton, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, QuantityCounterBinding includeBinding, NoContentView noContentView, FrameLayout frameLayout, ZButton zButton2, SushiTextView sushiTextView, PlayerView playerView) {
        this.variant = 2;
        this.root = constraintLayout;
        this.headerView = imageView;
        this.primaryButton = zButton;
        this.secondaryView = constraintLayout2;
        this.contentGroup = constraintLayout3;
        this.bodyView = includeBinding;
        this.emptyStateView = noContentView;
        this.contentFrame = frameLayout;
        this.listView = zButton2;
        this.subtitleText = sushiTextView;
        this.extraView = playerView;
    }

    /**
     * Inflates fragment_generic_bottom_sheet, the layout of variant 0: its views in the order of
     * their ids (actionBtnSpace, bottomText, btnPrimary, btnSecondary, contentGroup,
     * llButtonContainer, noContentView, pbLoader, rvSnippets, separator). The exception names the
     * first view that is missing.
     */
    public static StatefulScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The same inflate-then-add pattern as the other factories: parent supplies layout params,
        // and it must not be null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_generic_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int id;
        // The labeled block lets every failed lookup jump straight to the single throw, with id
        // still holding the id that failed. Reaching the return means all ten views were found.
        missingId: {
            id = R.id.actionBtnSpace;
            Space actionBtnSpace = (Space) l0.N(id, view);
            if (actionBtnSpace == null) {
                break missingId;
            }
            id = R.id.bottomText;
            SushiTextView bottomText = (SushiTextView) l0.N(id, view);
            if (bottomText == null) {
                break missingId;
            }
            id = R.id.btnPrimary;
            SushiButton btnPrimary = (SushiButton) l0.N(id, view);
            if (btnPrimary == null) {
                break missingId;
            }
            id = R.id.btnSecondary;
            SushiButton btnSecondary = (SushiButton) l0.N(id, view);
            if (btnSecondary == null) {
                break missingId;
            }
            id = R.id.contentGroup;
            Group contentGroup = (Group) l0.N(id, view);
            if (contentGroup == null) {
                break missingId;
            }
            id = R.id.llButtonContainer;
            LinearLayout llButtonContainer = (LinearLayout) l0.N(id, view);
            if (llButtonContainer == null) {
                break missingId;
            }
            id = R.id.noContentView;
            NoContentView noContentView = (NoContentView) l0.N(id, view);
            if (noContentView == null) {
                break missingId;
            }
            id = R.id.pbLoader;
            FrameLayout pbLoader = (FrameLayout) l0.N(id, view);
            if (pbLoader == null) {
                break missingId;
            }
            id = R.id.rvSnippets;
            RecyclerView rvSnippets = (RecyclerView) l0.N(id, view);
            if (rvSnippets == null) {
                break missingId;
            }
            id = R.id.separator;
            View separator = l0.N(id, view);
            if (separator == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout without a lookup, so a layout with another root
            // type throws ClassCastException here rather than the NullPointerException below.
            return new StatefulScreenBinding((ConstraintLayout) view, actionBtnSpace, bottomText, btnPrimary,
                    btnSecondary, contentGroup, llButtonContainer, noContentView, pbLoader, rvSnippets, separator);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // The generic bottom sheet reads the views of variant 0 under their layout ids; these name the
    // fields its constructor fills.

    public Space getActionBtnSpace() {
        // Works only for variant 0; variant 1 keeps a LineSeparator and variant 2 an ImageView in
        // headerView.
        return (Space) headerView;
    }

    public SushiTextView getBottomText() {
        return (SushiTextView) subtitleText;
    }

    public SushiButton getBtnPrimary() {
        return primaryButton;
    }

    public SushiButton getBtnSecondary() {
        return (SushiButton) secondaryView;
    }

    public LinearLayout getLlButtonContainer() {
        // Works only for variant 0; bodyView holds a ProgressBar in variant 1 and the included
        // QuantityCounterBinding in variant 2.
        return (LinearLayout) bodyView;
    }

    public FrameLayout getPbLoader() {
        return contentFrame;
    }

    public RecyclerView getRvSnippets() {
        // Works only for variant 0; variant 1 keeps a RecyclerView here too, but variant 2 keeps a
        // ZButton.
        return (RecyclerView) listView;
    }

    public View getSeparator() {
        return extraView;
    }

    // The video screen (variant 2; its own constructor call passes back, ..., tvToolbar,
    // videoPlayerView) reads these under their layout ids.

    public View getBackButton() {
        // Returns headerView without a cast, so it works in any variant: the back image in variant
        // 2 and the Space in variant 0.
        return headerView;
    }

    public SushiTextView getTvToolbar() {
        // Reads the same slot as getBottomText, the toolbar text in variant 2 and the bottom text
        // in variant 0; variant 1 stores a LineSeparator there, so the cast fails.
        return (SushiTextView) subtitleText;
    }

    public PlayerView getVideoPlayerView() {
        // Works only for variant 2; extraView holds the separator in variant 0 and a Toolbar in
        // variant 1.
        return (PlayerView) extraView;
    }

    // Its top info row (the left_image_title_subtitle include) and the bottom button that the
    // playback enables once most of the video has been watched.

    public QuantityCounterBinding getLeftImageTitleSubtitle() {
        return (QuantityCounterBinding) bodyView;
    }

    public View getCursorGravity() {
        // Returns primaryButton, which in variant 2 holds the first ZButton argument.
        return primaryButton;
    }
}
