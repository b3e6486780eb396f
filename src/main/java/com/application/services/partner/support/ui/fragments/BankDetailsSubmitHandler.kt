/*
 * Validates the bank details form on submit and takes one of three paths: a red toast with the
 * first failed check's message, a cheque-upload ticket through the view model, or an OTP bottom
 * sheet once the entered details are stored on the support view model. Each field is read from the
 * fragment's binding and cleaned with the fragment's cleanup regex. It is then checked against an
 * optional Regex kept in that input view's tag. The fragment's binding must exist when this runs,
 * because it is read with a non-null assertion.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.support.model.requests.BankInfo
import com.application.services.partner.support.model.responses.BankDetailsResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import kotlin.jvm.internal.Lambda

/**
 * The two View arguments are not used; all input comes from the fragment and from the response
 * given at construction, which supplies the ticket parameters and title.
 */
class BankDetailsSubmitHandler(
    val fragment: SupportBankDetailsFragment,
    val response: BankDetailsResponse
) : Lambda<Unit>(2), (View, View) -> Unit {

    override fun invoke(parent: View, callRestaurant: View) {
        // Every match of this regex is deleted from the account, confirmation, IFSC and IBAN
        // inputs, while the holder name is only trimmed.
        val pattern = fragment.inputCleanupRegex
        val bankDetailCurator = fragment.bankDetailsViewModel.bankDetailCurator
        val binding = fragment.binding!!

        val nameHolderText: String = binding.tetAccountHolderName.editText.text.toString().trim()
        // If a view's tag holds a Regex, the whole cleaned text must match it; if it holds no
        // Regex, that field only has to be non-blank.
        val nameHolderValidPattern: Regex? = binding.tetAccountHolderName.tag as? Regex
        val accountNumberText: String = pattern.replace(binding.tetAccountNumber.editText.text.toString(), "")
        val accountNumberValidPattern: Regex? = binding.tetAccountNumber.tag as? Regex
        val accountNumberConfirmationText: String = pattern.replace(binding.tetConfirmAccountNumber.editText.text.toString(), "")
        val accountNumberConfirmationValidPattern: Regex? = binding.tetConfirmAccountNumber.tag as? Regex
        val bic: String = pattern.replace((binding.tetIfsc as SushiTextInputField).editText.text.toString(), "")
        val bicValidPattern: Regex? = binding.tetIfsc.tag as? Regex
        val iBAN: String = pattern.replace((binding.tetIban as SushiTextInputField).editText.text.toString(), "")
        val iBANValidPattern: Regex? = binding.tetIban.tag as? Regex
        // A blank IBAN fails only while the IBAN input is visible.
        val isShowIbanViewVisible: Boolean = binding.tetIban.visibility == View.VISIBLE
        val bankDetails: BankDetailsResponse? = fragment.bankDetailsViewModel.bankDetails
        val isShowChequeUploadOption: Boolean = bankDetails?.editBankDetailsPage?.showChequeUploadOption == true
        val attachedCheque = fragment.bankDetailsViewModel.chequeUri

        // Checks run top to bottom and the first failure supplies the message, so a blank name is
        // reported even when the account numbers also differ; null means every check passed and
        // something changed.
        val msg: String? = run {
            when {
                nameHolderText.isBlank() || (nameHolderValidPattern != null && !nameHolderValidPattern.matches(nameHolderText)) -> AppContextHolder.mContext.resources.getString(R.string.validate_name_msg)
                accountNumberText.isBlank() || (accountNumberValidPattern != null && !accountNumberValidPattern.matches(accountNumberText)) -> AppContextHolder.mContext.resources.getString(R.string.validate_ac_number)
                accountNumberConfirmationText.isBlank() || (accountNumberConfirmationValidPattern != null && !accountNumberConfirmationValidPattern.matches(accountNumberConfirmationText)) -> AppContextHolder.mContext.resources.getString(R.string.validate_ac_confirm_number)
                // Both numbers are compared after cleanup, so entries that differ only in
                // characters removed by the cleanup regex count as matching.
                accountNumberText != accountNumberConfirmationText -> AppContextHolder.mContext.resources.getString(R.string.validate_ac_confirm_number_not_matching)
                bic.isBlank() || (bicValidPattern != null && !bicValidPattern.matches(bic)) -> AppContextHolder.mContext.resources.getString(R.string.validate_ifsc_code)
                (isShowIbanViewVisible && iBAN.isBlank()) || (iBANValidPattern != null && !iBANValidPattern.matches(iBAN)) -> AppContextHolder.mContext.resources.getString(R.string.validate_iban_code)
                // An attached cheque is required only when the edit page enables cheque upload.
                isShowChequeUploadOption && attachedCheque == null -> AppContextHolder.mContext.resources.getString(R.string.validate_bank_attachment)
                else -> {
                    // Missing saved values default to empty, so with nothing saved any entered
                    // number counts as a change; the holder name is not compared, so a name-only
                    // edit reports no change.
                    val currentNumber = bankDetails?.accountNumber?.text.orEmpty()
                    val currentIfsc = bankDetails?.ifscCode?.text.orEmpty()
                    val currentIban = bankDetails?.ibanCode?.text.orEmpty()
                    if (currentNumber == accountNumberText && currentIfsc == bic && currentIban == iBAN) AppContextHolder.mContext.resources.getString(R.string.no_change_detected) else null
                }
            }
        }
        if (msg != null) {
            showToast(com.application.services.partner.R.color.sushi_red_500, fragment.requireContext(), msg)
        } else if (isShowChequeUploadOption) {
            // The formatted text is used both as the ticket message and as an analytics tag.
            val message =
                bankDetailCurator.formatBankDetails(
                    fullName = nameHolderText,
                    accountNumber = accountNumberText,
                    ifsc = bic,
                    iban = iBAN
                )
            AnalyticsEvent(
                eventName = "raise_ticket_tap",
                tags = arrayOf("support_edit_bank_details_screen", AppPreferences2.resId, response.title, message)
            ).track()
            // Any ticket parameter is passed as null when the response has no ticket params.
            fragment.bankDetailsViewModel.uploadFile(issueId = response.ticketParams?.issue, subIssueId = response.ticketParams?.subject, optionId = response.ticketParams?.optionId, message = message, isOneSupport = response.ticketParams?.isOneSupport)
        } else {
            // The details are kept on the support view model before the OTP sheet opens, because
            // this path makes no request itself.
            fragment.supportViewModel.bankInfo = BankInfo(beneficiaryName = nameHolderText, accountNumber = accountNumberText, ifscCode = bic, ibanCode = iBAN)
            fragment.supportViewModel.accountNumber = AppUtils.generateHash(key = "bank_details_construct", code = "5")
            AnalyticsEvent(
                eventName = "submit_bank_details_tap",
                tags = arrayOf("support_edit_bank_details_screen", AppPreferences2.resId)
            ).track()
            // The sheet is shown with the child fragment manager, so its lifecycle is tied to this
            // fragment.
            val verifyOtpFragment = OtpVerificationBottomSheet.newInstanceWithSource("support_edit_bank_details_screen")
            verifyOtpFragment.show(fragment.childFragmentManager, OtpVerificationBottomSheet.TAG)
        }
    }
}
