/*
 * A vertical card view that inflates a three-part layout and binds V3ImageTextSnippetDataType63
 * into it: a media area on top, a text block in the middle and a list of info rows at the bottom.
 * setData stores the data, then shows or hides each part in order. The bottom part is rebuilt on
 * every bind from info items, an optional separator and an optional button whose click is passed
 * to the Interaction given to the constructor. getSnippetHeight and the elevation step both read
 * the stored snippetData, so they reflect the last setData call.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type63

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyRoundedCorners
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.alignmentToGravity as getAndroidGravity
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setClickActionListener
import com.zomato.ui.atomiclib.utils.setElevationWithColors
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.lib.utils.setImageDimensions
import com.zomato.ui.atomiclib.utils.setLinearWeight as setLayoutWeight
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMargins
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setZImageData
import com.zomato.ui.lib.snippets.GenericSeparatorView

class ImageTextSnippetViewType63 @JvmOverloads constructor(

    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null

) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType63> {

    /**
     * Each view reference is nullable and is only used through safe calls, so a layout that lacks
     * an id makes its step a no-op rather than a crash.
     */
    private val topContainer: FrameLayout?
    private val topContainerImage: ZRoundedImageView?
    private val topContainerAnimation: ZLottieAnimationView?
    private val middleContainer: ConstraintLayout?
    private val middleContainerTitle: ZTextView?
    private val middleContainerSubtitle1: ZTextView?
    private val middleContainerSubtitle2: ZTextView?
    private val bottomContainer: LinearLayout?
    private val bottomContainerTopSeparator: GenericSeparatorView?
    private var snippetData: V3ImageTextSnippetDataType63? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Receives the bottom button's clickAction; the view itself does nothing else on that click.
     */
    interface Interaction {
        fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData: ActionItemData?)
    }

    init {
        // attachToRoot is true, so the inflated views become children of this LinearLayout rather
        // than of a separate root.
        LayoutInflater.from(context).inflate(
            R.layout.layout_v3_image_text_snippet_type_63, this, true
        )

        // Stacks the top, middle and bottom containers in that order.
        orientation = VERTICAL

        topContainer = findViewById(R.id.top_container)
        topContainerImage = findViewById(R.id.top_container_image)
        topContainerAnimation = findViewById(R.id.top_container_animation)
        middleContainer = findViewById(R.id.middle_container)
        middleContainerTitle = findViewById(R.id.middle_container_title)
        middleContainerSubtitle1 = findViewById(R.id.middle_container_subtitle1)
        middleContainerSubtitle2 = findViewById(R.id.middle_container_subtitle2)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomContainerTopSeparator = findViewById(R.id.bottom_container_top_separator)
        // Default size: full width, height wrapping the content. A parent that adds this view with
        // its own params replaces these.
        val linearLayoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams = linearLayoutParams
    }

    /**
     * Only shouldShowShadow == true yields the sushi_spacing_mini offset in pixels; null data or
     * false gives 0, i.e. no elevation.
     */
    private fun getElevationForView(): Float {
        return if (snippetData?.shouldShowShadow == true) {
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        } else {
            0f
        }
    }

    /**
     * Adds a computed top height to the measured middle and bottom heights, so it needs a finished
     * measure pass; before that every measured value is 0. The top height comes from width /
     * aspectRatio, not from the measured frame: width 300 px with ratio 1.5 gives 200 px, and a
     * missing ratio of 1 makes it square. The return type is nullable, but this body never returns
     * null.
     */
    fun getSnippetHeight(): Int? {
        var totalHeight = 0
        val topWidth = topContainer?.measuredWidth?.toFloat() ?: 0f
        val aspectRatio = snippetData?.topContainer?.image?.aspectRatio ?: 1f
        val imageContainerHeight = (topWidth / aspectRatio).toInt()
        totalHeight += imageContainerHeight
        totalHeight += middleContainer?.measuredHeight ?: 0
        totalHeight += bottomContainer?.measuredHeight ?: 0
        return totalHeight
    }

    override fun setData(data: V3ImageTextSnippetDataType63?) {
        // Stored before the null check, so a null bind clears snippetData (affecting height and
        // elevation) while every view keeps its previously bound state.
        snippetData = data
        if (data == null) return

        val media = data.topContainer
        // Becomes true only if an animation or an image view was actually bound; otherwise the
        // whole top frame is hidden below.
        var topContainerShown = false
        if (media != null) {
            topContainer?.visibility = View.VISIBLE
            // An animation counts only when its url is non-empty; a missing or blank url falls
            // through to the static image.
            val animationData = media.image?.animation?.takeIf { !it.url.isNullOrEmpty() }
            var animationShown = false
            if (animationData != null) {
                topContainerImage?.visibility = View.GONE
                topContainerAnimation?.visibility = View.VISIBLE
                // animationShown is set only when the animation view exists, so a missing view
                // also leads to the image fallback.
                topContainerAnimation?.let {
                    it.loadAnimation(animationData)
                    animationShown = true
                }
            }
            if (animationShown) {
                topContainerShown = true
            } else {
                // Falls back to the static image when no animation could be shown
                topContainerAnimation?.visibility = View.GONE
                // The image is bound even when media.image is null, so the frame stays visible
                // whenever the image view exists.
                topContainerImage?.let {
                    it.setImageData(media.image, null)
                    topContainerShown = true
                }
            }
        }
        // Covers both a null media object and the case where neither child view could be bound.
        if (!topContainerShown) {
            topContainer?.visibility = View.GONE
        }

        val middleData = snippetData?.middleContainer
        if (middleData != null) {
            middleContainer?.visibility = View.VISIBLE
            middleContainerTitle?.setTextData(
                ZTextData.create(35, middleData.title, textColorAttr = R.attr.color_text_default)
            )
            middleContainerSubtitle1?.setTextData(
                ZTextData.create(13, middleData.subtitle1, textColorRes = R.color.sushi_grey_800)
            )
            middleContainerSubtitle2?.setTextData(
                ZTextData.create(25, middleData.subtitle2, textColorAttr = R.attr.color_text_default)
            )
            // Adjusts the subtitle constraints based on the second subtitle's alignment
            if (!middleData.subtitle2?.text.isNullOrEmpty()) {
                // Centered: subtitle2 is pinned to the parent's top and bottom, and subtitle1's
                // end is chained to subtitle2's start so the two sit side by side.
                if (getAndroidGravity(middleData.subtitle2?.alignment) == Gravity.CENTER) {
                    middleContainerSubtitle2?.let { subtitle2 ->
                        val constraintLayoutParams =
                            subtitle2.layoutParams as ConstraintLayout.LayoutParams
                        constraintLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        constraintLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        subtitle2.layoutParams = constraintLayoutParams
                    }
                    middleContainerSubtitle1?.let { subtitle1 ->
                        val constraintLayoutParams1 =
                            subtitle1.layoutParams as ConstraintLayout.LayoutParams
                        constraintLayoutParams1.endToStart = middleContainerSubtitle2?.id ?: Int.MIN_VALUE
                        subtitle1.layoutParams = constraintLayoutParams1
                    }
                } else {
                    middleContainerSubtitle2?.let { subtitle2 ->
                        val constraintLayoutParams =
                            subtitle2.layoutParams as ConstraintLayout.LayoutParams
                        constraintLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        constraintLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        subtitle2.layoutParams = constraintLayoutParams
                    }
                    middleContainerSubtitle1?.let { subtitle1 ->
                        val constraintLayoutParams1 =
                            subtitle1.layoutParams as ConstraintLayout.LayoutParams
                        constraintLayoutParams1.endToStart = Int.MIN_VALUE
                        subtitle1.layoutParams = constraintLayoutParams1
                    }
                }
            }
            // Falls back to white when bgColor is absent or cannot be resolved.
            middleContainer?.setBackgroundColor(
                context.getColorFromData(middleData.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
            )
        } else {
            middleContainer?.visibility = View.GONE
        }

        // The elvis branch runs when there is no separator data, hiding the separator view.
        data.bottomContainer?.topSeparator?.let { separatorData ->
            bottomContainerTopSeparator?.apply {
                visibility = View.VISIBLE
                setData(separatorData)
            }
        } ?: run { bottomContainerTopSeparator?.visibility = View.GONE }

        if (snippetData?.bottomContainer != null) {
            bottomContainer?.visibility = View.VISIBLE

            // Clears rows, separator and button from any earlier bind so rebinding does not
            // duplicate them.
            bottomContainer?.removeAllViews()

            // Each info item becomes a horizontal row, in order: start image, text column, end
            // image.
            snippetData?.bottomContainer?.infoItems?.forEachIndexed { index, item ->
                val itemContainer = LinearLayout(context)
                itemContainer.orientation = HORIZONTAL
                itemContainer.gravity = Gravity.CENTER_VERTICAL

                val startImage = ZRoundedImageView(context)
                itemContainer.addView(startImage)
                startImage.setImageDimensions(item.leftImage, 1f, R.dimen.size24)
                startImage.setZImageData(ZImageData.create(item.leftImage), null)
                // The safe cast reads the params the row created in addView. With a subtitle the
                // icon is top-aligned to the title; with a single line it is centered.
                val startImageParams = startImage.layoutParams as? LinearLayout.LayoutParams
                if (!item.subtitle?.text.isNullOrEmpty()) {
                    startImageParams?.gravity = Gravity.TOP
                } else {
                    startImageParams?.gravity = Gravity.CENTER
                }

                val itemTextContainer = LinearLayout(context)
                itemTextContainer.orientation = VERTICAL

                val title = ZTextView(context)
                title.setTextData(
                    ZTextData.create(13, item.title, textColorAttr = R.attr.color_text_default)
                )
                itemTextContainer.addView(title)

                item.subtitle?.let { subtitleData ->
                    val subtitle = ZTextView(context)
                    subtitle.setTextData(
                        ZTextData.create(12, subtitleData, textColorRes = R.color.sushi_grey_600)
                    )
                    itemTextContainer.addView(subtitle)
                    subtitle.setMargins(top = R.dimen.sushi_spacing_micro)
                }

                // This is addView(child, width, height): width 0 and WRAP_CONTENT height, appended
                // after the start image. The zero width works with the weight set below.
                itemContainer.addView(
                    itemTextContainer,
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Checked after the image data has been applied, so the gap is added only if the
                // start image ends up visible.
                if (startImage.visibility == View.VISIBLE) {
                    itemTextContainer.setMargins(start = R.dimen.sushi_spacing_macro)
                }

                val endImage = ZRoundedImageView(context)
                itemContainer.addView(endImage)
                endImage.setImageDimensions(item.rightImage, 1f, R.dimen.size24)
                endImage.setZImageData(ZImageData.create(item.rightImage), null)
                endImage.setMargins(start = R.dimen.sushi_spacing_macro)

                // With width 0, weight 1 makes the text column take all space left between the two
                // images.
                itemTextContainer.setLayoutWeight(1f)

                bottomContainer?.addView(itemContainer)

                // The first row sits flush at the top; each later row gets a dimen_20 gap above
                // it.
                if (index > 0) {
                    itemContainer.setMargins(top = R.dimen.dimen_20)
                }
            }

            // Added after all rows; the color falls back to sushi_grey_400 when colorData is
            // absent or cannot be resolved.
            snippetData?.bottomContainer?.bottomSeparator?.let { separator ->
                val separatorView = ZSeparator(context)
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                separatorView.layoutParams = params
                val color = separatorView.context?.getColorFromData(separator.colorData)
                    ?: ContextCompat.getColor(
                        separatorView.context,
                        R.color.sushi_grey_400
                    )
                separatorView.setSeparatorColor(color)
                // Only the exact string "line" selects 0; any other value, including null, selects
                // 5.
                separatorView.setZSeparatorType(if (separator.type == "line") 0 else 5)
                bottomContainer?.addView(separatorView)
                separatorView.setMargins(top = R.dimen.sushi_spacing_extra)
            }

            // The button is appended last and centered horizontally with a dimen_16 top gap.
            val buttonConfig = snippetData?.bottomContainer?.bottomButton
            if (buttonConfig != null) {
                val button = ZButton(context)
                // The zero icon spacing resource is passed explicitly.
                button.updateVisibility(
                    data = buttonConfig,
                    iconSpacingId = R.dimen.dimen_0
                )

                bottomContainer?.addView(button)

                val buttonLayoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                buttonLayoutParams.gravity = Gravity.CENTER
                button.layoutParams = buttonLayoutParams
                button.setMargins(top = R.dimen.dimen_16)

                // The first lambda supplies the button data; the listener forwards only its
                // clickAction, and does nothing when interaction is null.
                button.setClickActionListener(
                    { buttonConfig },
                    View.OnClickListener {
                        interaction?.onZV3ImageTextSnippetType63BottomButtonClicked(
                            buttonConfig.clickAction
                        )
                    }
                )
            } else {
                bottomContainer?.visibility = View.VISIBLE
            }

            // Falls back to the COLOR_SURFACE_PRIMARY token when bgColor is absent or cannot be
            // resolved.
            bottomContainer?.setBackgroundColor(
                context.getColorFromData(snippetData?.bottomContainer?.bgColor)
                    ?: context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY)
            )
        } else {
            bottomContainer?.visibility = View.GONE
        }

        // cornerRadius is in dp and converted to pixels; a null radius gives 0.
        applyRoundedCorners(data.cornerRadius?.dpToPx() ?: 0f, 0, this)

        // Runs after snippetData is set, so getElevationForView sees this bind's shouldShowShadow
        // flag; the two greys are passed as the shadow colors.
        setElevationWithColors(
            getElevationForView(),
            ContextCompat.getColor(context, R.color.sushi_grey_100),
            ContextCompat.getColor(context, R.color.sushi_grey_500)
        )
    }
}
