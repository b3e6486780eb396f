/*
 * Drives a GSTIN selection screen: it holds the outlet's GSTIN options and the current selection,
 * turns them into list rows posted on itemsData, and decides whether submit is enabled.
 * setGstinOptions or updateOption store the options and record primaryOption, the option marked
 * selected at load time. selectOption and onOptionUpdated change selectedOption, and refreshItems
 * then rebuilds every row from gstinOptions and selectedOption. updateSubmitState enables submit
 * only when the selection differs from primaryOption or a new GSTIN has been typed. Repository
 * calls return fresh LiveData per call, except the GSTIN lookup, which keeps one cancellable job
 * and reports on gstinResultLiveData.
 */
package com.application.services.partner.support.ui.viewmodels

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import android.content.Context
import com.application.services.partner.support.model.responses.updategstindiy.ResGSTINResponse
import com.application.services.partner.support.model.responses.updategstindiy.UpdateResGSTINMappingResponse
import kotlinx.coroutines.launch
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.buildDefaultHighlightedMessage
import com.application.services.partner.R
import com.application.services.partner.zmfeaturesupport.R as SupportR
import com.application.services.partner.support.model.responses.updategstindiy.GSTINOption
import com.application.services.partner.support.model.responses.updategstindiy.GetNewGSTINInfoResponse
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper
import com.application.services.uikit.snippet.InputValidator
import com.application.services.uikit.snippet.TextInputType
import com.application.services.uikit.snippet.TextInputWithRightLoaderData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.UploadDocumentModel
import com.application.services.uikit.snippet.DownloadDocInfoData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.spans.ScaledBaselineSpan
import kotlinx.coroutines.Job
import java.util.Locale

/**
 * Hands the repository and upload helpers to SalesForceViewModel, whose selectedUri,
 * activityResultCallback and selectedFileNameLiveData this class reads for the picked document.
 */
