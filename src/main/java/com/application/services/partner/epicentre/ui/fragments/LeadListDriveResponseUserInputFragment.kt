package com.application.services.partner.epicentre.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.epicentre.EpicentreUiCallbacks
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.LeadListBinding
import com.application.services.partner.epicentre.ui.viewmodels.LeadListViewModel2
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.launch

/**
 * The lead list drive response screen ("kam-leadlist-response-view"): a form of the drive's
 * questions that the user fills and saves through the primary button.
 */
class LeadListDriveResponseUserInputFragment : BaseFragment(), ItemActionListener,
    ClickActionHandler.ResponseCallback {

    var binding: LeadListBinding? = null

    val viewModel: LeadListViewModel2 by lazy {
        ViewModelProvider(this, EpicentreViewModelFactory(requireContext())).get(LeadListViewModel2::class.java)
    }

    val adapter: Lazy<ListAdapter> = lazy {
        ListAdapter(viewModel.snippetCurator.getViewRenderers(this))
    }

    private val deeplinkParams: Bundle? by lazy {
        arguments?.getBundle("deeplink_params")
    }

    val showToolbar: Lazy<Boolean> = lazy {
        deeplinkParams?.getString("show_toolbar", "").toBoolean()
    }

    val interactionsHelper: Lazy<LeadListDriveResponseClickActionHandler> = lazy {
        LeadListDriveResponseClickActionHandler(this, activity as? ViewInteractionListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LeadListBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect(LeadListDriveStateCollector(this@LeadListDriveResponseUserInputFragment))
            }
        }
        viewModel.clickActionEvents.observe(viewLifecycleOwner, Observer { action ->
            action?.let(LeadListDriveClickHandler(this))
        })
        viewModel.noContentStateEvents.observe(viewLifecycleOwner, Observer { data ->
            data?.let(LeadListDriveNoContentStateHandler(this))
        })
        viewModel.fragmentNavigationEvents.observe(viewLifecycleOwner, Observer { fragment ->
            fragment?.let(LeadListDriveFragmentLauncher(this))
        })
        binding?.let { binding ->
            binding.toolbar.setNavigationOnClickListener(BackClickListener(this, 1))
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@LeadListDriveResponseUserInputFragment.adapter.value
                itemAnimator = null
            }
            binding.swipeRefresh.setOnRefreshListener(EpicentreUiCallbacks(this, 1))
            binding.actionButton.setDebouncedClick(LeadListDriveClickListener(this))
        }
        viewModel.applyQueryParams(deeplinkParams, arguments?.getString("get_params").orEmpty())
        viewModel.relaunchSearchJob()
        AnalyticsEvent(
            "screen_impression",
            tags = arrayOf(AppPreferences2.getResId(), "leadlist_drive_response_user_input_screen"),
            isScreenImpression = true
        ).send()
    }

    override fun onItemClicked(item: ListItem?, adapterPosition: Int) {
        interactionsHelper.value.handleClick((item as? ClickActionProvider)?.clickAction)
    }

    override fun onItemChanged(item: ListItem?, adapterPosition: Int, text: String?) {}

    override fun onApiResponse(response: Resource<GenericApiResponse>) {
        binding?.loaderFrame?.visibility =
            if (Resource.Status.LOADING == response.status) View.VISIBLE else View.GONE
        when (response.status) {
            Resource.Status.SUCCESS -> response.data?.let {
                viewModel.relaunchSearchJob()
                context?.showShortToast(it.message)
            }
            Resource.Status.ERROR -> context?.showShortToast(
                response.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
            )
            else -> {}
        }
    }
}
