/*
 * Supplies tracking data lazily: each call returns the renderer item's current rightButton, not a
 * value captured at construction.
 */
package com.zomato.android.zcommons.search.viewholders

import com.zomato.android.zcommons.search.renderers.AutoSuggestionGenericRenderer
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class GenericCardTrackingLambda(private val renderer: AutoSuggestionGenericRenderer.AutoSuggestionItem) : () -> BaseTrackingData? {
    override fun invoke(): BaseTrackingData? {
        return renderer.data.rightButton
    }
}
