/*
 * Binds a row layout with a text label, a radio button, a comment input box, a spacer and a bottom
 * separator to RadioInputBinding. Views are looked up once, the root's tag is replaced by the
 * binding, and a single dirty value tells pending bindings from completed ones. No variables or
 * observed fields feed the views.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class RadioCommentBinding extends RadioInputBinding
{

    /**
     * Five ids take slots 1 to 5 after the root's slot 0, so mapBindings is asked for 6 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.text_hitv, 1);
        sViewsWithIds.put(R.id.radio_button_mrb, 2);
        sViewsWithIds.put(R.id.comment_box_acet, 3);
        sViewsWithIds.put(R.id.space1, 4);
        sViewsWithIds.put(R.id.bottom_separator, 5);
    }

    public RadioCommentBinding(DataBindingComponent paramDataBindingComponent, View paramView)
    {
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 6, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private RadioCommentBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
    {
        // The root from slot 0 is passed up along with the five mapped views. Slot 4 must be a
        // Space and slot 3 an AppCompatEditText, or the cast throws.
        super(paramDataBindingComponent, paramView, (View) bindings[5], (AppCompatEditText) bindings[3], (ConstraintLayout) bindings[0], (MaterialRadioButton) bindings[2], (Space) bindings[4], (HPIconTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it here, so mDirtyFlags
        // stays 1 until then.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
    {
        return false;
    }

    @Override
    public final boolean setVariable(int paramInt, Object paramObject)
    {
        return true;
    }
}
