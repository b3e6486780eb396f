/*
 * Holds the add-meeting form's state as an AddMeetingsState StateFlow that the screen collects,
 * and turns each user event into a coroutine on viewModelScope that works on that state. Form rows
 * live in uiList. indexFormElements finds the gallery, time and duration selectors by their
 * click-action labels, writes the picked image into the gallery row, keeps one thumbnail row right
 * after it, and publishes the new list through replaceSnippets. uploadImageFile cancels any
 * earlier upload and reports progress through isLoading and errorMessage. isDateTimeInPast reads
 * selectedDate, minTime and maxTime, so these must be set before it is called.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.epicentre.meetingsTracker.repo.AddMeetingsRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.usecase.DateTimeSelectionUseCase
import com.application.services.partner.ui.usecase.HighlightUnselectedFieldsUseCase
import com.application.services.partner.ui.usecase.InputValidationUseCase
import com.application.services.partner.ui.usecase.ValueSelectionUseCase
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.photoshoot.helper.PhotoProcessorHelper
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Calendar

/**
 * Extension functions such as compressAndUploadFromImagePath read _state and photoProcessorHelper
 * directly, so those members cannot be private.
 */
class AddMeetingsViewModel(
    internal val repo: AddMeetingsRepo,
    initialState: AddMeetingsState,
    val snippetCurator: SnippetCurator,
    val dateTimeSelectionUseCase: DateTimeSelectionUseCase,
    val valueSelectionUseCase: ValueSelectionUseCase,
    val highlightUnselectedFieldsUseCase: HighlightUnselectedFieldsUseCase,
    val inputValidationUseCase: InputValidationUseCase,
    internal val photoProcessorHelper: PhotoProcessorHelper,
    val fileHelper: FileHelper,
) : BaseViewModel() {

    internal val _state = MutableStateFlow(initialState)
    val state: StateFlow<AddMeetingsState> = _state.asStateFlow()

    /**
     * onRadioOptionSelected uses this id as the group key, so it must be set before a radio result
     * arrives; while it is null, the key passed on is null.
     */
    var identityConfig: IdentityConfig? = null
    var secondIdentityConfig: IdentityConfig? = null
    var clickAction: ClickAction? = null
    /**
     * Set by indexFormElements to the position of the first open_gallery row; the thumbnail row
     * sits at galleryIndex + 1.
     */
    private var galleryIndex: Int? = null
    /**
     * Once the thumbnail has been inserted, later indexFormElements calls overwrite the row after
     * the gallery selector instead of inserting another one.
     */
    private var thumbnailAdded: Boolean = false
    private val fieldValues = mutableMapOf<Any, Any?>()
    /** The form's collected values (validation writes them, the upload reads them). */
    internal val cache = mutableMapOf<String, String>()

    /** The values entered in this session (see cache), as the screen reads them. */
    val currentSessionCache: Map<String, String> get() = cache

    /** A radio option was picked (see OnRadioValueSelectionCoroutine). */
    fun onRadioItemSelected(groupKey: String?, selectedText: String?, containerId: String?, overrideValue: String?) {
        viewModelScope.launch { OnRadioValueSelectionCoroutine(this@AddMeetingsViewModel, groupKey, selectedText, containerId, overrideValue) }
    }

    /**
     * A radio picked on MeetingResSelectorFragment (its id, hash and title): the title is shown on
     * the form selector that opened it (the last tapped one, identityConfig) and the id becomes its
     * value. The hash is not used.
     */
    fun onRadioOptionSelected(radioId: String?, radioHash: String?, radioTitle: String?) {
        onRadioItemSelected(identityConfig?.id, radioTitle, radioId, null)
    }

    /** A text input changed; without [text] the input counts as empty (see OnTextInputChange*Coroutine). */
    fun onTextInputChange(index: Int?, text: String? = null) {
        viewModelScope.launch {
            if (text == null) OnTextInputChangeCoroutine(this@AddMeetingsViewModel, index)
            else OnTextInputChangeWithTextCoroutine(this@AddMeetingsViewModel, index, text)
        }
    }

    fun onDurationSelected(duration: String?) {
        viewModelScope.launch { OnDurationSelectionCoroutine(this@AddMeetingsViewModel, duration) }
    }

    fun onTimeSelected(time: String) {
        viewModelScope.launch { onTimeSelection(time) }
    }

    fun onDateSelected(selectedTimeInMillis: Long) {
        viewModelScope.launch { OnDateSelectionCoroutine(this@AddMeetingsViewModel, selectedTimeInMillis) }
    }

    /** Marks the form's unfilled fields, off the calling thread (HighlightUnselectedFieldsInternalCoroutine). */
    fun launchHighlightUnselectedFieldsCoroutine() =
        viewModelScope.launch { HighlightUnselectedFieldsInternalCoroutine(this@AddMeetingsViewModel) }

    /** Submits the filled form (see uploadForm). */
    fun onSubmitForm() {
        viewModelScope.launch { uploadForm() }
    }
    /**
     * Only the background and layout configs of these rows are read, as styling for the gallery
     * row and the thumbnail.
     */
    private var timePickerData: FormElementSelectorData? = null
    private var durationPickerData: FormElementSelectorData? = null
    /**
     * isDateTimeInPast sets minTime's hour and minute on selectedDate, then adds maxTime's hours
     * and minutes as an offset.
     */
    var selectedDate: Calendar? = null
    var minTime: Calendar? = null
    var maxTime: Calendar? = null

    private var uploadJob: Job? = null

    fun indexFormElements(
        incidentTypeId: String?,
        imagePath: String?
    ) {
        val currentList = _state.value.uiList

        galleryIndex = currentList.indexOfFirst {
            (it as? FormElementSelectorData)?.clickAction?.getLabel() == "open_gallery"
        }
        galleryIndex?.let { currentList.getOrNull(it) as? FormElementSelectorData }
        // When no row has the label, indexOfFirst gives -1 and getOrNull(-1) gives null, so the
        // styling borrowed from that picker is skipped.
        timePickerData = currentList.indexOfFirst {
            (it as? FormElementSelectorData)?.clickAction?.getLabel() == "show_time_picker"
        }.let { currentList.getOrNull(it) as? FormElementSelectorData }
        durationPickerData = currentList.indexOfLast {
            (it as? FormElementSelectorData)?.clickAction?.getLabel() == "duration_picker"
        }.let { currentList.getOrNull(it) as? FormElementSelectorData }

        // The list is copied again from the current state inside the coroutine, so row changes
        // made since the lookups above are kept.
        viewModelScope.launch {
            val updatedList = _state.value.uiList.toMutableList()
            galleryIndex?.let { index ->
                (updatedList.getOrNull(index) as? FormElementSelectorData)?.let { prev ->
                    updatedList[index] = prev.copy(
                        value = incidentTypeId,
                        extraData = imagePath,
                        selectorStrokeColor = AppContextHolder.mContext.resources.getColor(R.color.colorTertiaryVariant, AppContextHolder.mContext.theme)
                    ).apply {
                        // The padding is set on the result of copy() instead of on the time
                        // picker's own layout config.
                        timePickerData?.bgConfigData?.let {
                            bgConfigData = it.copy()
                        }
                        timePickerData?.layoutConfigData?.let {
                            layoutConfigData = it.copy().apply { paddingBottom = R.dimen.sushi_spacing_extra }
                        }
                    }
                }

                // Width -1 with a 150 dp height, centre-cropped. Tapping the thumbnail fires
                // open_image_dialog with the same image path and no fixed size.
                val thumbnailData = ImageSnippetData(
                    imageUrl = imagePath,
                    imageWidth = -1,
                    imageHeight = ViewUtils2.dpToPx(150f),
                    scaleType = ImageView.ScaleType.CENTER_CROP,
                    clickAction = ClickActionData("open_image_dialog").apply {
                        data = ZMImageConfig(imageUrl = imagePath, width = null, height = null)
                    },
                    cardLayoutConfigData = LayoutConfigData().apply {
                        paddingBottom = R.dimen.sushi_spacing_extra
                        paddingStart = R.dimen.sushi_spacing_base
                        paddingEnd = R.dimen.sushi_spacing_base
                    },
                ).apply {
                    durationPickerData?.bgConfigData?.let {
                        bgConfigData = it.copy()
                    }
                    durationPickerData?.layoutConfigData?.let {
                        layoutConfigData = it.copy()
                        layoutConfigData.paddingTop = R.dimen.sushi_spacing_femto
                    }
                }

                // The first call inserts the thumbnail and shifts later rows down by one; later
                // calls overwrite that slot. E.g. with the gallery row at 3, the thumbnail goes in
                // at 4, and a second call replaces row 4.
                if (!thumbnailAdded) {
                    updatedList.add(index + 1, thumbnailData)
                    thumbnailAdded = true
                } else {
                    updatedList[index + 1] = thumbnailData
                }
            }
            replaceSnippets(updatedList)
        }
    }

    suspend fun replaceSnippets(list: List<ListItem>) {
        withContext(Dispatchers.Default) {
            setNewList(list)
        }
    }

    fun uploadImageFile(picFile: File, retryCount: Int) {
        // Cancelling first means a new image replaces an upload that is still running rather than
        // running beside it.
        uploadJob?.cancel()
        // The event is sent before the retry check, so it is logged even when the call ends in an
        // error.
        AnalyticsEvent(
            "click_action",
            arrayOf(
                "meeting_upload_image",
                PartnerSettings.getResId(),
                ListUtils2.fileSizeInMb(picFile).toString(),
                picFile.name
            )
        ).send()

        _state.update { it.copy(isLoading = true) }

        // A retryCount at or below NO_RETRIES (0) stops here with the generic error and isLoading
        // back to false, and nothing is uploaded. compressAndUploadFromImagePath passes 2, so its
        // call goes on to the upload.
        if (retryCount <= NO_RETRIES) {
            _state.update {
                state.value.copy(
                    isLoading = false,
                    errorMessage = OneShotValue(AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))
                )
            }
            return
        }

        uploadJob = viewModelScope.launch(Dispatchers.Default) {
            // Presigned-URL upload (GenerateAndUploadDocContinuation); it indexes the CDN link and
            // clears isLoading itself.
            generateAndUploadDoc(retryCount, picFile)
        }
    }

    /** Shows message once as the screen's error toast. */
    fun setErrorMessage(message: String?) {
        // A null message sets errorMessage to null, which clears the stored error.
        _state.update { it.copy(errorMessage = message?.let { text -> OneShotValue(text) }) }
    }

    /**
     * A clone of selectedDate gets minTime's hour and minute, then maxTime's hours and minutes are
     * added, and the result is compared with now. E.g. minTime 10:30 and maxTime 01:15 give 11:45
     * on that day. With no selectedDate the result is true; a null minTime or maxTime just skips
     * its step.
     */
    fun isDateTimeInPast(): Boolean {
        val dateTime = (selectedDate?.clone() as? Calendar)?.apply {
            minTime?.let {
                CalendarUtils.setHour(CalendarUtils.getHour(it), this)
            }
            minTime?.let {
                CalendarUtils.setMinute(CalendarUtils.getMinute(it), this)
            }
            // Calendar.add rolls over into the next day, e.g. 23:30 plus 01:00 becomes 00:30 the
            // following day.
            maxTime?.let {
                add(Calendar.HOUR_OF_DAY, CalendarUtils.getHour(it))
            }
            maxTime?.let {
                add(Calendar.MINUTE, CalendarUtils.getMinute(it))
            }
        }

        return dateTime == null || dateTime.before(Calendar.getInstance())
    }

    companion object {
        const val NO_RETRIES = 0
    }
}
