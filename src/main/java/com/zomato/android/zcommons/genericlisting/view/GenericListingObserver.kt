/*
 * Applies observed state to GenericListingFragment, chosen by kind, and any other kind triggers a
 * fresh fetch. Kind 0 runs blocker actions through the fragment's click handler, kind 1 feeds
 * snippets to the adapter, first swapping in a span-aware grid for staggered layouts, and kind 2
 * shows or hides the second bottom button. Every read goes through nullable fragment views and the
 * view model, so a missing one makes that step do nothing.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.genericlisting.data.BottomButtonContainer
import com.zomato.lifecycle.ChangeObserver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.staggered_horizontal.StaggeredGridRvLayoutManager
import com.zomato.ui.lib.snippets.SnippetResponseData

class GenericListingObserver(val fragment: GenericListingFragment, val kind: Int) : ChangeObserver<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (value as List<BlockerItemData?>?)?.forEach { item ->
                    val blockerData = item?.blockerData ?: return@forEach
                    // Blockers are dropped while the fragment is detached or its activity is
                    // finishing or destroyed, so no action starts on a dead screen.
                    val hostFragment = if (fragment.isAdded) fragment else null
                    val activity = hostFragment?.activity ?: return@forEach
                    if (!activity.isFinishing && !activity.isDestroyed) {

                        // Blocker data that is not an ActionItemData is passed on as null.
                        fragment.handleActionClick(
                            actionData = blockerData as? ActionItemData,
                            flow = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                            dataId = null
                        )
                    }
                }
            }

            1 -> {
                val dataObject = (value as MutableList<SnippetResponseData>?)
                // Only staggered layouts replace the layout manager; the grid is sized from the
                // view model's snippet list, not from the observed value.
                if (fragment.viewModel?.isStaggeredLayoutEnabled() == true) {
                    // The grid uses the largest column count among all snippets
                    val landscapeColumn = fragment.viewModel?.getSnippetList()
                        ?.maxOfOrNull { it.layoutData?.columnCount ?: 1 } ?: 1

                    // For column counts 2, missing and 3 the grid has 3 columns, and a null or
                    // empty snippet list gives 1. Only staggered_horizontal snippets contribute
                    // sections.
                    val horizontalList = fragment.viewModel?.getSnippetList()
                        ?.filter { it.layoutData?.layoutType == "staggered_horizontal" }

                    val items: MutableList<SectionsData?> = ArrayList()
                    horizontalList?.forEach {
                        val sectionsData = it.layoutData?.sectionsList
                        // Each section takes its snippet's column count as its span, default 1; a
                        // snippet with 2 columns and 3 sections adds 3 items of span 2.
                        sectionsData?.forEach { sd -> sd.colSpan = it.layoutData?.columnCount ?: 1 }
                        items.addAll(sectionsData ?: emptyList())
                    }

                    val layoutManager =
                        StaggeredGridRvLayoutManager(StaggeredGridRvLayoutManager.Orientation.VERTICAL, landscapeColumn)
                    layoutManager.useSpanSizeLookup = true
                    layoutManager.screenWidth = ViewUtils.getScreenWidth()
                    // The flattened sections and column count go to StaggeredGridSpanSizeLookup,
                    // which backs this manager's span sizes.
                    layoutManager.spanSizeLookup = StaggeredGridRvLayoutManager.SpanSizeLookup(
                        StaggeredGridSpanSizeLookup(
                            fragment,
                            items, landscapeColumn
                        )
                    )
                    layoutManager.requestLayout()
                    // In the grid the list fills its parent, gets mini spacing at start and end,
                    // and its bottom padding becomes fragment.size190 while other sides keep their
                    // values.
                    fragment.recyclerView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    fragment.recyclerView?.layoutManager =
                        layoutManager

                    fragment.recyclerView?.let {
                        ViewUtils.applySpacing(
                            it,
                            startSpacing = fragment.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                            endSpacing = fragment.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                        )
                    }
                    fragment.recyclerView?.setPadding(
                        fragment.recyclerView?.paddingLeft ?: 0,
                        fragment.recyclerView?.paddingTop ?: 0,
                        fragment.recyclerView?.paddingRight ?: 0,
                        fragment.size190
                    )
                }
                // Runs in both layouts; a null list clears the adapter through an empty list.
                fragment.adapter?.replaceItems(dataObject ?: ArrayList())
            }

            2 -> {
                // shownButton is the button data when both container and data exist, else null.
                val shownButton = (value as BottomButtonContainer?)?.let { bottomButtonContainer ->
                    bottomButtonContainer.buttonData?.also { data ->
                        fragment.bottomButton2?.setButtonData(data, R.dimen.dimen_0)

                        // The background prefers the container's colour, then the view model's
                        // current background colour; an unresolved colour leaves it unchanged.
                        fragment.context?.let { safeContext ->

                            val bgColor = bottomButtonContainer.bgColor
                                ?: fragment.viewModel?.getBgColorLiveData()?.value

                            ViewUtils.getColorFromData(safeContext, bgColor)?.also {
                                fragment.bottomButton2Container?.setBackgroundColor(it)
                            }
                        }

                        fragment.bottomButton2?.let {
                            // Clicks forward the button's click action to the view model.
                            ViewUtils.setButtonDataAndClick(it, data) {
                                fragment.viewModel?.handleActionItem(data.clickAction)
                            }
                        }
                        // The first bottom button is hidden while the second container is shown.
                        fragment.bottomButton?.visibility = View.GONE
                        fragment.bottomButton2Container?.visibility = View.VISIBLE
                    }
                }
                // Without button data the bottom container is hidden
                if (shownButton == null) {
                    // The first bottom button's visibility is not touched here.
                    fragment.bottomButton2Container?.visibility = View.GONE
                }
            }

            else -> fragment.viewModel?.fetchData()
        }
    }
}
