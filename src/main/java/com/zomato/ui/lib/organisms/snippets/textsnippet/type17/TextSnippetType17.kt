/*
 * Renders a horizontal row of tappable rounded tiles from TextSnippetType17Data. setData stores
 * the data and then rebuilds every child through setItemsData, which reads the stored
 * shouldStretchLayout flag to choose title spacing and whether tiles share the width. Each tile
 * shows a title and an optional coloured bottom strip, and sends clicks through
 * SnippetClickDispatcher.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveColorToken
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher

class TextSnippetType17 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TextSnippetType17Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr),
    DataBindable<TextSnippetType17Data> {
    /**
     * Last value passed to setData; setItemsData reads shouldStretchLayout from it while inflating
     * tiles.
     */
    private var data: TextSnippetType17Data? = null
    val cornerRadius = context.resources.getDimension(R.dimen.size_8)
    /**
     * An x and y radius for each of the four corners, all equal to cornerRadius, so tiles are
     * rounded on every corner.
     */
    val floatArray = floatArrayOf(
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius,
    )

    private fun setItemsData(items: List<TextSnippetType17Item>?) {
        // Children are cleared before the empty check, so an empty list leaves the row blank; the
        // addView calls below request the layout pass this call skips.
        removeAllViewsInLayout()
        if (items.isNullOrEmpty()) return

        items.forEachIndexed { index, textSnippetType17Item ->
            val spacing = if (index > 0) R.dimen.sushi_spacing_base else null
            val itemView = LayoutInflater.from(context).inflate(R.layout.text_snippet_type_17_item, parent as? ViewGroup, false).apply {
                val bottomContainerLayout = findViewById<View?>(R.id.bottom_container)
                val titleTextView = findViewById<ZTextView>(R.id.title)
                titleTextView?.setTextData(
                    ZTextData.Companion.fromTextModel(23, textSnippetType17Item.titleData, colorResId = R.color.sushi_grey_600))

                // With a bottom strip the title gets tighter vertical spacing than without one:
                // macro margins when stretched, otherwise mini top and micro bottom padding.
                textSnippetType17Item.bottomContainer?.let {
                    bottomContainerLayout?.visibility = View.VISIBLE
                    findViewById<ZTextView>(R.id.bottom_container_title)?.setTextData(
                        ZTextData.Companion.fromTextModel(23, it.titleData, colorResId = R.color.sushi_white))

                    if (data?.shouldStretchLayout == true) {
                        titleTextView.setMarginsFromResources(
                            top = R.dimen.sushi_spacing_macro,
                            bottom = R.dimen.sushi_spacing_macro,
                        )
                    } else {
                        titleTextView.setPaddingDimens(
                            start = R.dimen.dimen_10,
                            top = R.dimen.sushi_spacing_mini,
                            end = R.dimen.dimen_10,
                            bottom = R.dimen.sushi_spacing_micro,
                        )
                    }
                    // Falls back to sushi_blue_500 when bgColor does not resolve to a colour.
                    bottomContainerLayout?.setBackgroundColor(context.resolveColor(it.bgColor)
                        ?: resources.getColor(R.color.sushi_blue_500))
                } ?: run {
                    // Without a strip the title gets dimen_10 margins when stretched, otherwise
                    // macro vertical padding, and the strip is hidden.
                    if (data?.shouldStretchLayout == true) {
                        titleTextView.setMarginsFromResources(
                            top = R.dimen.dimen_10,
                            bottom = R.dimen.dimen_10,
                        )
                    } else {
                        titleTextView.setPaddingDimens(
                            start = R.dimen.dimen_10,
                            top = R.dimen.sushi_spacing_macro,
                            end = R.dimen.dimen_10,
                            bottom = R.dimen.sushi_spacing_macro,
                        )
                    }
                    bottomContainerLayout?.visibility = View.GONE
                }

                // The stroke uses the first border colour, else grey_300, and the border width
                // converted through toPx, else corner_stroke_one.
                ViewUtils2.setRoundedGradientBackground(
                    this, color = context.resolveColor(textSnippetType17Item.bgColor) ?: context.resolveColorToken(ColorToken.COLOR_SURFACE_PRIMARY),
                    cornerRadii = floatArray,
                    strokeColor = context.resolveColor(getOrNull(0, textSnippetType17Item.border?.colors)) ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
                    rippleColor = ContextCompat.getColor(context, R.color.sushi_grey_300),
                    strokeWidth =
                    textSnippetType17Item.border?.width?.toPx()
                        ?: context.resources.getDimensionPixelSize(
                            R.dimen.corner_stroke_one,
                        ),
                )
                // Handlers receive the tapped item as target and this row view as payload.
                setOnClickListener(
                    SnippetClickDispatcher(
                        clickType = 21, target = textSnippetType17Item,
                        payload = this@TextSnippetType17,
                    ),
                )
                // These are LinearLayout params, so weight applies: with weight 1 on every tile,
                // the WRAP_CONTENT tiles split the row's leftover width evenly.
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                )
                if (data?.shouldStretchLayout == true) {
                    (layoutParams as? LayoutParams)?.weight = 1f
                }
            }
            // Applied after layoutParams is set so the margin lands on those params. Three items
            // get start margins of none, sushi_spacing_base and sushi_spacing_base.
            itemView.setMarginsFromResources(
                start = spacing,
                end = null,
            )
            addView(itemView)
        }
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        orientation = HORIZONTAL
    }

    /**
     * data is assigned first because setItemsData reads it. A null item or a null itemsList
     * returns without touching children, so the previous bind's tiles stay on screen.
     */
    override fun setData(item: TextSnippetType17Data?) {
        data = item
        if (item == null) return
        data?.itemsList?.let {
            setItemsData(it)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
