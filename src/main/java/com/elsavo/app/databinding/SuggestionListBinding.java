/*
 * Binds the header of a search-suggestion list, with no variables or observed fields. The public
 * constructor maps the root and four id-tagged views into five slots, and the header text,
 * separator and list go to the parent class. The private constructor then clears the root's tag,
 * tags the root with this binding and marks it dirty. A rebind only clears the flags.
 */
package com.elsavo.app.databinding;

import android.view.View;

public final class SuggestionListBinding extends SearchSuggestionListHeaderBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps four ids to slots 1 to 4; slot 0 is kept for the root.
        sViewsWithIds.put(com.application.services.partner.R.id.container_mcv, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.header_hitv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.header_separator, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.suggestion_rv, 4);
    }

    public SuggestionListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots means the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SuggestionListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (container_mcv) is found but kept in no field. Slots 2, 3 and 4 are passed by
        // position, and each must match its cast type or construction throws ClassCastException.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        // Records this binding on the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit before a rebind is requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every id and ignores the value.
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
            // Only clears the flags, as there are no bound values.
            mDirtyFlags = 0;
        }
    }
    /**
     * Holds all ones until the constructor's invalidateAll sets 0x1L.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
