/*
 * Wraps a given Typeface in a new TypefaceSpan, building a fresh span on each call.
 */
package com.application.services.partner.ads.view;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public final class TypefaceSpans {

    static public TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

}
