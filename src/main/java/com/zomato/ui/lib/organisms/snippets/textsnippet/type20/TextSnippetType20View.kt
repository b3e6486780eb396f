/*
 * Draws a type 20 text snippet: a title and a right title from an inflated layout, then a vertical
 * list of rows built in code, each a horizontal pair of title and subtitle text. The renderer
 * creates the view with an interaction. On every bind, setData stores the data, restyles both
 * titles and rebuilds the rows from horizontalItems. The click listener set at construction reads
 * the data field only when tapped, so it reports whatever was last bound, including null.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type20

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class TextSnippetType20View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextSnippetType20Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType20Data> {

    /**
     * Looked up once in init and kept nullable, so every use below is guarded.
     */
    private val titleView: ZTextView?
    private val rightTitleView: ZTextView?
    private val verticalSubtitles: LinearLayout?

    @JvmField
    var data: TextSnippetType20Data? = null

    companion object {
        /**
         * Weight used when createTextView gets none, so that text takes no share of spare row
         * space.
         */
        const val DEFAULT_VALUE: Int = 0
    }

    init {
        // Passing this as root attaches the layout's children directly to this ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.text_snippet_type_20, this)
        // Full width, with height wrapping the titles and rows.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        titleView = findViewById(R.id.title)
        rightTitleView = findViewById(R.id.right_title)
        verticalSubtitles = findViewById(R.id.vertical_subtitles)
        // The lambda reads data at tap time, so later setData calls change what is reported; with
        // no interaction a tap does nothing.
        setOnClickListener {
            interaction?.onTextSnippetType20Clicked(data)
        }
    }

    /**
     * Builds one cell of a row. For the title cell, padding is femto spacing and weight is 1f, so
     * its width starts at that spacing and grows into the space the wrap-content subtitle leaves.
     * The subtitle cell gets wrap-content width and weight 0.
     */
    private fun createTextView(
        textData: TextData?,
        padding: Int? = null,
        weight: Float? = null
    ): ZTextView {
        val textView = ZTextView(context)
        val layoutParams = LinearLayout.LayoutParams(padding ?: ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.weight = weight ?: DEFAULT_VALUE.toFloat()
        // Micro spacing separates any compound drawable from the text.
        textView.compoundDrawablePadding = getDimenPx(R.dimen.sushi_spacing_micro, textView.context)
        textView.layoutParams = layoutParams
        textView.setTextData(
            StyledTextData.create(
                23,
                textData
            )
        )
        return textView
    }

    /**
     * Stores data before the null check, so the click listener sees null too.
     */
    override fun setData(data: TextSnippetType20Data?) {
        this.data = data

        // Null data stops here, leaving the previous titles and rows on screen.
        data ?: return

        titleView?.let {
            it.setTextData(
                StyledTextData.create(
                    24,
                    data.title,
                    colorResId = R.color.sushi_grey_900
                )
            )
        }

        rightTitleView?.let {
            it.setTextData(
                StyledTextData.create(
                    24,
                    data.rightTitle,
                    colorResId = R.color.sushi_grey_900
                )
            )
        }

        val verticalItemsSubtitles = verticalSubtitles
        data.horizontalItems?.let {
            // Clearing first keeps rows from an earlier bind from piling up. An empty list leaves
            // the container visible but empty.
            verticalItemsSubtitles?.removeAllViews()
            verticalItemsSubtitles?.visibility = View.VISIBLE
            it.forEach { verticalItemData ->
                verticalItemsSubtitles?.let {
                    // One horizontal row per item: the title cell on the left, the subtitle cell
                    // on the right.
                    val itemView = LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        addView(
                            createTextView(
                                verticalItemData.titleData,
                                getDimenPx(R.dimen.sushi_spacing_femto, context),
                                1f
                            )
                        )
                        // Gives each row a nano-spacing bottom margin, separating consecutive
                        // rows.
                        setMarginsFromConfig(
                            MarginConfigData(
                                marginBottom = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                            )
                        )
                        // Added after the title, so it sits to its right at its natural width.
                        addView(createTextView(verticalItemData.subtitleData))
                    }
                    verticalItemsSubtitles.addView(itemView)
                }
            }
        } ?: run {
            // Null horizontalItems hides the container entirely, unlike an empty list.
            verticalItemsSubtitles?.visibility = View.GONE
        }
    }
}
