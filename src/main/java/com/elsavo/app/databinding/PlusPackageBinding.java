/*
 * Binds a plus-package listing card that has no variables: thirteen ids are mapped into slots, the
 * resulting views are cast and passed to ListingCardBaseBinding, and afterwards the binding only
 * tracks a dirty flag. The public constructor builds the slot array. The private one forwards the
 * views, clears the root tag, registers the binding on the root and schedules the first pass.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public final class PlusPackageBinding extends ListingCardBaseBinding {


    /**
     * Indexes 1 to 13 are used; 0 is reserved for the root view.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(com.application.services.partner.R.id.express_llc, 1);
        viewIdMap.put(com.application.services.partner.R.id.express_hiv, 2);
        viewIdMap.put(com.application.services.partner.R.id.express_hitv, 3);
        viewIdMap.put(com.application.services.partner.R.id.delivery_mc, 4);
        viewIdMap.put(com.application.services.partner.R.id.bg_hiv, 5);
        viewIdMap.put(com.application.services.partner.R.id.icon_hiv, 6);
        viewIdMap.put(com.application.services.partner.R.id.header_hitv, 7);
        viewIdMap.put(com.application.services.partner.R.id.divider_view, 8);
        viewIdMap.put(com.application.services.partner.R.id.plus_icon, 9);
        viewIdMap.put(com.application.services.partner.R.id.plus_heading, 10);
        viewIdMap.put(com.application.services.partner.R.id.plus_sub_heading, 11);
        viewIdMap.put(com.application.services.partner.R.id.group_plus, 12);
        viewIdMap.put(com.application.services.partner.R.id.package_rv, 13);
    }

    // Dirty flag tracking pending rebinds
    public long dirtyFlags = -1;

    /**
     * Fourteen slots: the root plus thirteen mapped ids.
     */
    public PlusPackageBinding(DataBindingComponent _bindingComponent,View _root){this(_bindingComponent,_root,ViewDataBinding.mapBindings(_bindingComponent,_root,14,null,viewIdMap));}

    /**
     * Arguments follow the superclass order, not slot order: it starts with slots 5, 8 and 3 and
     * ends with slots 13, 10, 9 and 11. The two SushiRoundedImageView arguments and the two
     * StaticTextView arguments share types, so a swap compiles unnoticed.
     */
    private PlusPackageBinding(DataBindingComponent _bindingComponent,View _root,Object[]bindings){super(_bindingComponent,_root,(LinearLayoutCompat)bindings[5],(View)bindings[8],(HPIconTextView)bindings[3],(HPImageView)bindings[2],(LinearLayoutCompat)bindings[1],(Group)bindings[12],(ZTextView)bindings[7],(SushiRoundedImageView)bindings[6],(RecyclerView)bindings[13],(StaticTextView)bindings[10],(SushiRoundedImageView)bindings[9],(StaticTextView)bindings[11]);
        ((ConstraintLayout)bindings[0]).setTag(null);this.setRootTag(_root);// set the root View's tag
        invalidateAll();
    }


    // The layout has no variables; only the dirty flag is cleared.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
     }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from invalidateAll until executeBindings writes 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Set under the same lock that executeBindings and hasPendingBindings use.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no rebind is ever requested here.
        return false;
    }
    @Override
    public final boolean setVariable(int item,Object variable){
        // Returns true for any id and keeps no value.
        return true;
    }
}
