/*
 * Hosts a payment screen driven by HPPaymentV2VM. onCreate builds the view model from the intent
 * extras, attaches HPWidgetAdapter to the RecyclerView, creates the HPPaymentController and then
 * observes the view model's LiveData streams to toggle views and show toasts, popups and
 * redirects. The payment callbacks overridden here hand work back to the view model, mostly by
 * launching coroutines in its scope on its dispatcher. The placeOrderStatus, paymentController and
 * paymentSubmit streams in turn drive the payment controller. viewModel and widgetAdapter are set
 * only in onCreate, so every callback depends on onCreate having run first.
 */
package com.elsavo.app.v2.paymentv2

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.PlaceOrderBinding2
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.payments.HPPaymentController
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.models.PaymentInstrument

class HPPaymentV2Activity : BaseHPActivity() {

    /**
     * The first access inflates the layout and sets it as the content view. In onCreate that first
     * access comes after super.onCreate, when the recycler view is configured.
     */
    internal val binding: PlaceOrderBinding2 by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_payment_v2)
    }

    /**
     * Assigned in onCreate. The overrides below read it, so reaching them before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HPPaymentV2VM
    lateinit var widgetAdapter: HPWidgetAdapter

    /**
     * A null message shows nothing.
     */
    override fun showErrorMessage(msg: String?) {
        msg?.let { showToast(HPToastPOJO(text = msg)) }
    }

    /** Shows the error of a request made with [bundle]'s data, as showError does. */
    fun populateErrorBundle(bundle: Bundle, error: com.elsavo.app.v2.utilities.HPError) = showError(bundle, error)

    /**
     * Refresh only switches the loading state on.
     */
    override fun onRefreshPayment(type: String) {
        viewModel.setLoading(true)
    }

    /**
     * Stores the chosen instrument on the current payment info, if there is one, and marks it
     * selected. It then asks the view model to refresh using the instrument's promo method type.
     * When paymentInfo is null, null is passed as the type.
     */
    override fun onPaymentInstrumentSelected(paymentInstrument: PaymentInstrument?) {
        viewModel.interactor.paymentInfo?.also {
            it.paymentInstrument = paymentInstrument
            it.isSelected = true
        }
        val paymentMethodTypeForPromo = viewModel.interactor.paymentInfo?.paymentInstrument?.paymentMethodTypeForPromo
        // Launched in the view model's scope on its dispatcher, so the work is tied to the view
        // model's lifetime rather than to this activity instance.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.updatePaymentInfo(paymentMethodTypeForPromo, null, null)
        }
    }

    /**
     * Like refresh, retry only switches the loading state on.
     */
    override fun onRetryPayment(paymentType: String?) {
        viewModel.setLoading(true)
    }

    /**
     * Back closes the screen directly.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun verifyPayment(paymentGuidStr: String, cpTxnId: String?) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.verifyPayment(paymentGuidStr, cpTxnId)
        }
    }

    /**
     * Routed through toastMessage so that its observer in onCreate shows the toast. paymentGuidStr
     * is not used.
     */
    override fun showPaymentMessage(paymentGuidStr: String, msg: String) {
        viewModel.toastMessage.value = HPToastPOJO(text = msg)
    }

    override fun fetchPaymentStatus(paymentGuidStr: String) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.loadPaymentStatus(paymentGuidStr)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** Opens [deeplink] (a deeplink is its own action type), with its [trackingParams]. */
    fun renderAction(deeplink: String?, trackingParams: String? = null) {
        // Builds the redirection request with no second argument and an empty array, passing only
        // the deeplink and its tracking params.
        RedirectionController.handleActivityAction(
            this,
            RedirectionController.RedirectionRequest(deeplink, null, emptyArray(), trackingParams)
        )
    }

    /** Shows the server's [popup] (the kind its type names). */
    fun showNotificationDialog(popup: PopupResponse) {
        // When createPopupAction yields null, no popup is shown.
        PopupActionHandler.createPopupAction(popup)?.let { PopupActionHandler.handlePopupAction(it, this, null) }
    }

    /** Puts [text] on [view], which shows only with a text. */
    fun readAndSetView(text: String?, view: HPIconTextView) {
        // A null or blank text hides the view, but the text is still passed to setData.
        view.isVisible = !text.isNullOrBlank()
        view.setData(text = text)
    }

    /** Takes [paymentInfo] as the payment to make and reloads its details for its instrument. */
    fun updatePaymentInfo(paymentInfo: HPPaymentV2Interactor.HPPaymentInfo) {
        // Replaces the interactor's payment info before the reload, so the view model works on the
        // new info.
        viewModel.interactor.paymentInfo = paymentInfo
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.updatePaymentInfo(paymentInfo.paymentInstrument?.paymentMethodTypeForPromo, null, null)
        }
    }

    /** The list the adapter shows for the due-amount [widget]: the widget alone. */
    fun getWidgetList(widget: HPWidgetConfig): List<HPWidgetConfig> = listOf(widget)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same view model across recreation. The extras may be null.
        viewModel = ViewModelProvider(this).get(HPPaymentV2VM::class)
        viewModel.setArguments(intent?.extras)
        supportFragmentManager.setFragmentResultListener(
            "credit_neft_request_key",
            this
        ) { _, _ ->

        }
        widgetAdapter = HPWidgetAdapter()
        binding.also {
            it.recyclerView.also { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(this)
                // Having no item animator stops change animations each time a new widget list is
                // submitted.
                recyclerView.itemAnimator = null
                recyclerView.adapter = widgetAdapter
            }
        }
        val paymentDetails = viewModel.interactor.paymentDetails
        // The hinting flag is null when the interactor has no payment details.
        paymentController = HPPaymentController(
            WeakReference(this),
            null,
            "order",
            paymentDetails?.showPaymentMethodMessageHinting,
            this,
            this
        )


        // The screen starts with loading switched off.
        viewModel.setLoading(false)
        binding.imageView.setOnClickListener {
            finish()
        }
        // Null statuses from the place-order view are ignored.
        binding.placeOrderView.onStatusUpdate = {
            it?.let {
                viewModel.onPlaceOrderBarClicked(it)
            }
        }
        binding.placeOrderView.onDefaultPaymentMethodChange = {
            viewModel.placeOrderPayment()
        }
        binding.placeOrderView.onToolTipCTAClicked =l@{
            try {
                CtaActionLambda(this)()
                return@l
            } catch (e: Exception) {
            }
        }
        binding.firstAction.setOnClickListener {
        }

        // Observers
        viewModel.loadingState.observe(this, {
            // Loading is shown only when the value is exactly true; null counts as false.
            LoadingDialogToggle(this)(it == true)
        })
        viewModel.toastMessage.observe(this, {
            it?.let { toast -> showToast(toast) }
        })
        viewModel.paymentError.observe(this, {
            com.google.android.play.core.splitinstall.MerchantLogger.logError("PAYMENT_EXCEPTION", it, null)
        })
        viewModel.errorBundle.observe(this, {
            showError(it)
        })
        // The recycler is hidden for a null or empty list, but the list is still submitted to the
        // adapter.
        viewModel.submitList.observe(this, { list1 ->
            if (list1?.isNotEmpty() == true)
                binding.recyclerView.visibility = View.VISIBLE
            else binding.recyclerView.visibility = View.GONE
            widgetAdapter.submitList(list1)
        })

        // The value pairs a deeplink with its tracking params. Without a deeplink nothing happens.
        viewModel.redirect.observe(this, {
            (it?.first)?.let { deeplink ->
                renderAction(deeplink, (it.second))
            }
        })
        viewModel.orderAmount.observe(this, {
            // A null amount is shown as 0.0.
            binding.placeOrderView.setAmount(it ?: 0.0)
        })
        viewModel.notificationPopup.observe(this, { notificationPopup ->
            notificationPopup?.let {
                showNotificationDialog(notificationPopup)
            }
        })
        // Hooks the bar-click callback into the new details before they are shown. It also clears
        // the recycled view pool so that holders from the previous widget list are not reused.
        viewModel.paymentDetailsData.observe(this, { paymentDetails1 ->
            paymentDetails1?.onPlaceOrderBarClicked =
                viewModel::onPlaceOrderBarClicked
            binding.recyclerView.getRecycledViewPool().clear()

            widgetAdapter.submitList(paymentDetails1?.widgetList)
            // If a top header is present, the container is shown and title1 goes through
            // headerTitle, whose observer sets the text. title2 fills firstAction. Without a
            // header, the container is hidden.
            paymentDetails1?.topHeader?.let {
                binding.headerContainer.visibility = View.VISIBLE
                viewModel.headerTitle.value = it.title1
                readAndSetView(it.title2, binding.firstAction)
            } ?: run {
                binding.headerContainer.visibility = View.GONE
            }
        })

        // Both containers are hidden first so that each state starts from nothing. A null value
        // leaves both hidden.
        viewModel.bottomContainer.observe(this, {
            binding.amountContainer.visibility = View.GONE
            binding.placeOrderBoxView.visibility = View.GONE
            if (it == null) {
                return@observe
            }
            when (it.type) {
                BottomContainerType.PLACE_ORDER_BUTTON -> {
                    binding.amountContainer.visibility = View.VISIBLE
                }

                // This type only puts the place-order view into loading and shows neither
                // container.
                BottomContainerType.ACTION_BOTTOM_CONTAINER ->
                    binding.placeOrderView.onLoading()

                else -> {
                    binding.placeOrderBoxView.visibility = View.VISIBLE
                    binding.placeOrderView.onLoading()
                    binding.placeOrderView.amount = (it.data?.amount ?: 0.0).toDouble()
                    binding.placeOrderView.tvBtnText.text = it.data?.ctaText
                    if (it.type == BottomContainerType.PLACE_ORDER_BOX)
                        binding.placeOrderView.onLoadingCompleted()
                    else (binding.placeOrderView.onLoadingFailed())
                }
            }
        })
        viewModel.placeOrderStatus.observe(this, {
            when (it) {
                PlaceOrderStatus.ORDER_PLACED -> {
                    // The finishEvent observer below closes the activity.
                    viewModel.finishEvent.call()

                }

                PlaceOrderStatus.PAYMENT_STARTED -> {
                    // Starts the payment with this status and the interactor's current payment
                    // info.
                    paymentController?.initPayment(it, viewModel.interactor.paymentInfo)
                }

                PlaceOrderStatus.ERROR -> {

                }

                null -> {}
                PlaceOrderStatus.PLACE_BUTTON -> {

                }
            }
        })
        viewModel.paymentController.observe(this, {
            when (it) {
                HpPayment.INIT -> {

                }

                HpPayment.RETRY -> {
                    // The controller is nullable, so the retry is skipped when it is absent.
                    paymentController?.retryPayment()
                }

                HpPayment.RESTART -> {

                }
            }
        })
        viewModel.paymentCta.observe(this, {
            // Both paymentCta and paymentStatus go through updatePaymentInfo, which replaces the
            // interactor's info and reloads it.
            it?.let { paymentInfo -> updatePaymentInfo(paymentInfo) }
        })
        viewModel.headerTitle.observe(this, {
            // The container is shown only for a non-empty title and is never hidden here. The text
            // is set in every case.
            if (it?.isNotEmpty() == true) {
                binding.headerContainer.visibility = View.VISIBLE
            }
            binding.tvFirstHeader.text = it
        })
        viewModel.paymentSubmit.observe(this, {
            // Submits the payment data
            paymentController?.submitPayment(it)
        })
        viewModel.paymentStatus.observe(this, {
            // Updates the payment status
            it?.let { paymentInfo -> updatePaymentInfo(paymentInfo) }
        })
        viewModel.finishEvent.observe(this, {
            finish()
        })
        viewModel.reload.observe(this, {
            // Restarts with the same intent and extras, then finishes this instance so that the
            // new one replaces it.
            startActivity(intent)
            finish()
        })
        viewModel.dueAmountWidget.observe(this, {
            // Wraps the widget in a one-item list. A null widget submits null.
            widgetAdapter.submitList(it?.let {
                getWidgetList(it)
            })
        })
    }

}
