/*
 * Screen that loads the report data for one review and shows it as a list of title and separator
 * rows. The view model's reportResult drives the screen. Loading shows a message, an error shows a
 * retry view, and success sets the toolbar title and rebuilds the list. Tapping a title row passes
 * its click action to the shared click handler. The markdown parser gets a weak link to the
 * activity's deep link router while the view exists.
 */
package com.application.services.partner.order.ui.fragments.reviews.reportreview

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.databinding.FragmentWithRvBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.order.ui.fragments.customerissues.BackClickListener
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class ReportReviewFragment : BaseFragment(R.layout.fragment_with_rv) {

    /**
     * Set only between onViewCreated and onDestroyView, which is why every use goes through a safe
     * call.
     */
    private var binding: FragmentWithRvBinding? = null
    private val reviewId: String by lazy {
        // A missing arguments bundle or key gives an empty string, and that empty string is still
        // sent to getReportReview.
        arguments?.getString("review_id").orEmpty()
    }
    private val viewModel: ReportReviewViewModel by lazy {
        ViewModelProvider(
            this,
            OrderViewModelFactory(requireContext())
        )[ReportReviewViewModel::class.java]
    }

    private val adapter: ListAdapter by lazy {
        // TitleVR reads listener when the adapter is built, so that lazy chain also resolves on
        // first use.
        ListAdapter(arrayListOf(TitleVR(listener), LineSeparatorVR()))
    }

    private val listener: ItemActionListener by lazy {
        object : ItemActionListener {
            override fun onItemChanged(item: ListItem?, position: Int, changeType: String?) {}

            /**
             * Only TitleData rows respond, and onItemChanged does nothing.
             */
            override fun onItemClicked(item: ListItem?, position: Int) {
                if (item is TitleData) {
                    interactionHelper.handleClick(item.clickAction)
                }
            }
        }
    }

    private val interactionHelper: ClickActionHandler by lazy {
        // The activity cast gives null when the activity does not implement
        // ViewInteractionListener.
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            "report_review"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the parser's router so it no longer points at the activity once the view is gone;
        // onViewCreated sets it again.
        viewModel.markdownParser.routerRef = WeakReference(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWithRvBinding.bind(view)
        if (arguments != null) {
            val bundle = requireArguments().getBundle("extra_args")
            if (bundle != null) {
                // A blank or missing res_id leaves partnerId as it was, while a missing res_name
                // clears the subtitle.
                bundle.getString("res_id")?.takeIf { it.isNotBlank() }?.let {
                    viewModel.partnerId = it
                }
                binding?.toolbar?.subtitle = bundle.getString("res_name")
            }
        }
        // Null when the activity is not a DeepLinkHandler, so the WeakReference then holds null.
        val handler = (activity as? DeepLinkHandler)
        viewModel.markdownParser.routerRef = WeakReference(handler)
        (binding?.listView as? RecyclerView)?.let { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
        binding?.toolbar?.setNavigationOnClickListener(
            BackClickListener(this, 3)
        )
        // Only LOADING shows messageText and only ERROR shows contentView, so SUCCESS hides both.
        viewModel.reportResult.observe(viewLifecycleOwner) { response ->
            binding?.messageText?.visibility =
                if (response.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            binding?.contentView?.visibility =
                if (response.status == Resource.Status.ERROR) View.VISIBLE else View.GONE
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    binding?.toolbar?.setTitle(response.data?.pageTitle)
                    // The rows are built on Dispatchers.Default and submitted back on the main
                    // thread, and the job is cancelled with the view lifecycle.
                    viewLifecycleOwner.lifecycleScope.launch {
                        val list = withContext(Dispatchers.Default) {
                            viewModel.buildRvData(response.data)
                        }
                        adapter.submitList(list)
                    }
                }
                Resource.Status.ERROR -> {
                    // The retry callback sends the same getReportReview request for this review
                    // again.
                    binding?.contentView?.updateContent(
                        2, response.message
                    ) {
                        viewModel.viewModelScope.launch {
                            viewModel.getReportReview(reviewId)
                        }
                    }
                }
                else -> {}
            }
        }
        // The first load runs in viewModelScope, so it is not cancelled when the view is
        // destroyed.
        viewModel.viewModelScope.launch {
            viewModel.getReportReview(reviewId)
        }
    }

    companion object
}
