/*
 * Shows one pending approval in a bottom sheet and reports the partner's choice back to the parent
 * fragment. The PendingApprovalModel, type and source arrive through the arguments that
 * newInstance sets. onViewCreated hands the model's offerDetails to the view model, whose state
 * flow then fills the header texts, the details list and up to two action buttons. A button click
 * reads its action from the button's tag and may first show the model's matching confirmation
 * dialog. finishWithResult then posts the model and action as a fragment result, dismisses the
 * sheet and logs an analytics event.
 */
package com.application.services.partner.base.approval.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.base.GrowthViewModelFactory
import com.application.services.partner.base.approval.ApprovalButtonBinder
import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.promos.databinding.GrowthApprovalDetailBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import kotlinx.coroutines.launch

class GrowthApprovalDetailBottomSheet : BaseBottomSheetFragment() {

    /**
     * Created on first access, which needs an attached context; onViewCreated is the first place
     * it is read.
     */
    private val viewModel: GrowthApprovalDetailViewModel by lazy {
        ViewModelProvider(
            this,
            GrowthViewModelFactory(requireContext()),
        )[GrowthApprovalDetailViewModel::class.java]
    }
    /**
     * Starts with a single TitleVR(null) row until the first state's detailsList replaces it.
     */
    private val adapter by lazy {
        ListAdapter(
            arrayListOf(
                TitleVR(null),
            ),
        )
    }

    /**
     * The peek height equals the whole measured sheet, so the collapsed sheet shows its full
     * measured content.
     */
    override fun getPeekHeight(view: View) = view.measuredHeight

    /**
     * If the model lists a dialog whose actionType matches the tag (say both are "approve"), the
     * result is sent only from that dialog's positive button. With no match, no dialogs or no
     * model, it is sent at once, and the model may then be null.
     */
    private val onButtonClick: View.(View) -> Unit = {
        val approvalModel = arguments?.getParcelable<PendingApprovalModel>("approval_model")
        // The action type is taken from the tag of the clicked button (ApprovalButtonBinder sets it)
        val clickedAction = it.tag as? String
        var showedDialog = false
        approvalModel?.dialogs?.let { list ->
            list.firstOrNull { it.actionType == clickedAction }?.also { dialog ->
                dialog.showDialog(requireContext(), onPositiveButtonClick = { _, _ ->
                    finishWithResult(approvalModel, clickedAction)
                })
                showedDialog = true
            }
        }
        if (!showedDialog) {
            finishWithResult(approvalModel, clickedAction)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = GrowthApprovalDetailBinding.inflate(
        inflater,
        container,
        false,
    ).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // The views are dropped while the fragment itself may live on, and every use goes through
        // binding?., so callbacks that arrive after this point do nothing.
        binding = null
    }

    internal var binding: GrowthApprovalDetailBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.ivClose?.setOnDebouncedClickListener { dismissAllowingStateLoss() }
        binding?.rvDetails?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@GrowthApprovalDetailBottomSheet.adapter
        }
        binding?.btnAction1?.setOnDebouncedClickListener(onButtonClick)
        binding?.btnAction2?.setOnDebouncedClickListener(onButtonClick)
        // Collects only while the view is at least STARTED and stops with the view lifecycle; each
        // state rewrites every header view, both buttons and the list.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    binding?.tvTitle?.text = state.pageTitle
                    binding?.tvIcon?.setTextOrHide(state.icon)
                    binding?.tvDetailTitle?.setTextOrHide(state.title)
                    binding?.tvSubtitle?.setTextOrHide(state.subtitle)
                    // The two buttons take positions 0 and 1 of buttonsList; a null or one-item
                    // list passes null for each missing button.
                    ApprovalButtonBinder.bindButton(binding?.btnAction1, state.buttonsList?.getOrNull(0))
                    ApprovalButtonBinder.bindButton(binding?.btnAction2, state.buttonsList?.getOrNull(1))
                    adapter.submitList(state.detailsList) { adapter.notifyDataSetChanged() }
                }
        }
        // With no model or no offerDetails, the view model is never fed and no impression is
        // logged.
        arguments
            ?.getParcelable<PendingApprovalModel>(
                "approval_model",
            )?.offerDetails
            ?.let {
                viewModel.curateData(it)
                AnalyticsEvent(
                    eventName = "screen_impression",
                    tags =
                        arrayOf(
                            "growth_approval_detail_screen",
                            PartnerSettings.resId,
                            arguments?.getString("source"),
                            arguments?.getString("type"),
                        ),
                    reportsAnalytics = true,
                ).track()
            }
    }

    /**
     * Run once the sheet's content is laid out (DeferredViewAction 2): the sheet opens as tall as
     * the laid-out details and buttons. Nothing without a view.
     */
    fun initView(view: View?) {
        updateSheetHeight(view)
    }

    private fun finishWithResult(
        approvalModel: PendingApprovalModel?,
        clickedAction: String?,
    ) {
        // The parent's listener for result_approval_detail_action reads these two keys.
        val result =
            Bundle().apply {
                putParcelable("result_arg_approval_model", approvalModel)
                putString("result_arg_action_type", clickedAction)
            }
        parentFragmentManager.setFragmentResult("result_approval_detail_action", result)
        // Allowing state loss lets the dismiss go through even after the host has saved its state.
        dismissAllowingStateLoss()
        // id and resId are sent as list text, for example "[42]" when set and "[]" when null.
        AnalyticsEvent(
            eventName = "growth_approval_action",
            tags =
                arrayOf(
                    "growth_approval_detail_screen",
                    PartnerSettings.resId,
                    clickedAction,
                    listOfNotNull(approvalModel?.id).toString(),
                    listOfNotNull(approvalModel?.resId).toString(),
                    arguments?.getString("type"),
                    arguments?.getString("source"),
                ),
        ).track()
    }

    companion object {
        fun newInstance(
            approvalModel: PendingApprovalModel,
            type: String,
            source: String?,
        ): GrowthApprovalDetailBottomSheet =
            GrowthApprovalDetailBottomSheet().apply {
                // source may be null, and it then reads back as null in both analytics events.
                this.arguments =
                    Bundle().apply {
                        putParcelable("approval_model", approvalModel)
                        putString("type", type)
                        putString("source", source)
                    }
            }
    }
}
