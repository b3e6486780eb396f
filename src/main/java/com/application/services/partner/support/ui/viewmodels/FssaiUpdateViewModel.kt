/*
 * Backs the FSSAI licence update screen: typed licence numbers are checked live through a
 * debounced flow, and a submit uploads the certificate, updates the details and polls the
 * verification status. Live checks go to resultEvent; the submit's outcome goes to resultLiveData,
 * whose statusConfig entries become itemsLiveData's display rows. fssaiDetails must be set first,
 * since it supplies the licence length, hyphen segment count and polling limits. currentInput and
 * requestCount carry state between live checks.
 */
package com.application.services.partner.support.ui.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import com.application.services.partner.support.model.responses.fssai.LegalDocResponse
import java.io.File
import kotlinx.coroutines.coroutineScope
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.FssaiDetailsResponse
import com.application.services.partner.support.model.responses.fssai.DocumentValidatorResponse
import com.application.services.partner.support.model.responses.fssai.StatusConfig
import com.application.services.partner.support.model.requests.ValidatorData
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

open class FssaiUpdateViewModel(
    val repository: SupportRepository,
    val fileHelper: FileHelper,
    fileUploadHelper: FileUploadHelper
) : SalesForceViewModel(
    repository, fileHelper, fileUploadHelper
) {
    /**
     * Counts validation attempts; it goes up on each check that passes the segment and delete
     * tests, and resets to 1 once a full-length number is sent.
     */
    var requestCount: Int = 0
    var searchJob: Job? = null
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val displayDateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

    var fssaiDetails: FssaiDetailsResponse? = null

    /**
     * The last licence number sent for validation, used to spot deletions.
     */
    var currentInput: String = ""

    /**
     * A StateFlow drops a value equal to the current one, so retyping the same string starts no
     * new check.
     */
    private val queryFlow = MutableStateFlow("")

    /** The licence number as typed; checked with the server once it has the licence length. */
    val licenseNumberLiveData: MutableStateFlow<String> get() = queryFlow
    /**
     * Receives the live-typing validation results; submit results go to resultLiveData instead.
     */
    val resultEvent = LiveEvent<Resource<DocumentValidatorResponse>>()
    val resultLiveData = MutableLiveData<Resource<DocumentValidatorResponse>>()

    /** The status rows of the latest verification result (its statusConfig entries). */
    val itemsLiveData: LiveData<List<TitleData>> = resultLiveData.map { mapToTitleData(it.data?.statusConfig) }

    /**
     * The revamped flow's verification: the picked certificate is uploaded, the FSSAI details are
     * updated with the number and expiry date, then the verification status is polled (searchJob,
     * which the screen cancels once a result arrives) into resultLiveData. The application number
     * and context are not part of these requests.
     */
    fun fssaiUpdateRequest(
        fssaiNumber: String,
        attachmentUri: Uri?,
        expiryDate: String?,
        appNumber: String?,
        context: Context,
    ) {
        // Cancelling the earlier job first means only one upload, update and poll sequence runs at
        // a time.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Without an attachment fileId stays null and polling gets an empty string.
            val fileId = attachmentUri?.let { uploadPickedFile(it) }
            repository.updateFssaiDetails(ValidatorData("FSSAI", fssaiNumber, expiryDate)).onSuccess {
                val polling = fssaiDetails?.fssaiOcrPollingDetails
                // Without fssaiDetails or its polling details, the limit falls back to 60 seconds
                // and the interval to 5 seconds.
                pollFssaiStatusCoroutine(
                    this@FssaiUpdateViewModel,
                    fssaiNumber,
                    fileId.orEmpty(),
                    polling?.pollingLimitInSeconds ?: 60L,
                    polling?.pollingIntervalInSeconds ?: 5L
                )
            }.onFailure {
                // A failed update skips polling and posts only this error.
                resultLiveData.value = Resource.error(it.message)
            }
        }
    }

    /** The certificate photo's OCR check with the typed licence number: loading, then its answer. */
    fun verifyFssaiDetails(file: File, fssaiNumber: String, businessName: String): LiveData<Resource<LegalDocResponse>> =
        liveData { verifyFssaiDetails(this, file, fssaiNumber, businessName) }

    /** Polls the verification status of [fssaiNumber] every [interval] seconds for [totalTime] seconds. */
    suspend fun pollFssaiStatus(totalTime: Long, interval: Long, fssaiNumber: String, fileId: String) =
        coroutineScope { pollFssaiStatusCoroutine(this@FssaiUpdateViewModel, fssaiNumber, fileId, totalTime, interval) }

    /** The status rows of [config], as the screen lists them. */
    fun mapToTitleData(config: List<StatusConfig?>?): List<TitleData> = Companion.mapToTitleData(config)

    init {
        viewModelScope.launch {
            // Until fssaiDetails is set, a length compared with null never matches, so no input
            // passes the filter. A value must also stay unchanged for 300 ms, and flatMapLatest
            // cancels a check still running when a newer number arrives.
            queryFlow
                .filter { it.length == fssaiDetails?.licenseNumberLength }
                .debounce { 300L }
                .flatMapLatest {
                    // catch turns a thrown exception into an error Resource, so the outer
                    // collection keeps running.
                    flow<Resource<DocumentValidatorResponse>> { validateFssai(it) }
                        .catch { emitAll(flowOf(Resource.error(message = it.message))) }
                }
                .collect {
                    resultEvent.value = it
                }
        }
    }

    private suspend fun FlowCollector<Resource<DocumentValidatorResponse>>.validateFssai(query: String) {
        emit(Resource.loading())

        // Counts hyphen-separated segments: with splitCount 2, "12-34-56" has 3 and is skipped.
        // Split always yields at least one segment, so a null splitCount (0) skips every query.
        val countEvent = query.split("-").size > (fssaiDetails?.splitCount ?: 0).toInt()
        // A query shorter than the last sent one counts as a deletion, for example 13 characters
        // after a 14-character currentInput.
        val deleteEvent = currentInput.length > query.length

        // Skipped queries leave loading as their last emitted value.
        if ((countEvent || deleteEvent)) return

        requestCount = requestCount.plus(1)

        // Repeats the upstream length filter, in case fssaiDetails changed between filtering and
        // validation.
        if (query.length != fssaiDetails?.licenseNumberLength) {
            emit(Resource.error(""))
            return
        }
        requestCount = 1
        currentInput = query

        // Sent with document type "license", unlike the "FSSAI" type used by the update request.
        val result = repository.validateDocumentNumber(ValidatorData("license", query))

        if (result.isSuccess) {
            result.mapSuccess { res ->
                val output = res
                // A null success value emits nothing more, so loading stays the last value.
                if (output != null) {
                    emit(Resource.success(output))
                }
            }
        } else {
            result.mapError {
                emit(Resource.error(it))
            }
        }
    }

    companion object {
        const val INIT_VALUE = 0
        /**
         * A null list gives an empty list and null entries are skipped. Each entry becomes one row
         * with micro end spacing after its icon, and macro top and base start margins on the row.
         */
        private fun mapToTitleData(config: List<StatusConfig?>?): List<TitleData> {
            return buildList {
                config?.forEach {
                    it?.let {
                        add(
                            TitleData(
                                title = it.textConfig?.toTextData(),
                                startIconFontData = it.icon?.toIconData()?.apply {
                                    layoutConfigData = LayoutConfigData(
                                        marginEnd = R.dimen.sushi_spacing_micro
                                    )
                                }
                            ).apply {
                                layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_macro,
                                    marginStart = R.dimen.sushi_spacing_base)
                            }
                        )
                    }
                }
            }
        }

    }
}
