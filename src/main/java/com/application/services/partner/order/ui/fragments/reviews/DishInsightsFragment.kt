/*
 * Screen that shows a restaurant's dish insights as a snippet list. onViewCreated binds the layout
 * and copies a non-blank "res_id" argument into the view model. It then collects the view model's
 * sharedState into the progress bar, toolbar title, list and no-content view, sets up the toolbar
 * and RecyclerView, starts loading and sends an impression event. Item clicks that carry a click
 * action go through ClickActionHandler.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.order.databinding.FragmentDishInsightsBinding
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.showShortToast
import com.application.services.partner.replacementoffer.config.collectWithLifecycle
import com.application.services.partner.ui.viewinteractions.DialogHost

class DishInsightsFragment : BaseFragment(R.layout.fragment_dish_insights), ItemActionListener, ValueSelectionView {
    /**
     * Set in onViewCreated and cleared in onDestroyView. Updates go through binding?. so they do
     * nothing while no view exists.
     */
    var binding: FragmentDishInsightsBinding? = null

    /**
     * Built on first use from the view model's renderers, with this fragment as listener. That
     * first use also creates the view model.
     */
    val adapter by lazy { ListAdapter(viewModel.snippetCurator.getViewRenderers(this)) }

    /**
     * Scoped to this fragment. requireContext means the first access must come after the fragment
     * is attached.
     */
    internal val viewModel by lazy { ViewModelProvider(this, OrderViewModelFactory(requireContext())).get(DishInsightsViewModel::class.java) }

    /**
     * Created on first click or getSnippets call. The as? casts give null instead of throwing when
     * the activity or fragment lacks those interfaces.
     */
    private val screenHelper by lazy {
        ClickActionHandler(
            host = requireActivity() as? ViewInteractionListener,
            interactions = this as? DialogHost,
            pageId = "dish_insights_page"
        )
    }

    companion object {}

    override fun clearSelection() {

    }

    override fun setButton(data: ButtonData) {

    }

    override fun handleClickAction(action: ClickAction): Boolean = false

    override fun getSnippets(): List<ListItem> = screenHelper.snippets

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun openAction(action: ClickAction, it: IdentityConfig) {

    }

    override fun updateRadioItem(selectedItem: FilterTypeItem.FilterRadioItem) {

    }

    override fun showErrors(errorMap: Map<String, Set<String>>) {

    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding = FragmentDishInsightsBinding.bind(view)
        // A missing or blank argument leaves viewModel.resId as it was.
        arguments?.getString("res_id")?.takeIf { it.isNotBlank() }?.let { viewModel.resId = it }
        // Tied to viewLifecycleOwner, so collection runs only while the view is at least STARTED
        // and ends with the view.
        viewModel.sharedState.collectWithLifecycle(viewLifecycleOwner, minState = Lifecycle.State.STARTED) { state ->
            binding?.apply {
                progressBar.isVisible = state.isLoading
                toolbarDishInsights.title = state.pageTitle
                adapter.setData(state.uiList)
                // ncv is nullable in the binding. The no-content state and retry listener are
                // applied only when that view exists.
                ncv?.setStateData(state.ncv, DishInsightsRetryListener(this@DishInsightsFragment))
            }
            showShortToast(context, state.errorMessage?.getValue())
        }
        binding?.apply {
            toolbarDishInsights.navigationIcon = AppContextHolder.mContext.resources.getDrawable(com.application.services.partner.R.drawable.ic_back_arrow,AppContextHolder.mContext.theme)
            toolbarDishInsights.setNavigationOnClickListener { activity?.onBackPressed() }
            rv.apply {
                layoutManager = LinearLayoutManager(rv.context)
                adapter = this@DishInsightsFragment.adapter
                setHasFixedSize(true)
                // With no item animator, each setData replacement shows at once without change
                // animations.
                itemAnimator = null
            }
        }
        // Runs on every view creation, after the collector and list are wired. The impression
        // event uses resId after the argument has been applied.
        viewModel.getDishInsights()
        AnalyticsEvent(
            "screen_impression",
            arrayOf("dish_insights_page", viewModel.resId)
        ).send()
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // Null items and items without a click action are ignored.
        if (item !is ClickActionProvider) return
        screenHelper.handleClick(item.clickAction)
    }

    override fun onItemChanged(item: ListItem?, position: Int, action: String?) {

    }
}
