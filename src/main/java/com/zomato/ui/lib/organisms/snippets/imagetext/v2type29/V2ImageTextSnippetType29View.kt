/*
 * Binds a V2ImageTextSnippetDataType29 to a card with a title, two subtitle lines, optional left
 * and right images, an optional background image and a top tag image. The constructor inflates the
 * layout and caches every child view once. Each setData call then rewrites texts, image container
 * styling, visibility and the click listener from that data alone, so a recycled view carries
 * nothing over from an earlier bind except the background image's visibility, which is touched
 * only on one path. Card background, corner radius, border, layout config and top margins are all
 * set in applyStyle, which setData calls exactly once per bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColor as convertToColor
import com.zomato.ui.atomiclib.utils.getSafely as getItemAtIndex
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutConfig
import com.zomato.ui.atomiclib.utils.setMarginAndPadding
import com.zomato.ui.atomiclib.utils.setMarginDimens as setMarginsByDimens
import com.zomato.ui.atomiclib.utils.setMaxWidth
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults as setViewBackgroundColorAndBorder
import com.zomato.ui.lib.utils.setConstraintLayoutParam
import com.zomato.ui.lib.utils.setImageParams

class V2ImageTextSnippetType29View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ImageTextInteraction? = null
) : FrameLayout(ctx, attrs, defStyle), DataBindable<V2ImageTextSnippetDataType29> {

    private val mainContainer: FrameLayout
    private val bgImage: ZRoundedImageView
    private val imageContainer: FrameLayout
    private val leftImage: ZRoundedImageView
    private val rightImageContainer: FrameLayout
    private val rightImage: ZRoundedImageView
    private val title: ZTextView
    private val subTitle: ZTextView
    private val subTitle2: ZTextView
    private val topTagImage: ZRoundedImageView
    private val rootContainer: LinearLayout

    init {
        // Inflation must come before the findViewById calls below, which read children of this
        // inflated layout.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_29, this)
        mainContainer = findViewById(R.id.mainContainer)
        bgImage = findViewById(R.id.bgImage)
        leftImage = findViewById(R.id.leftImage)
        rightImage = findViewById(R.id.rightImage)
        title = findViewById(R.id.title)
        subTitle = findViewById(R.id.subTitle)
        subTitle2 = findViewById(R.id.subTitle2)
        imageContainer = findViewById(R.id.imageContainer)
        rightImageContainer = findViewById(R.id.rightImageContainer)
        topTagImage = findViewById(R.id.topTagImage)
        rootContainer = findViewById(R.id.rootContainer)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Gives the whole card a press-state scale animation; clipToPadding is turned off below.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        subTitle2.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        title.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        clipToPadding = false
    }

    /**
     * defaultBg is used only when data has no resolvable bgColor. Radius falls back to size_12 and
     * border colour to sushi_grey_200.
     */
    private fun applyStyle(data: V2ImageTextSnippetDataType29?, defaultBg: Int) {
        mainContainer.apply {
            this.setViewBackgroundColorAndBorder(
                    convertToColor(context, data?.bgColor) ?: ContextCompat.getColor(context, defaultBg),
                    data?.topRadius ?: resources.getDimensionPixelOffset(R.dimen.size_12).toFloat(),
                    convertToColor(context, data?.borderColor)
                            ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                    resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
                    null)
            setLayoutConfig(this, data?.layoutConfigData)
            setMaxWidth(data?.layoutConfigData)
            // Both top margins grow only when topImageData is present: macro for rootContainer and
            // size_3 for this view, otherwise femto for both.
            rootContainer.setMarginAndPadding(topMargin = if (data?.topImageData != null) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_femto)
            this@V2ImageTextSnippetType29View.setMarginAndPadding(topMargin = if (data?.topImageData != null) R.dimen.size_3 else R.dimen.sushi_spacing_femto)
        }
        subTitle.setMarginsByDimens(R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto)
    }

    /**
     * Subtitle lines get a fixed sushi_grey_500 colour and the title sushi_grey_900 as the colour
     * argument, each with its own icon code.
     */
    override fun setData(data: V2ImageTextSnippetDataType29?) {
        title.setTextData(ZTextData.create(23, data?.title, textColor = R.color.sushi_grey_900))
        subTitle.setTextData(ZTextData.create(11, data?.subtitle,
                iconCode = data?.subtitle?.iconData?.code, textColor = R.color.sushi_grey_500))
        // This takes its icon from subtitle2, so each line shows its own icon.
        subTitle2.setTextData(ZTextData.create(11, data?.subtitle2,
                iconCode = data?.subtitle2?.iconData?.code, textColor = R.color.sushi_grey_500))
        // Left image container background and border
        imageContainer.setViewBackgroundColorAndBorder(
                convertToColor(context, data?.imageData?.bgColor)
                        ?: ThemeUtils.getColorFromAttr(R.attr.themeColor050, context),
                resources.getDimensionPixelOffset(R.dimen.size_8).toFloat(),
                data?.imageData?.border?.let { border -> convertToColor(context, border.colors?.let { getItemAtIndex(0, it) }) }
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
                resources.getDimensionPixelOffset(R.dimen.border_stroke_width),
                null)
        // Unlike the left container, bgColor is converted only when non-null. Border colour in
        // both containers comes from the first entry of border.colors and falls back to
        // sushi_grey_300 if border, colors or that entry is missing.
        rightImageContainer.setViewBackgroundColorAndBorder(
                data?.rightImageData?.bgColor?.let { convertToColor(context, it) }
                        ?: ThemeUtils.getColorFromAttr(R.attr.themeColor050, context),
                resources.getDimensionPixelOffset(R.dimen.size_8).toFloat(),
                data?.rightImageData?.border?.let { border -> convertToColor(context, border.colors?.let { getItemAtIndex(0, it) }) }
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
                resources.getDimensionPixelOffset(R.dimen.border_stroke_width),
                null)
        // Only a non-null result from the run block skips the elvis branch. With the override flag
        // true and an empty or null URL, bgImage is hidden and styled transparent. A non-empty URL
        // makes the block return null and falls through. For example, with the flag true and url "
        // ", isNullOrEmpty is false, so the next branch sees a blank URL and applies the white
        // style without hiding bgImage.
        data?.takeIf { it.shouldOverrideBgImageVisibility == true }
                ?.run {
                    if (data.bgImageData?.url.isNullOrEmpty()) {
                        bgImage.visibility = GONE
                        applyStyle(data, R.color.color_transparent)
                    } else null
                }
                ?: (data?.bgImageData?.takeIf { !it.url.isNullOrBlank() }
                        ?.let {
                            bgImage.loadImage(it)
                            applyStyle(data, R.color.color_transparent)
                        }
                        ?: applyStyle(data, R.color.sushi_white))
        // The container and the image are shown or hidden together, so the styled container never
        // shows without an image. A blank URL counts as no image.
        data?.imageData?.takeIf { !it.url.isNullOrBlank() }?.apply {
            imageContainer.visibility = View.VISIBLE
            leftImage.visibility = View.VISIBLE
            leftImage.setImageData(this, null)
            leftImage.setConstraintLayoutParam(
                    this,
                    R.dimen.height_image_dessert_snippet_29,
                    R.dimen.height_image_dessert_snippet_29)
        } ?: run {
            leftImage.visibility = View.GONE
            imageContainer.visibility = View.GONE
        }
        data?.rightImageData?.takeIf { !it.url.isNullOrBlank() }?.apply {
            rightImageContainer.visibility = View.VISIBLE
            rightImage.visibility = View.VISIBLE
            // Size and an size_8 corner radius are applied before the image data is bound.
            rightImage.setImageParams(this, R.dimen.height_image_dessert_snippet_29, R.dimen.height_image_dessert_snippet_29, context.resources.getDimension(R.dimen.size_8), true)
            rightImage.setImageData(this, null)
        } ?: run {
            rightImageContainer.visibility = View.GONE
            rightImage.visibility = View.GONE
        }
        topTagImage.setImageData(data?.topImageData, null)
        // The listener is replaced on every bind and captures this bind's data. It does nothing
        // when data or interaction is null.
        setOnClickListener { data?.run { interaction?.onV2Type29ItemClicked(this) } }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
