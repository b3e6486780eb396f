/*
 * Collects the twelve views of a document-share screen into AbstractDocumentShareBinding's typed
 * fields and keeps a dirty flag for the rebind cycle. mapBindings fills a twelve-slot array using
 * the id-to-slot table. The private constructor casts the slots to their view types and passes
 * them up in the order the superclass constructor expects. The public constructor then tags the
 * root and schedules a first rebind. setVariable, onFieldChange and executeBindings move no data
 * into views.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class DocumentShareBinding extends com.elsavo.app.databinding.AbstractDocumentShareBinding  {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        // Slot numbers here decide the casts below: header_text_hptv goes to slot 2, which is cast
        // to HPTextView and passed as the fifth superclass argument. Changing a slot without
        // updating its cast fails with ClassCastException at construction.
        viewIdIndices.put(com.application.services.partner.R.id.back_hiv, 1);
        viewIdIndices.put(com.application.services.partner.R.id.header_text_hptv, 2);
        viewIdIndices.put(com.application.services.partner.R.id.share_cart_htv, 3);
        viewIdIndices.put(com.application.services.partner.R.id.title_hitv, 4);
        viewIdIndices.put(com.application.services.partner.R.id.sub_title_hitv, 5);
        viewIdIndices.put(com.application.services.partner.R.id.doc_rv, 6);
        viewIdIndices.put(com.application.services.partner.R.id.bottom_nudge, 7);
        viewIdIndices.put(com.application.services.partner.R.id.nudge_hiv, 8);
        viewIdIndices.put(com.application.services.partner.R.id.nudge_hitv, 9);
        viewIdIndices.put(com.application.services.partner.R.id.view_line, 10);
        viewIdIndices.put(com.application.services.partner.R.id.complete_button, 11);
    }

    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent the data binding component
     * @param root the root view of the layout
     */
    public DocumentShareBinding(@androidx.annotation.NonNull final DataBindingComponent bindingComponent,
                    @androidx.annotation.NonNull final View root) {
        // 12 is the array size: eleven id slots plus slot 0, which no id in the table fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdIndices));
        this.setRootTag(root);
        invalidateAll();
    }

    private DocumentShareBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order (1, 7, 11, 6, 2, 9, 8,
        // 3, 5, 4). The three HPImageView slots 1, 8 and 3 share a type, so swapping them compiles
        // but binds the wrong views.
        super(bindingComponent, root, (HPImageView) bindings[1]
            , (LinearLayoutCompat) bindings[7]
            , (MaterialButton) bindings[11]
            , (RecyclerView) bindings[6]
            , (HPTextView) bindings[2]
            , (HPIconTextView) bindings[9]
            , (HPImageView) bindings[8]
            , (HPImageView) bindings[3]
            , (HPIconTextView) bindings[5]
            , (HPIconTextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
