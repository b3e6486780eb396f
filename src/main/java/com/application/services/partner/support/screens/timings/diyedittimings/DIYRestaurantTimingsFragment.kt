/*
 * Hosts the screen for editing an outlet's day-wise timings, wiring a fragment-scoped view model
 * to a list adapter and a set of observer objects. On view creation it logs a screen impression
 * and builds the adapter from four row renderers. It then sets the toolbar title and navigation
 * and subscribes each view-model stream to a helper bound to this fragment. Only after all of this
 * does it ask the view model to fetch timing details. Toolbar navigation goes through
 * sendIsEditedResult, which reports whether an edit is pending and pops the back stack.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.TabbedPanelBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.screens.tapes.addressinput.AddressInputCallbacks
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.CopyTimingsRenderer
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.DaySlotAdapterDelegate
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import java.util.Locale
import com.application.services.partner.R as PartnerR

class DIYRestaurantTimingsFragment : BaseFragment(R.layout.fragment_update_timings_diy) {

    val handler by lazy {
        // Created on first use; the no-argument Handler binds to the looper of the thread that
        // first reads this property.
        Handler()
    }

    fun sendIsEditedResult() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // The result carries true only when the view model exists and reports a pending
                // edit; a null view model yields false.
                fragmentManager.setFragmentResult(
                    KEY_IS_EDITED, bundleOf(
                        Pair(ARG_IS_EDITED_RESULT, viewModel?.hasPendingEdit == true)
                    )
                )
                fragmentManager.popBackStack()
            }
        }
    }

    var binding: TabbedPanelBinding? = null

    /** Applies the confirmed day switch (the pending item action) through the view model. */
    fun actionTimeToggleOn() {
        viewModel?.let { vm ->
            vm.viewModelScope.launch(Dispatchers.Default) {
                // Launched in the view model's scope on the Default dispatcher, so the work runs
                // off the main thread and is not cancelled when this fragment's view is destroyed;
                // nothing runs if the view model is null.
                vm.ToggleTimeSlotCoroutine()
            }
        }
    }
    var viewModel: DIYRestaurantTimingsViewModel? = null
    var adapter: ListAdapter? = null

    override fun onDestroyView() {
        // A null token removes every pending callback and message, so no queued runnable can reach
        // the binding after it is cleared.
        handler.removeCallbacksAndMessages(null)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TabbedPanelBinding.bind(view)
        AnalyticsEvent(
            "screen_impression",
            arrayOf("support_restaurant_timings_screen", PartnerSettings.getResId()),
            isImpression = true
        ).send()
        activity?.let { activity ->
            val timingsViewModel = ViewModelProvider(this, SupportViewModelFactory(activity))
                .get(DIYRestaurantTimingsViewModel::class.java)
            viewModel = timingsViewModel
            // Fails fast when the view model has no curator
            timingsViewModel.curator!!
            val listAdapter = ListAdapter(
                arrayListOf<ItemViewBinder<*, *>>(
                    SimpleTextViewVR(timingsViewModel),
                    DaySlotAdapterDelegate(timingsViewModel),
                    CopyTimingsRenderer(timingsViewModel),
                    SpaceVR()
                )
            )
            adapter = listAdapter
            (binding?.actionButton as RecyclerView?)?.apply {
                layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL, false
                )
                adapter = listAdapter
            }

            val toolbar = this.view?.findViewById<Toolbar>(R.id.tbUpdateTimings)
            toolbar?.apply {
                navigationIcon = AppContextHolder.mContext.resources.getDrawable(
                    PartnerR.drawable.ic_back_arrow,
                    AppContextHolder.mContext.theme
                )
            }

            val option = arguments?.getParcelable<SupportOption>("support_option")

            toolbar?.apply {
                // Title precedence: the parcelable option's text, then a non-blank "page_title"
                // argument, then the outlet timings string lowercased with its first letter
                // capitalised; for example, "OPENING HOURS" would become "Opening hours".
                title = option?.text?.textVal ?: arguments?.getString("page_title")
                    ?.takeIf { it.isNotBlank() } ?: AppContextHolder.mContext.resources.getString(
                    PartnerR.string.outlet_timings
                ).lowercase(Locale.getDefault()).capitalize()
            }

            toolbar?.setNavigationOnClickListener {
                sendIsEditedResult()
            }

            // All observers use viewLifecycleOwner, so they stop receiving updates when the view
            // is destroyed. The shared observer classes are given a numeric second argument that
            // differs for each stream they are attached to.
            viewModel?.daySlotsObservable?.observe(
                viewLifecycleOwner,
                TimingsStateObserver(this, 0)
            )
            viewModel?.timingsObservable?.observe(
                viewLifecycleOwner,
                TimingsListObserver(this, 0)
            )
            viewModel?.connectionStateEvents?.observe(
                viewLifecycleOwner,
                LoadingStateObserver(this)
            )
            // Runs in the view lifecycle scope, so it is cancelled together with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                ItemChangesObserverJob(this@DIYRestaurantTimingsFragment)
            }
            viewModel?.editTimeEventView?.observe(
                viewLifecycleOwner,
                EditTimeObserver(this, 0)
            )
            viewModel?.itemActionEventView?.observe(
                viewLifecycleOwner,
                DayStatusConfirmObserver(this, 0)
            )
            viewModel?.copyStateObservable?.observe(
                viewLifecycleOwner,
                TimingsStateObserver(this, 1)
            )
            viewModel?.copyMessageEventView?.observe(
                viewLifecycleOwner,
                TimingsListObserver(this, 1)
            )

            viewModel?.messageEventView?.observe(
                viewLifecycleOwner,
                EditTimeObserver(this, 1)
            )

            viewModel?.snackbarEventView?.observe(
                viewLifecycleOwner,
                DayStatusConfirmObserver(this, 1)
            )
            this.activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressHandler(this))
            // Results sent under KEY_EDITED_TIME through the activity's fragment manager reach
            // this listener only while the view lifecycle is at least STARTED.
            this.activity?.supportFragmentManager?.setFragmentResultListener(
                KEY_EDITED_TIME,
                viewLifecycleOwner, AddressInputCallbacks(this, 1)
            )

            viewModel?.videoDetailsObservable?.observe(
                viewLifecycleOwner,
                YoutubeDetailsBinder(this)
            )
            // Called last, after every observer is attached, so the screen is already subscribed
            // to whatever the fetch produces.
            viewModel?.fetchTimingDetails()
        }
    }


    companion object {
        private const val KEY_IS_EDITED = "is_edited"
        const val ARG_IS_EDITED_RESULT = "arg_is_edited"
        private const val KEY_EDITED_TIME = "result_edited_time"
    }
}
