/*
 * Renders ZCheckboxSnippetData with a CheckboxView built in code with null attributes and a style
 * of 0. Binding and width handling are left to ViewWidthRenderer.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.snippets.checkbox.ZCheckboxSnippetData
import com.zomato.ui.atomiclib.snippets.checkbox.CheckboxView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * The interaction argument is passed to the created CheckboxView.
 */
class ZCheckboxVR (
        private val interaction: CheckboxView.CheckboxInteraction? = null
): ViewWidthRenderer<ZCheckboxSnippetData>(ZCheckboxSnippetData::class.java){
    /**
     * Each new holder gets the same interaction instance.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZCheckboxSnippetData> {
        return DataViewHolder(CheckboxView(parent.context, null, 0, interaction))
    }
}
