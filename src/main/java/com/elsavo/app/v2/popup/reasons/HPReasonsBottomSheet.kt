/*
 * Shows a bottom sheet of reasons as a list of widgets and ties it to HPReasonsVM. The view model
 * drives the heading, widget list, button texts and states, toasts, loader, dismissal and result
 * through LiveData that the fragment observes on the view's lifecycle. The fragment sends submit,
 * close and cancel taps back to the view model or closes itself. Setup happens in onViewCreated,
 * and every observer is attached before the view model reads the arguments and resumes.
 */
package com.elsavo.app.v2.popup.reasons

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elsavo.app.databinding.BottomSheetReasonsBinding
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPReasonsBottomSheet : BaseHPBottomSheetFragment() {

    companion object {
        /**
         * canonicalName is nullable, so the tag is typed String? rather than String.
         */
        val TAG: String? = HPReasonsBottomSheet::class.java.canonicalName

        /** The submit CTA's work (ReportIssueClickListener 12): checks and sends the picked reason. */
        suspend fun handleCtaClick(viewModel: HPReasonsVM) = viewModel.handleCtaClickSuspend()
    }

    lateinit var binding: BottomSheetReasonsBinding
    lateinit var viewModel: HPReasonsVM
    var adapter: HPWidgetAdapter? = null

    /** Releases the adapter before dismissing the sheet. */
    fun dismissSheet() {
        // Once this is null, the widgetList observer's adapter?.submitList call does nothing, so a
        // list that arrives late is ignored.
        adapter = null
        super.dismiss()
    }

    /** [dismissSheet] under the name the sheet's observers and click handlers call it by. */
    fun dismissAndClearAdapter() = dismissSheet()

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyleAdjustResizeTransparentBackground
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Sets the sheet to fully expanded, so it does not first open at its collapsed peek
        // height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetReasonsBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the activity is not active, nothing below runs: no view model, adapter, listeners or
        // observers are set up.
        if (!isActivityActive()) return

        // The provider is scoped to this fragment, so the view model belongs to this sheet and not
        // to the host activity.
        viewModel = ViewModelProvider(this)[HPReasonsVM::class.java]
        adapter = HPWidgetAdapter()

        // Setup recycler view
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because a plain adapter inside apply would mean the
            // RecyclerView's own property.
            adapter = this@HPReasonsBottomSheet.adapter
        }

        // Setup background
        val color = ContextCompat.getColor(requireContext(), R.color.bg_color_type41)
        binding.iconTextView.setRoundedBackground(
            color,
            floatArrayOf(
                dpFloatToPx(20f),
                dpFloatToPx(20f),
                dpFloatToPx(20f),
                dpFloatToPx(20f),
                0f,
                0f,
                0f,
                0f
            ),
            null,
            null
        )

        // Setup scroll listener
        binding.recyclerView.addOnScrollListener(HeaderScrollListener(binding, this))

        viewModel.toastEvent.observe(viewLifecycleOwner) { showToast(it) }
        viewModel.heading.observe(viewLifecycleOwner, HeadingBinder(this))
        viewModel.widgetList.observe(viewLifecycleOwner) { adapter?.submitList(it) }
        viewModel.loaderEvent.observe(viewLifecycleOwner) { showLoader(it) }
        viewModel.dismissEvent.observe(viewLifecycleOwner) { dismissSheet() }
        // Only an exact true enables the button; a null or false value leaves it disabled.
        viewModel.submitEnabled.observe(viewLifecycleOwner) { binding.submitButton.isEnabled = it == true }
        viewModel.submitText.observe(viewLifecycleOwner) { binding.submitButton.text = it }
        viewModel.cancelText.observe(viewLifecycleOwner) { binding.cancelButton.text = it }
        viewModel.resultEvent.observe(viewLifecycleOwner, ResultPublisher(this))

        binding.submitButton.setOnClickListener { viewModel.submit() }
        binding.closeButton.setOnClickListener { dismissSheet() }
        binding.cancelButton.setOnClickListener { dismissSheet() }

        // This runs after every observer above is attached, so anything the view model emits while
        // reading the arguments or resuming has a bound observer.
        viewModel.initFromArguments(this.arguments)
        viewModel.resume()
    }
}
