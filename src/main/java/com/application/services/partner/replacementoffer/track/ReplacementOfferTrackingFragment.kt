/*
 * Hosts the replacement-offer tracking screen. It binds the view, feeds UI state from
 * ReplacementOfferTrackingViewModel to ReplacementOfferTrackingStateCollector while the view is
 * started, and sends dialog events and fragment results to their handlers before loading data.
 * List taps arrive through ItemActionListener: video image snippets open a video screen, and other
 * click-action items go to the shared ClickActionHandler. The view binding exists only between
 * onViewCreated and onDestroyView, so each use of it goes through a null-safe call.
 */
package com.application.services.partner.replacementoffer.track

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.ads.view.ListenerDispatcher
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.offer.utils.OfferViewModelFactory
import com.application.services.partner.promos.databinding.OffersHomeBinding
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenVideoAction
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.VideoFragment
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.partner.zmfeaturepromos.R
import com.zomato.ui.atomiclib.utils.orEmptyString
import kotlinx.coroutines.launch

/**
 * Many of the interface callbacks below are left empty, so item clicks, the OTP view model lookup
 * and the snippet source carry the behaviour.
 */
class ReplacementOfferTrackingFragment: BaseFragment(R.layout.fragment_replacement_offer_tracking),
                                        ItemActionListener,
                                        ValueSelectionView, OtpVerificationBottomSheet.OtpViewModelHost {

    companion object {}

    override fun onItemChanged(item: ListItem?, position: Int, value: String?) { /*not required */
    }
    override fun clearSelection() { /*not required */
    }
    override fun updateRadioItem(item: FilterTypeItem.FilterRadioItem) { /*not required */
    }
    override fun showErrors(validationResult: Map<String, Set<String>>) { /*not required */
    }
    override fun setButton(buttonData: ButtonData) { /*not required */
    }
    /**
     * Because of the safe cast, a host activity that is not a ViewInteractionListener gives a null
     * listener instead of a crash.
     */
    internal val viewInteractions by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener, this, "replacement_offer_tracking"
        )
    }

    /**
     * ViewModelProvider scopes this to the fragment, so it survives configuration changes, and the
     * lazy delegate delays requireContext until first use after attach.
     */
    val viewModel: ReplacementOfferTrackingViewModel by lazy {
        ViewModelProvider(this, OfferViewModelFactory(requireContext()))[ReplacementOfferTrackingViewModel::class.java]
    }

    /**
     * The OTP bottom sheet shares this screen's view model, so that view model must also be an
     * OtpViewModel.
     */
    override fun getOtpViewModel(): OtpViewModel = viewModel
    var binding: OffersHomeBinding? = null

    /**
     * The view model's snippet curator builds the renderers, and this fragment is passed in.
     */
    val adapter: ListAdapter by lazy {
        ListAdapter(
            viewModel.snippetCurator.getViewRenderers(this)
        )
    }

    override fun getSnippets() = viewInteractions.snippets

    override fun openAction(clickAction: ClickAction, identityConfig: IdentityConfig) { /*not required */
    }

    override fun handleClickAction(action: ClickAction): Boolean = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OffersHomeBinding.bind(view)

        // Collection runs only while the view is at least STARTED and restarts when it returns
        // there, so state is never applied to a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.readOnlyUiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(ReplacementOfferTrackingStateCollector(this@ReplacementOfferTrackingFragment))
        }

        viewModel.dialogEvents.observe(
            viewLifecycleOwner,
            ReplacementOfferDialogHandler(this)
        )

        // Both result listeners are tied to the view lifecycle, so they are removed with the view
        // and registered again on the next onViewCreated.
        parentFragmentManager.setFragmentResultListener(
            "generic_icon_pressed",
            viewLifecycleOwner,
            ListenerDispatcher(this, 5)
        )

        parentFragmentManager.setFragmentResultListener(
            "replacement_offer_create_success",
            viewLifecycleOwner
        ) { _, _ -> viewModel.onReplacementCreateSuccess() }

        // This runs on every view creation, including a return from the back stack, and only after
        // all observers are registered.
        viewModel.loadData()

        binding?.toolbar?.setNavigationOnClickListener { activity?.onBackPressed() }
        binding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = this@ReplacementOfferTrackingFragment.adapter
            setHasFixedSize(true)
        }

        // The event is sent on each view creation, so a recreated view logs a new impression.
        AnalyticsEvent("screen_impression", arrayOf("replacement_offer_tracking", AppPreferences.resId)).send()

    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // when takes the first matching branch, so an ImageSnippetData never reaches the
        // ClickActionProvider case. Image snippets whose action is not a video do nothing, and
        // neither do null items.
        when(item){
            is ImageSnippetData -> {
                val clickAction = item.clickAction?.getData()
                when (clickAction) {
                    is OpenVideoAction -> {
                        viewModel.videoConfigs = clickAction.videos
                        // An empty or null video list leaves the selection null, and then no video
                        // screen opens.
                        viewModel.selectedVideoConfig = viewModel.videoConfigs?.getOrNull(0)
                        val videoUrl  = viewModel.selectedVideoConfig ?: return
                        val bottomButton = clickAction.bottomButton?.toButtonData()
                        // Falls back to an empty string when the binding or the toolbar title is
                        // missing.
                        val title = binding?.toolbar?.title?.toString().orEmptyString()
                        showFragmentInActivity(VideoFragment.newInstance(videoUrl, bottomButton, title, rightIcon = "EA37"))
                    }
                    else -> Unit
                }
            }
            is ClickActionProvider -> viewInteractions.handleClick(item.clickAction)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so releasing the binding here keeps it from holding
        // the old view hierarchy.
        binding = null
    }
}
