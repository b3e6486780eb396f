/*
 * Backs the notification settings screen: builds its row list and sends toggle changes.
 * notificationPreferenceLiveData restarts its fetch on each reload value and re-emits each
 * resource with its data narrowed to ListItem elements. The two
 * getUpdateNotificationStatusLiveData overloads wrap the update helpers in liveData builders,
 * passing this view model in. setAsNotification and the companion's addNotificationItems append
 * ready-made row models, resolving strings, sizes and colours through ResourceUtils at call time.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.notificationsubscription.CommunicationPreferenceResponse
import com.application.services.partner.data.model.notificationsubscription.NotificationSubscription
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.data.repos.NotificationsRepo
import com.application.services.partner.ui.viewrenderers.NotificationVRModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.TextData
import java.util.AbstractList

class NotificationsViewModel(

    private val repo: NotificationsRepo

) : BaseViewModel() {

    var isActive: Boolean = false

    /** The repository under the name the notification coroutines use. */
    val notificationsRepository: NotificationsRepo
        get() = repo

    /** Set again (the error view's retry, NotificationsNoContentAction) to fetch the rows once more. */
    val reload = MutableLiveData(Unit)

    /** The screen's rows: subscriptions and preferences, fetched together and curated (again on each [reload]). */
    val notificationPreferenceLiveData: LiveData<Resource<List<ListItem>>> = reload.switchMap { liveData {
        // Because reload starts out holding Unit, the fetch runs as soon as this LiveData gains an
        // observer, and switchMap stops observing the previous fetch once reload is set again.
        // Data that is not a List becomes null, and elements that are not ListItem are dropped: a
        // list of two ListItem rows and one other object passes on just the two rows.
        fetchNotificationSubscriptionsContinuation(emit = { resource ->
            emit(
                Resource(
                    resource.status,
                    (resource.data as? List<*>)?.filterIsInstance<ListItem>(),
                    resource.message
                )
            )
        })
    } }

    /**
     * Delegates to curateNotificationsListCoroutine with the same arguments; either input may be
     * null.
     */
    suspend fun curateNotificationsList(
        communicationPreferences: CommunicationPreferenceResponse?,
        myList: List<NotificationSubscription>?
    ): ArrayList<Any> = curateNotificationsListCoroutine(communicationPreferences, myList)

    /** Subscription toggle (type 7 rows): sends the new status of subscription [subscriptionId]. */
    fun getUpdateNotificationStatusLiveData(
        position: Int,
        isChecked: Boolean,
        status: Int,
        subscriptionId: Int,
        title: String
    ): LiveData<Resource<Any?>> = liveData {
        // Runs inside the liveData block, so the update starts only once the returned LiveData is
        // observed; position and title are handed on unchanged.
        updateNotificationStatus(position, isChecked, this@NotificationsViewModel, status, subscriptionId, title)
    }

    /** Preference toggle: sends preference [id] as on or off under [statusText]. */
    fun getUpdateNotificationStatusLiveData(
        id: String,
        isChecked: Boolean,
        statusText: String?
    ): LiveData<Resource<BaseResponse>> = liveData {
        // Same pattern as the subscription overload, but this helper takes the view model as its
        // first argument.
        updateNotificationStatus(this@NotificationsViewModel, id, isChecked, statusText)
    }

    /**
     * Adds a push notification toggle to [list]: title and subtitle strings, the stored state
     * [isEnabled], the row's [dataType] and the preference [key] it stands for (its tag).
     */
    fun setAsNotification(
        title: Int,
        subtitle: Int,
        isEnabled: Boolean,
        dataType: Int,
        icon: Int,
        key: String,
        list: MutableList<Any>,
    ) {
        // The preference key travels as extraData. The title uses text size 400 at weight 600, the
        // subtitle size 300 in the secondary colour, and the icon glyph comes from the string
        // resource icon.
        list.add(
            SwitchIconWithTagModel(
                title = TextData(
                    ResourceUtils.getString(title),
                    ResourceUtils.getDimension(R.dimen.sushi_textsize_400),
                    fontWeight = 600
                ),
                subtitle = TextData(
                    ResourceUtils.getString(subtitle),
                    ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                    ResourceUtils.getColor(R.color.textColorSecondaryVariant)
                ),
                iconFont = IconData(
                    null,
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_iconsize_500),
                    ResourceUtils.getColor(R.color.textColorPrimary),
                    ResourceUtils.getString(icon)
                ),
                isChecked = isEnabled,
                dataType = dataType,
                extraData = key,
            )
        )
    }

    companion object {

        /**
         * Each call appends two items: a notification row and then a spacer. The id is stored as
         * the row's imgUrl, while showRead and titleCount go into the model unchanged.
         */
        fun addNotificationItems(
            title: Int,
            subtitle: Int,
            showRead: Boolean,
            titleCount: Int,
            menuItemIcon: Int,
            id: String,
            itemList: MutableList<com.application.services.uikit.utils.recyclerview.data.list.ListItem>
        ) {

            itemList.add(
                NotificationVRModel(
                    titleTextData = TextData(
                        ResourceUtils.getString(title),
                        ResourceUtils.getDimension(R.dimen.sushi_textsize_400),
                        fontWeight = 600
                    ).apply {
                        // Starts from the base margins and overrides only the top and bottom.
                        layoutConfigData = LayoutConfigData.createBaseMargins().apply {
                            marginTop = R.dimen.sushi_spacing_extra
                            marginBottom = R.dimen.sushi_spacing_femto
                        }
                    },
                    subtitleTextData = TextData(
                        ResourceUtils.getString(subtitle),
                        ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                        ResourceUtils.getColor(R.color.textColorSecondaryVariant)
                    ).apply {
                        // The subtitle gets fresh margins, macro above and extra below, rather
                        // than building on the base margins the title uses.
                        layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_macro,
                            marginBottom = R.dimen.sushi_spacing_extra
                        )
                    },
                    menuIconData = IconData(
                        null,
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_iconsize_500),
                        ResourceUtils.getColor(R.color.textColorPrimary),
                        ResourceUtils.getString(menuItemIcon)
                    ),
                    showRead = showRead,
                    titleCount = titleCount,
                    wholeLayoutConfig = LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_base
                    ),
                    showDivider = false,
                    imgUrl = id
                )
            )

            // A spacer follows every row, so anything counting or indexing rows must allow for two
            // items per call.
            itemList.add(SpaceVRModel())
        }
    }
}
