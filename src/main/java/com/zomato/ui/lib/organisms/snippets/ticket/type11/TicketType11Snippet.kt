/*
 * Renders a ticket-shaped card whose views are inflated and looked up in init, then filled by
 * setData from a TicketSnippetType11Data. setData sets the snippet height, binds the texts, image
 * and button, and styles the top-right tag, the optional top banner and the image frame. An
 * inactive flag greys the image and dims the card. The scallop cut in the ticket background sits
 * at the vertical centre of a Space view, as a percentage of the snippet height. It is set at once
 * if layout is current, or later through a TicketLayoutChangeListener. Taps on the card and the
 * bottom button go to the optional listener with whatever data is bound at tap time.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type11

import com.zomato.ui.atomiclib.utils.ViewUtils2
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyCornerOutline
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setAlphaExcluding
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiiBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiusBackground
import com.zomato.ui.atomiclib.utils.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextType19ClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2.setViewHeight

/**
 * The listener is a plain constructor parameter, not a property, and is read only in init to build
 * the two click dispatchers.
 */
class TicketType11Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    listener: TicketType11Listener? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<TicketSnippetType11Data> {

    /**
     * Holds the last bound data, null included; the click lambdas in init read it at tap time, not
     * at construction.
     */
    var currentData: TicketSnippetType11Data? = null

    /**
     * These colours are resolved once per instance; orange and red are the fallbacks when the
     * data's colour cannot be resolved, and white and grey style the image container.
     */
    val orangeColor = context.resources.getColor(R.color.sushi_orange_100)
    val redColor = context.resources.getColor(R.color.sushi_red_500)
    val greyColor = context.resources.getColor(R.color.sushi_grey_100)
    val whiteColor = context.resources.getColor(R.color.sushi_white)

    val nanoSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    /**
     * A Float because it is used as a corner radius in the radius arrays and outline calls.
     */
    val baseSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()

    val imageView: ZRoundedImageView
    val bottomButton: ZButton
    val titleView: StaticTextView
    val subtitleView: StaticTextView
    val subtitle2View: StaticTextView
    val subtitle3View: StaticTextView
    val topContainer: FrameLayout
    val topContainerTitle: StaticTextView
    val topRightTag: StaticTextView
    val scallopSpace: Space?
    val ticketBackground: ZTicketBackground?
    val imageContainer: FrameLayout

    /**
     * A null value is stored and the method returns at once, so the views keep whatever the
     * previous binding showed, while taps then see null data.
     */
    override fun setData(data: TicketSnippetType11Data?) {
        this.currentData = data
        if (data == null) {
            return
        }

        val layoutParams = layoutParams
        // Layout params are reassigned only when the height differs, so rebinding the same data
        // does not request a new layout.
        if (layoutParams.height != data.maxSnippetHeight) {
            layoutParams.height = data.maxSnippetHeight
            setLayoutParams(layoutParams)
        }

        titleView?.let {
            it.bindText(
                ZTextData.fromTextModel(
                    type = 23,
                    textModel = data.titleData,
                    textColorRes = R.color.sushi_grey_900,
                    maxLines = data.titleData?.maxLines ?: 1,
                ),
            )
        }
        subtitleView?.let {
            it.bindText(
                ZTextData.fromTextModel(
                    type = 32,
                    textModel = data.subtitleData,
                    textColorRes = R.color.sushi_grey_900,
                    maxLines = data.subtitleData?.maxLines ?: 2,
                ),
            )
        }
        subtitle2View?.let {
            it.bindText(
                ZTextData.fromTextModel(
                    type = 11,
                    textModel = data.subtitle2Data,
                    textColorRes = R.color.sushi_grey_900,
                    maxLines = data.subtitle2Data?.maxLines ?: 2,
                ),
            )
        }
        subtitle3View?.let {
            it.bindText(
                ZTextData.fromTextModel(
                    type = 10,
                    textModel = data.subtitle3Data,
                    textColorRes = R.color.sushi_grey_600,
                    maxLines = data.subtitle3Data?.maxLines ?: 2,
                ),
            )
        }
        bottomButton?.updateVisibility(data.bottomButtonData, R.dimen.dimen_0)
        imageView?.let {
            it.loadImageOrHide(
                data.imageData,
                ASPECT_RATIO
            )
        }
        topRightTag?.let {
            it.bindText(
                ZTextData.fromTextModel(
                    type = 20,
                    textModel = data.topRightTagData?.title,
                    textColorRes = R.color.sushi_grey_900,
                    maxLines = data.topRightTagData?.title?.maxLines ?: 1,
                ),
            )
        }
        val topRightRadius = baseSpacing
        // The tag colour falls back to redColor when the data has no colour or it cannot be
        // resolved.
        val topRightBgColor = resolveColorData(topContainer.context, data.topRightTagData?.bgColor) ?: redColor
        topRightTag?.let {
            // In the eight-value radius array, the first and third pairs get baseSpacing and the
            // second and fourth get zero.
            setRoundedBackground(
                it, topRightBgColor,
                floatArrayOf(topRightRadius, topRightRadius, 0f, 0f, topRightRadius, topRightRadius , 0f, 0f)
            )
        }

        // Square outline inset by the nano spacing, clipped (ViewUtils2.setRoundedOutline).
        ViewUtils2.setRoundedOutline(0f, nanoSpacing, imageContainer)

        // The banner is shown only when its title text is non-empty; otherwise it is hidden and
        // its title is left unbound.
        if (data.topContainerData?.titleData?.text.isNullOrEmpty().not()) {
            topContainer.visibility = View.VISIBLE
            topContainerTitle?.let {
                it.bindText(
                    ZTextData.fromTextModel(
                        type = 20,
                        textModel = data.topContainerData?.titleData,
                        textColorRes = R.color.sushi_orange_600,
                        maxLines = data.topContainerData?.titleData?.maxLines ?: 1,
                    ),
                )
            }
            val topContainerBgColor = resolveColorData(topContainer.context, data.topContainerData?.bgColor) ?: orangeColor
            setCornerRadiusBackground(
                topContainer,
                topContainerBgColor,
                data.topContainerData?.cornerRadiusData
            )
        } else {
            topContainer.visibility = View.GONE
        }

        // Only an explicit true counts as inactive, so a null flag renders as active. Each branch
        // sets both saturation and alpha, so a reused view does not keep the greyed state from an
        // earlier binding.
        if (data.isInActive == true) {
            imageView?.let {
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0f)
                it.colorFilter = ColorMatrixColorFilter(colorMatrix)
            }
            setAlphaExcluding(this, 0.7f, null, topContainer, topContainerTitle)
        } else {
            imageView?.let {
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(1f)
                it.colorFilter = ColorMatrixColorFilter(colorMatrix)
            }
            setAlphaExcluding(this, 1f, null, topContainer, topContainerTitle)
        }

