package com.elsavo.app.v2.checkout

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.network.socket.LiveDataDispatchObserver
import com.elsavo.app.databinding.CartCheckoutBinding
import com.elsavo.app.hpuikit.TargetClickListener
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import kotlinx.coroutines.launch

/**
 * The checkout's delivery details step (activity_hp_checkout_delivery_details, bound as
 * CartCheckoutBinding): the delivery packages of the cart in a list and the footer with the price
 * and the proceed button. The intent extras carry the cart's checkout response and payment options
 * ([HPCheckoutVM.onInitialize]).
 */
class HPCheckoutDeliveryDetailsActivity : BaseHPActivity() {

    val binding: CartCheckoutBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_checkout_delivery_details)
    }

    lateinit var viewModel: HPCheckoutVM

    var adapter: HPWidgetAdapter? = null

    override fun getViewModels(): List<BaseHPVM<*, *>>? = listOf(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(HPCheckoutVM::class.java)

        adapter = HPWidgetAdapter()
        binding.itemsList.layoutManager = LinearLayoutManager(this)
        binding.itemsList.adapter = adapter

        binding.headerImage.setOnClickListener(TargetClickListener(this, 14))
        binding.deliveryDetailsView.onSeeDetailsClick = ShowPaymentDetailsPopupAction(this)
        binding.deliveryDetailsView.onStatusUpdate = {
            viewModel.deliveryDetailsState.replayCache.lastOrNull()?.let(DeliveryDetailsSelectionHandler(this))
        }

        supportFragmentManager.setFragmentResultListener(
            "fragment_result_checkout_request_key", this, DeliveryDetailsFragmentResultListener(0, this)
        )
        supportFragmentManager.setFragmentResultListener(
            TIME_PICKER_RESULT_REQUEST_KEY, this, DeliveryDetailsFragmentResultListener(1, this)
        )

        viewModel.errorEvent.observe(this, DeliveryDetailsObserver(1, this))
        viewModel.loadingLiveData.observe(this) { ProgressDialogToggle(this)(it == true) }
        viewModel.redirectionEvent.observe(this, RedirectionObserver(0, this))
        viewModel.toastEvent.observe(this, LiveDataDispatchObserver(this, 23))

        launch { viewModel.widgetsUpdates.collect { DeliveryDetailsObserver(0, this@HPCheckoutDeliveryDetailsActivity).onChanged(it) } }
        launch { viewModel.deliveryDetailsState.collect { DeliveryDetailsResultObserver(0, this@HPCheckoutDeliveryDetailsActivity).onChanged(it) } }
        launch { viewModel.popupActions.collect { DeliveryDetailsResultObserver(1, this@HPCheckoutDeliveryDetailsActivity).onChanged(it) } }
        launch { viewModel.popupEvents.collect { RedirectionObserver(0, this@HPCheckoutDeliveryDetailsActivity).onChanged(it) } }

        viewModel.onInitialize(intent?.extras)
    }

    companion object {
        /** The request key of the delivery slot picker's result (a placeholder name). */
        const val TIME_PICKER_RESULT_REQUEST_KEY = "time_picker_result_checkout_request_key"
    }
}
