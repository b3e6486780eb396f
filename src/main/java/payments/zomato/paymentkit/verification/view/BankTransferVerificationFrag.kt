/*
 * Shows the bank account the user must transfer money to, with an expiry label and a countdown
 * bar. The host must implement ActivityCommunicator. The layout is inflated into fragmentView, the
 * expiry label is cached in onViewCreated, and onActivityCreated builds a
 * BankTransferVerificationViewModel from the host's repository before binding every text, image
 * and click. The expiry LiveData drives accExpiryObserver. The copy button puts the account number
 * on the clipboard, and the instruction button is passed up to the host. The lateinit fields rely
 * on the fragment lifecycle order (attach, create view, view created, activity created) to be set
 * before they are read.
 */
package payments.zomato.paymentkit.verification.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.zomato.lifecycle.ChangeObserver
import com.zomato.lifecycle.observeChanges
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.ui.mvvm.util.BindingUtils
import payments.zomato.paymentkit.verification.data.IBankPaymentVerificationRepo
import payments.zomato.paymentkit.verification.viewmodel.BankTransferVerificationViewModel

/**
 * This fragment would be responsible for showing just the details related to the bank transfer
 * payment option
 */
class BankTransferVerificationFrag : Fragment() {

    /**
     * Assigned in onActivityCreated; the observer and the click handlers read it, so none of them
     * may run before then.
     */
    private lateinit var viewModel: BankTransferVerificationViewModel
    /**
     * Assigned in onAttach to the host activity.
     */
    private lateinit var listener: ActivityCommunicator
    private lateinit var fragmentView: View
    /**
     * Each new text also re-reads the total and current expiry times from the view model, so the
     * bar's max and position stay in step with the label; a null text shows as empty.
     */
    private val accExpiryObserver = ChangeObserver<SpannableString> { expiryText ->
        expiryTV.setText(expiryText ?: "", TextView.BufferType.SPANNABLE)
        fragmentView.findViewById<ProgressBar>(R.id.verification_count_down_progress)
                .max = viewModel.getAccountExpiryTime()
        fragmentView.findViewById<ProgressBar>(R.id.verification_count_down_progress)
                .progress = viewModel.getCurrentAccountExpiryTime()
    }

    /** A new account expiry text, shown as the expiry observer shows it. */
    fun forwardAccountExpiryObserver(expiryText: SpannableString) = accExpiryObserver.onChanged(expiryText)
    /**
     * Assigned in onViewCreated; accExpiryObserver writes to it.
     */
    private lateinit var expiryTV: ZTextView

    private fun bindDataToView() {
        BindingUtils.setImageOnImageView(fragmentView.findViewById<ZRoundedImageView>(R.id.bank_image), viewModel.getBankImageUrl())

        fragmentView.findViewById<ZTextView>(R.id.transfer_title).setText(viewModel.getTransferTitle())

        fragmentView.findViewById<ZTextView>(R.id.transfer_amount).setText(viewModel.getTransferText())

        fragmentView.findViewById<ZTextView>(R.id.acc_name_title).setText(viewModel.getAccountNameTitle())

        fragmentView.findViewById<ZTextView>(R.id.acc_name).setText(viewModel.getAccountName())

        fragmentView.findViewById<ZTextView>(R.id.acc_number_title).setText(viewModel.getAccountNumberTitle())

        fragmentView.findViewById<ZTextView>(R.id.acc_number).setText(viewModel.getAccountNumber())

        fragmentView.findViewById<ZButton>(R.id.copy_button).setText(viewModel.getCopyButtonText())

        fragmentView.findViewById<ZButton>(R.id.copy_button).setOnClickListener { onCopyClick() }

        // Observing with viewLifecycleOwner ties the observer to the view, so it is dropped when
        // the view is destroyed rather than living as long as the fragment.
        viewModel.getAccountExpiryText().observeChanges(viewLifecycleOwner, accExpiryObserver)

        fragmentView.findViewById<ZButton>(R.id.instruction_button).setText(viewModel.getInstructionButtonText())

        fragmentView.findViewById<ZButton>(R.id.instruction_button).setOnClickListener { listener.onInstructionButtonClick() }
    }

    private fun onCopyClick() {
        val text: String = viewModel.getAccountNumber()
        // This needs an attached fragment, since a null context makes the cast throw.
        val clipboard: ClipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The account number is used both as the clip's label and as its text.
        val clip = ClipData.newPlainText(text, text)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(context, viewModel.getToastMsgOnAccountCopied(), Toast.LENGTH_SHORT).show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory is used only when this fragment has no view model yet; after recreation the
        // kept instance is reused, and the newly supplied repository is not passed to it.
        viewModel = ViewModelProvider(this, BaseViewModelFactory {
            BankTransferVerificationViewModel(listener.repositoryImpl, resources)
        }).get(BankTransferVerificationViewModel::class.java)
        bindDataToView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails immediately if the host does not implement ActivityCommunicator, which
        // BankTransferVerificationActivity does.
        if (context !is ActivityCommunicator) throw RuntimeException("Context must be ActivityCommunicator")
        listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        fragmentView = inflater.inflate(R.layout.fragment_bank_transfer_verification, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expiryTV = fragmentView.findViewById(R.id.acc_expiry)
    }

    /**
     * The host activity implements this: it supplies the repository the view model reads and
     * handles the instruction button.
     */
    interface ActivityCommunicator {

        val repositoryImpl: IBankPaymentVerificationRepo

        fun onInstructionButtonClick()
    }

    companion object {
        /** A tap on the copy button: the account number goes to the clipboard (PromoClickRouter's last kind). */
        @JvmStatic
        fun onViewClicked(fragment: BankTransferVerificationFrag, @Suppress("UNUSED_PARAMETER") view: View?) = fragment.onCopyClick()


        /**
         * Takes no arguments; all shown data comes from the host's repository through the view
         * model.
         */
        @JvmStatic
        fun getInstance() = BankTransferVerificationFrag()

        /**
         * The tag BankTransferVerificationActivity uses when adding this fragment.
         */
        const val TAG = "BankTransferVerificationFrag"

        /** The copy button's click, for a listener outside the fragment. */
        @JvmStatic
        fun forwardCopyButtonClick(fragment: BankTransferVerificationFrag, view: View?) {
            fragment.onCopyClick()
        }
    }
}
