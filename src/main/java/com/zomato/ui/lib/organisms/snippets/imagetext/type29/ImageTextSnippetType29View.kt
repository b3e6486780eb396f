/*
 * Renders a card with a media area (main image, corner icons, tags and a bottom strip of chips), a
 * top title with optional search highlighting and ratings, a middle block of titles, subtitles and
 * an info grid, and a bottom row of texts with a button. The constructor inflates the layout once,
 * caches the child views in fields, styles the card and wires clicks to the optional interaction.
 * setData then binds an ImageTextSnippetDataType29 from top to bottom, section by section. Because
 * setData can run many times on the same view, most sections set visibility for both the present
 * and the absent case instead of assuming a fresh layout. Some visibility choices read results set
 * earlier in the same call, and the last branch picks one of three card looks from flags on the
 * data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyCornerOutline
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyImageFilter
import com.zomato.ui.atomiclib.utils.applyMaxLines
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorForToken
import com.zomato.ui.atomiclib.utils.getCornerRadiusArray
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDisplayWidth
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImageOrHide
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiiBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiusBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageOrHide
import com.zomato.ui.atomiclib.utils.setLinearWeight
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsOnlyDefaults
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.sizeRoundedImage
import com.zomato.ui.atomiclib.utils.toColorInt
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ViewUtils

/**
 * Card view bound through DataBindable, with an optional interaction that receives clicks on the
 * whole card and on the button. With JvmOverloads, XML inflation can use the (ctx, attrs)
 * constructor, while code can pass an interaction as the fourth argument.
 */
