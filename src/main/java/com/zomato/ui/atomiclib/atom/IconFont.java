/*
 * A TextView that draws glyphs with the icon font typeface. Constructors given an AttributeSet
 * first read touch-feedback and shadow flags, then call initialize, which depends on those flags.
 * In edit mode both steps are skipped. initialize sets the typeface and anti-aliasing, snapshots
 * the text colour, attaches the touch listener and applies the shadow. setShadowOnIconfont changes
 * the shadow afterwards.
 */
package com.zomato.ui.atomiclib.atom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.AtomicStyleable;
import com.zomato.ui.atomiclib.init.AtomicLibUtils;
import com.zomato.ui.atomiclib.utils.FontWrapper;

public class IconFont extends TextView {
    public final FontWrapper.Fonts typeface = FontWrapper.Fonts.IconFont;
    /**
     * This is set once in initialize; a later text colour change does not update it.
     */
    public int textColor;
    public boolean touchFeedback;
    public boolean shadowEnabled;

    /**
     * With no attributes both flags stay false, so no touch listener is added and the shadow uses
     * the transparent colour.
     */
    public IconFont(Context context) {
        super(context);
        if (!isInEditMode()) {
            initialize();
        }
    }

    public IconFont(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            readAttributes(attrs);
            initialize();
        }
    }

    public IconFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode()) {
            readAttributes(attrs);
            initialize();
        }
    }



    @SuppressLint("NewApi")
    public IconFont(
        Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        if (!isInEditMode()) {
            readAttributes(attrs);
            initialize();
        }
    }

    private FontWrapper.Fonts getTypeFace() {
        return typeface;
    }

    /**
     * Index 0 is touch feedback and index 1 is shadow; each defaults to false when absent. The
     * TypedArray is recycled once both are read.
     */
    public final void readAttributes(AttributeSet attrs) {
        TypedArray a =
            getContext().obtainStyledAttributes(attrs, AtomicStyleable.labelAttrs);

        touchFeedback = a.getBoolean(0, false);
        shadowEnabled = a.getBoolean(1, false);

        a.recycle();
    }

    public final void initialize() {
        // A typeface failure is logged rather than thrown, so the view still builds with its
        // default typeface.
        try {
            setTypeface(FontWrapper.getTypeface(typeface));
        } catch (Throwable e) {
            AtomicLibUtils.logException(e);
        }

        // OR-ing keeps the paint flags that are already set.
        setPaintFlags(getPaintFlags() | Paint.ANTI_ALIAS_FLAG);

        textColor = getCurrentTextColor();

        try {
            if (touchFeedback) {
                setOnTouchListener(new com.application.services.partner.utils.TouchDispatcher(this, 4));
            }
        } catch (Exception e) {
            AtomicLibUtils.logException(e);
        }

        // This runs last so it sees the shadowEnabled value read by readAttributes.
        applyShadow();
    }

    public final void applyShadow() {
        try {
            if (shadowEnabled) {
                // Both branches use radius 2 and offset (1, 1); only the colour differs, so
                // disabling draws a transparent layer instead of removing it.
                setShadowLayer(
                    2, 1, 1, getResources().getColor(R.color.text_shadow));
            } else {
                setShadowLayer(
                    2, 1, 1,
                    getResources().getColor(R.color.color_transparent));
            }
        } catch (Exception e) {
            AtomicLibUtils.logException(e);
        }
    }

    public boolean getShadowOnIconFont() {
        return shadowEnabled;
    }

    public void setShadowOnIconfont(boolean shadowEnabled) {
        // The new value is applied at once rather than waiting for a rebuild.
        this.shadowEnabled = shadowEnabled;
        applyShadow();
    }
}
