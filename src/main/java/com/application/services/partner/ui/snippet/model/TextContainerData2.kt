/*
 * Holds an optional title and subtitle for a text container, along with mutable layout and
 * background configs and an optional click action.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData

/**
 * Other members of LayoutConfigurable and BackgroundConfigurable go to new holder objects made for
 * each instance. The layoutConfigData and bgConfigData properties are overridden by the
 * constructor values instead.
 */
data class TextContainerData2(
    val title: TextData?,
    val subtitle: TextData?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    override val clickAction: ClickAction? = null,
) : LayoutConfigurable by ConfigHolder(), BackgroundConfigurable by BgConfigHolder(), ClickActionProvider {

    // Reported under the name TextContainerData.
    override fun toString(): String {
        // Builds the string by hand so the class name shown differs from the real one. The equals,
        // hashCode and copy methods still come from the data class.
        return "TextContainerData(title=" + title + ", subtitle=" + subtitle + ", layoutConfigData=" +
            layoutConfigData + ", bgConfigData=" + bgConfigData + ", clickAction=" + clickAction + ")"
    }
}
