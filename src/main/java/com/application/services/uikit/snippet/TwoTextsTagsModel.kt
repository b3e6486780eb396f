/*
 * Carries a row of left and right texts with optional tags and flags for dropping top or bottom
 * padding. Layout and background configs are kept in private holders in the class body and exposed
 * only through the interface properties, so they sit outside the data class's equals, hashCode and
 * copy.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TwoTextsTagsModel(
    val leftText: TextData?,
    val rightText: TextData?,
    val removeTopPadding: Boolean = false,
    val removeBottomPadding: Boolean = false,
    val leftTagData: TextData? = null,
    val leftTextData: TextData? = null,
    val rightTagData: TextData? = null,
    val rightTextData: TextData? = null,
) : ListItem, LayoutConfigurable, BackgroundConfigurable {

    private val layoutConfigHolder = ConfigHolder()
    override var layoutConfigData: LayoutConfigData
        get() = layoutConfigHolder.layoutConfigData
        set(value) {
            layoutConfigHolder.layoutConfigData = value
        }

    private val bgConfigHolder = BgConfigHolder()
    override var bgConfigData: BgConfigData
        get() = bgConfigHolder.config
        set(value) {
            bgConfigHolder.config = value
        }

    override fun getDisplayText(): String {
        // The left text is preferred, then the right text, then the hash code, so two null texts
        // give the hash of the constructor values as a string.
        return leftText?.text?.toString() ?: rightText?.text?.toString() ?: hashCode().toString()
    }
}
