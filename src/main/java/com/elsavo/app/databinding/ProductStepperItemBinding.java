/*
 * Binds the product stepper item layout. Twenty-six view ids get slots 1 to 26 and the root takes
 * slot 0. The constructor maps the tree once into a 27-slot array and passes twenty-two of the
 * views to the superclass, each cast to its type: text views, icons, groups, the stepper controls
 * and the RecyclerView of similar items. The binding keeps no variables; a dirty flag set by
 * invalidateAll and cleared by executeBindings is its only state, and executeBindings updates no
 * view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV3;
import com.elsavo.app.hpuikit.molecule.HPStepperView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public final class ProductStepperItemBinding extends CartSummaryBinding  {

    /**
     * Id-to-slot table read by mapBindings: stepper goes to slot 8, stepper_binary to slot 9, and
     * similar_rv to slot 24; barriers and separator lines also get slots.
     */
    public static final SparseIntArray viewIds;

    /**
     * Starts at -1 so a new binding counts as pending until its first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.application.services.partner.R.id.header_hitv, 1);
        viewIds.put(com.application.services.partner.R.id.product_hiv, 2);
        viewIds.put(com.application.services.partner.R.id.heading_hitv, 3);
        viewIds.put(com.application.services.partner.R.id.subheading_1_hitv, 4);
        viewIds.put(com.application.services.partner.R.id.left_stepper_barrier, 5);
        viewIds.put(com.application.services.partner.R.id.subheading_2_hitv, 6);
        viewIds.put(com.application.services.partner.R.id.subheading_4_hitv, 7);
        viewIds.put(com.application.services.partner.R.id.stepper, 8);
        viewIds.put(com.application.services.partner.R.id.stepper_binary, 9);
        viewIds.put(com.application.services.partner.R.id.barrier_stepper, 10);
        viewIds.put(com.application.services.partner.R.id.right_hpiv, 11);
        viewIds.put(com.application.services.partner.R.id.subheading_3_hitv, 12);
        viewIds.put(com.application.services.partner.R.id.view_line_collapsed, 13);
        viewIds.put(com.application.services.partner.R.id.view_line_expanded, 14);
        viewIds.put(com.application.services.partner.R.id.expanded_llc, 15);
        viewIds.put(com.application.services.partner.R.id.similar_pre_ex_icon, 16);
        viewIds.put(com.application.services.partner.R.id.similar_ex_hitv, 17);
        viewIds.put(com.application.services.partner.R.id.similar_post_ex_icon, 18);
        viewIds.put(com.application.services.partner.R.id.collapsed_llc, 19);
        viewIds.put(com.application.services.partner.R.id.similar_cl_hitv, 20);
        viewIds.put(com.application.services.partner.R.id.similar_cl_icon, 21);
        viewIds.put(com.application.services.partner.R.id.bottom_barrier, 22);
        viewIds.put(com.application.services.partner.R.id.bottom_heading_hitv, 23);
        viewIds.put(com.application.services.partner.R.id.similar_rv, 24);
        viewIds.put(com.application.services.partner.R.id.expanded_group, 25);
        viewIds.put(com.application.services.partner.R.id.collapsed_group, 26);
    }

    public ProductStepperItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 27 is the root at slot 0 plus the 26 ids in the table; null means no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, viewIds));
    }

    // Takes the views mapped once from the layout
    private ProductStepperItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slots. The first is
        // bottom_heading_hitv (slot 23), then collapsed_group (26), collapsed_llc (19),
        // expanded_group (25) and expanded_llc (15). The HPStepperView comes from slot 8 and the
        // HPAddToCartViewV3 from slot 9. A view put in the wrong slot or cast to the wrong type
        // fails here with a ClassCastException.
        super(bindingComponent, root, (StaticTextView) bindings[23], (Group) bindings[26], (LinearLayoutCompat) bindings[19], (Group) bindings[25], (LinearLayoutCompat) bindings[15], (StaticTextView) bindings[1], (StaticTextView) bindings[3], (HPImageView) bindings[2], (ZTextView) bindings[11], (ConstraintLayout) bindings[0], (StaticTextView) bindings[20], (StaticIconView) bindings[21], (StaticTextView) bindings[17], (StaticIconView) bindings[18], (StaticIconView) bindings[16], (RecyclerView) bindings[24], (HPStepperView) bindings[8], (HPAddToCartViewV3) bindings[9], (StaticTextView) bindings[4], (StaticTextView) bindings[6], (StaticTextView) bindings[12], (StaticTextView) bindings[7]);
        // Clears the layout tag after mapping so it does not stay on the view; setRootTag then
        // ties the root to this binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true; requestRebind then schedules
            // executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings uses to clear the flag, so this check
            // sees a consistent value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, so setting a variable has no effect on the
        // views.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; none of the views are written.
            this.dirtyFlags = 0;
        }
    }
}
