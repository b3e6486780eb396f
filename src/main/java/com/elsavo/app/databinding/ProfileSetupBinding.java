/*
 * Binds a personal-details form that has a back button, title and header texts, name and email
 * inputs, a type list, an info tag and a complete button, all under a ConstraintLayout root. The
 * static block registers fourteen ids, and mapBindings collects them into a 15-slot array with no
 * includes. The private constructor passes ten of those views to the superclass, clears the root
 * tag and queues a first pass. dirtyFlags is the only pending state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it. The static inflate builds the binding
 * from the activity_hp_rest_personal_details layout.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public final class ProfileSetupBinding extends ActivityHpRestPersonalDetailsBinding
{
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;
    
    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.back_hiv, 1);
        ProfileSetupBinding.VIEWS_WITH_IDS.put(R.id.title_hitv, 2);
        ProfileSetupBinding.VIEWS_WITH_IDS.put(R.id.header_hitv, 3);
        ProfileSetupBinding.VIEWS_WITH_IDS.put(R.id.sub_header_hitv, 4);
        ProfileSetupBinding.VIEWS_WITH_IDS.put(R.id.user_name_til, 5);
        ProfileSetupBinding.VIEWS_WITH_IDS.put(R.id.user_name_tiet, 6);
        ProfileSetupBinding.VIEWS_WITH_IDS.put(R.id.user_email_til, 7);
        ProfileSetupBinding.VIEWS_WITH_IDS.put(R.id.user_email_tiet, 8);
        ProfileSetupBinding.VIEWS_WITH_IDS.put(R.id.business_type_label, 9);
        ProfileSetupBinding.VIEWS_WITH_IDS.put(R.id.type_rv, 10);
        ProfileSetupBinding.VIEWS_WITH_IDS.put(R.id.tag_llc, 11);
        ProfileSetupBinding.VIEWS_WITH_IDS.put(R.id.icon_iv, 12);
        ProfileSetupBinding.VIEWS_WITH_IDS.put(R.id.info_hitv, 13);
        ProfileSetupBinding.VIEWS_WITH_IDS.put(R.id.complete_button, 14);
    }
    
    public ProfileSetupBinding(final DataBindingComponent bindingComponent, final View root) {
        // Fifteen slots: 0 for the root and 1 to 14 in the id order above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEWS_WITH_IDS));
    }
    
    private ProfileSetupBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Superclass order: back_hiv (1), business_type_label (9), complete_button (14), icon_iv
        // (12), info_hitv (13), tag_llc (11), title_hitv (2), type_rv (10), user_email_tiet (8),
        // user_name_tiet (6); slots 3, 4, 5 and 7 are collected but not passed on.
        super(bindingComponent, root, (HPImageView)bindings[1], (StaticTextView)bindings[9], (MaterialButton)bindings[14], (HPImageView)bindings[12], (HPIconTextView)bindings[13], (LinearLayoutCompat)bindings[11], (StaticTextView)bindings[2], (RecyclerView)bindings[10], (TextInputEditText)bindings[8], (TextInputEditText)bindings[6]);
        // All bits set; invalidateAll below narrows this to 1 and schedules the first pass.
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view content is set.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Queues executeBindings rather than running it right away.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Every change is reported as unhandled, since no field is observed.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Returns true for any variable id without storing the value.
        return true;
    }

    /**
     * Inflates activity_hp_rest_personal_details and binds it with the default binding component.
     */
    public static ProfileSetupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The generic result is returned typed as ProfileSetupBinding, built with the default
        // binding component.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.activity_hp_rest_personal_details, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
