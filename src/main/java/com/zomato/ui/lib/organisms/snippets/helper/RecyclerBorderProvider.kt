/*
 * Answers BorderItemDecoration's per-position border queries by reading the adapter item at that
 * position, and only items that implement BackgroundItem supply a border. Radius and width are
 * converted from dp to pixels. Colors are resolved through a weakly held Context, so once that
 * Context is gone the multi-color list comes back empty and the single color falls back to the
 * default.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.PathEffect
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.atomiclib.utils.dpToPx
import java.lang.ref.WeakReference

open class RecyclerBorderProvider(
    val adapter: ItemAdapter?,
    private val contextRef: WeakReference<Context?>,
    private val defaultBorderColor: Int,
) : BorderItemDecoration.BorderLookup {
    override fun getBorderConfig(pos: Int): Border.Config? =
        getOrNull(pos, adapter?.items)?.let { (it as? BackgroundItem)?.border?.config }

    final override fun getBorderRadius(pos: Int): Float? =
        getOrNull(pos, adapter?.items)
            ?.let { (it as? BackgroundItem)?.border?.radius }
            ?.let { dpToPx(it).toFloat() }

    final override fun getBorderWidth(pos: Int): Float? =
        getOrNull(pos, adapter?.items)
            ?.let { (it as? BackgroundItem)?.border?.width }
            ?.let { dpToPx(it).toFloat() }

    /**
     * Returns colors only when the item lists more than one; an item with a single color gives
     * null here and is handled by getBorderColor instead.
     */
    final override fun getBorderColors(pos: Int): List<Int>? =
        getOrNull(pos, adapter?.items)
            ?.let { (it as? BackgroundItem)?.border?.colors }
            ?.takeIf { it.size > 1 }
            ?.mapNotNull { data -> contextRef.get()?.let { context -> resolveColor(context, data) } }

    /**
     * Uses the first listed color, and returns the constructor's default without calling
     * resolveColor when no Context is held.
     */
    final override fun getBorderColor(pos: Int): Int =
        contextRef.get()?.let { context ->
            resolveColor(
                context,
                (getOrNull(pos, adapter?.items) as? BackgroundItem)?.border?.colors?.let { getOrNull(0, it) },
            )
        } ?: defaultBorderColor

    final override fun getBorderPathEffect(pos: Int): PathEffect? = null

    override fun getBorderMarginLookup(): BorderItemDecoration.BorderMarginLookup? = null

    /**
     * Only items that implement BorderDecorationToggle answer, and any other item gives null.
     */
    final override fun shouldUseBorderDecoration(pos: Int): BorderDecorationToggle? =
        getOrNull(pos, adapter?.items) as? BorderDecorationToggle
}
