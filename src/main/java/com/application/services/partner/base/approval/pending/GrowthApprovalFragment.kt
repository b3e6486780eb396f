/*
 * Shows the pending approvals for one entry point as a list, with a bottom bar of buttons. The
 * adapter's renderers get the view model as their click handler, so item clicks go back to it.
 * While the view is at least STARTED the fragment collects the view model's state flow, and it
 * also observes LiveData streams for buttons, dialogs, navigation and empty or connection states.
 * Child and parent fragment results either send an action or reload. entryPoint is read from the
 * arguments before the first refreshApprovals, because the fetch depends on it.
 */
package com.application.services.partner.base.approval.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.base.GrowthViewModelFactory
import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.databinding.FragmetnGrowthApprovalBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.ActionsRenderer
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.CheckboxTextExpandableViewRenderer
import com.application.services.uikit.snippet.HorizontalButtonsDelegate
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.launch

class GrowthApprovalFragment : BaseFragment() {

    /**
     * Created lazily on first access and scoped to this fragment, so it survives view recreation.
     */
    internal val viewModel: GrowthApprovalViewModel by lazy {
        ViewModelProvider(
            this,
            GrowthViewModelFactory(requireContext())
        )[GrowthApprovalViewModel::class.java]
    }

    /**
     * Set in onCreateView and nulled in onDestroyView; every access uses ?. so callbacks after the
     * view is gone do nothing.
     */
    internal var binding: FragmetnGrowthApprovalBinding? = null

    /**
     * Lazy, so the view model is created on first use. ActionsRenderer gets its own renderer list,
     * which matches the top-level list except for SpaceVR.
     */
    internal val adapter by lazy {
        ListAdapter(
            arrayListOf(
                CheckboxTextExpandableViewRenderer(viewModel),
                SpaceVR(),
                HorizontalButtonsDelegate(viewModel),
                TitleVR(viewModel),
                TwoTextHorizontalVR(viewModel),
                ButtonVR(viewModel),
                LineSeparatorVR(),
                ActionsRenderer(
                    arrayListOf(
                        CheckboxTextExpandableViewRenderer(viewModel),
                        TitleVR(viewModel),
                        HorizontalButtonsDelegate(viewModel),
                        TwoTextHorizontalVR(viewModel),
                        ButtonVR(viewModel),
                        LineSeparatorVR()
                    )
                ),
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragmetn_growth_approval, container, false)
        binding = FragmetnGrowthApprovalBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swallow clicks on the root so they do not reach views underneath
        binding?.rootLayout?.setOnClickListener { }
        binding?.rvApproval?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@GrowthApprovalFragment.adapter
            setHasFixedSize(true)
        }
        binding?.btnAction1?.setOnDebouncedClickListener(DebouncedButtonClickHandler(this))
        binding?.btnAction2?.setOnDebouncedClickListener(DebouncedButtonClickListener(this))

        // repeatOnLifecycle cancels the collection below STARTED and restarts it on return. The
        // state flow then delivers its current value again, so the UI is rebuilt from the latest
        // state.
        val stateFlow = viewModel.state
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    binding?.progressContainer?.isVisible = state.isLoading
                    // While loading, only the progress indicator changes; the list, count and
                    // title keep their last values.
                    if (!state.isLoading) {
                        adapter.submitList(state.uiList)
                        // Shows how many offers are in the state's selectedOffers set.
                        binding?.tvSelectedCount?.text = state.selectedOffers.size.toString()
                        state.pageTitle?.let { activity?.title = it }
                    }
                    // A failed fetch or action carries its message once (as GrowthApprovalStateCollector shows it).
                    showToast(R.color.sushi_merchant_grey_800, context, state.errorMessage?.getValue())
                }
            }
        }

        viewModel.buttons.observe(viewLifecycleOwner) { buttons ->
            binding?.bottomContainer?.isVisible = !buttons.isNullOrEmpty()
            // Only the first two buttons are shown; each keeps its action type as its tag, which
            // onItemTagClick matches against a dialog option's actionType.
            ButtonsListObserver(this).invoke(buttons.orEmpty())
        }

        viewModel.dialogEvents.observe(viewLifecycleOwner) { dialogData ->
            DialogDataObserver(this).invoke(dialogData)
        }

        viewModel.dialogSelections.observe(viewLifecycleOwner) { selection ->
            selection?.let { DialogPairObserver(this).invoke(it) }
        }

        viewModel.fragmentNavigationEvents.observe(viewLifecycleOwner) { fragment ->
            fragment?.let { FragmentPresenter(this).invoke(it) }
        }

        // A detail sheet's result carries the approval and the action its button chose (confirmed
        // by the sheet's dialog where it has one): the action is sent for that approval, which
        // removes it from the list; a result without either reloads the list.
        childFragmentManager.setFragmentResultListener(
            "result_approval_detail_action",
            viewLifecycleOwner
        ) { _, result ->
            val approval = result.getParcelable<PendingApprovalModel>("result_arg_approval_model")
            val actionType = result.getString("result_arg_action_type")
            // Reloading covers the case where the result lacks the approval or the action type.
            if (approval != null && actionType != null) viewModel.sendAction(actionType, listOf(approval)) else viewModel.refreshApprovals()
        }

        viewModel.connectionStateEvents.observe(viewLifecycleOwner) { noContentData ->
            NoContentStateObserver(this).invoke(noContentData)
        }

        viewModel.noContentStateEvents.observe(viewLifecycleOwner) { error ->
            error?.let { NoContentBinder(this).invoke(it) } ?: binding?.ncv?.setState(null)
        }

        // Any result under this key from the parent reloads the list; its bundle is ignored.
        parentFragmentManager.setFragmentResultListener(
            "growth_approval_result",
            viewLifecycleOwner
        ) { _, _ -> viewModel.refreshApprovals() }

        // Must be set before refreshApprovals, because the fetch uses entryPoint for the request
        // and for the empty-state subtitle.
        viewModel.entryPoint = ListUtils2.getNonNullString(arguments?.getString("arg_type"))
        viewModel.refreshApprovals()

        AnalyticsEvent(
            "screen_impression",
            arrayOf("growth_approval_screen", PartnerSettings.resId, viewModel.entryPoint),
            isScreenImpression = true
        ).send()
    }

    /**
     * The tag is the button's action type. If no dialog option has a matching actionType, the
     * click does nothing. Otherwise the option's dialog is shown, and its positive button sends
     * that action type to the view model.
     */
    internal fun onItemTagClick(view: View) {
        val operationId = view.tag as? String
        viewModel.dialogOptions?.find { it.actionType == operationId }?.let {
            it.showDialog(
                context = requireContext(),
                onPositiveButtonClick = { _, _ -> viewModel.onDialogActionClicked(operationId) }
            )
        }
    }

    /**
     * Always posts an empty result to the parent. The screen closes only when the last stored
     * fetch found zero offers, for example after acting on the final approval and reloading.
     */
    internal fun notifyResultAndClose() {
        parentFragmentManager.setFragmentResult("result_approval_action", Bundle())
        if (viewModel.state.value.fullOffersCount == 0) {
            activity?.onBackPressed()
        }
    }

    companion object
}
