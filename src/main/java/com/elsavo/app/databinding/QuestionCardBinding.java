/*
 * Concrete binding for a question card. The root CardView and, through the id table, a bottom line
 * and a question text are read into a three-slot array. The card and the text go to
 * CardTextBinding4, and the bind cycle keeps no variables.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;

public final class QuestionCardBinding extends CardTextBinding4 {
    public static final SparseIntArray viewIdIndexes;
    public long mDirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        // line_bottom takes slot 1 and tv_question slot 2, so the text is read from bindings[2].
        viewIdIndexes.put(R.id.line_bottom, 1);
        viewIdIndexes.put(R.id.tv_question, 2);
    }

    public QuestionCardBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdIndexes));
    }

    private QuestionCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (CardView) bindings[0], (AppCompatTextView) bindings[2]);
        View lineBottom = (View) bindings[1];
        this.mDirtyFlags = -1;
        // Clears the tag on the superclass's cardView, then stores the binding on the root.
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the single rebind bit that executeBindings resets to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
