/*
 * Describes one row of a multi-line text snippet list: up to three titles, two subtitles, flags
 * for separator lines, a rating string, an image and a click action. The layout and background
 * configs sit in private holders behind overriding properties. The row's list id comes from the
 * first title's text.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Every constructor property defaults to null or false, so callers set only the parts a row shows,
 * and the binder treats a null flag as false.
 */
data class MultiLineTextSnippetRvData(
    val firstTitle: TextData? = null,
    val secondTitle: TextData? = null,
    val thirdTitle: TextData? = null,
    val leftSubtitle: TextData? = null,
    val rightSubtitle: TextData? = null,

    val showVerticalSeparator: Boolean?=false,
    val shouldShowTopLine: Boolean?=false,
    val shouldShowBottomLine: Boolean? =false,
    val rating:String?=null,
    val image: ImageData? = null,
    override val clickAction: ClickAction? = null,
): ListItem, LayoutConfigurable, ClickActionProvider, BackgroundConfigurable {

    // Layout and background configs live in holders so they stay out of equals/hashCode/toString
    private val layoutConfigHolder = ConfigHolder()

    override var layoutConfigData: LayoutConfigData
        get() = layoutConfigHolder.layoutConfig
        set(value) {
            layoutConfigHolder.layoutConfig = value
        }

    /** A row with one title and an image ([image]), as the contact list builds it. */
    constructor(firstTitle: TextData?, imageData: ImageData?) : this(firstTitle = firstTitle, image = imageData)

    private val bgConfigHolder = BgConfigHolder()
    override var bgConfigData: BgConfigData
        get() = bgConfigHolder.config
        set(value) {
            bgConfigHolder.config = value
        }

    /**
     * Rows whose first titles have the same text share an id. With no first title, the id is the
     * data-class hash of the constructor properties, so changing any of them gives a new id.
     */
    override fun getUniqueId() = firstTitle?.text?.toString() ?: hashCode().toString()

}
