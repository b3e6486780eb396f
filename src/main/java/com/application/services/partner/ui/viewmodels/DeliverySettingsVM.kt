package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.deliverysettings.DeliverySettingsResponse
import com.application.services.partner.data.repos.DeliverySettingsRepo
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TextWithCheckBoxData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class DeliverySettingsVM(
    val markdownParser: MarkdownParser,
    private val repo: DeliverySettingsRepo,
    val snippetCurator: SnippetCurator,
) : BaseViewModel() {

    companion object {
        // Moves the time forward to the next quarter hour; reaching :00 rolls over to the next hour.
        internal fun computeDefaultTime(): Date = Calendar.getInstance().apply {
            val currentMin = CalendarUtils.getMinute(this)
            // An exact quarter such as 10:30 gives modulo 0 and moves a full 15 minutes ahead,
            // never staying on the current minute.
            val modulo = currentMin.mod(15)
            // Adding the gap to the current minute lands on the next multiple of 15, wrapped into
            // 0..59. At 10:07, modulo is 7 and the result is 15; at 10:50, 15 - 5 + 50 = 60 wraps
            // to 0.
            val nextIntervalMin = (15 - modulo + currentMin).mod(60)
            // A wrap to 0 means the quarter falls in the next hour, so the hour is advanced before
            // the minute is set.
            if (nextIntervalMin == 0) {
                add(Calendar.HOUR_OF_DAY, 1)
            }
            CalendarUtils.setMinute(nextIntervalMin, this)
        }.time
    }

    var pendingJob: Job? = null
    var isBusy = false
    private val settingsResultFlow = MutableSharedFlow<Resource<Any>>()
    val settingsResult = settingsResultFlow.asSharedFlow()

    val snippetsFlow = MutableSharedFlow<Any>()
    val snippets = snippetsFlow.asSharedFlow()

    internal val adminStatus = MutableStateFlow(
        AppContextHolder.mContext.resources.getString(R.string.turn_off_admin_status)
    )
    val adminStatusFlow = adminStatus.asStateFlow()

    private val confirmBtnEnabled = MutableStateFlow(false)
    val confirmBtnEnabledFlow = confirmBtnEnabled.asStateFlow()

    internal val refreshRequests = MutableSharedFlow<Resource<Any>>()
    val refreshRequestsFlow = refreshRequests.asSharedFlow()

    /** The repository, for ToggleAdminStatusContinuation. */
    internal val deliverySettingsRepo: DeliverySettingsRepo get() = repo

    var startTime: String = ""
    var endTime: String = ""
    var selectedDate = computeDefaultTime()
    var validateTime = true

    internal suspend fun mapResponseToSnippets(
        response: DeliverySettingsResponse,
    ): ArrayList<com.application.services.uikit.utils.recyclerview.data.list.ListItem> = ArrayList<com.application.services.uikit.utils.recyclerview.data.list.ListItem>().apply {
        // Curation runs off the main thread and fills the list created by apply, which is returned
        // after it finishes.
        withContext(Dispatchers.Default) {
            curateDeliverySettingsConfig(response, this@apply, this@DeliverySettingsVM)
        }
    }

    fun getDeliverySettings() {
        viewModelScope.launch {
            // Loading is emitted before the fetch so observers see it ahead of the success or
            // error result.
            settingsResultFlow.emit(Resource.loading())
            val userViewMode = AppPreferences2.getUserViewMode()
            repo.getDeliverySettings(userViewMode)
                .onSuccess { response ->
                    val snippets = snippetCurator.curate(response.results)
                    settingsResultFlow.emit(Resource.success(snippets))
                }
                .onFailure { error ->
                    settingsResultFlow.emit(Resource.error(message = error.message, throwable = error))
                }
        }
    }

    /** Fetches the admin status sheet's config for the given query and emits its snippets. */
    suspend fun getAdminBottomSheetConfig(type: Map<String, String?>) {
        repo.getAdminBottomSheetConfig(type.mapValues { it.value.orEmpty() }).onSuccess {
            snippetsFlow.emit(mapResponseToSnippets(it))
        }
    }

    /**
     * Turns the admin status on or off; the request's loading and result go to refreshRequestsFlow.
     * The bundle's entries go into the request as extra parameters.
     */
    fun updateSettings(
        status: Boolean?,
        turnOffReasonId: String? = null,
        turnOnTime: String? = null,
        turnOffReason: String? = null,
        bundle: Map<String, Any?>? = null,
    ) {
        viewModelScope.launch {
            ToggleAdminStatusContinuation(this@DeliverySettingsVM, status, turnOffReasonId, turnOnTime, turnOffReason, bundle)
                .invokeSuspend()
        }
    }

    /**
     * Turns the admin status off until expDate (the turn-on time), with the chosen start and end
     * times sent beside the extra data.
     */
    fun saveAdminStatus(expDate: String?, startTime: String, endTime: String, extraData: Map<String, Any?>) {
        updateSettings(
            status = false,
            turnOnTime = expDate,
            bundle = extraData + mapOf("start_time" to startTime, "end_time" to endTime),
        )
    }

    /**
     * The "datetime" checkbox under the admin status sheet's date row ([position] in [currentList]):
     * ticked, the outlet is not turned back on at the picked time (auto_on false), so that time is
     * no longer checked; unticked, it is. The confirm button is checked again either way.
     */
    fun setDateTimeValidationCheckBox(isSelected: Boolean, currentList: List<ListItem>, position: Int) {
        (currentList.getOrNull(position) as? TextWithCheckBoxData)?.isSelected = isSelected
        validateTime = !isSelected
        shouldEnableConfirmBtn(isBusy, selectedDate)
    }

    fun shouldEnableConfirmBtn(adminStatus: Boolean?, selectedDate: Date?) {
        viewModelScope.launch {
            // A null admin status counts as off and keeps the button disabled.
            confirmBtnEnabled.value = when(adminStatus == true) {
                true -> when(validateTime) {
                    // The picked date must be strictly later than now; with no date, the next
                    // quarter hour is used, so the button stays enabled unless the clock passes
                    // it.
                    true -> (selectedDate ?: computeDefaultTime()) > Calendar.getInstance().time
                    false -> true
                }
                false -> false
            }
        }
    }
}
