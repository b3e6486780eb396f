package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TextWithRightCheckboxModel(
    private val id: String?,
    val title: TextData?,
    val subTitle: TextData? = null,
    val subTitle2: TextData? = null,
    val rightText: TextData? = null,
    var isSelected: Boolean = false,
    val selectionIconColor: Int? = android.support.v4.media.ViewAndConcatHelpers.getColorValue(
        AppContextHolder.mContext,
        AppContextHolder.mContext.resources,
        R.color.sushi_blue_500
    ),
    val extraData: Any? = null,
    val showSubtitleOnlyIfSelected: Boolean = true,
    val isEnabled: Boolean = true,
    val identity: IdentityConfig? = null,
    val minSelectionCount: Int = 0,
    val type: String? = null,
    val isCheckBoxVisible: Boolean = true,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData.createDefault(),
    override var payload: Any? = null
) : ListItem,
    LayoutConfigurable,
    BackgroundConfigurable,
    HasPairs {
    companion object {}

    /**
     * A checkbox row of a selection form element: the plain [title] is the id, [titleData] the
     * title shown, [identifier] its identity.
     */
    constructor(
        titleData: TextData?,
        title: String?,
        subtitleData: TextData?,
        isSelected: Boolean,
        selectionIconColor: Int?,
        layoutConfigData: LayoutConfigData,
        identifier: IdentityConfig?,
        isEnabled: Boolean,
        bgConfigData: BgConfigData?,
        payload: Any?,
        minSelectionCount: Int,
    ) : this(
        id = title,
        title = titleData,
        subTitle = subtitleData,
        isSelected = isSelected,
        selectionIconColor = selectionIconColor,
        layoutConfigData = layoutConfigData,
        identity = identifier,
        isEnabled = isEnabled,
        bgConfigData = bgConfigData ?: BgConfigData.createDefault(),
        payload = payload,
        minSelectionCount = minSelectionCount,
    )

    /**
     * The item selection lists' form: the text below the title ([subText]), the background, the
     * row's identity (its kind and entity id), the selection, whether it may be changed
     * ([enabled]) and whether the check box shows. The divider flag is the list's.
     */
    constructor(
        id: String?,
        title: TextData?,
        subText: TextData? = null,
        backgroundConfig: BgConfigData,
        layoutConfigData: LayoutConfigData,
        identityConfig: IdentityConfig?,
        isSelected: Boolean,
        showDivider: Boolean,
        enabled: Boolean,
        showCheckbox: Boolean = true,
    ) : this(
        id = id,
        title = title,
        subTitle = subText,
        isSelected = isSelected,
        isEnabled = enabled,
        identity = identityConfig,
        isCheckBoxVisible = showCheckbox,
        layoutConfigData = layoutConfigData,
        bgConfigData = backgroundConfig,
    )

    /** The row's identity and whether it may be changed, under the names the selection code reads. */
    val identityConfig: IdentityConfig?
        get() = identity
    val enabled: Boolean
        get() = isEnabled

    /**
     * Id falls back to the title text, then to hashCode. The hashCode of this data class covers
     * every constructor field, including the mutable isSelected, so an id built that way changes
     * when selection changes.
     */
    fun getId(): String = id ?: title?.text?.toString() ?: this.hashCode().toString()

    /**
     * Reads the current payload and then clears it, so each payload is handed out only once.
     */
    override fun takePayload(): Any? {
        val tempPayload: Any? = payload
        payload = null
        return tempPayload
    }

    /** The layout config under the name the list builders use. */
    var layoutConfig: LayoutConfigData
        get() = layoutConfigData
        set(value) {
            layoutConfigData = value
        }

    /** The background config under the name the list builders use. */
    var bgConfig: BgConfigData
        get() = bgConfigData
        set(value) {
            bgConfigData = value
        }
}
