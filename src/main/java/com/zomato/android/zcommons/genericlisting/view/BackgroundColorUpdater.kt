/*
 * Resolves an optional ColorData against the fragment's context and paints both the frame layout
 * and the recycler view with it. It stops early when there is no context or no resolvable color.
 */
package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils
import kotlin.jvm.internal.Lambda

internal class BackgroundColorUpdater(private val fragment: GenericListingFragment) : Lambda<Unit>(1), Function1<ColorData?, Unit> {
    override fun invoke(data: ColorData?) {
        val listingFragment = fragment
        val ctx = listingFragment.context ?: return
        val color = ViewUtils.resolveColor(ctx, data) ?: return
        listingFragment.frameLayout?.setBackgroundColor(color)
        listingFragment.recyclerView?.setBackgroundColor(color)
    }
}
