/*
 * Binds a ZV2ImageTextSnippetType65Data to a vertical card. The card has a media image with
 * overlay tags and bottom items, a top row with title, rating and button, a list of info rows, and
 * a bottom row with texts and a button. The init block inflates the layout, looks up every child
 * view and applies fixed styling. setData stores the data in currentData and binds each section,
 * hiding sections that have no data. Click listeners read currentData when tapped and pass click
 * actions to the optional interaction, so taps do nothing until setData has supplied actions.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DesignTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyCornerOutline
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyElevation
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindImageDataWithDefaults
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorForToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDisplayWidth
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.ViewUtils2.sizeRoundedImage as resizeRoundedImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiusBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.ViewUtils2.sizeRoundedImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * The interaction is optional: when it is null, every click listener below resolves its action and
 * then does nothing. The extra styleId argument is passed to the four-argument LinearLayout
 * constructor.
 */
class V2ImageTextSnippetType65View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    styleId: Int = 0,
    val interaction: V2ImageTextSnippetType65Interaction? = null
) : LinearLayout(context, attributeSet, defStyle, styleId),
    DataBindable<ZV2ImageTextSnippetType65Data> {

    /**
     * Fallback corner radius for the bottom tag when the data gives no cornerRadius.
     */
    private val defaultCornerRadius =
        getDimenPixels(R.dimen.dimen_12, context)

    /**
     * Stroke width applied to the bottom tag background on every bind.
     */
    private val borderWidth =
        getDimenPixels(R.dimen.dimen_point_five, context)

    private val strokeColor =
        ContextCompat.getColor(context, R.color.sushi_grey_100)

    /**
     * Fallback bottom tag fill when its bgColor cannot be resolved.
     */
    private val defaultBackgroundColor =
        ContextCompat.getColor(context, R.color.sushi_white)

    /**
     * Kept so that listeners set once in init, and the tracked top button listener, act on the
     * latest bound data rather than on the data of the bind that created them.
     */
    var currentData: ZV2ImageTextSnippetType65Data? = null

    private val bottomContainer1: ImageBottomContainerView
    private val bottomContainer2: ImageBottomContainerView
    val bottomContainerButton: ZButton
    private val bottomContainerSubtitle1: ZTextView
    private val bottomContainerSubtitle2: ZTextView
    private val bottomContainerTitle1: ZTextView
    private val bottomRightTag: ZImageTagView
    private val imageBottomLeftItemContainer: LinearLayout
    private val imageContainer: ConstraintLayout
    private val infoItemsContainer: LinearLayout
    val mediaContainerImage: ZRoundedImageView
    private val textContainer: LinearLayout
    private val topContainerRating: RatingSnippetItem
    private val topContainerTitle: ZTextView
    private val topContainerButton: ZButton
    private val topEndTag: ZImageTagView
    private val topLeadingTag: ZImageTagView
    private val bottomContainerTag: LinearLayout
    private val bottomContainerTagText: ZTextView
    private val bottomContainerTagPrefixImage: ZRoundedImageView
    private val separator1: View
    private val separator2: View

    init {
        // The layout must be inflated into this view before any findViewById below, or every
        // lookup would find nothing.
        inflate(getContext(), R.layout.layout_v2_image_text_snippet_type_65, this)

        bottomContainer1 = findViewById(R.id.bottomContainer1)
        bottomContainer2 = findViewById(R.id.bottomContainer2)
        bottomContainerButton = findViewById(R.id.bottom_container_button)
        bottomContainerSubtitle1 = findViewById(R.id.bottom_container_subtitle1)
        bottomContainerSubtitle2 = findViewById(R.id.bottom_container_subtitle2)
        bottomContainerTitle1 = findViewById(R.id.bottom_container_title1)
        bottomRightTag = findViewById(R.id.bottom_right_tag)
        imageBottomLeftItemContainer = findViewById(R.id.image_bottom_left_item_container)
        imageContainer = findViewById(R.id.image_container)
        infoItemsContainer = findViewById(R.id.info_items_container)
        mediaContainerImage = findViewById(R.id.media_container_image)
        textContainer = findViewById(R.id.text_container)
        topContainerRating = findViewById(R.id.top_container_rating)
        topContainerTitle = findViewById(R.id.top_container_title)
        topContainerButton = findViewById(R.id.top_container_button)
        topEndTag = findViewById(R.id.top_end_tag)
        topLeadingTag = findViewById(R.id.top_leading_tag)
        bottomContainerTag = findViewById(R.id.bottom_container_tag)
        bottomContainerTagText = findViewById(R.id.bottom_container_tag_text)
        bottomContainerTagPrefixImage = findViewById(R.id.bottom_container_tag_prefix_image)
        separator1 = findViewById(R.id.separator1)
        separator2 = findViewById(R.id.separator2)

        orientation = LinearLayout.VERTICAL

        // Loads a state list animator, which the framework runs on state changes such as press.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        // Ambient shadow is transparent, so only the grey spot shadow is drawn.
        applyElevation(
            view = this,
            elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
            ambientShadowColor = ContextCompat.getColor(context, R.color.color_transparent),
            spotShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
        )

        // Clips the media image to the card corner radius, using the same dimension as the card
        // background below.
        applyCornerOutline(
            radius = getDimenPixels(R.dimen.res_card_corner_radius, context).toFloat(),
            outlineHeight = 0,
            view = mediaContainerImage
        )

        // Card background is the secondary surface token with the same corner radius as the image
        // outline, so the image and card corners match.
        setCornerRadiusBackground(
            radius = getDimenPixels(R.dimen.res_card_corner_radius, context).toFloat(),
            color = getColorForToken(context, ColorToken.COLOR_SURFACE_SECONDARY),
            view = this
        )

        // Both separators get the intense border token; the second resolves it through
        // DesignTokenResolver instead of getColorForToken.
        separator1.setBackgroundColor(
            getColorForToken(context, ColorToken.COLOR_BORDER_INTENSE)
        )

        separator2.setBackgroundColor(
            DesignTokenResolver.resolveColorToken(context, ColorToken.COLOR_BORDER_INTENSE)
        )

        // Lets children draw outside their own bounds instead of being clipped by this layout.
        clipChildren = false

        // A whole-card tap uses the media container image's click action. It does nothing when that is
        // null.
        setOnClickListener {
            currentData?.mediaContainer?.imageData?.clickAction?.let { clickData ->
                interaction?.onV2ImageTextSnippetType65Clicked(clickData, currentData)
            }
        }
        // The bottom button reports its end button action through the same button callback that the top
        // button uses.
        bottomContainerButton.setOnClickListener {
            currentData?.bottomContainer?.endButtonData?.clickAction?.let { clickData ->
                interaction?.onV2ImageTextSnippetType65ButtonClicked(clickData, currentData)
            }
        }
    }

    /**
     * Rebinds every section on each call, so views reused in a list get each field set or hidden
     * again rather than keeping stale state; a null data hides or clears all sections.
     */
    override fun setData(data: ZV2ImageTextSnippetType65Data?) {
        currentData = data

        bindImageDataWithDefaults(
            view = mediaContainerImage,
            resolved = ResolvedImageData.create(data?.mediaContainer?.imageData)
        )

        // Fills missing tag colours directly on the data object, so the defaults stay on the model
        // after this bind. borderColor falls back to bgColor only after bgColor itself has been
        // defaulted, so a tag with neither ends up with a white border.
        data?.mediaContainer?.bottomRightTag?.apply {
            bgColor = bgColor ?: ColorData("white", "500")
            title?.apply {
                color = color ?: ColorData("grey", "900")
            }
            borderColor = borderColor ?: bgColor
        }
        bottomRightTag.bindCentered(data?.mediaContainer?.bottomRightTag)
        // Sizes the tag image from its own data, falling back to a square aspect ratio.
        sizeRoundedImage(bottomRightTag.image,
            imageData = data?.mediaContainer?.bottomRightTag?.image,
            fallbackAspectRatio = 1f,
            dimenRes = R.dimen.dimen_12
        )
        // Transparency is turned into alpha by subtracting it from 1. For example, a transparency
        // of 0.3 gives alpha 0.7, and a missing value uses DEFAULT_VALUE 0, so the tag is fully
        // opaque.
        bottomRightTag.alpha = 1 - (data?.mediaContainer?.bottomRightTag?.transparency?: DEFAULT_VALUE).toFloat()
        // Runs after bindCentered, so this text type and the grey 900 colour replace whatever the
        // bind applied, including the title colour defaulted above.
        bottomRightTag.text.apply {
            setTextViewType(32)
            setTextColor(
                ContextCompat.getColor(
                    bottomRightTag.context,
                    R.color.sushi_grey_900
                )
            )
        }
        // The top end tag is bound from the data's topTrailingTag.
        topEndTag.bindCentered(data?.mediaContainer?.topTrailingTag)

        // Chooses how media bottom items are shown. For example, two items with a null orientation
        // fill bottomContainer1 and bottomContainer2, while three items, or any non-vertical
        // orientation, go to the populated container instead.
        if(!data?.mediaContainer?.bottomContainer?.items.isNullOrEmpty()){
            val items = data?.mediaContainer?.bottomContainer?.items
            val orientation = data?.mediaContainer?.bottomContainer?.orientation

            // Up to two items without a non-vertical orientation use the two dedicated views
            if ((items == null || items.size <= 2) && (orientation == null || orientation.name == "VERTICAL")) {
                bottomContainer1.visibility = View.VISIBLE
                imageBottomLeftItemContainer.visibility = View.GONE
                bottomContainer1.setData(data?.mediaContainer?.bottomContainer?.items?.let { getOrNull(0, it) })
                // The second dedicated view is shown only when an item exists at index 1; a single
                // item leaves it gone.
                if (data?.mediaContainer?.bottomContainer?.items?.let { getOrNull(1, it) } != null) {
                    bottomContainer2.visibility = View.VISIBLE
                    bottomContainer2.setData(data?.mediaContainer?.bottomContainer?.items?.let { getOrNull(1, it) })
                } else {
                    bottomContainer2.visibility = View.GONE
                }
            } else {

                bottomContainer1.visibility = GONE
                bottomContainer2.visibility = GONE

                // Width for the populated container is half the display width after removing twice
                // the base spacing. If the display were 1080 px and the spacing 16 px, each side
                // would be (1080 - 32) / 2 = 524 px.
                val horizontalMargin = (resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 2)
                val imageContainerWidth = (getDisplayWidth(context) - horizontalMargin ) / 2

                val layoutParams = imageBottomLeftItemContainer.layoutParams
                layoutParams.width = imageContainerWidth

                imageBottomLeftItemContainer.setLayoutParams(layoutParams)

                // The same width is passed as maxWidth, so the populated items are laid out within
                // the width just set on the container.
                ImageBottomContainerView.populateItems(
                    layoutContainer = imageBottomLeftItemContainer,
                    data = data?.mediaContainer?.bottomContainer,
                    maxWidth = imageContainerWidth
                )
            }
        } else {
            bottomContainer1.visibility = View.GONE
            bottomContainer2.visibility = View.GONE
            imageBottomLeftItemContainer.visibility = View.GONE
        }
        
        // The bottom tag shows only when the data has one. Its title, prefix image and background
        // are rebound on every call.
        if (data?.mediaContainer?.bottomTag != null) {
            bottomContainerTag.visibility = View.VISIBLE

            bindTextData(
                textView = bottomContainerTagText,
                textData = ZTextData.create(10, data?.mediaContainer?.bottomTag?.title, color = R.color.sushi_grey_700),
                visibilityIfNoData = View.GONE,
                listener = null
            )


            // resizeRoundedImage is an import alias of ViewUtils2.sizeRoundedImage, so this is the
            // same sizing call used for the bottom right tag image.
            resizeRoundedImage(bottomContainerTagPrefixImage,
                imageData = data?.mediaContainer?.bottomTag?.image,
                fallbackAspectRatio = 1f,
                dimenRes = R.dimen.dimen_12
            )
            bottomContainerTagPrefixImage.loadImageOrHide(
                imageData = data?.mediaContainer?.bottomTag?.image,
                aspectRatio = null
            )
            // An unresolvable or missing bgColor falls back to white from defaultBackgroundColor.
            val bgColor = resolveColorData(context, data?.mediaContainer?.bottomTag?.bgColor)  ?: defaultBackgroundColor

            // cornerRadius is taken as dp and converted to pixels for the corner radius.
            val cornerRadius = data?.mediaContainer?.bottomTag?.cornerRadius?.dpIntToPixels()?.toFloat() ?: defaultCornerRadius.toFloat()

            // A missing border colour resolves to the transparent base token, so the stroke is
            // drawn but cannot be seen.
            val strokeColor = resolveColorData(context, data?.mediaContainer?.bottomTag?.borderColor)
                ?: getColorForToken(context, ColorToken.COLOR_BASE_TRANSPARENT)

            bottomContainerTag.setSolidBackgroundWithDefaults(
                color = bgColor,
                cornerRadius = cornerRadius,
                strokeColor = strokeColor,
                strokeWidth = borderWidth,
            )

        } else {
            bottomContainerTag.visibility = View.GONE
        }

        topLeadingTag.bindCentered(data?.mediaContainer?.topLeadingTag)

        topContainerTitle.setData(
            textData = data?.topContainer?.titleData
        )
        // The rating row is visible only for a non-empty list. A null list and an empty list both
        // hide it.
        if(data?.topContainer?.ratingSnippetItemData.isNullOrEmpty().not()){
            topContainerRating.visibility = View.VISIBLE
            topContainerRating.bindRatingSnippetItems(null, ratingSnippetItemDataList = data?.topContainer?.ratingSnippetItemData.orEmpty())
        } else {
            topContainerRating.visibility = View.GONE
        }

        topContainerButton.setButtonData(data = data?.topContainer?.button)
        // The tracking data and the click both read currentData when invoked, so the listener
        // stays correct even though it is set again on every bind.
        topContainerButton.setLazyTrackedClickListener(
            trackingData = { currentData?.topContainer?.button },
            clickListener = {
                currentData?.topContainer?.button?.clickAction?.let { clickData ->
                    interaction?.onV2ImageTextSnippetType65ButtonClicked(clickData, currentData)
                }
            }
        )

        if(data?.middleContainer?.infoItems.isNullOrEmpty().not()){
            infoItemsContainer.visibility = View.VISIBLE
            // The non-null assertions rest on the isNullOrEmpty check just above, which proves
            // middleContainer and infoItems are present.
            val infoItems = data?.middleContainer!!.infoItems!!


            // Reuse existing rows: inflate missing ones, hide the surplus
            if(infoItems.size > infoItemsContainer.childCount){
                // For example, 5 items with 3 existing rows inflates and appends 2 new rows.
                val numberOfItems = infoItems.size - infoItemsContainer.childCount

                for( i in 0 until numberOfItems ) {
                    infoItemsContainer.addView(
                        LayoutInflater.from(context).inflate(R.layout.layout_v2_image_text_snippet_type_65_info_items, null, false)
                    )
                }
            } else if(infoItems.size < infoItemsContainer.childCount){
                // Walks downward from the last child to the first surplus index. For example, 2
                // items with 4 rows hides the rows at indices 3 and 2.
                for (i in infoItemsContainer.childCount - 1 downTo infoItems.size) {
                    infoItemsContainer.getChildAt(i).visibility = View.GONE
                }
            }

            // Every row that receives an item is made visible again at the end, which undoes any
            // hiding from an earlier bind that had fewer items.
            data?.middleContainer?.infoItems?.forEachIndexed { index, item ->
                val container = infoItemsContainer.getChildAt(index)

                val infoItemImage = container.findViewById<ImageView>(R.id.info_item_image)
                // Uses the fully qualified ViewUtils2.setImage because this function is not among
                // the imports.
                com.zomato.ui.atomiclib.utils.ViewUtils2.setImage(infoItemImage, item.leadingImage, null)

                val infoItemTitle = container.findViewById<ZTextView>(R.id.info_item_title)
                infoItemTitle.setData(item.titleData)

                val infoItemSubtitle1 = container.findViewById<ZTextView>(R.id.info_item_subtitle1)
                infoItemSubtitle1.setData(item.subtitle1Data)

                val infoItemSubtitle2 = container.findViewById<ZTextView>(R.id.info_item_subtitle2)
                infoItemSubtitle2.setData(item.subtitle2Data)

                val infoItemSubtitle3 = container.findViewById<ZTextView>(R.id.info_item_subtitle3)
                infoItemSubtitle3.setData(item.subtitle3Data)

                container.visibility = View.VISIBLE

            }

            // maxContainerHeight is applied as a fixed height in pixels; when it is null, the
            // container wraps its content.
            val height = data?.middleContainer?.maxContainerHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT

            val layoutParams = infoItemsContainer.layoutParams
            layoutParams.height = height
            infoItemsContainer.layoutParams = layoutParams

        } else {
            infoItemsContainer.visibility = View.GONE
        }

        // The bottom texts and button are bound unconditionally, so a null bottomContainer passes
        // null data to each view.
        bottomContainerTitle1.setData(
            textData = data?.bottomContainer?.titleData
        )
        bottomContainerSubtitle1.setData(
            textData = data?.bottomContainer?.subtitle1Data
        )
        bottomContainerSubtitle2.setData(
            textData = data?.bottomContainer?.subtitle2Data
        )
        bottomContainerButton.setButtonData(data = data?.bottomContainer?.endButtonData)
        // Minimum width and height are applied again on every bind after the button data is set.
        bottomContainerButton.minWidth = getDimenPixels(R.dimen.size_96, bottomContainerButton.context)
        bottomContainerButton.minHeight = getDimenPixels(R.dimen.size_32, bottomContainerButton.context)
    }

    /**
     * Card taps go to onV2ImageTextSnippetType65Clicked. Both the top and bottom buttons go to
     * onV2ImageTextSnippetType65ButtonClicked, each with its own action and the current data.
     */
    interface V2ImageTextSnippetType65Interaction {
        fun onV2ImageTextSnippetType65Clicked(
            actionItemData: ActionItemData,
            data: ZV2ImageTextSnippetType65Data?
        )
        fun onV2ImageTextSnippetType65ButtonClicked(
            actionItemData: ActionItemData,
            data: ZV2ImageTextSnippetType65Data?
        )
    }

    companion object {
        /**
         * Transparency fallback; 0 makes the bottom right tag fully opaque.
         */
        const val DEFAULT_VALUE = 0
    }
}
