/*
 * Runs the bank-transfer verification screen: it reads a BankVerificationIM from the launching
 * intent, builds the repository and a PaymentVerificationViewModel, and observes the payment
 * status and the instruction panel's visibility. On a fresh start it places the account-details
 * fragment and an instruction web-view fragment into two separate containers. The details fragment
 * calls back through ActivityCommunicator to get the repository and to open the instructions. When
 * the status reaches an ending value, the view model's verification result is returned under
 * COMM_MODEL. setUpArchitectureComponents has to run before addFragments, because the instruction
 * URL comes from the view model.
 */
package payments.zomato.paymentkit.verification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider

import com.zomato.lifecycle.ChangeObserver
import com.zomato.lifecycle.observeChanges

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.data.IBankPaymentVerificationRepo
import payments.zomato.paymentkit.verification.data.PaymentStatusFetcherImpl
import payments.zomato.paymentkit.verification.data.PaymentVerificationRepository
import payments.zomato.paymentkit.verification.viewmodel.PaymentVerificationViewModel

/**
 * This activity is responsible for showing the bank details for bank transfer payment option
 * and verifying the status of the transferred money
 */
class BankTransferVerificationActivity : PaymentVerificationActivity(),
        BankTransferVerificationFrag.ActivityCommunicator {

    // Statuses 0 and 1 end the verification; any other status is ignored
    private val statusObserver = ChangeObserver<Int> { status ->
        when (status) {
            0, 1 -> setResultAndFinish()
        }
    }

    /**
     * A true value shows the instruction container, while false or null hides it with GONE; the
     * lookup is nullable, so a missing container is skipped.
     */
    private val instructionVisibilityObserver = ChangeObserver<Boolean> { isVisible ->
        findViewById<FrameLayout?>(R.id.transfer_instruction_fragment_container)?.visibility =
                if (isVisible == true) View.VISIBLE else View.GONE
    }

    /**
     * Fragments are added only on a fresh onCreate; after recreation the restored ones are kept.
     * Each goes into its own container.
     */
    private fun addFragments() {
        supportFragmentManager.commit {
            add(R.id.transfer_details_fragment_container,
                    BankTransferVerificationFrag.getInstance(), BankTransferVerificationFrag.TAG)
        }
        // Reads the instruction URL from the view model, which is why onCreate sets up the view
        // model before adding fragments.
        val model = GenericWebViewFragment.InstructionIM(
                (verificationViewModel as PaymentVerificationViewModel).getInstructionUrl())
        supportFragmentManager.commit {
            add(R.id.transfer_instruction_fragment_container,
                    GenericWebViewFragment.getInstance(model), "GenericWebViewFragment")
        }
    }

    /**
     * While the instruction panel is shown, back only hides it; otherwise the parent's back
     * handling runs.
     */
    override fun onBackPressed() {
        if ((verificationViewModel as PaymentVerificationViewModel).showInstructionLD().value == true)
            (verificationViewModel as PaymentVerificationViewModel).makeInstructionInvisible()
        else super.onBackPressed()
    }

    override fun onInstructionButtonClick() {
        (verificationViewModel as PaymentVerificationViewModel).makeInstructionVisible()
    }

    private fun setUpArchitectureComponents() {
        // A missing or wrongly typed extra makes this cast throw, so the activity must be launched
        // through startForResult.
        val interfaceModel = intent.extras?.get(INIT_MODEL) as BankVerificationIM
        repository = PaymentVerificationRepository(PaymentStatusFetcherImpl(), interfaceModel)
        // The factory lambda runs only when this activity has no PaymentVerificationViewModel yet;
        // after recreation the kept instance is reused, while the repository is rebuilt on each
        // onCreate.
        verificationViewModel = ViewModelProvider(this, BaseViewModelFactory {
            PaymentVerificationViewModel(repository, interfaceModel, application.resources)
        }).get(PaymentVerificationViewModel::class.java)

        verificationViewModel.paymentStatusLD.observeChanges(this, statusObserver)
        (verificationViewModel as PaymentVerificationViewModel).showInstructionLD()
                .observeChanges(this, instructionVisibilityObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_transfer_verification)
        setUpArchitectureComponents()
        if (savedInstanceState == null) addFragments()
    }

    /**
     * Runs on every destroy, including recreation on rotation, even though the view model itself
     * survives that recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        (verificationViewModel as PaymentVerificationViewModel).stopExpiryCountdown()
    }

    /**
     * Hands the details fragment the repository that setUpArchitectureComponents built during
     * onCreate.
     */
    override val repositoryImpl: IBankPaymentVerificationRepo
        get() = repository

    /**
     * Falls back to an empty string when the extra is absent or of another type, unlike
     * setUpArchitectureComponents, which casts strictly.
     */
    override val trackId: String
        get() = (intent.extras?.get(INIT_MODEL) as? BankVerificationIM)?.trackId ?: ""

    /**
     * The result is always sent with RESULT_OK, whichever ending status triggered it.
     */
    override fun setResultAndFinish() {
        val intent = Intent()
        intent.putExtra(COMM_MODEL, verificationViewModel.verificationResult)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        /** The instruction panel's visibility (LiveDataObserver kind 14). */
        @JvmStatic
        fun forwardInstructionVisibilityObserver(activity: BankTransferVerificationActivity, isVisible: Boolean?) =
            activity.instructionVisibilityObserver.onChanged(isVisible)


        /**
         * INIT_MODEL is private, so the launch extra can only be set through startForResult;
         * COMM_MODEL is public so callers can read the result in onActivityResult.
         */
        private const val INIT_MODEL = "init_model"
        const val COMM_MODEL = "comm_model"

        @JvmStatic
        fun startForResult(activity: Activity, initModel: BankVerificationIM, reqCode: Int) {
            val intent = Intent(activity, BankTransferVerificationActivity::class.java).apply {
                putExtra(INIT_MODEL, initModel)
            }
            activity.startActivityForResult(intent, reqCode)
        }
    }
}
