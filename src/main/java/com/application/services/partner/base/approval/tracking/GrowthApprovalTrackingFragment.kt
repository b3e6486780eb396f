package com.application.services.partner.base.approval.tracking

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.base.GrowthViewModelFactory
import com.application.services.partner.databinding.FragmentGrowthApprovalTrackingBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import kotlinx.coroutines.launch

/**
 * The approval tracking screen: the approvals sent for the outlet with their status, and the
 * filter chips above them. A tapped row opens its detail sheet; a tapped chip refetches the list
 * with that filter.
 */
class GrowthApprovalTrackingFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    internal val viewModel: GrowthApprovalTrackingViewModel by lazy {
        ViewModelProvider(
            this,
            GrowthViewModelFactory(requireContext())
        )[GrowthApprovalTrackingViewModel::class.java]
    }

    internal var binding: FragmentGrowthApprovalTrackingBinding? = null

    internal val listAdapter: ListAdapter by lazy {
        ListAdapter(listOf(ApprovalTrackingItemDelegate(viewModel)))
    }

    internal val filterAdapter: ListAdapter by lazy {
        ListAdapter(listOf(ButtonVR(viewModel)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentGrowthApprovalTrackingBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.setOnClickListener(RootClickListener())
        binding?.refreshLayout?.setNavigationOnClickListener { activity?.onBackPressed() }
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
        }
        binding?.filterRecyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = filterAdapter
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectWithLifecycle(
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
                GrowthApprovalTrackingCollector(this@GrowthApprovalTrackingFragment)
            )
        }
        val noContentState = NoContentStateLambda(this)
        viewModel.connectionStateEvents.observe(viewLifecycleOwner) { noContentState(it) }
        val showFragment = ShowFragmentLambda(this)
        viewModel.fragmentNavigationEvents.observe(viewLifecycleOwner) { destination ->
            destination?.let { showFragment(it) }
        }

        // The approvals' type (offers or ads), as the approval links carry it
        viewModel.trackingId = arguments?.getParcelable<Uri>("deeplink")?.getQueryParameter("type").orEmpty()
        viewModel.getData()
    }
}
