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
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MenuTagsViewRenderer
import com.application.services.partner.menu.databinding.BottomSheetMeatTypeBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick
import kotlin.math.roundToInt

/**
 * A bottom sheet for selecting the meat type of a menu item.
 *
 * The hosting parent fragment must implement [CatalogueItemsListener].
 */
class MenuMeatTypeSelectionBottomSheet : BaseBottomSheetFragment(), SelectionCallback {

    companion object {
        const val DEFAULT_VIEW_TYPE: Int = 0
    }

    /** Reference to the parent listener */
    var listener: CatalogueItemsListener? = null

    /** ViewBinding for the main layout */
    var contentBinding: BottomSheetMeatTypeBinding? = null

    /** ViewBinding for the header (title + close icon) */
    var titleBinding: ToolbarBinding? = null

    /** Adapter to bind the list of meat types */
    lateinit var mAdapter: ListAdapter

    /** Shared ViewModel with the parent fragment */
    val viewModel: EditCatalogueViewModel? by lazy {
        activity?.let {
            // Scoped to the parent fragment, so this sheet shares the parent's
            // EditCatalogueViewModel instance. Because it is lazy, the first read fixes the value:
            // if that read happens with no activity or parent fragment, it stays null and no
            // observer is registered.
            parentFragment?.let { parent ->
                ViewModelProvider(
                    parent,
                    MenuViewModelFactory(it.application)
                )[EditCatalogueViewModel::class.java]
            }
        }
    }

    /**
     * Sets the height of the bottom sheet to 80% of the screen.
     */
    override fun getPeekHeight(view: View): Int {
        val displayMetrics = AppContextHolder.mContext.resources.displayMetrics
        // For example, a 2000 px tall display gives 1600.
        return (displayMetrics.heightPixels * 0.8f).roundToInt()
    }

    /**
     * Re-enables the confirm button.
     */
    override fun onSelectionCleared() {
        // payload is the confirm button. This does nothing once the view has been destroyed.
        contentBinding?.payload?.isEnabled = true
    }

    /**
     * Called when fragment is attached. Validates that parentFragment implements [CatalogueItemsListener].
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This check runs on every attach. It also throws when there is no parent fragment.
        if (parentFragment !is CatalogueItemsListener) {
            throw RuntimeException("$context must implement MeatTagsSelectionConfirmedListener")
        } else {
            listener = parentFragment as CatalogueItemsListener
        }
    }

    /**
     * Creates and binds the view hierarchy using ViewBinding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contentBinding = BottomSheetMeatTypeBinding.bind(
            inflater.inflate(
                R.layout.bottom_sheet_meat_type,
                container,
                false
            )
        )
        // The header views are looked up inside the same inflated root, so the meat type layout
        // must contain the toolbar's views.
        titleBinding =
            contentBinding?.rootView?.let { ToolbarBinding.bind(it) }

        return contentBinding?.rootView
    }

    /**
     * Clears the binding references to avoid memory leaks.
     */
    override fun onDestroyView() {
        // From here until the next onCreateView, the safe calls on these bindings (including the
        // one in onSelectionCleared) do nothing.
        titleBinding = null
        contentBinding = null
        super.onDestroyView()
    }

    /**
     * Called after the view has been created. Sets up UI behavior,
     * click listeners, adapter, and observers for event updates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleBinding?.ivClose?.setDebouncedClick(
            MenuMeatTypeDismissListener(this)
        )

        titleBinding?.tvTitle?.text =
            AppContextHolder.mContext.resources.getString(R.string.select_meat_type)

        contentBinding?.payload?.setDebouncedClick(
            MenuMeatTypeSaveListener(this)
        )

        // A new adapter is created on every view creation, so a recreated view never reuses the
        // old adapter.
        mAdapter = ListAdapter(
            listOf(MenuTagsViewRenderer(this))
        )

        contentBinding?.bodyView?.apply {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            setAdapter(mAdapter)
            // This tells the RecyclerView that item changes do not change its own size.
            setHasFixedSize(true)
        }

        // Tied to viewLifecycleOwner, so updates stop at onDestroyView and a recreated view gets
        // one fresh observer rather than a growing stack. Each emission replaces the whole list.
        viewModel?.meatTypeSelected?.observe(viewLifecycleOwner) {
            mAdapter.submitList(it)
        }
    }

}
