/*
 * Builds the binding for an inflated layout whose root is an HPRefreshView and hands the contact
 * screen's views to EmptyStateBinding. The public constructor calls mapBindings to fill a
 * nine-slot array from the root. The private constructor then casts each slot and passes the views
 * to the superclass. The only state is mDirtyFlags: invalidateAll sets it, hasPendingBindings
 * reads it, and executeBindings clears it. No view is ever written, so a rebind pass changes
 * nothing on screen.
 */
package com.elsavo.app.databinding;

public final class ContactUsBindingImpl extends EmptyStateBinding {

    /**
     * Maps each of the eight listed ids to its slot, 1 to 8, in the bindings array. Slot 0 is left
     * for the root, which mapBindings places there.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.icon_hiv, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.sub_header_one_htv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.sub_header_two_htv, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.switch_outlet_hpbtn, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.or_htv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.contact_us_htv, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.call_htv, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.envelope_htv, 8);
    }
    /**
     * Starts with every bit set (-1). The constructor's invalidateAll replaces that with 1, so the
     * value is 1 from then on until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    public ContactUsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The 9 is the slot count: the root plus eight mapped ids. The null means no included
        // layouts are expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; slot 7 goes first and
        // root slot 0 goes last. A slot holding a view of another type makes its cast throw
        // ClassCastException.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPButton) bindings[4]
            , (com.elsavo.app.hpuikit.organism.HPRefreshView) bindings[0]
            );
        this.refreshView.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, so the requested rebind never sees a partly
        // built binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
