/*
 * Renders one order-history entry from ZOrderHistorySnippetType1Data as a card with an optional
 * title block, a list of info rows, a status row and a bottom banner. Each part is shown or hidden
 * depending on whether its data is present. setData stores the item in currentData and then runs
 * one private binder per part in a fixed order. The click and long-press listeners installed at
 * construction read currentData when the event fires, so they forward the last bound item to the
 * optional interaction callback. In each binder, every branch either sets or clears the visibility
 * and background it controls, so rebinding replaces the previous item's styling.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.ViewUtils2 as LibViewUtils2

class OrderHistoryType1Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interactionListener: OrderHistoryType1Interaction? = null
) : CardView(context, attrs, defStyleAttr), DataBindable<ZOrderHistorySnippetType1Data> {

    companion object {
        const val defaultZero = 0
    }

    /**
     * Each callback is invoked only while currentData is non-null. The bottom-container callback
     * receives that container's clickAction rather than the whole item.
     */
    interface OrderHistoryType1Interaction {
        fun onOrderHistoryType1SnippetBottomContainerClicked(actionItemData: ActionItemData?)

        fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)

        fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?)

        fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)
    }

    /**
     * Holds the last non-null item given to setData and stays null until the first bind.
     * setData(null) returns early, so this keeps the previous item and the listeners keep
     * forwarding it.
     */
    var currentData: ZOrderHistorySnippetType1Data? = null

    /**
     * Caps each info row's subtitle at two lines. The delimiter and tail text below are passed
     * along with it to ZTruncatedTextView.
     */
    private val maxLines = 2
    /**
     * Resolved on the first info-row bind and then reused for every later row and bind.
     */
    private val delimiter by lazy {
        resources.getString(R.string.expandable_text_delimiter)
    }

    private val tailText by lazy {
        resources.getString(R.string.expandable_tail_text)
    }

    val interaction: OrderHistoryType1Interaction? = interactionListener

    /**
     * Radius for the bordered internal container. setDataToStatusContainer declares a local with
     * the same name that hides this field.
     */
    private val cornerRadius = resources.getDimension(R.dimen.sushi_corner_radius)

    /**
     * The layout must be inflated here, before the findViewById property initializers further
     * down, because Kotlin runs initializers and init blocks in declaration order. Those lookups
     * depend on the inflated children.
     */
    init {
        inflate(context, R.layout.order_history_type1_layout, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Replaces whatever layout params the view had with full width and content height. A
        // parent that adds the view with its own params overrides these.
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Default elevation. setData overwrites it on every bind according to elevationRequired.
        cardElevation = resources.getDimension(R.dimen.elevation_micro)
    }

    private val imageSize = resources.getDimensionPixelSize(R.dimen.size_37)

    private val tagCornerData1 = resources.getDimension(R.dimen.sushi_tag_extra_rounded_corner_radius)

    private val image: ZRoundedImageView = findViewById(R.id.image)
    private val infoContainer: LinearLayout = findViewById(R.id.infoContainer)
    private val internalContainer: LinearLayout = findViewById(R.id.internalContainer)
    private val itemsBottomImage: ZRoundedImageView = findViewById(R.id.itemsBottomImage)
    private val itemsBottomTitle: ZTextView = findViewById(R.id.itemsBottomTitle)
    private val ratingBar: RatingSnippetItem = findViewById(R.id.rating_bar)
    private val rightButton: ZButton = findViewById(R.id.rightButton)
    private val separator1: View = findViewById(R.id.separator1)
    private val separator2: View = findViewById(R.id.separator2)
    private val statusContainer: LinearLayout = findViewById(R.id.statusContainer)
    private val subtitle: ZTextView = findViewById(R.id.subtitle)
    private val tag: ZTag = findViewById(R.id.tag1)
    private val title: ZTextView = findViewById(R.id.title)
    private val titleContainer: LinearLayout = findViewById(R.id.titleContainer)
    private val bottomContainerBg: FrameLayout = findViewById(R.id.bottom_container_bg)
    private val bottomContainerBgImage: ZRoundedImageView = findViewById(R.id.bottom_container_bg_image)
    private val bottomContainer: LinearLayout = findViewById(R.id.bottom_container)
    private val bottomContainerTitle: StaticTextView = findViewById(R.id.bottom_container_title)
    private val bottomContainerSubtitle: StaticTextView = findViewById(R.id.bottom_container_subtitle)

    init {
        // setOnClickListener makes the card clickable, but setData then sets isClickable from
        // item.clickAction. The handler passes the whole item, not clickAction itself.
        setOnClickListener {
            currentData?.let {
                interaction?.onOrderHistoryType1SnippetClicked(it)
            }
        }

        // The data lambda is evaluated at click time, so the handler sees the current item.
        // Nothing is forwarded when the bottom container has no clickAction.
        ViewUtils2.setClickListenerWithData(bottomContainer, { currentData }) { data ->
            data?.bottomContainer?.clickAction?.let {
                interaction?.onOrderHistoryType1SnippetBottomContainerClicked(it)
            }
        }

        statusContainer.setOnClickListener {
            currentData?.let {
                interaction?.onOrderHistoryType1SnippetStatusClicked(it)
            }
        }

        // Returning true consumes the long press even when nothing was forwarded, so no click
        // follows it.
        titleContainer.setOnLongClickListener {
            currentData?.let {
                interaction?.onOrderHistoryType1SnippetTitleContainerLongPressed(it)
            }
            true
        }
    }

    /**
     * With enableBorder, the container gets a transparent fill with a thin grey stroke, and all
     * eight radius values (an x and y for each corner) are the same. Without it, any earlier
     * border is cleared.
     */
    private fun setDataToInternalContainer(item: ZOrderHistorySnippetType1Data) {
        if (item.enableBorder) {
            internalContainer?.let {
                ViewUtils2.setCornerRadiiBackground(
                    it,
                    resources.getColor(R.color.color_transparent),
                    floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius
                    ),
                    resources.getColor(R.color.sushi_grey_200),
                    resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small),
                    null,
                    null
                )
            }
        } else {
            internalContainer?.background = null
        }
    }

    private fun setDataToBottomContainer(item: ZOrderHistorySnippetType1Data?) {
        val snippetTypeData = item?.bottomContainer
        if (snippetTypeData != null) {
            bottomContainerBg.visibility = View.VISIBLE
            bottomContainer.visibility = View.VISIBLE
            StaticViewBinder.bindText(bottomContainerTitle, snippetTypeData.titleData)
            StaticViewBinder.bindText(bottomContainerSubtitle, snippetTypeData.subtitleData)
            // Width is the screen width minus four base spacings. For example, a 1080 px screen
            // with a 16 px spacing gives 1016 px, and with the 5.27 fallback ratio the image
            // height is 1016 / 5.27 ≈ 192.8, which toInt truncates to 192 px.
            val containerWidth = ViewUtils2.getScreenWidth() - 4 * ViewUtils2.getDimenPixels(
                R.dimen.sushi_spacing_base,
                context
            )
            // Falls back to a fixed aspect ratio when the image data has none
            val aspectRatio = snippetTypeData.bgImageData?.aspectRatio ?: 5.27f
            val bottomContainerImageHeight = containerWidth / aspectRatio
            bottomContainerBgImage.apply {
                layoutParams = layoutParams.apply {
                    // The height is set from the computed ratio before the image loads, so the
                    // banner area is sized regardless of the image's own dimensions.
                    height = bottomContainerImageHeight.toInt()
                }
                ViewUtils2.loadImageOrHide(bottomContainerBgImage, snippetTypeData.bgImageData, 5.27f)
            }
            val borderData = snippetTypeData.borderData
            // The border uses a transparent fill, the first border color or transparent, and a
            // width that defaults to 0. Its radius falls back to the base spacing.
            LibViewUtils2.setRoundedBackground(
                bottomContainer,
                ContextCompat.getColor(context, R.color.color_transparent),
                borderData?.cornerRadius ?: ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_base, context).toFloat(),
                ViewUtils2.resolveColorData(
                    context,
                    borderData?.colors?.firstOrNull()
                ) ?: ContextCompat.getColor(context, R.color.color_transparent),
                borderData?.width?.toInt() ?: 0
            )
            // Clips the banner image to the border radius. Its fallback is dimen_10, not the base
            // spacing used for the border above, so the two radii can differ when borderData is
            // absent.
            ViewUtils2.setRoundedOutline(
                borderData?.cornerRadius ?: resources.getDimensionPixelOffset(R.dimen.dimen_10).toFloat(),
                0,
                bottomContainerBgImage
            )
        } else {
            // Both the banner and its background frame are hidden together, so no empty image
            // strip remains.
            bottomContainerBg.visibility = View.GONE
            bottomContainer.visibility = View.GONE
        }
    }

    private fun setDataToInfoContainer(item: ZOrderHistorySnippetType1Data) {
        val infoContainerData = item.infoContainer

        if (infoContainerData != null) {
            infoContainer.visibility = View.VISIBLE
            separator2.visibility = View.VISIBLE
            // The separator is inset by the tiny femto spacing inside a bordered card and by the
            // page-side spacing otherwise.
            if (item.enableBorder) {
                ViewUtils2.setMarginsDefaults(
                    separator2,
                    start = R.dimen.sushi_spacing_femto,
                    end = R.dimen.sushi_spacing_femto
                )
            } else {
                ViewUtils2.setMarginsDefaults(
                    separator2,
                    start = R.dimen.sushi_spacing_page_side,
                    end = R.dimen.sushi_spacing_page_side
                )
            }

            // Rows are rebuilt on every bind, so rebinding never duplicates them. If
            // textContainers is null, the container stays visible but empty.
            infoContainer.removeAllViews()
            infoContainerData.textContainers?.forEachIndexed { index, textContainer ->
                val infoItem = LayoutInflater.from(context).inflate(
                    R.layout.order_history_type1_container_info_item,
                    infoContainer,
                    false
                )

                ViewUtils2.setData(infoItem.findViewById<ZTextView>(R.id.textContainerTitle), textContainer.titleData)

                ZTruncatedTextView.applyText(infoItem.findViewById<ZTruncatedTextView>(R.id.textContainerSubtitle),
                    textContainer.subtitleData, maxLines, delimiter, tailText, delimiterFontResId = R.font.okra_regular)

                ViewUtils2.loadImageOrHide(infoItem.findViewById<ImageView>(R.id.textContainerImage), textContainer.imageData, null)

                infoContainer.addView(infoItem)

                // Only rows after the first get a top margin, so the gap appears between rows and
                // not above the first one.
                if (index != 0) {
                    ViewUtils2.setMarginsDefaults(
                        infoItem,
                        top = R.dimen.size18
                    )
                }
            }
        } else {
            infoContainer.visibility = View.GONE
            separator2.visibility = View.GONE
        }
    }

    private fun setDataToTitleContainer(item: ZOrderHistorySnippetType1Data) {
        val titleContainerData = item.titleContainer

        if (titleContainerData != null) {

            titleContainer.visibility = View.VISIBLE
            separator1.visibility = View.VISIBLE

            ViewUtils2.setData(title, titleContainerData.titleData)

            ViewUtils2.setData(subtitle, titleContainerData.subtitleData)

            // The tag decides its own visibility from tagData.
            tag.setZTagDataWithVisibility(titleContainerData.tagData)

            val imageData = titleContainerData.imageData
            if (imageData != null) {
                image.visibility = View.VISIBLE
                ViewUtils2.loadImage(image, imageData)
                ViewUtils2.setImageScaleType(image, imageData.scaleMode, ImageView.ScaleType.FIT_CENTER)
                // The fifth radius argument is half the image's layout height. For a square view,
                // that radius rounds the image into a full circle.
                ViewUtils2.setCornerRadiusByShape(
                    imageData,
                    image,
                    resources.getDimension(R.dimen.size_6),
                    resources.getDimension(R.dimen.sushi_spacing_mini),
                    image.layoutParams.height / 2f,
                    resources.getDimension(R.dimen.size_6)
                )
            } else {
                image.visibility = View.GONE
            }
        } else {
            titleContainer.visibility = View.GONE
            separator1.visibility = View.GONE
        }
    }

    private fun setDataToStatusContainer(item: ZOrderHistorySnippetType1Data) {
        val statusContainerData = item.statusContainer
        if (statusContainerData != null) {
            statusContainer?.apply {
                // Visibility handling
                visibility = View.VISIBLE

                // Image loading
                ViewUtils2.setImage(itemsBottomImage, statusContainerData.imageData, null)

                // Title styling
                ViewUtils2.setData(itemsBottomTitle, statusContainerData.bottomTitle)

                // Rating item
                ratingBar?.setRatingSnippetItemWithVisibility(statusContainerData.ratingSnippetData)

                // Button setup
                statusContainerData.rightButton?.prefixIcon?.size = (
                    resources.getDimensionPixelSize(R.dimen.sushi_textsize_400)
                )
                // The prefix icon size is written into the item's own button data before binding.
                // The bound item is therefore changed in place and keeps that size on later binds.
                rightButton?.setButtonData(statusContainerData.rightButton)

                //bg color
                ViewUtils2.resolveColorData(context, statusContainerData.bgColor)?.let {
                    // The item's cornerRadius is converted from dp to pixels, falling back to the
                    // default corner dimension. Only the last four of the eight radius values are
                    // non-zero; in Android's top-left, top-right, bottom-right, bottom-left pair
                    // order, that rounds only the bottom corners.
                    val cornerRadius = item.cornerRadius?.let { radius -> ViewUtils2.dpIntToPixels(radius).toFloat() }
                        ?: resources.getDimension(R.dimen.sushi_corner_radius)
                    // A coloured status row hides the separator that setDataToInfoContainer may
                    // have just shown. The run branch below shows it again.
                    separator2?.visibility = View.GONE
                    ViewUtils2.setCornerRadiiBackground(
                        this,
                        ViewUtils2.resolveColorData(context, statusContainerData.bgColor)
                            ?: ContextCompat.getColor(context, R.color.color_transparent),
                        floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                        ViewUtils2.resolveColorData(context, statusContainerData.borderColor)
                            ?: ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                        resources.getDimensionPixelOffset(R.dimen.dimen_2),
                        null,
                        null
                    )
                } ?: run {
                    // Reset separator visibility
                    separator2?.visibility = View.VISIBLE

                    // Reset background
                    background = null
                }
            }
        } else {
            // Clearing the background as well as hiding the row keeps an earlier coloured
            // background from returning when a later item shows the row without one.
            statusContainer?.apply {
                visibility = View.GONE
                background = null
            }
        }
    }

    /**
     * A null item is ignored and the view keeps its previous content. The status binder runs after
     * the info binder because both set separator2's visibility; reversing the order would let the
     * info binder undo the status row's choice.
     */
    override fun setData(item: ZOrderHistorySnippetType1Data?) {
        if (item == null) return
        currentData = item

        // Basic properties
        isClickable = (item.clickAction != null)
        // Elevation is set for every item, so an item without elevationRequired flattens a card
        // that an earlier item raised.
        cardElevation = when {
            item.elevationRequired -> resources.getDimension(R.dimen.elevation_micro)
            else -> 0f
        }

        // Set data to each container
        setDataToInternalContainer(item)
        setDataToTitleContainer(item)
        setDataToInfoContainer(item)
        setDataToStatusContainer(item)
        setDataToBottomContainer(item)

        // Set root background color
        currentData?.bgColor?.let { bgColor ->
            val color = ViewUtils2.resolveColorData(context, bgColor)
                ?: ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            // Uses the same dp-to-pixel conversion and default radius as the status row, so the
            // card's background corners match the status row's rounded bottom.
            val cornerRadius = currentData?.cornerRadius?.let { ViewUtils2.dpIntToPixels(it).toFloat() }
                ?: resources.getDimension(R.dimen.sushi_corner_radius)
            ViewUtils2.setRoundedRectBackground(cornerRadius, color, this)

        } ?: run {
            // Without bgColor, any background from a previous bind is removed.
            setBackground(null)
        }
    }

}
