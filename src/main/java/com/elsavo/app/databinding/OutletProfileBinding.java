/*
 * Binds a profile form layout that embeds one included contact-edit layout as a child binding. The
 * static tables describe 35 slots. The public constructor maps the views and the include into an
 * array; the private one passes fourteen typed views to the parent, keeps the included binding in
 * contactEditBinding and registers it as contained. hasPendingBindings checks both bindings,
 * executeBindings clears its own flag and then runs the child, invalidateAll marks both, and
 * setLifecycleOwner passes the owner down.
 */
package com.elsavo.app.databinding;

import android.view.View;

public final class OutletProfileBinding extends com.elsavo.app.databinding.FormBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 35 slots: the root at 0, the container at 1, the include at 2, and the views with ids at
        // 3 to 34 (32 views).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        String[] incls = new String[] {"layout_outlet_item_contact_edit"};
        // The view in slot 1 holds one include, layout_outlet_item_contact_edit, whose binding
        // goes into slot 2; the index and layout arrays need one entry per include name.
        sIncludes.setIncludes(1, incls,
                new int[] {2},
                new int[] {com.application.services.partner.R.layout.layout_outlet_item_contact_edit});
        // Ids start at slot 3 because slots 0, 1 and 2 are taken by the root, the container and
        // the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.hp_toolbar, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.back_hiv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.header_hitv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.scroll_cl, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.alert_mcv, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.header_info_hitv, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.personal_details_hiv, 9);
        sViewsWithIds.put(com.application.services.partner.R.id.personal_details_hitv, 10);
        sViewsWithIds.put(com.application.services.partner.R.id.from_account_hitv, 11);
        sViewsWithIds.put(com.application.services.partner.R.id.personal_details_separator, 12);
        sViewsWithIds.put(com.application.services.partner.R.id.user_name_til, 13);
        sViewsWithIds.put(com.application.services.partner.R.id.user_name_tiet, 14);
        sViewsWithIds.put(com.application.services.partner.R.id.save_name_hitv, 15);
        sViewsWithIds.put(com.application.services.partner.R.id.user_address_til, 16);
        sViewsWithIds.put(com.application.services.partner.R.id.user_address_tiet, 17);
        sViewsWithIds.put(com.application.services.partner.R.id.contact_details_hiv, 18);
        sViewsWithIds.put(com.application.services.partner.R.id.contact_details_hitv, 19);
        sViewsWithIds.put(com.application.services.partner.R.id.sharing_hitv, 20);
        sViewsWithIds.put(com.application.services.partner.R.id.contact_details_separator, 21);
        sViewsWithIds.put(com.application.services.partner.R.id.user_email_til, 22);
        sViewsWithIds.put(com.application.services.partner.R.id.user_email_tiet, 23);
        sViewsWithIds.put(com.application.services.partner.R.id.save_email_hitv, 24);
        sViewsWithIds.put(com.application.services.partner.R.id.contact_add_hitv, 25);
        sViewsWithIds.put(com.application.services.partner.R.id.business_mcv, 26);
        sViewsWithIds.put(com.application.services.partner.R.id.reg_details_hiv, 27);
        sViewsWithIds.put(com.application.services.partner.R.id.reg_details_hitv, 28);
        sViewsWithIds.put(com.application.services.partner.R.id.official_account_hitv, 29);
        sViewsWithIds.put(com.application.services.partner.R.id.official_details_separator, 30);
        sViewsWithIds.put(com.application.services.partner.R.id.document_llc, 31);
        sViewsWithIds.put(com.application.services.partner.R.id.help_cl, 32);
        sViewsWithIds.put(com.application.services.partner.R.id.info_hitv, 33);
        sViewsWithIds.put(com.application.services.partner.R.id.contact_us_llc, 34);
    }
    /**
     * The child binding of the included layout; invalidateAll, hasPendingBindings, executeBindings
     * and setLifecycleOwner forward to it, so it must be assigned before any of them is first
     * called.
     */
    public final com.elsavo.app.databinding.ContactFormBinding contactEditBinding;

    public OutletProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private OutletProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor: slot 7 (alert_mcv) comes first and the three
        // text input fields in slots 17, 23 and 14 come last. Slot 1 is cast to
        // LinearLayoutCompat, so the view that holds the include must be of that type.
        super(bindingComponent, root, (com.google.android.material.card.MaterialCardView) bindings[7], (com.elsavo.app.hpuikit.atom.HPImageView) bindings[4], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[25], (androidx.appcompat.widget.LinearLayoutCompat) bindings[1], (androidx.appcompat.widget.LinearLayoutCompat) bindings[34], (androidx.appcompat.widget.LinearLayoutCompat) bindings[31], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[33], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[24], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[15], (com.google.android.material.textfield.TextInputEditText) bindings[17], (com.google.android.material.textfield.TextInputEditText) bindings[23], (com.google.android.material.textfield.TextInputEditText) bindings[14]);
        this.layoutOne.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.contactEditBinding = (com.elsavo.app.databinding.ContactFormBinding) bindings[2];
        // Makes this binding the child's containing binding, so a rebind that the child requests
        // is routed through this binding.
        setContainedBinding(this.contactEditBinding);
        setRootTag(root);
        // Must come after contactEditBinding is assigned, because invalidateAll calls
        // contactEditBinding.invalidateAll and would throw NullPointerException while the field is
        // still null.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the child counts as pending here, so a caller that waits on this
        // result also waits on the included layout.
        if (contactEditBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's pending bindings run as part of this bind, after this binding's own flag is
        // cleared.
        executeBindingsOn(contactEditBinding);
    }

    public long mDirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Marks the child dirty as well, so the next bind also refreshes the included layout.
        contactEditBinding.invalidateAll();
        requestRebind();
    }

        @Override
        public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            // Passes the same owner down so that the included layout's LiveData observers follow
            // the same lifecycle as this binding.
            contactEditBinding.setLifecycleOwner(lifecycleOwner);
        }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist here or are forwarded to the child, so every id is reported as set
        // and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

        @Override
        public final boolean onFieldChange(int id, Object object, int fieldId) {
            // With no observable fields, no change notification triggers a rebind.
            return false;
        }
}
