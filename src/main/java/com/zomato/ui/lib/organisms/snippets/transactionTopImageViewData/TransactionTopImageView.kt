/*
 * Builds a vertical, centred header block in code: an optional image inside a framing container, a
 * title, two subtitles and a bottom button row that holds an icon and a label. The init block
 * creates and attaches every child once. setData then shows, hides and fills them from a
 * ZTransactionTopImageViewData, and setImageData sizes the image and draws its optional border
 * ring. imageSize is shared state: setData overwrites it from the data before setImageData reads
 * it, and the value carries over to later binds.
 */
package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsClickDispatcher

class TransactionTopImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: GestureTouchListener? = null
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
), DataBindable<ZTransactionTopImageViewData> {

    /**
     * Width and height of the image in pixels. setData replaces it with imageWidth when that is
     * given, and nothing resets it, so a later item without imageWidth keeps the last width rather
     * than returning to this dimension.
     */
    var imageSize: Int = resources.getDimensionPixelSize(R.dimen.size_44) //Fallback

    /**
     * Stroke width handed to ViewUtils.setImageBorder for the image itself, separate from the
     * padding ring that the container draws.
     */
    private val borderWidth: Float = 1f
    private val imageView: ZRoundedImageView
    /**
     * Wraps the image so that a border can be drawn as the container's rounded background, showing
     * through its padding.
     */
    private val imageContainer: FrameLayout
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    /**
     * Public because ZTransactionTopImageViewVR changes its visibility directly when it handles a
     * payload rebind.
     */
    val buttonContainer: LinearLayout
    private val prefixIconView: ZIconFontTextView
    private val bottomButtonView: ZTextView

    init {
        orientation = VERTICAL
        // Lets children draw outside their own bounds instead of being clipped by this layout.
        clipChildren = false
        imageContainer =
            FrameLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }
        addView(imageContainer)

        imageView =
            ZRoundedImageView(context).apply {
                // The first size uses the fallback imageSize. setImageData rewrites the width and
                // height on each bind that has image data.
                layoutParams =
                    FrameLayout.LayoutParams(
                        imageSize,
                        imageSize
                    ).apply {
                        adjustViewBounds = true
                    }
            }
        imageContainer.addView(imageView)

        titleView =
            ZTextView(
                context
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                ViewUtils.setMarginDimens(this, top = R.dimen.sushi_spacing_macro)
            }
        addView(titleView)

        subtitleView =
            ZTextView(
                context
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                ViewUtils.setMarginDimens(this, top = R.dimen.sushi_spacing_micro)
            }
        addView(subtitleView)

        subtitle2View =
            ZTextView(
                context
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                ViewUtils.setMarginDimens(this, top = R.dimen.sushi_spacing_base)
            }
        addView(subtitle2View)

        buttonContainer =
            LinearLayout(
                context
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.gravity = Gravity.CENTER_HORIZONTAL
                    }
                orientation = HORIZONTAL
                ViewUtils.setMarginDimens(this, top = R.dimen.sushi_spacing_macro)
                // Equal macro padding on all four sides keeps the icon and label away from the
                // edge of the outlined background that setData may draw.
                with(
                    resources.getDimensionPixelSize(
                        R.dimen.sushi_spacing_macro
                    )
                ) {
                    setPadding(this, this, this, this)
                }
            }
        addView(buttonContainer)

        prefixIconView =
            ZIconFontTextView(
                context
            ).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                ViewUtils.setMarginDimens(this, start = R.dimen.sushi_spacing_macro, end = R.dimen.sushi_spacing_micro)
            }
        buttonContainer.addView(prefixIconView)

        bottomButtonView =
            ZTextView(
                context
            ).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                ViewUtils.setMarginDimens(this, end = R.dimen.sushi_spacing_macro)
            }
        buttonContainer.addView(bottomButtonView)

        // Attached once here on the whole row rather than in setData, so it stays in place across
        // every rebind.
        buttonContainer.setOnClickListener(
            TipsClickDispatcher(
                this,
                1
            )
        )
    }

    /**
     * Shows the image and sizes it so that the image plus its border ring fill exactly imageSize;
     * a null argument hides the whole container. The inner image shrinks by the border on each
     * side and the container is padded by the same amount. For example, imageSize 132 px with a
     * border that dpToPx turns into 6 px gives a 120 px image, a radius choice of 60 and 6 px
     * padding, 132 px in total.
     */
    private fun setImageData(imageData: ImageData2?) {
        imageData?.let { data ->
            imageContainer.visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE

            val width: Int = imageSize

            ViewUtils.setScaleType(imageView, data.scaleMode, ImageView.ScaleType.CENTER_CROP)

            // With no border the width is 0, so the image keeps the full imageSize and the else
            // branch below clears the padding and backgrounds.
            val borderSize = data.border?.width ?: 0f

            val borderOffset = ViewUtils.dpToPx(borderSize)

            val size = width - borderOffset * 2
            // Half the inner size is passed as one radius choice alongside the 0 and mini-spacing
            // dimensions. Which one applies depends on the image data and is resolved inside
            // ViewUtils.
            ViewUtils.setImageCornerRadius(
                data,
                imageView,
                imageView.resources.getDimension(R.dimen.dimen_0),
                imageView.resources.getDimension(R.dimen.sushi_spacing_mini),
                size.toFloat() / 2,
                imageView.resources.getDimension(R.dimen.dimen_0)
            )

            with(imageView.layoutParams) {
                this.height = size
                this.width = size
            }

            // cornerRadius is read after setImageCornerRadius, so the ring's radius follows
            // whatever radius the image received.
            val (borderInt, borderRadiusFloat) = Pair(borderOffset, imageView.cornerRadius)

            ViewUtils.setImageBorder(imageView, data, borderWidth)
            val border = data.border
            // The ring is drawn only when the data has a border that converts to at least one
            // pixel. Its colour is the first entry of border.colors, or white otherwise. With a 60
            // radius and a 6 px border, the background radius is 63.
            if (border != null && borderInt != 0) {
                (
                    ViewUtils.resolveColor(
                        imageContainer.context,
                        border.colors?.let { getOrNull(0, it) }
                    )
                        ?: imageContainer.resources.getColor(
                            R.color.sushi_white
                        )
                ).let {
                    // Integer division: the radius grows by half the border width, rounded down
                    ViewUtils.setRoundedBackground(
                        borderRadiusFloat + borderInt / 2,
                        it,
                        imageContainer
                    )
                }

                // The padding exposes the coloured background as a ring of borderInt pixels around
                // the image.
                imageContainer.setPadding(borderInt, borderInt, borderInt, borderInt)

            } else {
                // Clearing the padding and both backgrounds stops a recycled view from keeping a
                // ring drawn for a previous item.
                imageContainer.setPadding(0, 0, 0, 0)
                imageView.background = null
                imageContainer.background = null
            }
        } ?: run {
            imageContainer.visibility = View.GONE
        }
    }

    /**
     * Binds one item. A null item returns at once and leaves the previous content in place. Each
     * section is filled from its data or set GONE when that data is null, and layoutConfigData is
     * applied last to this whole view.
     */
    override fun setData(data: ZTransactionTopImageViewData?) {
        (data ?: return).apply {
            imageData?.let {
                // This must run before setImageData, which reads imageSize to size the image.
                imageSize = imageWidth ?: imageSize
                setImageData(it)
            } ?: run {
                imageView.visibility = View.GONE
            }

            titleData?.let {
                // The title's alignment comes from the data's gravity, which is CENTER_HORIZONTAL
                // by default. The subtitles keep the centring set in init.
                titleView.gravity = gravity
                // 28, 14 and 12 are the textType values handed to TextDataFactory.fromTextModel
                // for the title and the two subtitles.
                bindText(titleView, it, 28)
            } ?: run {
                titleView.visibility = View.GONE
            }
            subtitleData?.let {
                bindText(subtitleView, it, 14)
                // Adds a micro gap between the subtitle's icon and its text only when an icon is
                // present. Otherwise the padding is set to 0, so a recycled view drops any old
                // gap.
                subtitleView.compoundDrawablePadding = resources.getDimensionPixelSize(
                    if (it.iconData != null) R.dimen.sushi_spacing_micro else R.dimen.dimen_0
                )
            } ?: run {
                subtitleView.visibility = View.GONE
            }
            subtitle2Data?.let {
                bindText(subtitle2View, it, 12)
            } ?: run {
                subtitle2View.visibility = View.GONE
            }

            bottomButtonData?.let {
                val buttonType = it.type

                // Case-sensitive match; for other types the row background is cleared.
                if(buttonType?.contains("outline", ignoreCase = false) == true){
                    val color = ViewUtils.resolveColor(
                        context,
                        bottomButtonData?.bgColor
                    ) ?: ContextCompat.getColor(context, R.color.sushi_white)
                    val radius = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base).toFloat()
                    val borderColor = ViewUtils.resolveColor(context, bottomButtonData?.borderColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
                    // This local shadows the borderWidth field. It is an Int pixel offset used
                    // only for the outline stroke.
                    val borderWidth = resources.getDimensionPixelOffset(R.dimen.border_stroke_width)

                    ViewUtils.setRoundedBackgroundWithBorder(buttonContainer, color, radius, borderColor, borderWidth)
                } else {
                    buttonContainer.background = null
                }

                // Shown again on every bind that has button data, since a previous item or a
                // VisibilityPayload may have set it to GONE.
                buttonContainer.visibility = View.VISIBLE
                bottomButtonView.apply {
                    ViewUtils.setTextData(
                        bottomButtonView,
                        TextData3.TextDataFactory.fromTextModel(
                            23,
                            TextData2(
                                text = it.text,
                                color = it.color
                            )
                        )
                    )
                }

                prefixIconView.apply {
                    // The prefix icon comes from the same button data and sits before the label in
                    // the row.
                    ViewUtils.setIconData(prefixIconView, it.prefixIcon)
                }
            } ?: run { buttonContainer.visibility = View.GONE }

            ViewUtils.applyLayoutConfig(
                view = this@TransactionTopImageView,
                data = layoutConfigData
            )

        }

    }

    companion object {
        /**
         * Shared binder for the three text rows. It converts the TextData2 with the given text
         * type, lays the view out again, and allows one line unless the data sets maxLines.
         */
        fun bindText(view: ZTextView, textData: TextData2, textType: Int) {
            ViewUtils.bindTextData(
                view = view,
                textData = TextData3.TextDataFactory.fromTextModel(
                    textType,
                    textData
                ),
                shouldLayout = true,
                maxLines = textData.maxLines ?: 1
            )
            // LinkMovementMethod makes clickable spans in the bound text respond to taps.
            view.movementMethod = LinkMovementMethod.getInstance()
        }

    }
}
