package com.application.services.uikit.snippet

import com.application.services.uikit.decorator.LayoutSectionProvider
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.GravityInt
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.partner.screens.editcontactdetails.model.EditList
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImpressionData2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.SearchData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanConfig
import com.application.services.uikit.utils.spacing.RVSpacingConfig
import com.application.services.uikit.utils.spacing.SpacingProvider

/**
 * The bgColor default is resolved at each construction through AppContextHolder.mContext, so that
 * context must be set before any instance is built without an explicit bgColor.
 */
data class TitleData(
    val id: String? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val actionText: TextData? = null,
    val extraData: Any? = null,
    val type: String? = null,
    @ColorInt val bgColor: Int = AppContextHolder.mContext.resources.getColor(
        R.color.colorPrimary,
        AppContextHolder.mContext.theme
    ),
    val startIconFontData: IconData? = null,
    val elevation: Float = 0f,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    override val layoutSectionCount: Int? = 1,
    override var clickAction: ClickAction? = null,
    var titleContainerBgConfig: BgConfigData = BgConfigData.createDefault(),
    override var searchData: SearchData? = null,
    @GravityInt val titleContainerGravity: Int = Gravity.TOP or Gravity.START,
    val rvSpacingConfig: RVSpacingConfig = RVSpacingConfig(),
) : ListItem, LayoutConfigurable, BackgroundConfigurable, SpanConfig, LayoutSectionProvider, ClickActionProvider,
    ImpressionData2, SpacingProvider {

    /** The item lists' section title: [nameData] over [statusData], laid out by [row1LayoutData]. */
    constructor(nameData: TextData, statusData: TextData? = null, row1LayoutData: LayoutConfigData = LayoutConfigData()) :
        this(title = nameData, subtitle = statusData, layoutConfigData = row1LayoutData)

    /** A title row whose tap hands back [dataToBindOnClick] (kept as extraData). */
    constructor(id: String?, title: TextData?, dataToBindOnClick: Any?) :
        this(id = id, title = title, extraData = dataToBindOnClick)

    /**
     * Falls back in order: id, title text, subtitle text, then hashCode. The data-class hashCode
     * covers every constructor property, including the var ones, so the last fallback changes when
     * any of them is reassigned.
     */
    override val displayTitle: String
        get() = id ?: title?.text?.toString() ?: subtitle?.text?.toString() ?: this.hashCode().toString()

    /** The spacing the list decoration gives this item. */
    override fun getSpacingConfig(): RVSpacingConfig? = rvSpacingConfig

    /** Items share a row by the section count. */
    override fun getSpanCount(): Int? = layoutSectionCount

    /**
     * Named companion so extension functions can be declared on TitleData.Factory.
     */
    companion object Factory

    /** The layout config under the name the list builders use. */
    var layoutConfig: LayoutConfigData
        get() = layoutConfigData
        set(value) {
            layoutConfigData = value
        }

    /** A header row: title, subtitle and the icon before them. */
    constructor(titleData: TextData?, subtitleData: TextData?, iconData: IconData?) :
        this(title = titleData, subtitle = subtitleData, startIconFontData = iconData)

    /** A title row with an end action ([endClickData]) and the edit list it opens ([editableList], in extraData). */
    constructor(title: TextData?, endClickData: TextData?, editableList: EditList?) :
        this(title = title, actionText = endClickData, extraData = editableList)

    /** A place suggestion's row: its title, description ([desc]) and icon, the suggestion kept in extraData. */
    constructor(title: TextData?, desc: TextData?, locationSuggestion: Any?, icon: IconData?) :
        this(title = title, subtitle = desc, extraData = locationSuggestion, startIconFontData = icon)

    /** A title row of [titleData] alone (the order checklist's form). */
    constructor(titleData: TextData?) : this(title = titleData)

    /** A title row of [titleData] under [id] (the order checklist's customisation rows). */
    constructor(id: String?, titleData: TextData?) : this(id = id, title = titleData)

    /** A row of [icon] alone (the menu item page's food type tag). */
    constructor(icon: IconData, layoutConfigData: LayoutConfigData = LayoutConfigData()) :
        this(startIconFontData = icon, layoutConfigData = layoutConfigData)

    /**
     * The item details sheet's stock row: [title] over [botSubTitle] (the line below it), with
     * [botLeftTitle] as the row's action text.
     */
    constructor(title: TextData, botSubTitle: TextData?, botLeftTitle: TextData) :
        this(title = title, subtitle = botSubTitle, actionText = botLeftTitle)

    /** A title row with its own layout config. */
    constructor(titleData: TextData?, layoutConfigData: LayoutConfigData) :
        this(title = titleData, layoutConfigData = layoutConfigData)

    /** The layout config (paddings and margins) under the name the settings rows use. */
    var padding: LayoutConfigData
        get() = layoutConfigData
        set(value) {
            layoutConfigData = value
        }

    /** The row's content (its extra data: a text config or a link) under the name the review detail page reads. */
    val content: Any?
        get() = extraData

    /** The row's right-hand text ([actionText]), under the name the contacts page reads. */
    val rightTitle: TextData?
        get() = actionText

    /** The background config under the name the list builders use. */
    var bgConfig: BgConfigData
        get() = bgConfigData
        set(value) {
            bgConfigData = value
        }

    /** Whether a separator goes above this section title (the troubleshoot screen sets it for its later sections). */
    var shouldShowSeparator: Boolean = false
}
