/*
 * Binds a contact-us layout tree to the typed view field of LinearLayoutBinding and tracks whether
 * a rebind is pending. The public constructor has mapBindings collect the views into a three-slot
 * array. The private constructor then hands the contact_us_llc view to the superclass, after which
 * the root is tagged and a rebind is requested. No variables or observable fields feed the views,
 * so executeBindings only clears dirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

public final class ContactUsBinding extends com.elsavo.app.databinding.LinearLayoutBinding  {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        // Slot 0 has no id entry, and slots 1 and 2 are filled by these ids, so the array size
        // passed to mapBindings must stay one above the highest index.
        viewIdIndices.put(R.id.cv_contact, 1);
        viewIdIndices.put(R.id.contact_us_llc, 2);
    }

    /**
     * -1L sets every bit, so hasPendingBindings reports true even before invalidateAll narrows the
     * value to 0x1.
     */
    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent the data binding component
     * @param root the root view of the layout
     */
    public ContactUsBinding(@androidx.annotation.NonNull final DataBindingComponent bindingComponent,
                    @androidx.annotation.NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndices));
        this.setRootTag(root);
        invalidateAll();
    }

    private ContactUsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (LinearLayoutCompat) bindings[2]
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
