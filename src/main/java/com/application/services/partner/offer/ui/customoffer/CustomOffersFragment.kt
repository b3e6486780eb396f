package com.application.services.partner.offer.ui.customoffer

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.ads.screens.videoads.billing.CUSTOM_OFFER_FRAGMENT
import com.application.services.partner.ads.screens.videoads.billing.ClickListener
import com.application.services.partner.ads.view.AdsFragmentResultDispatcher
import com.application.services.partner.ads.viewrenderers.CallbackDispatcher
import com.application.services.partner.offer.databinding.FragmentCustomOffersBinding
import com.application.services.partner.offer.utils.OfferViewModelFactory
import com.application.services.partner.promos.view.PromoBaseFragment
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick
import kotlinx.coroutines.launch

/**
 * Custom offer form: the rows the server sends for the offer-config link, the action button that
 * previews or submits the offer, and the pickers and sheets the rows open. Links in its dialogs are
 * routed by [PromoBaseFragment].
 */
class CustomOffersFragment : PromoBaseFragment() {

    var binding: FragmentCustomOffersBinding? = null

    @get:JvmName("viewModelInstance")
    val viewModel: CustomOfferViewModel by lazy {
        ViewModelProvider(this, OfferViewModelFactory(requireContext())).get(CustomOfferViewModel::class.java)
    }

    fun getViewModel(): CustomOfferViewModel = viewModel

    /** The server's rows (titles among them), with the view model told of every action. */
    val listAdapter: Lazy<ListAdapter> = lazy {
        ListAdapter(viewModel.growthSnippetCurator.getViewRenderers(viewModel))
    }

    /** The link's query parameters, kept in the arguments as strings. */
    private fun params(): Map<String, String> {
        val args = arguments ?: return emptyMap()
        return args.keySet().associateWith { key -> args.getString(key).orEmpty() }
    }

    fun loadOffers() {
        val params = params()
        viewModel.extraParams = params
        viewModel.getCustomOffer(params)
    }

    override fun getStubLayoutId() = R.layout.fragment_custom_offers

    override fun onStubViewCreated(view: View, bundle: Bundle?) {
        binding = FragmentCustomOffersBinding.bind(view)
        binding?.toolbar?.setNavigationOnClickListener(ClickListener(this, CUSTOM_OFFER_FRAGMENT))
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter.value
            itemAnimator = null
        }
        binding?.actionView?.setDebouncedClick(ActionButtonClickListener(this))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectWithLifecycle(
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
                CustomOffersStateRenderer(this@CustomOffersFragment)
            )
        }
        val inputSheet = InputSelectionSheetLauncher(this)
        viewModel.inputSelectionEvents.observe(viewLifecycleOwner) { inputSheet(it) }
        val datePicker = DatePickerLauncher(this)
        viewModel.primaryActionEvents.observe(viewLifecycleOwner) { datePicker(it) }
        val rangePicker = DateRangePickerLauncher(this)
        viewModel.secondaryActionEvents.observe(viewLifecycleOwner) { rangePicker(it) }
        val listDialog = ListDialogLauncher(this)
        viewModel.listItems.observe(viewLifecycleOwner) { listDialog(it) }
        val childShower = ChildFragmentShower(this)
        viewModel.fragmentNavigationEvents.observe(viewLifecycleOwner) { child -> child?.let(childShower) }
        val noContent = NoContentRenderer(this)
        viewModel.connectionStateEvents.observe(viewLifecycleOwner) { noContent(it) }

        // The radio list sheet and the menu item sheet answer through these keys.
        childFragmentManager.setFragmentResultListener("input_selection", viewLifecycleOwner, CallbackDispatcher(this, 2))
        childFragmentManager.setFragmentResultListener(
            "result_menu_item_selection",
            viewLifecycleOwner,
            AdsFragmentResultDispatcher(this, 1)
        )
        // The preview sheet's confirm submits the offer.
        childFragmentManager.setFragmentResultListener("result_preview_confirm", viewLifecycleOwner) { _, _ ->
            viewModel.createCustomOffer()
        }
        loadOffers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
