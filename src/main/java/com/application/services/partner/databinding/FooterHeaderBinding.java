/*
 * Binds three layouts into six generic fields (a root plus five views) tagged with a variant
 * number. The field names fit variant 2, which bind builds from ids such as footerContainer and
 * scroll_view, while variants 0 and 1 put buttons, separators, a pager and text views in the same
 * slots. getRoot routes through getRootLayout, which casts the stored root to ConstraintLayout.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.LineSeparator;
import com.application.services.uikit.customviews.ZButton;
import com.application.services.uikit.utils.genericFooter.FooterContainer;
import com.application.services.uikit.utils.genericHeader.HeaderContainer;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class FooterHeaderBinding implements ViewBinding {
    // Identifies which layout this binding was built from.
    public final int variant;
    public final ViewGroup root;

    public final View footerContainer;

    public final View headerContainer;

    public final View scrollView;

    public final View recyclerView;

    public final View progressBar;

    /**
     * Every case casts to ConstraintLayout, and each constructor takes its root as a
     * ConstraintLayout, so the cast holds for any variant the constructors set.
     */
    public final ConstraintLayout getRootLayout() {
        int i = this.variant;
        ViewGroup viewGroup = this.root;
        switch (i) {
            case 0:
                return (ConstraintLayout) viewGroup;
            case 1:
                return (ConstraintLayout) viewGroup;
            case 2:
                return (ConstraintLayout) viewGroup;
            default:
                return (ConstraintLayout) viewGroup;
        }
    }

    /**
     * Variants 0 to 3 delegate to getRootLayout; only a variant number outside that range would
     * take the RelativeLayout cast.
     */
    @Override
    public final View getRoot() {
        int i = this.variant;
        ViewGroup viewGroup = this.root;
        switch (i) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            case 3:
                return getRootLayout();
            default:
                return (RelativeLayout) viewGroup;
        }
    }

    /**
     * Variant 0: the first SushiTextView goes to progressBar and the second to scrollView, the
     * button to footerContainer and the first LineSeparator to headerContainer. Code that treats
     * these fields as a progress or scroll view gets text views here.
     */
    public FooterHeaderBinding(ConstraintLayout constraintLayout, SushiButton sushiButton, LineSeparator lineSeparator, SushiTextView sushiTextView, LineSeparator lineSeparator2, SushiTextView sushiTextView2, RecyclerView recyclerView) {
        this.variant = 0;
        this.root = constraintLayout;
        this.footerContainer = sushiButton;
        this.headerContainer = lineSeparator;
        this.progressBar = sushiTextView;
        this.scrollView = sushiTextView2;
        this.recyclerView = recyclerView;
    }

    /**
     * Variant 1: the ViewPager2 takes the scrollView slot and the SushiTextView the progressBar
     * slot, so code reading these fields as scroll or progress views gets a pager and a text view
     * here.
     */
    public FooterHeaderBinding(ConstraintLayout constraintLayout, ZButton zButton, LineSeparator lineSeparator, LinearLayout linearLayout, ViewPager2 viewPager2, RecyclerView recyclerView, SushiTextView sushiTextView) {
        this.variant = 1;
        this.root = constraintLayout;
        this.footerContainer = zButton;
        this.headerContainer = lineSeparator;
        this.scrollView = viewPager2;
        this.recyclerView = recyclerView;
        this.progressBar = sushiTextView;
    }

    /**
     * Variant 2 is the only variant whose views match the field names; it is what bind returns.
     */
    public FooterHeaderBinding(ConstraintLayout constraintLayout, FooterContainer footerContainer, HeaderContainer headerContainer, NoContentView noContentView, ProgressBar progressBar, RecyclerView recyclerView, NestedScrollView nestedScrollView) {
        this.variant = 2;
        this.root = constraintLayout;
        this.footerContainer = footerContainer;
        this.headerContainer = headerContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.scrollView = nestedScrollView;
    }

    /**
     * Tries six ids in order (footerContainer, header_container, ncv, progress_bar, rv,
     * scroll_view) through l0.N and stops at the first null result. Because i tracks the id in
     * progress, the exception reports the view that was missing. The root is cast to
     * ConstraintLayout without any lookup, so a root of another type throws ClassCastException.
     */
    public static FooterHeaderBinding bind(View view) {
        int i = R.id.footerContainer;
        FooterContainer footerContainer = (FooterContainer) l0.N(R.id.footerContainer, view);
        if (footerContainer != null) {
            i = R.id.header_container;
            HeaderContainer headerContainer = (HeaderContainer) l0.N(R.id.header_container, view);
            if (headerContainer != null) {
                i = R.id.ncv;
                NoContentView noContentView = (NoContentView) l0.N(R.id.ncv, view);
                if (noContentView != null) {
                    i = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) l0.N(R.id.progress_bar, view);
                    if (progressBar != null) {
                        i = R.id.rv;
                        RecyclerView recyclerView = (RecyclerView) l0.N(R.id.rv, view);
                        if (recyclerView != null) {
                            i = R.id.scroll_view;
                            NestedScrollView nestedScrollView = (NestedScrollView) l0.N(R.id.scroll_view, view);
                            if (nestedScrollView != null) {
                                return new FooterHeaderBinding((ConstraintLayout) view, footerContainer, headerContainer, noContentView, progressBar, recyclerView, nestedScrollView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
