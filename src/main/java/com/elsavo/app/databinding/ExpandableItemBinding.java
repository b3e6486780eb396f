/*
 * Binds the expandable item layout. Six view ids get slots 1 to 6, the root takes slot 0, and the
 * constructor casts each slot to its view type and passes it to the superclass. A dirty flag set
 * by invalidateAll and cleared by executeBindings is the only state kept here, and executeBindings
 * writes nothing to the views.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ExpandableItemBinding extends CardItemBinding {

    /**
     * Id-to-slot table read by mapBindings; for example, the view with id tv_subtitle lands at
     * bindings[5].
     */
    public static final SparseIntArray viewIds;

    /**
     * Starts at -1 so a new binding reports pending bindings until executeBindings first clears
     * it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.application.services.partner.R.id.tv_title, 1);
        viewIds.put(com.application.services.partner.R.id.suffix_hpiv, 2);
        viewIds.put(com.application.services.partner.R.id.separator, 3);
        viewIds.put(com.application.services.partner.R.id.container_expanded, 4);
        viewIds.put(com.application.services.partner.R.id.tv_subtitle, 5);
        viewIds.put(com.application.services.partner.R.id.iv_expanded, 6);
    }

    public ExpandableItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 7 is the root plus the six ids in the table; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // Takes the views mapped once from the layout
    private ExpandableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table: separator (slot 3) becomes the ZSeparator, iv_expanded
        // (slot 6) the ZRoundedImageView, tv_title (slot 1) the last ZTextView, and slot 0 the
        // ConstraintLayout.
        super(bindingComponent, root, (LinearLayoutCompat) bindings[4], (ZRoundedImageView) bindings[6], (ConstraintLayout) bindings[0], (ZSeparator) bindings[3], (ZIconFontTextView) bindings[2], (ZTextView) bindings[5], (ZTextView) bindings[1]);
        // Clears the layout tag after mapping so it does not stay on the view; setRootTag then
        // ties the root back to this binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Asks the base class to schedule executeBindings; this runs after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, so no variable can change what is
        // shown.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings returns false until invalidateAll sets the flag
            // again.
            this.dirtyFlags = 0;
        }
    }
}
