package com.elsavo.app.v2.exotel

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.profilev2.ViewClickDispatcher
import com.elsavo.app.databinding.ActivityExotelContainerBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.HPDueAmountPopup
import com.elsavo.network.GsonHolder

/**
 * A masked call to customer support about an order: the user enters the number to be called on,
 * the call button (ViewClickDispatcher 8) asks [ExotelViewModel] for the call, and the answer's
 * action is redirected to.
 */
class ExotelContainerActivity : BaseHPActivity() {

    companion object {
        /** The order's action data (JSON of [HPDueAmountPopup.ActionData]). */
        const val KEY_ACTION_DATA = "KEY_ACTION_DATA"
    }

    lateinit var binding: ActivityExotelContainerBinding
    lateinit var exotelViewModel: ExotelViewModel

    /** The order the call is about. */
    var actionData: HPDueAmountPopup.ActionData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExotelContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        exotelViewModel = ViewModelProvider(this)[ExotelViewModel::class.java]
        actionData = intent.getStringExtra(KEY_ACTION_DATA)?.let {
            runCatching { GsonHolder.getGson().fromJson(it, HPDueAmountPopup.ActionData::class.java) }.getOrNull()
        }
        exotelViewModel.orderMediatorLiveData.observe(this) {
            RedirectionController.handleActivityAction(this, it)
        }
        exotelViewModel.errorEvent.observe(this) { handleError(it) }
        exotelViewModel.loadingLiveData.observe(this) { if (it == true) showLoader() else hideLoader() }
        binding.callButton.setOnClickListener(ViewClickDispatcher(this, 8))
    }
}
