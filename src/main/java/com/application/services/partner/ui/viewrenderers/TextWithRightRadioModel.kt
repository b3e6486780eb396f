package com.application.services.partner.ui.viewrenderers

import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.ImpressionData2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.SearchData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * List row with a radio on the right. selectionIconColor's default is resolved when an instance is
 * built, so AppContextHolder.mContext must already be set at that point.
 */
data class TextWithRightRadioModel(
    val id: String?,
    val title: TextData?,
    val subTitle: TextData? = null,
    val subTitle2: TextData? = null,
    val leftIcon: IconData? = null,
    var isSelected: Boolean = false,
    val selectionIconColor: Int? = ResourcesCompat.getColor(
        AppContextHolder.mContext.resources,
        R.color.sushi_blue_500,
        AppContextHolder.mContext.theme
    ),
    val extraData: Any? = null,
    val showSubtitleOnlyIfSelected: Boolean = true,
    val isEnabled: Boolean = true,
    val identity: IdentityConfig? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    override var payload: Any? = null,
    override val key: String? = null,
    override var searchData: SearchData? = null,
    val leftImage: ImageData? = null
) : ListItem, LayoutConfigurable, BackgroundConfigurable, HasPairs,
    KeyedListItem, ImpressionData2 {

    /**
     * A radio row of a selection form element: the plain [title] is the id, [titleData] the title
     * shown, [titleIcon] and [radioImage] the icon and image before it, [identifier] its identity.
     */
    constructor(
        titleData: TextData?,
        title: String?,
        subtitleData: TextData?,
        subtitle2Data: TextData?,
        titleIcon: IconData?,
        isSelected: Boolean,
        selectionIconColor: Int?,
        identifier: IdentityConfig?,
        layoutConfigData: LayoutConfigData,
        bgConfigData: BgConfigData?,
        searchConfigData: SearchData?,
        radioImage: ImageData?,
    ) : this(
        id = title,
        title = titleData,
        subTitle = subtitleData,
        subTitle2 = subtitle2Data,
        leftIcon = titleIcon,
        isSelected = isSelected,
        selectionIconColor = selectionIconColor,
        identity = identifier,
        layoutConfigData = layoutConfigData,
        bgConfigData = bgConfigData ?: BgConfigData(),
        searchData = searchConfigData,
        leftImage = radioImage,
    )

    /**
     * A catalogue row of the item lists: [titleData] over [subtitleData] and [statusData] (the
     * second subtitle), the catalogue as [extraData]. [showDivider] is accepted for the callers'
     * form.
     */
    constructor(
        id: String?,
        titleData: TextData?,
        subtitleData: TextData?,
        statusData: TextData?,
        isSelected: Boolean,
        extraData: Any?,
        showDivider: Boolean,
        isEnabled: Boolean,
        layoutConfigData: LayoutConfigData,
    ) : this(
        id = id,
        title = titleData,
        subTitle = subtitleData,
        subTitle2 = statusData,
        isSelected = isSelected,
        extraData = extraData,
        isEnabled = isEnabled,
        layoutConfigData = layoutConfigData,
    )

    /**
     * A timing option row of the stock sheet: its id (the option's text), title, subtitle, the
     * option itself ([timingSelectOption], kept as the extra data a tap hands back) and whether it
     * is selected.
     */
    constructor(
        id: String?,
        title: TextData?,
        subTitle: TextData? = null,
        timingSelectOption: com.application.services.partner.data.model.TimingSelectOption?,
        isSelected: Boolean = false,
    ) : this(id = id, title = title, subTitle = subTitle, isSelected = isSelected, extraData = timingSelectOption)

    fun getIdentityPairs(): List<Pair<String, String>> {
        return buildList {
            // Identity pairs are reported only for the selected row; unselected or identity-less
            // rows give an empty list.
            if (isSelected) {
                identity?.let {
                    add(it.toEncodedPair())
                }
            }
        }
    }

    fun getExtraPairs(): List<Pair<String, String>> {
        return emptyList()
    }

    override fun getStableKey(): String {
        // Falls back from id to title text to hashCode. The hashCode fallback changes when any
        // field changes, including isSelected or payload, so such rows get a new key after every
        // mutation.
        return id ?: title?.text?.toString() ?: hashCode().toString()
    }

    /**
     * Returns the pending payload once; a second call returns null until a new payload is set.
     */
    override fun consumePayload(): Any? {
        val payload = payload
        clearPayload(null)
        return payload
    }

    // Always clears the payload, whatever value is passed.
    override fun clearPayload(payload: Any?) {
        this.payload = null
    }

    fun isItemSelected() = isSelected

    /**
     * Every row counts as selectable, even when isEnabled is false.
     */
    fun isSelectable(): Boolean {
        return true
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
