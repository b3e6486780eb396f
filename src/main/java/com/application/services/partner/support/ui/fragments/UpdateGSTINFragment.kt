/*
 * Runs a screen where a partner reviews GSTIN options, selects one, uploads or downloads its
 * supporting document, refreshes its status and, when a preference flag is set, adds a new GSTIN.
 * onViewCreated binds the layout, registers the document picker, attaches helper observers to the
 * GstinViewModel's LiveData streams, builds the ListAdapter with its renderers and then calls
 * observeViewModel, which turns the fetched details into list items written to
 * viewModel.itemsData. Item clicks, text changes and upload-row buttons come back through the
 * listener callbacks and are forwarded to the view model, which holds the selected option, the
 * picked file and the submit state. Document downloads pass through permissionManager,
 * showPermissionRationale and onRequestPermissionsResult before downloadDocument runs, and most
 * user actions track an AnalyticsEvent whose parameters start with the sourceScreen entries.
 */
package com.application.services.partner.support.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.support.databinding.HeaderToolbarBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.model.responses.updategstindiy.GSTINOption
import com.application.services.partner.support.screens.timings.diyedittimings.ToolbarNavigationListener
import com.application.services.partner.support.ui.viewmodels.GstinViewModel
import com.application.services.partner.support.ui.viewmodels.SalesForceViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioViewRenderer
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.zmfeaturesupport.R as ZmR
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.permissions.PermissionUtils
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TextInputRenderer
import com.application.services.uikit.snippet.UploadAttachmentDelegate
import com.application.services.uikit.snippet.UploadDocumentModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.AppContextHolder.mContext
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showTitledDialog
import com.google.android.play.core.splitinstall.l0
import com.application.services.partner.support.repo.refreshGstinStatus
import com.application.services.partner.utils.openAppSettings

/**
 * Fragment for updating GSTIN details.
 * Implements [ItemActionListener] and [TextInputRenderer.TextInputListener] for user interactions.
 */
