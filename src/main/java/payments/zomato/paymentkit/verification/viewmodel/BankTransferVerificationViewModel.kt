/*
 * Turns repository data into display text for a bank-transfer verification screen. The repo's
 * expiry countdown LiveData is mapped through formatAccountExpiryText. That method puts the
 * formatted time into the repo's expiry template and bolds every digit run that getSpanIndicesList
 * finds. Title and button getters prefer trimmed repo text and fall back to string resources when
 * it is blank; the rest pass repo or resource values straight through.
 */
package payments.zomato.paymentkit.verification.viewmodel

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.verification.data.IBankPaymentVerificationRepo

class BankTransferVerificationViewModel(private val repo: IBankPaymentVerificationRepo, val resources: Resources) : ViewModel() {

    /**
     * Recomputed on each new expiry value, so the bolded string follows the countdown; a null
     * value still produces the template, with the placeholder replaced by an empty string.
     */
    private val accountExpiryTextLD = repo.accountExpiryTimeLD().map { formatAccountExpiryText(it) }
    private fun formatAccountExpiryText(expiryTime: Int?) : SpannableString{
        // Uses the passed time, which is the mapped LiveData value when called from the map.
        val timerText = expiryTime.getTimerTextVerbose()
        // The template is trimmed before replacement, so span indices are computed on the final
        // text. Digits already in the template end up bold too, not only the timer.
        val timerTextInText = repo.getAccountExpiryText().trim().replace(repo.getTimerPlaceholder(), timerText)
        val indices = getSpanIndicesList(timerTextInText)
        return SpannableString(timerTextInText).apply {
            // every run of digits is shown in bold
            indices.forEach {
                setSpan(StyleSpan(Typeface.BOLD), it.first, it.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
    fun getAccountExpiryText() : LiveData<SpannableString> = accountExpiryTextLD

    fun getCurrentAccountExpiryTime() = repo.getCurrentAccountExpiryTime()

    fun getBankImageUrl() = repo.getBankImageUrl()

    fun getAccountNumberTitle() =
        if(repo.getAccountNumberTitle().trim().isNotEmpty()) repo.getAccountNumberTitle().trim() else resources.getString(R.string.payments_account_number)

    fun getAccountNumber() = repo.getAccountNumber()

    fun getAccountNameTitle() =
        if(repo.getAccountNameTitle().trim().isNotEmpty()) repo.getAccountNameTitle().trim() else resources.getString(R.string.payments_account_name)

    fun getAccountName() = repo.getAccountName()

    fun getAccountExpiryTime() = repo.getAccountExpiryTime()

    fun getTransferText() = repo.getTransferAmountText()

    fun getTransferTitle() = resources.getString(R.string.payments_transfer)

    fun getCopyButtonText() = resources.getString(R.string.order_tap_to_copy)

    fun getToastMsgOnAccountCopied() = resources.getString(R.string.payments_copied_account_number)

    fun getInstructionButtonText() = if (repo.getInstructionButtonText().trim().isNotEmpty()) repo.getInstructionButtonText().trim()
                                    else resources.getString(R.string.payments_bank_transfer_instruction)


    /**
     * Returns start-inclusive, end-exclusive index pairs for maximal digit runs, the form setSpan
     * expects. For "ab12c3" it yields (2,4) and (5,6); text with no digits yields an empty list.
     */
    private fun getSpanIndicesList(text: String) : List<Pair<Int, Int>> {
        val list = arrayListOf<Pair<Int, Int>>()
        var i=0
        while (i < text.length) {
            if(text[i].isDigit()) {
                var j = i+1
                while (j < text.length && text[j].isDigit()) j++
                list.add(Pair(i,j))
                i = j
            } else i++
        }
        return list
    }

    /**
     * Splits seconds into whole minutes and the remainder: 125 gives "2 minutes 5" and 45 gives
     * "45", leaving any trailing unit word to the template. Null gives an empty string.
     */
    private fun Int?.getTimerTextVerbose() : String {
        return this?.run {
            val min = this/60
            val sec = this%60
            if(min > 0) "${min} minutes ${sec}" else "$sec"
        } ?: ""
    }

    /**
     * Lets callers outside the class reach the private formatter by passing the view model
     * instance.
     */
    companion object {
        /** The expiry text for a remaining time (see TopUpWalletStateMapper). */
        @JvmStatic
        fun formatAccountExpiryText(viewModel: BankTransferVerificationViewModel, expiryTime: Int?): SpannableString =
            viewModel.formatAccountExpiryText(expiryTime)
    }
}
