/*
 * Wraps one of four ConstraintLayout screens behind the same six View slots, with variant
 * recording which constructor filled them. Each constructor puts a different widget kind in a
 * given slot, so callers must check variant before casting a slot back to its real type. bind
 * builds only variant 3 or variant 1: a SushiButton at btnConfirm selects variant 3, otherwise
 * every view of the footer and header list layout must be present or it throws. Variants 0 and 2
 * come only from calling their constructors.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.partner.zmfeatureorder.R;
import com.application.services.uikit.customviews.LineSeparator;
import com.application.services.uikit.customviews.ZButton;
import com.application.services.uikit.utils.genericFooter.FooterContainer;
import com.application.services.uikit.utils.genericHeader.HeaderContainer;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class FooterHeaderListBinding implements ViewBinding {
    // Tells which constructor (and so which layout) filled this binding.
    public final int variant;
    public final ConstraintLayout rootView;
    public final View actionView;
    public final View contentView;
    /**
     * Holds a RecyclerView in variants 0 and 1, a NestedScrollView in variant 2 and the second
     * SushiTextView in variant 3.
     */
    public final View bodyView;
    public final View headerView;
    /**
     * Holds a LineSeparator, ProgressBar, RadioGroup or plain View in variants 0, 1, 2 and 3
     * respectively.
     */
    public final View indicatorView;
    /**
     * A SushiTextView in every variant except 1, where it holds the NestedScrollView.
     */
    public final View labelView;

    public FooterHeaderListBinding(ConstraintLayout constraintLayout, ZButton zButton, NoContentView noContentView, FrameLayout frameLayout, RecyclerView recyclerView, LineSeparator lineSeparator, SushiTextView sushiTextView) {
        this.variant = 0;
        this.rootView = constraintLayout;
        this.actionView = zButton;
        this.contentView = noContentView;
        this.headerView = frameLayout;
        this.bodyView = recyclerView;
        this.indicatorView = lineSeparator;
        this.labelView = sushiTextView;
    }

    public FooterHeaderListBinding(ConstraintLayout constraintLayout, ZButton zButton, View view, NestedScrollView nestedScrollView, FrameLayout frameLayout, RadioGroup radioGroup, SushiTextView sushiTextView) {
        this.variant = 2;
        this.rootView = constraintLayout;
        this.actionView = zButton;
        this.contentView = view;
        this.bodyView = nestedScrollView;
        this.headerView = frameLayout;
        this.indicatorView = radioGroup;
        this.labelView = sushiTextView;
    }

    public FooterHeaderListBinding(ConstraintLayout constraintLayout, FooterContainer footerContainer, HeaderContainer headerContainer, NoContentView noContentView, ProgressBar progressBar, RecyclerView recyclerView, NestedScrollView nestedScrollView) {
        this.variant = 1;
        this.rootView = constraintLayout;
        this.actionView = footerContainer;
        this.headerView = headerContainer;
        this.contentView = noContentView;
        this.indicatorView = progressBar;
        this.bodyView = recyclerView;
        this.labelView = nestedScrollView;
    }

    /**
     * The two buttons go to the action and content slots and the back image to the header slot;
     * the first text view goes to labelView and the second to bodyView.
     */
    public FooterHeaderListBinding(ConstraintLayout constraintLayout, SushiButton firstButton, SushiButton secondButton, ImageView imageView, SushiTextView firstTextView, SushiTextView secondTextView, View view) {
        this.variant = 3;
        this.rootView = constraintLayout;
        this.actionView = firstButton;
        this.contentView = secondButton;
        this.headerView = imageView;
        this.labelView = firstTextView;
        this.bodyView = secondTextView;
        this.indicatorView = view;
    }

    /**
     * Tries the variant 3 layout first, then the variant 1 layout; any other root ends in a
     * NullPointerException.
     */
    public static FooterHeaderListBinding bind(View view) {
        // missingId always names the lookup in progress, so the exception reports exactly the
        // first view that was not found.
        // The rider temperature confirmation (variant 3): its confirm and cancel buttons, with its title bar's views.
        if (l0.N(R.id.btnConfirm, view) instanceof SushiButton) {
            // Reached only when the btnConfirm result is a SushiButton; instanceof is false for
            // null, so a layout without it falls through to the footer chain. None of the results
            // passed here is null-checked: a missing id leaves its slot null, while a view of the
            // wrong kind throws ClassCastException. The btnConfirm lookup runs again rather than
            // reusing the tested value.
            return new FooterHeaderListBinding((ConstraintLayout) view, (SushiButton) l0.N(R.id.btnConfirm, view), (SushiButton) l0.N(R.id.btnCancel, view),
                    (ImageView) l0.N(R.id.ivBack, view), (SushiTextView) l0.N(R.id.ivClose, view), (SushiTextView) l0.N(R.id.tvTitle, view), l0.N(R.id.viewLine, view));
        }
        // An early null stops every later lookup. For example, with footerContainer and
        // header_container present but ncv absent, the chain ends at ncv and the exception names
        // it.
        int missingId = R.id.footerContainer;
        FooterContainer footerContainer = (FooterContainer) l0.N(R.id.footerContainer, view);
        if (footerContainer != null) {
            missingId = R.id.header_container;
            HeaderContainer headerContainer = (HeaderContainer) l0.N(R.id.header_container, view);
            if (headerContainer != null) {
                missingId = R.id.ncv;
                NoContentView noContentView = (NoContentView) l0.N(R.id.ncv, view);
                if (noContentView != null) {
                    missingId = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) l0.N(R.id.progress_bar, view);
                    if (progressBar != null) {
                        missingId = R.id.rv;
                        RecyclerView recyclerView = (RecyclerView) l0.N(R.id.rv, view);
                        if (recyclerView != null) {
                            missingId = R.id.scroll_view;
                            NestedScrollView nestedScrollView = (NestedScrollView) l0.N(R.id.scroll_view, view);
                            if (nestedScrollView != null) {
                                // Reached only when all six lookups returned non-null; the root
                                // cast throws ClassCastException if view is not a
                                // ConstraintLayout.
                                return new FooterHeaderListBinding((ConstraintLayout) view, footerContainer, headerContainer, noContentView, progressBar, recyclerView, nestedScrollView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
