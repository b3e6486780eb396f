/*
 * Shows a payment's status as a list of widgets and fetches the status again on retry. onCreate
 * attaches an HPWidgetAdapter to the RecyclerView and obtains HPPaymentStatusVM. It then registers
 * observers on the view model's streams and a listener on the action button. Last, it copies
 * intent extras into the interactor and fetches the status. handleCtaAction serializes a CTA's
 * data to JSON, redirects through RedirectionController and closes the screen for every action
 * type except ENDPOINT.
 */
package com.elsavo.app.v2.paymentstatus

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.google.gson.Gson
import com.elsavo.app.databinding.PaymentStatusBase
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.network.GsonHolder

open class HPPaymentStatusActivityV2 : BaseHPActivity() {

    /**
     * Created in onCreate and attached to the RecyclerView; it is null until then.
     */
    var adapter: HPWidgetAdapter? = null
    /**
     * Assigned in onCreate before any observer or fetch is set up. Reading it earlier, for example
     * through getViewModels or onRetry, throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HPPaymentStatusVM

    /**
     * The first access inflates the layout and sets it as the content view. In onCreate that first
     * access is binding.recyclerView, which runs after super.onCreate.
     */
    val binding: PaymentStatusBase by lazy {
        DataBindingUtil.setContentView<PaymentStatusBase>(
            this,
            R.layout.activity_hp_payment_status_v2
        )
    }

    private val layoutManager by lazy {
        LinearLayoutManager(this)
    }

    override fun getViewModels(): List<HPPaymentStatusVM>? {
        return listOf(viewModel)
    }

    /**
     * Ignores the retry type and repeats the status fetch with whatever ids the interactor already
     * holds.
     */
    override fun onRetry(type: String) {
        viewModel.fetchPaymentStatus()
    }

    override fun onBackPressed() {
        // Back press is ignored on this screen.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = HPWidgetAdapter()

        // The qualified this@ references are needed because inside apply the bare names resolve to
        // the RecyclerView's own layoutManager and adapter properties.
        binding.recyclerView.apply {
            layoutManager = this@HPPaymentStatusActivityV2.layoutManager
            adapter = this@HPPaymentStatusActivityV2.adapter
        }
        // The model is scoped to this activity through the KClass overload of get, so the same
        // instance is returned across configuration changes.
        viewModel = ViewModelProvider(this).get(
            HPPaymentStatusVM::class
        )
        // Order matters here: viewModel must be assigned before these three calls, and the
        // interactor ids must be set before fetchPaymentStatus runs.
        registerObservers()
        registerClickListeners()
        getDataFromIntentAndFetchPaymentStatus()
    }

    private fun getDataFromIntentAndFetchPaymentStatus() {
        // Each extra is copied only when present; a missing extra leaves the interactor's field
        // unchanged. payment_guid feeds orderId and transaction_source feeds transactionId. The
        // cast throws ClassCastException if the interactor is of another type.
        intent?.getStringExtra("payment_guid")?.run {
            (viewModel.getInteractor() as HPPaymentStatusInteractor).orderId = this
        }

        intent?.getStringExtra("transaction_source")?.run {
            (viewModel.getInteractor() as HPPaymentStatusInteractor).transactionId = this
        }
        viewModel.fetchPaymentStatus()
    }

    private fun registerClickListeners() {
        binding.actionButton.setOnClickListener(ViewClickHandler(this, 1))
    }

    private fun registerObservers() {
        // The observers fall into three groups. Within each group, the shared observer classes
        // receive the index 0, 1 or 2 for their stream. All of them are bound to this activity's
        // lifecycle.
        viewModel.pageState.observe(this, ViewStateObserver(this, 0))
        viewModel.loadingState.observe(this, LoadingStateObserver(this, 0))
        viewModel.toastEvent.observe(this, ToastObserver(this, 0))
        viewModel.paymentDialog.observe(this, DialogObserver(this, 0))
        viewModel.viewState.observe(this, ViewStateObserver(this, 1))

        viewModel.refreshLoadingState.observe(this, LoadingStateObserver(this, 1))
        viewModel.paymentToast.observe(this, ToastObserver(this, 1))
        // StatusUpdateObserver and the single-purpose handlers below are wrapped with the Observer
        // SAM constructor rather than passed directly.
        viewModel.statusUpdate.observe(
            this,
            Observer(StatusUpdateObserver(this))
        )
        viewModel.dialogEvent.observe(this, DialogObserver(this, 1))

        viewModel.screenState.observe(this, ViewStateObserver(this, 2))
        viewModel.actionLoadingState.observe(this, LoadingStateObserver(this, 2))
        viewModel.paymentResult.observe(
            this,
            Observer(PaymentResultObserver(this))
        )
        viewModel.redirectEvent.observe(
            this,
            Observer(RedirectObserver(this))
        )
        viewModel.errorDialogEvent.observe(
            this,
            Observer(ErrorDialogObserver(this))
        )
        viewModel.navigationEvent.observe(
            this,
            Observer(NavigationObserver(this))
        )
    }

    /**
     * Example: actionType "ENDPOINT" redirects but keeps the screen open. Any other type, or a
     * null actionData, redirects and then calls finish.
     */
    fun handleCtaAction(actionData: CTAAction?) {
        // data is null when actionData or its nested actionData is null; otherwise it is that
        // object's JSON.
        val data = actionData?.actionData?.let {
            // Creates the shared Gson in GsonHolder if none exists yet, so the !! below finds an
            // instance.
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            GsonHolder.gson!!.toJson(it)
        }

        // A redirection request is sent even when actionData is null, carrying a null type and
        // null data.
        RedirectionController.handleActivityAction(
            this,
            RedirectionController.RedirectionRequest(actionData?.actionType, data)
        )
        if (actionData?.actionType != "ENDPOINT") {
            finish()
        }
    }

    companion object
}
