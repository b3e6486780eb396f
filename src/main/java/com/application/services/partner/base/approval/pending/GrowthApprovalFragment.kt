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
import kotlinx.coroutines.launch

class GrowthApprovalFragment : BaseFragment() {

    /**
     * Created lazily because requireContext() is only valid once the fragment is attached.
     */
    internal val viewModel: GrowthApprovalViewModel by lazy {
        ViewModelProvider(
            this,
            GrowthViewModelFactory(requireContext())
        )[GrowthApprovalViewModel::class.java]
    }

    internal var binding: FragmetnGrowthApprovalBinding? = null

    /**
     * The nested ActionsRenderer has its own renderer list, so a type rendered inside action
     * groups must be registered there as well as at the top level.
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

    /**
     * Binding is cleared here because the fragment can outlive its view.
     */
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
        binding?.btnAction1?.setOnDebouncedClickListener { onItemTagClick(it) }
        binding?.btnAction2?.setOnDebouncedClickListener { onItemTagClick(it) }

        val stateFlow = viewModel.state
        // The flow is collected on the view's lifecycle, not the fragment's, so collection stops
        // in onDestroyView and never writes to a cleared binding.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return,
            // re-applying the latest state.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    binding?.progressContainer?.isVisible = state.isLoading
                    // While loading, the list, count and title keep their previous values; only
                    // the progress container changes.
                    if (!state.isLoading) {
                        adapter.submitList(state.uiList)
                        binding?.tvSelectedCount?.text = state.selectedOffers.size.toString()
                        state.pageTitle?.let { activity?.title = it }
                    }
                }
            }
        }

        viewModel.buttons.observe(viewLifecycleOwner) { buttons ->
            binding?.bottomContainer?.isVisible = !buttons.isNullOrEmpty()
            // Only the first two buttons are shown; any further entries are ignored.
            val firstButton = buttons?.getOrNull(0)
            binding?.btnAction1?.isVisible = firstButton != null
            binding?.btnAction1?.text = firstButton?.text
            // The button id is stored as the tag so onItemTagClick can match it against a dialog
            // option's actionType.
            binding?.btnAction1?.tag = firstButton?.id
            val secondButton = buttons?.getOrNull(1)
            binding?.btnAction2?.isVisible = secondButton != null
            binding?.btnAction2?.text = secondButton?.text
            binding?.btnAction2?.tag = secondButton?.id
        }

        viewModel.dialogEvents.observe(viewLifecycleOwner) { dialogData ->
            dialogData?.let {
                it.showDialog(context = requireContext())
            }
        }

        viewModel.dialogSelections.observe(viewLifecycleOwner) {
            notifyResultAndClose()
        }

        viewModel.fragmentNavigationEvents.observe(viewLifecycleOwner) { fragment ->
            fragment?.let { if (it is androidx.fragment.app.DialogFragment) it.show(childFragmentManager, null) else showFragmentInActivity(it) }
        }

        // Results from child detail screens trigger a full reload so the pending list reflects the
        // action taken.
        childFragmentManager.setFragmentResultListener(
            "result_approval_detail_action",
            viewLifecycleOwner
        ) { _, _ -> viewModel.refreshApprovals() }

        viewModel.connectionStateEvents.observe(viewLifecycleOwner) { noContentData ->
            binding?.ncv?.updateState(noContentData)
        }

        viewModel.noContentStateEvents.observe(viewLifecycleOwner) { error ->
            binding?.ncv?.setState(error)
        }

        parentFragmentManager.setFragmentResultListener(
            "growth_approval_result",
            viewLifecycleOwner
        ) { _, _ -> viewModel.refreshApprovals() }

        // A missing "arg_type" argument becomes a non-null string, so entryPoint is set before
        // getData and the impression event read it.
        viewModel.entryPoint = ListUtils2.getNonNullString(arguments?.getString("arg_type"))
        viewModel.refreshApprovals()

        AnalyticsEvent(
            "screen_impression",
            arrayOf("growth_approval_screen", PartnerSettings.resId, viewModel.entryPoint),
            isScreenImpression = true
        ).send()
    }

    /**
     * Does nothing if the tag is not a String or no dialog option has a matching actionType.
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
     * The parent is notified after every dialog selection, but the screen closes only when the
     * last fetch returned no offers.
     */
    internal fun notifyResultAndClose() {
        parentFragmentManager.setFragmentResult("result_approval_action", Bundle())
        if (viewModel.state.value.fullOffersCount == 0) {
            activity?.onBackPressed()
        }
    }

    companion object
}
