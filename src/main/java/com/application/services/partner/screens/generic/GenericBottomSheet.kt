/*
 * Bottom sheet that draws a server-described list, with optional header, footer and background,
 * from a GenericBottomSheetState handed in through the fragment arguments. onCreate copies that
 * state into the fragment-scoped view model, and onViewCreated sets up the sheet, then collects
 * the view model state and hands each value to BottomSheetStateCollector for rendering. Item
 * clicks go to GenericBottomSheetActions, which closes the sheet on a dismiss action or passes the
 * action on to ClickActionHandler. Responses to calls made by those actions reach
 * GenericResponseHandler, which drives the progress bar and error toasts through binding. As a
 * DialogHost, the sheet also shows child dialogs on its own child fragment manager.
 */
package com.application.services.partner.screens.generic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.LayoutGenericBottomSheetBinding
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.utils.collectWithLifecycle
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setBottomSheetPeekHeight
import com.application.services.uikit.utils.setDialogShowListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

class GenericBottomSheet : BottomSheetDialogFragment(), ItemActionListener, DialogHost {

    companion object {
        /**
         * Computed once, on first use of the class, as 90% of the screen height from the app
         * context; for example a 2000 px tall screen gives 1800 px.
         */
        private val maxHeight = (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.9f).roundToInt()
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever no view exists;
     * callers such as GenericResponseHandler must use safe calls.
     */
    var binding: LayoutGenericBottomSheetBinding? = null
    /**
     * Lazy, so it keeps the lastRequestUrl seen on first access; the presenter reads it when it is
     * first created.
     */
    private val screenName by lazy { "generic_bottom_sheet: ${viewModel.lastRequestUrl}" }
    /**
     * The renderers come from the view model's snippet curator and report item events back to this
     * sheet as the ItemActionListener.
     */
    val adapter by lazy { ListAdapter(viewModel.snippetCurator.getViewRenderers(this@GenericBottomSheet)) }
    private val presenter by lazy {
        GenericBottomSheetActions(this, activity as? ViewInteractionListener, screenName, GenericResponseHandler(this))
    }
    private val viewModel by lazy { ViewModelProvider(this, PartnerViewModelFactory(requireContext())).get(GenericBottomSheetViewModel::class.java) }

    /**
     * viewLifecycleOwner is only available while the view exists; asking for it outside that
     * window throws.
     */
    override fun getStateLiveData(): LifecycleOwner {
        return viewLifecycleOwner
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        // Once the child manager has saved its state, show() would commit a transaction and throw,
        // so the dialog is silently not shown in that case.
        if (!childFragmentManager.isStateSaved) {
            dialogFragment.show(childFragmentManager, dialogFragment.javaClass.canonicalName)
        }
    }

    override fun dismissDialog() {
        // no-op
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // Only items that implement ClickActionProvider react to clicks; a null item or any other
        // item is ignored.
        if (item is ClickActionProvider) {
            presenter.handleClick(item.clickAction)
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {
        // no-op
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // lastRequestUrl takes the state id and hasLoaded takes the dismissible flag. The view
        // model outlives configuration changes, so when the fragment is recreated this block runs
        // again and resets its state to the copy held in the arguments.
        arguments?.getParcelable<GenericBottomSheetState>("generic_bottom_sheet_data")?.let {
            viewModel.lastRequestUrl = it.id
            viewModel.hasLoaded = it.dismissible
            viewModel.mutableState.value = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding built here is thrown away and only its root is returned; the binding that is
        // kept is made from that same view in onViewCreated.
        return LayoutGenericBottomSheetBinding.bind(inflater.inflate(R.layout.layout_generic_bottom_sheet, null, false)).root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LayoutGenericBottomSheetBinding.bind(view)
        // The sheet opens at a peek height of maxHeight, so it starts at up to 90% of the screen.
        setBottomSheetPeekHeight(maxHeight)
        // A null flag counts as dismissible. When it is false, both the back press and touches
        // outside the sheet are ignored, and the show listener is told that no status bar is
        // needed.
        val dismissible = viewModel.hasLoaded ?: true
        dialog?.setCancelable(dismissible)
        dialog?.setCanceledOnTouchOutside(dismissible)
        setDialogShowListener(isStatusBarNeeded = dismissible)

        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GenericBottomSheet.adapter
            // Fixed size and no item animator mean updates are applied to the list without change
            // animations.
            setHasFixedSize(true)
            itemAnimator = null
        }

        // Collection stops below STARTED, so the list is not updated while the view is hidden.
        // Each state fills the list, the header, the footer and the background.
        viewModel.state.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED, BottomSheetStateCollector(this))

        // Logged on every onViewCreated, so a recreated view logs a second impression.
        AnalyticsEvent(
            "screen_impression",
            arrayOf("generic_bottom_sheet: ${viewModel.lastRequestUrl}", PartnerSettings.resId)
        ).send()
    }
}
