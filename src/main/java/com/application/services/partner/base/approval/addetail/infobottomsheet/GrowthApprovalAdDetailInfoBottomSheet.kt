/*
 * Shows a bottom sheet for one pending-approval ad detail, built from the parcelable passed in the
 * fragment arguments. onCreateView inflates the binding, and onViewCreated fills the title and the
 * optional action button straight from that model. It then wires the list to a ListAdapter,
 * observes the view model's itemsAlias and starts loadData with the same model, so the rows arrive
 * later through that observer. The binding lives only between onCreateView and onDestroyView, so
 * every use of it is null-safe.
 */
package com.application.services.partner.base.approval.addetail.infobottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.ads.view.AdsFragmentRunnable
import com.application.services.partner.base.GrowthViewModelFactory
import com.application.services.partner.base.approval.data.PendingApprovalAdDetailsInfoModel
import com.application.services.partner.promos.databinding.ApprovalAdDetailBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnDebouncedClickListener
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class GrowthApprovalAdDetailInfoBottomSheet : BaseBottomSheetFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so a late callback finds null and does
     * nothing.
     */
    internal var binding: ApprovalAdDetailBinding? = null

    /**
     * Created on first access through a factory that needs a context, so it must not be touched
     * before the fragment is attached.
     */
    private val viewModel: GrowthApprovalAdDetailInfoViewModel by lazy {
        ViewModelProvider(
            this, GrowthViewModelFactory(
                requireContext()
            )
        )[GrowthApprovalAdDetailInfoViewModel::class.java]
    }

    /**
     * One renderer for each row kind the adapter can show: title, separator, two-text and button;
     * three of them take the view model.
     */
    private val adapter: ListAdapter by lazy {
        ListAdapter(
            arrayListOf(
                TitleVR(viewModel),
                LineSeparatorVR(),
                TwoTextHorizontalVR(viewModel),
                ButtonVR(viewModel)
            )
        )
    }

    /**
     * Null when there are no arguments or no value under ARG_INFO_DATA; then the title and button
     * keep their layout defaults and loadData receives null.
     */
    private val infoModel by lazy {
        arguments?.getParcelable<PendingApprovalAdDetailsInfoModel>(ARG_INFO_DATA)
    }

    /**
     * Peeks at the full measured height, so the sheet opens fully expanded rather than partly
     * collapsed.
     */
    override fun getPeekHeight(child: View): Int = child.measuredHeight

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ApprovalAdDetailBinding.inflate(layoutInflater, container, false).apply { binding = this }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        infoModel?.let {
            binding?.pageTitle?.text = it.title
            val button = binding?.actionButton
            // A model without a button, or one that maps to no button data, hides the action
            // button below.
            val buttonData = it.button?.toButtonData()
            if (button != null) {
                if (buttonData == null) {
                    button.visibility = View.GONE // Button is hidden when there is no button data.
                } else {
                    button.visibility = View.VISIBLE
                    button.text = buttonData.text
                    button.setButtonColor(buttonData.buttonColor)
                    button.setButtonDimension(buttonData.buttonDimension)
                    button.setButtonType(buttonData.buttonType)
                    button.tag = buttonData.id
                }
            }
        }
        binding?.rv?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        // Dismissing while allowing state loss avoids an exception if the tap lands after the
        // state is saved.
        binding?.dismissIcon?.setOnDebouncedClickListener { dismissAllowingStateLoss() }
        binding?.actionButton?.setOnDebouncedClickListener { dismissAllowingStateLoss() } // Default button is dismiss button.
        // Tied to the view lifecycle, so the observer is removed together with the binding when
        // the view is destroyed.
        viewModel.itemsAlias.observe(this.viewLifecycleOwner) { list ->
            adapter.submitList(list, AdsFragmentRunnable(this, 1))
        }

        // Runs in the view model's scope, so the load outlives a view recreation and hands its
        // result back through itemsAlias.
        viewModel.viewModelScope.launch { viewModel.loadData(infoModel) }
    }

    /**
     * Run after a new list of rows is laid out (AdsFragmentRunnable 1): the rows' list is capped so
     * that the title, the rows and the button fit in 80% of the screen (the list scrolls past
     * that), and the sheet opens at the new height.
     */
    fun updateTextViewMaxHeight() {
        val binding = binding ?: return
        val list = binding.rv
        val maxSheetHeight = (resources.displayMetrics.heightPixels * 0.8f).roundToInt()
        // Example: a 2000 px screen gives a 1600 px cap; with a 1800 px root and a 1500 px list
        // the rest is 300, so the list may take 1300 px.
        val maxListHeight = (maxSheetHeight - (binding.root.height - list.height)).coerceAtLeast(0)
        // With those numbers, a list 1500 px tall is capped at 1300; an 800 px list stays at wrap
        // content.
        val height = if (list.height >= maxListHeight) maxListHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        // The params are assigned only when the height changes, so the code does not request a new
        // layout on every call.
        if (list.layoutParams.height != height) {
            list.layoutParams = list.layoutParams.apply { this.height = height }
        }
        updateSheetHeight(binding.root)
    }

    /** Lays the sheet out for [view] once it exists (AdsViewRunnable2 2): the sheet opens as tall as its content. */
    fun setupView(view: View?) {
        updateSheetHeight(view)
    }

    companion object {
        private const val ARG_INFO_DATA = "arg_info_data"
    }
}