class UpdateGSTINFragment :
    BaseFragment(ZmR.layout.fragment_update_gstin),
    ItemActionListener,
    TextInputRenderer.TextInputListener {

    // ViewModel instance created via custom factory
    val viewModel: GstinViewModel by lazy {
        // Scoped to this fragment and built with the application context, so the view model
        // outlives each view; it is first created in onViewCreated, when resultCallback is read
        // for the picker launcher.
        ViewModelProvider(
            this,
            SupportViewModelFactory(
                requireContext().applicationContext,
            ),
        )[GstinViewModel::class.java]
    }

    // View binding for the fragment layout
    var binding: HeaderToolbarBinding? = null
    // Source screens passed in the arguments, used for analytics tracking across multiple actions.
    lateinit var sourceScreen: ArrayList<String>

    // RecyclerView adapter for the GSTIN options list
    var adapter: ListAdapter? = null

    // Manages runtime storage permission
    private val permissionManager by lazy {
        // The builder asks only for the storage permission returned by PermissionUtils; the
        // request code set here is the one handleResult checks in onRequestPermissionsResult.
        PermissionRequester.Builder(
            arrayOf(PermissionUtils.getStoragePermission()),
        ).apply {
            requestCode = PERMISSION_REQUEST_CODE
            // Lets checkPermission report a rationale status, which the delete callback answers
            // with showPermissionRationale.
            showRationale = true
        }.build()
    }

    // Result launcher invoked after the user selects a file from the document picker.
    private var documentLauncher: ActivityResultLauncher<Intent>? = null

    // ----------------------------------------------------------------------------------------
    // Interaction Helper
    // ----------------------------------------------------------------------------------------
    // Handles click actions for items like buttons or menu options that trigger navigation or events.
    private val interactionHelper by lazy {
        // Lazy because the activity is only reachable once the fragment is attached; the safe cast
        // passes null when the host activity does not implement ViewInteractionListener.
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            SCREEN_NAME,
        )
    }

    // ----------------------------------------------------------------------------------------
    // Upload Document Listener
    // ----------------------------------------------------------------------------------------
    // A listener that handles actions for uploading/managing attachments (e.g., upload, download, clear).
    // ----------------------------------------------------------------------------------------
    @Suppress("EmptyFunctionBlock")
    private val uploadDocumentListener = object : UploadAttachmentDelegate.UploadAttachmentListener {
        // Plain row taps and payload changes on upload rows are ignored; only the three button
        // callbacks below act.
        override fun onItemClicked(
            item: ListItem?,
            position: Int,
        ) {
        }

        override fun onItemChanged(
            item: ListItem?,
            position: Int,
            changedPayload: String?,
        ) {
        }

        // Opens the file chooser to upload a document for rejected or upload-enabled options.
        override fun onDownloadClicked(item: UploadDocumentModel?) {
            (item?.extraData as? GSTINOption)?.let { option ->
                val enableUploadDocFlow =
                    (option.status == "REJECTED" || option.isUploadAllowed)

                // Upload is offered only for a rejected option or one the server marks as
                // uploadable; for example, status "VERIFIED" with isUploadAllowed false does
                // nothing and tracks no event.
                if (enableUploadDocFlow) {
                    try {
                        // The picked file is delivered to viewModel.resultCallback, which was
                        // registered with this launcher in onViewCreated; before that registration
                        // the launcher is null and the call is skipped.
                        documentLauncher?.launch(viewModel.createDefaultFileChooserIntent())
                    } catch (e: ActivityNotFoundException) {
                        // A device with no app to handle the chooser intent only gets a log entry,
                        // and the tap event below is still tracked.
                        l0.J(LOG_TAG, TOAST_ERROR_LOG_MSG, e)
                    }
                    // Parameters are the source screens followed by resId, officeId, status and
                    // msg, the same layout the other option events use.
                    AnalyticsEvent(
                        UPLOAD_GSTIN_DOC_TAP,
                        arrayOf(
                            *sourceScreen.toTypedArray(),
                            AppPreferences2.getResId(),
                            option.officeId,
                            option.status,
                            option.msg
                        )
                    ).track()
                }
            }
        }

        // Downloads the existing document, asking for the storage permission when needed.
        override fun onDeleteClicked(item: UploadDocumentModel?) {
            (item?.extraData as? GSTINOption)?.takeIf {
                // The exact complement of the upload condition, so any one option offers either
                // upload or download, never both; a "REJECTED" option is ignored here.
                it.status != "REJECTED" && !it.isUploadAllowed
            }?.let { option ->
                if (permissionManager.hasPermission(this@UpdateGSTINFragment)) {
                    // downloadDocument reads viewModel.selectedOption, not the tapped item, so it
                    // fetches the document of whichever option is currently selected.
                    downloadDocument()
                } else {
                    // Only reached when the permission is missing; checkPermission decides whether
                    // to proceed or explain first.
                    val status = permissionManager.checkPermission(this@UpdateGSTINFragment).status
                    // 0: granted, 1: show the rationale dialog
                    if (status == 0) { downloadDocument() }
                    if (status == 1) {
                        // Passing false makes the dialog's positive button either download
                        // directly on Android 14 and later or request the permission.
                        showPermissionRationale(mContext.resources.getString(R.string.allow), false)
                    }
                }
                // Tracked for every eligible tap, whether or not the permission was granted or a
                // download started.
                AnalyticsEvent(
                    DOWNLOAD_GSTIN_DOC_TAP,
                    arrayOf(
                        *sourceScreen.toTypedArray(),
                        AppPreferences2.getResId(),
                        option.officeId,
                        option.status,
                        option.msg
                    )
                ).track()
            }
        }

        // Clears the selected file for rejected or upload-enabled options.
        override fun onAttachmentClicked(item: UploadDocumentModel?) {
            (item?.extraData as? GSTINOption)?.let { option ->
                if (option.status == "REJECTED" || option.isUploadAllowed) {
                    // Uses the same condition as the upload path, so only options that can take a
                    // new file can have their picked file cleared.
                    viewModel.clearSelectedFile()
                }
            }
        }
    }

    // Downloads the selected option's document and shows a toast once the download has started
    private fun downloadDocument(){
        // The URL may be null when nothing is selected or the option has no document; "gstin_doc"
        // and null are passed through to the downloader unchanged.
        val downloadId = ZFileDownloader.startDownload(
            viewModel.selectedOption?.docUrl,
            activity,
            "gstin_doc",
            null
        )
        // Only a non-null, positive id counts as a started download; null, zero or a negative id
        // shows no toast.
        if (downloadId != null && downloadId > 0) {
            // context is null once the fragment is detached, in which case the toast is skipped.
            context?.let { ctx ->
                val message = mContext.resources
                    .getString(R.string.downloading_started) +
                        "." +
                        mContext.resources
                            .getString(R.string.view_from_notifcations)
                showShortToast(ctx, message)
            }
        }
    }

    /**
     * Fetch the GSTIN details and update UI state accordingly.
     */
    fun observeViewModel() {
        // Called once, at the end of onViewCreated; observing with viewLifecycleOwner removes the
        // observer when the view is destroyed.
        viewModel.getGstinDetails().observe(viewLifecycleOwner) { resource ->
            binding?.tvTitle?.isVisible = resource.status == Resource.Status.LOADING
            // Hidden on every emission and shown again only after a successful list build, so it
            // stays hidden while loading and after errors.
            binding?.tvAction?.isVisible = false

            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val data = resource.data
                    if (data != null) {
                        // Options are stored and the primary option is selected before building,
                        // so the isSelected checks in the loop below see that selection.
                        viewModel.updateGstinOptions(data.gstinOptions)
                        viewModel.selectOption(viewModel.primaryOption)

                        val itemsData = viewModel.itemsData
                        val items = arrayListOf<ListItem>()
                        // Header Title
                        data.title?.let { title ->
                            SimpleStringModel(
                                title = title,
                                textColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                                textSize = AppContextHolder.getDimen(R.dimen.sushi_textsize_500),
                                textBckColor = AppContextHolder.getColor(R.color.colorSecondary),
                                textFontWeight = 600,
                                applyPaddingFromConfig = true,
                                extraData = KEY_SELECT_OPTION_HEADER,
                            ).also { model ->
                                val layoutConfig = LayoutConfigData()
                                // Padding fields hold dimension resource ids, not pixel values.
                                layoutConfig.paddingTop = R.dimen.sushi_spacing_extra
                                layoutConfig.paddingBottom = R.dimen.sushi_spacing_extra
                                model.layoutConfigData = layoutConfig
                                items.add(model)
                            }
                        }
                        // GSTIN Options and their details
                        viewModel.gstinOptions?.forEach { option ->
                            items.add(viewModel.buildGstinOptionModel(option))
                            // Only the selected option has its detail rows inserted right after
                            // its own row; with three options and the second selected the list is
                            // option, option plus details, option.
                            if (option.isSelected) {
                                items.addAll(viewModel.buildOptionDetails(option))
                            }
                            // A thin divider follows every option, including the last one.
                            items.add(
                                SpaceVRModel(
                                    height =
                                    AppContextHolder.getDimenPixelSize(
                                        R.dimen.sushi_spacing_pico,
                                    ),
                                    bckColorInt = AppContextHolder.getColor(R.color.colorSecondary),
                                    sideMargin = AppContextHolder.getDimenPixelSize(R.dimen.sushi_spacing_base),
                                ),
                            )
                        }
                        // The add-new-GSTIN rows are appended only when the stored flag is true;
                        // it defaults to false when the key is absent.
                        if (AppPreferences2.getBoolean(SHOW_ADD_NEW_GST_FLOW, false))
                            items.addAll(viewModel.buildAddNewGstin())
                        // The banner, when present, is always the final item.
                        data.bottomBanner?.let { banner ->
                            items.add(banner.toImageSnippetData())
                        }
                        // Assigning value needs the main thread, which this observer callback runs
                        // on.
                        itemsData.value = items
                        binding?.tvAction?.isVisible = true
                        // The option count falls back to "0" when the response has no option list.
                        AnalyticsEvent(
                            GSTIN_LIST_IMPRESSION,
                            arrayOf(
                                *sourceScreen.toTypedArray(),
                                AppPreferences2.getResId(),
                                viewModel.primaryOption?.officeId,
                                viewModel.primaryOption?.status,
                                viewModel.primaryOption?.msg,
                                data.gstinOptions?.size?.toString() ?: "0"
                            )
                        ).track()
                    } else {
                        // A SUCCESS with no data is treated as a failure and shows the server
                        // message, or the generic text when it is null.
                        context?.let { ctx ->
                            showShortToast(
                                ctx,
                                resource.message ?: mContext.resources.getString(R.string.something_went_wrong),
                            )
                        }
                    }
                }

                // Blank server messages still produce readable text through toErrorMessage.
                Resource.Status.ERROR -> {
                    val message = resource.message.toErrorMessage()
                    context?.let { showShortToast(it, message) }
                }

                else -> {
                    // unhandled
                }
            }
        }
    }

    /**
     * Null, "" and "   " all map to the generic something_went_wrong text; any other message is
     * returned unchanged.
     */
    private fun String?.toErrorMessage(): String = if (isNullOrBlank()) {
        mContext.resources.getString(R.string.something_went_wrong)
    } else {
        this
    }

    /**
     * Shows a rationale dialog for storage permissions.
     * @param errorButton Text for the positive button.
     * @param openSettings If true, opens app settings on confirm.
     */
    private fun showPermissionRationale(errorButton: String, openSettings: Boolean) {
        // Not cancelable, so the user has to pick the positive or the negative button to dismiss
        // it.
        showTitledDialog(
            subtitle = mContext.resources.getString(R.string.storage_permissions_required),
            cancelable = false,
            dialogHandler = Handler(),
            title = "",
            onPositive = {
                if (openSettings) {
                    // When the settings screen is opened, no download or permission request runs
                    // on this tap.
                    context?.let { AppUtils.openAppSettings(it) }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Android 14+ downloads without requesting the storage permission
                    downloadDocument()
                } else {
                    // The system prompt answers in onRequestPermissionsResult, which downloads,
                    // toasts or reopens this dialog in settings mode depending on the status.
                    permissionManager.requestPermission(this@UpdateGSTINFragment)
                    }
                },

            positiveText = errorButton,
            negativeText = mContext.resources.getString(R.string.cancel),
        )
    }

    /**
     * Callback for text changes in the input field.
     * Resets the submit state, then fetches GSTIN info for non-blank text without a field id,
     * otherwise clears the loading state of the item.
     */
    override fun onTextChanged(
        positionInParent: Int,
        changedText: String,
        fieldId: String?,
    ) {
        // Reset button state while user is typing
        viewModel.updateSubmitState(forceDisable = true)

        // Text counts only when non-blank and no field id is given; for example "27AB" with
        // fieldId null starts a fetch, while "" or any text with fieldId "pan" clears the row's
        // loading state instead.
        val inputValue = changedText.takeIf { it.isNotBlank() && fieldId.isNullOrBlank() }

        if (inputValue != null) {
            // Submit was force-disabled above, so the save action stays off until the view model
            // re-enables it.
            viewModel.fetchNewGstinInfo(inputValue)
        } else {
            // Clear previous loader/state tied to this position
            viewModel.clearNewGstinLoadingState(adapter?.currentList, positionInParent)
        }
    }

    /**
     * Required by ItemActionListener; row edits already arrive through onTextChanged.
     */
    override fun onItemChanged(
        item: ListItem?,
        position: Int,
        changedPayload: String?,
    ) {
        // No-op: handled via [onTextChanged]
    }

    /**
     * Clean up references to avoid memory leaks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, so view-bound references are dropped here
        // while the view model keeps running.
        binding = null
        adapter = null
        // Cancel the pending GSTIN info fetch.
        viewModel.cancelFetchJobs()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // handleResult receives the request code and grant results and reports one status that
        // decides the branch below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val status =
            permissionManager.handleResult(this, requestCode, grantResults).status
        // 0: granted
        if (status == 0) {
            downloadDocument()
        }
        // 1: denied
        if (status == 1) {
            // The denied case only informs the user; no retry happens until the user taps download
            // again.
            context?.let {
                showShortToast(
                    it,
                    getString(R.string.permission_storage_title),
                )
            }
        }
        // 2: has to be enabled from the app settings
        if (status == 2) {
            // Passing true makes the dialog's positive button open the app settings instead of
            // requesting the permission again.
            showPermissionRationale(mContext.resources.getString(R.string.open_settings), true)
        }
    }

    /**
     * Order matters: sourceScreen must be set before any analytics event, including those from
     * list callbacks, because reading an unset lateinit field throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = HeaderToolbarBinding.bind(view)
        // Missing arguments give an empty list, so events then start directly with resId.
        sourceScreen = arguments?.getStringArrayList(SOURCE_SCREEN) ?: arrayListOf()
        AnalyticsEvent(
            UPDATE_GST_SCREEN_IMPRESSION,
            arrayOf(
                *sourceScreen.toTypedArray(),
                AppPreferences2.getResId()
            )
        ).track()
        // Initialize document picker launcher
        documentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            viewModel.resultCallback
        )
        // Each helper receives the fragment and its invoke method becomes the observer; all are
        // tied to viewLifecycleOwner, so they are removed together with the view.
        val listSubmitter = GstinOptionListSubmitter(this)
        viewModel.itemsLiveData.observe(viewLifecycleOwner, listSubmitter::invoke)
        val listUpdater = GstinListUpdater(this)
        viewModel.gstinResultLiveData.observe(viewLifecycleOwner, listUpdater::invoke)
        val ncvBinder = UpdateGstinEmptyStateBinder(this)
        viewModel.connectionStateEvents.observe(viewLifecycleOwner, ncvBinder::invoke)
        val uploadStateUpdater = GstinUploadStateUpdater(this)
        viewModel.uploadStateLiveData.observe(viewLifecycleOwner, uploadStateUpdater::invoke)
        val buttonEnabler = GstinButtonEnabler(this)
        viewModel.submitEnabledLiveData.observe(viewLifecycleOwner, buttonEnabler::invoke)
        val copyTextHandler = GstinCopyTextHandler(this)
        viewModel.snackbarMessageEvents.observe(viewLifecycleOwner, copyTextHandler::invoke)
        val listHandler = UpdateGstinListHandler(this)
        viewModel.selectedCountLiveData.observe(viewLifecycleOwner, listHandler::invoke)

        binding?.let { binding ->
            setupToolbar()

            // ivLanguageOption acts as the Save button here; the debounced click keeps rapid taps
            // from triggering repeated saves.
            binding.ivLanguageOption.apply {
                text = mContext.resources.getString(R.string.save)
                setDebouncedClick(UpdateGstinSaveClickHandler(this@UpdateGSTINFragment))
            }
            // Each renderer handles one model type; TextInputRenderer gets its own upload and
            // title renderers for rows nested inside it.
            adapter =
                ListAdapter(
                    arrayListOf(
                        SimpleTextViewVR(
                            this
                        ),
                        TitleVR(this),
                        TextWithRightRadioViewRenderer(this),
                        SpaceVR(),
                        UploadAttachmentDelegate(
                            uploadDocumentListener
                        ),
                        TextInputRenderer(this, arrayListOf(
                            UploadAttachmentDelegate(uploadDocumentListener),
                            TitleVR(this)
                        )),
                        ImageVR(this)
                    ),
                )
            (binding.viewLine as RecyclerView).apply {
                // A vertical, non-reversed list, so items show in the order observeViewModel adds
                // them.
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The qualified reference is needed because inside apply a bare adapter would mean
                // the RecyclerView's own property.
                adapter = this@UpdateGSTINFragment.adapter
            }
        }
        // Runs last so the adapter and all observers exist before the first list is published.
        observeViewModel()
    }

    /**
     * Handles click events from the RecyclerView adapter.
     * Handles option selection, status refresh taps and generic click actions.
     */
    override fun onItemClicked(
        item: ListItem?,
        position: Int,
    ) {
        // Branches are tried in order, so a model matching an earlier branch never reaches the
        // generic click-action branch.
        when (item) {
            is TextWithRightRadioModel -> {
                // Any in-flight new-GSTIN lookup is cancelled and the keyboard hidden before the
                // selection changes.
                viewModel.cancelFetchJobs()
                AppUtils2.hideKeyboard(requireActivity(), null)
                (item.extraData as? GSTINOption)?.let { clickedOption ->
                    viewModel.selectOption(clickedOption)
                    // Editing counts as done when a file has been picked or the newly selected
                    // option already has a document URL; otherwise submit stays disabled.
                    viewModel.updateSubmitState(
                        editHappen =
                        viewModel.selectedUri != null ||
                                !viewModel.selectedOption?.docUrl.isNullOrBlank(),
                    )
                    viewModel.refreshItems()
                     // The add-new row is identified by its id and tracked with the option count
                     // instead of office details.
                     if (item.id == OPTION_ID_ADD_NEW_GSTIN) {
                        AnalyticsEvent(
                            ADD_GSTIN_LIST_ITEM_SELECTED,
                            arrayOf(
                                *sourceScreen.toTypedArray(),
                                AppPreferences2.getResId(),
                                viewModel.gstinOptions?.size?.toString() ?: "0",
                            )
                        ).track()
                    } else {
                        AnalyticsEvent(
                            GSTIN_LIST_ITEM_SELECTED,
                            arrayOf(
                                *sourceScreen.toTypedArray(),
                                AppPreferences2.getResId(),
                                clickedOption.officeId,
                                clickedOption.status,
                                clickedOption.msg,
                                viewModel.gstinOptions?.size?.toString() ?: "0",
                            )
                        ).track()
                    }
                }
            }
            is SimpleStringModel -> {
                // Only rows tagged with the refresh key react; other text rows, such as the
                // header, are ignored.
                if (item.extraData == KEY_GSTIN_STATUS_REFRESH) {
                    viewModel.selectedOption?.let { option ->
                        val refreshObserver = GstinOptionRefreshObserver(this, option)
                        // Each tap gets a new LiveData and a new observer bound to the selected
                        // option, tied to the view lifecycle.
                        viewModel.refreshGstinStatus(option.officeId)
                            .observe(viewLifecycleOwner, refreshObserver::invoke)
                        AnalyticsEvent(
                            GSTIN_STATUS_REFRESH_TAP,
                            arrayOf(
                                *sourceScreen.toTypedArray(),
                                AppPreferences2.getResId(),
                                option.officeId,
                                option.status,
                                option.msg
                            )
                        ).track()
                    }
                }
            }
            is ClickActionProvider -> {
                // Handle generic click actions defined in the item
                interactionHelper.handleClick(item.clickAction)
            }
            else -> { /* Unknown item type, no action */ }
        }
    }

    /** Enables the save action when the view model's submit state allows it. */
    fun updateSubmitButtonState() {
        // A null LiveData value counts as disabled, so the action is enabled only for an explicit
        // true.
        binding?.ivLanguageOption?.isEnabled = viewModel.submitEnabledLiveData.value == true
    }

    /**
     * Sets up the top toolbar and back action.
     */
    private fun setupToolbar() {
        (binding?.ivBack as? Toolbar)?.setNavigationOnClickListener(ToolbarNavigationListener(this, 2))
    }

    companion object {
        private const val LOG_TAG = "MerchantLogger"

        /**
         * Passed to ClickActionHandler to identify this screen.
         */
        private val SCREEN_NAME = "update_GST_scrren"
        /**
         * Preference key read in observeViewModel to decide whether the add-new-GSTIN rows are
         * shown.
         */
        private const val SHOW_ADD_NEW_GST_FLOW = "is_add_new_gst_flow_enabled"
        /**
         * Must stay equal between the permission builder and the result handling.
         */
        private const val PERMISSION_REQUEST_CODE = 4102
        private const val TOAST_ERROR_LOG_MSG = "Error occured"
        /**
         * Compared with a row's extraData in onItemClicked to detect a status refresh tap.
         */
        private const val KEY_GSTIN_STATUS_REFRESH = "GSTIN_STATUS_REFRESH"
        /**
         * Set as extraData on the header row built in observeViewModel.
         */
        private const val KEY_SELECT_OPTION_HEADER = "select_option_header"
        /**
         * Compared with a radio row's id to tell the add-new row apart from existing options.
         */
        private const val OPTION_ID_ADD_NEW_GSTIN = "add_new_gstin"
        /**
         * Argument key holding the list of source screens that prefixes every analytics event.
         */
        private const val SOURCE_SCREEN = "support_source"

        /**
         * Analytics event names tracked by this screen; each is sent with the source screens and
         * resId first.
         */
        private const val UPDATE_GST_SCREEN_IMPRESSION = "update_gstin_screen_impression"
        private const val UPLOAD_GSTIN_DOC_TAP = "upload_gstin_doc_tap"
        private const val DOWNLOAD_GSTIN_DOC_TAP = "download_gstin_doc_tap"
        private const val GSTIN_LIST_IMPRESSION = "gstin_list_impression"
        private const val ADD_GSTIN_LIST_ITEM_SELECTED = "add_gstin_list_item_selected"
        private const val GSTIN_LIST_ITEM_SELECTED = "gstin_list_item_selected"
        private const val GSTIN_STATUS_REFRESH_TAP = "gstin_status_refresh_tap"
    }
}
