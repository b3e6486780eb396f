/*
 * Builds a titled block of buttons from ActionSnippetType3Data. setData first sets the container
 * orientation from the "horizontal" flag, binds and aligns the title, and then calls setupButtons.
 * setupButtons clears the container and rebuilds one ZButton per item, filling in default colors,
 * type and size, applying icon-based margins, and adding separators between items. Button clicks
 * go through a SnippetClickDispatcher that receives the item. Because setupButtons removes all
 * views first, calling setData again replaces the buttons rather than appending to them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data

class ActionSnippetType3View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0, var interaction: ActionSnippetType3Interaction? = null) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<ActionSnippetType3Data> {

    val buttonContainer: LinearLayout
    val titleView: ZTextView
    /**
     * Base spacing in pixels, read once at construction and reused for both container padding and
     * button padding.
     */
    val horizontalPadding: Int

    init {
        View.inflate(context, R.layout.layout_action_snippet_type_3, this)
        buttonContainer = findViewById(R.id.linearLayout)
        titleView = findViewById(R.id.title)
        this.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        horizontalPadding = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_base, context)
    }

    /**
     * Accepts null data: the count then falls back to 1, and the container gets base padding on
     * the left, top and right with no buttons added.
     */
    fun setupButtons(data: ActionSnippetType3Data?) {
        buttonContainer.removeAllViews()
        // The weight sum equals the item count, and each button has weight 1, so three horizontal
        // buttons each take a third of the width.
        val count = data?.buttonItems?.items?.size ?: 1
        buttonContainer.weightSum = count.toFloat()
        // Container padding changes only when there is no title. A single button gets side padding
        // only, and several buttons use the layout config if one is given, otherwise side and top
        // padding. With a title, padding from an earlier binding or from the layout stays as it
        // is.
        if (data?.titleData == null) {
            if ((data?.buttonItems?.items?.size == 1)) {
                buttonContainer.setPadding(horizontalPadding, 0, horizontalPadding, 0)
            } else {
                val layoutConfigData = data?.layoutConfigData
                if (layoutConfigData != null) {
                    ViewUtils2.setPaddingFromConfig(buttonContainer, layoutConfigData)
                } else {
                    buttonContainer.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, 0)
                }
            }
        }
        if (data != null) {
            data.buttonItems?.items?.forEachIndexed { index, buttonItem ->
                val zButton = ZButton(context)
                zButton.setCornerRadius(context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini))
                // Zero width lets the weight decide the button's share of a horizontal row.
                if (data.buttonItems?.orientation == "horizontal") {
                    zButton.width = 0
                }
                // Fill in default colors, type and size where the button data leaves them out
                zButton.bindData(buttonItem?.apply {
                    if (color == null && bgColor == null) {
                        this.bgColor = ColorData("theme", "500")
                        if (type == "solid") {
                            color = ColorData("white", "500")
                        } else color = ColorData("theme", "500")
                    }
                    if (type == null) {
                        type = "solid"
                    }
                    if (size == null) {
                        size = "medium"
                    }
                })
                // The margin passed to ToggleButtonHelper follows the text size chosen for the
                // prefix icon, or for the suffix icon when there is no prefix.
                val textSize = ViewUtils2.getIconTextSize(buttonItem?.prefixIcon ?: buttonItem?.suffixIcon)
                val textSizeNature = ZTextView.dimensionOffsetFor(textSize, context.resources).toFloat()
                ToggleButtonHelper.applyButtonData(
                    zButton,
                    buttonItem,
                    customMargins = floatArrayOf(textSizeNature)
                )

                zButton.setOnClickListener(SnippetClickDispatcher(5, this, buttonItem))
                // Every button gets the same base padding on all four sides.
                zButton.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding)

                val isHorizontal = data.buttonItems?.orientation == "horizontal"
                val isLast = index == (data.buttonItems?.items?.size ?: 0) - 1
                val params = LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                val padding = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_base, context)
                // Horizontal buttons get side margins of base spacing, while vertical buttons
                // start with no margins; both carry weight 1.
                when {
                    isHorizontal -> {
                        params.weight = 1f
                        params.bottomMargin = padding
                        params.setMargins(padding, 0, padding, 0)
                    }
                    else -> {
                        params.weight = 1f
                        params.setMargins(0, 0, 0, 0)
                    }
                }

                // Among vertical buttons, only the last one gets top and bottom margins.
                if (isLast) {
                    if (isHorizontal) {
                        params.rightMargin = padding
                    } else {
                        params.topMargin = padding
                        params.bottomMargin = padding
                    }
                }

                buttonContainer.addView(zButton, LinearLayout.LayoutParams(params))
                // When separator config exists, a separator is built for every item but added only
                // after non-last items, so n buttons get n - 1 separators.
                data.buttonItems?.separator?.let {
                    val separator = ZSeparator(context)
                    ViewUtils2.bindSeparatorConfig(separator, it, R.color.sushi_grey_200)
                    separator.layoutParams = LinearLayout.LayoutParams(
                        ViewUtils2.getDimenPixels(R.dimen.dimen_point_five, separator.context),
                        LayoutParams.MATCH_PARENT
                    )
                    if (index != (data.buttonItems?.items?.size ?: 0) - 1) {
                        buttonContainer.addView(separator)
                    }
                }
            }
        }
        // After every rebuild, the container's own layout params are replaced with match-parent
        // width and wrap-content height.
        buttonContainer.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    override fun setData(data: ActionSnippetType3Data?) {
        // Null data is ignored, leaving the previously built buttons and title untouched.
        if (data == null) return

        val isHorizontal = data.buttonItems?.orientation == "horizontal"
        if (isHorizontal) {
            buttonContainer.orientation = LinearLayout.HORIZONTAL
        } else {
            buttonContainer.orientation = LinearLayout.VERTICAL
        }

        ViewUtils2.setTextData(
            titleView,
            TextData3.TextDataFactory.fromTextModel(24, data.titleData, colorResId = R.color.sushi_grey_700)
        )
        // Title alignment defaults to "center" when the title data has no alignment.
        titleView.gravity =
            ViewUtils2.getGravityFromAlignment(data.titleData?.alignment ?: "center")
        setupButtons(data)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