        // The direct path needs current layout values; while a layout is pending, top and height
        // may be stale, so the work waits for the listener. Each call on that path adds a fresh
        // listener, which removes itself after firing.
        scallopSpace?.let { space ->
            if (space.isLaidOut && !space.isLayoutRequested) {
                // View is already laid out, calculate position
                val spaceCenterY = space.top + (space.height / 2f)
                // Example: a space with top 300 and height 24 has centre 312; in a snippet 480
                // high that gives 65 percent.
                val positionPercent = (spaceCenterY / height.toFloat()) * 100f
                ticketBackground?.setScallopPositionPercent(positionPercent)
            } else {
                // View needs layout, use layout listener
                space.addOnLayoutChangeListener(
                    TicketLayoutChangeListener(this)
                )
            }
        }

        val radius = baseSpacing
        // The first four radius values are baseSpacing and the last four are zero; greyColor and
        // nanoSpacing are passed in the same call.
        imageContainer?.let {
            setCornerRadiiBackground(
                it, whiteColor, floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f),
                greyColor, nanoSpacing, null, null)
        }
    }

    companion object {
        /**
         * The ratio handed to loadImageOrHide when the image is bound in setData.
         */
        val ASPECT_RATIO: Float = 1.84f
    }

    /**
     * Kotlin runs initializers in source order, so the colour and spacing values above are already
     * set here; baseSpacing is read below.
     */
    init {
        View.inflate(context, R.layout.ticket_snippet_type_11, this)
        imageView = findViewById(R.id.image)
        bottomButton = findViewById(R.id.bottom_button)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        topContainer = findViewById(R.id.top_container)
        topContainerTitle = findViewById(R.id.top_container_title)
        topRightTag = findViewById(R.id.top_right_tag)
        scallopSpace = findViewById(R.id.space_scallop)
        ticketBackground = findViewById(R.id.ticket_bg)
        imageContainer = findViewById(R.id.image_container)

        // The data lambdas are evaluated on tap, so dispatch always uses the latest setData
        // result, not the state at construction.
        setLazyTrackedClickListener({ currentData }, SnippetClickDispatcher(23, listener, this))
        bottomButton.setLazyTrackedClickListener({ currentData?.bottomButtonData }, ImageTextType19ClickListener(19, listener, this))
        // Clips the card and its children to its outline, so the rounded corners also cut through
        // child content.
        clipToOutline = true
        clipChildren = true
        applyCornerOutline(baseSpacing, 0, imageView)
        applyCornerOutline(baseSpacing, 0, topContainer)
        // The scallop space gets a fixed height, so its centre is always its top plus half that
        // height.
        scallopSpace?.let { setViewHeight(getDimenPixels(R.dimen.sushi_spacing_extra, context), it) }
        ticketBackground?.setScallopRadius(getDimenPixels(R.dimen.size_8, context))
        ticketBackground?.setShowDivider(true)
    }
}
