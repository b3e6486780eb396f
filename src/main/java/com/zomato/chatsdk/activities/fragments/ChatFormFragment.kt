/*
 * Hosts a dynamic form whose sections, bottom text and bottom button come from a serialized form
 * in the arguments, backed by a view model built with a media uploader. onCreate reads the
 * arguments and creates the view model only while the fragment is added to a live activity;
 * otherwise viewModel stays null and every later step skips itself through null checks.
 * onViewCreated binds the data, then connects the view model's live data and the form's clicks to
 * helper observers and listeners that take this fragment. File picks and audio recordings are
 * added to whichever input selectedInputId names.
 */
package com.zomato.chatsdk.activities.fragments

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher2
import com.elsavo.app.v2.productdetailsv2.DispatchingCallback
import com.zomato.android.zcommons.genericsnippetslist.DispatchingClickListener
import com.zomato.android.zcommons.referralScratchCard.domain.LiveDataObserverAdapter
import com.zomato.android.zcommons.referralScratchCard.view.ObserverDispatcherV1
import com.zomato.android.zcommons.referralScratchCard.view.ObserverDispatcherV2
import com.zomato.android.zmediakit.photos.photos.view.CallbackChangeObserver
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputAttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.FormBottomSheetData
import com.zomato.chatsdk.baseClasses.ActionCallback
import com.zomato.chatsdk.chatcorekit.network.response.SessionInfo
import com.zomato.chatsdk.chatcorekit.network.response.Validatable
import com.zomato.chatsdk.chatcorekit.network.service.TicketCoreApiService
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.snippets.ChatDynamicFormView
import com.zomato.chatsdk.curator.FormMapper
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.shared.ChatDynamicFormMediaUploadHelperImpl
import com.zomato.chatsdk.utils.media.FormAttachmentHandler
import com.zomato.chatsdk.viewmodels.SharedRepoViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.LiveDataHelper
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference

