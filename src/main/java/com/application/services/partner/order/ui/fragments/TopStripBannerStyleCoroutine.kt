/*
 * Builds the top-strip text from the stored info header, with mini top and bottom padding applied
 * over the base paddings. It then hands that text to the fragment's error-info handler on the
 * Default dispatcher.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.LayoutConfigData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun topStripBannerStyleCoroutine(fragment: OrderFragment) {
    // With no stored header, the function returns before the handler is ever called.
    val text = AppPreferences2.infoHeader?.toTextData() ?: return
    text.layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
        paddingTop = R.dimen.sushi_spacing_mini
        paddingBottom = R.dimen.sushi_spacing_mini
    }
    withContext(Dispatchers.Default) {
        fragment.handleErrorInfoCoroutine(text)
    }
}
