/*
 * Shows a full-height bottom sheet where the user writes why a chat was not helpful and submits
 * it. onCreateView inflates the feedback layout and binds the header toolbar from that same root.
 * onViewCreated then gets a PostChatFeedBackViewModel scoped to this sheet, sets up the header,
 * and passes the close, text-change and submit events to listener objects that each receive the
 * sheet itself. Results come back through the view model's feedBackEvent. Both bindings exist only
 * between onCreateView and onDestroyView.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.support.databinding.NotHelpfulFeedbackBinding
import com.application.services.partner.support.databinding.HeaderToolbarBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.ui.viewmodels.PostChatFeedBackViewModel
import com.application.services.partner.support.screens.order.rejectitem.RejectItemsObserver
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.setDebouncedClick
import kotlin.math.roundToInt

class SFChatNotHelpfulFeedbackBottomSheet : BaseBottomSheetFragment() {
    companion object {}

    // The sheet takes the full screen height
    override fun getPeekHeight(view: View): Int {
        return (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 1f).roundToInt()
    }

    var binding: HeaderToolbarBinding? = null
    var inputBinding: NotHelpfulFeedbackBinding? = null
    var viewModel: PostChatFeedBackViewModel? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        inputBinding =
            NotHelpfulFeedbackBinding.inflate(inflater, container, false)
        // Binds the toolbar views found inside the already inflated feedback root instead of
        // inflating a second layout, so both bindings point into one view tree.
        binding = HeaderToolbarBinding.bind(inputBinding?.root!!)
        return inputBinding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        inputBinding = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity only supplies the application context for the factory; the provider is
        // keyed to this sheet, and if the activity is null the view model stays null and every
        // later viewModel?. call does nothing.
        activity?.apply {
            viewModel =
                ViewModelProvider(this@SFChatNotHelpfulFeedbackBottomSheet,
                    SupportViewModelFactory(applicationContext)
                )[PostChatFeedBackViewModel::class.java]
        }
        binding?.ivBack?.visibility = View.GONE
        binding?.ivClose?.visibility = View.VISIBLE
        binding?.tvTitle?.text =
            AppContextHolder.mContext.resources.getString(R.string.share_your_feedback)
        binding?.ivClose?.setDebouncedClick(
            SfChatFeedbackDismissListener(
                this@SFChatNotHelpfulFeedbackBottomSheet
            )
        )
        inputBinding!!.etIssue.addTextChangeListener(
            SfChatIssueTextObserver(
                this@SFChatNotHelpfulFeedbackBottomSheet
            )
        )
        inputBinding!!.btnSubmit.setDebouncedClick(
            NotHelpfulFeedbackSubmitListener(
                this@SFChatNotHelpfulFeedbackBottomSheet
            )
        )
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed,
        // matching the point where onDestroyView nulls the bindings.
        viewModel?.feedBackEvent?.observe(
            viewLifecycleOwner,
            RejectItemsObserver(this@SFChatNotHelpfulFeedbackBottomSheet, 4)
        )
    }

    /**
     * Adds the sheet through its own transaction instead of the base show.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            // Allowing state loss means the commit does not throw when the host state is already
            // saved; any IllegalStateException raised while adding is caught, so the caller does
            // not crash.
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            com.google.android.play.core.splitinstall.l0.J("MerchantLogger", "Error occured", e)
        }
    }
}
