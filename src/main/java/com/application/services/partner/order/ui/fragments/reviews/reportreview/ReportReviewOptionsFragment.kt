package com.application.services.partner.order.ui.fragments.reviews.reportreview

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.databinding.FragmentWithRvBinding
import com.application.services.partner.order.models.reviews.ReportReviewUiState
import com.application.services.partner.order.models.reviews.ReviewSubmission
import com.application.services.partner.order.ui.fragments.FragmentClickHandler
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.FileHelper
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch

/**
 * The options of one report reason of a review ("review_id", "report_reason_id"): the reason's
 * header and texts, proof images picked from the gallery and uploaded one by one, and the submit
 * button that sends the report; a sent report closes the report screens (OptionsResultHandler).
 */
class ReportReviewOptionsFragment : BaseFragment(R.layout.fragment_with_rv) {

    var binding: FragmentWithRvBinding? = null

    val reviewId: String by lazy { arguments?.getString("review_id").orEmpty() }

    val reportOptionId: String by lazy { arguments?.getString("report_reason_id").orEmpty() }

    val viewModel: ReportReviewViewModel by lazy {
        ViewModelProvider(this, OrderViewModelFactory(requireContext()))[ReportReviewViewModel::class.java]
    }

    val fileHelperLazy: Lazy<FileHelper> = lazy { FileHelper(requireContext()) }

    private val adapter: ListAdapter by lazy { ListAdapter(arrayListOf(TitleVR(null))) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWithRvBinding.bind(view)
        binding?.toolbar?.setNavigationOnClickListener(FragmentClickHandler(this, 7))
        binding?.listView?.run {
            adapter = this@ReportReviewOptionsFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        binding?.submitButton?.setOnClickListener {
            viewModel.viewModelScope.launch {
                submitReportReview(viewModel, reviewId, viewModel.selectedPhotos, reportOptionId, null)
            }
        }
        viewModel.reviewData.observe(viewLifecycleOwner, Observer { render(it) })
        viewModel.dialogEvent.observe(viewLifecycleOwner, Observer { result ->
            binding?.messageText?.visibility = if (result?.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            if (result?.status == Resource.Status.SUCCESS) {
                OptionsResultHandler(this).invoke(reviewId, result.message)
            }
        })
        OptionSubmitListener(this).invoke(0)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun render(resource: Resource<ReportReviewUiState>?) {
        binding?.messageText?.visibility = if (resource?.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        binding?.contentView?.visibility = if (resource?.status == Resource.Status.ERROR) View.VISIBLE else View.GONE
        val state = resource?.data ?: return
        binding?.toolbar?.title = state.pageTitle
        val rows = ArrayList<ListItem>()
        state.headerCardTitle?.let { rows.add(TitleData(title = it)) }
        state.headerCardSubtitle?.let { rows.add(TitleData(title = it)) }
        state.actionTextData?.let { rows.add(TitleData(title = it)) }
        state.imageInputDisclaimer?.let { rows.add(TitleData(title = it)) }
        adapter.submitList(rows)
    }

    /** The picked proof images changed (one was added or its upload state moved). */
    fun updateReviewList(list: List<ReviewSubmission?>) {
        binding?.submitButton?.isEnabled = list.none { it?.state == Resource.Status.LOADING }
    }
}
