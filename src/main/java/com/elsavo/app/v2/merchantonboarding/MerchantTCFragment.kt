/*
 * Runs the merchant terms-and-conditions step. newInstance packs the outlet id, tokens and contact
 * details into arguments. onViewCreated wires the clicks, observes the activity-scoped view
 * model's navigation, error, login, state, loading and consent data, copies the arguments onto its
 * MerchantTCInteractor and then calls getOutletStatus. Request errors reach showError, which picks
 * a retry view from the ErrorType field of the error's JSON data. onRetry shows the progress
 * dialog and hands a MerchantTerms callback to a parent fragment that implements TCParentCallback.
 */
package com.elsavo.app.v2.merchantonboarding

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.network.socket.LiveDataDispatchObserver
import com.application.services.partner.network.socket.LiveDataObserver
import com.google.gson.JsonNull
import com.elsavo.app.databinding.CheckableItemBinding2
import com.elsavo.app.hpuikit.HPRetryView
import com.elsavo.app.hpuikit.molecule.ViewClickHandler
import com.elsavo.app.profilev2.ViewClickDispatcher
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError

class MerchantTCFragment : BaseHPFragment() {

    companion object {
        /**
         * The terms screen for an outlet, with the tokens and contact details onViewCreated reads;
         * linkBundle (the deeplink handed on from the landing screen) is kept under "link_bundle".
         */
        fun newInstance(
            resId: Long,
            resToken: String?,
            authToken: String?,
            zAuthToken: String?,
            zClientId: String?,
            phoneNo: String?,
            email: String?,
            linkBundle: Bundle?,
        ): MerchantTCFragment = MerchantTCFragment().apply {
            // Every key is written even when its value is null, so onViewCreated's getString calls
            // then return null.
            arguments = Bundle().apply {
                putLong("res_id", resId)
                putString("res_token", resToken)
                putString("auth_token", authToken)
                putString("z_auth_token", zAuthToken)
                putString("z_client_id", zClientId)
                putString("phone_no", phoneNo)
                putString("email", email)
                putBundle("link_bundle", linkBundle)
            }
        }
    }

    lateinit var binding: CheckableItemBinding2
    lateinit var viewModel: MerchantTCViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CheckableItemBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here leaves viewModel uninitialised and nothing is observed for this view.
        if (!isActivityActive()) return
        // Activity-scoped, so MerchantPromotionFragment shares this view model and its state.
        viewModel = ViewModelProvider(requireActivity()).get(MerchantTCViewModel::class)
        viewModel.trackEvent("hp_partner_merchant_fragment_impression")

        binding.run {
            image.setOnClickListener(ViewClickDispatcher(this@MerchantTCFragment, 17))
            checkBox.setOnCheckedChangeListener(com.google.android.material.chip.PaymentCheckListener(this, 3))
            button.setOnClickListener(ViewClickHandler(this@MerchantTCFragment, 23))
        }

        viewModel.run {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so a recreated view does not collect duplicates.
            navigationEvents.observe(viewLifecycleOwner, MerchantTCObserver(this@MerchantTCFragment, 0))
            errorMessage.observe(viewLifecycleOwner, LiveDataDispatchObserver(this@MerchantTCFragment, 28))
            loginCompleted.observe(viewLifecycleOwner, LiveDataObserver(this@MerchantTCFragment, 21))
        }

        viewModel.run {
            stateEvents.observe(viewLifecycleOwner, MerchantOnboardingObserver(this@MerchantTCFragment, 0))
            loadingState.observe(viewLifecycleOwner, MerchantTCObserver(this@MerchantTCFragment, 1))
            viewModel.consentStatus.observe(viewLifecycleOwner, TCStatusRenderer(this@MerchantTCFragment))
        }

        val args = arguments
        // A missing res_id gives -1; outletId is null only when arguments itself is null.
        val outletId = args?.getLong("res_id", -1L)
        val resToken = args?.getString("res_token")
        val authToken = args?.getString("auth_token")
        val zAuthToken = args?.getString("z_auth_token")
        val zClientId = args?.getString("z_client_id")
        val phoneNo = args?.getString("phone_no")
        val email = args?.getString("email")
        (viewModel.interactor as MerchantTCInteractor).run {
            // The cast on the interactor throws ClassCastException if the view model holds any
            // other interactor type.
            this.outletId = outletId
            this.resToken = resToken
            this.authToken = authToken
            this.zAuthToken = zAuthToken
            this.zClientId = zClientId
            this.phoneNo = phoneNo
            this.email = email
        }
        // Called only after the interactor holds this screen's arguments.
        viewModel.getOutletStatus()
    }

    /**
     * Implemented by the hosting parent fragment; onRetry calls it only when parentFragment
     * actually implements it.
     */
    interface TCParentCallback {
        fun onTcFlowStarted()
        fun setOnCompleteCallback(callback: MerchantTerms)
    }

    /**
     * The dialog is shown either way, and both callbacks are skipped when the parent does not
     * implement TCParentCallback.
     */
    override fun onRetry(type: String) {
        getProgressDialog()?.show()
        (parentFragment as? TCParentCallback)?.onTcFlowStarted()
        (parentFragment as? TCParentCallback)?.setOnCompleteCallback(MerchantTerms(this))
    }

    override fun <DATA : Parcelable?> showError(data: DATA?, hPError: HPError?) {
        // An absent error or request type gives an empty request type.
        val requestType = hPError?.requestType ?: ""
        val json = hPError?.error?.data
        // Absent data and explicit JSON null both go straight to the generic retry view.
        if (json == null || json is JsonNull) {
            showGenericError()
            return
        }
        // asJsonObject throws IllegalStateException when the data is not a JSON object; a missing
        // ErrorType field gives null, which toErrorType receives.
        val errorType = json.asJsonObject.get("ErrorType")
        // Each matched type shows its own title and icon with the server's error message and no
        // retry button.
        when (NetworkErrorMapper.toErrorType(errorType?.asString)) {
            is NetworkErrorMapper.ErrorType.PhoneLinked -> {
                val retryPOJO = HPRetryView.RetryPOJO(requestType, "Oops! Phone number already \nlinked to another account", hPError?.error?.message, R.drawable.ic_default_error, showRetryButton = false)
                showRetryView(retryPOJO, null)
                return
            }
            is NetworkErrorMapper.ErrorType.NotServiceable -> {
                val retryPOJO = HPRetryView.RetryPOJO(requestType, "Oops! No outlets serviceable", hPError?.error?.message, R.drawable.ic_unserviceable_outlet, showRetryButton = false)
                showRetryView(retryPOJO, null)
                return
            }
            is NetworkErrorMapper.ErrorType.Unknown -> {
                val retryPOJO = HPRetryView.RetryPOJO(requestType, "Oops! Something went wrong", hPError?.error?.message, R.drawable.ic_default_error, showRetryButton = false)
                showRetryView(retryPOJO, null)
            }
            else -> showGenericError()
        }
    }

    /** The status or login request's error ([showError] with the request's data). */
    fun handleApiError(bundle: Bundle?, error: HPError?) = showError(bundle, error)

    /**
     * Shows the something_went_wrong string with the default error icon and no retry button.
     */
    fun showGenericError() {
        showRetryView(HPRetryView.RetryPOJO("requestType", getString(R.string.something_went_wrong), null, R.drawable.ic_default_error, showRetryButton = false), null)
    }
}
