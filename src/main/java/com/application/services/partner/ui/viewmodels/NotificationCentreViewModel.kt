/*
 * Builds and maintains one observable list of notification cards for a notification centre. The
 * constructor fills the list in a fixed order from stored JSON, preference flags and remote
 * config: an FSSAI card, a tour card, a contacts card limited by a remote day count, edit-phone
 * and edit-email cards, cards for updated tickets, and then every CleverTap inbox message. After
 * that, callers add served notifications, ticket updates or single items, and remove items by id.
 * Each of these edits the list held by notifications in place and then assigns it back, so
 * observers are told of the change.
 */
package com.application.services.partner.ui.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.data.model.Notification
import com.application.services.partner.data.model.aerobar.ContactsAerobarData
import com.application.services.partner.data.model.aerobar.FSSAIAerobarData
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.ui.viewrenderers.NotificationItemRVData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.appendToLiveList
import com.application.services.partner.utils.capitalizeFirst
import com.application.services.partner.utils.replaceOrAppendInLiveList
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.NotificationCategory
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.AppContextHolder.getColor
import com.application.services.uikit.utils.AppContextHolder.getDimension
import com.application.services.uikit.utils.AppContextHolder.getDrawable
import com.application.services.uikit.utils.AppContextHolder.getString
import com.application.services.uikit.utils.AppContextHolder.getStringFormatted as getStringWithArgs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.play.core.splitinstall.LoggerUtils as ViewBindings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Keeps the list state for the notification centre. The constructor does the first build, and the
 * public methods below then change that same list.
 */
class NotificationCentreViewModel : BaseViewModel() {

    /**
     * Starts with no value, so every writer below treats a null value as an empty list. Writers
     * change the held list in place and then assign it back, because LiveData only notifies
     * observers on an assignment and not on changes inside the list.
     */
    val notifications = MutableLiveData<MutableList<ListItem>>()

    /**
     * extraData strings that hasHandledNotification counts. Tour, contacts, edit-phone, edit-email
     * and CleverTap cards carry other strings and are not counted.
     */
    private val handledTypes = hashSetOf("FSSAI", "TICKET")

    companion object {
        // Scopes the instance to the given activity through ViewModelProvider, so every caller
        // using the same activity gets the same instance and the same list. The constructor's
        // build therefore runs only once for each activity scope.
        fun create(storeOwner: FragmentActivity): NotificationCentreViewModel {
            val application =
                MerchantApp.getInstance()
            val factory = PartnerViewModelFactory(application)
            return ViewModelProvider(
                storeOwner, factory
            ).get(NotificationCentreViewModel::class)
        }
    }

    /**
     * The order of the sections below decides the order of the cards. Cards inserted through
     * replaceOrAppendInLiveList or appendToLiveList come after any already in the list, so the
     * FSSAI card comes first and inbox messages come last.
     */
    init {

        // A missing key gives the empty default. Blank text skips parsing, so no FSSAI card is
        // built.
        val json = AppPreferences2.getString("fssai_aerobar_data", "")
        val data = if (json.isNotBlank()) {
            // As in the contacts, edit-phone and edit-email branches, stored FSSAI JSON that
            // fails to parse is logged and the item is skipped.
            try {
                AppUtils2.gson.fromJson(json, FSSAIAerobarData::class.java)
            } catch (e: Exception) {
                ViewBindings.logError("MerchantLogger", "Error occured", e)
                null
            }
        } else null

        // A null result here means either no stored JSON or a parse failure. In both cases the
        // list is left unchanged.
        if (data != null) {
            // FSSAI is the only card given both a remote leftIconImageUrl and a local leftDrawable
            // from this data. It is marked not dismissible.
            val notificationItem = NotificationItemRVData(
                rawId = "FSSAI",
                title = TextData(
                    text = data.title ?: "",
                    textSize = getDimension(R.dimen.sushi_textsize_400),
                    textColor = getColor(R.color.textColorPrimary),
                    fontWeight = 600,
                    layoutConfigData = LayoutConfigData(
                        paddingEnd = R.dimen.sushi_spacing_base,
                        paddingStart = R.dimen.sushi_spacing_base,

                        )
                ),
                subtitle = TextData(
                    text = data.subtitle ?: "",
                    textColor = getColor(R.color.textColorSecondary),
                    layoutConfigData = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_micro,
                        paddingEnd = R.dimen.sushi_spacing_base,
                        paddingStart = R.dimen.sushi_spacing_base
                    ),


                    ),
                clickText = TextData(
                    text = data.rightActionText?.capitalizeFirst() ?: "",
                    textSize = getDimension(R.dimen.sushi_textsize_300),
                    textColor = getColor(R.color.sushi_blue_500),
                    layoutConfigData = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_macro,
                        paddingEnd = R.dimen.sushi_spacing_base
                    )
                ),
                leftIconImageUrl = data.leftImage,
                leftDrawable = getDrawable(R.drawable.ic_aerobar_nps),
                iconPadding = LayoutConfigData(
                    marginEnd = R.dimen.sushi_spacing_base
                ),
                extraData = "FSSAI",
                type = NotificationCategory.FSSAI,
                isNotificationDismissible = false,

                )


