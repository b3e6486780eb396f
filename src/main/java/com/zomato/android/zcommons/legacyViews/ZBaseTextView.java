/*
 * Legacy text view that sets its font weight from a small integer code: 0 gives 400, 1 gives 500
 * and 2 gives 600, while any other code leaves the weight as it was. The code comes from styled
 * attribute 0 at construction, defaulting to 0, and setFontfaceType can change it later.
 */
package com.zomato.android.zcommons.legacyViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zomato.android.zcommons.ZCommonsAttrs;
import com.zomato.ui.atomiclib.atom.ZTextView;

@Deprecated
public class ZBaseTextView
extends ZTextView {
    public final Context context;
    public int fontWeightType = 0;

    public ZBaseTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object object = context.obtainStyledAttributes(attributeSet, ZCommonsAttrs.ATTRS_SENARY);
        this.fontWeightType = ((TypedArray)object).getInt(0, 0);
        ((TypedArray)object).recycle();
        // setFontFace runs last in every constructor, so the code read above is in place when the
        // weight is applied.
        this.context = context;
        this.setFontFace(context);
    }

    public ZBaseTextView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attributeSet, ZCommonsAttrs.ATTRS_SENARY);
        this.fontWeightType = array.getInt(0, 0);
        array.recycle();
        this.setFontFace(this.context);
    }

    /**
     * Without attributes the code stays 0, so the weight is set to 400.
     */
    public ZBaseTextView(Context context) {
        super(context);
        this.context = context;
        this.setFontFace(context);
    }

    private void setFontFace(Context context) {
        int n = this.fontWeightType;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) return;
                this.setTextFontWeight(600);
                return;
            }
            this.setTextFontWeight(500);
            return;
        }
        this.setTextFontWeight(400);
    }

    /**
     * Stores the code even when setFontFace ignores it. Example: 2 sets weight 600, while 5 is
     * stored but the weight stays unchanged.
     */
    public void setFontfaceType(int n) {
        this.fontWeightType = n;
        this.setFontFace(this.context);
    }
}
