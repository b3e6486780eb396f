package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for the order tracking row layout; it declares no variables, so the views are set up
 * once and nothing is ever re-bound.
 */
public final class OrderTrackingBinding2 extends OrderTrackingBinding {

    /**
     * sparse int array for tracking the views to be included in the binding process
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    /**
     * static  block for initialising all ids to be mapped in the sparse int array
     */
    static {
        // Each id maps to a slot in the array from mapBindings; slot 0 is the root, so slots run 1
        // to 16 and the array size passed below is 17.
        VIEW_INDICES.put(R.id.progress_cl, 1);
        VIEW_INDICES.put(R.id.iv_holo_circle, 2);
        VIEW_INDICES.put(R.id.iv_dotted_line, 3);
        VIEW_INDICES.put(R.id.iv_solid_circle, 4);
        VIEW_INDICES.put(R.id.iv_solid_line, 5);
        VIEW_INDICES.put(R.id.solid_line_bottom_padding, 6);
        VIEW_INDICES.put(R.id.content_cl, 7);
        VIEW_INDICES.put(R.id.title_htv, 8);
        VIEW_INDICES.put(R.id.sub_title_htv, 9);
        VIEW_INDICES.put(R.id.status_htv, 10);
        VIEW_INDICES.put(R.id.arrival_time_htv, 11);
        VIEW_INDICES.put(R.id.arrival_description_htv, 12);
        VIEW_INDICES.put(R.id.cta_cl, 13);
        VIEW_INDICES.put(R.id.cta_hiv, 14);
        VIEW_INDICES.put(R.id.cta_htv, 15);
        VIEW_INDICES.put(R.id.space, 16);
    }

    /**
     * a long variable for tracking the dirty flags
     */
    public long dirtyFlags = -1;

    /**
     * constructor for binding this data binder to the view component
     *
     * @param bindingComponent the data binding component used to bind the data
     * @param view             the view to be bound with
     */
    public OrderTrackingBinding2(DataBindingComponent bindingComponent, View view) {
        // 17 is one more than the highest index in VIEW_INDICES; adding an id without raising it
        // would overflow the array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, null, VIEW_INDICES));
    }

    /**
     * constructor for binding this data binder to the views found in the layout
     *
     * @param bindingComponent the data binding component used to bind the data
     * @param view             the view to be bound with
     * @param objects          the views of the layout, indexed as in {@link #VIEW_INDICES}
     */
    private OrderTrackingBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The argument order follows the superclass constructor, not the index order, so each cast
        // must match the index of the view it names.
        super(bindingComponent, view, (HPTextView) objects[12], (HPTextView) objects[11], (ConstraintLayout) objects[13], (HPImageView) objects[14], (HPTextView) objects[15], (HPImageView) objects[3], (HPImageView) objects[2], (HPImageView) objects[4], (HPImageView) objects[5], (Space) objects[6], (Space) objects[16], (HPTextView) objects[10], (HPTextView) objects[9], (HPTextView) objects[8]);
        // The two inner layouts are looked up and cast but not kept; the cast still fails early if
        // the layout type changes.
        ConstraintLayout rootConstraintLayout2 = (ConstraintLayout) objects[7];
        ConstraintLayout rootConstraintLayout = (ConstraintLayout) objects[1];
        ((ConstraintLayout) objects[0]).setTag(null);
        // The root tag is set after the root's own tag is cleared, so the framework can find this
        // binding from the view.
        setRootTag(view);
        // Marks everything dirty so the first rebind pass runs.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then schedules a rebind outside it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; the field starts at -1, so this is true
     * until the first executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so any id is accepted and reported as set without storing
     * anything.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;

    }

    /**
     * Nothing to bind; only clears the dirty flags so hasPendingBindings turns false.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * No observable fields are tracked, so no change ever asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
