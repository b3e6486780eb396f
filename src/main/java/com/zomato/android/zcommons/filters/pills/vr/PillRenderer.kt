package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.IdHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DelegatingWindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer

/**
 * Renders PillData2 items as PillView instances wired to the optional listener.
 */
class PillRenderer(private val listener: PillView.PillListener? = null) :
    FixedWidthRenderer<PillRenderer.PillData2>(PillRenderer.PillData2::class.java) {

    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<PillData2> {
        PillView(parent.context, null, 0, listener).apply {
            return DelegatingWindowAwareViewHolder(this, this, this)
        }
    }

    /**
     * Filter value plus display state for one pill. Only disabled can change after construction.
     * The last three constructor arguments are taken but not stored.
     */
    open class PillData2(
        private val data: FilterObject.FilterValue,
        open val badgeCount: Int? = null,
        open val selected: Boolean? = false,
        open var isDisabled: Boolean? = false,
        open val maxCount: Int? = null,
        open val minCount: Int? = null,
        open val layoutConfig: LayoutConfigData? = null,
        addOnTextbgColor: Boolean? = null,
        borderColor: String? = null,
        animationConfig: AnimationConfig? = null

    ) : BaseTrackingData(), SnippetItem, IdHolder {
        /**
         * Both setters from the interfaces are empty, so calls to them change nothing.
         */
        override fun setId(id: String?) {

        }

        override fun setEnabled(enabled: Boolean?) {

        }

        open val filterObject: FilterObject.FilterValue
            get() = data

        /** The pill's filter (filterObject), under the name the accordion's handlers read. */
        val filterData: FilterObject.FilterValue
            get() = filterObject

        /** A drawable resource shown as the pill's icon when the item has no image; none by default. */
        open val iconId: Int? = null

        /** The size in px of the pill's icon or image; the views wrap their content when null. */
        open val imageSize: Int? = null
    }
}
