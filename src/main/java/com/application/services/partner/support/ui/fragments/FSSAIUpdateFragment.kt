/*
 * Shows a form for updating an outlet's FSSAI licence details and raising a support ticket with
 * the certificate attached. onViewCreated copies the FssaiDetailsResponse argument into
 * FssaiUpdateViewModel, fills the labels and banner from it, and wires up the number fields, the
 * date picker, the document picker and the submit button; isSubmitEnabled recomputes the button's
 * enabled state after each input. In the revamped flow, which needs both a remote-config flag and
 * a flag in the response, picking a file calls startOCRVerification and the button first calls
 * fssaiUpdateRequest. When resultLiveData emits, the timer stops and showRaiseTicketButton makes
 * the next click send the ticket through sendFssaiUpdate, whose result either shows a dialog or
 * toast or pops the back stack.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.ui.customviews.TimerView
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.util.TypedValue
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.support.databinding.SupportFormBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.model.responses.FssaiDetailsResponse
import com.application.services.partner.support.model.responses.fssai.StatusConfig
import com.application.services.partner.support.screens.order.itemoos.ItemOOSObserver
import com.application.services.partner.support.ui.viewmodels.FssaiUpdateViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.NotificationCentreViewModel
import com.application.services.partner.ui.viewmodels.TabbedActivityViewModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.capitalizeFirst
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.support.databinding.nestedScrollView
import com.application.services.partner.utils.getFileSize
import com.application.services.uikit.databinding.ActionBarBinding
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.buildIconTextWithDefaults
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showToast
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import android.app.DatePickerDialog
import android.content.Context
import java.util.Date
import java.util.Locale
import com.application.services.partner.zmfeaturesupport.R as SupportR

class FSSAIUpdateFragment :
    BaseFragment(
        SupportR.layout.fragment_fssai_update,
    ) {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through ?. and does
     * nothing while no view exists.
     */
    var binding: SupportFormBinding? = null
    /**
     * Bound to the included action-bar layout (R.id.included), which holds the upload label, the
     * attachment icon and the attachment details.
     */
    var layoutBinding: ActionBarBinding? = null
    /**
     * Set by the document picker's result; isSubmitEnabled requires it, and both submit paths send
     * it.
     */
    var attachmentUri: Uri? = null
    /**
     * Absolute path of the cache copy of the picked file; it stays null if copyToCache returns
     * null, and sendFssaiUpdate passes it on beside the uri.
     */
    private var attachmentPath: String? = null
    /**
     * Starts at 3, and in the revamped flow isSubmitEnabled stays false while this is 1 or 3.
     */
    var uploadState = 3
    /**
     * Starts empty; statusConfigs reads it.
     */
    private var fssaiItems: List<StatusConfig> = emptyList()

    override fun isAddUserScreen(): Boolean =
        true

    /**
     * Starts at 2; showRaiseTicketButton sets it to 0, after which the button click takes the
     * sendFssaiUpdate branch even in the revamped flow.
     */
    var buttonState = 2

    /**
     * Scoped to this fragment's ViewModelStore, and built on first access because the factory
     * needs requireContext, so it must not be touched before the fragment is attached.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            SupportViewModelFactory(
                requireContext(),
            ),
        )[FssaiUpdateViewModel::class.java]
    }

    /** The picked certificate (attachmentUri, under the name the shared result dispatcher uses). */
    var selectedFileUri: Uri?
        get() = attachmentUri
        set(value) {
            // Writes straight through to attachmentUri, so isSubmitEnabled and the ticket request
            // see the new value.
            attachmentUri = value
        }

    /** Copies the picked certificate to the cache (attachmentPath); the ticket request uploads attachmentUri. */
    suspend fun uploadSelectedFile(uri: Uri) {
        // If copyToCache returns null, the path becomes null rather than keeping an older value.
        attachmentPath = FileHelper(requireContext()).copyToCache(uri, "fssai_doc")?.absolutePath
    }

    /** The picked certificate photo that the OCR check reads. */
    val imageUri: Uri
        get() = attachmentUri ?: Uri.EMPTY

    /** The typed licence number. */
    fun fssaiNumber(): String = fssaiNumber

    /** The status rows listed once the OCR check times out. */
    val statusConfigs: List<StatusConfig>
        get() = fssaiItems

    /** The outlet the FSSAI metrics are about. */
    val restaurantId: String
        get() = AppPreferences.getResId()

    /** Hides the OCR check's timer card. */
    fun hideOcrProgress() {
        binding?.cardContainer?.visibility = View.GONE
    }

    /** The screen the FSSAI ticket events are tracked under. */
    fun getTrackingSource(): String = getScreenName()

    /**
     * Switches the submit button to its ticket-raising role, with both the state the click handler
     * reads and the icon label.
     */
    fun showRaiseTicketButton() {
        // 0 is the value the click handler compares against to skip fssaiUpdateRequest.
        buttonState = 0
        binding?.btnRaiseTicket?.text = raiseTicketText
    }

    /**
     * Receives the date picked in the dialog that showDatePicker opens.
     */
    interface OnDateSelectedListener {
        fun onDateSelected(date: Date)
    }

    /** A date picker starting at [calendar]'s date, whose pick reaches [listener] (DatePickerCallback); dates before [minDate] cannot be picked. */
    private fun Context.showDatePicker(calendar: Calendar, minDate: Date, listener: OnDateSelectedListener) {
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month goes in
        // unchanged.
        DatePickerDialog(
            this,
            DatePickerCallback(listener),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply { datePicker.minDate = minDate.time }.show()
    }

    /**
     * Pops back to the first entry on the activity's back stack, inclusive, which empties the
     * whole stack; with no entries it does nothing.
     */
    internal fun popFragmentBackStack() {
        val fragmentManager = activity?.supportFragmentManager
        if (fragmentManager != null && fragmentManager.backStackEntryCount > 0) {
            activity?.supportFragmentManager?.popBackStack(
                activity?.supportFragmentManager?.getBackStackEntryAt(0)?.name,
                FragmentManager.POP_BACK_STACK_INCLUSIVE,
            )
        }
    }

    // Needs an attachment plus either a full FSSAI number with an expiry date or a full application number
    fun isSubmitEnabled() =
        (attachmentUri != null) &&
            (
                (
                    !binding?.inputNumber?.editText?.text.isNullOrBlank() &&
                        binding
                            ?.inputNumber
                            ?.editText
                            ?.text
                            ?.length == viewModel.fssaiDetails
                            ?.licenseNumberLength &&
                        binding?.btnDate?.text != "DD/MM/YY"
                ) ||
                    (
                        !binding?.inputApplicationNumber?.editText?.text.isNullOrBlank() &&
                            binding
                                ?.inputApplicationNumber
                                ?.editText
                                ?.text
                                ?.length == viewModel.fssaiDetails
                                ?.applicationNumberLength
                    )
            ) &&
            (!isRevampedFlowEnabled || (uploadState != 1 && uploadState != 3))

    /**
     * Reads the field on each access; if the binding or edit text is absent, toString on the null
     * Editable gives the text "null".
     */
    val fssaiNumber: String
        get() = binding?.inputNumber?.editText?.text.toString()

    /**
     * Built again on each read, from the shared raise-ticket string and icon in white.
     */
    private val raiseTicketText: SpannableString
        get() =
            buildIconTextWithDefaults(
                context = context,
                text = AppContextHolder.getString(R.string.raise_ticket),
                iconText = AppContextHolder.getString(R.string.icon_raise_ticket),
                iconColor = AppContextHolder.getColor(R.color.sushi_white),
            )

    /**
     * Created on first use with a single TitleVR renderer; onViewCreated attaches it to rvMessages
     * and showFssaiItems feeds it.
     */
    private val adapter by lazy {
        ListAdapter(listOf(TitleVR(null)))
    }

    /**
     * Cancels the view model's searchJob, resets the countdown if timerView is a TimerView, and
     * hides the progress bar; each step is null-safe, so it can run after the binding is cleared.
     */
    private fun stopTimer() {
        viewModel.searchJob?.cancel()
        (binding?.timerView as? TimerView)?.resetTimer()
        binding?.pbTimer?.visibility = View.GONE
    }

    /**
     * Shares the hosting activity's view model, so requireActivity means it must first be read
     * while the fragment is attached.
     */
    val tabbedActivityViewModel: TabbedActivityViewModel? by lazy {
        TabbedActivityViewModel.forActivity(requireActivity())
    }

    /**
     * Needs both the remote-config flag and the response's own flag. Being lazy, it is fixed on
     * first read, so it must first be read after onViewCreated has set fssaiDetails, or it stays
     * false.
     */
    private val isRevampedFlow: Boolean by lazy {
        FirebaseRemoteConfig.getInstance().getBoolean("is_revamped_fssai_flow_enabled") &&
            viewModel.fssaiDetails
                ?.isRevampedFssaiFlowEnabled == true
    }

    /**
     * Activity-scoped, created on first access through NotificationCentreViewModel.create.
     */
    val notificationCentreViewModel by lazy {
        NotificationCentreViewModel.create(requireActivity())
    }

    /**
     * The name the rest of the class reads; it returns the cached isRevampedFlow value.
     */
    private val isRevampedFlowEnabled: Boolean
        get() = isRevampedFlow

    /**
     * The timer is stopped while binding still points at the views; only then is the binding
     * dropped.
     */
    override fun onDestroyView() {
        stopTimer()
        binding = null
        super.onDestroyView()
    }

    /**
     * The order matters: bind views, store the arguments in the view model, and only then run code
     * that reads fssaiDetails (labels, isRevampedFlowEnabled, listeners).
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = SupportFormBinding.bind(view)
        // The action bar is a separate included layout, so it gets its own binding from the view
        // with id included.
        layoutBinding = ActionBarBinding.bind(view.findViewById(R.id.included))
        // Uses the same key newInstance writes; if it is missing, fssaiDetails is null and the
        // whole setup block below is skipped, leaving only the observers.
        viewModel.fssaiDetails = arguments?.getParcelable<FssaiDetailsResponse>("key_fssai_details")
        // Every widget setup and listener lives inside this block, so with no details the form
        // gets no click handling.
        viewModel.fssaiDetails?.let { fssaiDetails ->
            fssaiDetails.isFSSAIApplicationEnabled?.let { isApplicationEnabled ->
                binding?.inputApplicationNumber?.visibility = if (isApplicationEnabled) View.VISIBLE else View.GONE
                binding?.tvOR?.visibility = if (isApplicationEnabled) View.VISIBLE else View.GONE
                binding?.leftDivider?.visibility = if (isApplicationEnabled) View.VISIBLE else View.GONE
                binding?.rightDivider?.visibility = if (isApplicationEnabled) View.VISIBLE else View.GONE
                // When application numbers are off, that route is hidden. After 300 ms, enough for
                // layout to finish, the scroll view moves to the button's bottom edge and the
                // button is clicked in code.
                if (!isApplicationEnabled) {
                    // auto scroll to bottom and raise ticket
                    this@FSSAIUpdateFragment.view?.postDelayed({
                        binding
                            ?.nestedScrollView
                            ?.smoothScrollTo(0, binding?.btnRaiseTicket?.bottom ?: 0)
                        binding?.btnRaiseTicket?.performClick()
                    }, 300)
                }
            }
            // The banner shows only when the response carries a top banner; otherwise the run
            // branch hides the view.
            val bannerFssai = viewModel.fssaiDetails?.bannerFSSAIUpdate?.topBanner
            bannerFssai?.let { banner ->
                binding?.tvBannerTitle?.visibility = View.VISIBLE
                // The text is the subtitle followed by the description, and highlightFirst is
                // given the subtitle on its own; a missing part counts as an empty string.
                binding?.tvBannerTitle?.bindTextView(
                    TextData(
                        text =
                        OrderingStateAndCurlRecorder.highlightFirst(
                            banner.getSubtitle()?.getText()?.plus(banner.getDescription()?.getText() ?: "") ?: "",
                            banner.getSubtitle()?.getText() ?: "",
                            null,
                        ),
                        textColor =
                        AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_yellow_900,
                            AppContextHolder.mContext.theme,
                        ),
                    ),
                )
                // Stroke and fill colours come from the app theme, for the banner's rounded info
                // box.
                val strokeColor =
                    AppContextHolder.mContext.resources.getColor(
                        R.color.fssai_info_stroke_color,
                        AppContextHolder.mContext.theme,
                    )
                val backgroundColor =
                    AppContextHolder.mContext.resources.getColor(
                        R.color.fssai_info_bck_color,
                        AppContextHolder.mContext.theme,
                    )
                // The dimension ids are passed as they are, so applyBackgroundConfig resolves them
                // to pixels.
                binding?.tvBannerTitle?.applyBackgroundConfig(
                    BgConfigData(
                        strokeColor = strokeColor,
                        bckColor = backgroundColor,
                        cornerRadius = R.dimen.sushi_spacing_pico,
                        strokeWidth = R.dimen.sushi_spacing_micro,
                    ),
                )

                binding?.tvBannerTitle?.applyLayoutMargins(
                    LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_base,
                        marginTop = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_base,
                        marginBottom = R.dimen.sushi_spacing_base,
                    ),
                )

                binding?.tvBannerTitle?.applyPaddingConfig(
                    LayoutConfigData(
                        paddingStart = R.dimen.sushi_spacing_base,
                        paddingTop = R.dimen.sushi_spacing_base,
                        paddingEnd = R.dimen.sushi_spacing_base,
                        paddingBottom = R.dimen.sushi_spacing_base,
                    ),
                )
            } ?: run {
                binding?.tvBannerTitle?.visibility = View.GONE
            }
            // Each label falls back to an empty string when the response leaves it null.
            binding?.tbUpdateFSSAI?.title = viewModel.fssaiDetails?.updateBtnText.orEmpty()
            binding?.inputNumber?.hint = viewModel.fssaiDetails?.inputNumberText.orEmpty()
            binding?.inputNumber?.editText?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
            )
            binding?.tvInputDate?.text = viewModel.fssaiDetails?.inputExpiryText.orEmpty()
            binding?.inputApplicationNumber?.hint = viewModel.fssaiDetails?.inputApplicationText.orEmpty()
            binding?.tvAttachment?.text = viewModel.fssaiDetails?.uploadCertificateText.orEmpty()
            // In the revamped flow the first click verifies, so the button reads "verify" until
            // showRaiseTicketButton swaps in the ticket label.
            binding?.btnRaiseTicket?.text =
                if (isRevampedFlowEnabled) {
                    AppContextHolder.mContext.resources.getString(R.string.verify)
                } else {
                    raiseTicketText
                }
            // The colour is set before the label is built, because the icon colour is read back
            // from currentTextColor.
            layoutBinding?.tvUploadAttachment?.setTextColor(
                AppContextHolder.mContext.resources.getColor(
                    R.color.sushi_blue_500,
                    AppContextHolder.mContext.theme,
                ),
            )
            layoutBinding?.tvUploadAttachment?.text =
                buildIconTextWithDefaults(
                    context = context,
                    text = AppContextHolder.mContext.resources.getString(SupportR.string.upload_attachement),
                    iconText = AppContextHolder.mContext.resources.getString(R.string.iconfont_upload),
                    iconColor = layoutBinding?.tvUploadAttachment?.currentTextColor,
                )

            layoutBinding?.tvUploadAttachment?.background =
                AppContextHolder.mContext.resources.getDrawable(
                    R.drawable.bg_dotted_blue,
                    AppContextHolder.mContext.theme,
                )

            // Each edit publishes the text to licenseNumberLiveData and re-checks the button,
            // which also needs the text to be exactly licenseNumberLength long.
            binding?.inputNumber?.editText?.addTextChangeListener {
                viewModel.licenseNumberLiveData.value = it
                binding?.btnRaiseTicket?.isEnabled =
                    isSubmitEnabled() &&
                    (it.length == fssaiDetails.licenseNumberLength)
            }
            // Same check for the application number against applicationNumberLength; this field
            // does not publish to the view model.
            binding?.inputApplicationNumber?.editText?.addTextChangeListener {
                binding?.btnRaiseTicket?.isEnabled =
                    (
                        isSubmitEnabled() &&
                            (it.length == fssaiDetails.applicationNumberLength)
                    )
            }

            // The picker opens a week ahead of today, by adding 7 to DAY_OF_YEAR; Calendar rolls
            // over month and year ends.
            val myCalendar = Calendar.getInstance()
            myCalendar.add(Calendar.DAY_OF_YEAR, 7)
            // The hint is the same text that isSubmitEnabled and sendFssaiUpdate compare the
            // button text against.
            binding?.btnDate?.hint = "DD/MM/YY"
            binding?.btnDate?.setHintTextColor(
                AppContextHolder.mContext.resources.getColor(
                    R.color.textColorTertiary,
                    AppContextHolder.mContext.theme,
                ),
            )
            // Captured once when the view is created and used as the picker's earliest selectable
            // date.
            val today: Date = Calendar.getInstance().time
            binding?.btnDate?.setDebouncedClick {
                context?.showDatePicker(
                    myCalendar,
                    today,
                    object : OnDateSelectedListener {
                        override fun onDateSelected(date: Date) {
                            // Writes the pick as two-digit day, month and year in the device
                            // locale, matching the DD/MM/YY hint, then re-checks the button.
                            binding?.btnDate?.text = SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(date)
                            binding?.btnRaiseTicket?.isEnabled =
                                isSubmitEnabled()
                        }
                    },
                )
            }
            // The label and the icon open the same picker: any MIME type, limited to documents
            // that can be opened as a stream.
            layoutBinding?.tvUploadAttachment?.setDebouncedClick {
                attachmentLauncher.launch(
                    Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "*/*"
                    },
                )
            }
            layoutBinding?.iconAttachment?.setDebouncedClick {
                attachmentLauncher.launch(
                    Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "*/*"
                    },
                )
            }
            // Until showRaiseTicketButton sets buttonState to 0, a revamped-flow click sends the
            // verification request; otherwise, or outside the revamped flow, it raises the ticket.
            binding?.btnRaiseTicket?.setDebouncedClick {
                if (isRevampedFlowEnabled && buttonState != 0) {
                    viewModel.fssaiUpdateRequest(
                        fssaiNumber = fssaiNumber,
                        attachmentUri = attachmentUri,
                        expiryDate = binding?.btnDate?.text.toString(),
                        appNumber = binding?.inputApplicationNumber?.editText?.text.toString(),
                        context = requireContext(),
                    )
                } else {
                    sendFssaiUpdate()
                }
            }
            // Toolbar back also clears the whole back stack instead of popping one entry.
            binding?.tbUpdateFSSAI?.setNavigationOnClickListener { popFragmentBackStack() }
            // Sets the starting state; with no attachment yet this is false.
            binding?.btnRaiseTicket?.isEnabled = isSubmitEnabled()
            binding?.rvMessages?.let { recyclerView ->
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
            }
        }
        // Rows from the view model are listed and the messaging area is shown.
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            showFssaiItems(it)
        }

        // The ticket's result: the raised-ticket dialog, or a toast.
        viewModel.submitResult.observe(viewLifecycleOwner, ItemOOSObserver(this, 2))

        // Any result event closes the screen by clearing the back stack.
        viewModel.resultEvent.observe(viewLifecycleOwner) {
            popFragmentBackStack()
        }

        // resultLiveData may itself be null, in which case nothing is observed; each emission ends
        // the OCR wait and switches the button to ticket raising.
        viewModel.resultLiveData?.observe(viewLifecycleOwner) {
            stopTimer()
            showRaiseTicketButton()
        }
    }

    /**
     * Entries that are not ListItem are dropped before submitting, so the adapter only gets rows
     * it can render.
     */
    private fun showFssaiItems(items: List<Any>) {
        binding?.llMessaging?.visibility = View.VISIBLE
        adapter.submitList(items.filterIsInstance<ListItem>())
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, before it is started, as the result API requires.
     */
    val attachmentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a successful result carrying a uri counts; a cancel leaves the previous
                // attachment in place.
                result.data?.data?.let { uri ->
                    attachmentUri = uri

                    // Runs on lifecycleScope, so it is cancelled with the fragment; the cache copy
                    // and size read come first, then the UI work on the main thread.
                    lifecycleScope.launch {
                        val fileHelper = FileHelper(requireContext())
                        attachmentPath = fileHelper.copyToCache(uri, "fssai_doc")?.absolutePath
                        // Divides bytes by 1E6, so sizes are decimal megabytes: 2,345,678 bytes
                        // gives 2.345678.
                        val fileSizeInMB = getFileSize(uri).toDouble() / 1E6
                        withContext(Dispatchers.Main) {
                            // An oversized file only shows a toast; the early return skips the
                            // label change, the OCR start and the button re-check.
                            if (fileSizeInMB > viewModel.maxFileSizeMb) {
                                context?.let { ctx ->
                                    showToast(
                                        R.color.sushi_merchant_grey_800,
                                        ctx,
                                        AppContextHolder.mContext.resources.getString(
                                            SupportR.string.file_size_limit,
                                            viewModel.maxFileSizeMb,
                                        ),
                                    )
                                }
                                return@withContext
                            }
                            layoutBinding?.tvUploadAttachment?.setTextColor(
                                AppContextHolder.mContext.resources.getColor(
                                    R.color.sushi_blue_500,
                                    AppContextHolder.mContext.theme,
                                ),
                            )
                            layoutBinding?.tvUploadAttachment?.text =
                                buildIconTextWithDefaults(
                                    context = context,
                                    text = AppContextHolder.mContext.resources.getString(SupportR.string.replace_attachment),
                                    iconText = AppContextHolder.mContext.resources.getString(R.string.iconfont_upload),
                                    iconColor = layoutBinding?.tvUploadAttachment?.currentTextColor,
                                )
                            // The size is cut to four characters: 2.345678 becomes "2.34", and the
                            // label reads "FSSAI certificate (2.34 MB)".
                            layoutBinding?.tvAttachmentName?.text =
                                String.format(
                                    "%s (%s)",
                                    "FSSAI certificate",
                                    fileSizeInMB
                                        .toString()
                                        .plus(" ")
                                        .take(4)
                                        .plus(" MB"),
                                )
                            layoutBinding?.tvUploadAttachment?.background =
                                AppContextHolder.mContext.resources.getDrawable(
                                    R.drawable.bg_dotted_blue,
                                    AppContextHolder.mContext.theme,
                                )
                            // Shows the name and size row that was just filled in.
                            layoutBinding?.attachmentDetails?.apply { visibility = View.VISIBLE }
                            // In the revamped flow the picked certificate is checked (OCR) with the typed number.
                            if (isRevampedFlowEnabled) startOCRVerification()
                            // Re-checks last, after the OCR start, so the button reflects the new
                            // attachment.
                            binding?.btnRaiseTicket?.isEnabled = isSubmitEnabled()
                        }
                    }
                }
            }
        }

    /**
     * Builds the ticket's subject and body from the form and hands them, with the attachment, to
     * uploadFile.
     */
    internal fun sendFssaiUpdate() {
        // The toolbar title is the update button text from the response, so it names the kind of
        // request in the subject.
        val toolbarText = binding?.tbUpdateFSSAI?.title?.toString()
        // Subject is the response's prefix, or else the capitalised "restaurant" string, followed
        // by " : " and the toolbar title.
        val subject =
            StringBuilder()
                .append(
                    viewModel.fssaiDetails?.ticketSubjectPrefix
                        ?: ListUtils2.capitalizeFirst(
                            AppContextHolder.mContext.resources
                                .getString(R.string.restaurant),
                        ),
                ).append(" : ")
                .append(toolbarText)
                .toString()
        val inputFssaiNumber: Editable? = binding?.inputNumber?.editText?.text
        // The hint text counts as no date, so it reaches the message as NA.
        val inputExpiryDate: CharSequence? = binding?.btnDate?.text?.takeIf { it != "DD/MM/YY" }
        val inputAppNumber: Editable? = binding?.inputApplicationNumber?.editText?.text

        // One line per field, each starting with a line separator; a blank or missing value
        // becomes NA, e.g. "FSSAI Number: NA".
        val message =
            StringBuilder()
                .append(System.lineSeparator())
                .append(
                    "FSSAI Number: ${inputFssaiNumber?.toString()?.takeIf { it.isNotBlank() } ?: "NA"}",
                ).append(System.lineSeparator())
                .append(
                    "FSSAI expiry date: ${inputExpiryDate?.toString()?.takeIf { it.isNotBlank() } ?: "NA"}",
                ).append(System.lineSeparator())
                .append(
                    "FSSAI Application Number: ${inputAppNumber?.toString()?.takeIf { it.isNotBlank() } ?: "NA"}",
                ).toString()
        // option_id is the categoryId that newInstance stored; it is null when the fragment was
        // built another way.
        viewModel.uploadFile(
            actionName = "update_fssai_details",
            subject = subject,
            description = message,
            attachmentUri = attachmentUri,
            attachmentPath = attachmentPath,
            optionId = arguments?.getString("option_id"),
            isOneSupport = viewModel.fssaiDetails?.isOneSupport,
        )
    }

    /**
     * Static entry points that let other classes fill the status list, switch the footer and
     * create the screen with its arguments.
     */
    companion object {
        /** Lists [items] as the screen's status rows. */
        fun renderItems(fragment: FSSAIUpdateFragment, items: List<TitleData>) = fragment.showFssaiItems(items)

        /** The footer after the OCR check: the button raises a ticket. */
        fun bindFooter(fragment: FSSAIUpdateFragment) = fragment.showRaiseTicketButton()

        /** The update screen for the given details; categoryId goes in as the option_id argument. */
        fun newInstance(response: FssaiDetailsResponse?, categoryId: String?) = FSSAIUpdateFragment().apply {
            // The keys match the ones onViewCreated and sendFssaiUpdate read.
            arguments = android.os.Bundle().apply {
                putParcelable("key_fssai_details", response)
                putString("option_id", categoryId)
            }
        }
    }
}

/** The OCR check's countdown (the form's timer view). */
val SupportFormBinding.separatorLine: TimerView?
    get() = timerView as? TimerView
