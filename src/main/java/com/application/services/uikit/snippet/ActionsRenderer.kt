/*
 * Renders a card container row whose body is a nested RecyclerView of child items.
 * createViewHolder builds each container once: an optional width taken from a fraction of the
 * screen, a child adapter from vrList, a grid layout manager, and one gesture handler shared by
 * two touch listeners. bind applies the card styling, span count and child list, and attaches the
 * stored touch listener only when the data has searchData. bindWithPayloads refreshes single
 * children or swaps the child list without a full rebind.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.utils.gallery.GalleryTouchListener
import com.application.services.uikit.databinding.CardRecyclerBinding
import com.application.services.uikit.databinding.LayoutCardContainerBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.GestureHandler
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyCardConfig
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import java.util.WeakHashMap
import kotlin.math.roundToInt

/**
 * vrList supplies the binders for every nested adapter this renderer creates, and widthRatio, when
 * set, fixes each container's width as a fraction of the screen width.
 */
class ActionsRenderer(
    private val vrList: List<ItemViewBinder<*, *>>,
    private val widthRatio: Float? = null,
    val listener: SnippetListenerHolder? = null,
    val interactionListener: ItemActionListener? = null
) :
    ItemViewBinder<CardContainerData, ViewBindingViewHolder<*>>(CardContainerData::class.java) {

    private var itemTouchHelper: RecyclerTouchListener? = null
    /**
     * Keyed weakly by each nested RecyclerView, so an entry here does not keep a discarded view
     * alive; bind looks up the listener for its holder's list here.
     */
    private val touchListeners = WeakHashMap<RecyclerView, RecyclerTouchListener>()
    override fun bind(
        data: CardContainerData,
        holder: ViewBindingViewHolder<*>
    ) {

        (holder.binding as? LayoutCardContainerBinding)?.apply {

            // Removing before re-adding keeps a recycled holder from registering the same listener
            // twice, and when searchData is null the listener stays detached for this bind.
            touchListeners[cardRv]?.let {
                cardRv.removeOnItemTouchListener(it)
                if (data.searchData != null) {
                    cardRv.addOnItemTouchListener(it)
                }
            }

            root.apply {
                applyCardConfig(data.containerBgConfigData, data.cornerRadius)
                applyLayoutMargins(data.layoutConfigData)
            }

            cardRv.apply {

                applySizeConfig(
                    data.containerLayoutConfigData
                )

                applyBackgroundConfig(data.bgConfigData)
                // Calculate and set the span count
                val spanCount = SpanLayoutConfigGridLayoutManager.calculateSpanCount(data.childDataList)
                (layoutManager as? SpanLayoutConfigGridLayoutManager)?.spanCount = spanCount

                // Set the list
                (adapter as? ListAdapter)?.submitList(data.childDataList)
            }
            
            // A non-null elevation in containerBgConfigData is a dimension resource id resolved to
            // pixels; otherwise data.elevation is used as a raw value.
            root.cardElevation = data.containerBgConfigData?.elevation?.let {
                AppContextHolder.mContext.resources.getDimension(it)
            } ?: data.elevation.toFloat()

            // The impression listener is registered only until the data is marked as tracked.
            if (!data.impressionTracked) listener?.setListener(data)

            // Set item animations based on data configuration
            if (!data.isItemAnimatorEnabled) {
                // Null turns change animations off; with animations enabled, each bind installs a
                // fresh DefaultItemAnimator.
                cardRv.itemAnimator = null
            } else {
                cardRv.itemAnimator = DefaultItemAnimator()
            }
        }
    }
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val binding = LayoutCardContainerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = ViewBindingViewHolder<CardContainerData>(binding)

        (holder.binding as? LayoutCardContainerBinding)?.apply {
            // Set width proportion if specified
            widthRatio?.let { widthRatio ->
                val layoutParams = root.layoutParams
                // For example, a screen 1080 pixels wide with widthRatio 0.85 gives a width of 918
                // pixels.
                layoutParams.width = (AppContextHolder.mContext.resources.displayMetrics.widthPixels * widthRatio).roundToInt()
                root.layoutParams = layoutParams
            }
            
            // The touch listener below and the GalleryTouchListener share this one handler, so
            // both feed the same click and scroll callbacks.
            val gestureHandler = GestureHandler(
                context = parent.context,
                gestureListener = ClickCallback(this@ActionsRenderer, holder),
                scrollEventListener = CardRvTouchForwarder(binding)
            )
            cardRv.apply {
                adapter = ListAdapter(vrList)
                val woolItemProvider = CurrentListItemProvider(this)
                layoutManager = SpanLayoutConfigGridLayoutManager(
                    context,
                    provider = woolItemProvider
                )
                // Created here, but attached only in bind, once the bound data has searchData.
                val touchListener = RecyclerTouchListener(gestureHandler)
                itemTouchHelper = touchListener
                touchListeners[this] = touchListener
            }
            cardRv.setOnTouchListener(
                GalleryTouchListener(
                    1,
                    CardRecyclerBinding(root, cardRv),
                    gestureHandler
                )
            )
        }
        return holder
    }

    override fun bindWithPayloads(
        data: CardContainerData,
        holder: ViewBindingViewHolder<*>,
        payloads: List<Any>
    ) {
        super.bindWithPayloads(data, holder, payloads)

        payloads.forEach {
            when (it) {
                is Int -> {
                    // An Int payload is a child position to refresh; NO_POSITION is skipped.
                    if (it != RecyclerView.NO_POSITION) {
                        ((holder.binding as LayoutCardContainerBinding).cardRv.adapter)?.notifyItemChanged(it)
                    }
                }
                is SnippetUiModel -> {
                    // The child list is swapped only when this card's id is found in the model's
                    // snippetId, read as empty when null, and the model is a UIList; other payload
                    // types are ignored.
                    if (data.getCardId() in it.snippetId.orEmpty() && it is SnippetUiModel.UIList) {
                        ((holder.binding as? LayoutCardContainerBinding)?.cardRv?.adapter as? ListAdapter)?.submitList(
                            it.uiList
                        )
                    }
                }
            }
        }
    }

}
