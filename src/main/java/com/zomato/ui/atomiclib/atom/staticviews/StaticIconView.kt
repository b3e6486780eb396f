/*
 * Icon view that is simply a StaticTextView with the standard view constructors, which are
 * overloaded for Java callers.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.util.AttributeSet

class StaticIconView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : StaticTextView(ctx, attrs, defStyleAttr, defStyleRes)
