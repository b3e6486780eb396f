/*
 * Binds the payment-failed popup layout, whose LinearLayoutCompat in slot 1 includes
 * adapter_item_hp_payment_failed. That included ActionBarBinding2 goes to the base binding along
 * with the close image, the header text and two action texts. This binding registers the included
 * binding as contained, passes on invalidation, the lifecycle owner and executeBindings, and
 * counts its pending bindings as its own. Field 0 of the included binding sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2.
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

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class FragmentHpPaymentFailedPopupBinding extends IconImageTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags = -1;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        // The included layout's binding is placed in slot 2; slots 3 to 14 come from
        // VIEWS_WITH_IDS and slot 0 is the root, giving 15 slots.
        INCLUDES.setIncludes(1, new String[]{"adapter_item_hp_payment_failed"}, new int[]{2}, new int[]{R.layout.adapter_item_hp_payment_failed});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.header_fl, 3);
        VIEWS_WITH_IDS.put(R.id.header_cl, 4);
        VIEWS_WITH_IDS.put(R.id.header_htv, 5);
        VIEWS_WITH_IDS.put(R.id.close_hiv, 6);
        VIEWS_WITH_IDS.put(R.id.separator_barrier, 7);
        VIEWS_WITH_IDS.put(R.id.separator, 8);
        VIEWS_WITH_IDS.put(R.id.middle_fl, 9);
        VIEWS_WITH_IDS.put(R.id.footer_fl, 10);
        VIEWS_WITH_IDS.put(R.id.retry_payment_cl, 11);
        VIEWS_WITH_IDS.put(R.id.retry_payment_hitv, 12);
        VIEWS_WITH_IDS.put(R.id.choose_another_payment_method_hitv, 13);
        VIEWS_WITH_IDS.put(R.id.space0, 14);
    }

    public FragmentHpPaymentFailedPopupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }

    // The layout's views are mapped once and shared by the base binding and this one.
    private FragmentHpPaymentFailedPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in slot order: 13, 6, 5, 2 and 12 follow the order in which the
        // base constructor takes its parameters.
        super(bindingComponent, root, (HPIconTextView) bindings[13], (HPImageView) bindings[6], (HPTextView) bindings[5], (ActionBarBinding2) bindings[2], (HPIconTextView) bindings[12]);
        this.setContainedBinding(this.priceView);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((LinearLayoutCompat) bindings[1]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; the included binding is invalidated as well so it
            // rebinds every view.
            this.mDirtyFlags = 2;
        }
        this.priceView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending included binding keeps this popup reporting pending work after its own flags
        // are cleared.
        if (this.priceView.hasPendingBindings()) {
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
        this.priceView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the included binding; no other field is observed.
                return this.onChangePriceView((ActionBarBinding2) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangePriceView(final ActionBarBinding2 priceView, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Records the change in bit 0x1; returning true lets the base schedule a
                    // rebind.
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
            this.mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's flags are cleared.
        executeBindingsOn(this.priceView);
    }
}
