/*
 * Renders TextSnippetType19Data as a full-width horizontal row of columns built in code, each a
 * title over a subtitle. setData hands the item list to setItemsData, which clears the row and
 * rebuilds it, placing a weighted Space between neighbouring columns so the free width is shared
 * equally among the gaps.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type19

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class TextSnippetType19View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DataBindable<TextSnippetType19Data> {

    init {
        layoutParams = ViewGroup.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
    }

    /**
     * Creates one column: a vertical LinearLayout with a title view and a subtitle view under it,
     * separated by a nano top margin, both wrapping their content; the ids let the caller find
     * them again.
     */
    private fun getTextSnippetType18ItemView() : LinearLayout {
        val layout = LinearLayout(context)
        layout.layoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        layout.orientation = VERTICAL

        val titleView = ZTextView(context).apply {
            id = R.id.title
            layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }

        val subtitleView = ZTextView(context).apply {
            id = R.id.subtitle
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.setMargins(
                0,
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                0,
                0
            )
            layoutParams = params
        }

        layout.addView(titleView)
        layout.addView(subtitleView)

        return layout
    }

    private fun setItemsData(items: List<TextSnippetType19Item>?){
        // Existing children are removed first, so each bind rebuilds the row; an empty list
        // therefore leaves it empty.
        removeAllViewsInLayout()

        items?.let { list ->
            if(list.isNotEmpty()){

                list.forEachIndexed { index , item ->
                    val showSpace = index != list.size - 1

                    val space = Space(context).apply {
                        layoutParams = LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT).apply {
                            weight = 1f
                        }
                    }

                    val presentItemView = getTextSnippetType18ItemView()
                    val title: ZTextView? = presentItemView.findViewById(R.id.title)
                    val subTitle: ZTextView? = presentItemView.findViewById(R.id.subtitle)

                    presentItemView.let {

                        title?.setTextData(TextData3.create(24, item.titleData, textColorRes = R.color.sushi_grey_900))
                        subTitle?.setTextData(TextData3.create(11, item.subtitleData, textColorRes = R.color.sushi_grey_900))

                        addView(presentItemView)

                        if(showSpace){
                            addView(space)
                        }
                    }
                }
            }
        }
    }

    override fun setData(data: TextSnippetType19Data?) {
        data ?: return

        // A null list skips setItemsData entirely, so the previously built columns stay on screen.
        data.horizontalItemsList?.let {
            setItemsData(it)
        }
    }
}
