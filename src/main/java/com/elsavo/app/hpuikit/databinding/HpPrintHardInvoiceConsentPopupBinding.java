package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding of hp_print_hard_invoice_consent_popup: the header image and texts over the content
 * container, with the positive and negative buttons. Only views are mapped; the layout has no
 * variables.
 */
public class HpPrintHardInvoiceConsentPopupBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        VIEW_INDICES.put(R.id.container_layout, 1);
        VIEW_INDICES.put(R.id.header_image_view, 2);
        VIEW_INDICES.put(R.id.header_text_view, 3);
        VIEW_INDICES.put(R.id.sub_header_text_view, 4);
        VIEW_INDICES.put(R.id.positive_cta_hitv, 5);
        VIEW_INDICES.put(R.id.negative_cta_hitv, 6);
    }

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final HPImageView headerImageView;

    @NonNull
    public final HPTextView headerTextView;

    @NonNull
    public final HPTextView subHeaderTextView;

    @NonNull
    public final HPIconTextView positiveCtaHitv;

    @NonNull
    public final HPIconTextView negativeCtaHitv;

    public long mDirtyFlags = -1;

    public HpPrintHardInvoiceConsentPopupBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root and the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_INDICES));
    }

    private HpPrintHardInvoiceConsentPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.containerLayout = (ConstraintLayout) bindings[1];
        this.headerImageView = (HPImageView) bindings[2];
        this.headerTextView = (HPTextView) bindings[3];
        this.subHeaderTextView = (HPTextView) bindings[4];
        this.positiveCtaHitv = (HPIconTextView) bindings[5];
        this.negativeCtaHitv = (HPIconTextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates hp_print_hard_invoice_consent_popup and binds it with the default binding component.
     */
    public static HpPrintHardInvoiceConsentPopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.hp_print_hard_invoice_consent_popup, root,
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
