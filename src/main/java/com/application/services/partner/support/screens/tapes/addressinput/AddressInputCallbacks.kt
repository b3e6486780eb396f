/*
 * Routes fragment results, pull-to-refresh, activity results and search-close events to the screen
 * object held in [target], choosing the branch from [kind]. Each branch casts [target] to the type
 * it expects, so pairing a kind with the wrong target throws ClassCastException on the first
 * callback. onFragmentResult handles kind 0 and treats every other kind as the timings screen.
 * onActivityResult handles kinds 3, 4 and 6 and treats every other kind as the SalesForce view
 * model. onRefresh and onClose ignore kind and always cast to one fixed type.
 */
package com.application.services.partner.support.screens.tapes.addressinput

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.support.screens.timings.diyedittimings.DIYRestaurantTimingsFragment
import com.application.services.partner.support.screens.timings.diyedittimings.EditTimeSlotsJob
import com.application.services.partner.support.screens.timings.edittime.EditTimeFragmentData
import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotData
import com.application.services.partner.support.ui.fragments.MediaLaunchCoroutine
import com.application.services.partner.support.ui.fragments.NewSupportFragment
import com.application.services.partner.support.ui.fragments.OutletInfoFragment
import com.application.services.partner.support.ui.fragments.RaiseConcernBottomSheet
import com.application.services.partner.support.ui.fragments.SalesforceTicketsListFragment
import com.application.services.partner.support.ui.fragments.SearchLocationBottomSheet
import com.application.services.partner.support.ui.viewmodels.SalesForceViewModel
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoCropFragment
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import com.google.android.play.core.splitinstall.l0
import com.application.services.partner.zmfeaturesupport.R as SupportR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One callback object shared by several screens; [kind] selects which screen's behaviour runs on [target].
class AddressInputCallbacks(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Any?>, SearchView.OnCloseListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val fragment = target as SupportAddressInputFragment
                // This local shadows the parameter, so the result sent to the parent fragment
                // manager carries none of the incoming data.
                val bundle = Bundle()
                fragment.parentFragmentManager.setFragmentResult("address_input_order_confirmation", bundle)
                fragment.parentFragmentManager.popBackStack()
            }
            else -> {
                val fragment = target as DIYRestaurantTimingsFragment
                // A missing array, or an array of another type, becomes an empty slot list rather
                // than an error.
                val slots = bundle.getParcelableArray("arg_time_slots") as? Array<DaySlotData>
                val timeSlots = slots?.asList() ?: emptyList<DaySlotData>()
                val fragmentData = bundle.getParcelable<EditTimeFragmentData>("arg_fragment_data")
                // If the fragment data or the view model is missing, these returns leave the whole
                // callback and nothing is scheduled.
                val data = fragmentData ?: return
                val vm = fragment.viewModel ?: return
                val daySlotRVData = data.daySlotRVData
                val copyTimings = bundle.getBoolean("arg_copy_timings")
                // The edit job is built inside the view model's scope on the Default dispatcher,
                // so the work runs off the main thread.
                vm.viewModelScope.launch(Dispatchers.Default) { EditTimeSlotsJob(vm, daySlotRVData, copyTimings, timeSlots) }
            }
        }
    }

    override fun onRefresh() {
        val fragment = target as NewSupportFragment
        // The spinner is stopped as soon as loadOptions is called, not when loading finishes. The
        // binding!! throws if the view is already gone.
        fragment.loadOptions()
        val binding = fragment.binding!!
        binding.swipeRefresh.setRefreshing(false)
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            3 -> {
                val fragment = target as OutletInfoFragment
                // Kinds 3 and 4 receive a nullable Uri, and a null result does nothing.
                val uri = result as Uri?
                if (uri != null) {
                    // The picked image is sent to the crop screen along with the extra info built
                    // by the fragment and this screen's fixed tags.
                    val photoCropFragment = PhotoCropFragment.newInstance(
                        uri.toString(),
                        "OutletInfoFragment",
                        fragment.buildPhotoAdditionalInfo(),
                        false,
                        "outlet_info_screen"
                    )
                    // The crop screen is shown only when the host activity is a BaseActivity;
                    // otherwise the built fragment is dropped.
                    val activity = fragment.activity as? BaseActivity
                    if (activity != null) {
                        activity.showFragment(photoCropFragment)
                    }
                }
            }
            4 -> {
                val fragment = target as RaiseConcernBottomSheet
                val uri = result as Uri?
                if (uri != null) {
                    val viewLifecycleOwner = fragment.viewLifecycleOwner
                    // Uploading and saving the image run in a launched coroutine rather than
                    // inside this callback. The second constructor argument is null.
                    l0.lifecycleScopeOf(viewLifecycleOwner).launch { MediaLaunchCoroutine(uri, null, fragment).uploadAndSaveImage() }
                }
            }
            6 -> {
                val fragment = target as SearchLocationBottomSheet
                val activityResult = result as ActivityResult
                val resultCode = activityResult.resultCode
                // In this example, resultCode -1 (RESULT_OK) requests the current location. Code 0
                // (RESULT_CANCELED) shows a toast asking the user to turn on location. Any other
                // code leaves the loading state unchanged.
                if (resultCode != -1) {
                    if (resultCode == 0) {
                        val context = fragment.context
                        if (context != null) {
                            // The message text is read through the app-wide context holder, but
                            // the toast needs the fragment's own context to be non-null.
                            val message = AppContextHolder.mContext.resources.getString(SupportR.string.please_turn_on_the_location)
                            showShortToast(context, message)
                        }
                        // Loading stops on cancel even when the toast was skipped because the
                        // context was missing.
                        fragment.setLoading(false)
                    }
                } else {
                    // Loading is cleared before the location request starts.
                    fragment.setLoading(false)
                    fragment.requestCurrentLocation()
                }
            }
            else -> {
                val viewModel = target as SalesForceViewModel
                val activityResult = result as ActivityResult
                // The result is forwarded only when it is OK and carries an Intent with a data
                // Uri; any other result is dropped silently.
                if (activityResult.resultCode == -1) {
                    val intent = activityResult.data
                    if (intent != null) {
                        val data = intent.data
                        if (data != null) {
                            // The whole ActivityResult is passed on, not the extracted Uri.
                            viewModel.activityResultCallback.onActivityResult(activityResult)
                        }
                    }
                }
            }
        }
    }

    /**
     * Search close callback; it resets the ticket search with an empty query and lets the
     * search view clear itself as usual.
     */
    override fun onClose(): Boolean {
        val fragment = target as SalesforceTicketsListFragment
        fragment.viewModel?.searchTickets("")
        return false
    }
}
