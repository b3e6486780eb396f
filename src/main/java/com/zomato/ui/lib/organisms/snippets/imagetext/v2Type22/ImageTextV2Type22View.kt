/*
 * Renders one image-and-text snippet as a rounded, elevated card. On construction it inflates a
 * fixed layout, finds its child views once, and styles the card and two inner containers. setData
 * copies each field of a ZV2ImageTextSnippetDataType22 into the matching view. It sets the tag
 * row, gradient and toggle sections to VISIBLE or GONE on every call, so a reused card does not
 * keep sections from earlier data. currentData links binding and clicking: the card's click
 * handler reads it and sends the last bound item to the listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction

class ImageTextV2Type22View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: ImageTextV2Type22Interaction? = null
) : CardView(context, attrs, defStyleAttr), DataBindable<ZV2ImageTextSnippetDataType22> {

    /**
     * These lazy values are first read in init. base and extra are whole pixel offsets, while pico
     * stays a Float because cardElevation takes a Float.
     */
    private val spacingBase by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base) }
    private val spacingExtra by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) }
    private val spacingPico by lazy { resources.getDimension(R.dimen.sushi_spacing_pico) }

    val gradientView: FrameLayout
    val imageView: ZRoundedImageView
    val subtitle: ZTextView
    val subtitle2: ZTextView
    val subtitle2Icon: ZIconFontTextView
    val subtitle3: ZTextView
    val subtitle3Icon: ZIconFontTextView
    val subtitle4: ZTextView
    val subtitle5: ZTextView
    val subtitle5Icon: ZIconFontTextView
    val subtitleIcon: ZIconFontTextView
    val tagsContainer: FlexboxLayout
    val title: ZTextView
    val toggleButton: ZButton
    val toggleButtonContainer: FrameLayout
    val topLeftTag: ZTag

    /**
     * Holds the most recent argument to setData, including null, and is read only when the card is
     * clicked.
     */
    var currentData: ZV2ImageTextSnippetDataType22? = null

    interface ImageTextV2Type22Interaction : SnippetInteraction {
        fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22)
    }

    init {
        // Inflation has to come before the findViewById lookups below, because until then this
        // card has no children to find.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_22, this)
        gradientView = findViewById(R.id.gradientView)
        imageView = findViewById(R.id.image)
        val leftContainer: ConstraintLayout = findViewById(R.id.left_container)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle2Icon = findViewById(R.id.subtitle2Icon)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle3Icon = findViewById(R.id.subtitle3Icon)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        subtitle5Icon = findViewById(R.id.subtitle5Icon)
        subtitleIcon = findViewById(R.id.subtitleIcon)
        tagsContainer = findViewById(R.id.tagsFlexBox)
        title = findViewById(R.id.title)
        toggleButton = findViewById(R.id.toggleButton)
        toggleButtonContainer = findViewById(R.id.toggleButtonContainer)
        topLeftTag = findViewById(R.id.top_left_tag)

        // These lines style the card itself: a small shadow, rounded corners, and equal base
        // padding inside on all four sides.
        cardElevation = spacingPico
        radius = spacingExtra.toFloat()
        setContentPadding(spacingBase, spacingBase, spacingBase, spacingBase)

        val white = ContextCompat.getColor(context, R.color.sushi_white)
        ViewUtils2.setCornerRadiusBackground(
            resources.getDimension(R.dimen.sushi_spacing_base),
            white,
            leftContainer
        )
        ViewUtils2.setOvalBackground(
            toggleButtonContainer,
            ContextCompat.getColor(context, R.color.sushi_white),
            ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )

        // currentData is read when the click happens, not when the listener is set. A click after
        // setData(null) therefore reports nothing.
        setOnClickListener {
            currentData?.let {
                listener?.onZV2ImageTextSnippetType22Clicked(it)
            }
        }
    }

    override fun setData(data: ZV2ImageTextSnippetDataType22?) {
        currentData = data
        // A null argument clears currentData but returns before any view is touched, so the card
        // keeps showing the previous item's content.
        if (data == null) return

        // Margins and all text and icon views are bound on every call. How a null field is shown
        // is left to ViewUtils2.
        ViewUtils2.setLayoutMargins(this, data.marginLayoutConfig)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        ViewUtils2.setTextData(subtitle2, data.subtitle2Data)
        ViewUtils2.setTextData(subtitle3, data.subtitle3Data)
        ViewUtils2.setTextData(subtitle4, data.subtitle4Data)
        ViewUtils2.setTextData(subtitle5, data.subtitle5Data)

        ViewUtils2.bindIconText(subtitleIcon, data.subtitleIcon)
        ViewUtils2.bindIconText(subtitle2Icon, data.subtitle2Icon)
        ViewUtils2.bindIconText(subtitle3Icon, data.subtitle3Icon)
        ViewUtils2.bindIconText(subtitle5Icon, data.subtitle5Icon)

        ViewUtils2.setImageOrHide(imageView, data.imageData, null)
        topLeftTag.bindTagIfTextPresent(data.tagData)

        (data.tags?.ifEmpty { null })?.let {
            // The tag row is shown only when tags is non-null and non-empty, because ifEmpty turns
            // an empty list into null. For example, tags = [] and tags = null both take the GONE
            // branch.
            tagsContainer.visibility = View.VISIBLE
            TagViewHelper.bindTags(tagsContainer, it, 2)
        } ?: run { tagsContainer.visibility = View.GONE }

        // The corner radius is written into the gradient data object itself before the drawable is
        // built. That bound object therefore keeps the base-spacing radius afterwards.
        data.gradientColorData?.let { gradientColor ->
            gradientColor.cornerRadius = resources.getDimension(R.dimen.sushi_spacing_base)
            gradientView.visibility = View.VISIBLE
            // The gradient fills from top to bottom. Each bind builds a new drawable, so it never
            // reuses an earlier item's background.
            gradientView.background = gradientColor.createBackgroundDrawable(
                context,
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            )
        } ?: run { gradientView.visibility = View.GONE }

        // The toggle container shows only when rightToggleButton is present. ToggleButtonHelper
        // receives the card's listener and the toggle's sourceId along with the toggle data.
        data.rightToggleButton?.let { toggleData ->
            toggleButtonContainer.visibility = View.VISIBLE
            context?.let { ViewUtils2.getDimenPixels(R.dimen.sushi_textsize_100, it) }
            ToggleButtonHelper.bindToggleButton(
                toggleButton,
                toggleData,
                listener,
                toggleData.sourceId,
                null
            )
        } ?: run { toggleButtonContainer.visibility = View.GONE }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
