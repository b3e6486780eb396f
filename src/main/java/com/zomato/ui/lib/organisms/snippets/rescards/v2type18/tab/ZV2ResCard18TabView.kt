/*
 * Draws one tab as a padded frame holding a single static text view. The fill and stroke colours
 * switch between selection tokens and primary or moderate tokens according to the bound data's
 * selection flag. All colours are resolved from the context when the view is constructed, and each
 * setData call rebinds the title and the background. Clicks on the frame go to a
 * SnippetClickListener built with this view.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.SnippetClickListener

/**
 * JvmOverloads generates the shorter constructors. In Kotlin, interaction must be passed by name
 * when attrs and defStyleAttr keep their defaults, as the renderer does.
 */
class ZV2ResCard18TabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG,
    val interaction: ZV2ResCard18TabInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZV2ResCard18TabData> {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Holds the last item given to setData, including null, exposed as a plain field.
     */
    @JvmField
    var data: ZV2ResCard18TabData? = null

    /**
     * All four colours are looked up once, here; setData only chooses among them.
     */
    val borderSelectedColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_SELECTION)
    val borderModerateColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_MODERATE)
    val surfaceSelectedColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_SELECTION)
    val surfacePrimaryColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

    /**
     * Sized to wrap its text, so the tab grows with the title.
     */
    val titleView = StaticTextView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The first and third dimens match, as do the second and fourth, so the padding is symmetric
     * on opposite sides.
     */
    init {
        ViewUtils2.setPaddingFromDimens(
            this,
            R.dimen.dimen_10,
            R.dimen.sushi_spacing_macro,
            R.dimen.dimen_10,
            R.dimen.sushi_spacing_macro
        )
        addView(titleView)
        setOnClickListener(SnippetClickListener(this, 12))
    }

    /**
     * The data is stored before the null check. A null bind returns early and leaves the previous
     * title and background on screen.
     */
    override fun setData(data: ZV2ResCard18TabData?) {
        this.data = data
        if (data == null) {
            return
        }

        val titleView = this.titleView
        titleView?.let {
            // The title is converted to TextData3 with R.attr.color_text_default passed in.
            // numberOfLines comes from title.maxLines and falls back to 1 when the title or its
            // maxLines is null; for example, maxLines 2 allows two lines.
            StaticViewBinder.bindText(
                it,
                TextData3.factory.fromTextModel(
                    12,
                    data.title,
                    null,
                    null,
                    null,
                    null,
                    null,
                    R.attr.color_text_default,
                    numberOfLines = data.title?.maxLines ?: 1
                )
            )
        }

        // Only isSelected == true picks the selection fill and stroke; false and null both give
        // the primary fill with the moderate stroke. One dimension is passed as a float from
        // getDimension and the other as a whole pixel offset.
        ViewUtils2.setBackgroundWithStroke(
            this,
            if (data.isSelected == true) surfaceSelectedColor else surfacePrimaryColor,
            resources.getDimension(R.dimen.sushi_spacing_macro),
            if (data.isSelected == true) borderSelectedColor else borderModerateColor,
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
    }

    /**
     * Callback for reporting a chosen tab with its data; the renderer hands its instance to every
     * view it creates.
     */
    interface ZV2ResCard18TabInteraction {
        fun onTabSelected(data: ZV2ResCard18TabData)
    }
}
