/*
 * One class covers two layouts, told apart by variant. The constructor taking a FrameLayout first
 * sets variant 0 and is the one bind uses; the constructor taking an ImageView first sets variant
 * 1. Both store a root and three children in shared, loosely typed fields, and getRoot casts the
 * root back according to variant. bind looks up four children in order and throws on the first one
 * absent.
 */
package com.application.services.partner.promos.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class PromoFrameBinding implements ViewBinding {
    // Tells which of the two layouts this binding was created for.
    public final int variant;
    public final ViewGroup rootLayout;
    public final View primaryView;
    public final SushiTextView titleText;
    public final View secondaryView;

    /**
     * primaryView and secondaryView are typed as View, so for this variant code reading them must
     * cast back to ImageView and SushiTextView.
     */
    public PromoFrameBinding(ImageView primaryView, ConstraintLayout rootLayout, ConstraintLayout contentLayout, SushiTextView titleText, SushiTextView secondaryView) {
        super();
        variant = 1;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.titleText = titleText;
        this.secondaryView = secondaryView;
    }

    @Override
    public final View getRoot() {
        int variant = this.variant;
        ViewGroup rootLayout = this.rootLayout;
        // The casts cannot fail for instances built here, because each constructor pairs its
        // variant with a root of the matching class: 0 with a FrameLayout and 1 with a
        // ConstraintLayout.
        switch (variant) {
            case 0:
                return (FrameLayout) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }

    /**
     * Variant 0: primaryView receives the NoContentView and secondaryView the SwipeRefreshLayout,
     * so both need a cast before their own methods can be used.
     */
    public PromoFrameBinding(FrameLayout rootLayout, NoContentView primaryView, SushiTextView titleText, RecyclerView promosListView, SwipeRefreshLayout secondaryView) {
        super();
        variant = 0;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.titleText = titleText;
        this.secondaryView = secondaryView;
    }

    /** Layout 0's list and its pull-to-refresh container, set by {@link #bind(View)}. */
    public RecyclerView offerTypeRv;
    public View footerView;

    /**
     * Binds layout 0 (the offer type list: a no-content view, a title and the list inside a
     * pull-to-refresh container); a missing view fails with its id.
     */
    public static PromoFrameBinding bind(View rootView) {
        int id_;
        // id_ is set before each lookup, so when a break leaves the block it still names the
        // missing view. For example, if offerTypeRv is absent the first two checks pass and the
        // error reports R.id.offerTypeRv.
        missingId: {
            id_ = R.id.noContentView;
            NoContentView noContentView = ViewBindings.findChildViewById(rootView, id_);
            if (noContentView == null) {
                break missingId;
            }
            id_ = R.id.titleText;
            SushiTextView titleText = ViewBindings.findChildViewById(rootView, id_);
            if (titleText == null) {
                break missingId;
            }
            id_ = R.id.offerTypeRv;
            RecyclerView offerTypeRv = ViewBindings.findChildViewById(rootView, id_);
            if (offerTypeRv == null) {
                break missingId;
            }
            id_ = R.id.footerView;
            SwipeRefreshLayout footerView = ViewBindings.findChildViewById(rootView, id_);
            if (footerView == null) {
                break missingId;
            }
            // Casting the root to FrameLayout throws ClassCastException for any other root class.
            PromoFrameBinding binding = new PromoFrameBinding((FrameLayout) rootView, noContentView, titleText,
                    offerTypeRv, footerView);
            // offerTypeRv and footerView are filled only here, so a binding made by calling a
            // constructor directly leaves them null.
            binding.offerTypeRv = offerTypeRv;
            binding.footerView = footerView;
            return binding;
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
