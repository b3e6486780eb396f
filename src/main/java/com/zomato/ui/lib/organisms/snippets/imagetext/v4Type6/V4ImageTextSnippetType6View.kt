/*
 * Renders one selectable image-and-text card from a ZV4ImageTextSnippetDataType6 and reports taps
 * to an optional V4ImageTextSnippetType6Interaction. setData stores the item, picks the corner
 * radius, then calls updateRadioAndBorder to style the card before it binds the texts, image,
 * tags, button and separator. The stored data is the shared state: the click listeners and
 * updateRadioAndBorder read it when they run, so a tap after a rebind reports the newest item.
 * Styling follows the item's radio and selection flags, and any color that cannot be resolved
 * falls back to transparent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.UiUtils

/**
 * The interaction comes in through the constructor, and with none every tap is ignored. The view
 * implements DataBindable, so it is bound through setData.
 */
class V4ImageTextSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V4ImageTextSnippetType6Interaction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<ZV4ImageTextSnippetDataType6> {

    init {
        // Inflating with attachToRoot true makes the layout's views children of this
        // ConstraintLayout. It has to run before the property initializers below, which Kotlin
        // executes in declaration order, or the findViewById calls would find nothing.
        LayoutInflater.from(context).inflate(R.layout.layout_v4_image_text_snippet_type_6, this, true)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
    }

    private val title = findViewById<StaticTextView>(R.id.title)
    private val subtitle = findViewById<StaticTextView>(R.id.subtitle)
    private val subtitle1 = findViewById<StaticTextView>(R.id.subtitle1)
    private val leftImage = findViewById<ZRoundedImageView>(R.id.left_image)
    private val rightTag = findViewById<ZTag>(R.id.right_tag)
    private val topTag = findViewById<ZTag>(R.id.top_tag)
    private val button = findViewById<ZButton>(R.id.button)
    private val radioButton = findViewById<SushiRadioButton>(R.id.radio)
    private val separator = findViewById<ZSeparator>(R.id.separator)

    /**
     * Holds the last item passed to setData, null included. Only setData can replace it, and the
     * listeners and updateRadioAndBorder read it at call time.
     */
    var data: ZV4ImageTextSnippetDataType6? = null
        private set

