/*
 * Shows an offer configuration screen as a RecyclerView of snippets that renders the state flow of
 * OfferConfigV2ViewModel. Item clicks go either straight to the view model (radio and
 * horizontal-list items) or through ClickActionHandler, which opens actions such as the menu-item
 * selection sheet. Results from the preview and menu-selection screens come back through fragment
 * result listeners that live only as long as the view. onViewCreated sets up the binding, list,
 * button, state collector and listeners before it starts loading, and it sends one
 * screen-impression event each time the view is created.
 */
package com.application.services.partner.offer.ui.offerconfigv2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.ads.screens.videoads.billing.ClickListener
import com.application.services.partner.ads.view.AdsFragmentResultDispatcher
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.base.FragmentResultCallback
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.offer.utils.OfferViewModelFactory
import com.application.services.partner.promos.databinding.OfferConfigV2Binding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.listeners.DatePickerListener
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import com.application.services.partner.ui.snippet.model.clickaction.OpenMenuItemSelectionAction
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.collectWithLifecycle
import com.application.services.partner.utils.bundleToMap
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.snippet.SelectableListRVData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class OfferConfigV2Fragment :
    BaseFragment(R.layout.fragment_offer_config_v2),
    ItemActionListener,
    ValueSelectionView,
    DatePickerListener {
    override fun clearSelection() {
    }

    override fun isAddUserScreen(): Boolean = true

    override fun handleClickAction(action: ClickAction): Boolean = false

    override fun openAction(
        action: ClickAction,
        config: IdentityConfig,
    ) {
    }

    companion object {
        /**
         * Argument key of the nested bundle that holds the load parameters and the analytics tags.
         */
        private const val ArgBundle = "bundle"
        /**
         * Used both as the screen id passed to ClickActionHandler and as the first analytics tag.
         */
        private const val OfferConfigV2Screen = "offer_config_v2"
        /**
         * Result key that is listened for on the parent fragment manager.
         */
        private const val PreviewSuccessFragment = "preview_v2_success"
        /**
         * Result key that is listened for on the child fragment manager, where the selection sheet
         * is expected to post its result.
         */
        private const val ResultMenuItemSelector = "result_menu_item_selection"
    }

    /**
     * Non-null only between onViewCreated and onDestroyView, so the view is not held after it is
     * destroyed.
     */
    var binding: OfferConfigV2Binding? = null
    /**
     * Lazy because requireContext throws before the fragment is attached, so the first access must
     * come after attach.
     */
    val viewModel: OfferConfigV2ViewModel by lazy {
        val factory = OfferViewModelFactory(requireContext())
        ViewModelProvider(this, factory).get(OfferConfigV2ViewModel::class.java)
    }
    private val interactionHelper: ClickActionHandler by lazy {
        // Null when the host activity does not implement ViewInteractionListener.
        val listener = activity as? ViewInteractionListener
        ClickActionHandler(listener, this, OfferConfigV2Screen)
    }
    val adapter: ListAdapter by lazy {
        // Asking for the renderers creates the view model on first use, and passes this fragment
        // to the curator.
        ListAdapter(viewModel.snippetCurator.getViewRenderers(this))
    }

    fun loadOfferConfig() {
        // Falls back to an empty map when the arguments or the nested bundle are missing, so
        // loading never gets null. ReloadAction also calls this.
        viewModel.loadData(arguments?.getBundle(ArgBundle)?.bundleToMap().orEmpty())
    }

    override fun getSnippets(): List<ListItem> = interactionHelper.snippets

    override fun showErrors(map: Map<String, Set<String>>) {
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = OfferConfigV2Binding.bind(view)
        binding?.toolbar?.setNavigationOnClickListener(ClickListener(this, 10))

        binding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@OfferConfigV2Fragment.adapter
            // With no animator, state updates replace rows at once instead of animating the
            // changes.
            itemAnimator = null
        }
        binding?.actionButton?.setDebouncedClick(
            ActivateButtonClickHandler(this),
        )
        // Collects only while the view is at least STARTED, so the UI is not updated while the
        // fragment is stopped.
        viewModel.stateFlow.collectWithLifecycle(
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            OfferConfigV2StateCollector(this),
        )
        parentFragmentManager.setFragmentResultListener(
            PreviewSuccessFragment,
            viewLifecycleOwner,
            AdsFragmentResultDispatcher(this, 2),
        )
        childFragmentManager.setFragmentResultListener(
            ResultMenuItemSelector,
            viewLifecycleOwner,
            FragmentResultCallback(this, 5),
        )
        // Runs last so the collector and result listeners are already in place when the first
        // state arrives.
        loadOfferConfig()

        // For example, args {offerId=5} give the tags ["offer_config_v2", <resId>, "offerId : 5"].
        val param = arrayListOf(OfferConfigV2Screen, AppPreferences2.getResId())
        val args = arguments?.getBundle("bundle")?.bundleToMap()
        val paramArgs = args
            ?.map { entry ->
                "${entry.key} : ${entry.value}"
            }?.toTypedArray()
        param.addAll(paramArgs.orEmpty())
        AnalyticsEvent(
            eventName = "screen_impression",
            tags = param.toTypedArray(),
        ).send()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Also cleared explicitly, so a listener from this view cannot outlive it.
        parentFragmentManager.clearFragmentResultListener(PreviewSuccessFragment)
        childFragmentManager.clearFragmentResultListener(ResultMenuItemSelector)
    }

    override fun onItemClicked(
        item: ListItem?,
        adapterPosition: Int,
    ) {
        // Branch order matters: an item that matches an earlier branch never reaches the generic
        // ClickActionProvider branch.
        when (item) {
            is TextWithRightRadioModel -> {
                viewModel.onRadioSelected(item)
            }

            is SelectableListRVData -> {
                viewModel.onHorizontalListItemClicked(item)
            }

            is FormElementSelectorData -> {
                val identityConfig = item.extraData as? IdentityConfig
                // Stored even when it is null, so any config kept from an earlier click is
                // replaced before the action runs.
                viewModel.identityConfig = identityConfig
                val clickAction = item.clickAction
                // Only this label gets the current selection map, so the selection sheet opens
                // with the existing choices. Other action data is left unchanged.
                if (clickAction?.getLabel() == "open_menu_item_selection_bottom_sheet") {
                    (clickAction?.getData() as? OpenMenuItemSelectionAction)?.inputValues = viewModel.selectionMap
                }
                interactionHelper.handleClick(clickAction)
            }

            is ClickActionProvider -> {
                interactionHelper.handleClick(item.clickAction)
            }

            else -> {
                // Do nothing
            }
        }
    }

    override fun onItemChanged(
        item: ListItem?,
        viewId: Int,
        degree: String?,
    ) {
        // viewId and degree are ignored, and only ClickActionProvider items trigger an action.
        when (item) {
            is ClickActionProvider -> {
                interactionHelper.handleClick(item.clickAction)
            }

            else -> {
                // Do Nothing
            }
        }
    }

    override fun setButton(actionModel: ButtonData) {
    }

    override fun onOpenDatePicker(
        viewId: Long,
        action: OpenDatePickerAction?,
    ) {
        viewModel.onDateSelected(viewId, action)
    }

    override fun updateRadioItem(item: FilterTypeItem.FilterRadioItem) {
        viewModel.updateRadioItem(item)
    }
}
