/*
 * Holds a header layout's root ConstraintLayout and three child views under generic names, plus a
 * variant number that records which constructor filled them. bind runs three null checks in a
 * fixed order. When all pass, it builds variant 3, putting the divider in separatorView and the
 * two text views in firstView and secondView. The first null result ends the chain and throws a
 * NullPointerException naming the id checked last. Variant 1 puts a Toolbar, a RecyclerView and a
 * FrameLayout in the same fields instead.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.zmfeaturemenu.R;
import com.application.services.uikit.customviews.LineSeparator;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class HeaderBinding implements ViewBinding {

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes the variant exactly as given, with no check of its value; the two typed constructors
     * below fix it at 1 or 3.
     */
    public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View firstView, @NonNull View separatorView, @NonNull View secondView, int variant) {

        this.variant = variant;
        this.rootView = rootView;
        this.firstView = firstView;
        this.separatorView = separatorView;
        this.secondView = secondView;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {

        // id is reassigned before each check, so after a failure it names the absent view: with
        // tvHeaderText missing, id stays R.id.tvHeaderText and the message ends in that resource's
        // name.
        int id = R.id.lsSelectedCategoryDivider;
        LineSeparator lsSelectedCategoryDivider = (LineSeparator) l0.N(id, rootView);
        if (lsSelectedCategoryDivider != null) {
            id = R.id.tvHeaderText;
            SushiTextView tvHeaderText = (SushiTextView) l0.N(id, rootView);
            if (tvHeaderText != null) {
                id = R.id.tvHeadersubTitle;
                SushiTextView tvHeadersubTitle = (SushiTextView) l0.N(id, rootView);
                if (tvHeadersubTitle != null) {
                    return new HeaderBinding((ConstraintLayout) rootView, lsSelectedCategoryDivider, tvHeaderText, tvHeadersubTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Every branch returns the same root, so no variant value changes what getRoot yields.
        switch(variant) {
            case 1:
                return rootView;
            case 3:
                return rootView;
            default:
                return rootView;
        }
    }
    public final int variant;
    /**
     * bind never calls this one; here firstView is the Toolbar and secondView the RecyclerView.
     */
    public HeaderBinding (@NonNull ConstraintLayout rootView, @NonNull RecyclerView secondView, @NonNull Toolbar firstView, @NonNull FrameLayout separatorView) {
        variant = 1;
        this.rootView = rootView;
        this.secondView = secondView;
        this.firstView = firstView;
        this.separatorView = separatorView;
    }

    public HeaderBinding (@NonNull ConstraintLayout rootView, @NonNull LineSeparator separatorView, @NonNull SushiTextView firstView, @NonNull SushiTextView secondView) {
        variant = 3;
        this.rootView = rootView;
        this.separatorView = separatorView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

}
