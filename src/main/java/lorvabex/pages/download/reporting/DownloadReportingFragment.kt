/*
 * Shows the download-reporting screen as a RecyclerView list driven by DownloadReportingViewModel.
 * Callers build it with newInstance, which stores the deeplink bundle and the selected resource
 * and tab ids as arguments. onViewCreated binds the views, collects the view model's state while
 * the view is at least STARTED, and listens for click-action events and child fragment results. It
 * then asks the view model to load data from those arguments. Date-range picks are passed on to
 * the view model, while radio-item clicks are resolved locally by resubmitting the adapter's list.
 */
package lorvabex.pages.download.reporting

import android.os.Bundle
import android.view.View
import androidx.core.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.statistics.databinding.FragmentDownloadReportingBinding
import com.application.services.partner.statistics.view.BackClickListener
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.listeners.DateRangeListener
import com.application.services.partner.ui.snippet.model.clickaction.SelectDateRangeAction
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.SingleRadioData
import com.application.services.uikit.snippet.SelectionStateBase
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import kotlinx.coroutines.launch
import lorvabex.LorvaBexViewModelFactory
import lorvabex.pages.analytics.FragmentCallbacks
import com.application.services.partner.zmfeaturestats.R

/**
 * Gets list item callbacks through ItemActionListener and date picker results through
 * DateRangeListener.
 */
class DownloadReportingFragment : BaseFragment(R.layout.fragment_download_reporting),
    ItemActionListener, DateRangeListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null outside the view's lifetime
     * and is reached through safe calls.
     */
    var binding: FragmentDownloadReportingBinding? = null
    val viewModel: DownloadReportingViewModel by lazy {
        // Lazy, so requireContext runs on first access, which must come after the fragment is
        // attached. The provider is scoped to this fragment, so the same view model outlives its
        // views.
        ViewModelProvider(this, LorvaBexViewModelFactory(requireContext())).get(
            DownloadReportingViewModel::class.java
        )
    }
    val adapter: ListAdapter by lazy {
        // The adapter belongs to the fragment instance, not the view, which is why onDestroyView
        // detaches it from the RecyclerView.
        ListAdapter(viewModel.curator.getCurations(viewModel))
    }
    val interactionHelper: ClickActionHandler by lazy {
        // Falls back to a null listener when the hosting activity does not implement
        // ViewInteractionListener.
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            "download_report_screen"
        )
    }
    /**
     * Null when there are no arguments or no deeplink bundle; otherwise the bundle is converted to
     * a map once.
     */
    val deeplinkParams: Map<*, *>?
            by lazy { arguments?.getBundle("deeplink_params")?.let { ListUtils2.bundleToMap(it) } }
    /**
     * Reads the list that newInstance stored, where a list carried in the deeplink wins over the
     * list passed in.
     */
    val selectedResIds:ArrayList<String>?
            by lazy { arguments?.getStringArrayList("selected_res_ids") }
    private val selectedTabIds:ArrayList<String>?
            by lazy { arguments?.getStringArrayList("selected_tab_ids") }

    companion object {
        fun newInstance(
            deeplinkParams: Bundle?,
            resIds: List<String>?,
            selectedTabIds: List<String>?
        ): DownloadReportingFragment {
            val fragment = DownloadReportingFragment()

            // Create a Bundle and put arguments into it; ids carried in the deeplink take precedence
            val args = Bundle().apply {
                putBundle("deeplink_params", deeplinkParams)
                // For example, a deeplink holding ["a"] with resIds ["b"] stores ["a"]. With no
                // deeplink and null resIds, an empty list is stored, so the argument is never null
                // when built here.
                putStringArrayList(
                    "selected_res_ids",
                    deeplinkParams?.getStringArrayList("selected_res_ids") ?: ArrayList(resIds.orEmpty())
                )
                putStringArrayList(
                    "selected_tab_ids",
                    deeplinkParams?.getStringArrayList("selected_tab_ids") ?: ArrayList(selectedTabIds.orEmpty())
                )
            }

            // Set the arguments to the fragment
            fragment.arguments = args

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = FragmentDownloadReportingBinding.bind(view)
        binding = viewBinding
        val rvLoadableId = viewBinding.rv
        rvLoadableId.layoutManager = LinearLayoutManager(rvLoadableId.context)
        rvLoadableId.adapter = adapter
        // With no item animator, list resubmissions such as radio toggles redraw without change
        // animations.
        rvLoadableId.itemAnimator = null
        rvLoadableId.setHasFixedSize(true)

        binding?.toolbar?.setNavigationOnClickListener(BackClickListener(this, 2))
        binding?.actionButton?.setDebouncedClick(ApplyFiltersClickListener(this))
        val flow = viewModel.state
        val lifecycleOwner = viewLifecycleOwner
        val collector = DownloadReportingStateCollector<DownloadReportingState>(this@DownloadReportingFragment)
        val state = Lifecycle.State.STARTED
        // Runs in the view's lifecycle scope, so collection ends with the view. repeatOnLifecycle
        // cancels the collection below STARTED and restarts it on return.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(state) {
                flow.collect(collector)
            }
        }
        // Observed with the view's lifecycle so events stop reaching a destroyed view.
        viewModel.clickActionEvents.observe(viewLifecycleOwner, ClickActionEventHandler(this))
        // Both result listeners are tied to the view lifecycle and only receive results sent
        // through childFragmentManager under these keys.
        childFragmentManager.setFragmentResultListener(
            "result_selected_values", viewLifecycleOwner, FragmentCallbacks(this)
        )
        childFragmentManager.setFragmentResultListener(
            "result_selected_display_values",
            viewLifecycleOwner,
            com.application.services.partner.statistics.view.ReportingCallback(this, 3)
        )
        // Called on every view creation, so a recreated view requests the data again.
        viewModel.getDownloadData(
            selectedResIds,
            selectedTabIds,
            deeplinkParams
        )
        // Screen impression tagged with the screen name and the current PartnerSettings.resId,
        // sent immediately.
        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                "download_report_screen",
                PartnerSettings.resId
            ),
            sendImmediately = true
        ).send()
    }

    override fun onDateRangeSelected(dateRange: Pair<Long, Long>, action: SelectDateRangeAction?) {
        viewModel.onDateRangeSelected(dateRange, action)
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is SingleRadioData) {
            // The adapter's current list is copied, only the radio items whose state must flip are
            // replaced, and the result is submitted. With A selected, a click on B copies A as
            // unselected and B as selected, and other items stay untouched. A click on the
            // already-selected item changes nothing.
            ArrayList(adapter.currentList).let { items ->
                items.indices.forEach { index ->
                    (items.getOrNull(index) as? SingleRadioData)?.let { radioItem ->
                        val isSelectedItem = radioItem.getId() == item.getId()
                        if (isSelectedItem && !radioItem.isSelected) {
                            items[index] = radioItem.copy(
                                isSelected = true,
                                payload = SelectionStateBase.SelectionState(true)
                            )
                        } else if (!isSelectedItem && radioItem.isSelected) {
                            items[index] = radioItem.copy(
                                isSelected = false,
                                payload = SelectionStateBase.SelectionState(false)
                            )
                        }
                    }
                }
                adapter.submitList(items)
            }
        }
    }

    override fun onDestroyView() {
        // Clears the adapter before super so the long-lived adapter drops its hold on the old
        // RecyclerView; the binding is released afterwards.
        binding?.rv?.adapter = null
        super.onDestroyView()
        binding = null
    }

    /**
     * Item change callbacks are ignored on this screen.
     */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {
    }
}
