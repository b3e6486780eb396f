package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of adapter_item_hp_upload_details (the document upload row of the rest setup): one field
 * per view with an id, named after the id. The layout declares no variables, so binding only
 * clears the dirty flag.
 */
public class AdapterItemHpUploadDetailsBinding extends ViewDataBinding {

    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Slot 0 is the root.
        viewIdMap.put(R.id.heading, 1);
        viewIdMap.put(R.id.sub_heading, 2);
        viewIdMap.put(R.id.error_container, 3);
        viewIdMap.put(R.id.header_hitv, 4);
        viewIdMap.put(R.id.browse_btn, 5);
        viewIdMap.put(R.id.status_tv, 6);
        viewIdMap.put(R.id.verify_hitv, 7);
    }

    @NonNull
    public final HPTextView heading;
    @NonNull
    public final HPTextView subHeading;
    @NonNull
    public final LinearLayout errorContainer;
    @NonNull
    public final HPIconTextView headerHitv;
    @NonNull
    public final MaterialButton browseBtn;
    @NonNull
    public final HPTextView statusTv;
    @NonNull
    public final HPIconTextView verifyHitv;

    private long dirtyFlags = -1L;

    public AdapterItemHpUploadDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private AdapterItemHpUploadDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.heading = (HPTextView) bindings[1];
        this.subHeading = (HPTextView) bindings[2];
        this.errorContainer = (LinearLayout) bindings[3];
        this.headerHitv = (HPIconTextView) bindings[4];
        this.browseBtn = (MaterialButton) bindings[5];
        this.statusTv = (HPTextView) bindings[6];
        this.verifyHitv = (HPIconTextView) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
            dirtyFlags = 0L;
        }
    }
}
