/*
 * Concrete binding for a web page screen with back and close images, a header, a WebView, a
 * call-to-action and a progress bar, all passed to the WebPageBinding constructor. The public
 * constructor maps the tree into 8 slots, and the private one casts each slot and tags the root.
 * The remaining methods only track one pending pass, since executeBindings sets no values.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class WebPageBinding2 extends WebPageBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are filled by id; slot 0 is the root container.
        sViewsWithIds.put(R.id.back_arrow_hiv, 1);
        sViewsWithIds.put(R.id.header_text_hitv, 2);
        sViewsWithIds.put(R.id.hp_web_view, 3);
        sViewsWithIds.put(R.id.close_hiv, 4);
        sViewsWithIds.put(R.id.cta_cl, 5);
        sViewsWithIds.put(R.id.cta_htv, 6);
        sViewsWithIds.put(R.id.web_page_progress, 7);
    }

    public long mDirtyFlags = -1L;

    public WebPageBinding2(DataBindingComponent bindingComponent, View root) {
        // 8 is the root plus seven ids, and null means no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private WebPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: close_hiv maps to 4, so
        // bindings[4] is the second argument.
        super(bindingComponent, root
                , (HPImageView) bindings[1]
                , (HPImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[5]
                , (HPTextView) bindings[6]
                , (HPIconTextView) bindings[2]
                , (WebView) bindings[3]
                , (ProgressBar) bindings[7]
        );
        // Clears the mapper's tag on the container view, which the superclass set.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
