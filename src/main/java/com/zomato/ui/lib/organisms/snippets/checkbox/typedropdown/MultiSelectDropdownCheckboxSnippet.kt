/*
 * Renders a chat snippet made of a stack of dropdown checkbox containers, an optional bottom
 * button and a rounded, bordered background, all driven by one
 * ZMultiSelectDropdownCheckboxSnippetData. setData stores the data and empties its selection map.
 * It then rebuilds one MultiSelectDropdownContainerView per item and sets the button, spacing and
 * background. As the user ticks boxes, each container reports back and its selections are merged
 * into the stored data's finalSelectionMap, so that map always reflects the current on-screen
 * choices. Tapping the button only fires the optional ActionCallback.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingFromSpacing
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPxRounded
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromColorData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedRectBackground

/**
 * The listener is a constructor argument, so it is fixed for the view's lifetime and can be null,
 * in which case button taps do nothing.
 */
class MultiSelectDropdownCheckboxSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: ActionCallback? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataBindable<ZMultiSelectDropdownCheckboxSnippetData> {

    private val parentContainer: LinearLayout?
    private val bottomButton: ZButton?
    private var snippetData: ZMultiSelectDropdownCheckboxSnippetData? = null

    init {
        val view = View.inflate(context, R.layout.chat_multiselect_dropdown_checkbox_snippet, this)
        parentContainer = view.findViewById(R.id.parent_container)
        bottomButton = view.findViewById(R.id.bottom_button)
        orientation = VERTICAL
        // The click passes no data, so a callback wanting the selections must read them from the
        // data it bound.
        bottomButton?.setOnClickListener {
            this.listener?.onAction()
        }
    }

    private fun setBottomButtonData(data: ButtonData?) {
        bottomButton?.apply {
            if (data != null) {
                visibility = View.VISIBLE
                bindData(data)
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Containers are recreated on every bind rather than reused, so any earlier selection state
     * held by old child views is discarded.
     */
    private fun setParentContainerData(containerDataList: List<ZMultiSelectDropdownContainerData>?) {
        // To clear the parentContainer
        parentContainer?.removeAllViews()

        containerDataList?.forEach {
            val multiSelectDropdownContainerView = MultiSelectDropdownContainerView(
                context = context,
                selectionListener = object : MultiSelectDropdownContainerView.SelectionListener {
                    // Example: a container whose selectedCheckboxesMap is {"size": ["M","L"]} adds
                    // or replaces the "size" entry; when its map becomes empty, the entry keyed by
                    // that container's id is removed instead.
                    override fun onSelectionChanged(data: ZMultiSelectDropdownContainerData?) {
                        val updatedItemSelectionMap = data?.selectedCheckboxesMap

                        // If the stored data has no map yet, a fresh one is created here and
                        // attached below, so later callbacks reuse it.
                        val finalSelectionMap: MutableMap<String, List<String>> =
                            snippetData?.finalSelectionMap ?: mutableMapOf()

                        if (updatedItemSelectionMap != null && updatedItemSelectionMap.isNotEmpty()) {
                            finalSelectionMap.putAll(updatedItemSelectionMap)
                        } else {
                            data?.id?.let {
                                finalSelectionMap.remove(it)
                            }
                        }

                        snippetData?.finalSelectionMap = finalSelectionMap
                    }

                }
            )

            multiSelectDropdownContainerView.setData(it)
            // Each container spans the full width with 16dp of space beneath it.
            multiSelectDropdownContainerView.layoutParams =
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, DEFAULT_INDEX, 0, dpToPx(16))
                }
            parentContainer?.addView(multiSelectDropdownContainerView)
        }
        // Hides the container area when the item list was null or empty.
        parentContainer?.run {
            visibility = if (childCount > 0) View.VISIBLE else View.GONE
        }
        // This relies on setData assigning snippetData before calling this method, otherwise the
        // button of the previous data would be shown.
        setBottomButtonData(snippetData?.button)
    }
    override fun setData(
        data: ZMultiSelectDropdownCheckboxSnippetData?
    ) {
        // A null bind leaves the previous content and state untouched.
        if (data == null) {
            return
        }
        snippetData = data
        // Clears the incoming data's own map, so selections always start empty on each bind even
        // if the same data object is rebound.
        snippetData?.finalSelectionMap?.clear()
        setParentContainerData(data.items)
        // Layout config takes priority; spacing config is applied only when no layout config is
        // given.
        data.layoutConfigData?.let {
            setLayoutConfig(this, it)
        } ?: setPaddingFromSpacing(this, data.spacingConfigData)

        val backgroundColor = getColorFromColorData(
            context, data.snippetBGColor
        ) ?: ThemeUtils.getColorFromAttr(R.attr.color_surface_primary, context)

        // Each radius falls back to the shared cornerRadius and then to 0, converted from dp to
        // px; with cornerRadius 12 and no per-corner data, all eight values equal dpToPxFloat(12).
        val cornerRadiusTopLeft: Float = (data.snippetCornerRadiusData?.topLeftRadius
            ?: data.cornerRadius)?.let { dpToPxFloat(it) } ?: 0F
        val cornerRadiusTopRight: Float = (data.snippetCornerRadiusData?.topLeftRadius
            ?: data.cornerRadius)?.let { dpToPxFloat(it) } ?: 0F
        val cornerRadiusBottomLeft: Float = (data.snippetCornerRadiusData?.topRightRadius
            ?: data.cornerRadius)?.let { dpToPxFloat(it) } ?: 0F
        val cornerRadiusBottomRight: Float = (data.snippetCornerRadiusData?.topRightRadius
            ?: data.cornerRadius)?.let { dpToPxFloat(it) } ?: 0F
        val cornerRadiusTopLeft2: Float = (data.snippetCornerRadiusData?.bottomRightRadius
            ?: data.cornerRadius)?.let { dpToPxFloat(it) } ?: 0F
        val cornerRadiusTopRight2: Float = (data.snippetCornerRadiusData?.bottomRightRadius
            ?: data.cornerRadius)?.let { dpToPxFloat(it) } ?: 0F
        val cornerRadiusBottomLeft2: Float = (data.snippetCornerRadiusData?.bottomLeftRadius
            ?: data.cornerRadius)?.let { dpToPxFloat(it) } ?: 0F
        val cornerRadiusBottomRight2: Float = (data.snippetCornerRadiusData?.bottomLeftRadius
            ?: data.cornerRadius)?.let { dpToPxFloat(it) } ?: 0F

        // Only the first colour in the border's colour list is used, with a theme grey when it is
        // absent or unresolved.
        val borderColor = getColorFromColorData(
            context, data.border?.colors?.let { getOrNull(DEFAULT_INDEX, it) }
        ) ?: ThemeUtils.getColorFromAttr(R.attr.color_base_grey_050, context)

        // With no border width the border is 0 px wide.
        val borderWidth =
            data.border?.width?.let { dpToPxRounded(context, it) } ?: DEFAULT_INDEX
        setRoundedRectBackground(this, backgroundColor, floatArrayOf(
            cornerRadiusTopLeft,
            cornerRadiusTopRight,
            cornerRadiusBottomLeft,
            cornerRadiusBottomRight,
            cornerRadiusTopLeft2,
            cornerRadiusTopRight2,
            cornerRadiusBottomLeft2,
            cornerRadiusBottomRight2
        ), borderColor, borderWidth, null, null)

    }

    /**
     * Implemented by the host to react to the bottom button.
     */
    interface ActionCallback {
        fun onAction()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
