package com.application.services.uikit.customviews.zmfab

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData

/**
 * Every field has a default, so an empty FabData still configures layout and background.
 */
data class FabData(
    val leftImage: ImageData? = null,
    val title: TextData? = null,
    val extraData: Any? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    override val clickAction: ClickAction? = null
) : LayoutConfigurable, BackgroundConfigurable, ClickActionProvider
