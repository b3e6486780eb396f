/*
 * Renders TextSnippetType18Data as a full-width vertical column inflated from a layout: a top
 * separator, a white title and a bottom separator. setData shows each separator only when its
 * config is present, converting it first with toConfigType, then binds the title and finally
 * either paints the gradient background or clears it.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type18

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.GenericSeparatorView
import com.zomato.ui.lib.utils.UiUtils

class TextSnippetType18View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DataBindable<TextSnippetType18Data> {

    init {
        LayoutInflater.from(context).inflate(R.layout.text_snippet_type_18, this)
        layoutParams = ViewGroup.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    /**
     * These initializers run after the init block above, since Kotlin runs them in textual order,
     * so findViewById can reach the children inflated there.
     */
    val titleView: ZTextView = findViewById(R.id.title)
    val topSeparatorView: GenericSeparatorView = findViewById(R.id.top_separator)
    val bottomSeparatorView: GenericSeparatorView = findViewById(R.id.bottom_separator)

    /**
     * Copies a separator's type, colors and gradient into the SnippetConfigSeparatorType that
     * GenericSeparatorView.setData accepts.
     */
    private fun SnippetConfigSeparator.toConfigType(): SnippetConfigSeparatorType =
        SnippetConfigSeparatorType(
            type = snippetConfigSeparatorType?.type,
            colorData = colorData,
            bgColor = bgColor,
            gradient = gradient
        )

    override fun setData(data: TextSnippetType18Data?) {
        // Null data returns early, leaving whatever was bound before.
        data ?: return

        data.topSeparator?.let {
            topSeparatorView.visibility = VISIBLE
            topSeparatorView.setData(it.toConfigType())
        } ?: run { topSeparatorView.visibility = GONE }

        data.bottomSeparator?.let {
            bottomSeparatorView.visibility = VISIBLE
            bottomSeparatorView.setData(it.toConfigType())
        } ?: run { bottomSeparatorView.visibility = GONE }

        titleView.setTextData(TextData3.create(33, data.titleData, textColorRes = R.color.sushi_white))

        // With no gradient the background is set to null, so a reused view does not keep an
        // earlier row's gradient.
        data.gradientColorData?.let {
            UiUtils.applyGradientBackground(this, it, getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context).toFloat())
        } ?: run { background = null }

    }
}
