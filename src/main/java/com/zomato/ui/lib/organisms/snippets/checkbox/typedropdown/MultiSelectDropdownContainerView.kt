/*
 * Shows a parent checkbox, a list of child checkboxes and an optional bottom separator, all bound
 * from a ZMultiSelectDropdownContainerData. setData clears the old selection, binds the parent and
 * rebuilds the children. It then applies a layout config or padding and a rounded, bordered
 * background. Every checkbox action, from the parent or a child, passes through
 * onChildCheckboxChanged. That method keeps selectedIds and the map keyed by container id in step,
 * then reports the data to the listener.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithText
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData

/**
 * selectionListener can only be passed through the full constructor. The shorter overloads,
 * including the two-argument one that layout inflation uses, leave it null, so changes are then
 * only written into containerData.
 */
class MultiSelectDropdownContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val selectionListener: SelectionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZMultiSelectDropdownContainerData> {

    interface SelectionListener {
        fun onSelectionChanged(data: ZMultiSelectDropdownContainerData?)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var containerData: ZMultiSelectDropdownContainerData? = null
    /**
     * Holds the checked ids in the order they were reported. A copy of this list is stored in
     * selectedCheckboxesMap under the container id.
     */
    val selectedIds: MutableList<String> = mutableListOf()

    val parentCheckbox: ZCheckboxSnippet?
    val childCheckboxesLayout: LinearLayout?
    val bottomSeparator: ZSeparatorWithText?

    init {
        val rootView = inflate(context, R.layout.multiselect_dropdown_checkbox_container, this)
        parentCheckbox = rootView.findViewById(R.id.parent_checkbox)
        childCheckboxesLayout = rootView.findViewById(R.id.child_checkboxes_layout)
        bottomSeparator = rootView.findViewById(R.id.bottom_separator)

        this.setOrientation(VERTICAL)


        // Set click listener on the parent checkbox's right icon
        parentCheckbox?.findViewById<StaticIconView>(R.id.right_icon)?.setOnClickListener(SnippetClickListener(this, 17))


    }


