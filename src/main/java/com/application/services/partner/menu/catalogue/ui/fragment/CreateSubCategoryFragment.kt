/*
 * Shows the shared menu categories as a list of arrow rows under a toolbar with a close icon, so
 * the user can pick one. The rows come from the optionsLiveData of the activity-wide
 * MenuSharedViewModel and are observed with the view's lifecycle. Tapping a row pops this screen
 * and opens CreateCategoryFragment with that row's id and title.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.menu.databinding.RecyclerListBinding
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.snippet.TextWithArrowData
import com.application.services.uikit.snippet.TextWithArrowDelegate
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.zomato.sushilib.atoms.drawables.IconDrawable

class CreateSubCategoryFragment : MenuEditBaseFragment(), ItemActionListener {

    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the destroyed view
     * tree is not kept.
     */
    private var binding: RecyclerListBinding? = null

    var adapter: ListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_create_sub_category, container, false)
        binding = RecyclerListBinding.bind(view)
        // The view handed back is the binding's container rather than the inflated root.
        return binding?.container
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding?.toolbar as? Toolbar)?.let {
            it.navigationIcon = IconDrawable.IconDrawableBuilder(requireContext()).apply {
                setSizeRes(R.dimen.toolbar_cross_icon_size)
                setIcon(AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.icon_cross_big))
            }.drawable

            it.setNavigationOnClickListener(FragmentClickListener(this, 1))
        }
        // This observer is registered before the adapter exists. LiveData delivers values only
        // once the view lifecycle is started, which happens after this method returns, so the
        // first list reaches the adapter assigned below. Only arrow rows are kept.
        MenuSharedViewModel.getInstance(activity)?.optionsLiveData?.observe(
            viewLifecycleOwner,
            Observer {
                if (it != null) {
                    adapter?.updateList(it.filterIsInstance<TextWithArrowData>())
                }
            })
        adapter = ListAdapter(
            arrayListOf(
                TextWithArrowDelegate(this)
            )
        )
        (binding?.list as? RecyclerView)?.apply {
            layoutManager = LinearLayoutManager(context)
            // The RecyclerView's own size does not change with its contents, so content updates do
            // not force it to re-measure itself.
            setHasFixedSize(true)
            adapter = this@CreateSubCategoryFragment.adapter
        }
        // The shared categories (MenuCategoryRVData) become this screen's arrow rows.
        MenuSharedViewModel.getInstance(activity)?.optionsLiveData?.observe(viewLifecycleOwner, CategoryObserver(this, 1))
    }

    /**
     * Taps on anything other than an arrow row are ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        (item as? TextWithArrowData)?.let { arrowData ->
            arrowData.getId().let {
                // This screen's back stack entry is popped first; if fragmentManager is null the
                // pop is skipped and the editor is still shown.
                fragmentManager?.popBackStack()
                // The title is passed as plain text and is null when the row has no title text.
                this.showFragmentInActivity(
                    CreateCategoryFragment.newInstance(
                        it,
                        arrowData.title?.text?.toString()
                    )
                )
            }
        }
    }

    /**
     * No-op; only clicks lead anywhere from this screen.
     */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {

    }

    companion object

}

/** The builder's icon is its text (the icon font glyph). */
private fun IconDrawable.IconDrawableBuilder.setIcon(text: String?) = setText(text)
