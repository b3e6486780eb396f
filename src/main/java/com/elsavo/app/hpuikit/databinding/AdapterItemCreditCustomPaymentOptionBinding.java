package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of adapter_item_credit_custom_payment_option: the option card (the root) holding the
 * custom amount field, its Done action and its error text. Only views are mapped; the layout has
 * no variables.
 */
public class AdapterItemCreditCustomPaymentOptionBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        VIEW_INDICES.put(R.id.amount_edit, 1);
        VIEW_INDICES.put(R.id.change_done_cta_hitv, 2);
        VIEW_INDICES.put(R.id.custom_amount_error_msg_hitv, 3);
    }

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatEditText amountEdit;

    @NonNull
    public final HPIconTextView changeDoneCtaHitv;

    @NonNull
    public final HPIconTextView customAmountErrorMsgHitv;

    public long mDirtyFlags = -1;

    public AdapterItemCreditCustomPaymentOptionBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the card root, the amount field, the Done action and the error text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_INDICES));
    }

    private AdapterItemCreditCustomPaymentOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (MaterialCardView) bindings[0];
        this.amountEdit = (AppCompatEditText) bindings[1];
        this.changeDoneCtaHitv = (HPIconTextView) bindings[2];
        this.customAmountErrorMsgHitv = (HPIconTextView) bindings[3];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates adapter_item_credit_custom_payment_option and binds it with the default binding
     * component.
     */
    public static AdapterItemCreditCustomPaymentOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_credit_custom_payment_option, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
