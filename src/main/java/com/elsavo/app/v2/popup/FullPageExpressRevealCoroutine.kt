/*
 * Waits the CTA-visible time, or 3000 ms when the data or its value is null, then shows the icon
 * and fades the button in over 300 ms.
 */
package com.elsavo.app.v2.popup

import com.elsavo.app.databinding.ImageMediaButtonBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.FullPageExpressPopupData
import kotlinx.coroutines.delay

internal suspend fun revealFullPageExpressButton(
    data: FullPageExpressPopupData?,
    binding: ImageMediaButtonBinding
) {
    val ttl = data?.getCtaVisibleMillis() ?: 3000L
    delay(ttl)
    // Alpha is reset first so the fade starts from fully transparent.
    binding.button.alpha = 0f
    binding.icon.visibility = true.toVisibility()
    binding.button.visibility = true.toVisibility()
    binding.button.animate().alpha(1f).setDuration(300)
}
