/*
 * Shows a wrapping grid of snippet items inside a FrameLayout. The constructor inflates a layout,
 * then sets up a RecyclerView with a flexbox layout manager, a shared ItemAdapter and a spacing
 * decoration. setData stores the bound data, sets the per-row count and replaces the adapter's
 * items. removeItem drops one position from both the adapter and the stored snippets so the two
 * stay aligned.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type17

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.FlexboxRVLayoutManager
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

class InfoRailType17View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val list: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = null,
    val interaction: InfoRailType17Interaction? = null
) : FrameLayout(ctx, attrs, defStyle), DataBindable<InfoRailType17Data> {

    /**
     * Kept so that removeItem can drop the same index from the bound snippets; stays null until
     * setData gives a non-null value.
     */
    private var data : InfoRailType17Data? = null
    private val recyclerView: ZTouchInterceptRecyclerView
    private val layoutManager: FlexboxRVLayoutManager

    /**
     * Lazy initialization of Generic Item Adapter ItemAdapter
     */
    private val adapter: ItemAdapter by lazy { ItemAdapter(list ?: ArrayList<Any>()) }

    /**
     * Generated spacing configuration
     */
    private val spacingConfiguration = SpacingConfigurationHelper({
        // Spacing between items comes from the sushi_spacing_macro dimension of the view's
        // resources.
        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    })

    /**
     * Generated spacing decoration.
     */
    private val spacingDecoration: SpacingDecoration = SpacingDecoration(spacingConfiguration)

    init {
        // Inflation has to happen before findViewById, or the lookup finds no recyclerView.
        inflate(context, R.layout.layout_info_rail_type_17, this)
        recyclerView = findViewById(R.id.recyclerView)
        layoutManager = FlexboxRVLayoutManager(context).apply {
            flexDirection = 0
            flexWrap = 1
        }

        recyclerView.apply {
            // The qualified receivers are needed because, inside apply, a plain layoutManager or
            // adapter would resolve to the RecyclerView's own properties rather than this view's
            // fields.
            setLayoutManager(this@InfoRailType17View.layoutManager)
            setAdapter(this@InfoRailType17View.adapter)
            addItemDecoration(spacingDecoration)
        }
    }

    /**
     * The adapter and the stored snippets are changed at the same index; if data is null, only the
     * adapter changes.
     */
    fun removeItem(payload: InfoRailType17RemovePayload) {
        val removeIndex = payload.position
        adapter.removeItem(removeIndex)
        data?.snippets?.removeAt(removeIndex)
        // The positions after the removed item shift down by one, so the decorations are
        // recomputed and spacing follows the new positions.
        recyclerView.invalidateItemDecorations()
    }

    override fun setData(data: InfoRailType17Data?) {
        this.data = data

        data?.let {
            // A missing itemsPerRow falls back to 3 items per row.
            val itemPerRow = it.itemsPerRow ?: 3
            layoutManager.itemsPerRow = itemPerRow
            // A null data leaves the adapter's current items in place, although the stored data is
            // cleared.
            adapter.replaceItems(data.snippets)
        }
    }

    interface InfoRailType17Interaction
}
