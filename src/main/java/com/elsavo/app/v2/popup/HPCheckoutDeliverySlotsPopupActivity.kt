package com.elsavo.app.v2.popup

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.network.socket.LiveDataObserver
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.DeliveryPackage
import com.elsavo.app.v2.beans.DeliveryTimesResponse
import com.elsavo.app.v2.merchantonboarding.MerchantOnboardingObserver
import kotlinx.coroutines.launch

/**
 * The checkout's delivery slot picker: a transparent host for HPCheckoutDeliverySlotsPopup. The
 * slots and the source ("checkout_dedt", "api_error") come with the intent; the popup is shown by
 * LiveDataObserver from deliveryTimesEvent, a picked slot is submitted by DeliverySlotSelectAction,
 * and the checkout answer goes back to the caller as the activity's result.
 */
class HPCheckoutDeliverySlotsPopupActivity : BaseHPActivity() {

    companion object {
        const val EXTRA_DELIVERY_TIMES = "intent_extra_delivery_times"
        const val EXTRA_DELIVERY_PACKAGE = "intent_extra_delivery_package"
        const val EXTRA_SOURCE = "intent_extra_delivery_slots_source"
    }

    lateinit var viewModel: PopupViewModel

    /** The package whose slot is changed; its current slot is shown as selected. */
    var deliveryPackage: DeliveryPackage? = null

    /** What goes back to the caller (finishSlotsWithResult): the checkout answer after a slot is set. */
    var resultData: Any? = null

    override fun getViewModels(): List<PopupViewModel> = listOf(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        viewModel = ViewModelProvider(this).get(PopupViewModel::class.java)
        deliveryPackage = intent?.getParcelableExtra(EXTRA_DELIVERY_PACKAGE)

        viewModel.deliveryTimesEvent.observe(this, LiveDataObserver(this, 29))
        viewModel.messageEvent.observe(this, MerchantOnboardingObserver(this, 8))
        viewModel.checkoutItemsEvent.observe(this) {
            resultData = it
            launch { finishSlotsWithResult(this@HPCheckoutDeliverySlotsPopupActivity) }
        }
        viewModel.errorEvent.observe(this) { showError(it) }

        val deliveryTimes = intent?.getParcelableExtra<DeliveryTimesResponse>(EXTRA_DELIVERY_TIMES)
        if (deliveryTimes == null) {
            closeSlotsPopup()
            return
        }
        viewModel.deliveryTimesEvent.value = Pair(deliveryTimes, intent?.getStringExtra(EXTRA_SOURCE) ?: "")
    }

    /** Closed from the popup (close or back): the caller gets no result. */
    fun closeSlotsPopup() {
        finish()
        overridePendingTransition(R.anim.activity_in_anim, R.anim.activity_out_anim)
    }

    /** Closed after a message from the slot request (already shown as a toast). */
    fun closePopup() = closeSlotsPopup()
}
