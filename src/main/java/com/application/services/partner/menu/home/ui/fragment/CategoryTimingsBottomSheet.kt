/*
 * Shows a category's timings in a bottom sheet and reports which row the user picked. onCreateView
 * inflates the layout, requires the timings list and binds the toolbar from the same root.
 * onViewCreated then fetches the activity's shared MenuSharedViewModel, sets the title and close
 * handler, builds the adapter of timing rows and separators, and starts observing infoLiveData
 * with the edit flag from the arguments. A row click sends its service type name paired with
 * timingsModel to categoryEvent and dismisses the sheet. Both bindings are cleared in
 * onDestroyView.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.menu.databinding.CategoryTimingsBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuTimingsRVData
import com.application.services.partner.menu.home.ui.renderer.TimingRowRenderer
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.google.android.play.core.splitinstall.l0

class CategoryTimingsBottomSheet : BaseBottomSheetFragment(), ItemActionListener {

    /**
     * Created only in onViewCreated when the binding exists; reading it earlier throws.
     */
    lateinit var mAdapter: ListAdapter
    var binding: CategoryTimingsBinding? = null
    var toolbarBinding: ToolbarBinding? = null
    var viewModel: MenuSharedViewModel? = null
    /**
     * Assigned from outside this class; it is the second half of the pair sent to categoryEvent.
     */
    var timingsModel: MenuCategoryRVData? = null
    override fun getPeekHeight(view: View): Int {
        // The peek height equals the sheet view's measured height, so the whole measured content
        // shows when the sheet peeks.
        return view.measuredHeight
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.bottom_sheet_category_timings, container, false)
        // A missing rvTimings view ends inflation with a NullPointerException naming the resource.
        val rvTimings = l0.N(R.id.rvTimings, root) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rvTimings))
        binding = CategoryTimingsBinding(root as ConstraintLayout, rvTimings)
        ToolbarBinding.bind(root).apply { toolbarBinding = this }
        return binding?.root
    }

    override fun onDestroyView() {
        // Bindings are dropped before super so the fragment holds no views after its view is
        // destroyed.
        binding = null
        toolbarBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an attached activity the method returns early, leaving mAdapter unset and
        // nothing observed.
        val activityContext = activity ?: return
        viewModel = MenuSharedViewModel.getInstance(activityContext)
        toolbarBinding?.run {
            val title = AppContextHolder.mContext.resources.getString(R.string.category_timings)

            tvTitle.text = title
            ivClose.setOnDebouncedClickListener(TimingsSheetDismissListener(this@CategoryTimingsBottomSheet))
        }
        binding?.run {
            mAdapter =
                ListAdapter(
                    arrayListOf(
                        TimingRowRenderer(this@CategoryTimingsBottomSheet),
                        LineSeparatorVR()
                    )
                )
            rvTimings.layoutManager = LinearLayoutManager(rvTimings.context, LinearLayoutManager.VERTICAL, false)
            rvTimings.adapter = mAdapter
        }

        // A missing argument reads as false, so editing stays off by default.
        val isEditEnabled = arguments?.getBoolean("is_enable_edit") == true
        // Observation ends with the view's lifecycle, so updates after onDestroyView don't reach
        // the cleared binding.
        viewModel?.infoLiveData?.observe(viewLifecycleOwner, CategoryTimingsListLambda(this, isEditEnabled))
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // The cast throws if a non-MenuTimingsRVData row, such as a separator, reports a click. A
        // null service type is sent as an empty string; without a category the click is ignored.
        viewModel?.categoryEvent?.value = (item as MenuTimingsRVData).serviceTypeName.orEmpty() to (timingsModel ?: return)
        dismissAllowingStateLoss()
    }

    companion object {
        /** The category timings sheet; [isEditEnabled] lets its rows be picked for editing. */
        fun newInstance(isEditEnabled: Boolean) = CategoryTimingsBottomSheet().apply {
            // The key matches the one read in onViewCreated.
            arguments = Bundle().apply { putBoolean("is_enable_edit", isEditEnabled) }
        }
    }
}
