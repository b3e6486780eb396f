package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.textfield.TextFieldActionListener
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxSnippetType1View
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData

/**
 * Renderer for the checkbox items of a multi-checkbox form field; each item's checked state goes to
 * [interaction].
 */
class MultiCheckboxItemRenderer(
    private val interaction: TextFieldActionListener?,
    viewWidth: Int = 1
) : ViewWidthRenderer<CheckboxItemData>(CheckboxItemData::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CheckboxItemData> =
        DataViewHolder(CheckBoxSnippetType1View(parent.context, null, 0, interaction))
}
