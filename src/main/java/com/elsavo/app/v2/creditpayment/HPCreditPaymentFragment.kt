/*
 * Drives the credit payment screen: a list of widgets, a pay bar (HPPlaceOrderView) and a back
 * button. All screen state lives in HPCreditPaymentVM, which is scoped to the activity. The
 * fragment observes the view model's LiveData to render the screen, and it forwards taps and
 * payment kit callbacks back to it. Outcomes reach the caller through setFragmentResult, after
 * which the screen is left via popBackStackAndKillActivity. Setup order in onViewCreated is: get
 * the view model, attach the observers and listeners, store the arguments, then start the first
 * load.
 */
package com.elsavo.app.v2.creditpayment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher
import com.elsavo.app.databinding.CreditPaymentBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.payments.HPPaymentController
import com.elsavo.app.v2.base.AppConstants
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.beans.StartPaymentInfo
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Screen fragment whose view model is assigned only in onViewCreated; members that read viewModel
 * rely on that having run.
 */
class HPCreditPaymentFragment : BaseHPFragment() {

    companion object {}

    /**
     * Shared with anything else that asks the activity's ViewModelProvider for it, and outlives
     * this fragment's view.
     */
    lateinit var viewModel: HPCreditPaymentVM
    lateinit var binding: CreditPaymentBinding

    /** The hosting activity's payment controller (none outside a BaseHPActivity). */
    val paymentController: HPPaymentController?
        get() = (activity as? BaseHPActivity)?.paymentController
    private var widgetAdapter: HPWidgetAdapter?=null
    /**
     * Built once per fragment instance, on first use; requireContext needs the fragment to be
     * attached by then.
     */
    private val layoutManager:LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    /**
     * Leaves this screen: pops it off the back stack, or finishes the activity when it is the only
     * screen left.
     */
    fun popBackStackAndKillActivity() {
        // A non-empty back stack means another screen sits under this one, so only this fragment
        // is popped.
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack()
        else activity?.finish()
    }

