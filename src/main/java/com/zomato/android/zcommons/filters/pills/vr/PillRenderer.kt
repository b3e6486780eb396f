package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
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

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        PillView(parent.context, listener = listener).apply {
            return DelegatingWindowAwareViewHolder(this, this, this)
        }
    }

    /**
     * Filter value plus display state for one pill. Only disabled can change after construction.
     * The last three constructor arguments are taken but not stored.
     */
    open class PillData2(
        private val data: FilterObject.FilterValue,
        private val badgeCount: Int? = null,
        private val selected: Boolean? = false,
        private var disabled: Boolean? = false,
        private val maxCount: Int? = null,
        private val minCount: Int? = null,
        private val layoutConfig: LayoutConfigData? = null,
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

        /**
         * Defaults to false and may be null, so callers must handle null.
         */
        fun getSelected() = selected

        fun getBadgeCount() = badgeCount

        fun getMaxCount() = maxCount

        fun getMinCount() = minCount

        fun getLayoutConfig() = layoutConfig

        fun isDisabled() = disabled

        /**
         * The disabled flag is the only field that can be changed after the object is built.
         */
        fun setDisabled(disabled:Boolean?){
            this.disabled = disabled
        }

        fun getFilterObject() = data
    }
}