    private fun setBottomSeparatorData(separatorData: ZSeparatorWithTextData?) {
        bottomSeparator?.let {
            if (separatorData != null) {
                it.setData(separatorData)
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Removes all old child views first, so children from an earlier bind do not remain. It also
     * sets the child layout's visibility and the bottom separator.
     */
    private fun setChildCheckboxes(childCheckboxes: List<ZCheckboxSnippetData>?) {
        // Clear existing child views
        childCheckboxesLayout?.removeAllViews()
        // The child area uses the parent checkbox's snippetBGColor, not the container's, and falls
        // back to the theme surface color.
        childCheckboxesLayout?.setBackgroundColor(
            ViewUtils2.getColorFromData(context, containerData?.parentCheckbox?.snippetBGColor)
                ?: ThemeUtils.getColorFromAttr(R.attr.color_surface_primary, context)
        )
        if (childCheckboxes != null) {
            for (checkboxData in childCheckboxes) {
                val childCheckbox = ZCheckboxSnippet(
                    context,
                    interaction = object : ZCheckboxSnippet.Interaction {
                        override fun onSnippetAction(actionData: ZCheckboxSnippetData?) {
                            onChildCheckboxChanged(actionData)
                        }
                    }
                )

                // Set layout params with margin
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // 12dp start and top margin
                    setMargins(ViewUtils2.dpToPx(12), ViewUtils2.dpToPx(12), 0, 0)
                }
                childCheckbox.layoutParams = layoutParams

                // Set data
                childCheckbox.setData(checkboxData)

                // Add to the specific child layout
                childCheckboxesLayout?.addView(childCheckbox)

                // Replays each child's state as it is built, so the selection comes from the data.
                // Each child with a non-empty id fires the listener once. For example, in
                // container c1 with children a (checked), b (unchecked) and c (checked), the
                // result is [a, c] and map {c1: [a, c]} after three calls.
                onChildCheckboxChanged(checkboxData)
            }
        }

        // Show/hide child layout based on expanded state
        childCheckboxesLayout?.apply {
            // The child layout is shown only when the container is expanded and at least one child
            // was added. DEFAULT_INDEX serves here as the count zero.
            visibility = if (containerData?.isExpanded == true && childCount > DEFAULT_INDEX) {
               View.VISIBLE
            } else {
               View.GONE
            }
        }

        // Update bottom separator
        setBottomSeparatorData(containerData?.bottomSeparator)


    }

    /**
     * A null parent hides the checkbox. The interaction is set again on each bind and sends
     * actions to onChildCheckboxChanged, so the parent's id joins the same selectedIds list. The
     * parent is not replayed at bind time.
     */
    private fun setParentCheckboxData(parentData: ZCheckboxSnippetData?) {
        parentCheckbox?.let {
            if (parentData != null) {
                it.visibility = View.VISIBLE
                it.setData(parentData)
                it.interaction = object : ZCheckboxSnippet.Interaction {
                    override fun onSnippetAction(actionData: ZCheckboxSnippetData?) {
                        onChildCheckboxChanged(actionData)
                    }
                }
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing, and does not notify, unless both the container id and the checkbox id are
     * non-empty. It edits a copy of the map and assigns that copy back to containerData.
     */
    fun onChildCheckboxChanged(childData: ZCheckboxSnippetData?) {
        // Handle checkbox changes
        val checkboxId = childData?.id
        val containerId = containerData?.id

        if (!containerId.isNullOrEmpty() && !checkboxId.isNullOrEmpty()) {
            val checkboxMap = containerData?.selectedCheckboxesMap?.toMutableMap() ?: mutableMapOf()
            val selectedInContainer = selectedIds

            if (childData?.checkbox?.isChecked == true) {
                selectedInContainer.add(checkboxId)
                // The map holds a copy of selectedIds, so it is put back after every change.
                checkboxMap[containerId] = selectedInContainer.toMutableList()
            } else {
                // Unchecking removes one occurrence of the id. If none remain, the container's key
                // is removed instead of storing an empty list. For example, unchecking a from [a]
                // removes c1 from the map.
                selectedInContainer.remove(checkboxId)
                if (selectedInContainer.isEmpty()) {
                    checkboxMap.remove(containerId)
                } else {
                    checkboxMap[containerId] = selectedInContainer.toMutableList()
                }
            }

            // Update containerData with new map
            containerData?.selectedCheckboxesMap = checkboxMap

            // Notify listener with updated containerData
            selectionListener?.onSelectionChanged(containerData)
        }
    }

    /**
     * A null argument is ignored and the current state is kept. The selection must be cleared
     * before the children are rebuilt, because the replay in setChildCheckboxes appends to
     * selectedIds.
     */
    override fun setData(data: ZMultiSelectDropdownContainerData?) {
        if (data == null) return
        containerData = data

        // Reset selected IDs
        selectedIds.clear()
        (this.containerData?.selectedCheckboxesMap as? MutableMap<*, *>)?.clear()
        setParentCheckboxData(this.containerData?.parentCheckbox)

        // Set child checkboxes
        setChildCheckboxes(this.containerData?.childCheckboxes)

        // When layoutConfigData is present it replaces spacingConfigData. The background that
        // follows lists each corner radius twice, in the order top-left, top-right, bottom-right,
        // bottom-left. A missing corner takes cornerRadius, converted from dp to px, or else 0.
        // The border uses the first border color, else the theme grey, and its width defaults to
        // 0.
        this.containerData?.layoutConfigData?.let {
            ViewUtils2.applyLayoutConfig(this, it)
        } ?: run {
            ViewUtils2.setPaddingFromSpacing(this, this.containerData?.spacingConfigData)
        }

        // Corner radius in px, falling back to the common corner radius
        fun cornerRadiusPx(cornerValue: Float?): Float =
            (cornerValue ?: this.containerData?.cornerRadius)?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f

        // Set background color, corner radii and border
        ViewUtils2.setRoundedRectBackground(
            this,
            ViewUtils2.getColorFromData(context, this.containerData?.snippetBGColor)
                ?: ThemeUtils.getColorFromAttr(R.attr.color_surface_primary, context),
            floatArrayOf(
                cornerRadiusPx(this.containerData?.snippetCornerRadiusData?.topLeftRadius),
                cornerRadiusPx(this.containerData?.snippetCornerRadiusData?.topLeftRadius),
                cornerRadiusPx(this.containerData?.snippetCornerRadiusData?.topRightRadius),
                cornerRadiusPx(this.containerData?.snippetCornerRadiusData?.topRightRadius),
                cornerRadiusPx(this.containerData?.snippetCornerRadiusData?.bottomRightRadius),
                cornerRadiusPx(this.containerData?.snippetCornerRadiusData?.bottomRightRadius),
                cornerRadiusPx(this.containerData?.snippetCornerRadiusData?.bottomLeftRadius),
                cornerRadiusPx(this.containerData?.snippetCornerRadiusData?.bottomLeftRadius)
            ),
            ViewUtils2.getColorFromData(context, this.containerData?.border?.colors?.let { getOrNull(DEFAULT_INDEX, it) })
                ?: ThemeUtils.getColorFromAttr(R.attr.color_base_grey_050, context),
            this.containerData?.border?.width?.let { ViewUtils2.dpToPxInt(it) } ?: 0,
            null,
            null
        )

    }


}
