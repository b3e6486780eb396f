/*
 * Abstract binding base that keeps three views under general View and ViewGroup types. This lets
 * two different layouts share it through separate constructors.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class CardBaseBinding3 extends ViewDataBinding {
    public final ViewGroup cardContainer;
    public final View contentView;
    public final View iconView;

    /**
     * Chosen when called with an icon text view, a LinearLayoutCompat and a MaterialCardView; the
     * card becomes the container. Passing zero to super means no observable fields.
     */
    public CardBaseBinding3(Object obj, View view, HPIconTextView hPIconTextView, LinearLayoutCompat linearLayoutCompat, MaterialCardView materialCardView) {
        super(obj, view, 0);
        this.iconView = hPIconTextView;
        this.contentView = linearLayoutCompat;
        this.cardContainer = materialCardView;
    }

    /**
     * Fills the same fields from a ConstraintLayout layout: the LinearLayout goes into iconView
     * and the Barrier into contentView.
     */
    public CardBaseBinding3(Object obj, View view, LinearLayout linearLayout, Barrier barrier, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.iconView = linearLayout;
        this.contentView = barrier;
        this.cardContainer = constraintLayout;
    }
}
