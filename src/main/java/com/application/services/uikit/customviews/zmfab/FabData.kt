/*
 * Carries what a floating action button shows: an optional leading image and title, plus layout,
 * background and click settings exposed through the LayoutConfigurable, BackgroundConfigurable and
 * ClickActionProvider interfaces. ZMFloatingActionButton reads the image, title, background and
 * layout configs when it binds one.
 */
package com.application.services.uikit.customviews.zmfab

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import kotlinx.coroutines.CoroutineScope

/**
 * Every property has a default, so FabData() yields a fab with no image or title and default
 * layout and background configs. layoutConfigData and bgConfigData are var and can be replaced
 * later. The secondary constructor never sets extraData, so it stays null there.
 */
data class FabData(
    val leftImage: ImageData? = null,
    val title: TextData? = null,
    val extraData: Any? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    override val clickAction: ClickAction? = null
) : LayoutConfigurable, BackgroundConfigurable, ClickActionProvider {
    /**
     * The fab as the fab config builds it: [image] and [text] shown, [layoutConfig] its padding,
     * [bgColor] its background. [iconLoadScope] is accepted for the callers' form.
     */
    constructor(
        image: ImageData?,
        text: TextData?,
        iconLoadScope: CoroutineScope,
        layoutConfig: LayoutConfigData,
        bgColor: BgConfigData,
        clickAction: ClickAction?,
    ) : this(
        leftImage = image,
        title = text,
        layoutConfigData = layoutConfig,
        bgConfigData = bgColor,
        clickAction = clickAction,
    )
}
