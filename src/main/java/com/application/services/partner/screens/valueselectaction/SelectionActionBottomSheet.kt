/*
 * Shows a bottom sheet listing selectable values and hands the chosen values back to the parent
 * fragment as a fragment result. The list items, the selection, the UI state and the click events
 * all come from a SelectionActionViewModel created with the parent fragment as owner, or the
 * activity when there is no parent. Checkbox and radio items update the selection in the view
 * model's scope, while other clickable items go to SelectionActionHandler. Button clicks reach
 * handleActionClick, which first asks that handler and only otherwise posts the selection and
 * dismisses. UI state is collected from stateFlow while the view is at least STARTED.
 */
package com.application.services.partner.screens.valueselectaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.BottomSheetSelectionActionBinding
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.collectWithLifecycle
import com.application.services.partner.utils.isLoading
import com.application.services.partner.utils.mapToBundle
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.SheetLifecycleObserver
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.AdapterItemProvider
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setBottomSheetPeekHeight
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setDialogShowListener
import com.application.services.uikit.utils.showToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.lib.utils.AnimationHelper
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class SelectionActionBottomSheet : BottomSheetDialogFragment(), ItemActionListener, DateRangeRenderer.DateRangeListener {
    companion object {
        // 90% of the screen height
        private val sheetMaxHeight: Int =
            (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.9f).roundToInt()

        /**
         * The selection is delivered and the sheet closed only when the handler declines the
         * action. SelectionActionHandler always reports the form_submit label as handled, so that
         * action never dismisses the sheet through this path.
         */
        fun SelectionActionBottomSheet.handleActionClick(action: ClickAction?) {

            if (!actionHandler.handleClick(action)) {
                // If the view model or its selectedValues is null, an empty Bundle is still
                // posted, so the result listener always receives a result.
                val result: Bundle = viewModel?.selectedValues?.mapToBundle() ?: Bundle()

                this.parentFragmentManager.setFragmentResult(
                    "result_selection_action_values",
                    result
                )
                // Dismissing this way avoids the exception a plain dismiss throws once the
                // fragment's state has been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Both bindings exist only between onViewCreated and onDestroyView and are null outside that
     * window.
     */
    var binding: BottomSheetSelectionActionBinding? = null
    var footerBinding: BottomSheetBinding? = null

    /**
     * The id is read only on first access, so it keeps its first value for the fragment's
     * lifetime. If the state has no id yet, the tag stays "selection_action_bottom_sheet: null".
     */
    private val logTag: String by lazy {
        "selection_action_bottom_sheet: ${viewModel?.stateFlow?.value?.id}"
    }

    /**
     * Built on first access. Preferring parentFragment lets the sheet and its parent work on the
     * same view model.
     */
    val viewModel: SelectionActionViewModel? by lazy {
        val viewModelProvider: ViewModelStoreOwner? = parentFragment ?: activity
        SelectionActionViewModel.create(viewModelProvider, context)
    }

    /**
     * The items are curated once, on first access, with this sheet passed in. When the view model
     * or its curator is null, the adapter starts with an empty list.
     */
    val adapter: ListAdapter by lazy {
        val list = viewModel?.valueSelectionCurator?.curate(this) ?: arrayListOf()
        ListAdapter(list)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_selection_action, container, false)
    }

    /**
     * selectedValues belongs to the view model, not to this view, so it is cleared here. Otherwise
     * a later sheet on the same view model would open with the old choices.
     */
    override fun onDestroyView() {
        binding = null
        footerBinding = null
        viewModel?.selectedValues?.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomSheetPeekHeight(sheetMaxHeight)
        if (this.view != null) {
            viewLifecycleOwner.lifecycle.addObserver(SheetLifecycleObserver(this))
        }
        binding = BottomSheetSelectionActionBinding.bind(view)
        footerBinding = BottomSheetBinding.bind(view)

        // Only an initialized view model gets the dialog show listener, and its close text is
        // hidden.
        if (viewModel?.isInitialized == true) {
            setDialogShowListener()
            footerBinding?.closeText?.visibility = View.GONE
        }

        // binding was assigned just above, so the non-null assertion holds at this point.
        with(binding!!) {
            AnimationHelper.applyLayoutAnimation(R.anim.layout_animation_slide_from_bottom, this.rv)
            this.rv.layoutManager = SpanLayoutConfigGridLayoutManager(
                this.rv.context,
                provider = AdapterItemProvider(this.rv)
            )
            this.rv.adapter = adapter

            footerBinding?.closeText?.setDebouncedClick(DismissClickListener(this@SelectionActionBottomSheet))
            buttonPrimary.setDebouncedClick(PrimaryButtonClickListener(this@SelectionActionBottomSheet))
            secondaryButton.setDebouncedClick(SecondaryButtonClickListener(this@SelectionActionBottomSheet))

            viewModel?.apply {
                // The collection runs in the view lifecycle's scope, so it ends when the view is
                // destroyed rather than with the fragment.
                viewLifecycleOwner.lifecycleScope.launch {
                    stateFlow.collectWithLifecycle(
                        viewLifecycleOwner, Lifecycle.State.STARTED,
                        SelectionActionStateCollector(this@SelectionActionBottomSheet)
                    )
                }
            }
            viewModel?.clickActionEvents?.observe(
                viewLifecycleOwner,
                Observer(ClickActionEventObserver(this@SelectionActionBottomSheet))
            )
            // The impression is sent on every view creation, including when the view is recreated.
            AnalyticsEvent("screen_impression", logTag, PartnerSettings.resId).send()
        }
    }

    /**
     * resultListener is declared further down, but it is an eagerly initialised property. It is
     * therefore already set when this lazy block first runs. requireActivity throws if the
     * fragment is detached, and either cast yields null when the host does not implement the
     * interface.
     */
    val actionHandler: SelectionActionHandler by lazy {
        SelectionActionHandler(
            this,
            requireActivity() as? ViewInteractionListener,
            parentFragment as? DialogHost, logTag,
            resultListener
        )
    }

    override fun onListRefresh() {
    }

    override fun onItemChanged(item: ListItem?, position: Int, action: String?) {
    }

    override fun onSearchQueryChanged(query: String?) {
    }

    /**
     * Null parts become empty strings; for example, postResult(null, "5") stores the pair ("",
     * "5").
     */
    override fun postResult(key: String?, value: String?) {
        viewModel?.queryState?.value = key.orEmpty() to value.orEmpty()
    }

    /**
     * Checkbox and radio models are matched before ClickActionProvider, so a model that is both
     * gets selection handling. Items matching no branch are ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is TextWithRightCheckboxModel -> {
                // The work runs in the view model's scope, so it is not cancelled when this
                // sheet's view goes away.
                viewModel?.viewModelScope?.launch {
                    item.handleCheckboxSelection(viewModel)
                }
            }

            is TextWithRightRadioModel -> {
                viewModel?.viewModelScope?.launch {
                    item.handleRadioSelection(viewModel)
                }
            }

            is ClickActionProvider -> {
                // The handler's return value is ignored, so item actions never dismiss the sheet
                // or post the selection.
                actionHandler.handleClick(item.clickAction)
            }
        }
    }

    /**
     * Receives API call progress from the action handler. The loader is visible only while the
     * response is loading.
     */
    private val resultListener = object : ClickActionHandler.ResponseCallback {
        override fun onApiResponse(response: Resource<GenericApiResponse>) {
            binding?.pbLoader?.visibility = if (response.isLoading()) View.VISIBLE else View.GONE

            if (response.status == Resource.Status.ERROR) {
                // The toast is skipped when the fragment has no context, meaning it is detached.
                context?.let {
                    showToast(
                        R.color.sushi_merchant_grey_800,
                        it,
                        response.message
                    )
                }
            }
        }
    }
}
