/*
 * Shows a grid of filter items for one show-more page, fed by a shared filters view model. The
 * init model comes from saved state or arguments, and the view model is assigned by whoever
 * creates the fragment. On view creation it builds the adapter and span-aware grid layout,
 * spacing, an entry animation and the background. It then registers observers that put items and
 * tab updates into the adapter or pass tab events back to the view model, and calls initShowMore.
 * On view destruction it removes those observers and calls onShowMoreDestroyed.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.decorations.FilterItemDecoration
import com.zomato.android.zcommons.v2_filters.viewmodel.BaseTabSectionData
import com.zomato.android.zcommons.v2_filters.viewmodel.FiltersViewModelActions
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRenderer

class ShowMoreV2FiltersFragment : BaseFragment() {
    /**
     * Read in onCreate; used for the recycler background colour and passed to initShowMore.
     */
    var initModel: ShowMoreV2FiltersInitModel? = null
    /**
     * Not restored from any bundle; the creator sets it before the fragment is added. If it is
     * null, onViewCreated stops right after finding the recycler.
     */
    var viewModel: FiltersViewModelActions? = null
    /**
     * Created in onViewCreated; ShowMoreItemPositionProvider reads it so the layout manager can
     * get the item at each position.
     */
    var adapter: ItemAdapter? = null
    var recyclerView: RecyclerView? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The saved-state bundle is checked first, so its "init_model" wins over the arguments; if
        // neither holds a value of this type, initModel stays null.
        initModel =
            bundle?.getSerializable("init_model") as? ShowMoreV2FiltersInitModel
                ?: arguments?.getSerializable("init_model") as? ShowMoreV2FiltersInitModel
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.layout_fragment_show_more_v2_filters, viewGroup, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Observers are tied to viewLifecycleOwner. They are removed here before the view model is
        // told the page is gone.
        viewModel?.rvItemsLiveData?.removeObservers(viewLifecycleOwner)
        viewModel?.updateTabItemLiveData?.removeObservers(viewLifecycleOwner)
        viewModel?.selectTabLiveData?.removeObservers(viewLifecycleOwner)
        viewModel?.tabSectionLiveData?.removeObservers(viewLifecycleOwner)
        viewModel?.refreshLiveData?.removeObservers(viewLifecycleOwner)
        viewModel?.onShowMoreDestroyed()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // initialize views
        recyclerView = view.findViewById(R.id.recyclerView)
        // Everything below needs the view model. Without it the recycler gets no adapter,
        // observers, animation or background.
        val viewModel = viewModel ?: return
        val initialSnippetRenderers =
            arrayListOf(EmptySnippetVR(), TabSnippetViewRenderer(viewModel))
        val snippetRenderers =
            SnippetRendererFactory.buildSnippetRenderers(
                viewModel,
                initialSnippetRenderers,
            )
        adapter = ItemAdapter(
            snippetRenderers
        )
        // The layout manager picks each position's span config from the item that
        // ShowMoreItemPositionProvider reads out of this adapter.
        val spanLayoutConfigGridLayoutManager =
            SpanLayoutConfigGridLayoutManager(requireContext(), interaction = ShowMoreItemPositionProvider(
                this
            ))
        recyclerView?.layoutManager = spanLayoutConfigGridLayoutManager
        recyclerView?.addItemDecoration(
            SpacingDecoration(
                FilterItemDecoration(
                    adapter = adapter
                )
            ),
        )
        recyclerView?.adapter = adapter

        if (true) {
            recyclerView?.visibility = View.VISIBLE
        } else {
            recyclerView?.visibility = View.INVISIBLE
        }


        recyclerView?.let{
            val animation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_slide_from_bottom)
            // The per-item entry animation lasts 450 ms.
            animation.animation.duration = 450L
            it.layoutAnimation = animation
        }

        val bgColorData = initModel?.bgColor
        // The colour comes from initModel's bgColor. If there is no context or the call yields
        // null, the theme's secondary background colour is used.
        recyclerView?.setBackgroundColor(context?.let { ViewUtils2.getColorFromData(it, bgColorData) } ?: com.zomato.ui.atomiclib.utils.getThemeColor(context, ColorToken.COLOR_BACKGROUND_SECONDARY))

        // observers
        viewModel.rvItemsLiveData?.observe(viewLifecycleOwner, Observer { any ->
            val items = any as? List<UniversalRvData> ?: return@Observer
            adapter?.replaceItems(items)
        })

        viewModel.updateTabItemLiveData?.observe(viewLifecycleOwner, Observer { any ->
            val tabUpdate = any as? UpdateTabItemChildDataProvider ?: return@Observer
            adapter
                ?.let {
                    // An update is dropped when the recycler is missing or is computing layout. It
                    // is not retried later.
                    if (recyclerView?.isComputingLayout == false) {
                        tabUpdate.applyTabUpdate(it)
                    }
                }
        })

        viewModel.selectTabLiveData?.observe(viewLifecycleOwner, Observer { any ->
            val sectionData = any as? BaseTabSectionData ?: return@Observer
            // Tab events are sent back into the view model rather than changing the adapter here.
            this.viewModel?.selectTab(sectionData.tabItem)
        })

        viewModel.tabSectionLiveData?.observe(viewLifecycleOwner, Observer { any ->
            val sectionData = any as? BaseTabSectionData ?: return@Observer
            this.viewModel?.handleTabSection(sectionData.type, sectionData.tabItem)
        })

        // Any emission rebinds every item, whatever the payload.
        viewModel.refreshLiveData?.observe(viewLifecycleOwner, Observer<Any> { _ ->
            adapter?.notifyDataSetChanged()
        })

        // This runs after all observers are attached, and initModel may still be null.
        viewModel.initShowMore(initModel)
    }

    companion object {
        const val TAG = "ShowMoreV2FiltersFragment"

        /**
         * A show-more page for model, passed under "init_model" (the key onCreate reads).
         */
        fun newInstance(model: ShowMoreV2FiltersInitModel): ShowMoreV2FiltersFragment =
            ShowMoreV2FiltersFragment().apply {
                // Only the model is stored here. viewModel must still be set before onViewCreated,
                // or the page stays empty.
                arguments = Bundle().apply { putSerializable("init_model", model) }
            }
    }
}
