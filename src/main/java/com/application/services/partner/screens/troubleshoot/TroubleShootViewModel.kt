/*
 * Holds the troubleshoot screen's rows in a StateFlow and republishes a changed copy whenever they
 * change. updateList swaps the whole list. sendTestNotification and onTestNotificationReceived
 * look for the TwoTextIconModel whose itemId is send_test_notification and replace it in a copy.
 * buildListItems turns a title, an optional subtitle and icons into a row followed by a separator,
 * attaching layout configs from the spacing objects. The three icons are built once per ViewModel
 * from AppContextHolder resources, and testNotificationHandled gates the received handler.
 */
package com.application.services.partner.screens.troubleshoot

import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.screens.troubleshoot.details.TroubleshootDetailsRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.TwoTextIconModel
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.commons.helpers.ListUtils2
import kotlin.jvm.internal.SharedKitHelpers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TroubleShootViewModel(val troubleshootDetailsRepository: TroubleshootDetailsRepository) :
    BaseViewModel() {

    companion object {
        /**
         * Marks the test-notification row. Both update methods find that row by this id.
         */
        private const val ITEM_ID_SEND_TEST_NOTIFICATION = "send_test_notification"
    }

    /**
     * Each change publishes a new TroubleShootState made with copy, so collectors of uiState see
     * every replacement. uiState is the read-only view of this flow.
     */
    val mutableUiState = MutableStateFlow(TroubleShootState())
    val uiState = mutableUiState.asStateFlow()

    /** Shows [items] as the screen's rows (the screen builds the whole list on each call). */
    fun updateList(items: List<ListItem>) {
        mutableUiState.update { it.copy(uiList = items) }
    }

    /**
     * Starts true, so onTestNotificationReceived ignores calls until something sets this to false.
     * The handler sets it back to true, so it acts at most once per reset.
     */
    var testNotificationHandled = true
    var notificationJob: Job? = null

    /**
     * Built during construction, so AppContextHolder must already resolve resources by then. Its
     * margins come from RedIconSpacingConfig.
     */
    val errorIcon =
        IconData(
            parsedIconChar = null,
            iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.spacing_large),
            iconColor = AppContextHolder.getColor(R.color.sushi_red_600),
            iconChar = AppContextHolder.getString(R.string.iconfont_exclamation_circle)
        ).apply {
            layoutConfig = SharedKitHelpers.buildLayoutConfigData(RedIconSpacingConfig)
        }

    /** The red exclamation icon (errorIcon) under the name the screen's rows use. */
    val warningIcon: IconData
        get() = errorIcon

    /**
     * Green tick used for the received state, spaced by GreenIconSpacingConfig.
     */
    val successIcon =
        IconData(
            parsedIconChar = null,
            iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.spacing_large),
            iconColor = AppContextHolder.getColor(R.color.sushi_green_500),
            iconChar = AppContextHolder.getString(R.string.iconfont_tick_circle_fill)
        ).apply {
            layoutConfig = SharedKitHelpers.buildLayoutConfigData(GreenIconSpacingConfig)
        }

    /**
     * Unlike the other two icons, this one gets no layoutConfig here.
     */
    val arrowIcon =
        IconData(
            parsedIconChar = null,
            iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.spacing_large),
            iconColor = AppContextHolder.getColor(R.color.sushi_blue_600),
            iconChar = AppContextHolder.getString(R.string.iconfont_right_arrow_filled_small)
        )

    /**
     * isLoading is passed on as showText. That turns on the row's progress and switches both
     * icon-aware spacing configs. The errorIcon and arrowIcon parameters shadow the properties of
     * the same names, and passing null leaves that side of the row without an icon.
     */
    fun sendTestNotification(
        isLoading: Boolean,
        text: String,
        errorIcon: IconData?,
        arrowIcon: IconData?
    ) {
        // Rebuilds the test notification row with the given title and icons
        viewModelScope.launch {
            // Works on a copy so the published list is never mutated. If no row carries the id,
            // the unchanged copy is still published.
            val items = mutableUiState.value.uiList.toMutableList()
            // Assigning by index while iterating only replaces elements. It does not change the
            // list's size, so the iteration keeps working.
            items.forEachIndexed { index, item ->
                if (item is TwoTextIconModel && item.itemId == ITEM_ID_SEND_TEST_NOTIFICATION) {
                    // buildListItems returns the row followed by a separator. Only element 0, the
                    // new row, is taken, so the separator already after the old row stays in
                    // place.
                    ListUtils2.getItemOrNull(
                        0,
                        buildListItems(
                            title = text,
                            leftIcon = errorIcon,
                            rightIcon = arrowIcon,
                            itemId = ITEM_ID_SEND_TEST_NOTIFICATION,
                            showText = isLoading
                        )
                    )?.let {
                        items[index] = it
                    }
                }
            }
            mutableUiState.update {
                it.copy(uiList = items)
            }
        }
    }

    fun onTestNotificationReceived() {
        viewModelScope.launch {
            // Returning early keeps a repeated delivery from rebuilding the row.
            if (testNotificationHandled) {
                return@launch
            }
            testNotificationHandled = true
            val currentState = mutableUiState.value
            val items = currentState.uiList.toMutableList()
            items.forEachIndexed { index, item ->
                if (item is TwoTextIconModel && item.itemId == ITEM_ID_SEND_TEST_NOTIFICATION) {
                    // Builds the replacement with no itemId, so it no longer matches
                    // ITEM_ID_SEND_TEST_NOTIFICATION and later searches skip it. It shows the
                    // received text with successIcon and no right icon.
                    ListUtils2.getItemOrNull(
                        0,
                        buildListItems(
                            title = AppContextHolder.mContext.getString(R.string.test_notification_received),
                            leftIcon = successIcon
                        )
                    )?.let {
                        items[index] = it
                    }
                }
            }
            mutableUiState.update {
                it.copy(uiList = items)
            }
        }
    }

    /**
     * buildListItems with the argument names the screen passes: the row's text and the id
     * (deeplinkUrl) its tap is routed by.
     */
    @JvmName("buildListItemsForText")
    fun buildListItems(
        titleText: CharSequence,
        leftIcon: IconData? = null,
        rightIcon: IconData? = null,
        deeplinkUrl: String? = null,
        subtitle: String? = null,
        showText: Boolean = false
    ): List<ListItem> = buildListItems(
        title = titleText.toString(),
        leftIcon = leftIcon,
        rightIcon = rightIcon,
        itemId = deeplinkUrl,
        subtitle = subtitle,
        showText = showText
    )

    /**
     * Returns two items in order: the TwoTextIconModel and a LineSeparatorData. For example, a
     * title with no leftIcon and showText false gives the title only end padding base, while the
     * row gets base on all four sides. Adding a leftIcon gives the title macro at start and end,
     * and leaves the row's start padding unset.
     */
    fun buildListItems(
        title: String,
        leftIcon: IconData? = null,
        rightIcon: IconData? = null,
        itemId: String? = null,
        subtitle: String? = null,
        showText: Boolean = false
    ): List<ListItem> {
        return buildList {
            val titleModel = SimpleStringModel(title, applyPaddingFromConfig = true).apply {
                layoutConfigData = (
                    SharedKitHelpers.buildLayoutConfigData(OptionalIconSpacingConfig(leftIcon, showText))
                )
            }
            // When subtitle is null no TextData is made and the row gets a null subtitle. textSize
            // comes from getDimension, so it holds pixels rather than a resource id.
            val subtitleModel = subtitle?.let {
                TextData(
                    text = it,
                    textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_100)
                ).apply {
                    layoutConfig = SharedKitHelpers.buildLayoutConfigData(MiniSpacingConfig)
                }
            }
            TwoTextIconModel(
                startTitleModel = titleModel,
                subtitle = subtitleModel,
                leftIcon = leftIcon,
                rightIcon = rightIcon,
                id = itemId,
                applyPaddingFromConfig = true,
                applyMarginFromConfig = true,
                showProgress = showText
            ).apply {
                // Uses the same leftIcon and showText pair as the title config, so the title and
                // row spacing switch together.
                configHolder.layoutConfig = SharedKitHelpers.buildLayoutConfigData(ConditionalIconSpacingConfig(leftIcon, showText))
            }.let(::add)
            LineSeparatorData(layoutConfigData = SharedKitHelpers.buildLayoutConfigData(ContentSpacingConfig)).let(::add)
        }
    }
}
