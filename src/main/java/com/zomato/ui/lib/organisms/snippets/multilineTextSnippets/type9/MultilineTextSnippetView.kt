/*
 * Draws a card with an optional header snippet above an inner container of item rows, a separator
 * and a button. The constructor inflates the layout, caches the child views and wires the button
 * click, and setData then rebuilds everything on each bind. Backgrounds are set in two stages: the
 * outer view from the header, then the inner container from the snippet's own flags and radii.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22

class MultilineTextSnippetView @JvmOverloads constructor(
        ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
        val interaction: MultilineTextSnippetInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<MultilineTextSnippetDataType9> {

    val topSnippet: ZV3ImageTextSnippetType22
    val innerContainer: ConstraintLayout
    val itemsContainer: LinearLayout
    val separator: ZSeparator
    val button: ZButton

    /**
     * Initialized before the init block, in declaration order; defaultBottomRadius is the fallback
     * for either missing custom radius.
     */
    val defaultTopRadius = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_extra, context).toFloat()
    val defaultBottomRadius = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context).toFloat()

    init {
        inflate(ctx, R.layout.layout_multiline_snippet_type_9, this)
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        topSnippet = findViewById(R.id.top_snippet)
        innerContainer = findViewById(R.id.inner_container)
        itemsContainer = findViewById(R.id.ll_items)
        separator = findViewById(R.id.separator)
        button = innerContainer.findViewById(R.id.button)

        // The data supplier runs on each click, so it reads the latest currentData rather than a
        // value captured here.
        ViewUtils2.setClickListenerWithData(button, { currentData?.bottomContainer?.button }) {
            interaction?.onMultilineTextSnippetType9ButtonClicked(it)
        }
    }

    var currentData: MultilineTextSnippetDataType9? = null

    override fun setData(data: MultilineTextSnippetDataType9?) {
        // Stored before the null check, so a null bind clears the button's click data while the
        // views keep their old content.
        this.currentData = data
        if (data == null) return

        val topContainerData = data.topContainer
        // apply returns its receiver, so the run branch executes only when topContainer is null.
        // With a header, the outer view gets a rounded background in the header's bgColor, blue
        // 200 by default, and the inner container moves down by the macro spacing so that colour
        // shows above it.
        topContainerData?.apply {
            topSnippet.setVisibility(View.VISIBLE)
            topSnippet.setData(topContainerData)
            ViewUtils2.setMargins(innerContainer, top = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context))
            ViewUtils2.setRoundedBackground(
                    defaultTopRadius,
                    ViewUtils2.getColorFromData(context, this.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_blue_200),
                    this@MultilineTextSnippetView
            )
        } ?: run {
            // Clearing the outer background and the top margin undoes a previous bind on a
            // recycled view.
            topSnippet.setVisibility(View.GONE)
            ViewUtils2.setMargins(innerContainer, top = 0)
            background = null
        }

        // A true flag wins over any radii. For example, topRadius 12f with bottomRadius null gives
        // 12f on the four top entries and defaultBottomRadius on the four bottom ones; when both
        // are null, the last branch uses defaultTopRadius.
        if (data.shouldRemoveSnippetBg == true) {
            ViewUtils2.setRoundedBackground(0f, context.resources.getColor(R.color.color_transparent), innerContainer)
        } else if (data.topRadius != null || data.bottomRadius != null) {
            val topRadius = data.topRadius ?: defaultBottomRadius
            val bottomRadius = data.bottomRadius ?: defaultBottomRadius
            // Four top corner radii followed by four bottom corner radii
            ViewUtils2.setBackgroundWithCornerRadii(
                    innerContainer,
                    ViewUtils2.getColorFromData(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
                    floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius)
            )
        } else {
            ViewUtils2.setRoundedBackground(
                    defaultTopRadius,
                    ViewUtils2.getColorFromData(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
                    innerContainer
            )
        }

        itemsContainer.run {
            // Old rows are dropped and new row views are created on every bind, each with the same
            // interaction; null or empty items leave the container empty.
            removeAllViews()
            data.items?.forEach { item ->
                val itemView = ZV3ImageTextSnippetType22(ctx = this@MultilineTextSnippetView.context, interaction = interaction)
                itemView.setData(item)
                addView(itemView)
            }
        }

        // run returns Unit here, so the fallback runs only when the bottom container or its button
        // is null. The margin under the rows is femto when the button follows and macro otherwise.
        data.bottomContainer?.button?.run {
            ViewUtils2.setMarginsFromDimens(itemsContainer, bottomDimen = R.dimen.sushi_spacing_femto)
            separator.setVisibility(View.VISIBLE)
            button.setVisibility(View.VISIBLE)
            // The text is assigned after setButtonData so the icon-bearing text replaces any text
            // set there.
            button.setButtonData(this)
            button.compoundDrawablePadding = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)
            // A single icon colour is passed, taken from the prefix icon or else themeColor500.
            button.text = ViewUtils2.createTextWithIcons(
                    context = context,
                    text = this.text,
                    textColor = ViewUtils2.getColorFromData(context, color) ?: ContextCompat.getColor(context, R.color.sushi_black),
                    endIcon = suffixIcon?.trimmedCode,
                    startIcon = prefixIcon?.trimmedCode,
                    textSize = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_textsize_400, context).toFloat(),
                    iconColors = intArrayOf(
                            ViewUtils2.getColorFromData(context, prefixIcon?.color)
                                    ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context)
                    ),
                    addSpace = true, alignIconsToText = false,
                    iconDimens = floatArrayOf(ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_textsize_400, context).toFloat())
            )
        } ?: run {
            ViewUtils2.setMarginsFromDimens(itemsContainer, bottomDimen = R.dimen.sushi_spacing_macro)
            separator.setVisibility(View.GONE)
            button.setVisibility(View.GONE)
        }
    }

    /**
     * Extends the type 22 interaction so one object serves both the row snippets created in
     * setData and this view's button.
     */
    interface MultilineTextSnippetInteraction : ZV3ImageTextSnippetType22.ImageTextType22Interaction {
        fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
