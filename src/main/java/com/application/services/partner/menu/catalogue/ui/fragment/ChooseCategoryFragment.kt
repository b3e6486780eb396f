/*
 * Shows a list of categories with checkboxes under a toolbar with a close icon and a continue
 * button, so the user can tick the categories to pick. The fragment gets its own ChooseCategoryVM
 * from MenuViewModelFactory and reads a MenuSharedViewModel taken from the activity. Rows arrive
 * through LiveData observers on both view models and all go into one ListAdapter. Each tick calls
 * onItemClicked, which enables and recolours the continue button only while at least one row is
 * selected. The binding lives from onCreateView to onDestroyView, and the shared state may be
 * cleared when the view is torn down.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.catalogue.ui.viewmodel.ChooseCategoryVM
import com.application.services.partner.menu.databinding.TimeRangeBinding
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.snippet.TextWithCheckBoxData
import com.application.services.uikit.snippet.TextWithCheckBoxDelegate
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.sushilib.atoms.textviews.SushiTextView

class ChooseCategoryFragment : BaseFragment(), ItemActionListener {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call, so
     * callbacks that arrive after teardown do nothing.
     */
    private var binding: TimeRangeBinding? = null

    var viewModel: ChooseCategoryVM? = null
    /**
     * Resolved once on first read and cached for the fragment's lifetime, so every view created
     * later reuses the same shared instance.
     */
    val homeViewModel: MenuSharedViewModel? by lazy {
        MenuSharedViewModel.getInstance(activity)
    }
    /**
     * Recreated on each onViewCreated and shared by every observer there, so all row sources write
     * into one list.
     */
    var adapter: ListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_choose_category, container, false)
        binding = TimeRangeBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        // Shared menu state is cleared unless the catalogue editor is still on the back stack
        val fragmentManager = fragmentManager
        // arguments?.getInt gives null when there are no arguments and 0 when the key is missing,
        // so only an explicit action_pick_type of 1 triggers the clear; for example, arguments
        // {action_pick_type=2} keep the shared data.
        if (fragmentManager != null && !hasBackStackEntry(fragmentManager, "EditCatalogueFragment") && arguments?.getInt(
                "action_pick_type"
            ) == 1
        ) {
            homeViewModel?.clearLiveData()
        }
        // Dropped before super so that no view references are held after the view is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without an activity no view model is built, so viewModel stays null and onItemClicked
        // then keeps the continue button disabled.
        val activity = activity ?: return
        viewModel = ViewModelProvider(
            this,
            MenuViewModelFactory(activity.application)
        ).get(ChooseCategoryVM::class.java)

        (binding?.toText as? Toolbar)?.let {
            it.navigationIcon = IconDrawable.IconDrawableBuilder(requireContext()).apply {
                setSizeRes(R.dimen.toolbar_cross_icon_size)
                setIcon(AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.icon_cross_big))
            }.drawable

        }
        (binding?.toText as? Toolbar)?.setNavigationOnClickListener(
            FragmentClickListener(this, 0)
        )

        (binding?.toText as? Toolbar)?.title = AppContextHolder.mContext.resources.getString(R.string.add_item)

        binding?.endTimeButton?.text =
            AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.txt_continue)
        // Starts enabled only if the shared variants list has entries; orEmpty treats a null value
        // as an empty list.
        binding?.endTimeButton?.isEnabled =
            homeViewModel?.variantsLiveData?.value.orEmpty().isNotEmpty()
        binding?.endTimeButton?.setDebouncedClick(ChooseCategoryClickListener(this))

        ((binding?.startTimeButton as? com.application.services.partner.menu.databinding.HeaderBinding)?.firstView as SushiTextView?)?.text =
            AppContextHolder.mContext.resources.getString(R.string.choose_a_category)
        adapter = ListAdapter(
            arrayListOf(
                TextWithCheckBoxDelegate(this)
            )
        )
        (binding?.deleteIcon as? RecyclerView)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChooseCategoryFragment.adapter
        }
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are added again on the next onViewCreated without piling up.
        homeViewModel?.optionsLiveData?.observe(
            this@ChooseCategoryFragment.viewLifecycleOwner,
            Observer {
                if (it != null) {
                    // Only checkbox rows are kept and other item types are dropped. This source
                    // and categoriesLiveData both call updateList on the same adapter, so
                    // whichever emits last sets the rows.
                    adapter?.updateList(it.filterIsInstance<TextWithCheckBoxData>())
                }
            })
        viewModel?.categoriesLiveData?.observe(this@ChooseCategoryFragment.viewLifecycleOwner,
            Observer {
                if (it != null) {
                    adapter?.updateList(it.filterIsInstance<TextWithCheckBoxData>())
                }
            })
        // The shared categories (MenuCategoryRVData) become this screen's rows to tick.
        viewModel?.liveData?.observe(viewLifecycleOwner, CategoryObserver(this, 0))
        // This is a second observer on the same optionsLiveData, so each emission reaches both it
        // and the observer registered above.
        homeViewModel?.optionsLiveData?.observe(viewLifecycleOwner, FragmentObserver(this, 0))
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is TextWithCheckBoxData) {
            // Recomputed from the adapter's current list on every tick. For example, rows
            // [selected, not, not] give enabled, and unticking the only selected row gives
            // disabled.
            binding?.endTimeButton?.isEnabled =
                viewModel != null && adapter?.currentList?.filterIsInstance<TextWithCheckBoxData>()
                    ?.filter { it.isSelected }?.isNotEmpty() ?: false
            // The colour follows the state just computed: sushi_blue_500 when enabled and
            // colorTertiary when disabled.
            if (binding?.endTimeButton?.isEnabled == true) {
                binding?.endTimeButton?.setButtonColor(
                    AppContextHolder.mContext.resources.getColor(
                        com.application.services.partner.R.color.sushi_blue_500,
                        AppContextHolder.mContext.theme
                    )
                )
            } else {
                binding?.endTimeButton?.setButtonColor(
                    AppContextHolder.mContext.resources.getColor(
                        com.application.services.partner.R.color.colorTertiary,
                        AppContextHolder.mContext.theme)
                )
            }
        }
    }

    /**
     * Change events are ignored; only clicks update the button.
     */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {

    }

    companion object

}

/** The builder's icon is its text (the icon font glyph). */
private fun IconDrawable.IconDrawableBuilder.setIcon(text: String?) = setText(text)
