/*
 * Shows a bottom sheet for picking an outlet. It inflates its layout, attaches a widget adapter to
 * the outlet list, and wires the search, back, dismiss and scroll handlers. A ViewModel scoped to
 * the host activity loads the outlets and reports results, loading, prompts, failures, success,
 * invalid states and toasts through LiveData. The sheet observes these with its view lifecycle
 * and, in response, redraws itself, dismisses itself, opens an invalid-reason sheet, shows toasts
 * or forwards the switched outlet's data to the host. The separate observer classes reach back
 * into the public binding and adapter fields, so those must be set before observation starts.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.google.android.play.core.splitinstall.l0
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.databinding.BottomSheetHpSwitchOutletBinding
import com.elsavo.app.hpuikit.utilities.addDebouncedTextWatcher
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.utilities.toJsonObject
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.launch

class HPSwitchOutletBottomSheet : BaseHPBottomSheetFragment() {

    //region Properties
    companion object {
        val TAG = HPSwitchOutletBottomSheet::class.java.canonicalName

        /**
         * Only the Source field of selectedOutletId, parsed as JSON, is stored, after passing
         * through Gson again as a String. A null id, or JSON with no Source field, stores null.
         */
        fun newInstance(selectedOutletId: String?): HPSwitchOutletBottomSheet {
            return HPSwitchOutletBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(
                        "switch_outlet_data_key",
                        selectedOutletId?.toJsonObject()?.let { json ->
                            var source: String? = null
                            try {
                                if (json.has("Source")) {
                                    // The shared Gson is created on first use, and every later
                                    // call reuses that instance.
                                    if (GsonHolder.gson == null) {
                                        GsonHolder.gson = Gson()
                                    }
                                    val gson = GsonHolder.gson!!
                                    source = gson.fromJson(
                                        json.get("Source")?.asString,
                                        object : TypeToken<String>() {}.type
                                    )
                                }
                            } catch (e: Exception) {
                                // An unreadable source value leaves the argument empty
                            }
                            source
                        }
                    )
                }
            }
        }
    }

    /**
     * Public so the observer and listener classes can reach the views; it is assigned in
     * onCreateView.
     */
    lateinit var binding: BottomSheetHpSwitchOutletBinding
    /**
     * Null until onViewCreated and null again after onDestroyView, so every reader uses safe
     * calls.
     */
    var adapter: HPWidgetAdapter? = null
    /**
     * Taken from the activity's ViewModelProvider, so the instance outlives this sheet and is
     * shared with anything else that asks the activity for it.
     */
    lateinit var viewModel: HPSwitchOutletVM

    //endregion

    //region Lifecycle methods

    override fun getTheme() = R.style.BottomSheetDialogColoredStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment adds the returned root itself.
        binding = BottomSheetHpSwitchOutletBinding.inflate(
            LayoutInflater.from(context), container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter along with the view; OutletListObserver's safe call then does nothing.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before touching the ViewModel or the adapter when isActivityActive() is false,
        // which leaves the view unwired.
        if (!isActivityActive()) return
        viewModel = ViewModelProvider(requireActivity())[HPSwitchOutletVM::class]
        // The adapter must exist before setupAdapter runs, because that method attaches it only
        // when it is non-null.
        adapter = HPWidgetAdapter()
        setupAdapter()
        binding.run {
            dismissImage.setOnClickListener(OffersClickDispatcher(this@HPSwitchOutletBottomSheet, 26))
            // One handler, made at the first query, serves every query, so a new query cancels the
            // lookup still in flight.
            val searchQueryHandler by lazy { SearchQueryHandler(cartBinding, this@HPSwitchOutletBottomSheet) }
            searchOutletEt.addDebouncedTextWatcher(l0.lifecycleScopeOf(this@HPSwitchOutletBottomSheet)) { search ->
                search ?: return@addDebouncedTextWatcher
                searchQueryHandler(search)
                dismissInvalidReasonSheet()
            }
            outletsRv.addOnScrollListener(ScrollElevationListener(this, this@HPSwitchOutletBottomSheet))
        }
        // Observers are registered before the fetch and the resume check start, so their first
        // results reach this view.
        observeViewModel()
        setListeners()
        viewModel.fetchOutletList(arguments)
        // Runs in the ViewModel's scope, so the resume check is not cancelled when this view is
        // destroyed.
        viewModel.viewModelScope.launch(viewModel.launchContext) {
            viewModel.checkResumeStatus()
        }
    }

    //endregion

    //region Adapter setup
    private fun setupAdapter() {
        adapter?.run {
            binding.outletsRv.apply {
                layoutManager = LinearLayoutManager(binding.outletsRv.context)
                // Inside apply, adapter resolves to the RecyclerView's property, so this line puts
                // the fragment's adapter on the list.
                adapter = this@run
            }
        }
    }
    //endregion

    //region Observer setup
    private fun observeViewModel() {
        viewModel.outletResults.observe(viewLifecycleOwner, Observer(OutletListObserver(this)))
        viewModel.loading.observe(viewLifecycleOwner, Observer(LoadingDialogObserver(this)))

        viewModel.switchPrompt.observe(viewLifecycleOwner) {
            it?.let {
                // Only true dismisses the sheet; false and null leave it open.
                if (it)
                    dismissAllowingStateLoss()
            }
        }

        viewModel.switchFailed.observe(viewLifecycleOwner) {
            it?.let {
                if (it)
                    dismissAllowingStateLoss()
            }
        }

        viewModel.outletSwitched.observe(viewLifecycleOwner) {
            // The switched outlet's data is wrapped in a one-item list and handed to the host.
            it?.let { deepLinkData ->
                onEvent(BottomSheetEvent.CostEvent(arrayListOf(deepLinkData)))
            }
        }

        viewModel.switchSucceeded.observe(viewLifecycleOwner) {
            // Any non-null value dismisses the sheet, whatever that value is, unlike the Boolean
            // checks above.
            it?.let {
                dismissAllowingStateLoss()
            }
        }

        viewModel.invalidState.observe(viewLifecycleOwner) {
            it ?: return@observe
            val invalidReasonInstance =
                InvalidReasonBottomSheet.newInstance(
                    InvalidReasonBottomSheet.OUTLET_SWITCH_INVALID_REASON_DATA_KEY,
                    it
                )
            // Showing is posted to the root view and runs after pending fragment transactions are
            // flushed, so the new sheet is added on a settled fragment manager. If the activity is
            // gone by then, nothing is shown.
            binding.root.post {
                activity?.supportFragmentManager?.executePendingTransactions()
                invalidReasonInstance.show(
                    activity?.supportFragmentManager ?: return@post,
                    InvalidReasonBottomSheet.TAG
                )
            }
        }

        viewModel.toastData.observe(viewLifecycleOwner) {
            it?.let {
                it.showToast(requireContext())
            }
        }

        viewModel.toastMessage.observe(viewLifecycleOwner) {
            it?.let { msg ->
                context?.apply {
                    showToast(msg)
                }
            }
        }

        viewModel.invalidStateAlert.observe(viewLifecycleOwner, Observer(InvalidStateObserver(this)))
    }

    private fun setListeners() {
        binding.backImage.setOnClickListener(DispatchClickListener(binding, 25))
    }
    //endregion

    //region Events
    private fun onEvent(event: BottomSheetEvent) {
        // The event reaches the host activity, or the context when no activity is attached, only
        // if it implements OrderCostEventListener. Otherwise it is dropped, as are all other event
        // types.
        when (event) {
            is BottomSheetEvent.CostEvent -> {
                ((activity ?: context) as? OrderCostViewModel.OrderCostEventListener)?.run {
                    onEvent(OrderCostViewModel.OrderCostEvent.SwitchOutlet(event.data))
                }
            }

            else -> {

            }
        }
    }
    //endregion
}
