package com.application.services.partner.offer.ui.offerconfig

import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.ads.view.LazyStubRunnable
import com.application.services.partner.ads.viewrenderers.CallbackDispatcher
import com.application.services.partner.offer.databinding.FragmentOfferConfigBinding
import com.application.services.partner.offer.model.snippet.OfferConstructData
import com.application.services.partner.offer.model.snippet.OfferSegmentInputData
import com.application.services.partner.offer.ui.restaurantselection.RestaurantSelectionFragment
import com.application.services.partner.offer.ui.restaurantselection.RestaurantSelectionResModel
import com.application.services.partner.offer.utils.OfferViewModelFactory
import com.application.services.partner.offer.viewrenderer.OfferDateSelectionData
import com.application.services.partner.promos.view.PromoBaseFragment
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * Offer details screen: the offer's construct, segments and dates as rows, an activate button that
 * checks overlapping offers (after a restaurant selection where the offer allows one) and creates
 * the offer once the OTP is entered.
 */
class OfferConfigFragment :
    PromoBaseFragment(),
    ItemActionListener,
    RestaurantSelectionFragment.SelectionListener,
    OtpVerificationBottomSheet.OtpViewModelHost {

    var binding: FragmentOfferConfigBinding? = null

    val viewModel: OfferConfigViewModel by lazy {
        ViewModelProvider(this, OfferViewModelFactory(requireContext())).get(OfferConfigViewModel::class.java)
    }

    @get:JvmName("adapterInstance")
    val adapter: ListAdapter by lazy {
        ListAdapter(viewModel.growthSnippetCurator.getViewRenderers(this))
    }

    fun getAdapter(): ListAdapter = adapter

    /** The date row being picked, as (position, row). */
    val dateRangeWithIndex: Pair<Int, OfferDateSelectionData>?
        get() = viewModel.dateRangeWithIndex?.let { (data, index) -> index to data }

    private val attachListener by lazy { RestaurantSelectionAttachListener(this) }

    override fun getStubLayoutId() = R.layout.fragment_offer_config

    override fun onStubViewCreated(view: View, bundle: Bundle?) {
        binding = FragmentOfferConfigBinding.bind(view)
        viewModel.offerId = arguments?.getString(OFFER_ID).orEmpty()
        binding?.toolbar?.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OfferConfigFragment.adapter
            itemAnimator = null
        }
        binding?.appBar?.addOnOffsetChangedListener(OfferConfigAppBarListener(this))
        binding?.actionButton?.setDebouncedClick(OfferConfigActivateClickHandler(this))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, OfferConfigBackPressCallback(this))

        viewModel.text.observe(viewLifecycleOwner, OfferConfigTitleObserver(this, 0))
        viewModel.bannerData.observe(viewLifecycleOwner, OfferConfigTitleObserver(this, 1))
        viewModel.subtitle.observe(viewLifecycleOwner, OfferConfigStateObserver(this, 1))
        viewModel.connectionStateEvents.observe(viewLifecycleOwner, OfferConfigEventObserver(this, 0))
        viewModel.offerResult.observe(viewLifecycleOwner, OfferConfigEventObserver(this, 1))
        // The offer details row is redrawn once its bullet points are rewritten.
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            viewModel.optionWithIndex?.second?.let { position ->
                binding?.recyclerView?.post(LazyStubRunnable(this, position, 1))
            }
        }

        // The radio sheet answers here; the restaurant selection screen is told of this screen on attach.
        childFragmentManager.setFragmentResultListener("radio_selection", viewLifecycleOwner, CallbackDispatcher(this, 3))
        parentFragmentManager.addFragmentOnAttachListener(attachListener)
        retry()
    }

    override fun onDestroyView() {
        parentFragmentManager.removeFragmentOnAttachListener(attachListener)
        super.onDestroyView()
        binding = null
    }

    /** Loads the offer's details from the link's parameters and the offer id. */
    fun retry() {
        val params = Bundle(arguments?.getBundle(KEY_BUNDLE) ?: Bundle()).apply {
            putString(OFFER_ID, viewModel.offerId)
        }
        liveData<Resource<Any>> { getOfferDetails(viewModel, params) }
            .observe(viewLifecycleOwner, OfferConfigStateObserver(this, 0))
    }

    /** The values of every row, sent with the overlap check and the offer. */
    fun commonInputs(): HashMap<String, String> = HashMap<String, String>().apply {
        put(OFFER_ID, viewModel.offerId)
        adapter.currentList.forEach { item -> (item as? KeyedListItem)?.getKeyValuePairs()?.let { putAll(it) } }
    }

    /** Asks for the OTP; the view model creates the offer with it. */
    fun createOffer() {
        OtpVerificationBottomSheet.newInstanceWithSource(SOURCE_SCREEN)
            .show(childFragmentManager, OtpVerificationBottomSheet.TAG)
    }

    override fun getOtpViewModel(): OtpViewModel = viewModel

    /** The router hands this page the link it opened it for (offers/offer-config): that is this page, not the custom offer form. */
    override fun handleDeepLink(uri: Uri?, bundle: Bundle?) {
        if (uri?.host != "offers" || uri.pathSegments.firstOrNull() != "offer-config") super.handleDeepLink(uri, bundle)
    }

    fun closeScreen() {
        parentFragmentManager.popBackStack()
    }

    fun refreshDates() = refreshState()

    fun refreshState() {
        viewModel.launchPendingCheck()
    }

    fun currentState(): OfferConfigViewModel = viewModel

    /** Dark status bar icons while the toolbar is collapsed over a light background. */
    fun setToolbarExpanded(expanded: Boolean) {
        activity?.window?.let { window ->
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = expanded
        }
    }

    override fun onRestaurantsSelected(selectedResults: List<RestaurantSelectionResModel>) {
        val inputs = commonInputs().apply { put("res_id", selectedResults.joinToString(",", transform = RestaurantIdMapper)) }
        viewModel.checkOverlapping(inputs).observe(viewLifecycleOwner, OfferConfigEventObserver(this, 2))
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is OfferDateSelectionData -> if (item.actionType == 1) openDatePicker(item, position)
            is OfferConstructData, is OfferSegmentInputData -> {
                viewModel.selectedItemWithIndex = item to position
                refreshState()
            }
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, changeKey: String?) {
        refreshState()
    }

    /** A row without an end date picks one day; otherwise a range. */
    private fun openDatePicker(data: OfferDateSelectionData, position: Int) {
        viewModel.dateRangeWithIndex = data to position
        val start = data.startDate
        if (data.endDate == null) {
            DatePickerDialog(
                requireContext(),
                R.style.MxDateDialog,
                OfferConfigDateSetListener(data, this, position),
                start.get(1),
                start.get(2),
                start.get(5)
            ).apply {
                datePicker.minDate = data.minStartDate.timeInMillis
                datePicker.maxDate = data.maxEndDate.timeInMillis
            }.show()
        } else {
            val picker = MaterialDatePicker.Builder.dateRangePicker()
                .setSelection(androidx.core.util.Pair(data.startDate.timeInMillis, data.endDate?.timeInMillis))
                .build()
            picker.addOnPositiveButtonClickListener(DatePickerResultHandler(this))
            picker.show(childFragmentManager, picker.toString())
        }
    }

    companion object {
        private const val OFFER_ID = "offer_id"
        private const val KEY_BUNDLE = "bundle"
        private const val SOURCE_SCREEN = "growth_config_page"
    }
}
