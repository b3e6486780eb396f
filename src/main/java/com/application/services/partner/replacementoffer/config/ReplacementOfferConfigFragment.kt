/*
 * Shows the replacement offer configuration screen as a list of snippets and routes taps on them
 * to the view model or to a ClickActionHandler. On view creation it binds the layout and wires up
 * the list and the action button. It then collects the view model's UI state while the view is at
 * least STARTED, observes dialog events, and asks the view model to load the config from the
 * nested "bundle" argument. The same view model also serves the OTP bottom sheet as its
 * OtpViewModel.
 */
package com.application.services.partner.replacementoffer.config

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.TrackingEvent
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.offer.utils.OfferViewModelFactory
import com.application.services.partner.promos.databinding.ReplacementOfferConfigBinding
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.listeners.DatePickerListener
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.bundleToMap
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.snippet.SelectableListRVData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import kotlinx.coroutines.launch

class ReplacementOfferConfigFragment :
    BaseFragment(R.layout.fragment_replacement_offer_config), ItemActionListener, ValueSelectionView,
    DatePickerListener, OtpVerificationBottomSheet.OtpViewModelHost {

    /**
     * Created on first access through OfferViewModelFactory; because it calls requireContext, that
     * first access must come after the fragment is attached.
     */
    internal val viewModel: ReplacementOfferConfigViewModel by lazy {
        ViewModelProvider(this, OfferViewModelFactory(requireContext())).get()
    }

    /**
     * The renderers are built with this fragment passed in, since it is the ItemActionListener for
     * the list.
     */
    val adapter : ListAdapter by lazy {
        ListAdapter(viewModel.snippetCurator.getViewRenderers(this))
    }

    /**
     * The activity is passed only if it implements ViewInteractionListener, otherwise null.
     */
    val clickActionHandler : ClickActionHandler by lazy {
        ClickActionHandler(activity as? ViewInteractionListener, this, "replacement_offer_config")
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever the fragment has
     * no view.
     */
    var binding: ReplacementOfferConfigBinding? = null

    companion object {
    }

    override fun clearSelection() {

    }

    override fun getSnippets(): List<ListItem> {
        return clickActionHandler.snippets
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding: ReplacementOfferConfigBinding = ReplacementOfferConfigBinding.bind(view)
        binding.let {
            this.binding = it

            it.toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }

            it.rv.let { rv ->
                rv.layoutManager = LinearLayoutManager(rv.context)
                // With a fixed size and no animator, repeated state renders replace items without
                // change animations.
                rv.setHasFixedSize(true)
                rv.adapter = adapter
                rv.itemAnimator = null
            }
            it.actionButton.setDebouncedClick(DebouncedClickHandler(this))
        }

        val uiStateFlow = viewModel.uiStateFlow
        val lifecycleOwner = viewLifecycleOwner
        // Collection runs only while the view is at least STARTED. It is cancelled when the view
        // drops below that state, restarts on each return, and ends with the view's lifecycle.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiStateFlow.collect { newState ->
                    newState.renderState(this@ReplacementOfferConfigFragment)
                    newState.renderEvents(requireContext())
                }
            }
        }
        viewModel.dialogEvent.observe(viewLifecycleOwner, ::renderDialogData)

        // Runs on every view creation, so the config is loaded again whenever the view is
        // recreated.
        loadConfig()

        TrackingEvent(
            "screen_impression",
            arrayOf("replacement_offer_config", AppPreferences2.getResId())
        ).send()

    }

    fun loadConfig() {
        // The nested "bundle" argument becomes a map for the view model; missing arguments or a
        // missing bundle give an empty map.
        val extra = arguments?.getBundle("bundle")?.bundleToMap() ?: emptyMap()
        viewModel.loadConfig(extra)
    }

    override fun openAction(action: ClickAction, identityConfig: IdentityConfig) {

    }

    /**
     * Only ClickActionProvider items react; position and value are ignored and the item's click
     * action is run.
     */
    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {
        if (item is ClickActionProvider) {
            clickActionHandler.handleClick(item.clickAction)
        }
    }

    /**
     * The first matching branch wins, so the specific types listed above ClickActionProvider get
     * their own handling first; any other item does nothing.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is TextWithRightRadioModel -> {
                viewModel.clickRadioButton(item)
            }
            is TextWithRightCheckboxModel -> {
                viewModel.clickCheckBox(item)
            }
            is SelectableListRVData -> {
                viewModel.selectHorizontalList(item)
            }
            is FormElementSelectorData -> {
                // The selector's extraData is kept on the view model as an IdentityConfig, or as
                // null if it is some other type, before its click action runs.
                viewModel.identityConfig = item.extraData as? IdentityConfig
                clickActionHandler.handleClick(item.clickAction)
            }
            is ClickActionProvider -> {
                clickActionHandler.handleClick(item.clickAction)
            }
        }
    }

    override fun setButton(button: ButtonData) {

    }

    override fun updateRadioItem(item: FilterTypeItem.FilterRadioItem) {

    }

    /**
     * The OTP bottom sheet shares this screen's view model rather than creating its own.
     */
    override fun getOtpViewModel(): OtpViewModel = viewModel

    override fun handleClickAction(action: ClickAction): Boolean {
        return false
    }

    override fun showErrors(errorPayload: Map<String, Set<String>>) {

    }

    override fun onOpenDatePicker(starRating: Long, action: OpenDatePickerAction?) {
        // Hands the picked value, named starRating here, and the action that opened the picker to
        // the view model.
        viewModel.onDateSelectionFromCalender(starRating, action)
    }

}
