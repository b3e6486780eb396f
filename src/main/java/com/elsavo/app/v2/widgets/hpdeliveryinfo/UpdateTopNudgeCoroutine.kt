/*
 * Waits 300 ms, then shows the name text with the nudge title at text type 22, sets its background
 * from the nudge gradient and rounds its top corners when both radii match. It then sends a
 * dismiss action through the config's view model. It changes views, so it must run on the Android
 * main thread.
 */
package com.elsavo.app.v2.widgets.hpdeliveryinfo

import com.elsavo.app.databinding.ProductItemBaseBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.TopNudge
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import kotlinx.coroutines.delay

suspend fun updateTopNudgeCoroutine(binding: ProductItemBaseBinding, partialDeliveryData: TopNudge, config: HPDeliveryInfoWidgetConfig) {
        // The delay suspends without blocking; if the coroutine is cancelled during it, no view is
        // updated and no action is sent.
        delay(300)
        binding.nameText.visibility = true.toVisibility()
        ViewUtils.setTextData(binding.nameText,
            ZTextData.create(22, partialDeliveryData.title))

        // update background gradient
        binding.nameText.background = partialDeliveryData.bgGradient?.createBackgroundDrawable(
            binding.discountText.context
        )
        val topLeftRadius = partialDeliveryData.radiusParams?.topLeftRadius.dpFloatToPx()
        val topRightRadius = partialDeliveryData.radiusParams?.topRightRadius.dpFloatToPx()

        // corners are rounded only when both top radii match
        if (topLeftRadius == topRightRadius) {
            // For example, radii of 8 and 8 apply a single radius; radii of 8 and 12 skip this
            // call.
            ViewUtils.applyCornerOutline(topLeftRadius, 0, binding.nameText)
        }
        // This is sent only after the view updates, and nothing is sent when the view model is
        // null.
        config.viewModel?.handleWidgetAction(config, "ACTION_TOP_NUDGE_DISMISS")
    }
