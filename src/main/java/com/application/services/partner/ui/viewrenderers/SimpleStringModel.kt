package com.application.services.partner.ui.viewrenderers

import android.graphics.drawable.Drawable
import android.view.Gravity
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Text row model; title is var so it can change after creation, while all styling fields are
 * fixed.
 */
data class SimpleStringModel(
    var title: CharSequence,
    val textSize: Float? = null,
    val textColor: Int? = null,
    val textBckColor: Int? = null,
    val iconFontData: IconData? = null,
    val includeTopPadding: Boolean = true,
    val includeBottomPadding: Boolean = true,
    val textFontWeight: Int? = null,
    val gravity: Int = Gravity.START,
    val padding: Int? = null,
    val letterSpacing: Float? = null,
    val applyPaddingFromConfig: Boolean = false,
    val applyMarginFromConfig: Boolean = false,
    val applyBgFromConfig: Boolean = false,
    val startDrawable: Drawable? = null,
    val extraData: Any? = null,
    val lineSpacingAdd: Float? = null,
    val lineSpacingMultiplier: Float? = null,
    val clickableTextIndices: Pair<Int, Int>? = null,
    val endDrawableIconData: IconData? = null,
    val id: String? = null,
    val lineCount: Int? = null
) : ListItem, LayoutConfigurable, BackgroundConfigurable {
    /**
     * String template turns any CharSequence title, spans included, into plain text.
     */
    override fun getDisplayText(): String {
        return "$title"
    }

    /**
     * Layout and background configs live in holders outside the constructor, so they are excluded
     * from equals, hashCode and the generated copy.
     */
    val configHolder: ConfigHolder = ConfigHolder()
    val bgConfigHolder = BgConfigHolder()

    override var bgConfigData: BgConfigData by bgConfigHolder::bgConfigData

    var bgConfig: BgConfigData
        get() = bgConfigHolder.config
        set(value) {
            bgConfigHolder.config = value
        }

    override var layoutConfigData: LayoutConfigData by configHolder::layoutConfigData

    var layoutConfig: LayoutConfigData
        get() = configHolder.layoutConfig
        set(value) {
            this.configHolder.layoutConfig = value
        }

    /**
     * Extension copy that replaces only title and textBckColor; a new instance starts with empty
     * config holders, so bgConfig and layoutConfig are not carried over and must be set again.
     */
    companion object {
        fun SimpleStringModel.copy(title: String, textBckColor: Int?) = SimpleStringModel(
            title = title, textSize = textSize, textColor = textColor,
            textBckColor = textBckColor, iconFontData = iconFontData, includeTopPadding = includeTopPadding,
            includeBottomPadding = includeBottomPadding, textFontWeight = textFontWeight, gravity = gravity,
            padding = padding, letterSpacing = letterSpacing, applyPaddingFromConfig = applyPaddingFromConfig,
            applyMarginFromConfig = applyMarginFromConfig, applyBgFromConfig = applyBgFromConfig,
            startDrawable = startDrawable, extraData = extraData, lineSpacingAdd = lineSpacingAdd,
            lineSpacingMultiplier = lineSpacingMultiplier, clickableTextIndices = clickableTextIndices,
            endDrawableIconData = endDrawableIconData, id = id, lineCount = lineCount
        )
    }
}