class GstinViewModel(
    val repository: SupportRepository,
    val uploadTracker: FileHelper? = null,
    fileUploadHelper: FileUploadHelper
) : SalesForceViewModel(repository, uploadTracker, fileUploadHelper) {

    /**
     * The running lookup from fetchNewGstinInfo, kept so a newer lookup or cancelFetchJobs can
     * cancel it; null until the first lookup.
     */
    private var fetchJob: Job? = null
    /**
     * Read by refreshItems and buildAddNewGstinItems; a null list and an empty list both count as
     * "no options", which shows the GSTIN input without the add-new radio row.
     */
    internal var gstinOptions: List<GSTINOption>? = null
    /**
     * An option whose isPrimary is true is treated as the add-new row: it unchecks every option
     * row, shows the GSTIN input and changes how updateSubmitState decides.
     */
    var selectedOption: GSTINOption? = null
    /**
     * Accepts letters and digits only, and also the empty string, so the input validator checks
     * length separately before applying it.
     */
    private var gstinValidator: Regex = ALPHANUMERIC_REGEX
    /**
     * Backing list for the screen; refreshItems reads its previous value to carry the header row
     * over into the rebuilt list.
     */
    val itemsData = MutableLiveData<List<ListItem>>()
    val itemsLiveData: LiveData<List<ListItem>> = itemsData

    val selectedCount = MutableLiveData<Int>()
    val selectedCountLiveData: LiveData<Int> = selectedCount

    /**
     * Written only by updateSubmitState, once per call.
     */
    private val submitEnabled = MutableLiveData<Boolean>()
    val submitEnabledLiveData = submitEnabled

    /** The GSTIN document the partner picked for upload (the attachment of a REJECTED option). */
    val uploadedFile get() = selectedUri

    // Option that was selected when the list was loaded.
    var primaryOption: GSTINOption? = null

    /**
     * Written by the lookup coroutine, always loading first and then success or error.
     */
    private val gstinResult = MutableLiveData<Resource<GetNewGSTINInfoResponse>>()
    val gstinResultLiveData: LiveData<Resource<GetNewGSTINInfoResponse>> = gstinResult

    /**
     * primaryOption becomes the first option flagged isSelected, or a fresh add-new option when
     * none is flagged or options is null; for [A unselected, B selected] it is B, and for [A, B]
     * both unselected it is the add-new option.
     */
    fun setGstinOptions(options: List<GSTINOption>?) {
        this.gstinOptions = options
        primaryOption = options?.firstOrNull { it.isSelected }
            ?: GSTINOption(isAddNewGstOption = true)
    }

    /**
     * Clears the picked document first, so a file chosen for one rejected option does not carry
     * over to another, then recomputes submit; the list itself is only rebuilt by refreshItems.
     */
    fun selectOption(option: GSTINOption?) {
        selectedUri = null
        this.selectedOption = option
        updateSubmitState()
    }

    /**
     * Rebuilds the list in its original order, swapping in the given option where value and
     * officeId both match and copying every other option with selected set to false. Going through
     * setGstinOptions recomputes primaryOption, so the updated option becomes primary when it is
     * flagged selected. A null option is ignored, and a null gstinOptions gives an empty list.
     */
    fun updateOption(option: GSTINOption?) {
        if (option == null) return
        val newList = mutableListOf<GSTINOption>()
        gstinOptions?.forEach {
            if (it.value == option.value && it.officeId == option.officeId) {
                newList.add(option)
            } else {
                newList.add(GSTINOption.withSelected(it, false))
            }
        }
        setGstinOptions(newList)
    }

    /** The file chooser result handler (see SalesForceViewModel.activityResultCallback). */
    val resultCallback get() = activityResultCallback

    /** The picked document's name; null or blank when nothing usable came back. */
    val uploadStateLiveData: LiveData<String?> get() = selectedFileNameLiveData

    /** The option the screen acts on (the selected one). */
    val currentOption: GSTINOption? get() = selectedOption

    /** Loads the outlet's GSTIN options and the screen's texts. */
    fun getGstinDetails(): LiveData<Resource<ResGSTINResponse>> = liveData {
        // Loading is emitted before the request, so observers see it before either the success or
        // the error value.
        emit(Resource.loading())
        repository.getGSTINDetails()
            .onSuccess { emit(Resource.success(it)) }
            .onFailure { emit(Resource.error(it.message)) }
    }

    /**
     * Same as setGstinOptions, so primaryOption is recomputed here too.
     */
    fun updateGstinOptions(options: List<GSTINOption>?) = setGstinOptions(options)

    /**
     * Gives callers the add-new section alone, without rebuilding or posting the whole list.
     */
    fun buildAddNewGstin(): List<ListItem> = buildAddNewGstinItems()

    /** Looks up an entered GSTIN; the result arrives on gstinResultLiveData. A newer lookup replaces a pending one. */
    fun fetchNewGstinInfo(gstin: String) {
        // Cancelling first leaves only the newest lookup's coroutine running to write gstinResult.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which lets this coroutine set
            // LiveData.value directly.
            gstinResult.value = Resource.loading()
            repository.getGstinInfo(gstin)
                .onSuccess { gstinResult.value = Resource.success(it) }
                .onFailure { gstinResult.value = Resource.error(it.message) }
        }
    }

    /** Drops a pending lookup and stops the loader of the GSTIN input at [position]. */
    fun clearNewGstinLoadingState(list: List<ListItem>?, position: Int) {
        // A null list, an out-of-range position or a row of another type leaves every row
        // untouched. The loader flag is changed on the existing row object and no new list is
        // posted.
        cancelFetchJobs()
        (list?.getOrNull(position) as? TextInputWithRightLoaderData)?.isLoading = false
    }

    fun cancelFetchJobs() {
        fetchJob?.cancel()
    }

    /** Asks the server for the current status of one GSTIN office. */
    fun refreshGstinStatus(officeId: String?): LiveData<Resource<UpdateResGSTINMappingResponse>> = liveData {
        emit(Resource.loading())
        // Without an office id the repository is never called; observers get loading and then an
        // error carrying the generic something-went-wrong text.
        if (officeId == null) {
            emit(Resource.error(AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)))
            return@liveData
        }
        repository.refreshGSTINStatus(officeId)
            .onSuccess { emit(Resource.success(it)) }
            .onFailure { emit(Resource.error(it.message)) }
    }

    /** Maps a newly entered GSTIN, with the picked document, to the outlet. */
    fun addGstinMapping(context: Context?, gstin: String?): LiveData<Resource<UpdateResGSTINMappingResponse>> = liveData {
        // Every Resource the helper produces is emitted, in order, to the returned LiveData.
        addGstinMappingCoroutine(gstin) { emit(it) }
    }

    /** Re-uploads the document of a rejected option and saves the mapping. */
    fun updateGstAndSaveMapping(context: Context?, option: GSTINOption): LiveData<Resource<UpdateResGSTINMappingResponse>> = liveData {
        // The liveData block's own scope is passed in, so the helper's emissions reach the
        // returned LiveData.
        updateGSTAndSaveMapping(this, option)
    }

    /** Maps an existing option to the outlet. */
    fun updateGstinMapping(context: Context?, option: GSTINOption): LiveData<Resource<Any>> = liveData {
        // A helper bound to this view model and the option is built and invoked with the liveData
        // scope, which receives what it emits.
        UpdateGstinMappingCoroutine(this@GstinViewModel, option)(this)
    }

    /** Keeps the saved option as the selected one before the list is rebuilt. */
    fun onOptionUpdated(option: GSTINOption?) {
        // Changes neither the submit state nor the list; refreshItems must follow for the rows to
        // show the new selection.
        selectedOption = option
    }

    fun refreshOptions() = refreshItems()

    /**
     * Row order: the previous header (if any), then for each option its radio row, its detail rows
     * when it is selected, and a spacer, and finally the add-new section when the setting is on.
     * For options A and B with B selected: header, A, spacer, B, B's details, spacer.
     */
    fun refreshItems() {
        val list = mutableListOf<ListItem>()
        // The header is found by its extraData tag in the current list, so it survives a rebuild
        // only if it was already posted.
        itemsLiveData.value?.firstOrNull { it is SimpleStringModel && it.extraData == "select_option_header" }
            ?.let { list.add(it) }
        gstinOptions?.forEach {
            val model = buildGstinOptionModel(it)
            list.add(model)
            // model.isSelected comes from the match in buildGstinOptionModel, so detail rows
            // appear under only the checked option and under none while the add-new row is
            // selected.
            if (model.isSelected) {
                list.addAll(buildOptionDetails(it))
            }
            list.add(
                SpaceVRModel(
                    AppContextHolder.getColor(R.color.colorSecondary),
                    AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                    AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                )
            )
        }
        // A missing setting reads as false, which leaves out the add-new section entirely.
        if (PartnerSettings.getBoolean("is_add_new_gst_flow_enabled", false)) {
            list.addAll(buildAddNewGstinItems())
        }
        itemsData.value = list
    }

    /**
     * Builds the "Add New GSTIN" section:
     * 1. A radio button to select the add-new-GST row, added only when there are existing options.
     * 2. An editable GSTIN input, added when there are no options or the add-new row is selected.
     * 3. A trailing space.
     */
    private fun buildAddNewGstinItems(): List<ListItem> {
        val list = mutableListOf<ListItem>()
        // The add-new row counts as selected when the selected option has isPrimary set, not by
        // matching any option.
        val isAddNewSelected = selectedOption?.isPrimary == true
        // The last spacer gets the larger top gap when the GSTIN input is shown or no options
        // exist.
        val spacerRowMarginTop = if (gstinOptions.isNullOrEmpty() || isAddNewSelected) {
            R.dimen.sushi_spacing_extra
        } else {
            //to give gap between cards and add new gstin field
            R.dimen.sushi_spacing_base
        }
        // Radio button header row, only when existing options are listed
        if (!gstinOptions.orEmpty().isNullOrEmpty()) {
            // start is 0 on an empty builder, so the whole label is bold.
            val addNewText = SpannableStringBuilder().apply {
                val start = length
                append(AppContextHolder.mContext.resources.getString(SupportR.string.add_new_gst))
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val addNewGstVR = TextWithRightRadioModel(
                id = "add_new_gstin",
                extraData = GSTINOption(isAddNewGstOption = true),
                title = TextData(
                    text = addNewText,
                    textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400)
                ).apply {
                    layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                        paddingTop = R.dimen.sushi_spacing_extra
                        paddingBottom = R.dimen.sushi_spacing_extra
                        marginTop = R.dimen.sushi_spacing_base
                    }
                },
                isSelected = isAddNewSelected
            )
            list.add(addNewGstVR)
        }

        // Editable GSTIN input, when there are no options or the add-new row is selected
        if (gstinOptions.orEmpty().isNullOrEmpty() || isAddNewSelected) {
            val hint = AppContextHolder.mContext.resources.getString(SupportR.string.enter_gst_number)
            // The validator's convert returns an error text or null. Null or blank input returns
            // null, so an empty field shows no error. Input shorter than 15 characters gets the
            // length message, and otherwise any character outside letters and digits gets the
            // invalid message. With maxLength 15, only exactly 15 letters or digits pass: "ABC"
            // fails on length, and 14 letters plus "-" fails the regex.
            val inputModel = TextInputWithRightLoaderData(
                id = "add_new_gstin",
                placeholder = hint,
                type = TextInputType.Text(object : InputValidator {
                    override fun convert(str: CharSequence?): String? {
                        return str?.run {
                            str.takeUnless { it.isBlank() }?.let {
                                val invalidErrorMsg = AppContextHolder.mContext.resources.getString(SupportR.string.please_enter_valid_gstin)
                                when {
                                    str.length < 15 -> AppContextHolder.mContext.resources.getString(SupportR.string.please_enter_valid_len_gstin)
                                    !gstinValidator.matches(it) -> invalidErrorMsg
                                    else -> null
                                }
                            }
                        }
                    }
                }),
                initialValue = "",
                maxLength = 15
            )
            inputModel.layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                paddingStart = R.dimen.sushi_spacing_macro
                paddingEnd = R.dimen.sushi_spacing_macro
                // A smaller top margin when options are listed, since the input then sits under
                // the add-new radio row.
                marginTop = if (!gstinOptions.isNullOrEmpty()) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_extra
            }
            list.add(inputModel)
        }

        // The spacer is added in every case, even when neither the radio row nor the input was
        // added.
        list.add(
            SpaceVRModel(
                AppContextHolder.getColor(R.color.colorSecondary),
                AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                AppContextHolder.getDimensionPixelSize(spacerRowMarginTop)
            )
        )
        return list.toList()
    }

    /**
     * The row id joins value and officeId with no separator. The title is the value in bold and,
     * when status is not blank, " | " followed by the status, which is uppercased, bold, colored
     * and baseline-scaled. For value "G1" and status "pending" the text is "G1 | PENDING", with
     * only "PENDING" orange, because statusColor is given the raw status.
     */
    fun buildGstinOptionModel(option: GSTINOption): TextWithRightRadioModel {
        val id = option.value + option.officeId
        val optionText = SpannableStringBuilder().apply {
            // Bold title
            var start = length
            append(option.value.toString())
            setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            option.status?.takeIf { it.isNotBlank() }?.let { status ->
                val separator = " | "
                append(separator)
                // Bold status
                start = length
                // append returns the builder itself, so the span ends at the length after the
                // status has been appended and covers only the status.
                setSpan(StyleSpan(Typeface.BOLD), start, append(status.uppercase(Locale.getDefault())).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val color = statusColor(option.status)
                setSpan(
                    ForegroundColorSpan(color), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(ScaledBaselineSpan(AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400)),
                    start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        val vr = TextWithRightRadioModel(
            id = id,
            title = TextData(
                text = optionText,
                textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400)
            ).apply {
                layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                    paddingTop = R.dimen.sushi_spacing_extra
                    paddingBottom = R.dimen.sushi_spacing_extra
                    marginTop = R.dimen.sushi_spacing_base
                }
            },
            isSelected = selectedOption?.let {
                // A match needs both value and officeId, and no row is checked while the selected
                // option has isPrimary set.
                it.value == option.value && it.officeId == option.officeId && !it.isPrimary
            } ?: false,
            extraData = option
        )
        return vr
    }

    /**
     * Detail rows are added in this order: the message, the refresh text, the upload or download
     * document row, and the address row. Any part whose data is missing is left out.
     */
    fun buildOptionDetails(option: GSTINOption): List<ListItem> {
        val list = mutableListOf<ListItem>()

        // The message takes the status color, so it matches the status text in the option row.
        option.msg?.let {
            list.add(
                SimpleStringModel(
                    title = it,
                    textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                    textColor = statusColor(option.status),
                )
            )
        }
        option.refreshText?.buildDefaultHighlightedMessage()?.let { message ->
            val bodySize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400)
            val bodyColor = AppContextHolder.mContext.resources.getColor(R.color.textColorSecondary, AppContextHolder.mContext.theme)
            val noStatusAboveBody = option.msg.isNullOrBlank()
            // The clickable range is located in the raw message and starts at 0 when the highlight
            // is not found. For "Tap Refresh now" with highlight "Refresh" the range is 4 to 11;
            // for a missing highlight "Xy" it is 0 to 2.
            val highlightRange = option.refreshText?.highlightText
                ?.takeIf(String::isNotBlank)
                ?.let { highlight ->
                    val content = option.refreshText?.message
                    val matchIndex = content?.indexOf(highlight)?.takeIf { it >= 0 } ?: 0
                    matchIndex to (matchIndex + highlight.length)
                }
            list.add(
                SimpleStringModel(
                    title = message,
                    textSize = bodySize,
                    textColor = bodyColor,
                    clickableTextIndices = highlightRange,
                    extraData = option.refreshText?.highlightTextAction
                )
            )
        }
        // Only REJECTED options get an upload row. Its label flips to replace once selectedUri is
        // set, and the attachment name is a fixed label, not the picked file's name.
        if (option.status == "REJECTED") {
            val hasAttachment = selectedUri != null
            // Uses the same value-plus-officeId id as the option's radio row.
            val uploadId = option.value + option.officeId
            val uploadTitle = if (hasAttachment) {
                AppContextHolder.mContext.resources.getString(SupportR.string.replace_attachment)
            } else {
                AppContextHolder.mContext.resources.getString(SupportR.string.upload_attachement)
            }

            list.add(
                UploadDocumentModel(
                    id = uploadId,
                    uploadBtnData = TextData(
                        text = uploadTitle,
                        textColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
                    ),
                    attachmentName = if (hasAttachment) "GSTIN document" else null,
                    allowedAttachmentFormatText = AppContextHolder.getString(R.string.attachment_formats),
                    extraData = option
                ).apply {
                    layoutConfigHolder.layoutConfig = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_base,
                            marginBottom = R.dimen.sushi_spacing_base
                        )
                }
            )
        } else {
            val pdfUrl = option.docUrl
            // docUrl is checked only for presence here; the row shows a fixed document name with
            // the status color as text and border.
            if (!pdfUrl.isNullOrBlank()) {
                val color = statusColor(option.status)
                list.add(
                    UploadDocumentModel(
                        id = option.value + option.officeId,
                        downloadDocTextData = DownloadDocInfoData(
                            docName = TextData(
                                text = "GSTIN document",
                                textColor = color
                            )
                        ).apply {
                            bgConfigData = BgConfigData(
                                strokeColor = statusColor(option.status),
                                bckColor = AppContextHolder.mContext.resources.getColor(
                                    R.color.colorPrimary, AppContextHolder.mContext.theme
                                )
                            )

                        },
                        extraData = option
                    ).apply {
                        layoutConfigHolder.layoutConfig = LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_base,
                                marginBottom = R.dimen.sushi_spacing_base
                            )
                    }
                )
            }
        }

        // The address row always comes last, after any document row.
        option.addressInfo?.let { address ->
            list.add(buildAddressTitle(address, isBoldUnderLine = option.isPrimary))
        }

        return list.toList()
    }

    // A forced update always disables submit.
    fun updateSubmitState(editHappen: Boolean = false, forceDisable: Boolean = false) {
        val selectedAddNewOption = selectedOption?.isPrimary == true
        val isAddNewOptionEnabled =
            selectedAddNewOption && (editHappen == true)
        val enabled = when {
            forceDisable == true -> false
            isAddNewOptionEnabled -> true
            (primaryOption?.value == selectedOption?.value && primaryOption?.officeId == selectedOption?.officeId) -> false
            selectedOption?.status == "ACTIVE" || selectedOption?.status == "PENDING" || editHappen == true && selectedOption?.status == "REJECTED" -> (selectedOption?.status != "SUSPENDED") && (selectedOption?.status != "CANCELLED")
            else -> false
        }
        submitEnabled.value = enabled
    }


    companion object {
        private val ALPHANUMERIC_REGEX = Regex("^[a-zA-Z0-9]*$")

        /** The upload row with its label switched between upload and replace. */
        fun withUploadLabel(model: UploadDocumentModel, hasAttachment: Boolean): UploadDocumentModel =
            model.withUploadLabel(hasAttachment)

        /** The address row shown under a GSTIN option. */
        fun buildAddressTitle(address: String, isBoldUnderLine: Boolean): TitleData =
            com.application.services.partner.support.ui.viewmodels.buildAddressTitle(address, isBoldUnderLine)

        /**
         * Matching is exact and case-sensitive, so "active", null or any unlisted status falls
         * through to grey.
         */
        fun statusColor(status: String?): Int {
            return when (status) {
                "ACTIVE" -> AppContextHolder.mContext.resources.getColor(
                    R.color.sushi_green_600,
                    AppContextHolder.mContext.theme
                )

                "REJECTED", "CANCELLED", "SUSPENDED" -> AppContextHolder.mContext.resources.getColor(
                    R.color.sushi_red_600,
                    AppContextHolder.mContext.theme
                )

                "PENDING" -> AppContextHolder.mContext.resources.getColor(
                    R.color.sushi_orange_600,
                    AppContextHolder.mContext.theme
                )

                else -> AppContextHolder.mContext.resources.getColor(
                    R.color.sushi_merchant_grey_600,
                    AppContextHolder.mContext.theme
                )
            }
        }
    }
}

