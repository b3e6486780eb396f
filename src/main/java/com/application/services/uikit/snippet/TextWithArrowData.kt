package com.application.services.uikit.snippet

import android.graphics.drawable.Drawable
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TextWithArrowData(
    val title: TextData?,
    val subtitle: TextData? = null,
    val shouldShowTopSeparator: Boolean = false,
    val shouldShowBottomSeparator: Boolean = false,
    val hideArrow: Boolean = false,
    val extraData: Any? = null,
    private val id: String? = null,
    val startDrawable: Drawable? = null,
    val backgroundColor: Int = AppContextHolder.mContext.resources.getColor(
        R.color.colorSecondary,
        AppContextHolder.mContext.theme,
    ),
    val rightTextData: TextData? = null,
    val drawablePadding: Int = AppContextHolder.mContext.resources.getDimensionPixelOffset(
        R.dimen.sushi_spacing_base,
    ),
    val separatorColor: Int = AppContextHolder.mContext.resources.getColor(
        R.color.colorSecondaryVariant,
        AppContextHolder.mContext.theme,
    ),
) : ListItem, LayoutConfigurable {

    /**
     * A card of the item editor: [title], [text] its id (what a click hands back, as the menu's add
     * sheet reads it), the arrow shown when [showNext], on [bgColor]. [arrowColorRes] is accepted for
     * the callers' form.
     */
    constructor(title: TextData?, showNext: Boolean, text: String?, bgColor: Int, arrowColorRes: Int) : this(
        title = title,
        hideArrow = !showNext,
        id = text,
        backgroundColor = bgColor,
    )

    /**
     * A contact row: [title], [text] at its end in [textColor], the divider under it when
     * [showDivider]. [startMarginEnabled] is accepted for the callers' form.
     */
    constructor(showDivider: Boolean, id: String?, text: String?, startMarginEnabled: Boolean, title: TextData?, textColor: Int) : this(
        title = title,
        shouldShowBottomSeparator = showDivider,
        id = id,
        rightTextData = text?.let { TextData(text = it, textColor = textColor) },
    )

    /**
     * Falls back from the explicit id to the title text, then to the data-class hash, so two items
     * with equal titles and no id share an id.
     */
    fun getId(): String {
        return id ?: title?.text?.toString() ?: hashCode().toString()
    }

    /**
     * Declared in the body, so it stays out of equals, hashCode and copy; a copy starts with no
     * layout config.
     */
    val configHolder = ConfigHolder()

    override var layoutConfigData: LayoutConfigData by configHolder::layoutConfigData

    fun getLayoutConfig(): LayoutConfigData? = configHolder.layoutConfig

    fun setLayoutConfig(layoutConfig: LayoutConfigData) {
        configHolder.layoutConfig = layoutConfig
    }
}
