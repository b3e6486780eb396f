/*
 * Backs a support screen: it starts loading data when created, works out which empty, error or
 * loading state to show, turns a status back on through SettingsManager, and turns taps on list
 * items into one-shot events. Screen data and contact rows sit in LiveData; postScreenState reads
 * both, along with the network state, to pick the state it writes to connectionState. toggleResOn
 * reports its result through toggleResult, and then either a confirmation dialog or an orders
 * deeplink. ResOfflineActionListener uses the type of the tapped item and its extraData to choose
 * among phone, email, ticket, chat and ticket-detail events.
 */
package com.application.services.partner.support.screens.resoffline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.model.order.DialogButtonData
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.screens.resoffline.data.ContactActionData
import com.application.services.partner.support.screens.resoffline.data.ResOfflineData
import com.application.services.partner.support.ui.viewmodels.CommonSupportCurator
import com.application.services.partner.support.ui.viewrenderers.SupportTileActionData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.StatusToggleCallback
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.partner.analytics.AnalyticsEvent
import kotlinx.coroutines.launch

class ResOfflineViewModel(
    val supportRepository : SupportRepository,
    val commonSupportCurator : CommonSupportCurator
) : BaseViewModel() {

    /**
     * Each mutable holder below is paired with a view field that is the same object, typed for
     * observers.
     */
    val resOfflineState = MutableLiveData<Resource<ResOfflineData>>()
    val resOfflineStateView: LiveData<Resource<ResOfflineData>> = resOfflineState

    val contactItems = MutableLiveData<List<ListItem>?>()
    val contactItemsView: LiveData<List<ListItem>?> = contactItems

    val phoneNumberEvent = LiveEvent<String>()
    val phoneNumberEventView : LiveEvent<String> = phoneNumberEvent

    /**
     * Holds, in this order, the address from the tapped row, then its recipient, then its subject,
     * with null parts turned into empty text.
     */
    val emailEvent = LiveEvent<Triple<String, String, String>>()
    val emailEventView : LiveEvent<Triple<String, String, String>> = emailEvent

    val toggleResult = MutableLiveData<Resource<Any>>()
    val toggleResultView : LiveData<Resource<Any>> = toggleResult

    val raiseTicketEvent = SingleLiveEvent<SupportText>()
    val raiseTicketEventView : SingleLiveEvent<SupportText> = raiseTicketEvent
    val chatEvent = SingleLiveEvent<SupportText>()
    val chatEventView : SingleLiveEvent<SupportText> = chatEvent

    val ticketClickEvent = SingleLiveEvent<SFTicket>()
    val ticketClickEventView : SingleLiveEvent<SFTicket> = ticketClickEvent

    /**
     * Set only when a toggle reply asks for confirmation.
     */
    val dialogData = MutableLiveData<DialogData>()

    /** Deeplinks the screen opens, such as the orders screen once the outlet is online again. */
    val mDeepLink = SingleLiveEvent<String>()
    val dialogDataView : LiveData<DialogData> = dialogData

    val itemActionListener = ResOfflineActionListener()

    init {
        // Runs in viewModelScope, so the load is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
            fetchData()
        }
    }

    // null when there is content; 1: no network, 2: load failed, 3: still loading
    fun postScreenState() {
        // The order of checks matters: any loaded data or contact rows hide every error state,
        // even with no network. For example, no data, an empty list and no network gives 1. The
        // same with a network and an ERROR status gives 2. Anything else gives 3.
        val screenState : Int? =  when {
            resOfflineState.value?.data != null -> {
                null
            }

            !contactItems.value.isNullOrEmpty() -> {
            null
            }

            !isNetworkAvailable() -> {
                1
            }

            resOfflineState.value?.status == Resource.Status.ERROR -> {
                2
            }

            else -> {
                3
            }
        }
        connectionState.value = screenState
    }

    fun toggleResOn(targetStatus: Int) {
        viewModelScope.launch {
            // Clears the stored off time before the request is sent.
            AppPreferences.restaurantOffTime = ""
            // The result arrives through the callback below rather than as a return value.
            SettingsManager.toggleResStatus(1, "time", targetStatus, "", 0,
                0, object : StatusToggleCallback {
                    override fun onSuccess(data: ResStatusToggleResponse?) {
                        // Success is posted before the confirmation check, so observers see
                        // success even while a dialog is still pending.
                        toggleResult.postValue(Resource.success(data))
                        if (data?.needConfirmation == true) {
                            dialogData.value = DialogData(
                                title = AppContextHolder.mContext.resources.getString(R.string.go_online_now),
                                subTitle = data.message,
                                negativeBtn = DialogButtonData(text = AppContextHolder.mContext.resources.getString(R.string.cancel)),
                                positiveBtn = DialogButtonData(text = AppContextHolder.mContext.resources.getString(R.string.ok))
                            )
                        } else {
                            // Without a confirmation step, the screen moves to orders and the
                            // turn-on is logged.
                            mDeepLink.postValue("partnerapp-merchant://order")
                            AnalyticsEvent("support_res_offline_res_turn_on_success", arrayOf(AppPreferences.resId, AppPreferences.userId)).send()
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                        // The message may be null when the throwable or its message is null.
                        toggleResult.postValue(Resource.error(t?.message))
                    }
                })
        }
    }

    inner class ResOfflineActionListener : ItemActionListener {
        override fun onItemClicked(item: ListItem?, parentPosition: Int) {
            when (item) {
                is TitleData -> {
                    // The cast checks only that extraData is a Pair. Its element types are not
                    // checked at runtime, so anything else makes contactData null.
                    val contactData = item.extraData as? Pair<ContactActionData, String>
                    val action = contactData?.first?.type as? String
                    // Logged before the null check, so a tap with no contact data still sends an
                    // event with null values.
                    AnalyticsEvent("support_res_offline_contact_action_tap",
                        arrayOf(AppPreferences.resId,AppPreferences.userId,contactData?.first?.value,contactData?.first?.type)
                    ).send()
                    if (contactData != null) {
                        // Any type other than phone or email is ignored. For a phone tap, the
                        // second value of the pair is the number that gets posted.
                        when (action) {
                            "phone" -> {
                                phoneNumberEvent.postValue(contactData.second)
                            }

                            "email" -> {
                                emailEvent.postValue(Triple(contactData.second, contactData.first.recipient.nullToEmpty(),
                                    contactData.first.subject.nullToEmpty()
                                ))
                            }
                        }
                    }
                }
                is SupportTileActionData -> {
                    // extraData names the action, and the tile title is the SupportText handed on.
                    // A null title posts nothing.
                    val action = item.extraData as? String
                    when (action) {
                        "raise_ticket" -> {
                            item.title?.let{
                                raiseTicketEvent.postValue(it)
                            }
                        }

                        "chat" -> {
                            item.title?.let{
                                chatEvent.postValue(it)
                            }
                        }
                    }
                }
                is SFTicket -> {
                    // Tickets without an id are ignored, and the whole ticket is posted, not just
                    // its id.
                    item.ticketId?.let {
                        ticketClickEvent.postValue(item)
                    }
                }
            }
        }

        /**
         * Value changes are not used on this screen.
         */
        override fun onItemChanged(item: ListItem?, parentPosition: Int, value: String?) {}
    }
}
