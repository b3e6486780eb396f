/*
 * Inflates a fixed layout into this ConstraintLayout and binds a V4ImageTextSnippetDataType16
 * model onto its title and subtitle texts, tag, button and an optional right-hand block. The order
 * of construction matters: the first init block inflates the layout before the property
 * initializers look up child views, and the click listeners are attached after those lookups.
 * setData stores the model in currentData. The button's click listener reads currentData at click
 * time, so the listener set once follows every later bind. On each bind, the right block and its
 * inner bottom frame are shown or hidden depending on whether their data is present.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type16

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextType81ClickListener
import com.zomato.ui.lib.utils.hide
import com.zomato.ui.lib.utils.show

class V4ImageTextSnippetType16View @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        val interaction: V4ImageTextSnippetType16Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<V4ImageTextSnippetDataType16> {

    private val nanoSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    private val miniSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)

    /**
     * This block must stay above the findViewById properties. Kotlin runs initializers in
     * declaration order, so moving it lower would run the lookups before any child views exist.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v4_image_text_snippet_type_16, this)
    }

    private val titleView = findViewById<StaticTextView>(R.id.title)
    private val subtitleView = findViewById<StaticTextView>(R.id.subtitle)
    private val subtitle1View = findViewById<StaticTextView>(R.id.subtitle1)
    private val buttonView = findViewById<ZButton>(R.id.button)
    private val tagView = findViewById<ZTag>(R.id.tag)
    private val blockTitleView = findViewById<StaticTextView>(R.id.block_title)
    private val flTitleView = findViewById<StaticTextView>(R.id.fl_title)
    private val rightBlockView = findViewById<LinearLayout>(R.id.right_block)
    private val flRightBlockView = findViewById<FrameLayout>(R.id.fl_right_block)

    /**
     * Assigned on every setData call, including null. The button's data supplier reads it lazily.
     */
    var currentData: V4ImageTextSnippetDataType16? = null

    init {
        // The lambda reads currentData only when the button is clicked, so data bound after
        // construction reaches the listener.
        ViewUtils2.setClickListenerWithData(buttonView, { currentData?.buttonData }, V3ImageTextType81ClickListener(this, 4))
        setOnClickListener(ImageTextSnippetClickListener(this, 28))
    }

    /**
     * currentData is assigned before the null check. Binding null therefore clears what the button
     * listener sees, but leaves the views showing whatever the previous bind set.
     */
    override fun setData(t: V4ImageTextSnippetDataType16?) {
        currentData = t
        if (t == null) return

        StaticViewBinder.bindText(titleView, TextData3.factory.fromTextModel(13, t.titleData, textColorAttr = R.attr.color_text_default))
        StaticViewBinder.bindText(subtitleView, TextData3.factory.fromTextModel(11, currentData?.subtitleData, textColorAttr = R.attr.color_text_default))
        StaticViewBinder.bindText(subtitle1View, TextData3.factory.fromTextModel(11, currentData?.subtitle2Data, textColorAttr = R.attr.color_text_default))
        tagView.setZTagDataWithVisibility(TextLayoutData.create(currentData?.tagData))
        // Padding is reapplied on every bind: mini spacing horizontally and nano spacing
        // vertically.
        tagView.setPadding(miniSpacing, nanoSpacing, miniSpacing, nanoSpacing)
        tagView.setBackgroundColorOrGradient(currentData?.tagData)

        val rightData = currentData?.rightContainerData

        if (rightData != null) {
            rightBlockView.show()
            // If getColorFromData yields null, for example when bgColorData is absent, the elvis
            // falls back to the primary background token.
            val rightBgColor = context?.let { ViewUtils2.getColorFromData(it, rightData.bgColorData) } ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
            // Rounds the right block with a base-spacing corner radius and draws a pico-width
            // stroke in the moderate border colour.
            ViewUtils2.setRoundedBackgroundWithStroke(rightBlockView, rightBgColor, context.resources.getDimension(R.dimen.sushi_spacing_base), ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_MODERATE), context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))

            val rightBlockPadding = context.resources.getDimension(R.dimen.sushi_spacing_base)
            ViewUtils2.setPadding(flRightBlockView, rightBlockPadding.toInt())

            // Falls back to the inset-intense surface token when the bottom container has no
            // colour, or when bottomContainerData itself is null.
            val flRightBackgroundColor = context?.let { ViewUtils2.getColorFromData(it, currentData?.rightContainerData?.bottomContainerData?.bgColorData) } ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_INSET_INTENSE)
            flRightBlockView.setBackgroundColor(flRightBackgroundColor)


            StaticViewBinder.bindText(blockTitleView, TextData3.factory.fromTextModel(11, currentData?.rightContainerData?.titleData, textColorAttr = R.attr.color_text_default))
            // When bottomContainerData is null the let is skipped and the elvis branch hides the
            // frame. Its padding and background above are still set.
            currentData?.rightContainerData?.bottomContainerData?.let {
                flRightBlockView.show()
                StaticViewBinder.bindText(flTitleView, TextData3.factory.fromTextModel(43, currentData?.rightContainerData?.bottomContainerData?.titleData, textColorAttr = R.attr.color_text_default))
            } ?: flRightBlockView.hide()
        } else {
            // Hiding the whole block keeps a recycled view from showing right-block contents left
            // over from an earlier bind.
            rightBlockView.hide()
        }

        // The button data is bound from t, the same model the click supplier later reads through
        // currentData.
        ZButton.setButtonData(buttonView, t.buttonData)
    }

    companion object {
        const val ZERO = 0
    }
}
