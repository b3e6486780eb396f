package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImpressionData2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.SearchData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class SwitchIconWithTagModel(
    val title: TextData?,
    val subtitle: TextData? = null,
    val rightText: TextData? = null,
    val iconFont: IconData? = null,
    var isChecked: Boolean = false,
    val isEnabled: Boolean = true,
    val dataType: Int? = null,
    val tagText: String? = null,
    val separatorConfigData: LayoutConfigData? = null,
    var showSeparator: Boolean = true,
    val extraData: Any? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, 0, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base),
    override var bgConfigData: BgConfigData = BgConfigData(),
    val id: String? = null,
    val identity: IdentityConfig? = null,
    val switchControlColor: Int? = AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme),
    val disabledSwitchControlColor: Int? = null,
    val applyBgFromConfig: Boolean = false,
    override var payload: Any? = null,
    val switchOnClickAction: ClickAction? = null,
    val switchOffClickAction: ClickAction? = null,
    override val clickAction: ClickAction? = null,
    override var searchData: SearchData? = null,
    val shouldUpdateFromDataOnly: Boolean = false,
    val removeSwitchPadding: Boolean = false,
) : ListItem,
    LayoutConfigurable,
    ActionableVRModel,
    BackgroundConfigurable,
    HasPairs,
    ClickActionProvider,
    ImpressionData2 {

    init {
        ConfigHolder()
        BgConfigHolder()
    }

    /** The row's id under the name the add-on toggle handler reads (an add-on group's rows carry the group id). */
    val identifier: String?
        get() = id

    /**
     * The add-on curators' form: the title ([section1]), a line below it, a text at the end, the
     * switch state, the row kind ([itemType], kept as dataType) and what a toggle hands back
     * ([dataToBindOnClick], kept as the payload). The collapsible, loading and toggle flags are
     * the screen's, not the row's.
     */
    constructor(
        section1: TextData?,
        subText2ToBeShownBelowText: TextData? = null,
        tempDataToBindOnClick: TextData? = null,
        isChecked: Boolean,
        isCollapsible: Boolean,
        itemType: Int,
        isLoading: Boolean,
        dataToBindOnClick: Any?,
        id: String?,
        showToggle: Boolean,
    ) : this(
        title = section1,
        subtitle = subText2ToBeShownBelowText,
        rightText = tempDataToBindOnClick,
        isChecked = isChecked,
        dataType = itemType,
        id = id,
        payload = dataToBindOnClick,
    )

    /** The row kind, under the name the list helpers read. */
    val viewType: Int?
        get() = dataType

    /** The background config under the name the list builders use. */
    var bgConfig: BgConfigData
        get() = bgConfigData
        set(value) {
            bgConfigData = value
        }

    /** Gives the row [config] as its background. */
    fun applyBgFromConfig(config: BgConfigData) {
        bgConfigData = config
    }

    /**
     * A subscription toggle of the notification settings: [actionType] is the row's data type,
     * [listId] the subscription id it toggles (its tag).
     */
    constructor(
        titleData: TextData?,
        subTitleData: TextData?,
        iconData: IconData?,
        btnEnabled: Boolean,
        actionType: Int,
        rootLayoutConfig: LayoutConfigData,
        showSeparator: Boolean,
        listId: Int?,
    ) : this(
        title = titleData,
        subtitle = subTitleData,
        iconFont = iconData,
        isChecked = btnEnabled,
        dataType = actionType,
        layoutConfigData = rootLayoutConfig,
        showSeparator = showSeparator,
        extraData = listId,
    )

    /**
     * A communication preference toggle: [listId] is the preference key (its tag) and
     * [preferenceType] the use case it is sent under (its status text).
     */
    constructor(
        titleData: TextData?,
        subTitleData: TextData?,
        iconData: IconData?,
        btnEnabled: Boolean,
        isDisabled: Boolean,
        showSeparator: Boolean,
        listId: String?,
        preferenceType: String?,
        isPreferenceItem: Boolean,
    ) : this(
        title = titleData,
        subtitle = subTitleData,
        iconFont = iconData,
        isChecked = btnEnabled,
        isEnabled = !isDisabled,
        tagText = preferenceType,
        showSeparator = showSeparator,
        extraData = listId,
    )

    /**
     * A setting toggle of the settings screen (NotificationsViewModel.addNotificationItems): the
     * switch is [showRead], the row's data type [titleCount], and [imgUrl] the setting's key (its
     * tag).
     */
    constructor(
        titleTextData: TextData? = null,
        subtitleTextData: TextData? = null,
        menuIconData: IconData? = null,
        showRead: Boolean = false,
        titleCount: Int = 0,
        wholeLayoutConfig: LayoutConfigData = LayoutConfigData(),
        showDivider: Boolean = false,
        imgUrl: String? = null,
    ) : this(
        title = titleTextData,
        subtitle = subtitleTextData,
        iconFont = menuIconData,
        isChecked = showRead,
        dataType = titleCount,
        layoutConfigData = wholeLayoutConfig,
        showSeparator = showDivider,
        extraData = imgUrl,
    )

    /** What the toggle stands for (a subscription id or a preference key), carried in extraData. */
    val tag: Any?
        get() = extraData

    /** The row's status text (its tag text), sent along with a preference toggle. */
    val statusText: String?
        get() = tagText

    /**
     * Built from id when present, otherwise the title text; a null title gives the string "null".
     * The bgConfigData hash is appended so the same item with a different background gets a new
     * id.
     */
    override fun getUniqueId(): String
        = (id ?: title?.text.toString()) + bgConfigData.hashCode()

    /**
     * Sets the mutable flag in place; the model is not copied.
     */
    override fun hideSeparator() {
        showSeparator = false
    }

    /**
     * Hands back the current payload and clears it, so a second call returns null until a new
     * payload is stored.
     */
    override fun takePayload(): Any? = payload.also { payload = null }

    /** Sets this row's background config. */
    fun setBackgroundConfig(config: BgConfigData) {
        bgConfigData = config
    }

    companion object {
        /** A copy of [data] showing [iconFont] with the switch [isChecked]. */
        fun copyWith(data: SwitchIconWithTagModel, iconFont: IconData?, isChecked: Boolean): SwitchIconWithTagModel =
            data.copy(iconFont = iconFont, isChecked = isChecked)
    }
}
