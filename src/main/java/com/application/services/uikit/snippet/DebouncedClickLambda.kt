/*
 * A two-argument view callback that reports a click on the holder's item, at its adapter position,
 * to the tracker's listener when one is set.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class DebouncedClickLambda(
    val tracker: ImageCardTitleBottomVR,
    val targetHolder: ViewBindingViewHolder<ImageCardRVData>
) : Lambda<Unit>(2), (View, View) -> Unit {

    /**
     * Both views are ignored, and the item and position are read when the click happens.
     */
    override fun invoke(view: View, it: View) {
        tracker.listener?.onItemClicked(targetHolder.item, targetHolder.adapterPosition)
    }
}
