package com.application.services.partner.ui.viewrenderers

import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.core.text.HtmlCompat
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
    /** A title row in the menu score form: the colour, weight and bold flag under their title names. */
    constructor(
        title: CharSequence,
        textSize: Float?,
        titleTextColor: Int?,
        isTextBold: Boolean,
        titleTextWeight: Int?
    ) : this(title = title, textSize = textSize, textColor = titleTextColor, textFontWeight = titleTextWeight ?: if (isTextBold) 600 else null)

    /**
     * A header row of the stock sheet's timing options: the text in capitals when [isAllCaps], its
     * weight, one line when [isSingleLine]. [isUnderlined] is accepted for the callers' form (they
     * pass false).
     */
    constructor(
        title: CharSequence,
        textSize: Float?,
        textColor: Int?,
        isUnderlined: Boolean = false,
        isAllCaps: Boolean,
        fontWeight: Int?,
        isSingleLine: Boolean,
    ) : this(
        title = if (isAllCaps) title.toString().uppercase() else title,
        textSize = textSize,
        textColor = textColor,
        textFontWeight = fontWeight,
        lineCount = if (isSingleLine) 1 else null,
    )

    /** A tip row: the icon before the text, the end gap and the line limit (lineCount). */
    constructor(
        title: CharSequence,
        iconFontData: IconData?,
        textMarginEnd: Float,
        iconRatio: Float,
        canShowEmojisAlone: Boolean,
        maxLines: Int
    ) : this(title = title, iconFontData = iconFontData, lineCount = maxLines) {
        this.textMarginEnd = textMarginEnd
    }

    /**
     * A link row in the settings form: the icon before the text only when [showIconWithText], the
     * text centred when [toShowGravityCenter], [styleId] the font weight.
     */
    constructor(
        title: CharSequence,
        fontSize: Float,
        fontColor: Int,
        showIconWithText: Boolean,
        toShowGravityCenter: Boolean,
        iconFontLeftSelection: IconData?,
        styleId: Int,
        extraData: Any?,
    ) : this(
        title = title,
        textSize = fontSize,
        textColor = fontColor,
        iconFontData = iconFontLeftSelection.takeIf { showIconWithText },
        textFontWeight = styleId,
        gravity = if (toShowGravityCenter) Gravity.CENTER else Gravity.START,
        extraData = extraData,
    )

    /**
     * A description row of the notification settings: [fontWeight] the text weight, the text read
     * as HTML when [isHtmlText]. [isLinkClickable] is accepted for the callers' form; this row keeps
     * no link handling of its own.
     */
    constructor(
        title: CharSequence,
        textSize: Float,
        textColor: Int,
        fontWeight: Int,
        isHtmlText: Boolean,
        isLinkClickable: Boolean,
    ) : this(
        title = if (isHtmlText) HtmlCompat.fromHtml(title.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY) else title,
        textSize = textSize,
        textColor = textColor,
        textFontWeight = fontWeight,
    )

    /**
     * A section heading of the drawer: [fontFamilyIndex] is the font weight, the text upper-cased
     * when [isAllCaps]. [isHeading] is accepted for the callers' form.
     */
    constructor(
        title: CharSequence,
        textSize: Float,
        textColor: Int,
        fontFamilyIndex: Int,
        letterSpacing: Float,
        isAllCaps: Boolean,
        isHeading: Boolean,
    ) : this(
        title = if (isAllCaps) title.toString().uppercase() else title,
        textSize = textSize,
        textColor = textColor,
        textFontWeight = fontFamilyIndex,
        letterSpacing = letterSpacing,
    )

    /**
     * A status line of the photo screens: read as HTML when [isHtml], upper-cased when [allCaps],
     * semi-bold (600) when [isMainTextBold] and no weight is given, with its line spacing and
     * [contentData] (kept as extraData, the tag the screen finds it by). [isUnderlined] and
     * [showFullText] are accepted for the callers' form (no line limit is set).
     */
    constructor(
        title: CharSequence,
        textSize: Float,
        textColor: Int,
        isHtml: Boolean,
        isUnderlined: Boolean,
        textFontWeight: Int? = null,
        allCaps: Boolean = false,
        isMainTextBold: Boolean = false,
        showFullText: Boolean = false,
        lineSpacingExtra: Float? = null,
        lineSpacingMultiplier: Float? = null,
        contentData: Any? = null,
    ) : this(
        title = (if (isHtml) HtmlCompat.fromHtml(title.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY) else title)
            .let { if (allCaps) it.toString().uppercase() else it },
        textSize = textSize,
        textColor = textColor,
        textFontWeight = textFontWeight ?: if (isMainTextBold) 600 else null,
        lineSpacingAdd = lineSpacingExtra,
        lineSpacingMultiplier = lineSpacingMultiplier,
        extraData = contentData,
    )

    /** The tag the screens find this row by (its extra data). */
    val contentData: Any?
        get() = extraData

    /** The gap after the text, in pixels (tip rows). */
    var textMarginEnd: Float? = null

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
