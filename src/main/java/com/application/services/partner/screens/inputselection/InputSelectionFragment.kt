/*
 * Shows a server-driven input selection page. newInstance stores an API URL and a bundle of page
 * arguments. onViewCreated hands the URL to the view model, starts the fetch, builds the binding
 * from the layout's views and connects the view model's state flow, click-action events and
 * no-content events to the UI. Item taps go either to view model selection handlers or to the
 * form-submit click handler, which reports API loading and errors back through loadStateListener.
 */
package com.application.services.partner.screens.inputselection

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.databinding.DateTimePickerBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.InputSelectionViewModel
import com.application.services.partner.ui.viewmodels.RadioSelectionContinuation
import com.application.services.partner.ui.viewmodels.StepperSnippetInteractionContinuation
import com.application.services.partner.ui.viewmodels.handleCheckBoxSelectionContinuation
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewrenderers.StepperSnippetType2Data
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.collectWithLifecycle
import com.application.services.partner.utils.isLoading
import com.application.services.partner.utils.toBundle
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.genericFooter.FooterContainer
import com.application.services.uikit.utils.genericHeader.HeaderContainer
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.launch

class InputSelectionFragment : BaseFragment(R.layout.layout_generic_input_selection_fragment), ItemActionListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView; readers use safe calls, so view updates
     * are skipped while it is null.
     */
    var binding: DateTimePickerBinding? = null
    /**
     * Lazy because its renderers come from the view model, which needs requireContext and so can
     * only be built once the fragment is attached.
     */
    val adapter by lazy {
        ListAdapter(viewModel.snippetCurator.getViewRenderers(this))
    }

    /**
     * Read from the nested "bundle" that newInstance stores; if it is missing, the page id and
     * analytics label contain the text "null".
     */
    private val pageType: String? by lazy { arguments?.getBundle("bundle")?.getString("page_type") }

    /**
     * The activity is the host only if it implements ViewInteractionListener; otherwise the host
     * is null.
     */
    private val clickHandler by lazy {
        FormSubmitClickHandler(
            this,
            activity as? ViewInteractionListener,
            "generic_input_selection_page_${pageType}",
            loadStateListener,
        )
    }

    private val loadStateListener = object : ClickActionHandler.ResponseCallback {
        // Passed to the click handler as its response callback: the progress bar follows the
        // loading state, and an ERROR status shows its message as a toast.
        override fun onApiResponse(result: Resource<GenericApiResponse>) {
            (binding?.timeHeadingView as? ProgressBar)?.visibility =
                if (result.isLoading()) View.VISIBLE else View.GONE
            if (result.status == Resource.Status.ERROR) {
                context?.let {
                    showToast(
                        R.color.sushi_merchant_grey_800,
                        it,
                        result.message
                    )
                }
            }
        }
    }

    /**
     * Scoped to this fragment through ViewModelProvider; requireContext throws if this is first
     * read before the fragment is attached.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            PartnerViewModelFactory(requireContext()),
        ).get(InputSelectionViewModel::class.java)
    }


    companion object {
        /**
         * Page arguments sit under "bundle" and the URL under "api_url", the same keys that
         * pageType and onViewCreated read.
         */
        fun newInstance(apiUrl: String, bundle: Map<String, Any>) =
            InputSelectionFragment().apply {
                arguments = Bundle().apply {
                    putBundle("bundle", bundle.toBundle())
                    putString("api_url", apiUrl)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding frees the destroyed view hierarchy; readers then see null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each view creation, including a return from the back stack, stores the URL and fetches
        // again.
        viewModel.pendingId = arguments?.getString("api_url")
        viewModel.fetchItems()
        // This layout's views fill the binding's list-page form: footer, header, no-content view,
        // progress bar and list.
        binding = DateTimePickerBinding(
            view as ConstraintLayout,
            view.findViewById<FooterContainer>(R.id.footerContainer),
            view.findViewById<HeaderContainer>(R.id.headerContainer),
            view.findViewById<NoContentView>(R.id.ncv),
            view.findViewById<ProgressBar>(R.id.progressBar),
            view.findViewById<RecyclerView>(R.id.rv),
        ).apply {
            viewModel.state.collectWithLifecycle(
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
                GenericStateCollector(this@InputSelectionFragment)
            )
            viewModel.clickActionEvents.observe(viewLifecycleOwner, Observer { clickAction ->
                clickHandler.handleClick(clickAction)
            })
            viewModel.noContentStateEvents.observe(viewLifecycleOwner, Observer { stateData ->
                (binding?.timeButton as? NoContentView)?.setStateData(stateData) {
                    // The retry button first offers its primary action to the click handler; items
                    // are fetched again only when the handler returns false.
                    if (clickHandler.handleClick(it?.primaryBtnData?.clickAction).not()) {
                        viewModel.fetchItems()
                    }
                }
            })
            (guidelineView as? RecyclerView)?.apply {
                this.layoutManager = LinearLayoutManager(context)
                this.adapter = this@InputSelectionFragment.adapter
                // With fixed size and no item animator, list updates from submitList redraw
                // without change animations.
                setHasFixedSize(true)
                itemAnimator = null
            }
            // Sent on every view creation and labelled with the page type and
            // PartnerSettings.getResId().
            AnalyticsEvent(
                "screen_impression", arrayOf(
                    "input_selection_fragment",
                    "generic_input_selection_page_$pageType",
                    PartnerSettings.getResId()
                )
            ).send()
        }
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // Branches are checked in order, so a selection model that is also a ClickActionProvider
        // takes its selection branch. Selection handlers run in viewModelScope, other
        // ClickActionProvider items go to the click handler, and any other item is ignored.
        when (item) {
            is TextWithRightRadioModel -> {
                viewModel.viewModelScope.launch { viewModel.RadioSelectionContinuation(item) }
            }
            is TextWithRightCheckboxModel -> {
                viewModel.viewModelScope.launch { viewModel.handleCheckBoxSelectionContinuation(item) }
            }
            is StepperSnippetType2Data -> {
                viewModel.viewModelScope.launch { viewModel.StepperSnippetInteractionContinuation(item) }
            }
            is ClickActionProvider -> {
                clickHandler.handleClick(item.clickAction)
            }
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, changedPayload: String?) {
        /* NA */
    }
}
