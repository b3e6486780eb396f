/*
 * Turns a strip banner's title into TextData through the view model's markdown parser and gives it
 * macro top and bottom padding.
 */
package com.application.services.partner.order.viewmodels.customerissues

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.ZMStripBanner
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

class TopStripBannerTextLoader(
    private val banner: ZMStripBanner,
    private val viewModel: CustomerIssuesVM
) {
    suspend fun load(): TextData? {
        // A null title, or a null from toTextData, makes load return null, so callers get no text.
        val textData = banner.title?.toTextData(viewModel.markdownParser) ?: return null
        textData.layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
            paddingTop = R.dimen.sushi_spacing_macro
            paddingBottom = R.dimen.sushi_spacing_macro
        }
        return textData
    }
}
