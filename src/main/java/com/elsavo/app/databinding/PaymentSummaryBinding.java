package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView;
import com.elsavo.app.v2.widgets.hppaymentdueamount.HPPaymentDueAmountWidgetView;

/**
 * Binding for a layout with 21 id'd views and no variables; the bindings array holds the root at
 * index 0 and each id at the index given below.
 */
public final class PaymentSummaryBinding extends com.elsavo.app.databinding.PlaceOrderBinding2  {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        // Each index here must match the slot cast in the private constructor; changing one
        // without the other gives a wrong view or a ClassCastException.
        viewIdIndices.put(com.application.services.partner.R.id.container_toolbar, 1);
        viewIdIndices.put(com.application.services.partner.R.id.back_hiv, 2);
        viewIdIndices.put(com.application.services.partner.R.id.header_text_hptv, 3);
        viewIdIndices.put(com.application.services.partner.R.id.separator, 4);
        viewIdIndices.put(com.application.services.partner.R.id.payment_due_view, 5);
        viewIdIndices.put(com.application.services.partner.R.id.payment_mcv, 6);
        viewIdIndices.put(com.application.services.partner.R.id.total_label_htv, 7);
        viewIdIndices.put(com.application.services.partner.R.id.total_htv, 8);
        viewIdIndices.put(com.application.services.partner.R.id.total_sub_htv, 9);
        viewIdIndices.put(com.application.services.partner.R.id.heading_separator, 10);
        viewIdIndices.put(com.application.services.partner.R.id.payment_item_rv, 11);
        viewIdIndices.put(com.application.services.partner.R.id.rv_separator, 12);
        viewIdIndices.put(com.application.services.partner.R.id.topay_label_htv, 13);
        viewIdIndices.put(com.application.services.partner.R.id.topay_htv, 14);
        viewIdIndices.put(com.application.services.partner.R.id.save_htv, 15);
        viewIdIndices.put(com.application.services.partner.R.id.neft_hitv, 16);
        viewIdIndices.put(com.application.services.partner.R.id.container_neft, 17);
        viewIdIndices.put(com.application.services.partner.R.id.neft_option_hitv, 18);
        viewIdIndices.put(com.application.services.partner.R.id.bottom_container, 19);
        viewIdIndices.put(com.application.services.partner.R.id.hp_place_order_shadow, 20);
        viewIdIndices.put(com.application.services.partner.R.id.pay_bill_hppov, 21);
    }

    /**
     * Starts as all bits set so the binding counts as pending until invalidateAll narrows it to
     * the single flag used.
     */
    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent the data binding component
     * @param root the root view of the layout
     */
    public PaymentSummaryBinding(@androidx.annotation.NonNull final DataBindingComponent bindingComponent,
                    @androidx.annotation.NonNull final View root) {
        // The size 22 is the 21 mapped ids plus the root at slot 0; it must grow whenever an id is
        // added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewIdIndices));
        // The root tag must be set before invalidateAll so the view can be traced back to this
        // binding.
        this.setRootTag(root);
        invalidateAll();
    }

    private PaymentSummaryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Argument order follows the superclass constructor, not the index order; 12 and 4, the
        // separators, and slot 1, the toolbar container, are mapped but not passed on.
        super(bindingComponent, root, (HPImageView) bindings[2]
            , (LinearLayoutCompat) bindings[19]
            , (LinearLayoutCompat) bindings[17]
            , (HPIconTextView) bindings[3]
            , (View) bindings[20]
            , (HPIconTextView) bindings[16]
            , (HPIconTextView) bindings[18]
            , (HPPlaceOrderView) bindings[21]
            , (HPPaymentDueAmountWidgetView) bindings[5]
            , (RecyclerView) bindings[11]
            , (MaterialCardView) bindings[6]
            , (HPIconTextView) bindings[15]
            , (HPIconTextView) bindings[14]
            , (HPIconTextView) bindings[13]
            , (HPIconTextView) bindings[8]
            , (HPIconTextView) bindings[7]
            , (HPIconTextView) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
    }

    /**
     * Marks the one dirty bit and schedules a rebind; the lock guards dirtyFlags against
     * concurrent reads in hasPendingBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No layout variables exist, so any id is reported as accepted and the value is ignored.
     */
    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so a rebind only clears the dirty flags under the same lock.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
