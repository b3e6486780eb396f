/*
 * Maps each item to a renderer by its class and lets that renderer create and bind the row.
 * Renderers are registered with a ViewTypeManager at construction. A position's view type is the
 * index the manager gives the item's class, and creation and binding look the renderer up by that
 * index. Full creates and binds run inside optional system tracing, method tracing and
 * PerformanceTracer spans set by each renderer's config, while payload binds skip them.
 * submitItems swaps in a new list, through DiffUtil when diffCallback is set or with a full
 * refresh otherwise.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import android.content.Context
import android.os.Debug
import android.os.Trace
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.BaseDeferredInflateView
import com.zomato.ui.atomiclib.utils.rv.adapter.factory.ViewTypeManagerProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.factory.base.ViewTypeManager
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceAnalysisTrackerConfig
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceTracer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceTrackerConfig
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.RecycledViewPoolAware

open class RendererAdapter<ITEM : SnippetItem> constructor(
    renderers: List<CommonViewRenderer<ITEM, RecyclerView.ViewHolder>?>
) : HelperAdapter<ITEM, RecyclerView.ViewHolder>() {

    /**
     * When true, each full bind gives a DataViewHolder the RecyclerView's measured width in
     * itemPosition; otherwise it gets null.
     */
    var useMeasuredWidth: Boolean = false
    var diffCallback: UniversalDiffCallback<ITEM>? = null
    /**
     * Handed to each RecycledViewPoolAware renderer whenever it creates a holder, so it must be
     * set before holders are created to reach them.
     */
    var recycledViewPool: RecyclerView.RecycledViewPool? = null
    @Suppress("UNCHECKED_CAST")
    val rendererManagerLazy: Lazy<ViewTypeManager<ITEM>> =  lazy {
        ViewTypeManagerProvider.create(ItemAccessor(this as RendererAdapter<SnippetItem>)) as ViewTypeManager<ITEM>
    }

    init {
        // Null entries are dropped; each remaining renderer is registered with the one manager.
        renderers.filterIsInstance<CommonViewRenderer<*,*>>().forEach {
            @Suppress("UNCHECKED_CAST")
            rendererManagerLazy.value.registerRenderer(it as CommonViewRenderer<ITEM, RecyclerView.ViewHolder>)
        }
    }

    final override fun getItemViewType(position: Int): Int {
        return rendererManagerLazy.value.run {
            // The type comes from the item's runtime class, so items of one class always share a
            // view type and renderer.
            getRendererIndex(callback.getItemAtPosition(position)!!::class.java)
        }
    }

    /**
     * Set only between attach and detach; while null, a measured-width bind passes null.
     */
    var recyclerView: RecyclerView? = null


    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val renderer: CommonViewRenderer<ITEM, RecyclerView.ViewHolder> = rendererManagerLazy.value.getRenderer(viewType)
        val horizontalVR: RecycledViewPoolAware? = renderer as? RecycledViewPoolAware
        if(horizontalVR!=null) {
            horizontalVR.setRecycledViewPool(recycledViewPool)
        }
        // The renderer's hash pairs beginTrace with endTrace, and the config is read once so each
        // end call runs exactly when its begin call did.
        val traceHash = renderer.hashCode()
        val className = renderer.javaClass.simpleName
        val config: PerformanceAnalysisTrackerConfig =
            renderer.getPerformanceAnalysisTrackerConfig()
        if (config.shouldEnableOnCreateSystemTracing) {
            Trace.beginSection(config.onCreateSystemTraceTag ?: className)
        }
        val enableMethodTracing: Boolean = config.shouldEnableOnCreateMethodTracing
        if (enableMethodTracing) {
            Debug.startMethodTracing(config.onCreateMethodTraceTag ?: className)
        }
        PerformanceTracer.beginTrace(
            traceHash,
            PerformanceTrackerConfig(
                config.shouldEnableGlobalPerformanceTracing,
                config.customOnCreateLoggerPrefix
            )
        )
        val holder = renderer.createViewHolder(parent)
        PerformanceTracer.endTrace(traceHash, className)
        if (config.shouldEnableOnCreateSystemTracing) {
            Trace.endSection()
        }
        if (enableMethodTracing) {
            Debug.stopMethodTracing()
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is done in the overload that takes payloads.
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val item = getItemAt(position)
        // The renderer is found from the item's class again rather than from holder.itemViewType.
        val origItemViewType = rendererManagerLazy.value.run { getRendererIndex(item::class.java) }
        val renderer: CommonViewRenderer<ITEM, RecyclerView.ViewHolder> = rendererManagerLazy.value.getRenderer(origItemViewType)
        if (payloads.isNotEmpty()) {
            // Payload updates go straight to rebindView without tracing or width handling.
            renderer.rebindView(item, holder, payloads)
        } else {
            val className = item.javaClass.simpleName
            val traceHash = item.hashCode()
            val config: PerformanceAnalysisTrackerConfig =
                renderer.getPerformanceAnalysisTrackerConfig()
            if (config.shouldEnableOnBindSystemTracing) {
                Trace.beginSection(config.onBindSystemTraceTag ?: className)
            }
            val enableMethodTracing: Boolean = config.shouldEnableOnBindMethodTracing
            if (enableMethodTracing) {
                Debug.startMethodTracing(config.onBindMethodTraceTag ?: className)
            }
            PerformanceTracer.beginTrace(
                traceHash,
                PerformanceTrackerConfig(
                    config.shouldEnableGlobalPerformanceTracing,
                    config.customOnBindLoggerPrefix
                )
            )

            if(holder is DataViewHolder<*>) {
                holder.itemPosition = if(!useMeasuredWidth) null else recyclerView?.measuredWidth
            }
            val holderItemView = holder.itemView
            if (holderItemView is BaseDeferredInflateView) {
                // Binding waits until the deferred view has been inflated
                val action: BaseDeferredInflateView.() -> Unit = { renderer.bindView(item, holder) }
                if (holderItemView.inflated) {
                    action.invoke(holderItemView)
                } else {
                    // The view holds the action in pendingActions until it is inflated, so the
                    // tracing below times only the queueing, not the bind.
                    holderItemView.pendingActions.add(action)
                }
            } else {
                renderer.bindView(item, holder)
            }
            PerformanceTracer.endTrace(traceHash, className)
            if (config.shouldEnableOnBindSystemTracing) {
                Trace.endSection()
            }
            if (enableMethodTracing) {
                Debug.stopMethodTracing()
            }
        }
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }




    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val viewType = holder.itemViewType
        rendererManagerLazy.value.run {
            // The inherited recycle callback runs first; then the renderer chosen by the holder's
            // view type releases it.
            getRenderer(viewType).recyclerViewHolder(holder)
        }
    }

    fun submitItems(list: List<ITEM>, shouldSubmitEmptyList: Boolean) {
        // When shouldSubmitEmptyList is true, an empty list clears the adapter; when false, an
        // empty list is diffed in, or reaches replaceItems, which ignores it.
        if (shouldSubmitEmptyList && list.isEmpty()) {
            clearItems()
            return
        }
        // The diff is fully computed before items is overwritten, and items holds the new list
        // before dispatchUpdatesTo, so observers read the new data when notified. Without a
        // diffCallback, replaceItems refreshes everything and no result is dispatched.
        val diffResult = diffCallback?.run {
            setItems(items, list)
            DiffUtil.calculateDiff(this).apply {
                items.clear()
                items.addAll(list)
            }
        } ?: run {
            replaceItems(list)
            null
        }
        diffResult?.dispatchUpdatesTo(this)
    }

    /**
     * An empty wrap-content Space view, the holder that SpaceRenderer creates.
     */
    class SpaceViewHolder(context: Context) : RecyclerView.ViewHolder(Space(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    @Suppress("UNCHECKED_CAST")
    inner class SpaceRenderer : CommonViewRenderer<ITEM, RecyclerView.ViewHolder>(SnippetItem::class.java as Class<ITEM>) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return SpaceViewHolder(parent.context)
        }
    }
}
