/*
 * Builds holders for form field items: each holds a new FormFieldType3View that gets the
 * renderer's interaction, fills the parent's width and takes its height from its content.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.organisms.snippets.formfieldtype3.FormFieldType3View

/**
 * Renderer for [FormFieldType3View] using [FormFieldDataType3] as a view model.
 */
class FormFieldType3ViewRenderer(
    private val interaction: FormFieldType3View.FormFieldType3Interaction
) :
    ViewWidthRenderer<FormFieldDataType3>(FormFieldDataType3::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FormFieldDataType3> {
        val formField3View = FormFieldType3View(parent.context, interaction = interaction)
        formField3View.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view goes in twice, as the holder's item view and as the object that binds
        // FormFieldDataType3 data to it.
        return DataViewHolder(formField3View, formField3View)
    }
}
