/*
 * Shows an editable bank-details form built from a BankDetailsResponse passed in the fragment
 * arguments, with optional input fields that each check length and pattern, and an optional
 * cancelled-cheque upload section. Two view models from the same factory share the work:
 * BankDetailsViewModel2 holds the page, the picked file name, submit results and toast messages,
 * while BankDetailsViewModel backs the OTP bottom sheet and emits the update details, which are
 * passed on to the first. The save button's enabled state depends on whether cheque upload is
 * required and a file is picked. It is recomputed when the page is bound, on each file selection
 * and when a deep link toggles the upload option.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.buildIconTextWithDefaults
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.support.databinding.HeaderToolbarBinding
import com.application.services.partner.support.databinding.ScrollFormBinding2
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.model.responses.BankDetailsResponse
import com.application.services.partner.support.model.responses.InputTextComponent
import com.application.services.partner.support.ui.viewmodels.BankDetailsViewModel
import com.application.services.partner.support.ui.viewmodels.BankDetailsViewModel2
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.partner.R as PartnerR
import com.application.services.uikit.databinding.ActionBarBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.zimageloader.ZImageLoader

class SupportBankDetailsFragment : BaseFragment(R.layout.fragment_input_bank_details),
  OtpVerificationBottomSheet.OtpViewModelHost, DeepLinkHandler {
  override fun isAddUserScreen(): Boolean =
    true
  /**
   * Created on first access, and requireContext throws before the fragment is attached, so this
   * must not be touched earlier; the provider scopes it to this fragment.
   */
  val bankDetailsViewModel by lazy {
    ViewModelProvider(
      this,
      SupportViewModelFactory(requireContext())
    )[BankDetailsViewModel2::class.java]
  }
  /**
   * Assigned near the end of onViewCreated; the click handlers read it only when tapped, after
   * that assignment.
   */
  lateinit var uploadLauncher: ActivityResultLauncher<Intent>
  /**
   * Also handed to the OTP bottom sheet through getOtpViewModel, so the sheet and this form share
   * its state.
   */
  val supportViewModel by lazy<BankDetailsViewModel> {
    ViewModelProvider(
      this,
      SupportViewModelFactory(requireContext())
    )[BankDetailsViewModel::class.java]
  }

  /**
   * Non-null only between onViewCreated and onDestroyView; the `!!` uses below, including in
   * handleDeepLink, throw if reached outside that window.
   */
  var binding: ScrollFormBinding2? = null
  private var toolbarBinding: HeaderToolbarBinding? = null
  var uploadChequeBinding: ActionBarBinding? = null
  /**
   * Matches one whitespace character; replace removes every match, so "1234 5678" becomes
   * "12345678".
   */
  private val whitespaceRegex = "\\s".toRegex()

  /** The pattern stripped from the typed account numbers, IFSC and IBAN before they are checked. */
  val inputCleanupRegex: Regex
    get() = whitespaceRegex

  /**
   * uploadChequeBinding is cleared here, like the other two bindings.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
    toolbarBinding = null
    uploadChequeBinding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = ScrollFormBinding2.bind(view)
    toolbarBinding = HeaderToolbarBinding.bind(view)
    // The upload row is an included layout, so its binding is taken from the included root view
    // rather than the fragment root.
    uploadChequeBinding = ActionBarBinding.bind(view.findViewById(PartnerR.id.included))

    toolbarBinding?.ivBack?.let {
      it.setDebouncedClick {
        parentFragmentManager.popBackStack()
      }
    }

    // Without this argument no field, title or save-button handler is set up. The response is
    // stored in the view model so the file-name observer and deep links can read its upload flag.
    arguments?.getParcelable<BankDetailsResponse>(ARG_EDIT_DETAILS_PAGE)?.let { detailsResponse ->
      bankDetailsViewModel.bankDetails = detailsResponse
      toolbarBinding?.tvTitle?.text = detailsResponse.title
      binding!!.tvBankTitle.text = detailsResponse.title
      binding!!.btnAction.text = detailsResponse.editBankDetailsPage?.btnText
      bindInputField(detailsResponse.beneficiaryName, binding!!.tetName as SushiTextInputField)
      bindInputField(detailsResponse.accountNumber, binding!!.tetAcNumber as SushiTextInputField)
      bindInputField(detailsResponse.confirmAccountNumber, binding!!.tetReAcNumber as SushiTextInputField)
      bindInputField(detailsResponse.ifscCode, binding!!.tetIfsc as SushiTextInputField)
      bindInputField(detailsResponse.ibanCode, binding!!.tetIban as SushiTextInputField)
      detailsResponse.editBankDetailsPage?.uploadChequeDetails?.let { uploadCheque ->
        binding!!.tvUploadMsg.text = uploadCheque.title
        // A null or blank demo URL hides the image, but the loader is still called with it.
        binding!!.ivChequeDemo.isVisible = !uploadCheque.demoImageUrl.isNullOrBlank()
        ZImageLoader.loadUrlSimple(binding!!.ivChequeDemo, uploadCheque.demoImageUrl, null)
        // Starts with the upload label; the selectedFileName observer switches it to the replace
        // label once a file is picked.
        updateUploadButton(isReplacing = false)
        uploadChequeBinding
          ?.tvFormatNote?.text = uploadCheque.format
        binding!!.tvUploadNote.text = uploadCheque.note
        uploadChequeBinding?.tvUploadButton?.setDebouncedClick {
          // The chooser result goes to the view model's activityResultCallback, registered with
          // the launcher.
          uploadLauncher.launch(bankDetailsViewModel.createDefaultFileChooserIntent())
        }
      }
      // The flag is nullable, so null counts as false: upload hidden and saving allowed.
      if (detailsResponse.editBankDetailsPage?.showChequeUploadOption == true) {
        binding!!.llUpload.visibility = View.VISIBLE
        binding!!.uploadAttachmentCl.visibility = View.VISIBLE
        binding!!.btnAction.isEnabled = !bankDetailsViewModel.selectedFileName.value.isNullOrBlank()
      } else {
        binding!!.llUpload.visibility = View.GONE
        binding!!.uploadAttachmentCl.visibility = View.GONE
        binding!!.btnAction.isEnabled = true
      }
      binding!!.btnAction.setDebouncedClick {
        // A new handler is built on each tap and invoked with the button passed as both arguments.
        BankDetailsSubmitHandler(this@SupportBankDetailsFragment, detailsResponse)(binding!!.btnAction, binding!!.btnAction)
      }
    }

    // Set outside the arguments block, so the icon opens the chooser even when the page has no
    // upload details.
    uploadChequeBinding?.ivUploadIcon?.let {
      it.setDebouncedClick {
        uploadLauncher.launch(bankDetailsViewModel.createDefaultFileChooserIntent())
      }
    }

    // The progress bar is shown only while the ticket request is loading; the outcome shows the
    // raised ticket's dialog or the error toast.
    bankDetailsViewModel.submitResult.observe(viewLifecycleOwner) { result ->
      SupportBankDetailsStateHandler(this@SupportBankDetailsFragment)(result)
    }

    // Null or blank messages are dropped instead of showing an empty toast.
    bankDetailsViewModel.snackbarMessageEvents.observe(viewLifecycleOwner) { message ->
      if (!message.isNullOrBlank()) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
      }
    }

    // Example: flag true and name "cheque.pdf" enables saving and shows the replace label; flag
    // true and no name disables it; flag false or no stored page always enables it.
    bankDetailsViewModel.selectedFileName.observe(viewLifecycleOwner) { name ->
      // A picked cheque lets the save button submit (the rule the page applies when it is bound).
      binding?.btnAction?.isEnabled = bankDetailsViewModel.bankDetails?.editBankDetailsPage?.showChequeUploadOption != true || !name.isNullOrBlank()
      updateUploadButton(
        isReplacing =
          !name.isNullOrBlank()
      )
    }

    // The view model is told about the verified update before the response dialog is shown.
    supportViewModel.details.observe(viewLifecycleOwner) {
      bankDetailsViewModel.onOtpVerified(it)
      // The update's dialog is shown; its "success" button refreshes the bank details page and closes this form.
      BankDetailsResponseHandler(this@SupportBankDetailsFragment)(it)
    }

    uploadLauncher = registerForActivityResult(
      ActivityResultContracts.StartActivityForResult(),
      bankDetailsViewModel.activityResultCallback
    )
    // Sent each time the view is created, tagged with the screen name and AppPreferences2.resId.
    AnalyticsEvent(
      "screen_impression",
      arrayOf(
        "support_edit_bank_details_screen",
        AppPreferences2.resId
      ),
    ).send()
  }

  /**
   * A null component leaves the field as the layout defines it. Colors come from the app-wide
   * context, while the underline tint uses the fragment's context.
   */
  private fun bindInputField(inputTextComponent: InputTextComponent?, field: SushiTextInputField) {
    if (inputTextComponent == null) return
    field.visibility = View.VISIBLE
    field.editText.setHintTextColor(
      AppContextHolder.mContext.resources.getColor(
        PartnerR.color.textColorSecondary,
        AppContextHolder.mContext.theme
      )
    )
    field.editText.setTextColor(
      AppContextHolder.mContext.resources.getColor(
        PartnerR.color.textColorPrimary,
        AppContextHolder.mContext.theme
      )
    )
    field.hint = inputTextComponent.hint
    field.editText.setText(inputTextComponent.text ?: "")
    field.editText.backgroundTintList =
      ContextCompat.getColorStateList(requireContext(), PartnerR.color.colorTertiaryVariant)
    // Compiled once per binding, not on every keystroke; an invalid pattern throws here. The
    // compiled Regex is kept as the field's tag.
    val regex = inputTextComponent.regex
      ?.let(String::toRegex)
    field.tag = regex
    // Whitespace is ignored for the length and pattern checks.
    field.textValidator = object : SushiTextInputField.b_2 {
      override fun validateText(editable: Editable?): String? {
        // A null editable is treated as empty text.
        val trimmedText = editable?.replace(whitespaceRegex, "").orEmpty()
        // A null minimum means no minimum. Example: minLength 11 and input "ABCD 0123 45" trims to
        // 10 characters and returns the minimum-length error with 11.
        val minimumLength = inputTextComponent.minLength ?: 0
        if (trimmedText.length < minimumLength) {
          return AppContextHolder.mContext.resources.getString(
            PartnerR.string.min_x_chars,
            minimumLength
          )
        }
        // A null maximum becomes Int.MAX_VALUE, so the check can never fail.
        val maximumLength = inputTextComponent.maxLength ?: Int.MAX_VALUE
        if (trimmedText.length > maximumLength) {
          return AppContextHolder.mContext.resources.getString(
            PartnerR.string.max_x_chars,
            inputTextComponent.maxLength ?: 0
          )
        }
        val customRegexError = inputTextComponent.regexErrorMsg
          ?.takeIf { it.isNotBlank() }
        // Valid only when the text is not blank and either no pattern is set or the pattern
        // matches the whole trimmed text; so empty input is an error even with no minimum length.
        if (trimmedText.isNotBlank() && (regex == null || regex.matches(trimmedText))) {
          return null
        }
        // A non-blank server message wins; otherwise the generic message uses the field title, or
        // an empty title.
        return customRegexError ?: AppContextHolder.mContext.resources.getString(
          PartnerR.string.enter_valid,
          inputTextComponent.title ?: ""
        )
      }
    }
  }

  /**
   * Returns the run result, which is null when the upload binding is absent.
   */
  fun updateUploadButton(isReplacing: Boolean) = uploadChequeBinding?.tvUploadButton?.run {
    setTextColor(AppContextHolder.getColor(PartnerR.color.sushi_blue_500))
    // The blue color is set first so the icon, colored from currentTextColor, picks it up too.
    text = buildIconTextWithDefaults(
      context,
      if (isReplacing) {
        AppContextHolder.getString(R.string.replace_attachment)
      } else {
        AppContextHolder.getString(R.string.upload_cancelled_cheque)
      },
      iconText = AppContextHolder.getString(PartnerR.string.iconfont_upload),
      iconColor = currentTextColor
    )
    background = AppContextHolder.getDrawable(PartnerR.drawable.bg_dotted_blue)
  }

  override fun handleDeepLink(uri: Uri?, bundle: Bundle?) {
    if (uri == null) return
    // Links on the app's web host carry the target in their last path segment. Custom-scheme links
    // carry it in the host. A web-host link with no path segments is ignored.
    val host = if (uri.host.equals(NAVIGATION_URL_SUFFIX, true)) uri.pathSegments.lastOrNull() else uri.host
    if (UPDATE_BANK_DETAILS_PARENT_FRAGMENT == host) {
      // Absent parameters give false, as do the values "false" and "0".
      val bool = uri.getBooleanQueryParameter(ARG_SHOW_CHEQUE_UPLOAD_OPTION, false)
      // Writing into the stored page makes later file-name updates use the new flag; if no page is
      // stored, only the views change.
      bankDetailsViewModel.bankDetails?.editBankDetailsPage?.showChequeUploadOption = bool
      binding!!.llUpload.isVisible = bool
      binding!!.uploadAttachmentCl.isVisible = bool
      binding!!.btnAction.isEnabled =
        !bool || !bankDetailsViewModel.selectedFileName.value.isNullOrBlank()
      // Posting waits until the newly shown section is laid out, so it can take focus and be
      // announced to accessibility services.
      if (bool) view?.post {
        uploadChequeBinding!!.root.requestFocus()
        uploadChequeBinding!!.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
      }
    }
  }

  override fun shouldHandleBack(): Boolean {
    return false
  }

  override fun getOtpViewModel(): OtpViewModel = supportViewModel

  /**
   * Argument key, deep-link query parameter, deep-link target name and the app's web host used by
   * handleDeepLink.
   */
  companion object {
    const val ARG_EDIT_DETAILS_PAGE = "arg_edit_details_page"
    const val ARG_SHOW_CHEQUE_UPLOAD_OPTION = "show_cheque_upload_option"
    const val UPDATE_BANK_DETAILS_PARENT_FRAGMENT = "update-bank-details"
    const val NAVIGATION_URL_SUFFIX = "www.partner-app.example"
  }
}
