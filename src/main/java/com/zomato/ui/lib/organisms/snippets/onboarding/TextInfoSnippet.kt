/*
 * Binds text snippet data to an inflated layout of five text views and a top line view. Each text
 * view gets its own field, wrapped by TextData3.create with 24. The top line shows a left-to-right
 * gradient only when the separator data carries one and is hidden otherwise. The data's layout
 * config is then applied to the whole snippet.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText as updateVisibilityV2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Text info snippet: title, subtitle, a second title, two more subtitles
 * and an optional gradient separator line at the top.
 */
class TextInfoSnippet @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    styleAttr: Int = 0,
) : ConstraintLayout(ctx, set, styleAttr), DataBindable<TextSnippetTypeFieldsData> {

    /**
     * These three are declared non-null, so the layout must contain their ids; the title, subtitle
     * and top line views are nullable and reached through safe calls.
     */
    private val title2View: StaticTextView
    private val subtitle1View: StaticTextView
    private val subtitle2View: StaticTextView
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val topLineView: View?

    private var data: TextSnippetTypeFieldsData? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_snippet_type_info_field, this, true)

        title2View = findViewById(R.id.title2)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        topLineView = findViewById(R.id.top_line_view)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
    }

    override fun setData(snippetData: TextSnippetTypeFieldsData?) {
        data = snippetData
        // Null input stores null but leaves the previously bound texts and line visible.
        if (snippetData == null) return

        // Render texts.
        titleView?.updateVisibilityV2(TextData3.create(24, snippetData.titleData))
        subtitleView?.updateVisibilityV2(TextData3.create(24, snippetData.subtitleData))
        // title2View is bound to the data's title1 field.
        title2View.updateVisibilityV2(TextData3.create(24, snippetData.title1))
        subtitle1View.updateVisibilityV2(TextData3.create(24, snippetData.subtitle1))
        subtitle2View.updateVisibilityV2(TextData3.create(24, snippetData.subtitle2))

        val topLine = topLineView
        val gradientData = snippetData.topSeparatorData?.gradient
        // A gradient in topSeparatorData sets the line's background and shows it; otherwise the
        // line is hidden.
        if(gradientData != null) {
            topLine?.let { it.background = gradientData.createBackgroundDrawable(it.context, orientation = GradientDrawable.Orientation.LEFT_RIGHT) }
            topLine?.visibility = View.VISIBLE
        } else {
            topLine?.visibility = GONE
        }

        // Apply the snippet's layout config.
        applyLayoutConfig(this, snippetData.layoutConfigData)
    }
}
