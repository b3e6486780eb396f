/*
 * Binds a screen with a payment RecyclerView above a bottom container holding two info rows (icon
 * plus title each), a separator and a button. mapBindings puts the ConstraintLayout root at index
 * 0 and the ten VIEW_ID_MAP ids at 1 to 10. The private constructor casts those slots into the
 * superclass's parameter order. The static inflate builds both the view tree and this binding;
 * after that only the dirty flag changes, as there are no variables or observed fields.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class FragmentHpSchedulePaymentBinding extends FragmentHpSchedulePaymentBinding2 {

    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.payment_rv, 1);
        VIEW_ID_MAP.put(R.id.bottom_container, 2);
        VIEW_ID_MAP.put(R.id.bottom_info_container, 3);
        VIEW_ID_MAP.put(R.id.iv_info, 4);
        VIEW_ID_MAP.put(R.id.tv_title, 5);
        VIEW_ID_MAP.put(R.id.lb_bottom_info_container, 6);
        VIEW_ID_MAP.put(R.id.iv_lb_info, 7);
        VIEW_ID_MAP.put(R.id.tv_lb_title, 8);
        VIEW_ID_MAP.put(R.id.separator, 9);
        VIEW_ID_MAP.put(R.id.bottom_mb, 10);
    }

    public FragmentHpSchedulePaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_ID_MAP));
    }

    private FragmentHpSchedulePaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two info rows map as slots 3, 4, 5 and 6, 7, 8 (container, icon, title), but the
        // superclass receives them interleaved. The separator in slot 9 is cast only to View.
        super(bindingComponent, root, (LinearLayoutCompat) bindings[2], (ConstraintLayout) bindings[3], (MaterialButton) bindings[10], (HPImageView) bindings[4], (HPImageView) bindings[7], (ConstraintLayout) bindings[6], (RecyclerView) bindings[1], (View) bindings[9], (ZTextView) bindings[8], (ZTextView) bindings[5]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is all executeBindings does here, so a rebind never alters the views.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Inflates fragment_hp_schedule_payment and binds it with the default binding component.
     */
    public static FragmentHpSchedulePaymentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The default component lets DataBindingUtil create this binding for the newly inflated
        // views; the layout id must be the one whose views VIEW_ID_MAP describes.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_schedule_payment, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
