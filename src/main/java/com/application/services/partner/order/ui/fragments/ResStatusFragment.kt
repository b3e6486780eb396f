/*
 * Shows a list of rows supplied by ResStatusViewModel and passes row clicks to a
 * ClickActionHandler. When the view is created, the fragment binds the layout and collects the
 * view model's uiState into a ResStatusStateCollector while the view is at least started. It then
 * attaches the adapter, asks the view model to load data and tracks an impression. Results of
 * click actions come back through onApiResponse, which switches the progress bar and shows errors.
 * The binding is valid only between onViewCreated and onDestroyView.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Status
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.order.databinding.ResStatusBinding
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.order.viewmodels.ResStatusViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.RefreshPageHandler
import com.application.services.partner.ui.snippet.model.clickaction.RefreshPageAction
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ItemClickListener
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch

class ResStatusFragment : BaseFragment(R.layout.res_status_fragment), ItemClickListener, DateRangeRenderer.DateRangeListener, RefreshPageHandler, ClickActionHandler.ResponseCallback {

    /**
     * Created lazily from requireContext(), so the first access must come after the fragment is
     * attached.
     */
    val viewModel: ResStatusViewModel by lazy { ViewModelProvider(this, OrderViewModelFactory(requireContext())).get(ResStatusViewModel::class.java)  }
    /**
     * Null outside the view lifecycle, which is why every use goes through safe calls.
     */
    var binding: ResStatusBinding? = null


    /**
     * This fragment is passed both as host and as response callback, so click results arrive in
     * onApiResponse. The activity is passed as the listener only if it implements
     * ViewInteractionListener, otherwise null.
     */
    private val interactionHelper: ClickActionHandler by lazy { ClickActionHandler(activity as? ViewInteractionListener, this, "res_status_screen", this)}
    /**
     * The row renderers come from the view model's snippet curator, with this fragment as their
     * click listener.
     */
    val listAdapter: ListAdapter by lazy { ListAdapter(viewModel.snippetCurator.getViewRenderers(this)) }

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ResStatusBinding.bind(view)

        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return, so state is not delivered to a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(ResStatusStateCollector(this@ResStatusFragment))
            }
        }


        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            setHasFixedSize(true)
        }

        // Runs on every view creation, so returning from the back stack reloads the data.
        viewModel.refreshData()
        AnalyticsEvent("screen_impression", arrayOf("res_status_screen", AppPreferences2.getResId())).track()
    }



    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is ClickActionProvider) {
            interactionHelper.handleClick(item.clickAction)
        }
    }

    override fun onCompoundButtonChecked(buttonView: CompoundButton?, position: Int, isChecked: Boolean, item: ListItem?) {}

    /**
     * For switch rows, only the "switch_click" tag sends an action, and it is the opposite of the
     * current state: a checked switch sends switchOffClickAction. Other tags on switch rows do
     * nothing.
     */
    override fun onItemChanged(item: ListItem?, position: Int, tag: String?) {
        if(item is ClickActionProvider) {
            if (item is SwitchIconWithTagModel) {
                when(tag) {
                    "switch_click" ->
                        interactionHelper.handleClick(if(item.isChecked) item.switchOffClickAction else item.switchOnClickAction)
                }
            }else interactionHelper.handleClick(item.clickAction)
        }
    }

    // No listener interface of this screen declares these two (they were DateRangeListener hooks); kept as no-ops.
    fun onSkip() {}
    fun onSubtitleSet(date: String?) {}
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun handleRefreshPageAction(action: RefreshPageAction?) {
        viewModel.refreshData()
    }

    override fun getRefreshPageConfig() = viewModel.refreshPageConfig

    /**
     * A null key or value is stored as an empty string in the pair.
     */
    fun publishResult(key: String?, value: String?) {
        viewModel.queryState.value = key.orEmpty() to value.orEmpty()
    }

    override fun onApiResponse(response: Resource<GenericApiResponse>) {
        when(response.status) {
            // The loader is hidden before the toast so the spinner does not stay up after a
            // failure.
            Status.ERROR -> { hideLoader() ; showError(response.message)}
            Status.SUCCESS -> hideLoader()
            Status.LOADING -> showLoader()
        }
    }

    private fun hideLoader() {
        binding?.progressBar?.visibility = View.GONE
    }

    private fun showLoader() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    /**
     * Does nothing if the fragment is detached and has no context.
     */
    private fun showError(msg: String?) = context?.let { ctx -> showToast(com.application.services.partner.R.color.sushi_merchant_grey_800, ctx, msg) }

}
