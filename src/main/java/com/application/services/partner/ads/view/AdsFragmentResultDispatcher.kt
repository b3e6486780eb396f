/*
 * Serves as the refresh, activity-result and fragment-result callback for several host fragments,
 * and casts the host to the type each path expects. A pull to refresh reloads offers on a
 * TrackOffersFragment. An OK activity result redraws one row of an AdsHomeFragment adapter with
 * the returned video data. A fragment result is routed by type: 1 updates the custom offers form,
 * 2 pops the offer config screen, and any other value refreshes a promo. If the host is not the
 * type that path expects, the cast throws ClassCastException.
 */
package com.application.services.partner.ads.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.offer.ui.customoffer.CustomOffersFragment
import com.application.services.partner.offer.ui.customoffer.CustomOffersState
import com.application.services.partner.offer.ui.customoffer.updateSelectorValue
import com.application.services.partner.offer.ui.offerconfigv2.OfferConfigV2Fragment
import com.application.services.partner.offer.ui.trackoffer.TrackOffersFragment
import com.application.services.partner.promos.view.CreatePromoFragment
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.uikit.video.VideoData

internal class AdsFragmentResultDispatcher(
        private val host : BaseFragment,
        private val type: Int = 0
) : ActivityResultCallback<ActivityResult>, FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val fragment = host as TrackOffersFragment
        fragment.refreshOffers()
    }

    override fun onActivityResult(result: ActivityResult) {
        val fragment = host as AdsHomeFragment
        if (result.resultCode == Activity.RESULT_OK) {
            val videoData = result.data?.extras?.getParcelable<VideoData?>("video_data")
            // With no video data, the position falls back to 0 and the payload is null, which
            // makes the adapter fully rebind row 0.
            fragment.adapter?.notifyItemChanged(videoData?.position ?: 0, videoData)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type){
            1->{
                val fragment = host as CustomOffersFragment
                val store = fragment.getViewModel()
                val selectedId = result.getString("result_arg_selected_menu_item_id")
                val selectedName = result.getString("result_arg_selected_menu_item_name")
                val formData = result.getBundle("result_arg_request_bundle")
                val formKey = formData?.getString("menu_item_selection_form_key")

                // The cast throws if the state holds anything other than a CustomOffersState.
                val current = store.state.value as CustomOffersState
                val updated = store.useCases.updateSelectorValue(
                    state = current,
                    value = selectedId,
                    displayText = selectedName,
                    formKey = formKey
                )

                // Assigning the new state publishes the form update; the selected id, the name and
                // the form key are each null when missing from the result bundle.
                store.state.value = updated
            }
            2->{
                val fragment = host as OfferConfigV2Fragment
                // The stack is popped only when the fragment is at least RESUMED, and
                // POP_BACK_STACK_INCLUSIVE also removes the OfferConfigV2Fragment entry itself.
                if(fragment.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    fragment.parentFragmentManager.popBackStackImmediate(
                        "OfferConfigV2Fragment",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
            else->{
                val fragment = host as CreatePromoFragment
                fragment.refreshSelectedChild()
            }
        }
    }
}