    /** Where the screen's place-order statuses go: its place-order view. */
    fun getAppNavigationHandler(): HPPlaceOrderView = binding.placeOrderView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The NEFT sheet is shown over the activity (RedirectionController) and answers on its fragment manager.
        requireActivity().supportFragmentManager.setFragmentResultListener("credit_neft_request_key", this,CallbackDispatcher(this,11))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = CreditPaymentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the activity is gone or finishing, no adapter, observers or listeners are set and
        // no load starts.
        if (activity != null && activity?.isFinishing != true) {
            widgetAdapter = HPWidgetAdapter()
            binding.rvWidgets.layoutManager = layoutManager
            binding.rvWidgets.adapter = widgetAdapter
            binding.swipeRefreshLayout.apply {
                setOnRefreshListener {
                    // The pull spinner is dismissed at once instead of waiting for the reload to
                    // finish.
                    isRefreshing = false
                    viewModel.initiatePayment(true)
                }
            }
            viewModel = ViewModelProvider(requireActivity()).get(HPCreditPaymentVM::class)
            viewModel.backButtonState.observe(
                viewLifecycleOwner,
                Observer(ToggleVisibilityUpdater(this))
            )

            viewModel.fragmentResultEvent.observe(viewLifecycleOwner, Observer {
                // The result is sent, and the screen left, only when getContentIfNotHandled yields
                // content.
                it.getContentIfNotHandled()?.let { pair ->
                    setFragmentResult(pair.first, pair.second)
                    popBackStackAndKillActivity()
                }
            })

            viewModel.redirectionEvent.observe(viewLifecycleOwner, Observer(RedirectionHandler2(this)))

            viewModel.loaderState.observe(viewLifecycleOwner, Observer(LoadingDialogToggler(this)))

            viewModel.widgetsData.observe(viewLifecycleOwner, Observer {
                it?.apply {
                    // At position 0 the list is just replaced. For any other target, the callback
                    // runs once the new list has been applied, so the scroll uses current
                    // positions.
                    if (toPosition == 0) {
                        widgetAdapter?.submitList(this)
                    } else {
                        widgetAdapter?.submitList(this) {
                            var offset = 0
                            // If the target row is not laid out yet, offset stays 0 and the row is
                            // scrolled to the top of the list.
                            layoutManager.findViewByPosition(toPosition)?.apply {
                                // A negative offset when the row is taller than the list; with a
                                // 1000 px list and a 200 px row it is (1000 - 200) * 0.8 = 640.
                                offset =
                                    ((binding.rvWidgets.measuredHeight - measuredHeight) * 0.8).toInt()
                            }
                            layoutManager.scrollToPositionWithOffset(toPosition, offset)
                        }
                    }
                }

            })

            viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
                it?.apply {
                    handleError(this)
                }
            })


            viewModel.messageEvent.observe(viewLifecycleOwner, Observer {
                it?.apply {
                    showToast(this)
                }
            })

            viewModel.placeOrderStatus.observe(viewLifecycleOwner, Observer {
                it?.run {
                    // Statuses reach the pay bar 500 ms after they are set, through a Handler on
                    // the current thread's looper.
                    Handler()?.postDelayed({
                        getAppNavigationHandler()?.dispatchActions(this)
                    }, 500)
                }
            })

            viewModel.paymentExtras.observe(viewLifecycleOwner, Observer {
                // Turns the map of extras into a Bundle, one entry per key; a null map sends an
                // empty bundle. For example, mapOf("a" to 1) yields a bundle holding key "a".
                setFragmentResult(AppConstants.CREDIT_CONTROL_PAYMENT_KEY, bundleOf(*it.orEmpty().toList().toTypedArray()))
                popBackStackAndKillActivity()
            })

            viewModel.paymentSuccessInfo.observe(viewLifecycleOwner, Observer {
                it?.let { info ->
                    binding.placeOrderView.setupSuccessHeader(info, false)
                }
            })

            viewModel.paymentInstrumentEvent.observe(viewLifecycleOwner, Observer {
                it.getContentIfNotHandled()?.let { instrument ->
                    viewModel.run {
                        // A null selectedInstrument also counts as a change. A new method is
                        // processed first and launched from its callback; the same method is
                        // launched at once.
                        if (selectedInstrument?.paymentMethodId != instrument.paymentMethodId) {
                            processPaymentInstrument(instrument) {
                                launchPaymentInstrument(instrument)
                            }
                        } else {
                            launchPaymentInstrument(instrument)
                        }
                    }
                }
            })

            viewModel.dismissEvent.observe(viewLifecycleOwner, Observer {
                it?.let { dismiss ->
                    if (dismiss) {
                        // An empty bundle under this key tells the caller only that the CTA was
                        // clicked.
                        setFragmentResult(AppConstants.CREDIT_CONTROL_CTA_CLICKED, bundleOf())
                        popBackStackAndKillActivity()
                    }
                }
            })

            viewModel.loadingEvent.observe(viewLifecycleOwner, Observer {
                // True blocks all touches on the window; false lifts the block.
                it?.let { isLoading ->
                    if (isLoading) {
                        (activity as IPaymentsActivity).prolongClickEvents()
                    } else {
                        (activity as IPaymentsActivity).reinstateClickEvents()
                    }
                }
            })

            // Without a payment controller nothing happens. The amount, when present, is given to
            // the controller as text before the payment methods map opens.
            viewModel.paymentMethodsEvent.observe(viewLifecycleOwner, Observer { amount ->
                paymentController?.run {
                    amount?.let { setAmount(it.toString()) }
                    openPaymentMap()
                }
            })

            viewModel.bottomContainerData.observe(viewLifecycleOwner, Observer {
                it?.let { data ->
                    binding.placeOrderView.updateBottomContainerData(data)
                }
            })

            // A status set through onUpdate lands in placeOrderStatus, whose observer above
            // dispatches it back to this bar after the delay.
            binding.placeOrderView.onStatusUpdate = object : PlaceOrderButtonBehaviour {
                override fun onUpdate(status: StatusButtonState) {
                    viewModel.placeOrderStatus.value = status
                }

                override fun onClick() {
                    viewModel.processPayment()
                }

                override fun onLongClicked(view: View) {
                    (activity as? IPaymentsActivity)?.debugDumpClicked(view)
                }
            }
            binding.placeOrderView.setOnDefaultPaymentMethodChange(object : ActionCallback() {
                override fun performAction(action: ActionItemData?) {
                    // A null action is ignored.
                    viewModel.handleCTAClicked(action?: return)
                }
            })
            // The tooltip passed on is null unless the bar's status is LimitExceeded.
            binding.placeOrderView.setOnToolTipCTAClicked { viewModel.onToolTipResetCTAClicked(it) }
            binding.ivBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // The arguments are stored before initiatePayment, so the first load starts only after
            // they are in the view model.
            viewModel.save(arguments)

            setScreenName("hp_credit")
            // The same call the pull-to-refresh makes, here issued once the screen is set up.
            viewModel.initiatePayment(true)

        }
    }

    /** The bill's payment was set up ([info]): the hosting screen's payment kit pays it. The bar keeps its own header ([showHeader] is not used). */
    fun HPPlaceOrderView.setupSuccessHeader(info: StartPaymentInfo, showHeader: Boolean) {
        // Nothing is submitted when the screen is not hosted by a BaseHPActivity.
        paymentController?.submitPayment(info)
    }

    /** The pay bar's breakdown card, NEFT strip and footer for [data] ([BottomContainerRenderer]). */
    fun HPPlaceOrderView.updateBottomContainerData(data: HPCreditPaymentInteractor.BottomContainerDataInfo) {
        BottomContainerRenderer(this@HPCreditPaymentFragment)(data)
    }

    /** Taps on the default payment method row reach [callback] as the action that offers the payment methods. */
    fun HPPlaceOrderView.setOnDefaultPaymentMethodChange(callback: ActionCallback) {
        // Every tap sends ACTION_CHANGE_PAYMENT_METHOD, which the listener set in onViewCreated
        // hands to handleCTAClicked.
        onDefaultPaymentMethodChange = {
            callback.performAction(ActionItemData(HPCreditPaymentVM.ACTION_CHANGE_PAYMENT_METHOD))
        }
    }

    /** Taps on the tooltip's icon reach [onClick] with the tooltip the bar shows. */
    fun HPPlaceOrderView.setOnToolTipCTAClicked(onClick: (HPPlaceOrderView.ToolTipCTA?) -> Unit) {
        onToolTipCTAClicked = {
            onClick((status as? HPPlaceOrderView.Status.LimitExceeded)?.tooltip)
        }
    }

    override fun showToast(message: String?) {
        with(viewModel) {
            message?.let {
                // The toast goes out through the view model's toastEvent rather than being shown
                // here; setValue must run on the main thread.
                toastEvent.setValue(
                    HPToastPOJO(it)
                )
            }
        }
    }

    /**
     * Success, pending and error all end in handlePaymentStatus with only the payment id; messages
     * are not passed on.
     */
    override fun onPaymentSuccess(paymentGuidStr: String) {
        viewModel.handlePaymentStatus(paymentGuidStr)
    }

    override fun onPaymentPending(paymentGuidStr: String, message: String?) {
        viewModel.handlePaymentStatus(paymentGuidStr)
    }

    override fun onPaymentError(paymentGuidStr: String, msg: String) {
        viewModel.handlePaymentStatus(paymentGuidStr)
    }

    // Reloads the due details only when the selected payment method changes.
    override fun onPaymentInstrumentSelected(paymentInstrument: PaymentInstrument?) {
        val selectedPaymentOption = viewModel.selectedInstrument
        if (selectedPaymentOption?.paymentMethodId == paymentInstrument?.paymentMethodId) {
            // With the same method id, the new instance is still stored, but nothing is reloaded.
            viewModel.selectedInstrument = paymentInstrument
            return
        }
        viewModel.selectedInstrument = paymentInstrument

        // Null when there is no popup data or selectedOptionIndex is out of range. The load then
        // falls back to customAmount, with a non-editable amount and no index.
        val onlinePaymentOption = viewModel.popupData?.options?.getOrNull(viewModel.selectedOptionIndex)

        // Runs in viewModelScope on the view model's dispatcher, so the load is not cancelled when
        // this fragment's view is destroyed.
        viewModel.viewModelScope.launch(viewModel.dispatcher) { CreditDueDetailsLoader(viewModel, onlinePaymentOption?.amountValue ?: viewModel.customAmount,
                paymentInstrument?.paymentMethodId, paymentInstrument?.paymentMethodType,
                onlinePaymentOption?.isEditable == true, onlinePaymentOption?.index,
                false).load() }
    }
}