class ImageTextSnippetType29View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interaction: ImageTextSnippetType29Interaction? = null
) : CardView(ctx, attrs, defStyle), DataBindable<ImageTextSnippetDataType29>, ItemBindable {
    /**
     * Last non-null model given to setData, and only setData writes it. The click listeners read
     * this field when a click happens, so they report the current bind, not the one present at
     * construction.
     */
    var data: ImageTextSnippetDataType29? = null
        private set

    /**
     * Passed as the amount of the grayscale ImageFilter in the inactive state.
     */
    private val grayscaleAmount: String = "0f"
    /**
     * Elevation restored in the active state; it has the same value as the literal 4f set in init.
     */
    private val cardElevation = 4f

    private val addToCartButton: ZButton
    private val dataContainer: LinearLayout

    private val infoHeader: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val subtitle4: ZTextView
    private val bottomSubtitle3: ZTextView
    private val title: ZTextView
    private val imageIcon: ZRoundedImageView
    private val topEndImageIcon: ZRoundedImageView
    private val dishNutrients: LinearLayout
    private val imageBottomLeftItemContainer: LinearLayout
    private val imageContainer: ZRoundedImageView
    private val dishTitle: ZTextView
    private val dishSubtitle: ZTextView
    private val bottomSubtitle: ZTextView
    private val ratingBar: RatingSnippetItem
    private val bottomContainerLeft: ImageBottomContainerView
    private val bottomContainerRight: ImageBottomContainerView

    private val timerTag: ZImageTagView
    private val infoHeaderContainer: LinearLayout
    private val infoList: LinearLayout
    private val topTrailingTag: ZTag
    private val gradientView: View

    /**
     * Host callbacks: onType29ItemClicked gets the whole model, while onType29ButtonClicked gets
     * only the button's click action. Either one may receive null.
     */
    interface ImageTextSnippetType29Interaction {
        fun onType29ItemClicked(item: ImageTextSnippetDataType29?)
        fun onType29ButtonClicked(action: ActionItemData?)
    }

    init {
        // Inflates the layout with this card as its parent, so every findViewById below resolves
        // inside it. The fields can only be assigned after this call.
        inflate(ctx, R.layout.layout_image_text_snippet_type_29, this)
        addToCartButton = findViewById(R.id.addToCart)
        dataContainer = findViewById(R.id.dataContainer)

        infoHeader = findViewById(R.id.info_header)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        bottomSubtitle3 = findViewById(R.id.bottom_subtitle3)
        title = findViewById(R.id.title)
        imageIcon = findViewById(R.id.imageIcon)
        topEndImageIcon = findViewById(R.id.topEndImageIcon)
        dishNutrients = findViewById(R.id.dishNutrients)
        imageBottomLeftItemContainer = findViewById(R.id.image_bottom_left_item_container)
        imageContainer = findViewById(R.id.imageContainer)
        dishTitle = findViewById(R.id.dishTitle)
        dishSubtitle = findViewById(R.id.dishSubtitle)
        bottomSubtitle = findViewById(R.id.bottom_subtitle)
        ratingBar = findViewById(R.id.ratingBar)
        bottomContainerLeft = findViewById(R.id.bottomContainer1)
        bottomContainerRight = findViewById(R.id.bottomContainer2)

        timerTag = findViewById(R.id.timerTag)

        infoHeaderContainer = findViewById(R.id.info_header_container)
        infoList = findViewById(R.id.infoList)
        topTrailingTag = findViewById(R.id.top_trailing_tag)
        gradientView = findViewById(R.id.gradient_view)

        // Card surface colour and a size_20 corner radius; the radius is reused for the main image
        // outline below.
        setCardBackgroundColor(getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
        radius = getDimenPixels(R.dimen.size_20, context).toFloat()
        elevation = 4f
        // Clipping is turned off so children can draw outside their own bounds instead of being
        // cut at the edge.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        getCornerRadiusArray(CornerRadiusData(true, true, true, true, true), radius)
        // Gives the main image an outline built from the same radius as the card.
        applyCornerOutline(radius, 0, imageContainer)
        // Both listeners do nothing when no interaction was passed, and both read data lazily at
        // click time.
        setOnClickListener { interaction?.onType29ItemClicked(data) }
        addToCartButton.setOnClickListener {
            interaction?.onType29ButtonClicked(data?.bottomContainer?.endButtonData?.clickAction)
        }
        // Sets the main image's aspect ratio once; setData never changes it.
        imageContainer.setAspectRatio(1.52f)
        // Styles the nutrients box once with a transparent fill, a grey_200 border of pico width
        // and a macro corner radius. After this, setData only toggles its visibility.
        val white = ctx.resources.getColor(R.color.color_transparent)
        val radius1 = getDimenPixels(R.dimen.sushi_spacing_macro, context).toFloat()
        val borderColor = ctx.resources.getColor(R.color.sushi_grey_200)
        val borderWidth = getDimenPixels(R.dimen.sushi_spacing_pico, context)
        setSolidBackgroundWithDefaults(
            dishNutrients,
            white,
            radius1,
            borderColor,
            borderWidth
        )
    }

    /**
     * Binds the model section by section, from the media area down to the bottom row and the state
     * branch. A null argument returns at once and leaves the previous bind on screen. Each section
     * handles its own absent case, so a reused view does not keep stale content.
     */
    override fun setData(data: ImageTextSnippetDataType29?) {
        if (data == null) return
        this.data = data

        // The gradient is hidden only when shouldHideGradient is explicitly true. A null
        // mediaContainer or flag keeps the gradient visible.
        if (this.data?.mediaContainer?.shouldHideGradient == true) {
            gradientView.visibility = View.GONE
        } else {
            gradientView.visibility = View.VISIBLE
        }

        // The main image is resolved from mediaContainer.imageData and handed to setImageOrHide.
        val imageData =
            ResolvedImageData.create(this.data?.mediaContainer?.imageData)
        setImageOrHide(imageContainer, imageData, null)

        // Each corner icon is sized before it is loaded. The bottom-left icon gets page-side
        // spacing for both dimensions, and the top-trailing icon gets extra spacing.
        ViewUtils.applyImageSize(
            imageIcon,
            this.data?.mediaContainer?.bottomLeftImage,
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_page_side
        )
        loadImageOrHide(imageIcon, this.data?.mediaContainer?.bottomLeftImage, null)
        ViewUtils.applyImageSize(
            topEndImageIcon,
            this.data?.mediaContainer?.topTrailingImage,
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_extra
        )
        loadImageOrHide(
            topEndImageIcon,
            this.data?.mediaContainer?.topTrailingImage,
            null
        )

        // Fills in missing tag colours: a grey 100 background, grey 900 text, and a border equal
        // to the background. These are assignments on the model itself, so the defaults stay in
        // the data, and a later bind of the same object finds them already set.
        val timerTagData = this.data?.mediaContainer?.bottomTrailingTag
        if (timerTagData != null) {
            timerTagData.bgColor = timerTagData.bgColor ?: ColorData("grey", "100")
            timerTagData.title?.color = timerTagData.title?.color ?: ColorData("grey", "900")
            timerTagData.borderColor = timerTagData.borderColor ?: timerTagData.bgColor
        }

        // Same defaults for bottomTag, which is shown in the same timerTag view when there is no
        // bottomTrailingTag.
        val bottomTagData = this.data?.mediaContainer?.bottomTag
        if (bottomTagData != null) {
            bottomTagData.bgColor = bottomTagData.bgColor ?: ColorData("grey", "100")
            bottomTagData.title?.color = bottomTagData.title?.color ?: ColorData("grey", "900")
            bottomTagData.borderColor = bottomTagData.borderColor ?: bottomTagData.bgColor
        }

        // bottomTrailingTag wins over bottomTag. When both exist, only the first is bound, using
        // text type 32 and a dimen_12 icon at ratio 1.
        if (timerTagData != null) {
            with(timerTag) {
                ZImageTagView.bindCentered(this, timerTagData)
                sizeRoundedImage(image, timerTagData.image, 1f, R.dimen.dimen_12)
                text.setTextViewType(32)
                text.setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_900))
                visibility = View.VISIBLE
            }
        } else {
            // Fallback: bottomTag is bound with text type 21 and a dimen_11 icon, and with neither
            // tag the view is hidden.
            if (bottomTagData != null) {
                with(timerTag) {
                    ZImageTagView.bindCentered(this, bottomTagData)
                    sizeRoundedImage(image, bottomTagData.image, 1f, R.dimen.dimen_11)
                    text.setTextViewType(21)
                    text.setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_900))
                    visibility = View.VISIBLE
                }
            } else {
                timerTag.visibility = View.GONE
            }
            // Radius array of eight values: the first two and last two get dimen_4, and the middle
            // four are zero, so only some corners are rounded.
            val zeroRadius = resources.getDimension(R.dimen.dimen_0)
            val dimen4 = resources.getDimension(R.dimen.dimen_4)
            val radius =
                floatArrayOf(dimen4, dimen4, zeroRadius, zeroRadius, zeroRadius, zeroRadius, dimen4, dimen4)

            // Runs only when bottomTrailingTag is absent. It clears the end margin and applies the
            // bordered background with a half-dimen border. The bottomTrailingTag path above never
            // reaches this styling.
            bottomTagData?.let {
                val bgColor = if (it.bgColor != null) {
                    toColorInt(context, it.bgColor)
                } else {
                    ContextCompat.getColor(context, R.color.sushi_grey_500)
                }
                val borderColor = if (it.borderColor != null) {
                    toColorInt(context, it.borderColor)
                } else {
                    ContextCompat.getColor(context, R.color.sushi_grey_500)
                }
                timerTag.setMarginsOnlyDefaults(end = resources.getDimensionPixelOffset(R.dimen.dimen_0))
                if (bgColor != null && borderColor != null) {
                    setCornerRadiiBackground(timerTag, bgColor, radius, borderColor, resources.getDimensionPixelSize(R.dimen.dimen_point_five), null, null)
                } else {
                    timerTag.background = null
                }
            } ?: run {
                timerTag.visibility = View.GONE
            }
        }


        // Bottom chip strip. With a null or empty item list, all three holders are hidden.
        val imageTagBottomContainerData =
            this.data?.mediaContainer?.imageTagBottomContainer?.items
        if (imageTagBottomContainerData.isNullOrEmpty()) {
            bottomContainerRight.visibility = View.GONE
            bottomContainerLeft.visibility = View.GONE
            imageBottomLeftItemContainer.visibility = View.GONE
        } else {
            val imageBottomContainer =
                this.data?.mediaContainer?.imageTagBottomContainer
            val items = imageBottomContainer?.items
            // More than two items or a non-vertical orientation go into the bottom-left container
            if (items != null && items.size > 2 ||
                (imageBottomContainer?.orientation != null && imageBottomContainer?.orientation?.name != "VERTICAL")
            ) {
                bottomContainerRight.visibility = View.GONE
                bottomContainerLeft.visibility = View.GONE
                // The width cap is half of the screen width minus base spacing on both sides. For
                // example, a 1080 px screen with 16 px spacing gives (1080 - 32) / 2 = 524 px. The
                // same value sizes the container and is passed to populateItems.
                val spaceDimension = context.resources
                    .getDimensionPixelSize(R.dimen.sushi_spacing_base)
                val maxAllowedWidth = (getDisplayWidth(context) - (spaceDimension * 2)) / 2
                imageBottomLeftItemContainer.layoutParams =
                    imageBottomLeftItemContainer.layoutParams.apply { width = maxAllowedWidth }
                ImageBottomContainerView.populateItems(
                    imageBottomLeftItemContainer,
                    this.data?.mediaContainer?.imageTagBottomContainer,
                    maxAllowedWidth
                )
            } else {
                // This branch handles at most two items with a vertical or unset orientation. The
                // first item goes to the left holder; the second, if present, goes to the right
                // holder, which is hidden otherwise.
                bottomContainerLeft.visibility = View.VISIBLE
                bottomContainerLeft.setData(
                    imageBottomContainer?.items?.let { getOrNull(0, it) }
                )
                val rightItem = imageBottomContainer?.items?.let { getOrNull(1, it) }
                if (rightItem != null) {
                    bottomContainerRight.visibility = View.VISIBLE
                    bottomContainerRight.setData(imageBottomContainer?.items?.let { getOrNull(1, it) })
                } else {
                    bottomContainerRight.visibility = View.GONE
                }
            }
        }

        // Top title built by ZTextData.create with text type 31 and grey_600 passed as its
        // defaults.
        val titleTextData = this.data?.topContainer?.titleData
        val topContainerTitleData = ZTextData.create(31, titleTextData, colorRes = R.color.sushi_grey_600)
        val searchedQuery = this.data?.searchedQuery

        // With a search query, the title text goes through highlightSpan using black as the
        // highlight colour. A non-empty result is set as spannable text; otherwise the plain text
        // data is applied.
        if (titleTextData != null) {
            if (searchedQuery != null) {
                val originString = topContainerTitleData.text.toString()
                val spannableString = ViewUtils.highlightSpan(
                    resources.getColor(R.color.sushi_black), originString, searchedQuery
                )
                if (spannableString?.isNotEmpty() == true) {
                    // Type 21 is the base style and is replaced by fontSize when one is present.
                    // Visibility is set explicitly because a previous bind may have hidden this
                    // view.
                    title.setTextViewType(21)
                    topContainerTitleData.fontSize?.let { title.setTextViewType(it.toInt()) }
                    title.setText(
                        spannableString,
                        TextView.BufferType.SPANNABLE
                    )
                    title.setTextColor(topContainerTitleData.getTextColor(context))
                    title.visibility = View.VISIBLE
                } else {
                    title.setTextData(topContainerTitleData)
                }
            } else {
                title.setTextData(topContainerTitleData)
            }
        } else {
            title.visibility = View.GONE
        }

        // The rating bar is shown only for a non-empty list, and nothing is passed as the first
        // argument of bindRatingSnippetItems.
        val ratingSnippets = this.data?.topContainer?.ratingSnippets
        if (!ratingSnippets.isNullOrEmpty()) {
            ratingBar.visibility = View.VISIBLE
            ratingBar.bindRatingSnippetItems(null, ratingSnippets)
        } else {
            ratingBar.visibility = View.GONE
        }

        val middleContainer = this.data?.middleContainer
        val middleTitleData = middleContainer?.titleData
        // Same highlight flow as the top title, but using type 44. The highlight colour comes from
        // the text data's dimensions, with black as the fallback. On the spannable path, max lines
        // come from the source data, defaulting to 1 with an end ellipsis.
        middleTitleData?.let { textData ->
            val dishTitleData = ZTextData.create(44, textData, colorAttr = R.attr.color_text_default)

            val searchedText = searchedQuery
            if (searchedText != null) {
                val originString = dishTitleData.text.toString()
                val spannableString = ViewUtils.highlightSpan(
                    dishTitleData.dimensions.getColor(context, resources.getColor(R.color.sushi_black)),
                    originString,
                    searchedText
                )
                if (spannableString?.isNotEmpty() == true) {
                    dishTitle.setTextViewType(44)
                    dishTitleData.fontSize?.let { dishTitle.setTextViewType(it.toInt()) }
                    dishTitle.setText(
                        spannableString,
                        TextView.BufferType.SPANNABLE
                    )
                    dishTitle.applyMaxLines(
                        textData.maxLines ?: 1,
                        TextUtils.TruncateAt.END
                    )
                    dishTitle.visibility = View.VISIBLE
                } else {
                    dishTitle.setTextData(dishTitleData)
                }
            } else {
                dishTitle.setTextData(dishTitleData)
            }
        } ?: run {
            dishTitle.visibility = View.GONE
        }


        // setLines makes the subtitle exactly this many lines tall even when the text is shorter,
        // so cards keep the same height. maxLines defaults to 1 when absent.
        val subtitleTextData = middleContainer?.subtitleData
        val dishSubtitleMaxLines = subtitleTextData?.maxLines ?: 1
        dishSubtitle.setLines(dishSubtitleMaxLines)

        subtitleTextData?.let { subtitleData ->
            val dishSubtitleData = ZTextData.create(
                21,
                subtitleData,
                colorRes = R.color.sushi_grey_500,
                maxLines = dishSubtitleMaxLines
            )
           dishSubtitle.setTextData(dishSubtitleData)
        } ?: run {
            // When subtitleExists is true, INVISIBLE keeps the reserved space; otherwise GONE
            // collapses it.
            dishSubtitle.visibility = if (middleContainer?.subtitleExists == true) INVISIBLE else GONE
        }

        val subtitle2Data = middleContainer?.subtitle2Data
        val bottomSubtitleMaxLines = subtitle2Data?.maxLines ?: 1
        // Reserves lines like dishSubtitle does. Unlike dishSubtitle, a missing subtitle2 always
        // becomes GONE, and a present one gets micro padding next to its drawable.
        bottomSubtitle.setLines(bottomSubtitleMaxLines)

        subtitle2Data?.let { data ->
            val bottomSubtitleData = ZTextData.create(
                21,
                data,
                colorRes = R.color.sushi_grey_500,
                maxLines = bottomSubtitleMaxLines
            )
            bottomSubtitle.setTextData(bottomSubtitleData)
            bottomSubtitle.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, context)
        } ?: run {
            bottomSubtitle.visibility = View.GONE
        }

        val infoContainer = middleContainer?.infoContainer

        // The info header uses type 31 in grey_900 over a macro-radius background. The background
        // falls back to transparent when toColorInt yields null for bgColor.
        if (infoContainer != null) {
            infoHeader.applyTextData(
                ZTextData.create(31, infoContainer.title, colorRes = R.color.sushi_grey_900)
            )
            val bgColor =
                toColorInt(context, infoContainer.bgColor) ?: resources.getColor(R.color.color_transparent)
            setCornerRadiusBackground(
                resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro).toFloat(),
                bgColor,
                infoHeaderContainer
            )
            infoHeaderContainer.visibility = View.VISIBLE
        } else {
            // With no info container, the header keeps its space only when infoContainerExists is
            // true.
            infoHeaderContainer.visibility =
                if (middleContainer?.infoContainerExists == true) INVISIBLE else GONE
        }

        val infoItems = middleContainer?.infoItems
        if (infoItems != null) {
            // Walks the fixed children of infoList from the layout, not the data list. Child i
            // shows item i, or is hidden when there is no item i. With 3 children and 2 items, the
            // third child is GONE; items beyond the child count are never shown.
            for (index in 0 until infoList.childCount) {
                val itemView = infoList.getChildAt(index)
                val dataItem = getOrNull(index, infoItems)
                if (dataItem != null) {
                    val titleData = ZTextData.create(32, dataItem.titleData, colorRes = R.color.sushi_grey_900)

                    val subtitleData = ZTextData.create(21, dataItem.subtitle1Data, colorRes = R.color.sushi_grey_500)

                    itemView?.findViewById<ZTextView>(R.id.title)?.setTextData(titleData)
                    itemView?.findViewById<ZTextView>(R.id.subtitle)
                        ?.setTextData(subtitleData)
                    itemView?.visibility = View.VISIBLE
                } else {
                    itemView?.visibility = View.GONE
                }
            }
            // Passes the item count to setLinearWeight. An empty but non-null list hides every
            // child while leaving infoList VISIBLE.
            setLinearWeight(infoList, infoItems.size.toFloat())
            infoList.visibility = View.VISIBLE
        } else {
            infoList.visibility =
                if (middleContainer?.infoItemsExists == true) INVISIBLE else GONE
        }

        // Must run after the header and list visibilities above. The nutrients box shows only if
        // one of them is VISIBLE, so when both are INVISIBLE the box is GONE.
        dishNutrients.visibility =
            if (infoHeaderContainer.visibility == VISIBLE || infoList.visibility == VISIBLE) VISIBLE else GONE

        // The three bottom texts are always bound, each from its own field: title with type 34,
        // subtitle1 with type 13 in grey_500, and subtitle2 with type 21 in blue_500. An absent
        // field reaches ZTextData.create as null.
        val bottomContainer = this.data?.bottomContainer
        val subtitle2Data1 = ZTextData.create(
            34,
            bottomContainer?.titleData,
            colorAttr = R.attr.color_text_default
        )
        subtitle2.setTextData(subtitle2Data1)

        val subtitle3Data1 = ZTextData.create(
            13,
            bottomContainer?.subtitle1Data,
            colorRes = R.color.sushi_grey_500
        )
        subtitle3.setTextData(subtitle3Data1)

        val subtitle4Data1 = ZTextData.create(
            21,
            bottomContainer?.subtitle2Data,
            colorRes = R.color.sushi_blue_500
        )

        subtitle4.setTextData(subtitle4Data1)

        val subtitle3Data2 = bottomContainer?.subtitle3Data
        // The optional third bottom subtitle uses type 20 in grey_500. When it is absent,
        // subtitle3Exists chooses between INVISIBLE and GONE, as in the middle block.
        if (subtitle3Data2 != null) {
            val subtitle3TextData2 = ZTextData.create(
                20,
                subtitle3Data2,
                colorRes = R.color.sushi_grey_500
            )

            bottomSubtitle3.setTextData(subtitle3TextData2)
        } else {
            bottomSubtitle3.visibility = if (bottomContainer?.subtitle3Exists == true) INVISIBLE else GONE
        }

        // The button is bound from endButtonData, which is also the source of the action the
        // button listener reports.
        ZButton.setButtonData(addToCartButton, bottomContainer?.endButtonData)

        // The top-trailing tag is built from mediaContainer.topTrailingTag, and
        // setZTagDataWithVisibility decides whether it is shown.
        topTrailingTag.setZTagDataWithVisibility(ZTagData.create(this.data?.mediaContainer?.topTrailingTag))

        // For inactive state
        if (this.data?.isInactive == true) {
            // Inactive wins over both other states, whatever the click actions are. It gives a
            // flat card, smaller button text, a grayscale filter on the main image, and a
            // dataContainer bordered in grey_200 with the large capsule-tag radius.
            elevation = 0f
            addToCartButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_050))
            applyImageFilter(imageContainer, ImageFilter("grayscale", grayscaleAmount))


            run {
                val white = context.resources.getColor(R.color.color_transparent)
                val radius1 = getDimenPixels(R.dimen.sushi_large_capsule_tag_corner_radius, context).toFloat()
                val borderColor = context.resources.getColor(R.color.sushi_grey_200)
                val borderWidth = getDimenPixels(R.dimen.sushi_spacing_pico, context)
                setSolidBackgroundWithDefaults(
                    dataContainer,
                    white,
                    radius1,
                    borderColor,
                    borderWidth
                )
            }
        }

        // For Active state
        else if (this.data?.clickAction != null && data?.bottomContainer?.endButtonData?.clickAction != null){
            // Active needs both the card's clickAction and the button's clickAction to be
            // non-null. It restores cardElevation, removes the image filter and the dataContainer
            // border, then updates the button's visibility.
            elevation = cardElevation
            applyImageFilter(imageContainer, null)
            dataContainer.background = null
            addToCartButton.updateVisibility(data?.bottomContainer?.endButtonData,R.dimen.dimen_0)
            return
        }

        // For Disabled state.
        else{
            // Any model that is neither inactive nor active lands here. It is styled like the
            // active state but has zero elevation.
            elevation = 0f
            applyImageFilter(imageContainer, null)
            dataContainer.background = null
            addToCartButton.updateVisibility(data?.bottomContainer?.endButtonData,R.dimen.dimen_0)
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
