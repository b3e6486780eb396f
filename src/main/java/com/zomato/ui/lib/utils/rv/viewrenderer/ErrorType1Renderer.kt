package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.utils.rv.ErrorType1View
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

/**
 * Renders an ErrorType1Data in an ErrorType1View; the button's tap goes to [interaction].
 */
class ErrorType1Renderer(
    private val interaction: ErrorType1Interaction? = null
) : ViewWidthRenderer<ErrorType1Data>(ErrorType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ErrorType1Data> {
        val view = ErrorType1View(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
