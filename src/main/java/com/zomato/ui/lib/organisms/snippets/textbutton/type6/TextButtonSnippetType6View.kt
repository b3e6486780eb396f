/*
 * Shows a padded card with a title, subtitle, left image and right tag, plus an optional pair of
 * outlined buttons. The constructor inflates the layout, caches the child views and attaches click
 * listeners once. setData then rebinds the content on each call, as recycled rows require. The
 * buttons appear only when the data has a bottom container, and each resolves its own fill and
 * border colours over shared rounded corners and a shared elevation.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.setShadowColors
import com.zomato.ui.atomiclib.utils.bindIconText
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedGradientBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.savings.type2.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.MultiTypeClickListener
import com.zomato.ui.atomiclib.utils.loadImage

class TextButtonSnippetType6View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextButtonSnippetType6Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<TextButtonSnippetType6Data> {

    /**
     * Holds the last value passed to setData, null included; binding reads from this field rather
     * than from the argument.
     */
    var snippetData: TextButtonSnippetType6Data? = null

    /**
     * Corner radius in pixels from a dimension resource; floatArray uses it for both button
     * backgrounds.
     */
    val cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_base)
    val defaultPadding: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    /**
     * Eight copies of cornerRadius, so every corner of each button background is rounded the same.
     */
    val floatArray = FloatArray(8) { cornerRadius }

    val titleView: ZTextView
    val subtitleView: ZTextView
    private val leftButton: View
    private val rightButton: View
    private val leftImage: ZRoundedImageView
    private val leftButtonLayout: View
    private val rightButtonLayout: View
    private val leftButtonIcon: ZIconFontTextView
    val leftButtonText: ZTextView
    private val rightButtonText: ZTextView
    private val rightButtonIcon: ZIconFontTextView
    private val rightTag: ZTag

    companion object {
        const val NO_VALUE = 0
    }

    init {
        // The layout must be inflated into this view before the findViewById calls below, or they
        // would find nothing.
        inflate(context, R.layout.layout_text_button_snippet_type_6, this)
        // The same padding is set on all four sides, once at construction rather than on each
        // bind.
        setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        leftButton = findViewById(R.id.left_button)
        rightButton = findViewById(R.id.right_button)
        leftImage = findViewById(R.id.left_image)
        // Both buttons reuse the same child ids, so each lookup is scoped to its own button view;
        // a lookup on this root would return the first match for both buttons.
        leftButtonLayout = leftButton.findViewById(R.id.type_6_button_linear_layout)
        rightButtonLayout = rightButton.findViewById(R.id.type_6_button_linear_layout)
        leftButtonIcon = leftButton.findViewById(R.id.button_icon)
        leftButtonText = leftButton.findViewById(R.id.button_text)
        rightButtonText = rightButton.findViewById(R.id.button_text)
        rightButtonIcon = rightButton.findViewById(R.id.button_icon)
        rightTag = findViewById(R.id.right_tag)
        // Listeners are attached once here rather than in setData, so rebinding never replaces
        // them; only the right button, left button and title get one.
        rightButton.setOnClickListener(SnippetClickListener(this, 14))
        leftButton.setOnClickListener(MultiTypeClickListener(this, 3))
        titleView.setOnClickListener(SnippetClickDispatcher(this, 5))
    }

    /**
     * A null argument is stored and ends binding at once, so the child views keep whatever they
     * last showed.
     */
    override fun setData(data: TextButtonSnippetType6Data?) {
        snippetData = data
        if (snippetData == null) return

        titleView.setTextData(TextData3.factory.fromTextModel(25, snippetData?.titleData, textColorId = R.color.sushi_grey_900))
        subtitleView.setTextData(TextData3.factory.fromTextModel(14, snippetData?.subtitleData, textColorId = R.color.sushi_grey_400))
        // The tag is bound through bindTagIfTextPresent, so whether it shows depends on the tag
        // data having text.
        rightTag.bindTagIfTextPresent(snippetData?.rightTagData)
        leftImage.loadImage(snippetData?.leftImageData)

        val bottomContainer = snippetData?.bottomContainer
        // Both buttons are shown whenever the container exists, even if one of its button entries
        // is null; that button is then bound with null text and icon and the fallback colours.
        if (bottomContainer != null) {
            leftButton.visibility = View.VISIBLE
            rightButton.visibility = View.VISIBLE
            // The label's TextData2 is built from the button's text and color alone; no other
            // field of the button data reaches the label.
            val leftButtonTextStyleData =
                TextData2(bottomContainer.leftButtonData?.text, bottomContainer.leftButtonData?.color)
            leftButtonText.bindTextData(TextData3.factory.fromTextModel(23, leftButtonTextStyleData))
            leftButtonIcon.bindIconText(bottomContainer.leftButtonData?.prefixIcon)

            val rightButtonTextStyleData =
                TextData2(bottomContainer.rightButtonData?.text, bottomContainer.rightButtonData?.color)
            rightButtonText.bindTextData(TextData3.factory.fromTextModel(23, rightButtonTextStyleData))
            rightButtonIcon.bindIconText(bottomContainer.rightButtonData?.prefixIcon)

            // When resolveColorData yields null, the fill falls back to white and the border to
            // grey 200.
            val leftButtonBgColor =
                context.resolveColorData(snippetData?.bottomContainer?.leftButtonData?.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
            val leftButtonBorderColor =
                context.resolveColorData(snippetData?.bottomContainer?.leftButtonData?.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
            // Both backgrounds share floatArray, the dimen_point_five stroke width and a fixed
            // grey 200 argument; only the fill and border colours differ per button.
            setRoundedGradientBackground(leftButtonLayout, 
                leftButtonBgColor, floatArray, leftButtonBorderColor,
                ContextCompat.getColor(context, R.color.sushi_grey_200),
                getDimenPixels(R.dimen.dimen_point_five, context)
            )

            // Uses the same resolution and fallbacks as the left button, read from
            // rightButtonData.
            val rightButtonBgColor =
                context.resolveColorData(snippetData?.bottomContainer?.rightButtonData?.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
            val rightButtonBorderColor =
                context.resolveColorData(snippetData?.bottomContainer?.rightButtonData?.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
            setRoundedGradientBackground(rightButtonLayout, 
                rightButtonBgColor, floatArray, rightButtonBorderColor,
                ContextCompat.getColor(context, R.color.sushi_grey_200),
                getDimenPixels(R.dimen.dimen_point_five, context)
            )

            // A single pixel elevation from sushi_spacing_micro, as a float, is applied to both
            // button layouts after their shadow colours are set.
            val elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
            listOf(leftButtonLayout, rightButtonLayout).forEach { view ->
                setShadowColors(view, 
                    ContextCompat.getColor(context, R.color.color_transparent),
                    ContextCompat.getColor(context, R.color.sushi_grey_200)
                )
                view.elevation = elevation
            }

        } else {
            // Hiding both buttons matters for recycled rows: otherwise a row reused from an item
            // that had buttons would keep showing them.
            leftButton.visibility = View.GONE
            rightButton.visibility = View.GONE
        }
    }
}
