/*
 * Exposes a video holder's adapter position as a zero-argument function, read fresh on every call.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import kotlin.jvm.internal.Lambda

class AdapterPositionGetter(val viewHolder: ToroVideoSnippetVR) : Lambda<Int>(0), () -> Int {
    override fun invoke(): Int = viewHolder.adapterPosition
}