            // The predicate matches an existing card whose id is "FSSAI", so that a card with that
            // id is replaced rather than added a second time.
            replaceOrAppendInLiveList(notifications, notificationItem) {
                (it as? NotificationItemRVData)?.id == "FSSAI"
            }
        }


        // The preference defaults to true, so a fresh install shows the tour card unless the
        // remote flag is off. Both conditions must hold.
        if (AppPreferences2.getBoolean("show_tour_aerobar", true)
            && RemoteConfigHelper.getRemoteFlag("should_show_tour_aerobar")
        ) {

            // Unlike the other cards, the tour card's text comes from string resources and not
            // from stored JSON, so it has no subtitle.
            val tourItem = NotificationItemRVData(
                rawId = "tour",
                title = TextData(
                    text = getString(R.string.tour_aerobar_title),
                    textSize = getDimension(R.dimen.sushi_textsize_400),
                    textColor = getColor(R.color.textColorPrimary),
                    fontWeight = 600,
                    layoutConfigData = LayoutConfigData(
                        paddingEnd = R.dimen.sushi_spacing_base,
                        paddingStart = R.dimen.sushi_spacing_base
                    )
                ),
                clickText = TextData(
                    text = getString(R.string.view).capitalizeFirst(),
                    textSize = getDimension(R.dimen.sushi_textsize_300),
                    textColor = getColor(R.color.sushi_blue_500),
                    layoutConfigData = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_macro,
                        paddingEnd = R.dimen.sushi_spacing_base
                    )
                ),
                leftDrawable = getDrawable(R.drawable.ic_aerobar_tour),
                iconPadding = LayoutConfigData(
                    marginEnd = R.dimen.sushi_spacing_base
                ),
                extraData = "tour",
                type = NotificationCategory.UPDATES
            )

            // Matches on the id "tour" so that a repeated build keeps only one tour card.
            replaceOrAppendInLiveList(notifications, tourItem) {
                (it as? NotificationItemRVData)?.id == "tour"
            }
        }


        val now = System.currentTimeMillis()
        // A default of 0 means that, when no timestamp is stored, the gap is the whole epoch time,
        // so the check below passes for any frequency shorter than that.
        val lastShownMillis = AppPreferences2.getLong("view_contacts_aerobar_ts", 0L)
        // A missing remote key gives 0, so the contacts card shows whenever now is later than the
        // stored time. TimeUnit saturates on overflow to Long.MAX_VALUE, which would stop the card
        // from ever showing. A negative day count gives a negative gap, so the card always shows.
        val frequencyMillis = TimeUnit.DAYS.toMillis(
            FirebaseRemoteConfig.getInstance().getLong("contact_details_frequency_days")
        )

        // Strictly greater than. For example, with 7 days (604,800,000 ms) and a timestamp exactly
        // 604,800,000 ms old, the card is not shown yet. One millisecond later, it is.
        if (now - lastShownMillis > frequencyMillis) {

            // This block is inside the if, so its json and data do not clash with the FSSAI values
            // declared above.
            val json = AppPreferences2.getString("contacts_aerobar_data", "")
            val data = if (json.isNotBlank()) {
                try {
                    AppUtils2.gson.fromJson(json, ContactsAerobarData::class.java)
                } catch (e: Exception) {
                    ViewBindings.logError("MerchantLogger", "Error occured", e)
                    null
                }
            } else null

            // The contacts card is the only ContactsAerobarData card given the raise-ticket
            // drawable. It does not set isNotificationDismissible, unlike the edit cards.
            if (data != null) {
                val notificationItem = NotificationItemRVData(
                    rawId = "CONTACTS",
                    title = TextData(
                        text = data.title ?: "",
                        textSize = getDimension(R.dimen.sushi_textsize_400),
                        textColor = getColor(R.color.textColorPrimary),
                        fontWeight = 600,
                        layoutConfigData = LayoutConfigData(
                            paddingEnd = R.dimen.sushi_spacing_base,
                            paddingStart = R.dimen.sushi_spacing_base,
                        )
                    ),
                    subtitle = TextData(
                        text = data.subtitle ?: "",
                        textColor = getColor(R.color.textColorSecondary),
                        layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_micro,
                            paddingEnd = R.dimen.sushi_spacing_base,
                            paddingStart = R.dimen.sushi_spacing_base
                        ),

                        ),
                    clickText = TextData(
                        text = data.button ?: "",
                        textSize = getDimension(R.dimen.sushi_textsize_300),
                        textColor = getColor(R.color.sushi_blue_500),
                        layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_macro,
                            paddingEnd = R.dimen.sushi_spacing_base
                        )
                    ),
                    leftDrawable = getDrawable(R.drawable.ic_aerobar_raise_ticket),
                    iconPadding = LayoutConfigData(

                        marginEnd = R.dimen.sushi_spacing_base
                    ),
                    type = NotificationCategory.UPDATES,
                    leftIconImageUrl = data.iconImgUrl,
                    extraData = "CONTACTS",
                )

                // Matches on the id "CONTACTS" so that the card is replaced and not duplicated.
                replaceOrAppendInLiveList(notifications, notificationItem) {
                    (it as? NotificationItemRVData)?.id == "CONTACTS"
                }
            }
        }

        // run opens a new scope, so json and data can be declared again. Without it they would
        // clash with the FSSAI json and data at the top of this block.
        run{
            val json = AppPreferences2.getString("edit_phone_aerobar_data", "")
            val data = if (json.isNotBlank()) {
                try {
                    // Edit-phone data uses the same ContactsAerobarData shape as contacts. A parse
                    // failure is logged and the card is skipped.
                    AppUtils2.gson.fromJson(json, ContactsAerobarData::class.java)
                } catch (e: Exception) {
                    ViewBindings.logError("MerchantLogger", "Error occured", e)
                    null
                }
            } else null

            if (data != null) {
                // There is no leftDrawable here, so only iconImgUrl can supply an icon. The card
                // is not dismissible.
                val notificationItem = NotificationItemRVData(
                    rawId = "EDIT-PHONE",
                    title = TextData(
                        text = data.title ?: "",
                        textSize = getDimension(R.dimen.sushi_textsize_400),
                        textColor = getColor(R.color.textColorPrimary),
                        fontWeight = 600,
                        layoutConfigData = LayoutConfigData(
                            paddingEnd = R.dimen.sushi_spacing_base,
                            paddingStart = R.dimen.sushi_spacing_base,
                        )
                    ),
                    subtitle = TextData(
                        text = data.subtitle ?: "",
                        textColor = getColor(R.color.textColorSecondary),
                        layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_micro,
                            paddingEnd = R.dimen.sushi_spacing_base,
                            paddingStart = R.dimen.sushi_spacing_base
                        ),

                        ),
                    clickText = TextData(
                        text = data.button ?: "",
                        textSize = getDimension(R.dimen.sushi_textsize_300),
                        textColor = getColor(R.color.sushi_blue_500),
                        layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_macro,
                            paddingEnd = R.dimen.sushi_spacing_base
                        )
                    ),
                    iconPadding = LayoutConfigData(

                        marginEnd = R.dimen.sushi_spacing_base
                    ),
                    type = NotificationCategory.UPDATES,
                    leftIconImageUrl = data.iconImgUrl,
                    extraData = "EDIT-PHONE",
                    isNotificationDismissible = false,
                )

                // Matches on the id "EDIT-PHONE", with a hyphen.
                replaceOrAppendInLiveList(notifications, notificationItem) {
                    (it as? NotificationItemRVData)?.id == "EDIT-PHONE"
                }
            }
        }

        // This is a separate scope for the same reason as the edit-phone block.
        run{
            val json = AppPreferences2.getString("edit_email_aerobar_data", "")
            val data = if (json.isNotBlank()) {
                try {
                    AppUtils2.gson.fromJson(json, ContactsAerobarData::class.java)
                } catch (e: Exception) {
                    ViewBindings.logError("MerchantLogger", "Error occured", e)
                    null
                }
            } else null

            if (data != null) {
                // Uses the id "EDIT_EMAIL" with an underscore, unlike "EDIT-PHONE". Anything that
                // looks this card up must use the same spelling.
                val notificationItem = NotificationItemRVData(
                    rawId = "EDIT_EMAIL",
                    title = TextData(
                        text = data.title ?: "",
                        textSize = getDimension(R.dimen.sushi_textsize_400),
                        textColor = getColor(R.color.textColorPrimary),
                        fontWeight = 600,
                        layoutConfigData = LayoutConfigData(
                            paddingEnd = R.dimen.sushi_spacing_base,
                            paddingStart = R.dimen.sushi_spacing_base,
                        )
                    ),
                    subtitle = TextData(
                        text = data.subtitle ?: "",
                        textColor = getColor(R.color.textColorSecondary),
                        layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_micro,
                            paddingEnd = R.dimen.sushi_spacing_base,
                            paddingStart = R.dimen.sushi_spacing_base
                        ),

                        ),
                    clickText = TextData(
                        text = data.button ?: "",
                        textSize = getDimension(R.dimen.sushi_textsize_300),
                        textColor = getColor(R.color.sushi_blue_500),
                        layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_macro,
                            paddingEnd = R.dimen.sushi_spacing_base
                        )
                    ),
                    iconPadding = LayoutConfigData(

                        marginEnd = R.dimen.sushi_spacing_base
                    ),
                    type = NotificationCategory.UPDATES,
                    leftIconImageUrl = data.iconImgUrl,
                    extraData = "EDIT_EMAIL",
                    isNotificationDismissible = false,
                )

                // Matches on the id "EDIT_EMAIL".
                replaceOrAppendInLiveList(notifications, notificationItem) {
                    (it as? NotificationItemRVData)?.id == "EDIT_EMAIL"
                }
            }
        }


        // Ticket cards are added before inbox messages, so they appear above them in the list.
        addTicketUpdates()

        // getDefaultInstance can return null, for example when CleverTap has no credentials. In
        // that case the whole inbox section is skipped. sortedBy puts false before true, and the
        // sort is stable, so read messages come first and unread ones last. For example, [unread
        // A, read B, unread C] becomes [B, A, C].
        val sortedInbox = CleverTapAPI.getDefaultInstance(MerchantApp.getInstance(), null)
            ?.allInboxMessages
            ?.sortedBy { !it.isRead }

        // Only the first content entry of each message is used, for the title, message, media,
        // action URL and links.
        sortedInbox?.let { messages ->
            messages.forEach { message ->
                // Fall back to a default image when the message carries no media
                val imageUrl = if (message.inboxMessageContents?.firstOrNull()?.media.isNullOrBlank())
                    "https://images.example/data/o2_assets/fd42784269120878bd3ee8f50fbc17e91704286643.png"
                else null

                // Appends with no id check, unlike the cards above. This runs only during
                // construction, so each inbox message is added once for each build.
                notifications.appendToLiveList(
                    NotificationItemRVData(
                        rawId = message.messageId,
                        type = NotificationCategory.CLEVERTAP,
                        title = TextData(
                            text = message.inboxMessageContents?.firstOrNull()?.title ?: "",
                            textSize = getDimension(R.dimen.sushi_textsize_400),
                            textColor = getColor(R.color.textColorPrimary),
                            fontWeight = 600,
                            layoutConfigData = LayoutConfigData(
                                paddingEnd = R.dimen.sushi_spacing_base,
                                paddingStart = R.dimen.sushi_spacing_base
                            )
                        ),
                        subtitle = TextData(
                            text =  message.inboxMessageContents?.firstOrNull()?.message ?: "",
                            textColor = getColor(R.color.textColorSecondary),
                            layoutConfigData = LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_micro,
                                paddingEnd = R.dimen.sushi_spacing_base,
                                paddingStart = R.dimen.sushi_spacing_base
                            ),
                            tag = message.inboxMessageContents?.firstOrNull()?.actionUrl
                        ),
                        clickText = TextData(
                            text = message.inboxMessageContents?.firstOrNull()?.links
                                ?.optJSONObject(0)
                                ?.optString("text") ?: "",
                            textSize = getDimension(R.dimen.sushi_textsize_300),
                            textColor = getColor(R.color.sushi_blue_500),
                            tag = message.inboxMessageContents?.firstOrNull()?.actionUrl,
                            layoutConfigData = LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_macro,
                                paddingEnd = R.dimen.sushi_spacing_base
                            )
                        ),
                        leftIconImageUrl = imageUrl,
                        extraData = "CLEVERTAP",
                        isNotificationDismissible = false,
                        iconPadding = LayoutConfigData(
                            marginEnd = R.dimen.sushi_spacing_base
                        ),
                        showLeftCircularImage = true,
                        mediaImageUrl = message.inboxMessageContents?.firstOrNull()?.media
                    )
                )
            }
        }

    }

    /** Brings the list up to date with the ticket updates received since it was built. */
    fun init() {
        // Only the ticket section is re-run. Stored aerobar JSON and inbox messages are not read
        // again here.
        addTicketUpdates()
    }

    /** Refreshes the list after a new notification arrives (the ticket updates received since). */
    fun refreshNotifications() = init()

    /** Adds the item at the top of the notification centre's list. */
    fun addNotification(item: ListItem) {
        // Inserts at index 0 with no id check, so calling this twice with the same item lists it
        // twice.
        val list = notifications.value ?: mutableListOf()
        list.add(0, item)
        // Assigning value must happen on the main thread, because MutableLiveData.setValue rejects
        // calls from other threads.
        notifications.value = list
    }

    /** Lists the server's notifications (FetchAssetsAndNotifications); a tap on one marks it read. */
    fun addServedNotifications(served: List<Notification>) = served.forEach { notification ->
        replaceOrAppendInLiveList(notifications, NotificationItemRVData(rawId = notification.id.toString(),
            title = TextData(notification.heading.orEmpty(), fontWeight = 600), subtitle = TextData(notification.text.orEmpty()),
            clickText = TextData(notification.actionBtnLbl.orEmpty()), extraData = notification, type = NotificationCategory.UPDATES)
        ) { (it as? NotificationItemRVData)?.id == notification.id.toString() }
    }

    /**
     * Returns true when any NotificationItemRVData in the list has an extraData whose toString is
     * "FSSAI" or "TICKET". An empty or unset list gives false. A null extraData becomes the text
     * "null", which is not counted.
     */
    fun hasHandledNotification(): Boolean {
        val currentList = notifications.value ?: emptyList()
        return currentList.any { item ->
            item is NotificationItemRVData &&
                    handledTypes.contains(item.extraData.toString())
        }
    }
    /**
     * Turns each stored updated-ticket id into a ticket card, unless a card with that id is
     * already in the list. It then appends the new cards after the existing ones.
     */
    fun addTicketUpdates() {
        // The stored set is only read here. Its ids stay stored, so every later call checks them
        // again, and the existence check below is what stops duplicates.
        val newTickets = AppPreferences2.getStringSet("updated_ticket", LinkedHashSet())
        val newNotifications = mutableListOf<ListItem>()

        // The loop goes over a copy of the stored set, so the set that the preferences call
        // returned is not changed by the loop.
        for (ticketId in newTickets.toMutableSet()) {
            // Checks the live list and not newNotifications. Ids in a set are already unique, so
            // no id is added twice in one call. For example, with {"101","102"} stored and a card
            // "101" already listed, only "102" is added.
            val exists = notifications.value?.any {
                it is NotificationItemRVData && it.id == ticketId
            } ?: false

            if (!exists) {
                // The subtitle fills the ticket_id resource with the ticket id. The "TICKET"
                // extraData makes hasHandledNotification return true.
                newNotifications.add(
                    NotificationItemRVData(
                        rawId = ticketId,
                        title = TextData(
                            text = getString(R.string.ticket_response_received),
                            textSize = getDimension(R.dimen.sushi_textsize_400),
                            textColor = getColor(R.color.textColorPrimary),
                            fontWeight = 600,
                            layoutConfigData = LayoutConfigData(
                                paddingEnd = R.dimen.sushi_spacing_base,
                                paddingStart = R.dimen.sushi_spacing_base
                            )
                        ),
                        subtitle = TextData(
                            text = getStringWithArgs(R.string.ticket_id, ticketId),
                            textColor = getColor(R.color.textColorSecondary),
                            layoutConfigData = LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_micro,
                                paddingEnd = R.dimen.sushi_spacing_base,
                                paddingStart = R.dimen.sushi_spacing_base
                            )
                        ),
                        clickText = TextData(
                            text = getString(R.string.view).capitalizeFirst(),
                            textSize = getDimension(R.dimen.sushi_textsize_300),
                            textColor = getColor(R.color.sushi_blue_500),
                            layoutConfigData = LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_macro,
                                paddingEnd = R.dimen.sushi_spacing_base
                            )
                        ),
                        leftDrawable = getDrawable(R.drawable.ic_aerobar_ticket_update),
                        iconPadding = LayoutConfigData(
                            marginEnd = R.dimen.sushi_spacing_base
                        ),
                        type = NotificationCategory.TICKETS,
                        extraData = "TICKET",
                    )
                )
            }
        }

        // The value is assigned even when nothing new was found, so observers are notified on
        // every call.
        val mutableList = notifications.value ?: mutableListOf()
        mutableList.addAll(newNotifications)
        notifications.value = mutableList
    }

    /**
     * Removes the first card whose id equals id. A null id, or an id with no match, leaves the
     * list unchanged.
     */
    fun removeNotification(id: String?) {
        // viewModelScope runs on the main dispatcher, so the assignment below is allowed there.
        // The job is cancelled if the ViewModel is cleared before the delay ends.
        viewModelScope.launch {
            // The removal happens 200 ms after the call, so code that reads the list right after
            // calling this still sees the card.
            delay(200)
            id?.let {
                val currentList = notifications.value
                // The list is searched when the delay ends and not when the call is made, so cards
                // added during the wait are searched too.
                val index = currentList?.indexOfFirst { (it as? NotificationItemRVData)?.id == id }
                if (index != null && index >= 0) {
                    // Removes only the first match. A second card with the same id, such as one
                    // added through addNotification, stays in the list.
                    currentList.removeAt(index)
                    // Assigning the same list back is what tells observers that the card was
                    // removed.
                    notifications.value = currentList
                }
            }
        }
    }

}
