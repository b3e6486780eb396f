/*
 * Maps a rating card's header media view and three text views into ActionBarBinding2's fields and
 * tracks pending rebinds with dirtyFlags. mapBindings fills a six-slot array, and the private
 * constructor casts four of the slots and passes them up. The public constructor then tags the
 * root and calls invalidateAll. executeBindings writes no view data and only clears the flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class RatingCardBinding2 extends com.elsavo.app.databinding.ActionBarBinding2  {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.ratingMcv, 1);
        viewIdIndices.put(R.id.header_hmv, 2);
        viewIdIndices.put(R.id.title_hitv, 3);
        viewIdIndices.put(R.id.subtitle1_hitv, 4);
        viewIdIndices.put(R.id.subtitle2_hitv, 5);
    }

    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent the data binding component
     * @param root the root view of the layout
     */
    public RatingCardBinding2(@androidx.annotation.NonNull final DataBindingComponent bindingComponent,
                    @androidx.annotation.NonNull final View root) {
        // 6 is one more than the highest slot in the table, 5; a smaller size would make
        // mapBindings index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndices));
        this.setRootTag(root);
        invalidateAll();
    }

    private RatingCardBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The order is header_hmv, subtitle1_hitv, subtitle2_hitv and title_hitv, which are slots
        // 2, 4, 5 and 3. The three text views share the HPIconTextView type, so a reordering
        // compiles but mislabels them.
        super(bindingComponent, root, (HPMediaView) bindings[2]
            , (HPIconTextView) bindings[4]
            , (HPIconTextView) bindings[5]
            , (HPIconTextView) bindings[3]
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
