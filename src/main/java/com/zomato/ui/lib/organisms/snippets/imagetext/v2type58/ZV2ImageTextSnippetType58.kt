/*
 * Renders one card from V2ImageTextSnippetDataType58, with a top section that shows an image and a
 * message inside a bordered container and a bottom section that shows an amount, a sender line and
 * a button. The constructor inflates the layout, caches the child views and wires two click paths
 * to the optional InteractionListener. setData then stores the item and applies spacing,
 * backgrounds, text, button visibility and the image in one pass. Clicks read the stored item when
 * the tap happens, so the callbacks see whatever setData last received.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ZV2ImageTextSnippetType58 @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: InteractionListener? = null
) : ConstraintLayout(ctx, attributeSet, defStyle), DataBindable<V2ImageTextSnippetDataType58> {

    /**
     * Passed to the image loader together with the top container's image data.
     */
    private val imageAspectRatio = 1.75f

    /**
     * Nullable because findViewById returns null when the inflated layout lacks the id, so every
     * later use goes through a safe call or a helper that takes a nullable view.
     */
    private val imageView: ZRoundedImageView?
    private val amountView: ZTextView?
    private val messageView: ZTextView?
    private val fromUserView: ZTextView?
    private val bottomButton: ZButton?
    private val topContainerLayout: LinearLayout?

    private val defaultPadding =
        ViewUtils.getDimensionPx(R.dimen.sushi_spacing_pico, context)

    /**
     * Kept so the root click listener can report the current item. It is set before the null check
     * in setData, so setData(null) stops root clicks but leaves the views showing their previous
     * content.
     */
    var snippetData: V2ImageTextSnippetDataType58? = null

    init {
        val view = inflate(ctx, R.layout.layout_v2_image_text_snippet_type_58, this)
        // The width fills the parent and the height wraps the content, though a parent may replace
        // these params when the view is added.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        imageView = view.findViewById(R.id.image)
        amountView = view.findViewById(R.id.tvAmount)
        messageView = view.findViewById(R.id.tvMessage)
        fromUserView = view.findViewById(R.id.tvFromUser)
        bottomButton = view.findViewById(R.id.bottom_button)
        topContainerLayout = view.findViewById(R.id.llTopContainer)

        // A root click reports the whole item, and nothing is sent when no item is bound or no
        // listener was given.
        setOnClickListener { snippetData?.let { interaction?.v2ImageTextSnippetType58Click(it) } }
        bottomButton?.setOnClickListener {
            (bottomButton.tag as? ButtonData)?.let {
                // The button reports only a ButtonData found in its tag, and a tap with any other
                // tag is ignored.
                interaction?.v2ImageTextSnippetType58ButtonClick(it)
            }
        }
    }

    override fun setData(item: V2ImageTextSnippetDataType58?) {
        this.snippetData = item
        // A null item returns before any view is touched, so the last bound content stays on
        // screen.
        if (item == null) return
        item.layoutConfigData.apply {

            // Margins and padding
            ViewUtils.setLayoutConfigMargins(this@ZV2ImageTextSnippetType58, this)
            ViewUtils.setPaddingFromConfig(this@ZV2ImageTextSnippetType58, this)

            // Bg color
            val bgColor = ViewUtils.resolveColor(context, item.bgColor)
                ?: ViewUtils.resolveThemeColor(context, ColorToken.COLOR_SURFACE_PRIMARY)

            // The outer card radius is the item's cornerRadius converted to pixels, or the
            // sushi_spacing_extra dimension when the item has none.
            val topCornerRadius = item.cornerRadius?.let { ViewUtils.toPixels(it) }?.toFloat() ?: ViewUtils.getDimensionPx(R.dimen.sushi_spacing_extra, context).toFloat()

            // Border width
            val strokeWidth = ViewUtils.getDimensionPx(R.dimen.dimen_point_five, context)

            // The border falls back to grey 200 when the item's colour does not resolve, and the
            // stroke width is always the half-point dimension, whatever the data holds.
            val borderColor =
                ViewUtils.resolveColor(context, item.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_200)

            // set data to the layout
            ViewUtils.applyTopRoundedBackground(
                this@ZV2ImageTextSnippetType58,
                bgType = bgColor,
                topCornerRadius = topCornerRadius,
                strokeColor = borderColor,
                strokeWidth= strokeWidth,
            )

            topContainerLayout?.apply {
                // The top container's borderWidth sets both its padding on all four sides and,
                // below, its stroke width, so the content is inset by exactly the border
                // thickness. With no borderWidth, both use the pico spacing.
                val containerPadding = item.topContainer?.borderWidth?.let { ViewUtils.toPixels(it) } ?: defaultPadding
                setPadding(containerPadding, containerPadding, containerPadding, containerPadding)

                val containerBgColor =
                    ViewUtils.resolveColor(context, item.topContainer?.bgColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_cider_100)

                // Uses the top container's own cornerRadius and falls back to the same extra
                // spacing as the outer card, without regard to the item-level radius.
                val containerTopCornerRadius = (item.topContainer?.cornerRadius?.let { ViewUtils.toPixels(it) }?.toFloat() ?: ViewUtils.getDimensionPx(R.dimen.sushi_spacing_extra, context).toFloat())

                val containerBorderColor =
                    ViewUtils.resolveColor(context, item.topContainer?.borderColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_cider_500)

                ViewUtils.applyTopRoundedBackground(
                    view = this,
                    bgType = containerBgColor,
                    topCornerRadius = containerTopCornerRadius,
                    strokeColor = containerBorderColor,
                    strokeWidth = containerPadding,
                )
            }

            // The message shows the top container's title, the amount shows the bottom container's
            // title and the sender line shows its subtitle. Each passes a type number and a grey
            // colour resource to ZTextData.fromTextModel.
            messageView.apply {
                ViewUtils.bindText(
                    this,
                    ZTextData.fromTextModel(
                        22,
                        data = item.topContainer?.titleData,
                        colorRes = R.color.sushi_grey_700
                    )
                )
            }
            amountView.apply {
                ViewUtils.bindText(
                    this,
                    ZTextData.fromTextModel(
                        48,
                        data = item.bottomContainer?.titleData,
                        colorRes = R.color.sushi_grey_900
                    )
                )
            }
            fromUserView.apply {
                ViewUtils.bindText(
                    this,
                    ZTextData.fromTextModel(
                        22,
                        data = item.bottomContainer?.subtitleData,
                        colorRes = R.color.sushi_grey_700
                    )
                )
            }

            // Bottom button
            bottomButton?.apply {
                // The button's state follows bottomContainer.buttonData, with the zero dimension
                // passed alongside.
                updateVisibility(item.bottomContainer?.buttonData, R.dimen.dimen_0)
            }

            val container = item.topContainer
            val image = imageView
            // Becomes true only when topContainer and its imageData are both non-null; in every
            // other case the image view is hidden.
            var layoutHandled = false
            if (container != null) {
                item.topContainer?.imageData?.apply {
                    ViewUtils.loadImage(image, this, imageAspectRatio)
                    image?.apply {
                        // The image corners use the item-level cornerRadius, not the top
                        // container's, and fall back to extra spacing.
                        val corners = item.cornerRadius?.let { ViewUtils.toPixels(it) } ?: ViewUtils.getDimensionPx(R.dimen.sushi_spacing_extra, context)
                        setCornerRadius(corners.toFloat())
                    }
                    layoutHandled = true
                }
            }

            // Hide the image when the top container has no image
            if (!layoutHandled) {
                image?.visibility = View.GONE
            }
        }
    }

    /**
     * Implemented by the host to receive taps: one callback for the whole card with the bound
     * item, and one for the bottom button with its ButtonData.
     */
    interface InteractionListener {
        fun v2ImageTextSnippetType58Click(item: V2ImageTextSnippetDataType58)
        fun v2ImageTextSnippetType58ButtonClick(item: ButtonData)
    }

    companion object {
        const val ZERO = 0
    }
}
