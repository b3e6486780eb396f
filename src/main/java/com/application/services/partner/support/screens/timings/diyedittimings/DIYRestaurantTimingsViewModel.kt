/*
 * A view model that loads a restaurant's opening timings for one service type, turns them into
 * list rows, reacts to taps on those rows, and copies one service type's timings onto another.
 * fetchTimingDetails asks the repository, builds the service-type tabs and hands the response to
 * the curator, whose rows go out through timingsObservable. Row callbacks from TimingsRowListener
 * become one-shot events for the edit sheet and toggles, a channel message for collapse changes,
 * or analytics. A copy tap reuses the same curator to build an update request, sends it, and on
 * success pushes a rebuilt list and a confirmation message.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.RestaurantServiceHelper
import com.application.services.partner.data.model.Timings
import com.application.services.partner.support.model.requests.UpdateResTimingsRequest
import com.application.services.partner.support.screens.timings.diyedittimings.data.DIYRestaurantTimingsCuratorImpl
import com.application.services.partner.support.screens.timings.diyedittimings.data.RestaurantTimingsRepo
import com.application.services.partner.support.screens.timings.diyedittimings.data.curateData
import com.application.services.partner.support.screens.timings.diyedittimings.data.mapDataList
import com.application.services.partner.support.screens.timings.diyedittimings.model.RestaurantTimingsUpdateData
import com.application.services.partner.support.screens.timings.diyedittimings.model.UpdatedTiming
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.CopyTimingsData
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.DIYDaySlotRVData
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.TimingsEvent
import com.application.services.partner.support.screens.timings.edittime.EditTimeFragmentData
import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.YoutubeVideoDetails
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.TimeConstants
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DIYRestaurantTimingsViewModel(
    val repository: RestaurantTimingsRepo
) : BaseViewModel(), TimingsRowListener {

    /**
     * Holds loading, success with curated rows, or error with the server message; timingsState
     * exposes the same instance.
     */
    private val _timingsObservable = MutableLiveData<Resource<List<ListItem>>>()
    val timingsObservable: MutableLiveData<Resource<List<ListItem>>> = _timingsObservable
    /**
     * Created on first use; one instance is shared by fetchTimingDetails and the copy flow in
     * onItemClicked.
     */
    val curator by lazy { DIYRestaurantTimingsCuratorImpl() }

    /**
     * One entry per service-type tab, rebuilt on every successful fetch.
     */
    private val daySlotsLiveData = MutableLiveData<List<ServiceTypesData>>()
    val daySlotsObservable: MutableLiveData<List<ServiceTypesData>> = daySlotsLiveData
    /**
     * Carries a long-clicked row and its adapter position; it is unbuffered, so trySend hands a
     * pair over only while a collector of flow is waiting.
     */
    private val channel = Channel<Pair<ListItem, Int?>>()
    val flow = channel.receiveAsFlow()

    /**
     * Fires with the parsed slots of a day when an active row is opened for editing.
     */
    private val _editTimeEvent = SingleLiveEvent<EditTimeFragmentData>()
    val editTimeEventView: SingleLiveEvent<EditTimeFragmentData> = _editTimeEvent

    private val _itemActionEvent = SingleLiveEvent<TimingsEvent.DaySlotAction>()
    val itemActionEventView: SingleLiveEvent<TimingsEvent.DaySlotAction> = _itemActionEvent

    /**
     * Loading, success or error for the copy request started from a CopyTimingsData row.
     */
    private val copyStateLiveData = MutableLiveData<Resource<Unit>>()
    val copyStateObservable: MutableLiveData<Resource<Unit>> = copyStateLiveData

    private val _copyMessageEvent = SingleLiveEvent<String>()
    val copyMessageEventView: SingleLiveEvent<String> = _copyMessageEvent

    private val _messageEvent = SingleLiveEvent<String>()
    val messageEventView: SingleLiveEvent<String> = _messageEvent

    private val _snackbarEvent = SingleLiveEvent<String>()
    val snackbarEventView: SingleLiveEvent<String> = _snackbarEvent

    val videoDetails = MutableLiveData<YoutubeVideoDetails?>(null)
    val videoDetailsObservable: MutableLiveData<YoutubeVideoDetails?> = videoDetails

    /**
     * Used by toTimings to write calendars back as "hh:mm a" strings, the same pattern
     * toEditTimeData parses, so 21:05 becomes "09:05 PM".
     */
    val timeFormat = SimpleDateFormat("hh:mm a", TimeConstants.ENGLISH_LOCALE)

    var hasPendingEdit = false
    /**
     * Its display text becomes the title passed to the edit sheet; a null day gives an empty
     * title.
     */
    var selectedDay: ServiceTypesData? = null

    /** The screen's state and events under the names the timing jobs use. */
    val timingsState: MutableLiveData<Resource<List<ListItem>>> get() = _timingsObservable
    val copyState: MutableLiveData<Resource<Unit>> get() = copyStateLiveData
    val messageEvent: SingleLiveEvent<String> get() = _messageEvent
    val snackbarEvent: SingleLiveEvent<String> get() = _snackbarEvent
    val itemActionEvent: SingleLiveEvent<TimingsEvent.DaySlotAction> get() = _itemActionEvent
    /**
     * Exposes the channel itself, so holders can also send into the stream that flow reads.
     */
    val clickChannel: Channel<Pair<ListItem, Int?>> get() = channel
    val clickFlow get() = flow

    /** The edited slots as the timings the update request sends. */
    fun List<DaySlotData>.toTimings(): List<Timings> = toTimings(this)

    /** A day's current slots as the timings the update request sends. */
    fun DIYDaySlotRVData.slotsToTimings(): List<Timings> = slotsToTimings(this).filterNotNull()

    /**
     * Posts loading first, then fetches inside viewModelScope; a non-"success" status and a failed
     * call both end in an error state and updateConnectionState(true, true).
     */
    fun fetchTimingDetails() {
        _timingsObservable.postValue(Resource.loading())
        connectionStateEvents.postValue(5)
        viewModelScope.launch {
            // When the remote flag is on, the delivery type is requested regardless of the stored
            // user service type.
            val type = if (FirebaseRemoteConfig.getInstance().getBoolean("is_res_currently_on_delivery")) {
                RestaurantServiceHelper.RestaurantServiceType.DELIVERY.type
            } else {
                AppPreferences.getString("user_service_type", "")
            }
            val response = repository.getRestaurantTimings(type)
            response.onSuccess {
                if (it.status == "success") {
                    val data = it.data
                    // Set with value rather than postValue, since viewModelScope runs this block
                    // on the main dispatcher.
                    videoDetails.value = data?.videoDetails
                    // A tab counts as copyable only when shouldCopy is exactly true; null is
                    // treated as false.
                    val allTabs = data?.timings?.map { tab ->
                        ServiceTypesData(tab.type, tab.displayText, tab.shouldCopy == true)
                    } ?: arrayListOf()
                    // Tabs are posted before the curated rows built from them.
                    daySlotsLiveData.postValue(allTabs)
                    val resultList = curator.curateData(response = it, tabData = allTabs)
                    _timingsObservable.postValue(Resource.success(resultList))
                    updateConnectionState(false, false)
                } else {
                    _timingsObservable.postValue(Resource.error(it.message))
                    updateConnectionState(true, true)
                }
            }.onFailure {
                _timingsObservable.postValue(Resource.error(it.message))
                updateConnectionState(true, true)
            }
        }
    }

    /**
     * Converts a day's slot strings into calendars for the edit sheet, numbering slots from 1 in
     * list order.
     */
    private fun toEditTimeData(item: DIYDaySlotRVData?): EditTimeFragmentData {
        // Slot strings are parsed with the same English locale that toTimings formats with.
        val sdf = SimpleDateFormat("hh:mm a", TimeConstants.ENGLISH_LOCALE)
        // A null day or a day without body rows yields an empty slot list.
        val timeSlots = item?.timingsBodyRVData?.mapIndexed { index, it ->
            val startTime = Calendar.getInstance()
            if (it.startTime != null) {
                try {
                    // Only hour, minute and AM/PM come from the string; the date part is the
                    // formatter's default, not today, and a null parse result keeps the current
                    // time.
                    startTime.time = sdf.parse(it.startTime) ?: Calendar.getInstance().time
                } catch (e: ParseException) {
                    l0.J("MerchantLogger", "Error occured", e)
                }
            }
            val endTime = Calendar.getInstance()
            if (it.endTime != null) {
                try {
                    endTime.time = sdf.parse(it.endTime) ?: Calendar.getInstance().time
                } catch (e: ParseException) {
                    l0.J("MerchantLogger", "Error occured", e)
                }
            }
            // For a day with two rows, the second becomes DaySlotData(2, start, end).
            DaySlotData(index + 1, startTime, endTime)
        } ?: emptyList()
        return EditTimeFragmentData(timeSlots, item, selectedDay?.displayText.nullToEmpty())
    }

    override fun onTimingSelected(event: TimingsEvent) {
        when (event) {
            is TimingsEvent.TimeSlotClick -> {
                val timingSlot: DIYDaySlotRVData? = event.daySlot as? DIYDaySlotRVData
                if (timingSlot?.isActive == true) {
                    AnalyticsEvent(
                        "delete_timings_click", arrayOf(
                            AppPreferences.getResId(),
                            AppPreferences.getUserId(),
                            timingSlot.dayTitle,
                            event.position.toString(),
                            timingSlot.serviceType
                        )
                    ).track()
                }
            }
            is TimingsEvent.TimeSlotLongClick -> {
                val daySlot = event.timeSlot as? DIYDaySlotRVData
                // Inactive days neither open the editor nor send analytics.
                if (daySlot?.isActive == true) {
                    _editTimeEvent.postValue(toEditTimeData(daySlot))
                    AnalyticsEvent(
                        "edit_timings_click", arrayOf(
                            AppPreferences.getResId(),
                            AppPreferences.getUserId(),
                            daySlot.dayTitle,
                            event.position.toString(),
                            daySlot.serviceType
                        )
                    ).track()
                }
            }
            is TimingsEvent.ItemClick -> {
                event.item?.let {
                    // The editor opens only for an active, editable day; the analytics below fire
                    // for any non-null item, with null day title and service type when it is not a
                    // day row.
                    if (it is DIYDaySlotRVData && it.isActive == true && it.isEditable == true) {
                        _editTimeEvent.postValue(toEditTimeData(it))
                    }
                    AnalyticsEvent(
                        "add_time_slot_click", arrayOf(
                            AppPreferences.getResId(),
                            AppPreferences.getUserId(),
                            (it as? DIYDaySlotRVData)?.dayTitle,
                            event.position.toString(),
                            (it as? DIYDaySlotRVData)?.serviceType
                        )
                    ).track()
                }
            }
            is TimingsEvent.ItemLongClick -> {
                // Flips the collapse flag in place, leaving null as null, then forwards the same
                // item object with its position.
                event.item?.let {
                    (it as? DIYDaySlotRVData)?.let { daySlotRVData ->
                        daySlotRVData.isCollapsed = daySlotRVData.isCollapsed?.not()
                    }
                    channel.trySend(Pair(it, event.position))
                }
            }
            is TimingsEvent.DaySlotAction -> {
                // Every toggle is forwarded to the screen; analytics are sent only when it is
                // switched off.
                _itemActionEvent.postValue(event)
                if (!event.isChecked) {
                    AnalyticsEvent(
                        "toggle_timings_click", arrayOf(
                            AppPreferences.getResId(),
                            AppPreferences.getUserId(),
                            event.daySlot?.dayTitle
                        )
                    ).track()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onItemClicked(view: ListItem?, position: Int) {
        // Only copy rows are handled; any other clicked item is ignored.
        if (view is CopyTimingsData) {
            // Runs on the default dispatcher, which is why every result below goes out through
            // postValue.
            viewModelScope.launch(context = Dispatchers.Default) {
                val selectedType = view.sourceType
                // Rows for the source type supply the day slugs, active flags and slot strings to
                // copy.
                val list = curator.mapDataList(replacement = null to null, type = selectedType)
                val updatedTimings = arrayListOf<UpdatedTiming>()
                // Non-day rows such as headers are dropped by filterIsInstance, giving one
                // UpdatedTiming per day.
                list.filterIsInstance<DIYDaySlotRVData>().forEach {
                    val daySlot = UpdatedTiming(it.daySlug, it.isActive, slotsToTimings(it).filterNotNull())
                    updatedTimings.add(daySlot)
                }
                // Loading is posted only after the payload is built, just before the network call.
                copyStateLiveData.postValue(Resource.loading())
                // A single "update" entry aimed at the target type carries the source's days.
                val request = UpdateResTimingsRequest(
                    listOf(
                        RestaurantTimingsUpdateData(
                            view.targetType,
                            "update",
                            updatedTimings
                        )
                    )
                )
                val response = repository.updateRestaurantTimings(request)
                response.onSuccess {
                    copyStateLiveData.postValue(Resource.success(Unit))
                    val sourceType: String? = view.sourceType
                    val targetType: String? = view.targetType
                    // The list is rebuilt for the target type with the source-to-target
                    // replacement, and its first copy row is disabled before posting.
                    val data = curator.mapDataList(replacement = sourceType to targetType, type = targetType).toMutableList()
                    val v = data.firstOrNull { item -> item is CopyTimingsData } as? CopyTimingsData
                    v?.isEnabled = false
                    _timingsObservable.postValue(Resource.success(data as List<ListItem>))
                    val message = AppContextHolder.mContext.resources.getString(
                        com.application.services.partner.zmfeaturesupport.R.string.timings_copied_to,
                        view.sourceName.nullToEmpty(),
                        view.targetName.nullToEmpty().trim()
                    )
                    _copyMessageEvent.postValue(message)
                }.onFailure {
                    // Falls back to the generic error string when the failure has no message.
                    val failure = it.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                    copyStateLiveData.postValue(Resource.error(failure))
                }
            }
            // Tracked as soon as the coroutine is launched, before the update request has
            // finished, and whatever its outcome.
            AnalyticsEvent(
                "copy_time_slot_submit", arrayOf(
                    AppPreferences.getResId(),
                    AppPreferences.getUserId(),
                    view.targetType,
                )
            ).track()
        }
    }

    /**
     * Text changes from rows are ignored on this screen.
     */
    override fun onItemChanged(item: ListItem?, position: Int, text: String?) {
    }

    companion object {
        /**
         * Builds one Timings per body row from that row's raw start and end strings, in row order.
         */
        fun DIYRestaurantTimingsViewModel.slotsToTimings(daySlot: DIYDaySlotRVData): ArrayList<Timings?> {
            val list = ArrayList<Timings?>()
            daySlot.timingsBodyRVData?.forEachIndexed { index, it ->
                if (index != -1) {
                    list.add(Timings(it.startTime, it.endTime))
                }
            }
            if (list.lastIndex < -1) {
                list.add(Timings(null, null))
            }
            return list
        }

        /**
         * Formats each edited slot's start and end calendars; any slot whose formatting throws is
         * left out, so the result can be shorter than the input.
         */
        private fun DIYRestaurantTimingsViewModel.toTimings(list: List<DaySlotData>): ArrayList<Timings> {
            val timings = ArrayList<Timings>()
            list.forEach { it ->
                try {
                    val startTime = timeFormat.format(it.startTime?.time)
                    val endTime = timeFormat.format(it.endTime?.time)
                    timings.add(Timings(startTime, endTime))
                } catch (e: Exception) {
                    l0.J("MerchantLogger", "Error occured", e)
                }
            }
            return timings
        }
    }
}
