/*
 * Binds the address search layout to its base binding. A static table gives each view id a slot in
 * the array that mapBindings fills from the inflated tree, and the constructor hands selected
 * slots to the base class. The layout has no variables, so the dirty-flag methods only track
 * whether a first bind is pending. Construction leaves one pending, and executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class AddressSearchBinding extends SearchBarBinding2 {
    /**
     * Id-to-slot table read by mapBindings. Slot 0 is reserved for the root view, so ids start at
     * 1 and the slot count passed in is 8, one more than the highest slot.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.container_llc, 1);
        AddressSearchBinding.viewIdMap.put(R.id.search_bar_mcv, 2);
        AddressSearchBinding.viewIdMap.put(R.id.back_hpiv, 3);
        AddressSearchBinding.viewIdMap.put(R.id.search_et, 4);
        AddressSearchBinding.viewIdMap.put(R.id.clear_search_hpiv, 5);
        AddressSearchBinding.viewIdMap.put(R.id.search_places_mcv, 6);
        AddressSearchBinding.viewIdMap.put(R.id.addressRv, 7);
    }
    
    public AddressSearchBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the view tree once and returns an array of 8 entries. An id absent
        // from the layout leaves its slot null, and the casts below pass that null through
        // unchanged.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, AddressSearchBinding.viewIdMap));
    }

    private AddressSearchBinding(final DataBindingComponent dataBindingComponent, final View view, Object[] mapBindings) {
        // Mapped views that are not passed on to the base binding
        // Order is fixed by the base constructor; slots 3 and 5 are both HPImageView, so swapping
        // them compiles yet mixes up the back and clear icons.
        super(dataBindingComponent, view, (RecyclerView)mapBindings[7], (HPImageView)mapBindings[3], (HPImageView)mapBindings[5], (AppCompatEditText)mapBindings[4]);
        final ConstraintLayout containerLayout = (ConstraintLayout)mapBindings[1];
        final MaterialCardView searchBarCard = (MaterialCardView)mapBindings[2];
        final MaterialCardView searchPlacesCard = (MaterialCardView)mapBindings[6];
        // All bits are set until invalidateAll below replaces the value with 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)mapBindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view; the
        // root's own layout tag was cleared just above.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }
}
