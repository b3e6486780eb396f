package com.application.services.partner.menu.catalogue.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditCatalogueViewModel
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueTagsRenderer
import com.application.services.partner.menu.databinding.MenuItemTagsBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick
import kotlin.math.roundToInt

/**
 * Bottom sheet for selecting the tags of a menu item.
 *
 * The hosting parent fragment must implement [TagsSelectionCallback].
 *
 * Lifecycle:
 * - Initializes UI from XML, sets up click listeners and RecyclerView
 * - Renders the tag items with [CatalogueTagsRenderer]
 */
class MenuItemTagsSelectionBottomSheet : BaseBottomSheetFragment(), RetryCallback {

    /** Listener reference to the parent fragment */
    var listener: TagsSelectionCallback? = null

    /** ViewBinding for the main content area */
    var contentBinding: MenuItemTagsBinding? = null

    /** ViewBinding for the header (close + title) */
    var titleBinding: ToolbarBinding? = null

    /** RecyclerView adapter that renders tag items */
    lateinit var mAdapter: ListAdapter

    /** Shared ViewModel from parent fragment (EditCatalogueViewModel) */
    val viewModel: EditCatalogueViewModel? by lazy {
        // Scoped to the parent fragment, so this sheet shares the parent's EditCatalogueViewModel
        // instance. Because it is lazy, the first read fixes the value: if that read happens with
        // no activity or parent fragment, it stays null.
        activity?.let {
            parentFragment?.let { parent ->
                ViewModelProvider(
                    parent,
                    MenuViewModelFactory(it.application)
                )[EditCatalogueViewModel::class.java]
            }
        }
    }

    /**
     * Returns 80% of the screen height.
     */
    override fun getPeekHeight(view: View): Int {
        val displayMetrics = AppContextHolder.mContext.resources.displayMetrics
        // For example, a 2000 px tall display gives 1600.
        return (displayMetrics.heightPixels * 0.8f).roundToInt()
    }

    /**
     * Ensures that the hosting parent implements [TagsSelectionCallback].
     * Throws exception otherwise.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This check runs on every attach. It also throws when there is no parent fragment, for
        // example when the sheet is shown straight from an activity.
        if (parentFragment !is TagsSelectionCallback) {
            throw RuntimeException("$context must implement MenuItemTagsSelector")
        } else {
            listener = parentFragment as TagsSelectionCallback
        }
    }

    /**
     * Inflates the layout and binds child views using ViewBinding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contentBinding = MenuItemTagsBinding.bind(
            inflater.inflate(
                R.layout.bottom_sheet_menu_item_tags,
                container,
                false
            )
        )
        // The header views are looked up inside the same inflated root, so the sheet layout must
        // contain the toolbar's views.
        titleBinding =
            contentBinding?.rootView?.let { ToolbarBinding.bind(it) }
        return contentBinding?.rootView
    }

    /** Cleans up bindings to avoid memory leaks */
    override fun onDestroyView() {
        // From here until the next onCreateView, the safe calls on these bindings (including the
        // one in onRetry) do nothing.
        titleBinding = null
        contentBinding = null
        super.onDestroyView()
    }

    /**
     * Sets up click listeners, title, and RecyclerView for displaying tags.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleBinding?.ivClose?.setDebouncedClick(
            DismissSheetClickListener(this)
        )

        titleBinding?.tvTitle?.text =
            AppContextHolder.mContext.resources.getString(R.string.select_item_tags)

        contentBinding?.confirmBtn?.setDebouncedClick(SaveTagsClickListener(this))

        // A new adapter is created on every view creation, so a recreated view never reuses the
        // old adapter.
        mAdapter = ListAdapter(
            listOf(CatalogueTagsRenderer(this))
        )

        contentBinding?.rvItemTags?.apply {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            setAdapter(mAdapter)
            // This tells the RecyclerView that item changes do not change its own size.
            setHasFixedSize(true)
        }

        // This submits the tag list as it is when the view is created. Later changes to tagItems
        // are not observed here.
        mAdapter.submitList(viewModel?.tagItems)
    }

    /**
     * Re-enables the confirm button.
     */
    override fun onRetry() {
        // This does nothing when the view has been destroyed.
        contentBinding?.confirmBtn?.isEnabled = true
    }

}
