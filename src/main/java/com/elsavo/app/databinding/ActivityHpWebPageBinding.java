/*
 * Binds a web page screen. mapBindings fills nine slots using the ids in sViewIndexes. The back
 * and close icons, the CTA container and text, the web view and the progress bar go to
 * WebPageActivityBinding in that class's parameter order. With no variables, each rebind just
 * clears mDirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class ActivityHpWebPageBinding extends WebPageActivityBinding {

    /**
     * Slot numbers here must match the indexes the constructor reads. Slot 0 is reserved for the
     * root.
     */
    public static final SparseIntArray sViewIndexes = new SparseIntArray();

    static {
        sViewIndexes.put(R.id.back_hiv, 1);
        sViewIndexes.put(R.id.header_text_hptv, 2);
        sViewIndexes.put(R.id.hp_web_view, 3);
        sViewIndexes.put(R.id.close_hiv, 4);
        sViewIndexes.put(R.id.cta_cl, 5);
        sViewIndexes.put(R.id.cta_htv, 6);
        sViewIndexes.put(R.id.web_page_progress, 7);
        sViewIndexes.put(R.id.view_shadow, 8);
    }

    public long mDirtyFlags;

    public ActivityHpWebPageBinding(DataBindingComponent component, View parent) {
        this(component, parent, mapBindings(component, parent, 9, null, sViewIndexes));
    }

    private ActivityHpWebPageBinding(DataBindingComponent component, View parent, Object[] bindings) {
        // Argument order is the superclass's, not the slot order. The close icon from slot 4 is
        // passed second, and the web view from slot 3 is passed fifth.
        super(component, parent, (HPImageView) bindings[1], (HPImageView) bindings[4], (ConstraintLayout) bindings[5],
                (HPTextView) bindings[6], (WebView) bindings[3], (ProgressBar) bindings[7]);
        mDirtyFlags = -1L;
        HPTextView headerText = (HPTextView) bindings[2];
        View shadowView = (View) bindings[8];

        // Slot 0 holds the layout root, which must be a ConstraintLayout or the cast throws.
        ConstraintLayout layout = ((ConstraintLayout) bindings[0]);
        layout.setTag(null);
        setRootTag(parent);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit, which executeBindings zeroes.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
