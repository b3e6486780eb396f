/*
 * One Observer class covers two unrelated jobs, picked by kind. Both host and target are cast on
 * every call, so a kind paired with the wrong objects throws ClassCastException. Kind 0 turns the
 * activation result into UI updates, a stored flag and navigation back. Other kinds gate delivery
 * to a wrapped observer through the event's pendingObservers map.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.RushModeResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.showShortToast
import com.elsavo.app.v2.utilities.MutableLiveEvent

// Shared observer: kind 0 handles the rush mode activation result,
// any other kind forwards a value to a MutableLiveEvent observer that is still pending.
class RushModeOrLiveEventObserver(
    val kind: Int,
    val host: Any?,
    val target: Any?,
) :
    Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val fragment = host as RushModeActivationFragment
                val cardView = target as View
                @Suppress("UNCHECKED_CAST")
                val rushModeRes = t as Resource<RushModeResponse?>
                // The progress view is visible only during LOADING.
                fragment.binding?.progressView?.isVisible =
                    rushModeRes.status == Resource.Status.LOADING
                when (rushModeRes.status) {
                    Resource.Status.SUCCESS -> {
                        // String?.equals returns false for a null receiver, so missing data or
                        // status goes the success path: rush hour is marked active in the shared
                        // view model and preferences.
                        if (rushModeRes.data?.status.equals("failed")) {
                            fragment.sharedViewModel.value?.refreshFeatures()
                        } else {
                            // If sharedViewModel holds null, neither the snippet flag nor the
                            // preference is written.
                            fragment.sharedViewModel.value?.let {
                                it.snippetLiveData.value = true
                                AppPreferences2.putBoolean("res_rush_hour_active", true)
                            }
                        }
                        cardView.context?.let { showShortToast(it, rushModeRes.data?.message) }
                        fragment.analyticsInfo.value.handleClick(rushModeRes.data?.actionData)
                        // The toast, the click handling and the back press run on every SUCCESS,
                        // including a "failed" status.
                        fragment.activity?.onBackPressed()
                    }
                    Resource.Status.ERROR -> {
                        cardView.context?.let { showShortToast(it, rushModeRes.message) }
                    }
                    else -> {}
                }
            }
            else -> {
                val livEvent = host as MutableLiveEvent<*>
                @Suppress("UNCHECKED_CAST")
                val observer = target as Observer<Any?>
                // Pending state is keyed by the observer's hashCode. A missing or false entry
                // drops the value.
                if (livEvent.pendingObservers[observer.hashCode()] == true) {
                    observer.onChanged(t)
                    // The flag is cleared only after delivery, so if onChanged throws, the entry
                    // stays true.
                    livEvent.pendingObservers[observer.hashCode()] = false
                }
            }
        }
    }
}
