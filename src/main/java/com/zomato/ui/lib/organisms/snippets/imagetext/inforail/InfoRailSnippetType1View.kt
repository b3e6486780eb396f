/*
 * Builds a titled horizontal rail whose items are bound by an InfoRailRenderer inside a
 * video-capable Container. The init block inflates the layout and sets up a one-row horizontal
 * grid with a cache manager, player selector and spacing decoration. It also registers this view
 * as a weak target of LifecycleForwarder. setData colours the title with rounded top corners and
 * replaces the adapter's items with railImages. The renderer reaches back to the Container through
 * getRvContainer, and onPause passes the pause on to child views.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.LifecycleListener
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.video.toro.CacheManagerProvider
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoUtils
import com.zomato.ui.lib.utils.LifecycleForwarder
import java.lang.ref.WeakReference

class InfoRailSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: WeakReference<InfoRailInteraction>
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<InfoRailSnippetDataType1>, InfoRailContainerProvider, LifecycleListener {

    /**
     * Used only for the title's top-left and top-right corner radii in setData.
     */
    private val cornerRadius = ViewUtils.resolveDimension(R.dimen.sushi_spacing_micro, context)
    private val recyclerView: Container
    private val title: ZTextView
    private val adapter: ItemAdapter?

    init {
        inflate(context, R.layout.layout_info_rail_snippet_type_1, this)
        recyclerView = findViewById(R.id.recyclerView)
        title = findViewById(R.id.title)
        // Held weakly so the forwarder does not keep this view alive after it is detached.
        LifecycleForwarder.target = WeakReference(this)

        // recyclerView
        recyclerView.layoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.cacheManager = CacheManagerProvider.DEFAULT
        recyclerView.playerSelector = VideoUtils.selector
        // The renderer gets a weak handle back to this view, so it can fetch the Container through
        // getRvContainer without a strong reference cycle.
        adapter = ItemAdapter(listOf(InfoRailRenderer(interaction, 2, WeakReference<InfoRailContainerProvider>(this))))
        recyclerView.addItemDecoration(InfoRailSpacingConfiguration())
        // A new pool per rail instance, so recycled item views are not shared with other rails.
        adapter?.recycledViewPool = RecyclerView.RecycledViewPool()
        recyclerView.adapter = adapter
    }

    /**
     * Returns the same Container built in init.
     */
    override fun getRvContainer(): Container {
        return recyclerView
    }

    override fun onStart() {}

    override fun onResume() {}

    // Forwards the pause to child views that listen to lifecycle events
    override fun onPause() {
        // Only children that implement LifecycleListener get the pause; the safe cast skips all
        // other children.
        val childCount = recyclerView.childCount
        for (i in 0 .. childCount) {
            (recyclerView.getChildAt(i) as? LifecycleListener)?.onPause()
        }
    }

    override fun onStop() {}

    override fun onDestroy() {}

    override fun setData(data: InfoRailSnippetDataType1?) {
        // With null data or a null header, bindText receives a null title.
        ViewUtils.bindText(title, ZTextData.create(32, data?.headerData?.title))
        // The radii array holds four x/y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so only the top two are rounded. The same colour is used for fill
        // and stroke with a zero stroke width, and it falls back to sushi_orange_300 when the
        // resolved colour is null.
        ViewUtils.setBackgroundWithCorners(
            title,
            context?.let { ViewUtils.resolveColor(it, data?.headerData?.bgColor) } ?: ContextCompat.getColor(context, R.color.sushi_orange_300),
            floatArrayOf(cornerRadius.toFloat(), cornerRadius.toFloat(), 0f, 0f, 0f, 0f, 0f, 0f),
            context?.let { ViewUtils.resolveColor(it, data?.headerData?.bgColor) } ?: ContextCompat.getColor(context, R.color.sushi_orange_300),
            ViewUtils.resolveDimension(R.dimen.dimen_0, context),
            null,
            null
        )
        // Old items are cleared and notified before railImages is inserted at index 0, so the rail
        // shows only the new list; when railImages is null, the previous items stay.
        data?.railImages?.let { items -> adapter?.let { it.items.clear(); it.notifyDataSetChanged(); it.addAllItemsAt(0, items) } }
    }
}
