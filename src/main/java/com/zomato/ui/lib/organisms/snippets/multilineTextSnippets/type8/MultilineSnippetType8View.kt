/*
 * Card view that shows an optional top section (a title and a tag) and an optional bottom section
 * (three titles and three subtitles). The constructor inflates the layout and looks up each child
 * view once. It then styles the card with a rounded ripple background, equal padding, elevation
 * and a press animator. setData shows or hides each section depending on whether that container in
 * the data is null, and fills the section's texts. A null item leaves the view exactly as it was.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class MultilineSnippetType8View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<MultilineTextSnippetDataType8> {

    /**
     * These child views are resolved once in init from the inflated layout. topTitle and topTag
     * are looked up inside topContainer only.
     */
    private val bottomContainer: View
    private val topContainer: View
    private val topTitle: ZTextView
    private val topTag: ZTag
    private val title1: ZTextView
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val title2: ZTextView
    private val title3: ZTextView

    init {
        // Inflation must run before the findViewById calls below, which would otherwise find
        // nothing to assign to these non-null fields.
        inflate(context, R.layout.layout_multiline_snippet_type_8, this)

        bottomContainer = findViewById(R.id.bottom_container)
        topContainer = findViewById(R.id.top_container)
        topTitle = topContainer.findViewById(R.id.top_container_title)
        topTag = topContainer.findViewById(R.id.top_container_tag)

        title1 = findViewById(R.id.title1)
        subtitle1 = findViewById(R.id.subtitle1)

        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)

        title2 = findViewById(R.id.title2)
        title3 = findViewById(R.id.title3)

        orientation = VERTICAL
        // All eight entries of the radius array hold the same value, so no corner is rounded
        // differently from another.
        val cornerRadius = ViewUtils2.getDimen(R.dimen.sushi_spacing_extra, context).toFloat()
        ViewUtils2.setRippleBackground(
            this,
            ContextCompat.getColor(context, R.color.sushi_white),
            floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
            resources.getColor(R.color.sushi_grey_200),
            ContextCompat.getColor(context, R.color.sushi_grey_300),
            ViewUtils2.getDimen(R.dimen.dimen_point_five, context)
        )
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).also {
            setPadding(it, it, it, it)
        }
        elevation = ViewUtils2.getDimen(R.dimen.elevation_small, context).toFloat()
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * A null item returns early without touching visibility or texts, so a recycled view keeps
     * whatever the previous item set.
     */
    override fun setData(type: MultilineTextSnippetDataType8?) {
        if (type == null) {
            return
        }

        // When topContainer is present, the title and tag are filled from it. Otherwise the whole
        // top section is hidden, so any earlier texts in it are not shown.
        type.topContainer.let {
            if (it != null) {
                topContainer.visibility = VISIBLE

                ViewUtils2.setTextData(topTitle, TextData3.factory.fromTextModel(22, it.title))

                val tagLayoutData = TextLayoutData.create(it.tagData)
                topTag.setZTagDataWithVisibility(tagLayoutData)
            } else {
                topContainer.visibility = GONE
            }
        }

        type.bottomContainer.let {
            if (it != null) {
                bottomContainer.visibility = VISIBLE
                // All six fields are passed on even when null. What a null value does is left to
                // fromTextModel and setTextData. Titles and subtitles use different numeric
                // arguments.
                ViewUtils2.setTextData(title1, TextData3.factory.fromTextModel(22, it.title1Data))
                ViewUtils2.setTextData(title2, TextData3.factory.fromTextModel(22, it.title2Data))
                ViewUtils2.setTextData(title3, TextData3.factory.fromTextModel(22, it.title3Data))
                ViewUtils2.setTextData(subtitle1, TextData3.factory.fromTextModel(32, it.subtitleData))
                ViewUtils2.setTextData(subtitle2, TextData3.factory.fromTextModel(32, it.subtitle2Data))
                ViewUtils2.setTextData(subtitle3, TextData3.factory.fromTextModel(32, it.subtitle3Data))
            } else {
                bottomContainer.visibility = GONE
            }
        }
    }
}
