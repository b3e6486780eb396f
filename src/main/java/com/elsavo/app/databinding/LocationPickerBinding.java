/*
 * Binds the location picker layout, which has a fragment container, a toolbar, search and
 * current-location rows, an info strip and a bottom panel with a button. mapBindings returns 23
 * slots, the root at 0 and the 22 listed ids at 1 to 22. Fifteen of these go to the base binding
 * in the base class's parameter order. There are no variables, so the bind methods only keep the
 * single pending flag, which construction sets and executeBindings clears.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class LocationPickerBinding extends AddressSheetBinding {
    /**
     * Each id has its own slot from 1 to 22; slot 0 is the root ConstraintLayout, hence 23 slots
     * in the constructor below.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.map, 1);
        LocationPickerBinding.viewIdMap.put(R.id.tab_ll, 2);
        LocationPickerBinding.viewIdMap.put(R.id.tab_heading_hitv, 3);
        LocationPickerBinding.viewIdMap.put(R.id.tab_sub_heading_hitv, 4);
        LocationPickerBinding.viewIdMap.put(R.id.down_hpiv, 5);
        LocationPickerBinding.viewIdMap.put(R.id.pin_hiv, 6);
        LocationPickerBinding.viewIdMap.put(R.id.toolbar_cl, 7);
        LocationPickerBinding.viewIdMap.put(R.id.toolbar_start_space, 8);
        LocationPickerBinding.viewIdMap.put(R.id.back_hiv, 9);
        LocationPickerBinding.viewIdMap.put(R.id.title_hitv, 10);
        LocationPickerBinding.viewIdMap.put(R.id.search_container, 11);
        LocationPickerBinding.viewIdMap.put(R.id.search_hpiv, 12);
        LocationPickerBinding.viewIdMap.put(R.id.back_hpiv, 13);
        LocationPickerBinding.viewIdMap.put(R.id.search_text_hitv, 14);
        LocationPickerBinding.viewIdMap.put(R.id.current_location_ll, 15);
        LocationPickerBinding.viewIdMap.put(R.id.current_location_hitv, 16);
        LocationPickerBinding.viewIdMap.put(R.id.info_cl, 17);
        LocationPickerBinding.viewIdMap.put(R.id.info_hitv, 18);
        LocationPickerBinding.viewIdMap.put(R.id.container_bottom_llc, 19);
        LocationPickerBinding.viewIdMap.put(R.id.address_hitv, 20);
        LocationPickerBinding.viewIdMap.put(R.id.address_sub_hitv, 21);
        LocationPickerBinding.viewIdMap.put(R.id.confirm_button, 22);
    }
    
    public LocationPickerBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // An id missing from the inflated layout leaves a null slot. The casts accept null, so a
        // missing view shows up only when its field is used.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 23, null, LocationPickerBinding.viewIdMap));
    }

    private LocationPickerBinding(final DataBindingComponent dataBindingComponent, final View view, Object[] mapBindings) {
        // Mapped views that are not passed on to the base binding
        // Constructor argument order is fixed by the base class; several slots share a type
        // (HPIconTextView, LinearLayoutCompat), so a swapped index still compiles but binds the
        // wrong view.
        super(dataBindingComponent, view, (HPIconTextView)mapBindings[20], (HPIconTextView)mapBindings[21], (HPImageView)mapBindings[9], (MaterialButton)mapBindings[22], (ConstraintLayout)mapBindings[19], (LinearLayoutCompat)mapBindings[15], (HPImageView)mapBindings[5], (ConstraintLayout)mapBindings[17], (HPIconTextView)mapBindings[18], (LinearLayoutCompat)mapBindings[11], (HPIconTextView)mapBindings[3], (LinearLayoutCompat)mapBindings[2], (HPIconTextView)mapBindings[4], (HPIconTextView)mapBindings[10], (ConstraintLayout)mapBindings[7]);
        final HPImageView searchBackImageView = (HPImageView)mapBindings[13];
        final HPIconTextView currentLocationTextView = (HPIconTextView)mapBindings[16];
        final FragmentContainerView mapContainer = (FragmentContainerView)mapBindings[1];
        final HPImageView pinImageView = (HPImageView)mapBindings[6];
        final HPImageView searchImageView = (HPImageView)mapBindings[12];
        final HPIconTextView searchTextView = (HPIconTextView)mapBindings[14];
        final Space toolbarStartSpace = (Space)mapBindings[8];
        // Every bit is set at first. invalidateAll two lines down narrows the value to 1, so after
        // construction hasPendingBindings is true until the first executeBindings.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)mapBindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist in this layout, so binding means only marking the work done.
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
        // The lock on this is shared with executeBindings and hasPendingBindings, so a call from
        // another thread and a running bind never interleave on the field.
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