class ChatFormFragment :
    Fragment(),
    AudioInputBottomSheetChatSDKFragment.AudioSheetListener {
    /**
     * Set from the inflated layout in onCreateView, so it is null until the view exists.
     */
    var formView: ChatDynamicFormView? = null
    /**
     * Null when onCreate's guard fails; every later use goes through a null check, so the form
     * then shows its data but never updates from the view model.
     */
    var viewModel: SharedRepoViewModel? = null

    /** The form's shared view model (viewModel), under the name the bottom button's handler reads. */
    val sharedViewModel: SharedRepoViewModel?
        get() = viewModel

    /**
     * Whether the form submits the older way: the bottom button's action is only handed to the
     * response observers instead of being sent as a request. Off unless a host turns it on.
     */
    var isLegacyFlow: Boolean = false
    /**
     * The file input that picked files and recordings are attached to; while it is null, picks,
     * cancels and recordings are ignored.
     */
    var selectedInputId: String? = null
    private var bottomButton: ZButtonWithLoader? = null
    private var bottomText: ZTextView? = null
    /**
     * Null when the argument is missing or not a FormBottomSheetData; no sections are shown then.
     */
    private var formData: FormBottomSheetData? = null
    /**
     * Filled in onAttach and stays null when the attaching context does not implement the
     * interface.
     */
    var formHost: FormHostListener? = null

    /**
     * Callbacks the host context gets from the form; it is optional, since every call is made on a
     * nullable reference.
     */
    interface FormHostListener {
        fun onFormSubmitted(
            shouldClose: Boolean?,
            resolvedSessionInfo: SessionInfo,
            actions: List<ActionItemData?>
        )

        /**
         * Called once, after the root view's first layout pass, with its measured height.
         */
        fun onContentHeightMeasured(heightPx: Int)

        /**
         * A submit made by the form itself (a radio response): the default-selected radio buttons'
         * submit actions first, then the response's ChatAction; no session info goes with it.
         */
        fun onFormSubmit(shouldClose: Boolean?, resolvedSessionInfo: SessionInfo?, actions: List<Any>)
    }

    /** The host told of the form's submits: the attaching context, as formHost. */
    val listener: FormHostListener?
        get() = formHost

    interface FormActionsListener {
        fun onActionsSelected(resolvedSessionInfo: SessionInfo, actions: List<ActionItemData?>)
    }

    /**
     * Weak so this fragment does not keep the listener alive; it is null until assigned.
     */
    private var formListenerRef: WeakReference<FormActionsListener?>? = null

    /**
     * Told once the form was submitted, with the session and the actions of the response.
     */
    interface FormCompletionListener {
        fun onFormCompleted(m: SessionInfo?, actions: List<ActionItemData>?)
    }

    // The sheet hosting this form; held weakly so a dismissed sheet is not kept alive.
    var bottomSheetRef: WeakReference<ActionCallback>? = null

    // The name the response observer shows the submit progress on.
    val submitButton: ZButtonWithLoader? get() = bottomButton

    // The recorder sheet closing without a recording changes nothing here.
    override fun onDismiss() {
    }

    /**
     * A recording is added as a processing file to the selected input; a null result or no
     * selected input leaves the form unchanged.
     */
    override fun onSubmit(
        result: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData?,
        initialInputText: String?,
        replyData: ReplyData?,
        integer: Int?
    ) {
        if (result !=
            null
        ) {
            selectedInputId?.let { id ->
                viewModel?.interaction?.addProcessingFiles(
                    id,
                    listOf(result.mediaUri)
                )
            }
        }
    }

    /**
     * False unless the argument is present and true, because a missing key reads as false.
     */
    private var dismissOnButtonClick: Boolean = false

    /**
     * Connects the attachment picker to the view model; every callback acts on the file field
     * named by selectedInputId.
     */
    val attachmentHandler =
        FormAttachmentHandler(
            object : FormAttachmentHandler.AttachmentInteraction {
                // Null when no input is selected or there is no view model yet.
                override fun getFormConfig(): ChatInputAttachmentData? =
                    selectedInputId?.let { viewModel?.interaction?.findFileField(it) }

                override fun onFilesPicked(uris: List<String>) {
                    selectedInputId?.let { viewModel?.interaction?.addProcessingFiles(it, uris) }
                }

                override fun onPickCancelled() {
                    selectedInputId?.let { viewModel?.interaction?.cancelAttachmentPick(it) }
                }
            }
        )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that does not implement FormHostListener gives null instead of a
        // crash.
        formHost = context as? FormHostListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        formData =
            arguments?.getSerializable("DATA") as? FormBottomSheetData
        dismissOnButtonClick =
            arguments?.getBoolean(
                "dismissBottomSheetOnButtonClick"
            ) == true
        // The view model and its services are built only if the fragment is added and its activity
        // is neither destroyed nor finishing.
        this@ChatFormFragment
            .takeIf { isAdded }
            ?.activity
            ?.takeIf { !it.isDestroyed && !it.isFinishing }
            ?.let {
                // Two API services go to the uploader: one made under the "CHAT" key and one made
                // as a third-party service.
                val uploadService = RetrofitHelper.createService(TicketCoreApiService::class.java, "CHAT")
                val saasShortService =
                    RetrofitHelper.createThirdPartyService(TicketCoreApiService::class.java) as TicketCoreApiService
                val mediaUploader =
                    ChatDynamicFormMediaUploadHelperImpl(
                        uploadService,
                        saasShortService
                    )
                // Scoped to this fragment's own store, so the factory runs only the first time and
                // later calls in the same scope get the same instance back.
                viewModel =
                    ViewModelProvider(
                        viewModelStore,
                        SharedRepoViewModel.SharedRepoViewModelFactory(mediaUploader)
                    )[SharedRepoViewModel::class]
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Not attached to the container here, because the fragment manager adds the returned view
        // itself.
        val view =
            layoutInflater.inflate(
                R.layout.fragment_chat_form,
                container,
                false
            )
        formView = view.findViewById(R.id.form_view)
        return view
    }

    /**
     * Registered as field initializers because registerForActivityResult must run before the
     * fragment reaches the created state; each launcher sends its result to a dispatcher that
     * holds this fragment and its own number.
     */
    val firstResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher2(this, 18) as ActivityResultCallback<ActivityResult>
        )
    val secondResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher2(this, 25) as ActivityResultCallback<ActivityResult>
        )
    val thirdResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DispatchingCallback(this, 7) as ActivityResultCallback<ActivityResult>
        )

    /**
     * Permission results go to the attachment router together with the first launcher, so it can
     * start the pick once access is granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        this@ChatFormFragment
            .takeIf { isAdded }
            ?.activity
            ?.takeIf { !it.isDestroyed && !it.isFinishing }
            ?.let {
                attachmentHandler.attachmentRouter.onRequestPermissionsResult(
                    it,
                    firstResultLauncher,
                    requestCode,
                    grantResults
                )
            }
        // Runs whether or not the activity guard passed.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The list and view model are set up before setData so the mapped items have somewhere to
        // go.
        formView?.setupRvAndViewModel(this)
        // The view model keeps the whole form and its sections; the bottom text and button below
        // read the form back from it.
        viewModel?.let { vm ->
            vm.uploadResponse = formData
            vm.repo.mediaList = formData?.form?.sections
        }
        // Null sections leave the form empty.
        formData?.form?.sections?.let {
            formView?.setData(FormMapper.mapResponseItems(it))
        }

        bottomText = this.view?.findViewById(R.id.bottom_text)
        bottomButton = this.view?.findViewById(R.id.bottomButton)

        bottomText?.let {
            ViewUtils2.setTextData(
                it,
                TextData3.TextDataFactory.fromTextModel(
                    13,
                    viewModel?.uploadResponse?.bottomText
                )
            )
        }

        // With no view model, the button is given null data.
        bottomButton?.let {
            ZButtonWithLoader.setButtonData(
                it,
                viewModel?.uploadResponse?.bottomButton?.button
            )
        }

        // All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and a new view gets a fresh set, not a duplicate.
        viewModel?.interaction?.formItemsLiveData?.let { liveData ->
            LiveDataHelper.observe(
                liveData,
                viewLifecycleOwner,
                ObserverDispatcherV1(
                    11,
                    ChatFormOptionsUpdater(this@ChatFormFragment)
                )
            )
        }

        viewModel?.interaction?.inputIdLiveData?.let { textFlow ->
            LiveDataHelper.observe(
                textFlow,
                viewLifecycleOwner,
                CallbackChangeObserver(
                    8,
                    ChatFormTextObserver(this@ChatFormFragment)
                )
            )
        }

        viewModel?.statusLiveData?.let { liveData ->
            LiveDataHelper.observe(
                liveData,
                viewLifecycleOwner,
                LiveDataObserverAdapter(
                    17,
                    ChatFormResponseObserver(this@ChatFormFragment)
                )
            )
        }

        // Radio responses are handled by RadioSelectionHandler, which submits through the host.
        viewModel?.responseLiveData?.let { liveData ->
            LiveDataHelper.observe(
                liveData,
                viewLifecycleOwner,
                ObserverDispatcherV2(
                    10,
                    RadioSelectionHandler(this@ChatFormFragment)
                )
            )
        }

        // Clicks on the bottom button go to a dispatcher that holds this fragment.
        bottomButton?.setOnClickListener(DispatchingClickListener(this@ChatFormFragment, 15))

        formView?.setInteraction(ChatFormFragmentCallbacks(this@ChatFormFragment))
        // Posted so the height is read after layout; reading it at once would give 0.
        this.view?.let { v ->
            v.post { formHost?.onContentHeightMeasured(v.measuredHeight) }
        }
    }

    companion object {
        /**
         * Works out the validation error of the given input, if any, and shows it on the matching form item.
         */
        @JvmStatic
        fun updateFieldError(fragment: ChatFormFragment, inputId: String) {
            // Nothing happens without a view model.
            val vm = fragment.viewModel ?: return
            val item = vm.interaction.findFormItem(inputId)
            // Only an item that exists and has isSelected equal to true is checked; any other item
            // keeps the error it already shows.
            if (item == null || item.isSelected != true) return
            val input = item.content as? Validatable
            // An error needs content that is Validatable and invalid, and isOptional equal to
            // false; a null isOptional counts as optional and shows nothing.
            val showError = input != null && !input.isValid() && item.isOptional == false
            // The item's own mandatory text, or else the shared "field mandatory" string.
            val defaultError =
                item.mandatoryErrorText
                    ?: TextData2(ChatSdkInitializer.application.getString(R.string.chat_field_mandatory))
            val errorText =
                if (showError) {
                    // For example, a required field left blank gets the mandatory text, while a
                    // filled but invalid one gets the item's errorText, falling back to the
                    // mandatory text.
                    if (input == null || !input.isEmpty()) {
                        item.errorText ?: defaultError
                    } else {
                        defaultError
                    }
                } else {
                    // A valid input gives null, and that null is still passed on to
                    // itemRequestFocus.
                    null
                }
            // Stops if the item has no id, there is no form view, or the id is not found in the
            // list.
            val id = item.id ?: return
            val formView = fragment.formView ?: return
            val itemWithPosition = formView.findItemById(id) ?: return
            // Posted to the list so it runs after pending layout; if there is no recycler view, no
            // focus or error is applied.
            formView.recyclerView?.post { formView.itemRequestFocus(itemWithPosition, errorText) }
        }
    }
}
