/*
 * Handles taps on a type-2 tabular snippet view by sending one fixed cell's click action to the
 * owner's interaction callback, then recording a tap. clickType picks the cell and the callback. A
 * value of 0 uses row 0, column 0 and the single-image handler. Any other value uses row 1, column
 * 2 and the multi-image handler. Tracking runs only when a shared UI init provider exists. It
 * calls that provider's onDestroy before launching the tap event.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

import android.view.View
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.utils.getOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TabularSnippetClickListener(val owner: TabularSnippetType2View, val clickType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0 handles the single image tap (row 0, column 0); anything else the multi image tap (row 1, column 2)
        when (clickType) {
            0 -> {
                owner.interaction?.onSingleImageClicked(
                    owner.currentData?.items?.let { getOrNull(0, it) }?.let { getOrNull(0, it) }?.actionItemData
                )
                SharedAppState.uiInitProvider?.let { provider ->
                    provider.onDestroy()
                    owner.currentData?.items?.let { getOrNull(0, it) }?.let { getOrNull(0, it) }
                        ?.trackingDataList?.let {
                            // GlobalScope on Dispatchers.Default keeps tracking off the click's
                            // thread and not bound to the view's lifecycle.
                            GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
                        }
                }
            }
            else -> {
                // Every clickType other than 0 lands here, not just 1.
                owner.interaction?.onMultiImageClicked(
                    owner.currentData?.items?.let { getOrNull(1, it) }?.let { getOrNull(2, it) }?.actionItemData
                )
                SharedAppState.uiInitProvider?.let { provider ->
                    provider.onDestroy()
                    owner.currentData?.items?.let { getOrNull(1, it) }?.let { getOrNull(2, it) }
                        ?.trackingDataList?.let {
                            GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
                        }
                }
            }
        }
    }

}
