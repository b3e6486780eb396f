/*
 * Binds the order header: order id and count texts, a text switcher, four tags, a speak-order icon
 * and an overflow button. bind checks twelve ids in a fixed order and throws a
 * NullPointerException naming the first one missing. Two barriers and the top separator are
 * required but not stored, so removing them from the layout breaks binding even though no field
 * reads them.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.zmfeatureorder.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

public final class OrderHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SushiTag customerTag;
    public final SushiTag headerTag;
    public final SushiIconTextView icSpeakOrder;
    public final AppCompatImageButton ivOverflow;
    public final SushiTag statusTag;
    public final SushiTag tvDelivery;
    public final TextView tvOrderCount;
    public final TextView tvOrderId;
    /**
     * A TextSwitcher moves between its two child views when its text is set, so each new text
     * replaces the shown one through the switch.
     */
    public final TextSwitcher txtSwitcher;

    public OrderHeaderBinding(ConstraintLayout constraintLayout, SushiTag customerTag, SushiTag headerTag, SushiIconTextView icSpeakOrder, AppCompatImageButton ivOverflow, SushiTag statusTag, SushiTag tvDelivery, TextView tvOrderCount, TextView tvOrderId, TextSwitcher txtSwitcher) {
        this.rootView = constraintLayout;
        this.customerTag = customerTag;
        this.headerTag = headerTag;
        this.icSpeakOrder = icSpeakOrder;
        this.ivOverflow = ivOverflow;
        this.statusTag = statusTag;
        this.tvDelivery = tvDelivery;
        this.tvOrderCount = tvOrderCount;
        this.tvOrderId = tvOrderId;
        this.txtSwitcher = txtSwitcher;
    }

    public static OrderHeaderBinding bind(View view) {
        // Checking starts with the two barriers, so a layout lacking barrierBottom reports that id
        // even if every tag is also absent.
        int missingId = R.id.barrierBottom;
        if (((Barrier) l0.N(R.id.barrierBottom, view)) != null) {
            missingId = R.id.barrierTags;
            if (((Barrier) l0.N(R.id.barrierTags, view)) != null) {
                missingId = R.id.customerTag;
                SushiTag customerTag = (SushiTag) l0.N(R.id.customerTag, view);
                if (customerTag != null) {
                    missingId = R.id.headerTag;
                    SushiTag headerTag = (SushiTag) l0.N(R.id.headerTag, view);
                    if (headerTag != null) {
                        missingId = R.id.icSpeakOrder;
                        SushiIconTextView icSpeakOrder = (SushiIconTextView) l0.N(R.id.icSpeakOrder, view);
                        if (icSpeakOrder != null) {
                            missingId = R.id.ivOverflow;
                            AppCompatImageButton ivOverflow = (AppCompatImageButton) l0.N(R.id.ivOverflow, view);
                            if (ivOverflow != null) {
                                missingId = R.id.separatorTop;
                                // separatorTop is tested with no cast and no field, so any
                                // non-null view satisfies it.
                                if (l0.N(R.id.separatorTop, view) != null) {
                                    missingId = R.id.statusTag;
                                    SushiTag statusTag = (SushiTag) l0.N(R.id.statusTag, view);
                                    if (statusTag != null) {
                                        missingId = R.id.tvDelivery;
                                        SushiTag tvDelivery = (SushiTag) l0.N(R.id.tvDelivery, view);
                                        if (tvDelivery != null) {
                                            missingId = R.id.tvOrderCount;
                                            TextView tvOrderCount = (TextView) l0.N(R.id.tvOrderCount, view);
                                            if (tvOrderCount != null) {
                                                missingId = R.id.tvOrderId;
                                                TextView tvOrderId = (TextView) l0.N(R.id.tvOrderId, view);
                                                if (tvOrderId != null) {
                                                    missingId = R.id.txtSwitcher;
                                                    TextSwitcher txtSwitcher = (TextSwitcher) l0.N(R.id.txtSwitcher, view);
                                                    if (txtSwitcher != null) {
                                                        // Reached only after all twelve checks pass; the
                                                        // root cast throws ClassCastException if view is not
                                                        // a ConstraintLayout.
                                                        return new OrderHeaderBinding((ConstraintLayout) view, customerTag, headerTag, icSpeakOrder, ivOverflow, statusTag, tvDelivery, tvOrderCount, tvOrderId, txtSwitcher);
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
        // missingId holds the id whose lookup returned null, for example R.id.statusTag when every
        // view before it was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
