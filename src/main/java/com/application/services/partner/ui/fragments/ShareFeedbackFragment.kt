package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.HelpSearchQuery
import com.application.services.partner.data.model.ShareFeedbackData
import com.application.services.partner.databinding.FragmentShareFeedbackBinding
import com.application.services.partner.network.socket.LiveDataObserver
import com.application.services.partner.ui.viewmodels.HelpSearchViewModel
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.ShareFeedbackVM
import com.application.services.partner.ui.viewmodels.submitFeedback
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.ui.activities.BaseActivity
import kotlinx.coroutines.launch

/**
 * The "share your feedback" screen: a help search (tapping a result opens its deeplink), a
 * feedback text sent through [ShareFeedbackVM.submitFeedback], and a toolbar item that opens the
 * NPS survey. The submit result is rendered by LiveDataObserver kind 9.
 */
class ShareFeedbackFragment : LazyStubFragment(), RatingSheetCallbacks {

    companion object {
        fun newInstance(): ShareFeedbackFragment = ShareFeedbackFragment()
    }

    var binding: FragmentShareFeedbackBinding? = null
    var viewModel: ShareFeedbackVM? = null
    var searchViewModel: HelpSearchViewModel? = null
    private val attachListener = ShareFeedbackAttachListener(this)

    override fun getStubLayoutId(): Int = R.layout.fragment_share_feedback

    override fun onStubViewCreated(view: View, bundle: Bundle?) {
        val binding = FragmentShareFeedbackBinding.bind(view)
        this.binding = binding
        val factory = PartnerViewModelFactory(requireContext())
        val viewModel = ViewModelProvider(this, factory)[ShareFeedbackVM::class.java]
        val searchViewModel = ViewModelProvider(this, factory)[HelpSearchViewModel::class.java]
        this.viewModel = viewModel
        this.searchViewModel = searchViewModel

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.toolbar.inflateMenu(R.menu.menu_share_feedback)
        // The NPS item opens the survey over this screen (the menu branch of the shrunk
        // CrystalSnippetType1ClickHandler, which the build leaves out, run as this screen's own listener).
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_nps -> {
                    AppUtils2.hideKeyboard(requireActivity(), binding.rootView)
                    (activity as? BaseActivity)?.showFragment(NPSFragment.newInstance("feedback_screen"))
                    true
                }
                else -> false
            }
        }
        // The NPS sheet opens on the activity: its dismissal comes back to this screen.
        activity?.supportFragmentManager?.addFragmentOnAttachListener(attachListener)

        binding.etSearch.doAfterTextChanged { searchViewModel.searchQuery.value = it?.toString().orEmpty() }
        searchViewModel.searchResults.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.SUCCESS) showSearchResults(resource.data?.searchResults)
        }

        viewModel.result.observe(viewLifecycleOwner, LiveDataObserver(this, 9))
        binding.btnSubmit.setOnClickListener {
            val feedback = binding.etFeedback.text?.toString()
            if (!feedback.isNullOrBlank()) {
                viewModel.viewModelScope.launch {
                    viewModel.submitFeedback(ShareFeedbackData(feedback, AppUtils.getDeviceDescription()))
                }
            }
        }
    }

    /** One row per result; a tap goes through [SearchResultClickHandler]. */
    private fun showSearchResults(results: List<HelpSearchQuery?>?) {
        val container = binding?.llSearchResults ?: return
        container.removeAllViews()
        results.orEmpty().filterNotNull().forEach { query ->
            val row = TextView(container.context)
            row.text = query.name
            row.setOnClickListener { SearchResultClickHandler(this, query).invoke(it, row) }
            container.addView(row)
        }
    }

    override fun onRetry() = Unit

    override fun onCancel2() = Unit

    override fun onSubmit() = Unit

    override fun onDestroyView() {
        activity?.supportFragmentManager?.removeFragmentOnAttachListener(attachListener)
        binding = null
        super.onDestroyView()
    }
}