    /**
     * This radius is used by every background and border drawn in updateRadioAndBorder, and
     * setData overwrites it before each restyle.
     */
    private var cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_extra)

    /**
     * The listeners are set after the views are found, so radioButton and button exist. Tapping
     * the card or its radio calls the same card callback, and nothing is reported while data is
     * null.
     */
    init {
        setOnClickListener {
            data?.let { snippetData -> interaction?.onZV4ImageTextSnippetType6Clicked(snippetData) }
        }
        radioButton.setOnClickListener {
            data?.let { snippetData -> interaction?.onZV4ImageTextSnippetType6Clicked(snippetData) }
        }
        // A button tap goes to the separate button callback, again with the whole item rather than
        // only its button data.
        ViewUtils.setClickListenerWithData(button, { data?.button }) {
            data?.let { snippetData -> interaction?.onZV4ImageTextSnippetType6ButtonClicked(snippetData) }
        }
    }

    /**
     * Chooses the card background from the stored item, and can be called again on its own after
     * the item's flags change. With the radio shown and isSelected true, the selected colors are
     * used. With the radio shown and isSelected false or null, the unselected colors with
     * borderColor are used. With the radio hidden, selectedBgGradient is used when present,
     * otherwise the unselected colors. Each styling call uses cornerRadius and a
     * sushi_spacing_pico stroke.
     */
    fun updateRadioAndBorder() {

        data?.let { ctaData ->

            if (ctaData.shouldShowRadioButton == true) {

                radioButton.visibility = View.VISIBLE

                // For example, shouldShowRadioButton true with isSelected null takes the else
                // branch, which unchecks the radio and draws the unselected look.
                if (ctaData.isSelected == true) {

                    radioButton.isChecked = true

                    // If resolveColor cannot produce a color, for example when selectedBgColor is
                    // missing, the transparent token is used, so the card still gets its rounded
                    // shape.
                    ViewUtils.applyBorderAndBackground(
                        view = this,
                        color = ViewUtils.resolveColor(
                            context,
                            ctaData.selectedBgColor,
                        ) ?: ViewUtils.getColorInt(context, ColorToken.COLOR_BASE_TRANSPARENT),
                        cornerRadius = cornerRadius,
                        strokeColor = ViewUtils.resolveColor(
                            context,
                            ctaData.selectedBorderColor,
                        ) ?: ViewUtils.getColorInt(context, ColorToken.COLOR_BASE_TRANSPARENT),
                        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),

                    )
                } else {
                    radioButton.isChecked = false
                    ViewUtils.applyBorderAndBackground(
                        view = this,
                        color = ViewUtils.resolveColor(
                            context,
                            ctaData.unselectedBgColor,
                        ) ?: ViewUtils.getColorInt(context, ColorToken.COLOR_BASE_TRANSPARENT),
                        cornerRadius = cornerRadius,
                        strokeColor = ViewUtils.resolveColor(
                            context,
                            ctaData.borderColor,
                        ) ?: ViewUtils.getColorInt(context, ColorToken.COLOR_BASE_TRANSPARENT),
                        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),

                    )
                }
            } else {

                // Without a radio the selection flag is not consulted, and a gradient, if any, is
                // used instead of the flat colors.
                radioButton.visibility = View.GONE

                data?.selectedBgGradient?.let {

                    UiUtils.applyGradientBackground(
                        view = this,
                        gradientColor = it,
                        cornerRadius = cornerRadius,
                    )
                } ?: run {
                    ViewUtils.applyBorderAndBackground(
                        view = this,
                        color = ViewUtils.resolveColor(
                            context,
                            data?.unselectedBgColor,
                        ) ?: ViewUtils.getColorInt(context, ColorToken.COLOR_BASE_TRANSPARENT),
                        cornerRadius = cornerRadius,
                        strokeColor = ViewUtils.resolveColor(
                            context,
                            data?.borderColor,
                        ) ?: ViewUtils.getColorInt(context, ColorToken.COLOR_BASE_TRANSPARENT),
                        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),

                    )
                }
            }

        } ?: run {
            // Runs when no item is stored: the radio is hidden and the same gradient-or-unselected
            // styling path is taken.
            radioButton.visibility = View.GONE

            data?.selectedBgGradient?.let {
                UiUtils.applyGradientBackground(
                    view = this,
                    gradientColor = it,
                    cornerRadius = cornerRadius,
                )
            } ?: run {
                ViewUtils.applyBorderAndBackground(
                    view = this,
                    color = ViewUtils.resolveColor(
                        context,
                        data?.unselectedBgColor,
                    ) ?: ViewUtils.getColorInt(context, ColorToken.COLOR_BASE_TRANSPARENT),
                    cornerRadius = cornerRadius,
                    strokeColor = ViewUtils.resolveColor(
                        context,
                        data?.borderColor,
                    ) ?: ViewUtils.getColorInt(context, ColorToken.COLOR_BASE_TRANSPARENT),
                    strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),

                )
            }
        }
    }

    /**
     * A null item is still stored, so later taps report nothing. The method then returns before
     * touching any view, which leaves the previous item's visuals on screen.
     */
    override fun setData(data: ZV4ImageTextSnippetDataType6?) {
        this.data = data
        if (data == null) return
        // A non-null data.cornerRadius is converted to pixels and replaces the field; data without
        // a radius resets it to the dimension default.
        cornerRadius =
            data.cornerRadius?.let { ViewUtils.toPixels(it).toFloat() }
                ?: context.resources.getDimension(R.dimen.sushi_spacing_extra)
        // Runs after cornerRadius is set, so the new item's radius is used for its background and
        // border.
        updateRadioAndBorder()
        // Title and both subtitles are bound the same way, each through TextData3.create with the
        // same first argument.
        StaticViewBinder.bindText(
            title,
            TextData3.create(13, data.titleData),
        )
        StaticViewBinder.bindText(
            subtitle,
            TextData3.create(13, data.subtitle),
        )
        StaticViewBinder.bindText(
            subtitle1,
            TextData3.create(13, data.subtitle1),
        )
        // The button is bound from the item's button data, and its taps go through the listener
        // set in init.
        ZButton.bindButton(button, data.button)
        ViewUtils.loadImage(
            leftImage,
            data.leftImage,
            null,
        )
        // Each tag is bound, then given the background color or gradient from the same tag data,
        // then padding. The padding is reapplied on every bind.
        ZTag.bindTag(rightTag, data.rightTag)
        rightTag.setBackgroundColorOrGradient(data.rightTag)

        ViewUtils.applyLayoutConfig(
            rightTag,
            LayoutConfigData(
                paddingStart = R.dimen.sushi_spacing_macro,
                paddingEnd = R.dimen.sushi_spacing_macro,
                paddingTop = R.dimen.sushi_spacing_base,
                paddingBottom = R.dimen.sushi_spacing_base,
            ),
        )

        // The top tag gets dimen_2 horizontal and dimen_4 vertical padding, unlike the
        // sushi_spacing padding on the right tag.
        ZTag.bindTag(topTag, data.topTag)
        topTag.setBackgroundColorOrGradient(data.topTag)

        ViewUtils.applyLayoutConfig(
            topTag,
            LayoutConfigData(
                paddingStart = R.dimen.dimen_2,
                paddingEnd = R.dimen.dimen_2,
                paddingTop = R.dimen.dimen_4,
                paddingBottom = R.dimen.dimen_4,
            ),
        )

        // Only an explicit true hides the separator. False or null passes bottomSeparator to
        // setupSeparator instead.
        if (data.shouldHideBottomSeparator == true) {
            separator.visibility = View.GONE
        } else {
            ViewUtils.setupSeparator(separator, data.bottomSeparator)
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
