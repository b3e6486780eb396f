/*
 * Turns a ZMFabConfig into FabData for a floating action button. The image, markdown-parsed title
 * and background come from the config's default state, the insets come from its inset, and the
 * click action passes through unchanged. The caller's coroutine scope becomes the scope used to
 * load the icon.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.R
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.zmfab.FabData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import kotlinx.coroutines.CoroutineScope

class FabConfigUpdater(
    private val config: ZMFabConfig,
    private val parser: MarkdownParser
) {

    /**
     * This method is suspend only because createFabData is. It does not use the scope itself and
     * just passes it on to FabData.
     */
    suspend fun getFabData(scope: CoroutineScope): FabData {
        return createFabData(scope)
    }

    // A missing state still yields a fab with default insets and background.
    private suspend fun createFabData(scope: CoroutineScope): FabData {
        val image = config.defaultState?.image?.imageData
        val text = config.defaultState?.title?.getTextDataWithParser(parser)
        val padding = config.inset?.layoutConfigData ?: LayoutConfigData.Presets.createBasePaddings()
        // When the default state or its bgColor gives null, the color falls back to
        // sushi_blue_500, resolved against the global app context's theme.
        val background = config.defaultState?.bgColor?.resolveColor()
            ?: AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)

        val imagePlaceholder = R.dimen.size_100
        val maxWidthPx = imagePlaceholder

        return FabData(
            image = image,
            text = text,
            iconLoadScope = scope,
            layoutConfig = padding,
            bgColor = BgConfigData(bckColor = background),
            clickAction = config.clickAction
        )
    }
}
