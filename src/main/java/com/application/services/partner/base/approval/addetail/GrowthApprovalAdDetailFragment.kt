/*
 * Shows one pending ad's approval details as a list, wires the two action buttons and the terms
 * checkbox, and passes every decision to GrowthApprovalAdDetailViewModel. setupViews binds the
 * layout and attaches the view model's state collector and event observers. Only then does it
 * start the data load with the "arg_ad_details" argument. Button clicks reach the view model
 * either directly or through a matching dialog event, and checkbox changes are written into the
 * view model's state. The binding exists only from setupViews until onDestroyView.
 */
package com.application.services.partner.base.approval.addetail

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.ads.view.AdsPaymentFragment
import com.application.services.partner.ads.viewmodels.AdsSharedViewModel
import com.application.services.partner.base.GrowthViewModelFactory
import com.application.services.partner.base.approval.data.PendingApprovalAdDetailsModel
import com.application.services.partner.promos.databinding.FragmentGrowthApprovalAdDetailBinding
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.utils.collectWithLifecycle
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick

class GrowthApprovalAdDetailFragment : AdsPaymentFragment(), OtpVerificationBottomSheet.OtpViewModelHost {

    companion object

    /**
     * Set in setupViews and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    var binding: FragmentGrowthApprovalAdDetailBinding? = null

    /**
     * Created on first access. Because of requireContext, that first access must happen while the
     * fragment is attached. getOtpViewModel also returns this same instance.
     */
    val viewModel: GrowthApprovalAdDetailViewModel by lazy {
        ViewModelProvider(this, GrowthViewModelFactory(requireContext())).get(GrowthApprovalAdDetailViewModel::class.java)
    }

    /**
     * Title, two-text and button renderers receive the view model as their listener; the line
     * separator takes none.
     */
    internal val adapter by lazy {
        with(viewModel) {
            ListAdapter(
                arrayListOf(
                    TitleVR(this),
                    LineSeparatorVR(),
                    TwoTextHorizontalVR(this),
                    ButtonVR(this)
                )
            )
        }
    }

    /**
     * Both action buttons share this handler; a dialog whose actionType matches the action key is
     * shown first, and the view model handles the action only when no dialog matches.
     */
    private val buttonClickHandler: (View, View) -> Unit = { clicked, _ ->
        // The action key is taken from the clicked button's tag (ApprovalButtonBinder sets it)
        val actionType = clicked.tag as? String
        val dialogData = viewModel.adDetailsModel?.dialogs?.firstOrNull { it.actionType == actionType }
        if (dialogData != null) {
            // setValue needs the main thread, which click callbacks run on; the dialog observer in
            // setupViews then shows it.
            viewModel.dialogDataEvents.setValue(dialogData)
        } else {
            viewModel.onActionClicked(actionType)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_growth_approval_ad_detail

    /**
     * The OTP sheet reaches its view model through this host method, so OTP work goes to the
     * screen's own view model.
     */
    override fun getOtpViewModel(): OtpViewModel = viewModel

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        binding = FragmentGrowthApprovalAdDetailBinding.bind(view).apply {
            // The empty listener consumes clicks on the root so they do not fall through to views
            // beneath this fragment.
            root.setOnClickListener { }
        }

        binding?.run {
            toolbar.apply {
                // The icon is resolved with the application context and its theme rather than the
                // fragment's.
                navigationIcon = AppContextHolder.mContext.resources.getDrawable(
                    com.application.services.partner.R.drawable.ic_back_arrow,
                    AppContextHolder.mContext.theme
                )
                setNavigationOnClickListener {
                    navigateBack()
                }
            }

            rvAdDetails.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@GrowthApprovalAdDetailFragment.adapter
                setHasFixedSize(true)
            }

            checkboxTnc.setOnCheckedChangeListener(TncCheckedChangeListener(this@GrowthApprovalAdDetailFragment))

            tvTnc.movementMethod = LinkMovementMethod.getInstance()

            btnAction1.setDebouncedClick(buttonClickHandler)
            btnAction2.setDebouncedClick(buttonClickHandler)
        }
        // The shared view model is scoped to the DIY home fragment when one is found, and
        // otherwise to this fragment.
        sharedViewModel = AdsSharedViewModel.obtain(findDiyHomeFragment() ?: this)
        // The state is collected only while the view lifecycle is at least STARTED.
        viewModel.state.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED, GrowthApprovalStateCollector(this))
        viewModel.fragmentNavigationEvents.observe(viewLifecycleOwner) { it?.let(ShowFragmentAction(this)) }
        viewModel.acceptConfirmEventView.observe(viewLifecycleOwner) { it?.let(ShowOtpSheetAction(this)) }
        // Unlike the observers that skip null with let, this action and the next are invoked with
        // null values too.
        viewModel.selectedIdsEventView.observe(viewLifecycleOwner) { ForwardSelectedItemsAction(this)(it) }
        viewModel.refreshIdsEventView.observe(viewLifecycleOwner) { AdRefreshResultAction(this)(it) }
        viewModel.dialogDataEvents.observe(viewLifecycleOwner) { it?.let(ShowDialogDataAction(this)) }
        // Starts loading last, after every observer is attached. If the argument is missing, the
        // view model receives null.
        viewModel.fetchAndSetAdDetailsData(
            arguments?.getParcelable<PendingApprovalAdDetailsModel>("arg_ad_details")
        )
    }

    override fun getProgressContainer(): View? = binding?.progressContainer

    override fun navigateBack() {
        // Pops from the parent fragment manager, since that is where this screen sits.
        parentFragmentManager.popBackStack()
    }

    override fun getScreenName(): String = "growth_approval_ad_detail_screen"

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the link movement method from the text view before the binding is dropped.
        binding?.tvTnc?.movementMethod = null
        binding = null
    }
}
