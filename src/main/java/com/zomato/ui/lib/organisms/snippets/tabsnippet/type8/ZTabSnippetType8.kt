/*
 * Shows a horizontal, scrollable strip of tabs and tracks one selected index. setData swaps in new
 * data, fills the adapter and re-applies the first tab whose isSelected flag is true. selectItem
 * records the new index and scrolls it toward the screen centre. It then clears the previous tab
 * with a partial rebind payload and reports both changes to the interaction. currentData and
 * currentSelectedIdx are shared state, so selectItem does nothing until setData has stored data.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType8ItemViewRenderer

class ZTabSnippetType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: TabSnippetInteraction? = null,
    horizontalLoadMoreProvider: ViewRendererInteraction<ItemListProvider>? = null,
) : LinearLayout(context, attrs), DataBindable<TabSnippetType8Data> {

    /**
     * Created on first use, which happens in the init block when it is attached to the recycler,
     * so it exists before any setData call.
     */
    val adapter by lazy {
        ItemAdapter(mutableListOf(TabSnippetType8ItemViewRenderer(ImageTextType16ClickHandler(this))))
    }

    var currentData : TabSnippetData? = null
    /**
     * Used both as the gap between tabs and as a value subtracted from the centring offset in
     * selectItem.
     */
    val dimen12 = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    /**
     * Fallback tab width for centring when the recycler has no child laid out yet.
     */
    val dimen100 = context.resources.getDimensionPixelSize(R.dimen.size_100)
    private val spacingDecoration = SpacingDecoration(
        SpacingConfigurationHelper(
            betweenSpacing = {
                dimen12
            },
            // The declared second param (R8 renamed it): no offset for any item.
            shouldApplyOffset = {
                false
            },
        )
    )
    /**
     * -1 means no tab is selected. setData and selectItem both set it from indexOfFirst, which
     * also returns -1 when nothing matches.
     */
    var currentSelectedIdx = -1
    var recyclerView: ZTouchInterceptRecyclerView?

    // The provider passed to the constructor is not retained.
    val horizontalLoadMoreProvider: ViewRendererInteraction<ItemListProvider>?
        get() = null

    init {
        inflate(context, R.layout.layout_tab_snippet_type_8, this)
        orientation = VERTICAL
        recyclerView = findViewById(R.id.recyclerView)
        // Horizontal grid manager whose span lookup asks the adapter for the item at each
        // position.
        recyclerView?.layoutManager = object : SpanLayoutConfigGridLayoutManager(
            context,
            orientation = LinearLayoutManager.HORIZONTAL,
            interaction = object : SpanLayoutConfigGridLayoutManager.SpanLayoutProvider {
                override fun getItemAtPosition(position: Int): Any? = adapter.getItem(position)
            },
        ) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }
        }.apply {
            scrollEnabled = true
        }

        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(spacingDecoration)
    }

    override fun setData(data: TabSnippetType8Data?) {
        currentData = data
        // A null data clears both the callback and the items, leaving an empty strip.
        adapter.adapterCallback = data?.lastRequestLoadMoreRequestState
        adapter.replaceItems(data?.items.orEmpty())
        // Example: items flagged false, true, true give index 1, and none flagged gives -1.
        currentSelectedIdx = currentData?.items?.indexOfFirst {
            it.isSelected == true
        } ?: -1
        (getOrNull(currentSelectedIdx, adapter.items) as? TabSnippetItemDataType8)?.let {
            // currentSelectedIdx already holds this index, so selectItem usually finds no change
            // and returns after scrolling, without notifying the interaction on bind. Tabs sharing
            // an id resolve to the first of them.
            selectItem(it)
        }
    }

    fun selectItem(item: TabSnippetItemDataType8?) {
        val data = currentData ?: return
        val previousIdx = currentSelectedIdx
        // Matched by id, so a null item matches the first tab whose id is null, and an unknown id
        // gives -1.
        currentSelectedIdx = data.items?.indexOfFirst {
            it.id == item?.id
        } ?: -1

        // Scrolls so that the selected tab sits roughly in the middle of the screen.
        (recyclerView?.layoutManager as? LinearLayoutManager)?.let {
            // Example: a screen 1080 wide, a first visible child 200 wide and dimen12 of 36 give
            // an offset of (1080-200)/2-36 = 404 px.
            it.scrollToPositionWithOffset(
                currentSelectedIdx,
                (ViewUtils.screenWidth - (recyclerView?.getChildAt(0)?.width ?: dimen100)) / 2 - dimen12
            )
        }

        // Re-selecting the current tab scrolls but sends no rebinds or callbacks.
        if (previousIdx == currentSelectedIdx) {
            return
        }

        // Only the previous tab is touched here: its flag is cleared, it is rebound with a false
        // payload, and the unselect is reported.
        if (previousIdx != -1) {
            data.items?.let { items ->
                getOrNull(previousIdx, items)?.let {
                    adapter.notifyItemChanged(previousIdx, TabSelectionPayload(false))
                    it.isSelected = false
                    interaction?.onTabSnippetItemUnSelected(data, it)
                }
            }
        }
        // Reported with the index found by id, which is -1 when the item is not in the list.
        interaction?.onTabSnippetItemClicked(
            data,
            item,
            currentSelectedIdx,
        )
    }
}
