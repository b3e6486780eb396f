/*
 * Hosts the screen that raises a new support ticket from a payload map passed in the intent.
 * onCreate binds the views, builds a NewTicketViewModel over a repository with two Retrofit
 * services, and subscribes to its LiveData to render the form, header, loader, errors and toasts;
 * it calls startLoading last. Attachments picked by the form, the launchers or the audio sheet go
 * to the view model's ticketPager under the current ticketId. The banner, footer buttons and form
 * each keep a stored visibility flag, and refreshContent re-applies those flags once the flow is
 * ready.
 */
package com.zomato.chatsdk.activities

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.v2.checkout.CallbackDispatcher
import com.elsavo.app.v2.productdetailsv2.DispatchingCallback
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher2
import com.zomato.android.zmediakit.photos.photos.view.ClickDispatchListener
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.baseClasses.BaseChatSDKActivity
import com.zomato.chatsdk.baseClasses.RetryClickListener
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputAttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.SubmitPopupConfig
import com.zomato.chatsdk.chatcorekit.network.response.Validatable
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import com.zomato.chatsdk.chatcorekit.network.service.TicketCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.toJson
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboardFromActivity
import com.zomato.chatsdk.chatuikit.snippets.ChatDynamicFormView
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.NewTicketActivityRepo
import com.zomato.chatsdk.utils.media.FormAttachmentHandler
import com.zomato.chatsdk.utils.media.CameraResultHandler
import com.zomato.chatsdk.viewmodels.NewTicketViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zeus.ui.DispatchingClickListener
import java.util.HashMap

class NewTicketActivity : BaseChatSDKActivity(), AudioInputBottomSheetChatSDKFragment.AudioSheetListener {

    /**
     * Stays null when onCreate finishes early on an empty payload, so every later viewModel?. call
     * becomes a no-op.
     */
    var viewModel: NewTicketViewModel? = null
    /**
     * Key for every ticketPager call and for filtering pager updates; while null, the attachment
     * paths and onSubmit do nothing.
     */
    var ticketId: String? = null
    var ticketResponse: SubmitPopupConfig? = null

    /**
     * Section views bound in onCreate; they are null before setContentView runs.
     */
    var expandableBanner: ExpandableBanner? = null
    var footerLeftButton: ZButton? = null
    var footerRightButton: ZButton? = null
    var formView: ChatDynamicFormView? = null
    var rootView: LinearLayout? = null

    /**
     * Also sent as "screen_name" in the banner and form tracking maps.
     */
    override fun getScreenName(): String
        = "new_ticket_screen"

    // Last applied visibility of each section
    private var bannerVisible = false
    /**
     * Kept separate from the view's actual visibility, so showNoContentView can hide a section
     * without losing what refreshContent should restore.
     */
    private var leftButtonVisible = false
    private var rightButtonVisible = false
    private var formVisible = false

    // Forwards attachment requests of the form to the ticket pager of the current ticket
    val mediaPicker = FormAttachmentHandler(object : FormAttachmentHandler.AttachmentInteraction {
        // Looks up the file field of the current ticket's form, or returns null when there is no
        // ticket or view model.
        override fun getFormConfig(): ChatInputAttachmentData? =
            ticketId?.let { viewModel?.ticketPager?.findFileField(it) }

        override fun onFilesPicked(mediaPaths: List<String>) {
            ticketId?.let { id ->
                viewModel?.ticketPager?.addProcessingFiles(id, mediaPaths)
            }
        }

        override fun onPickCancelled() {
            ticketId?.let { id ->
                viewModel?.ticketPager?.cancelUpload(id)
            }
        }
    })

    /** The camera launcher's results (DispatchingCallback kind 6): the attachment handler's camera path. */
    val activityResultHandler = CameraResultHandler(mediaPicker)