/**
 * Builds "Address: <address>". The span range ends at start, the length just before the address,
 * so only the label and ": " become bold and secondary-colored, and the address takes the TextData
 * color.
 */
private fun buildAddressTitle(
    address: String,
    isBoldUnderLine: Boolean
): TitleData {
    val markdown = SpannableStringBuilder().apply {
        append(AppContextHolder.getString(com.application.services.partner.R.string.address)).append(": ")
        var start = length
        append(address)

        setSpan(
            ForegroundColorSpan(AppContextHolder.getColor(com.application.services.partner.R.color.textColorSecondary)),
            0,
            start,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSpan(
            StyleSpan(Typeface.BOLD), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return TitleData(
        id = "address_info",
        title = TextData(
            markdown,
            textSize = AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_textsize_400),
            textColor = AppContextHolder.getColor(com.application.services.partner.R.color.textColorSecondary)
        ),
    ).apply {
        layoutConfigData = LayoutConfigData(
            marginStart = R.dimen.sushi_spacing_base,
            marginEnd = R.dimen.sushi_spacing_base,
            paddingTop = R.dimen.sushi_spacing_base,
            paddingBottom = R.dimen.sushi_spacing_base,
        )
    }
}

/**
 * Returns a copy with the label set to replace or upload and the attachment name set or cleared to
 * match. Its top margin is the extra spacing, whereas upload rows built in buildOptionDetails use
 * the base spacing.
 */
fun UploadDocumentModel.withUploadLabel(hasAttachment: Boolean): UploadDocumentModel {
    val uploadTitle = if (hasAttachment) {
        AppContextHolder.mContext.resources.getString(SupportR.string.replace_attachment)
    } else {
        AppContextHolder.mContext.resources.getString(SupportR.string.upload_attachement)
    }
    return this.copy(
        uploadBtnData = TextData(
            text = uploadTitle,
            textColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme),
        ),
        attachmentName = if (hasAttachment) "GSTIN document" else null
    ).apply {
        layoutConfigHolder.layoutConfig = LayoutConfigData(
                marginTop = R.dimen.sushi_spacing_extra,
                marginBottom = R.dimen.sushi_spacing_base
            )
    }
}
