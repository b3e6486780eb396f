package com.application.services.partner.promos.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.promos.view.PromoEvent

/**
 * State the promo screens of one activity share: the tooltip overlay flag (each change is
 * announced on [event]), promo updates passed between lists ([sharedEvents], [promosUpdated]),
 * and the preview sheet's back and close signals.
 */
class PromoSharedViewModel : ViewModel() {

    private val tooltipEvent = MutableLiveData<Boolean>()
    val event: LiveData<Boolean> = tooltipEvent

    var hasTooltip: Boolean = false
        set(value) {
            field = value
            tooltipEvent.value = value
        }

    var isTooltipShown: Boolean
        get() = hasTooltip
        set(value) {
            hasTooltip = value
        }

    val sharedEvents = MutableLiveData<PromoEvent>()
    val promosUpdated = MutableLiveData<Boolean>()
    val sendOnBackPressed = MutableLiveData<Boolean>()
    val closeAttribution = MutableLiveData<Boolean>()

    object Factory {
        fun forActivity(activity: FragmentActivity?): PromoSharedViewModel? = PromoSharedViewModel.get(activity)

        operator fun get(activity: FragmentActivity): PromoSharedViewModel = getInstance(activity)
    }

    companion object {
        fun getInstance(activity: FragmentActivity): PromoSharedViewModel =
            ViewModelProvider(activity, PromoViewModelFactory(activity.application))
                .get(PromoSharedViewModel::class.java)

        fun get(activity: FragmentActivity?): PromoSharedViewModel? = activity?.let { getInstance(it) }
    }
}
