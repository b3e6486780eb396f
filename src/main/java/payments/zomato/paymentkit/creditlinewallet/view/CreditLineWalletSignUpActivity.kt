package payments.zomato.paymentkit.creditlinewallet.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletSignUpRepository
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineAddWalletResult
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineSignUpViewData
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletSingUpViewModel
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView

/**
 * Sign-up page of the credit-line wallet: loads the page, and on the sign-up tap adds the wallet;
 * the created wallet is returned with RESULT_OK under "linked_wallet".
 */
class CreditLineWalletSignUpActivity : PaymentsBaseActivity() {

    private lateinit var viewModel: CreditLineWalletSingUpViewModel
    private lateinit var noContentView: PaymentsNoContentView
    private lateinit var signUpButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CreditLineWalletSingUpViewModel(CreditLineWalletSignUpRepository(), resources) as T
        })[CreditLineWalletSingUpViewModel::class.java]

        val root = FrameLayout(this)
        noContentView = PaymentsNoContentView(this)
        root.addView(noContentView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        signUpButton = Button(this).apply {
            setText(R.string.payments_proceed)
            visibility = View.GONE
            setOnClickListener { onSignUpClick(viewModel, it) }
        }
        root.addView(signUpButton, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        ))
        setContentView(root)

        noContentView.onRetry { viewModel.fetchPageData() }
        viewModel.signUpDataLD.observe(this) { onSignUpViewDataChanged(this, it) }
        viewModel.addWalletLD.observe(this) { onAddWalletResult(it) }
        viewModel.fetchPageData()
    }

    private fun onAddWalletResult(result: CreditLineAddWalletResult?) {
        when (result) {
            is CreditLineAddWalletResult.InProgress -> signUpButton.isEnabled = false
            is CreditLineAddWalletResult.Success -> {
                result.message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
                setResult(Activity.RESULT_OK, Intent().putExtra("linked_wallet", result.wallet))
                finish()
            }
            is CreditLineAddWalletResult.Failure -> {
                signUpButton.isEnabled = true
                Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show()
            }
            null -> {}
        }
    }

    companion object {
        @JvmStatic
        fun onSignUpClick(viewModel: CreditLineWalletSingUpViewModel, view: View?) {
            viewModel.signUp()
        }

        @JvmStatic
        fun onSignUpViewDataChanged(activity: CreditLineWalletSignUpActivity, data: CreditLineSignUpViewData?) {
            when (data) {
                is CreditLineSignUpViewData.InProgress -> {
                    activity.noContentView.visibility = View.VISIBLE
                    activity.noContentView.setLoadingState()
                    activity.signUpButton.visibility = View.GONE
                }
                is CreditLineSignUpViewData.Success -> {
                    activity.noContentView.visibility = View.GONE
                    activity.signUpButton.visibility = View.VISIBLE
                }
                is CreditLineSignUpViewData.Failure -> {
                    activity.noContentView.visibility = View.VISIBLE
                    activity.noContentView.setErrorState(activity)
                    activity.signUpButton.visibility = View.GONE
                }
                null -> {}
            }
        }
    }
}
