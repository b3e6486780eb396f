/*
 * Binds the plan card layout, which has a header, a radio button, three footer image and text
 * rows, and a service fee row. The static map gives each view id a slot. The public constructor
 * fills 27 slots through mapBindings, and the private one casts chosen slots and passes them to
 * WalletSectionBinding in that class's argument order. The only state is dirtyFlags: -1 at start,
 * 1 after invalidateAll, 0 once executeBindings runs.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class PlanCardBinding extends WalletSectionBinding {
    /**
     * View id to slot index for 26 ids, numbered 1 to 26. Slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray bindingIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        bindingIndexMap.put(R.id.plan_container_card, 1);
        bindingIndexMap.put(R.id.card_header_lyt, 2);
        bindingIndexMap.put(R.id.img_plan_header_image, 3);
        bindingIndexMap.put(R.id.plan_heading_htv, 4);
        bindingIndexMap.put(R.id.plan_sub_heading_htv, 5);
        bindingIndexMap.put(R.id.plan_rb, 6);
        bindingIndexMap.put(R.id.separator, 7);
        bindingIndexMap.put(R.id.empty_separator, 8);
        bindingIndexMap.put(R.id.plan_detail_footer_lyt, 9);
        bindingIndexMap.put(R.id.img_plan_footer_image_1, 10);
        bindingIndexMap.put(R.id.image1_text_heading, 11);
        bindingIndexMap.put(R.id.image1_text_sub_heading, 12);
        bindingIndexMap.put(R.id.iv_dotted_line_1, 13);
        bindingIndexMap.put(R.id.plan_footer_text_1, 14);
        bindingIndexMap.put(R.id.img_plan_footer_image_2, 15);
        bindingIndexMap.put(R.id.image2_text_heading, 16);
        bindingIndexMap.put(R.id.image2_text_sub_heading, 17);
        bindingIndexMap.put(R.id.iv_dotted_line_2, 18);
        bindingIndexMap.put(R.id.plan_footer_text_2, 19);
        bindingIndexMap.put(R.id.img_plan_footer_image_3, 20);
        bindingIndexMap.put(R.id.image3_text_heading, 21);
        bindingIndexMap.put(R.id.image3_text_sub_heading, 22);
        bindingIndexMap.put(R.id.plan_footer_text_3, 23);
        bindingIndexMap.put(R.id.ctl_service_fees, 24);
        bindingIndexMap.put(R.id.separator_service_fees, 25);
        bindingIndexMap.put(R.id.service_fee_hitv, 26);
    }

    public PlanCardBinding(DataBindingComponent databindingcomponent, View view) {
        // 27 slots: the root at 0 plus the highest mapped index, 26.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 27, null, bindingIndexMap));
    }

    // Receives the views mapped once from the layout and hands them to the base binding.
    private PlanCardBinding(DataBindingComponent databindingcomponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, the first
        // argument is slot 2 (card_header_lyt), the second is slot 24 (ctl_service_fees), and the
        // card itself, slot 1, comes tenth. A slot index that points at a view of another type
        // fails its cast here, at construction.
        super(databindingcomponent, view, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[24],
                (HPTextView) bindings[11], (HPTextView) bindings[12], (HPTextView) bindings[16],
                (HPTextView) bindings[17], (HPTextView) bindings[21], (HPTextView) bindings[22],
                (HPMediaView) bindings[3], (MaterialCardView) bindings[1], (ConstraintLayout) bindings[9],
                (HPIconTextView) bindings[14], (HPIconTextView) bindings[19], (HPIconTextView) bindings[23],
                (HPTextView) bindings[4], (RadioButton) bindings[6], (HPTextView) bindings[5],
                (View) bindings[7], (HPIconTextView) bindings[26]);
        // -1 counts as pending until invalidateAll replaces it with 1.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Requests a rebind, so hasPendingBindings is true until executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Any variable id is reported as handled and nothing is kept, since the binding reads no
        // variables.
        return true;
    }
}
