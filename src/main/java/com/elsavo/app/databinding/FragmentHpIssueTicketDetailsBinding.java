/*
 * Binds the issue-ticket details fragment layout, which nests two included layouts: mapBindings
 * fills 26 slots, the base binding receives the views plus the ButtonPairBinding from slot 3, and
 * this class keeps the included CardActionBinding itself. Both child bindings are registered as
 * contained, and invalidation, pending checks, the lifecycle owner and executeBindings are each
 * forwarded to both. The only observed change is field 0 of the header binding, which sets dirty
 * bit 0x1; invalidateAll uses bit 0x2.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class FragmentHpIssueTicketDetailsBinding extends HomeHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Slot 1 contains layout_order_details_order_status, whose binding lands in slot 3, and
        // slot 2 contains layout_item_refund_details, bound into slot 4. Slots 5 to 25 come from
        // VIEWS_WITH_IDS, and slot 0 is the root.
        INCLUDES = new ViewDataBinding.IncludedLayouts(26);
        INCLUDES.setIncludes(1, new String[]{"layout_order_details_order_status"}, new int[]{3}, new int[]{R.layout.layout_order_details_order_status});
        INCLUDES.setIncludes(2, new String[]{"layout_item_refund_details"}, new int[]{4}, new int[]{R.layout.layout_item_refund_details});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.backHiv, 5);
        VIEWS_WITH_IDS.put(R.id.headerTextHptv, 6);
        VIEWS_WITH_IDS.put(R.id.subHeaderTextHptv, 7);
        VIEWS_WITH_IDS.put(R.id.headerShadow, 8);
        VIEWS_WITH_IDS.put(R.id.refundSummaryCl, 9);
        VIEWS_WITH_IDS.put(R.id.title1Hitv, 10);
        VIEWS_WITH_IDS.put(R.id.title2Hitv, 11);
        VIEWS_WITH_IDS.put(R.id.refundMcv, 12);
        VIEWS_WITH_IDS.put(R.id.itemsCountHitv, 13);
        VIEWS_WITH_IDS.put(R.id.showHideItemstHitv, 14);
        VIEWS_WITH_IDS.put(R.id.pickupDateHitv, 15);
        VIEWS_WITH_IDS.put(R.id.productsRv, 16);
        VIEWS_WITH_IDS.put(R.id.separator1, 17);
        VIEWS_WITH_IDS.put(R.id.totalPriceLabelHitv, 18);
        VIEWS_WITH_IDS.put(R.id.totalPriceValueHitv, 19);
        VIEWS_WITH_IDS.put(R.id.refundPriceLabelHitv, 20);
        VIEWS_WITH_IDS.put(R.id.refundPriceValueHitv, 21);
        VIEWS_WITH_IDS.put(R.id.refundErrorMsgHitv, 22);
        VIEWS_WITH_IDS.put(R.id.separator2, 23);
        VIEWS_WITH_IDS.put(R.id.notesRv, 24);
        VIEWS_WITH_IDS.put(R.id.separator3, 25);
    }
    /**
     * Binding of the included refund details layout, read from slot 4 and held by this class
     * rather than the base.
     */
    @NonNull
    public final CardActionBinding layoutItemRefundDetails;
    /**
     * Bit 0x1 marks a header change and bit 0x2 a full invalidation; -1 sets every bit, so a bind
     * is pending from construction.
     */
    public long mDirtyFlags = -1;

    public FragmentHpIssueTicketDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, INCLUDES, VIEWS_WITH_IDS));
    }

    // The layout's views are mapped once and shared by the base binding and this one.
    private FragmentHpIssueTicketDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HPImageView) bindings[5], (HPIconTextView) bindings[6], (HPIconTextView) bindings[13], (RecyclerView) bindings[24], (ButtonPairBinding) bindings[3], (HPIconTextView) bindings[15], (RecyclerView) bindings[16], (HPIconTextView) bindings[22], (MaterialCardView) bindings[12], (HPIconTextView) bindings[20], (HPIconTextView) bindings[21], (LinearLayoutCompat) bindings[2], (View) bindings[25], (HPIconTextView) bindings[14], (HPIconTextView) bindings[7], (HPIconTextView) bindings[10], (HPIconTextView) bindings[11], (HPIconTextView) bindings[18], (HPIconTextView) bindings[19]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((ConstraintLayout) bindings[1]).setTag((Object) null);
        this.layoutItemRefundDetails = (CardActionBinding) bindings[4];
        // Registering the included bindings as contained links them to this parent, so a child's
        // rebind request is routed through this binding.
        setContainedBinding(this.layoutItemRefundDetails);
        setContainedBinding(this.header);
        toolbarContainer.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set here; the children are invalidated separately below so that they
            // also rebind fully.
            this.mDirtyFlags = 2;
        }
        this.header.invalidateAll();
        this.layoutItemRefundDetails.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while either included binding still has unexecuted bindings, even
        // after this binding's own flags are zero.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.layoutItemRefundDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the included bindings on the same lifecycle as this one.
        this.header.setLifecycleOwner(lifecycleOwner);
        this.layoutItemRefundDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the header binding; any other id is not observed and returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0: {
                return this.onChangeHeader((ButtonPairBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeHeader(final ButtonPairBinding header, final int fieldId) {
        // Only field id 0 is handled; returning true after setting bit 0x1 makes the data binding
        // base schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the children run, so a change that
            // arrives while they execute sets fresh bits and stays pending.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.header);
        executeBindingsOn(this.layoutItemRefundDetails);
    }
}
