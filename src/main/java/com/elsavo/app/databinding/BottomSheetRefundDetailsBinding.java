/*
 * Binds a bottom sheet layout that includes the same step layout three times. The public
 * constructor has mapBindings walk the root into an 18-slot array, using VIEW_ID_MAP to place
 * views with ids and INCLUDED_LAYOUTS to place the three nested step bindings. The private
 * constructor then casts the slots and keeps the step bindings. invalidateAll, executeBindings,
 * hasPendingBindings and setLifecycleOwner each forward to stepOne, stepTwo and stepThree in that
 * order, so the sheet and its steps refresh together.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class BottomSheetRefundDetailsBinding extends CartSummaryBinding3 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    public static final SparseIntArray VIEW_ID_MAP;

    public final ActionSummaryBinding stepOne;

    public final ActionSummaryBinding stepThree;

    public final ActionSummaryBinding stepTwo;

    public long dirtyFlags;

    static {
        // The 18 slots are: 0 for the NestedScrollView root, 1 for the LinearLayoutCompat holding
        // the includes, 2 to 4 for the step bindings and 5 to 17 for the VIEW_ID_MAP views.
        INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The view in slot 1 holds three includes whose bindings land in slots 2, 3 and 4, which
        // the constructor reads as stepOne, stepTwo and stepThree.
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"layout_item_refund_steps", "layout_item_refund_steps", "layout_item_refund_steps"}, new int[]{2, 3, 4}, new int[]{R.layout.layout_item_refund_steps, R.layout.layout_item_refund_steps, R.layout.layout_item_refund_steps});
        // Slot numbers must stay distinct and below 18, since mapBindings writes each found view
        // at its mapped index of an 18-element array.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.content_cl, 5);
        VIEW_ID_MAP.put(R.id.close_hiv, 6);
        VIEW_ID_MAP.put(R.id.refund_mode_hiv, 7);
        VIEW_ID_MAP.put(R.id.heading_hitv, 8);
        VIEW_ID_MAP.put(R.id.reason_hitv, 9);
        VIEW_ID_MAP.put(R.id.dummy_view, 10);
        VIEW_ID_MAP.put(R.id.refund_mcv, 11);
        VIEW_ID_MAP.put(R.id.rrn_mcv, 12);
        VIEW_ID_MAP.put(R.id.reference_label_hitv, 13);
        VIEW_ID_MAP.put(R.id.reference_no_hitv, 14);
        VIEW_ID_MAP.put(R.id.copy_hiv, 15);
        VIEW_ID_MAP.put(R.id.refund_footer_hitv, 16);
        VIEW_ID_MAP.put(R.id.okay_cta, 17);
    }

    public BottomSheetRefundDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private BottomSheetRefundDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked in the superclass's parameter order, not slot order. For example, slot
        // 6 (close_hiv) goes first and slot 12 (rrn_mcv) last, so changing VIEW_ID_MAP means
        // changing these indexes too.
        super(bindingComponent, root, (HPImageView) bindings[6], (ConstraintLayout) bindings[5], (HPImageView) bindings[15], (HPIconTextView) bindings[8], (MaterialButton) bindings[17], (HPIconTextView) bindings[9], (HPIconTextView) bindings[13], (HPIconTextView) bindings[14], (HPIconTextView) bindings[16], (LinearLayoutCompat) bindings[1], (HPImageView) bindings[7], (MaterialCardView) bindings[12]);
        // Mapped views that the base binding does not keep
        View dummyView = (View) bindings[10];
        MaterialCardView refundCard = (MaterialCardView) bindings[11];
        // -1 marks every bit dirty until invalidateAll at the end replaces it with 1 and schedules
        // a rebind. The mapping tags on the root and slot 1 are cleared on the way.
        this.dirtyFlags = -1;
        ((NestedScrollView) bindings[0]).setTag(null);
        this.stepOne = (ActionSummaryBinding) bindings[2];
        // This makes the sheet the container of each step, so a rebind a step requests goes
        // through this binding.
        setContainedBinding(this.stepOne);
        this.stepTwo = (ActionSummaryBinding) bindings[3];
        setContainedBinding(this.stepTwo);
        this.stepThree = (ActionSummaryBinding) bindings[4];
        setContainedBinding(this.stepThree);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the steps run, so an invalidateAll arriving
            // meanwhile leaves this binding dirty again.
            this.dirtyFlags = 0L;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.stepOne);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.stepTwo);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.stepThree);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Steps are checked in order, stopping at the first with pending work; these checks run
        // outside the lock, which guards only dirtyFlags.
        if (this.stepOne.hasPendingBindings()) {
            return true;
        }
        if (this.stepTwo.hasPendingBindings()) {
            return true;
        }
        if (this.stepThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.stepOne.invalidateAll();
        this.stepTwo.invalidateAll();
        this.stepThree.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.stepOne.setLifecycleOwner(lifecycleOwner);
        this.stepTwo.setLifecycleOwner(lifecycleOwner);
        this.stepThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing, so setting a variable does not change the
        // sheet.
        return true;
    }
}