    /**
     * The launchers are property initializers so they are registered during construction, before
     * the activity reaches STARTED, as the Activity Result API requires.
     */
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DispatchingCallback(this, 6) as ActivityResultCallback<ActivityResult>
    )
    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher(this, 19) as ActivityResultCallback<ActivityResult>
    )

    val documentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher2(this, 17) as ActivityResultCallback<ActivityResult>
    )
    /**
     * Added in onStart and removed in onStop, so only one registration exists at a time across
     * restarts.
     */
    val layoutListener = KeyboardVisibilityListener(this)

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Skips routing while finishing or destroyed; super is still called in every case.
        if (!isFinishing && !isDestroyed) {
            // The router gets the camera launcher together with the request code and grant
            // results.
            mediaPicker.attachmentRouter.onRequestPermissionsResult(
                this@NewTicketActivity,
                cameraLauncher,
                requestCode,
                grantResults
            )
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_ticket)

        headerLayout = findViewById(R.id.appBarLayout)
        toolbar = findViewById(R.id.appbar_layout_tool_bar)
        noContentView = findViewById(R.id.retry_layout)
        expandableBanner = findViewById(R.id.top_expandable_banner)
        footerLeftButton = findViewById(R.id.footer_left_button)
        footerRightButton = findViewById(R.id.footer_right_bottom)
        formView = findViewById(R.id.form_view)
        rootView = findViewById(R.id.root_view)

        // The same extra is read again further down for tracking, and it is passed unchanged to
        // startLoading.
        val ticketMetaData = intent.getSerializableExtra("EXTRA_PAYLOAD_API_VARS")
        // Set on the shared ApiEndpoints before the payload check, so it holds even when the
        // screen closes at once.
        ApiEndpoints.serviceName = "ticketing"
        // Only a HashMap extra is converted; any other type or a missing extra passes null to
        // toStringMap.
        val ticketPageHashMap = ChatJsonUtils.toStringMap(if (ticketMetaData is HashMap<*, *>) {
            ticketMetaData as? HashMap<String, String?>
        } else {
            null
        })

        // An empty map closes the screen with result code 4 and an empty Intent. Execution
        // continues, and the isFinishing guard below is what stops the set-up.
        if (ticketPageHashMap.isEmpty()) {
            Intent().let {
                setResult(4, it)
                finish()
            }
        } else {
            (intent.getSerializableExtra("EXTRA_PAYLOAD_API_VARS")?.toString() ?: "").let {
                ChatEventTracker.trackEvent(
                    "OPENED_NEW_TICKET_SOURCE",
                    it,
                    intent.getStringExtra("EXTRA_OPENED_SOURCE")
                )
            }
        }

        // Without this guard a finishing activity would still create services and a view model.
        if (!isFinishing && !isDestroyed) {
            val ticketCoreApiService =
                RetrofitHelper.createService(TicketCoreApiService::class.java, "CHAT")
            val otherChatApiService =
                RetrofitHelper.createThirdPartyService(TicketCoreApiService::class.java) as TicketCoreApiService
            val newTicketRepository = NewTicketActivityRepo(ticketCoreApiService, otherChatApiService)
            // A view model already in viewModelStore is reused, for example after rotation; the
            // factory runs only when none is stored.
            viewModel = ViewModelProvider(
                this.viewModelStore,
                NewTicketViewModel.NewTicketViewModelFactory(newTicketRepository)
            )[NewTicketViewModel::class]
        }

        // A new NewTicketResultConsumer is built for each emission.
        viewModel?.loaderVisible?.let { liveData ->
            LiveDataUtils.observe(liveData, this,
                Observer { NewTicketResultConsumer(this).invoke(it) }
            )
        }
        // Any emission re-applies the stored section flags.
        viewModel?.isFlowReady?.let { liveData ->
            LiveDataUtils.observe(liveData, this, Observer {
                refreshContent()
            })
        }
        // Every emission, whatever its value, ends the screen with the SUPPORT action and the
        // ERROR result code.
        viewModel?.errorState?.let { liveData ->
            LiveDataUtils.observe(liveData, this, Observer {
                val intent = Intent().putExtra(Constants.Extras.ACTION, Constants.Actions.SUPPORT)
                setResult(Constants.ResultCodes.ERROR, intent)
                finish()
            })
        }
        // A form arriving hides the retry view, and the header is shown only when the form carries
        // header data.
        viewModel?.ticketFormData?.let { liveData ->
            LiveDataUtils.observe(liveData, this, Observer { cachedForm ->
                noContentView?.visibility = View.GONE
                val headerData = cachedForm.form?.header
                headerLayout?.visibility = if (headerData != null) View.VISIBLE else View.GONE
                NewTicketResponseHandler(this).invoke(cachedForm)
            })
        }
        viewModel?.ticketPager?.dataLiveData?.let { liveData ->
            LiveDataUtils.observe(liveData, this, Observer {
                // Snippets for another ticket or an empty list are ignored. With a null ticketId
                // only a null uniqueId matches.
                if (it.snippetData.isNotEmpty() && it.uniqueId == ticketId) {
                    val chatListAdapter = formView?.recyclerView?.adapter as? ChatListAdapter2
                    chatListAdapter?.updateDataList(it.snippetData, true)
                }

                (it.pageState as? ChatPageState.Error)?.let { error ->
                    showInfoDialog(
                        title = error.title,
                        message = error.message,
                        positiveButtonText = error.btnInfo?.text,
                        positiveAction = {},
                        negativeButtonText = ResourceHelper.getString(R.string.chat_cancel_button),
                        negativeAction = {},
                        iconId = 0,
                        showCloseBtn = false
                    )
                }
            }
            )
        }
        // CallBegin and CallFinish toggle the shared progress indicator; other states are ignored
        // here.
        viewModel?.pageState?.let { liveData ->
            LiveDataUtils.observe(liveData, this, Observer {
                when (it) {
                    ChatPageState.CallBegin -> {
                        ChatSDKUIKitRepo.showProgress(this)
                    }

                    ChatPageState.CallFinish -> {
                        ChatSDKUIKitRepo.hideProgress()
                    }

                    else -> {}
                }
            })
        }
        viewModel?.formResult?.let { liveData ->
            LiveDataUtils.observe(liveData, this, Observer {
                val errorFieldId = it
                // A null field id means there is nothing to report and is skipped.
                if (errorFieldId != null) {
                    TicketStateObserver(this).invoke(errorFieldId)
                }
            })
        }

        // A null or blank message falls back to the generic try-again text, so a toast is shown on
        // every emission.
        viewModel?.ticketPager?.errorLiveData?.let { liveData ->
            LiveDataUtils.observe(liveData, this, Observer { errorMessage ->
                if (errorMessage.isNullOrBlank().not())
                    ChatSDKToaster.make(message = errorMessage, context = this@NewTicketActivity, length = BaseToasterData.LENGHT_SHORT, position = BaseToasterData.POSITION_TOP)
                else
                    ChatSDKToaster.make(
                        message = ResourceHelper.getString(R.string.chat_try_again_later),
                        context = this@NewTicketActivity,
                        length = BaseToasterData.LENGHT_SHORT,
                        position = BaseToasterData.POSITION_TOP)
            })
        }

        // The retry view shows first; sections stay hidden until the form or the ready flag
        // arrives.
        noContentView?.setInteraction(RetryClickListener(this))
        showNoContentView()
        footerLeftButton?.setOnClickListener(DispatchingClickListener(this, 29))
        footerRightButton?.setOnClickListener(ClickDispatchListener(this, 6))
        formView?.setupRvAndViewModel(this)
        formView?.setInteraction(DynamicFormListener(this))
        // Runs after all observers and interactions are attached, with the original payload map
        // and bundle.
        viewModel?.startLoading(
            ticketMetaData,
            intent.getBundleExtra("EXTRA_PAYLOAD_BUNDLE")
        )
    }

    override fun onBackPressed() {
        // Hides the keyboard before the default back handling closes the screen.
        hideKeyboardFromActivity(this)
        ChatEventTracker.trackEvent("NEW_TICKET_ON_BACK_PRESSED")
        super.onBackPressed()
    }

    /**
     * A null view model or an unset flag counts as not ready.
     */
    override fun isHeaderEnabled(): Boolean = viewModel?.isFlowReady?.value == true

    override fun onContentRefresh() {
        // Unlike onCreate, a retry passes neither metadata nor a bundle.
        viewModel?.startLoading(null, null)
    }

    /**
     * Hides every section but leaves the stored flags alone, so refreshContent can bring them
     * back.
     */
    override fun showNoContentView() {
        super.showNoContentView()
        expandableBanner?.visibility = View.GONE
        footerLeftButton?.visibility = View.GONE
        footerRightButton?.visibility = View.GONE
        formView?.visibility = View.GONE
    }

    /**
     * Hides the retry view and re-applies the visibility of the header and every section.
     */
    fun refreshContent() {
        noContentView?.visibility = View.GONE

        // Each setter below gets its own stored flag, so the new and previous values are equal.
        // For example, with bannerVisible true, setBannerVisible(true) sees isPreviouslyVisible
        // true.
        setHeaderVisible(headerVisible)

        setBannerVisible(this.bannerVisible)
        setLeftButtonVisible(this.leftButtonVisible)
        setRightButtonVisible(this.rightButtonVisible)
        setFormVisible(this.formVisible)
    }

    /**
     * The banner's own tracking metadata is merged only when it becomes visible. The flag is
     * stored after the call, so updateHeaderVisibility sees the old value.
     */
    fun setBannerVisible(isVisible: Boolean) {
        val trackingMap = hashMapOf<String, String?>("screen_name" to getScreenName())
        if (isVisible) {
            expandableBanner?.getTrackingMetaData()?.let { trackingMap.putAll(it) }
        }
        updateHeaderVisibility(
            isVisible = isVisible,
            isPreviouslyVisible = this.bannerVisible,
            view = expandableBanner,
            visibleEvent = "EXPANDABLE_BANNER_VISIBLE",
            goneEvent = "EXPANDABLE_BANNER_GONE",
            trackingDataMap = trackingMap
        )
        this.bannerVisible = isVisible
    }

    fun setLeftButtonVisible(isVisible: Boolean) {
        this.updateHeaderVisibility(
            isVisible = isVisible,
            isPreviouslyVisible = this@NewTicketActivity.leftButtonVisible,
            view = footerLeftButton,
            visibleEvent = "NEW_TICKET_FOOTER_LEFT_BUTTON_VISIBLE",
            goneEvent = "NEW_TICKET_FOOTER_LEFT_BUTTON_GONE",
            trackingDataMap = null
        )
        this@NewTicketActivity.leftButtonVisible = isVisible
    }

    fun setRightButtonVisible(isVisible: Boolean) {
        this.updateHeaderVisibility(
            isVisible = isVisible,
            isPreviouslyVisible = this@NewTicketActivity.rightButtonVisible,
            view = footerRightButton,
            visibleEvent = "NEW_TICKET_FOOTER_RIGHT_BUTTON_VISIBLE",
            goneEvent = "NEW_TICKET_FOOTER_RIGHT_BUTTON_GONE",
            trackingDataMap = null
        )
        this@NewTicketActivity.rightButtonVisible = isVisible
    }

    fun setFormVisible(isVisible: Boolean) {
        val trackingMap = hashMapOf<String, String?>("screen_name" to getScreenName())
        if (isVisible) {
            // The form's tracking data travels as JSON under "var1", added only when the form is
            // shown.
            trackingMap["var1"] = formView?.getTrackingData()?.toJson().toString()
        }
        updateHeaderVisibility(
            isVisible = isVisible,
            isPreviouslyVisible = this.formVisible,
            view = formView,
            visibleEvent = "NEW_TICKET_FORMS_VISIBLE",
            goneEvent = "NEW_TICKET_FORMS_GONE",
            trackingDataMap = trackingMap
        )
        this.formVisible = isVisible
    }

    // The recorder sheet closing without a recording changes nothing here.
    override fun onDismiss() {
    }

    override fun onSubmit(data: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData?, initialInputText: String?, replyExtraData: ReplyData?, extraData: Int?) {
        // A null submission is ignored. Otherwise the single recorded URI is wrapped in a list and
        // queued on the current ticket.
        if (data == null) return
        val fileList = listOf(data.mediaUri)
        ticketId?.let { viewModel?.ticketPager?.addProcessingFiles(it, fileList) }
    }

    /**
     * Gives up quietly when there is no view model, no matching form item, or the item is not
     * selected.
     */
    fun showFieldError(inputId: String) {
        val newTicketViewModel = viewModel ?: return
        val input = newTicketViewModel.ticketPager.findFormItem(inputId) ?: return
        if (input.isSelected != true) return
        val content = input.content

        // Content that is not Validatable can never count as invalid, so its message ends up null.
        val validatable: Validatable? = if (content is Validatable) content else null

        // Only an explicit isOptional == false counts; a null isOptional leaves the field valid
        // here.
        val isInvalid = (validatable?.isValid()?.not() == true) && input.isOptional == false
        // Starts from the item's mandatory text, or the generic mandatory-field string when it has
        // none.
        var errorMessage: TextData2? = input.mandatoryErrorText.takeIf { it != null } ?: TextData2(ChatSdkInitializer.application.getString(R.string.chat_field_mandatory))
        // Valid fields clear the message and empty invalid fields keep the mandatory text. A
        // non-empty invalid field uses errorText when set. For example, a required field holding
        // bad input with errorText "Invalid" shows "Invalid".
        when {
            isInvalid.not() -> errorMessage = null
            validatable?.isEmpty() == true -> Unit
            input.errorText != null -> errorMessage = input.errorText
            else -> Unit
        }
        input.id?.let { newFormInputId ->
            formView?.let { dynamicFormView ->
                val position = dynamicFormView.findItemById(newFormInputId)
                position?.let { itemPosition ->
                    dynamicFormView.recyclerView?.post {
                        dynamicFormView.itemRequestFocus(itemPosition, errorMessage)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        super.onStop()
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * A plain dialog with a title, a message and up to two buttons; [iconId] 0 shows no icon and
     * [showCloseBtn] lets back or an outside touch close it.
     */
    fun showInfoDialog(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        positiveAction: () -> Unit,
        negativeButtonText: String?,
        negativeAction: () -> Unit,
        iconId: Int,
        showCloseBtn: Boolean,
    ) {
        // Title and message may be null. The dialog is built fresh on each call, so repeated pager
        // errors can stack dialogs.
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(showCloseBtn)
        if (iconId != 0) builder.setIcon(iconId)
        // A button is added only when its text is non-null.
        positiveButtonText?.let { builder.setPositiveButton(it) { _, _ -> positiveAction() } }
        negativeButtonText?.let { builder.setNegativeButton(it) { _, _ -> negativeAction() } }
        builder.show()
    }

    companion object {
        /**
         * The view model's submitPopupShown flag decides between updating the open dialog and
         * creating one.
         */
        fun showSubmitPopup(newTicketActivity: NewTicketActivity, data: ChatSDKDialogViewData) {
            if (newTicketActivity.viewModel?.submitPopupShown == true) {
                // Found by tag, then refreshed in place with the new data. If no fragment has that
                // tag, nothing is shown.
                val dialog = newTicketActivity.supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment") as? ChatSDKDialogFragment
                dialog?.apply {
                    viewData = data
                    updateViews()
                }
            } else {
                // Marked as shown before the dialog is created, so a second call updates this
                // dialog instead of opening another.
                newTicketActivity.viewModel?.submitPopupShown = true
                ChatEventTracker.trackEvent("TICKET_PAGE_SUBMIT_POPUP_SHOWN")
                ChatSDKDialogFragment.DialogBuilder(newTicketActivity).apply {
                    viewData = data
                    listener = TicketDialogListener(newTicketActivity)
                }.show()

            }
        }
    }
}
