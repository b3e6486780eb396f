/*
 * Drives a screen for uploading a kitchen hygiene audit report: it fetches the report page from
 * the repository, turns the response into list rows and keeps them, with loading and error flags,
 * in one state flow. A fetch first sets the loading flag, then either stores the built rows, page
 * title, button and file size limit, or records the error message. A picked file is copied into
 * the cache once, and that copy feeds both the upload row's name and the upload itself.
 * setLoadingState runs the upload as a chain of attempts, fetching an upload link first when none
 * is held.
 */
package com.application.services.partner.support.ui.viewmodels

import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.HygieneAuditReportResponse
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.ui.state.KitchenAuditReportUpdateState
import com.application.services.partner.ui.snippet.model.UploadViewMetaData
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.FileUtils2
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.UploadDocumentModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class KitchenAuditReportUpdateVM(
    private val repo: SupportRepository,
    internal val fileHelper: FileHelper,
    val markdownParser: MarkdownParser,
    initialState: KitchenAuditReportUpdateState,
    fileUploadHelper: FileUploadHelper,
) : SalesForceViewModel(repo, fileHelper, fileUploadHelper) {

    /**
     * Seeded from the constructor's state; every screen change in this class is written here, and
     * callers only see the read-only view below.
     */
    internal val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<KitchenAuditReportUpdateState> = mutableState.asStateFlow()

    /**
     * Mutable Live Data holding the upload result.
     */
    private val mutableResult = MutableLiveData<Resource<Boolean>>()

    /**
     * Upload result.
     */
    val result: MutableLiveData<Resource<Boolean>> = mutableResult

    /**
     * Holds the response's upload metadata from the last successful fetch, or null when the
     * response had none.
     */
    var summaryConfig: UploadViewMetaData? = null
    /**
     * An empty value means no upload link has been fetched yet, which makes setLoadingState fetch
     * one before uploading.
     */
    internal var uploadToken = ""

    /** The uploaded report's file path and CDN link, as the pre-signed upload link's response gives them. */
    internal var fileName = ""
    internal var cdnPath = ""
    /**
     * The running upload attempt; setLoadingState cancels it before doing anything else.
     */
    internal var loadJob: Job? = null


    internal var draftId = ""
    internal var draftTitle = ""

    /**
     * The cache copy of the picked report, made lazily by getAttachedFileToUpload and reused by
     * later calls while it is non-null.
     */
    var attachedFile: File? = null

    /** The file chooser's result callback (SalesForceViewModel.activityResultCallback). */
    val activityCallback: ActivityResultCallback<ActivityResult> get() = activityResultCallback

    /** The picked report's file name; null once the pick is cleared. */
    val selectionLiveData: LiveData<String?> get() = selectedFileNameLiveData

    /** Results of raising the audit-report ticket (SalesForceViewModel.submitResult). */
    val stateEvents: LiveData<Resource<Any>> get() = submitResult

    /** Drops the picked report (selection handler then resets the upload state). */
    fun deselectReport() = clearSelectedFile()

    /**
     * Redraws the upload row for the current pick: the "replace" variant while a report is picked,
     * the plain upload variant otherwise.
     */
    fun refreshUploadRow() {
        viewModelScope.launch(Dispatchers.Default) {
            val list = state.value.uiList
            // Finds the first upload row; indexOfFirst gives -1 when there is none, and
            // getOrNull(-1) then returns null, so the coroutine exits without touching the state.
            val index = list.indexOfFirst { it is UploadDocumentModel }
            val row = list.getOrNull(index) as? UploadDocumentModel ?: return@launch
            val updated = list.toMutableList()
            // The rest of the list is copied unchanged; only this row is rebuilt, because building
            // it may copy the picked file into the cache.
            updated[index] = buildUploadDocumentModel(row, isReplace = selectedUri != null)
            mutableState.update { it.copy(uiList = updated) }
        }
    }

    companion object

    fun getKitchenHygieneAuditReport() {
        viewModelScope.launch {
            mutableState.update {
                // The action button stays visible during a reload only if rows are already shown,
                // e.g. on a refresh rather than the first load.
                state.value.copy(isLoading = true, showActionBtn = state.value.uiList.isNotEmpty())
            }
            updateConnectionState(false, false)
            // onSuccess and onFailure are inline Result extensions, so the suspending success
            // handler can be called inside the lambda within this coroutine.
            repo.getKitchenHygieneAuditReportResponse()
                .onSuccess { onGetKitchenHygieneAuditReportSuccess(it) }
                .onFailure(::onGetKitchenHygieneAuditReportFailure)
        }
    }

    private suspend fun onGetKitchenHygieneAuditReportSuccess(response: HygieneAuditReportResponse) {
        // Rows are built before the state is written, so the list swaps in whole rather than row
        // by row.
        val items = buildItemList(response = response)
        summaryConfig = response.uploadViewData?.meta

        // The size limit changes only when the response supplies one.
        response.uploadViewData?.meta?.maxAllowedFileSizeInMb?.let {
            maxFileSizeMb = it
        }

        mutableState.value = mutableState.value.copy(
            isLoading = false,
            uiList = items,
            pageTitle = response.header?.title?.value,
            buttonData = response.positiveBtn?.toButtonData(),
            showActionBtn = true,
        )
        // The first argument is true only when the response produced no rows.
        updateConnectionState(items.isEmpty(), false)
    }

    private fun onGetKitchenHygieneAuditReportFailure(throwable: Throwable) {
        updateConnectionState(true, true)
        mutableState.value = mutableState.value.copy(
            isLoading = false,
            errorMessage = throwable.message?.let { OneShotValue(it) },
            showActionBtn = state.value.uiList.isNotEmpty(),
        )
        updateConnectionState(true, true)
    }

    private suspend fun buildItemList(response: HygieneAuditReportResponse): List<ListItem> {
        val items = mutableListOf<ListItem>()

        // The rows (banner, ticket, upload header and view, spacer, action header, actions) are
        // built by KitchenAuditCuratedRvLoader from the response's own fields.
        withContext(Dispatchers.Default) {
            // The loader adds rows to items by mutation, which is why the list is returned only
            // after this block finishes.
            KitchenAuditCuratedRvLoader(response, this@KitchenAuditReportUpdateVM, items).load()
        }

        return items
    }

    private suspend fun buildUploadDocumentModel(
        attachment: UploadDocumentModel,
        isReplace: Boolean,
    ): UploadDocumentModel {
        val context = AppContextHolder.mContext
        // Picks the "replace" wording when a report is already chosen, otherwise the upload
        // wording, both tinted with the same blue.
        val string = if (isReplace) {
            context.resources.getString(com.application.services.partner.zmfeaturesupport.R.string.replace_attachment)
        } else {
            context.resources.getString(com.application.services.partner.zmfeaturesupport.R.string.upload_attachement)
        }

        val styledText = TextData(
            text = string, textColor = context.resources.getColor(
                R.color.sushi_blue_500,
                context.theme
            )
        )

        val subtitle: String? =
            if (isReplace) "Audit Report" else null
        // May copy the picked file into the cache on first call; with no pick the name and format
        // come from a null file.
        val file = getAttachedFileToUpload()

        val uploadDocumentModel = attachment.copy(
            uploadBtnData = styledText,
            allowedAttachmentFormatText = subtitle,
            // The picked report's name shows the attachment row, whose tap previews it.
            attachmentName = file?.nameWithoutExtension,
            attachmentFormat = FileUtils2.getFileExtension(file?.path, false)
        )
        val layoutConfigData = LayoutConfigData(
            marginTop = R.dimen.sushi_spacing_extra, marginBottom = R.dimen.sushi_spacing_base
        )
        // Margins are set on the copy's layout holder after copy(), since they are not copy()
        // arguments.
        uploadDocumentModel.layoutConfigHolder.layoutConfig = layoutConfigData
        return uploadDocumentModel
    }

    internal suspend fun uploadAttachment(): Resource<Unit> {
        // No picked file means nothing to send, so the result is an error without a request.
        val file = getAttachedFileToUpload() ?: return Resource.error(null)
        val mimeType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.name))
                ?: "*/*"
        val part = file.asRequestBody(mimeType.toMediaType())
        // Any failure is reduced to an error with no data, so callers only see whether the upload
        // worked.
        return repo.uploadDocument(uploadToken, part).fold(
            onSuccess = { Resource.success(Unit) },
            onFailure = { Resource.error(null) }
        )
    }

    /**
     * Set from each attempt's outcome; when true, the next setLoadingState call posts success and
     * returns without uploading.
     */
    internal var hasPendingUpload = false
    fun setLoadingState(progress: Int, isLoading: Boolean) {
        loadJob?.cancel()
        mutableState.update {
            state.value.copy(isLoading = isLoading)
        }
        // Checked before the progress count, so a completed upload ends the chain even when
        // attempts remain.
        if (hasPendingUpload) {
            mutableResult.value = Resource.success(isLoading)
            return
        }
        hasPendingUpload = false
        // progress counts remaining attempts: starting at 3 with a held link and every upload
        // failing, attempts run at 3, 2 and 1, then the call with 0 posts the error.
        if (progress <= 0) {
            mutableResult.value = Resource.error(null, data = isLoading)
            mutableState.update {
                state.value.copy(
                    isLoading = false,
                    errorMessage = if (isLoading) OneShotValue(AppContextHolder.mContext.resources.getString(
                        R.string.something_went_wrong)) else null
                )
            }
        } else {
            // Begin upload
            loadJob = viewModelScope.launch(Dispatchers.Default) {
                // No upload link yet: fetch one first (the upload and its retries run from there).
                if (uploadToken.isEmpty()) return@launch uploadReportCoroutine(isLoading, progress)
                // The result carries data only on success, so this is true exactly when the upload
                // went through.
                hasPendingUpload = uploadAttachment().data != null
                // The next step writes LiveData values, which must be set on the main thread, so
                // the recursion is switched back from the background dispatcher.
                withContext(Dispatchers.Main) {
                    setLoadingState(progress - 1, isLoading)
                }
            }
        }
    }

    /**
     * Checks and returns the file that needs to be uploaded.
     *
     * @return The attached file.
     */
    suspend fun getAttachedFileToUpload(): File? {
        if (attachedFile == null) {
            // Copies only when no cached file exists yet, so repeated calls reuse the first copy
            // instead of copying the picked URI again.
            selectedUri?.let {
                attachedFile = fileHelper.copyToCache(it, "kitchen_hygiene_audit_report")
            }
        }
        return attachedFile
    }
}
