/*
 * Routes several Android callback kinds (activity results, map load, fragment results, swipe
 * refresh) to one target object, cast to the class each path expects. Only onActivityResult looks
 * at type. The other three overrides ignore type and always cast target to one fixed class. The
 * adapter must therefore be built with a target of the right class for whichever listener role it
 * is registered in, or the cast throws ClassCastException.
 */
package com.application.services.partner.order.ui.fragments

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.R
import com.application.services.partner.order.ui.fragments.customerissues.ComplaintDetailFragment
import com.application.services.partner.order.ui.fragments.customerissues.CustomerIssuesFragment
import com.application.services.partner.order.ui.fragments.ordersv2.helper.BluetoothHelper
import com.application.services.partner.order.ui.fragments.reviews.ReviewsFragment
import com.application.services.partner.order.ui.fragments.reviews.reportreview.ReportReviewOptionsFragment
import com.application.services.partner.order.ui.fragments.reviews.reportreview.uploadReviewImage
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showLongToast
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.launch

// Shared callback; `type` selects which target and result handling apply
class FragmentCallbackAdapter(
    val target: Any,
    val type: Int,
) : ActivityResultCallback<Any?>, GoogleMap.OnMapLoadedCallback, FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onActivityResult(value: Any?) {
        when (type) {
            0 -> {
                // This is a non-null cast, so a null result throws here instead of being treated
                // as a refusal.
                val it = value as Boolean
                val sheet = target as BrowseBluetoothDevicesBottomSheet
                if (it) {
                    sheet.populatePairedDevicesList()
                } else {
                    sheet.context?.let {
                        showLongToast(it, AppContextHolder.mContext.resources.getString(R.string.enable_bluetooth))
                    }
                }
            }
            3 -> {
                val bundle = value as Bundle?
                val fragment = target as CustomerIssuesFragment
                // If bundle is null, getString yields null, the comparison fails and && stops
                // before getBoolean is reached. A missing should_refresh_page key counts as false.
                if (bundle?.getString("intent_type") == "custom_chrome_tab" && bundle.getBoolean("should_refresh_page", false)) {
                    fragment.viewModel?.fetchScreenComms()
                }
            }
            4 -> {
                val result = value as ActivityResult
                val helper = target as BluetoothHelper
                // RESULT_OK goes to grantedAction; any other result code, including a cancel, goes
                // to onDenied.
                if (result.resultCode == Activity.RESULT_OK) {
                    helper.grantedAction()
                } else {
                    helper.onDenied()
                }
            }
            else -> {
                // A null Uri is ignored and no upload starts.
                val uri = value as Uri?
                val fragment = target as ReportReviewOptionsFragment
                if (uri != null) {
                    // The upload is launched in the view lifecycle scope, so it is cancelled if
                    // the fragment's view is destroyed before it finishes.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.uploadReviewImage(uri, null)
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        val fragment = target as ReviewsFragment
        fragment.handleRefreshPageAction(null)
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = target as ComplaintDetailFragment
        // getInt returns 0 for a missing key and Activity.RESULT_OK is -1, so a bundle without
        // operation_result never triggers a refetch. Both checks must pass.
        if (bundle.getInt("operation_result") == Activity.RESULT_OK && requestKey == "refresh") {
            fragment.fetchComplaints()
        }
    }

    override fun onMapLoaded() {
        val fragment = target as RiderLocationFragment
        fragment.zoomToFitMarkers()
    }
}
