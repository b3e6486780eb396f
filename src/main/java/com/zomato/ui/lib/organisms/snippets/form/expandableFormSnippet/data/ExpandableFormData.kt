/*
 * Provides an open base for snippet data that carries an id, a border, an optional snippet list
 * and an isInitialFormData flag that defaults to true. ExpandableFormSnippetType1Data extends it
 * through the no-argument constructor and overrides id and border.
 */
package com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

// Only id, border and snippets are kept; the other constructor arguments are accepted but not stored.
open class ExpandableFormData(
    override val id: String? = null,
    expandedData: ExpandableFormSnippetType1Data.ExpandCollapseData? = null,
    filledCollapsedData: ExpandableFormSnippetType1Data.ExpandCollapseData? = null,
    isExpanded: Boolean? = null,
    isExpandCollapseAnimationInProgress: Boolean? = null,
    bgColor: ColorData? = null,
    border: Border? = null,
    cornerRadius: Float? = null,
    val snippets: List<SnippetItem>? = null,
    val isInitialFormData: Boolean = true
) : BaseSnippetData(), Identifiable {
    /**
     * A var override, so the border can be reassigned after construction; the constructor argument
     * only sets its starting value.
     */
    override var border: Border? = border
}
