/*
 * Shows a restaurant card from ZV2RestaurantCardType10Data. The constructor inflates one fixed
 * layout, looks up its child views, builds the nested snippet adapter and sets the click listeners
 * once. After that, setData stores the data in cardData and rebinds each section from it, one
 * render method per section. The listeners and the spacing provider read cardData only when they
 * run, so they always act on the data bound last. Most sections hide their views when their data
 * is null or empty, so a reused card does not keep content from an earlier binding.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.bindIcon
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.buildTextSize
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2.setGradientBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageDimensions
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingRes
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedRippleBackground
import com.zomato.ui.atomiclib.utils.setSaturation
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.OutlineType
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyRoundedOutline
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.setVerticalMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.SnippetClickListener as RadioButtonType9ClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.bindVerticalSubtitles

/**
 * A host binds this card through DataBindable.setData. The constructor forces the orientation to
 * vertical.
 */
class V2RestaurantCardType10View : LinearLayout, DataBindable<ZV2RestaurantCardType10Data> {

    /**
     * Extends RestaurantClickListener with two callbacks: one for the bottom button and one for
     * the top-right circular icon.
     */
    interface Type10Interaction : RestaurantClickListener {
        fun onZV2RestaurantCardType10BottomButtonClicked(actionData: ActionItemData?)

        /**
         * Receives the icon's id, the view that was clicked and the icon's data.
         */
        fun onV2Res10TopRightCircularIconClicked(
            id: String?,
            view: View?,
            iconClickItemData: IconData?,
        )
    }

    /**
     * Passes null attrs and a defStyleAttr of 0 to the main constructor. The list holds the
     * renderers used by the nested snippet adapter.
     */
    constructor(ctx: Context, list: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>?) : this(ctx, null, 0, list)
    constructor(
        ctx: Context,
        attrs: AttributeSet?,
        list: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>?,
    ) : this(ctx, attrs, 0, list)
    /**
     * Order matters here. Dimensions and colours are resolved first, then the layout is inflated,
     * and only then are views looked up and listeners attached, because findViewById before
     * inflate finds nothing.
     */
    constructor(
        ctx: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        list: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>?,
    ) : super(ctx, attrs, defStyleAttr) {
        // Stored here as well as in setRvAdapter, which is called below and assigns the same list
        // again.
        this.list = list
        defaultTagAlpha = 0.65f
        defaultImageAlpha = 1f
        microSpacing = getDimenPx(R.dimen.sushi_spacing_micro, context)
        baseSpacing = getDimenPx(R.dimen.sushi_spacing_base, context)

        getDimenPx(R.dimen.sushi_spacing_mini, context)

        // cornerRadius is the card radius renderBackground uses when the data gives none.
        // cornerRadiusPx is used only to round the top tag container.
        cornerRadius = getDimenPx(R.dimen.dimen_18, context)
        val cornerRadiusPx = getDimenPx(R.dimen.res_card_corner_radius, context)

        strokeWidth = getDimenPx(R.dimen.dimen_point_five, context)
        // This transparent colour and the grey 400 stroke colour are passed to
        // setRoundedRippleBackground once, at construction. renderBackground later calls
        // setRoundedBackground on this view with values taken from the data.
        val strokeColor = ContextCompat.getColor(
            context,
            R.color.color_transparent,
        )

        val cardStrokeColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
        // Stroke colour used when data.border has no first colour that resolves.
        cardGreyColor = ContextCompat.getColor(context, R.color.sushi_grey_300)

        // Background used when data.bgColor does not resolve to a colour.
        backgroundColor = context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY)
        // Set as both height and width (12) on the inline images of the info rows and the dynamic
        // rows.
        imageRadius = 12
        // renderSnippets attaches this decoration to the first snippet. Its sides are computed
        // each time they are read, using whatever cardData holds at that moment.
        spacingHelper = SpacingDecoration(object : SpacingDecoration.SpacingConfigProvider {
            override fun getSpacingConfiguration(
                position: Int,
                view: View,
                parent: RecyclerView,
            ): Spacing {
                return object : Spacing {
                    override val topSpacing: Int get() {
                        return baseSpacing
                    }

                    override val bottomSpacing: Int get() {
                        // With a bottom button bound, the bottom spacing is Int.MIN_VALUE. Without
                        // one, it is baseSpacing, the same value as the top.
                        return if (cardData?.bottomButton != null) Int.MIN_VALUE else baseSpacing
                    }

                    override val leftSpacing: Int get() {
                        return Int.MIN_VALUE
                    }

                    override val rightSpacing: Int get() {
                        return Int.MIN_VALUE
                    }
                }
            }
        })
        // Inflates into this view, so the ids looked up below are children of the card itself.
        View.inflate(context, R.layout.v2_res_snippet_layout_type_10, this)
        // Kept local because it is needed only for the top-rounded outline near the end of the
        // constructor.
        val tagContainer: FrameLayout? = findViewById(R.id.top_tag_container)

        subtitleBottomTag = findViewById(R.id.subtitle_bottom_tag)

        headerSeparator = findViewById(R.id.header_separator)

        topRightIcon = findViewById(R.id.top_right_icon)
        topRightLottie = findViewById(R.id.top_right_lottie)

        // The layout ids zTextView1 to zTextView4 map to the title and three info views. The
        // fourth one sits inside zTextView4Frame.
        titleView = findViewById(R.id.zTextView1)
        firstInfoView = findViewById(R.id.zTextView2)
        secondInfoView = findViewById(R.id.zTextView3)

        thirdInfoView = findViewById(R.id.zTextView4)
        thirdInfoFrame = findViewById(R.id.zTextView4Frame)

        val topContainerTitle: ZTextView? = findViewById(R.id.top_container_title)
        val imageContainer: FrameLayout? = findViewById(R.id.image_container)

        recyclerView = findViewById(R.id.recycler_view)
        bottomButton = findViewById(R.id.bottom_button)
        image = findViewById(R.id.image)
        topTag = findViewById(R.id.top_tag)

        ratingSnippet = findViewById(R.id.ratingSnippet)

        textContainer = findViewById(R.id.text_container)
        leftImage = findViewById(R.id.left_image)

        verticalSubtitleView = findViewById(R.id.verticalSubtitleView)
        verticalSubtitlesContainer = findViewById(R.id.verticalSubtitlesLL)

        // Builds the adapter from the injected list and sets up the recycler before any data
        // arrives.
        setRvAdapter(this.list)
        setRoundedRippleBackground(this, microSpacing, strokeColor, cardStrokeColor)
        orientation = VERTICAL

        // Click listener for the whole card.
        setOnClickListener(ImageTimerClickListener(this, 18))
        // The lambda reads cardData only when it is called. cardData is still null at this point,
        // so the listener sees the icon from the latest setData instead.
        if (topRightIcon != null) {
            setLazyTrackedClickListener(
                topRightIcon,
                { cardData?.topRightIcon },
                SnippetClickListener(this, 5),
            )
        }

        // Same lazy pattern as the icon: the button data is looked up through cardData when the
        // listener calls the lambda.
        if (bottomButton != null) {
            setLazyTrackedClickListener(
                bottomButton,
                { cardData?.bottomButton },
                RadioButtonType9ClickListener(this, 2),
            )
        }
        // A click does nothing unless the bound data has a toggleButton. With one, the card gives
        // haptic feedback, then calls ToggleButtonHelper with the interaction cast to
        // SnippetInteraction (null if it is some other type) and the toggle's sourceId.
        topRightLottie?.setOnClickListener(
            object : DebouncedOnClickListener() {
                override fun onDebouncedClick(view: View) {
                    cardData?.let { cardData ->
                        cardData.toggleButton?.let {
                            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            ToggleButtonHelper.handleToggleClick(
                                it,
                                interaction as? SnippetInteraction,
                                it.sourceId,
                            )
                        }
                    }
                }
            },
        )
        // Writes the animation state into cardData.position: 3 on start, 2 on end, 0 on cancel.
        // Repeats are ignored, and nothing is written while cardData is null.
        topRightLottie?.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    cardData?.position = 2
                }

                override fun onAnimationCancel(animation: Animator) {
                    cardData?.position = 0
                }

                override fun onAnimationStart(animation: Animator) {
                    cardData?.position = 3
                }
            },
        )
        // Rounds only the top corners of the tag container, using res_card_corner_radius.
        tagContainer?.let { applyRoundedOutline(it, cornerRadiusPx.toFloat(), OutlineType.TOP, 0) }

        // Gives the left image a corner radius of size_8, with dimen_0 as the second argument.
        val size8 = context.resources.getDimension(R.dimen.size_8)
        setCornerRadius(
            size8,
            getDimenPx(R.dimen.dimen_0, context),
            leftImage,
        )
    }

    /**
     * Returns the renderer list last stored by the constructor, setList or setRvAdapter.
     */
    fun getList(): List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? {
        return list
    }

    /**
     * Only stores the list. The adapter keeps its earlier list until setRvAdapter is called.
     */
    fun setList(list: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>?) {
        this.list = list
    }

    /**
     * The content description comes from cardData as it is at call time, and setData never sets
     * it. Call this after setData for the text to match the bound card.
     */
    fun setInteraction(interaction: RestaurantInteraction?) {
        contentDescription = cardData?.contentDescription?.accessibilityText
        this.interaction = interaction
    }

    /**
     * Lets several cards share one pool for their nested snippet views.
     */
    fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool) {
        recyclerView?.setRecycledViewPool(pool)
    }

    /**
     * A null list leaves adapter null. The recycler then has no adapter, and the replaceItems and
     * clearItems calls in renderSnippets do nothing. Each call adds one more SpacingDecoration to
     * the recycler; decorations added earlier are not removed here.
     */
    fun setRvAdapter(list: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>?) {
        this.list = list
        adapter = list?.let {
            ItemAdapter(it)
        }
        recyclerView?.itemAnimator = DefaultItemAnimator()
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(SpacingDecoration(AdapterSpacingProvider(adapter, context)))
    }

    // -------------------------------------------
    // Properties
    // -------------------------------------------

    var cardData: ZV2RestaurantCardType10Data? = null
    /**
     * Stays null until a non-null renderer list is passed to setRvAdapter.
     */
    private var adapter: ItemAdapter? = null
    /**
     * Only setInteraction writes this. The toggle click handler reads it.
     */
    var interaction: RestaurantInteraction? = null
        private set
    private var list: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = null

    // Constants
    private val defaultTagAlpha: Float
    private val defaultImageAlpha: Float

    // Layout Dimensions

    private val microSpacing: Int
    private val baseSpacing: Int
    private val cornerRadius: Int
    private val strokeWidth: Int
    private val backgroundColor: Int

    private val imageRadius: Int

    /**
     * Assigned to the first snippet's snapState in renderSnippets.
     */
    private val spacingHelper: SpacingDecoration

    // Colors
    private val cardGreyColor: Int

    // View References
    private val subtitleBottomTag: ZImageTagView?
    private val headerSeparator: ZSeparator?

    private val topRightIcon: StaticIconView?
    private val topRightLottie: ZLottieAnimationView?

    private val titleView: ZTextView?
    private val firstInfoView: ZImageWithTextView?
    private val secondInfoView: ZImageWithTextView?

    private val thirdInfoView: ZImageWithTextView?
    private val thirdInfoFrame: FrameLayout?

    private val recyclerView: ZTouchInterceptRecyclerView?
    private val bottomButton: ZButton?
    private val image: ZRoundedImageView?

    private val topTag: ZTag?

    private val ratingSnippet: RatingSnippetItem?
    private val textContainer: LinearLayout?
    private val leftImage: ZRoundedImageView?
    private val verticalSubtitleView: VerticalSubtitleView?
    private val verticalSubtitlesContainer: LinearLayout?

    override fun setData(data: ZV2RestaurantCardType10Data?) {
        // Null data is ignored, and the views keep their previous binding.
        data ?: return
        // Assigned before any section is rendered, because renderImage, the click lambdas and the
        // spacing provider all read cardData rather than the parameter.
        cardData = data

        setVerticalSubtitles(data)

        // --- Centralized View Binding ---
        renderHeader(data)
        renderTextSections(data)
        renderBottomContainer(data)
        renderDynamicTextSections(data)
        renderRatingSnippet(data)
        renderSubtitleTag(data)
        renderBackground(data)
        renderOverlays(data)
        renderImage(data)
        renderSnippets(data)
        renderBottomButton(data)
        renderLeftImage(data)
        // Runs after all sections are bound and receives the freshly stored cardData.
        ToggleButtonHelper.bindLottieAnimation(topRightLottie, cardData)
    }

    /**
     * Subtitles are read only when the data is a ClickableCard. Otherwise the else branch runs and
     * the container is cleared.
     */
    private fun setVerticalSubtitles(data: ZV2RestaurantCardType10Data) {
        val clickableCard = data as? ClickableCard
        val subtitles = clickableCard?.verticalSubtitles
        val view = verticalSubtitleView
        val container = verticalSubtitlesContainer

        // Both the subtitle list and the container must exist. A missing container takes the else
        // branch even when subtitles are present.
        if (subtitles != null && container != null) {
            val context = container.context
            // Horizontal padding comes from this card's resources, while bindVerticalSubtitles
            // receives the container's context.
            val horizontalPadding = this.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

            bindVerticalSubtitles(
                context,
                subtitles,
                container,
                11,
                R.attr.color_base_grey_800,
                R.dimen.sushi_spacing_micro,
                R.dimen.sushi_spacing_macro,
                2,
                view,
                horizontalPadding = horizontalPadding,
            )
        } else {
            // Removes rows added by an earlier binding so a reused card shows no stale subtitles.
            container?.removeAllViews()
            container?.visibility = View.GONE
            view?.visibility = View.GONE
        }
    }

    /**
     * labelsArray is split by index. Item 0 is the title, items 1 and 2 fill the two info views,
     * and items from 3 on become added rows. For example, five labels give a title, two info rows
     * and two added rows.
     */
    private fun renderHeader(data: ZV2RestaurantCardType10Data) {

        val topRightIcon = topRightIcon
        topRightIcon?.let {
            // The icon is bound even when data.topRightIcon is null; the shown code leaves that
            // case to bindIcon.
            it.bindIcon(data.topRightIcon)
        }

        val titleView = titleView
        val titles = data.labelsArray
        val titleText = titles?.let { getOrNull(0, it) }

        // maxLines defaults to 1 when the label leaves it unset.
        if (titleText != null) {
            titleView?.visibility = View.VISIBLE
            titleView?.setTextData(
                TextData3.fromTextModel(
                    textType = 22,
                    textModel = titles.let { list -> getOrNull(0, list) },
                    colorId = R.color.sushi_grey_900,
                    maxLines = titleText.maxLines ?: 1,
                ),
            )
        } else {
            titleView?.visibility = View.GONE
        }

        // The separator is bound from data.headerSeparator each time.
        headerSeparator?.let {
            bindSeparatorType(it, data.headerSeparator)
        }
    }

    /**
     * cardData?.imageData is the same value as data.imageData here, because setData assigns
     * cardData first.
     */
    private fun renderImage(data: ZV2RestaurantCardType10Data) {
        setImageDimensions(
            image,
            cardData?.imageData,
            data.imageData?.aspectRatio ?: defaultImageAlpha,
            R.dimen.res_card_image_height,
        )
        setImageData(image, cardData?.imageData, null)
        // Saturation is set in both branches. An inactive card is drawn with saturation 0, and a
        // reused card is returned to 1.
        if (data.isInActive == true) {
            image?.let { it.setSaturation(0f) }
        } else {
            image?.let { it.setSaturation(1f) }
        }
    }

    /**
     * Labels at index 1 and 2 fill the two fixed info views, and each view is hidden when its
     * label is missing.
     */
    private fun renderTextSections(data: ZV2RestaurantCardType10Data) {
        val infoContainer1 = firstInfoView
        val margin = microSpacing
        val cornerRadius = imageRadius
        val titles = data.labelsArray

        val textData1 = titles?.let { getOrNull(1, it) }
        if (textData1 != null) {
            infoContainer1?.visibility = View.VISIBLE
            infoContainer1?.setup(
                TextData3.fromTextModel(
                    textType = 22,
                    textModel = textData1,
                    colorId = R.color.sushi_grey_900,
                    maxLines = textData1.maxLines ?: 1,
                ),
                // An image with an empty url is dropped
                if (textData1.imageData?.url?.isEmpty() != true) {
                    // The label's own ImageData is changed in place, getting height and width 12
                    // on every bind. A null imageData gives null, so no image is shown.
                    textData1.imageData?.apply {
                        height = cornerRadius
                        width = cornerRadius
                    }
                } else {
                    null
                },
                margin,
            )
        } else {
            infoContainer1?.visibility = View.GONE
        }

        val infoContainer2 = secondInfoView
        val textData2 = titles?.let { getOrNull(2, it) }
        if (textData2 != null) {
            infoContainer2?.visibility = View.VISIBLE
            infoContainer2?.setup(
                TextData3.fromTextModel(
                    textType = 22,
                    textModel = textData2,
                    colorId = R.color.sushi_grey_900,
                    maxLines = textData2.maxLines ?: 1,
                ),
                if (textData2.imageData?.url?.isEmpty() != true) {
                    // Same as the first row: the label's ImageData is resized in place, and a null
                    // imageData shows no image.
                    textData2.imageData?.apply {
                        height = cornerRadius
                        width = cornerRadius
                    }
                } else {
                    null
                },
                margin,
            )
        } else {
            infoContainer2?.visibility = View.GONE
        }
    }

    /**
     * The first three children of textContainer stay. Any later children come from an earlier call
     * and are removed before new ones are added. For example, if the last binding left 5 children
     * and the new data has 6 labels, 2 children are removed and rows for indexes 3, 4 and 5 are
     * added.
     */
    private fun renderDynamicTextSections(data: ZV2RestaurantCardType10Data) {
        val container = textContainer
        val baseMargin = microSpacing
        val cornerRadius = imageRadius
        val titles = data.labelsArray

        // Removal logic: Keep up to 3 children, remove the rest
        container?.let {
            val childCount = it.childCount
            if (childCount > 3) {
                it.removeViews(3, childCount - 3)
            }
        }

        // Addition logic: Add view for each remaining item in the list if needed
        val size = titles?.size ?: 0
        // With three labels or fewer, no rows are added.
        if (size > 3) {
            (3..<size).forEach { index ->
                val textData = titles?.let { getOrNull(index, it) }

                val commonTextData: TextData3 = TextData3.fromTextModel(
                    textType = 22,
                    textModel = textData,
                    colorId = R.color.sushi_grey_900,
                    maxLines = textData?.maxLines ?: 1,
                )

                val imageUrl = textData?.imageData?.url
                // Any non-null url gives an image row, including an empty one, unlike the fixed
                // rows, which drop an empty url. Without a url, a plain text row with end ellipsis
                // is added instead.
                if (textData != null && imageUrl != null) {
                    val row = ZImageWithTextView(context).apply {
                        // Apply static layout params for the row
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        setMargins(top = baseMargin)
                        visibility = View.VISIBLE
                        // A new ImageData2 is built from the url, so the label's own imageData is
                        // not resized here, unlike the fixed rows.
                        val v = ImageData2(imageUrl)

                        v.height = cornerRadius
                        v.width = cornerRadius
                        setup(
                            commonTextData,
                            v
                        )
                    }
                    container?.addView(row)
                } else {
                    val view = ZTextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        setMargins(top = baseMargin)
                        ellipsize = TextUtils.TruncateAt.END
                        setCompoundDrawablePadding(
                            getDimenPx(
                                R.dimen
                                    .sushi_spacing_micro,
                                context
                            )
                        )
                        setTextData(commonTextData)
                    }
                    container?.addView(view)
                }
            }
        }
    }

    /**
     * Fills the third info view and its frame from bottomContainer.title, in yellow 800, over a
     * left-to-right gradient taken from bgGradient. A missing title hides both the view and the
     * frame.
     */
    private fun renderBottomContainer(data: ZV2RestaurantCardType10Data) {
        val tagContainer = thirdInfoFrame
        val infoContainer3 = thirdInfoView
        val margin = microSpacing
        val cornerRadius = imageRadius

        val bottomContainerData = data.bottomContainer
        val labels = bottomContainerData?.title
        if (labels != null) {
            infoContainer3?.visibility = View.VISIBLE
            tagContainer?.visibility = View.VISIBLE
            infoContainer3?.setup(
                TextData3.fromTextModel(
                    textType = 22,
                    textModel = labels,
                    colorId = R.color.sushi_yellow_800,
                    maxLines = labels.maxLines ?: 1,
                ),
                if (labels.imageData?.url?.isEmpty() != true) {
                    labels.imageData?.apply {
                        height = cornerRadius
                        width = cornerRadius
                    }
                } else {
                    null
                },
                margin,
            )
            infoContainer3?.setGradientBackground(
                data.bottomContainer?.bgGradient,
                orientation = GradientDrawable.Orientation.LEFT_RIGHT,
            )

            // Gives the frame baseSpacing and NO_VALUE (0) as its vertical margins on every bind.
            setVerticalMargins(
                baseSpacing,
                NO_VALUE,
                tagContainer,
            )
        } else {
            infoContainer3?.visibility = View.GONE
            tagContainer?.visibility = View.GONE
        }
    }

    private fun renderRatingSnippet(data: ZV2RestaurantCardType10Data) {
        val ratingView = ratingSnippet
        val itemsData = data.ratingItems
        // The rating row is shown only when there is at least one rating item, and it is sized by
        // data.ratingSize.
        if (!itemsData.isNullOrEmpty()) {
            ratingView?.visibility = View.VISIBLE
            ratingView?.bindRatingSnippetItems(data.ratingSize, itemsData)
        } else {
            ratingView?.visibility = View.GONE
        }
    }

    /**
     * The subtitle tag is hidden when there is no tag data. With tag data, the tag is bound and
     * then styled.
     */
    private fun renderSubtitleTag(data: ZV2RestaurantCardType10Data) {
        val tagView = subtitleBottomTag
        val elementData = data.subtitleTagData
        if (elementData != null) {
            val imageData = elementData.title?.iconData
            if (imageData != null) {
                // Sets the title icon's size to dimen_12 on the data itself, before setTagData
                // reads it.
                imageData.size = getDimenPx(R.dimen.dimen_12, context)
            }

            tagView?.setTagData(elementData)

            val textSize = elementData.title?.textSize
            // The text type comes from the title's textSize when present, otherwise 31.
            val textViewType = if (textSize != null) buildTextSize(textSize) else 31
            tagView?.setTextViewType(textViewType)
            // setPadding takes left, top, right, bottom, so the tag gets micro padding on the
            // left, mini on the right and nano at the top and bottom.
            tagView?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
            )
            if (tagView != null) {
                val compPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                tagView.text.compoundDrawablePadding = compPadding
            }
        } else {
            tagView?.visibility = View.GONE
        }
    }

    private fun renderBackground(data: ZV2RestaurantCardType10Data) {
        // Every value falls back on its own. For example, a data cornerRadius of 12 becomes
        // dpToPx(12); a null one uses dimen_18. A border width is converted with floatDpToPx and
        // then truncated to an int.
        val bgColor = getColorFromData(context, data.bgColor) ?: backgroundColor
        val cornerRadiusValue = (data.cornerRadius?.let { dpToPx(it) } ?: cornerRadius).toFloat()
        val strokeColorVal = getColorFromData(context, data.border?.colors?.firstOrNull()) ?: cardGreyColor
        val strokeWidthVal = data.border?.width?.let { floatDpToPx(it).toInt() } ?: strokeWidth
        setRoundedBackground(
            this,
            bgColor,
            cornerRadiusValue,
            strokeColorVal,
            strokeWidthVal,
        )
    }

    /**
     * Binds the top tag from topContainer in black text on white and sets its alpha from the
     * data's transparency.
     */
    private fun renderOverlays(data: ZV2RestaurantCardType10Data) {
        // Overlay label top-left
        topTag?.let {
            it.bindTagIfTextPresent(
                data.topContainer,
                textColor = R.color.sushi_black,
                bgColor = R.color.sushi_white,
            )
            // Alpha is one minus the transparency. Transparency 0.2 gives alpha 0.8; a missing
            // value uses 0.65 and gives alpha 0.35.
            it.alpha = 1.0f - (data.topContainer?.transparency?.toFloat() ?: defaultTagAlpha)
        }
        // Nano padding is applied at the top and bottom on every bind, whatever the tag's content.
        setPaddingRes(topTag, 
            top = R.dimen.sushi_spacing_nano,
            bottom = R.dimen.sushi_spacing_nano,
        )
    }

    /**
     * Shows the nested snippet list when there are snippets. An empty or null list clears the
     * adapter and hides the recycler.
     */
    private fun renderSnippets(data: ZV2RestaurantCardType10Data) {
        val snippets = data.snippets

        if (!snippets.isNullOrEmpty()) {
            // Apply spacing logic
            val firstItem = getOrNull(0, snippets)
            // Only a SnippetData2 first item is changed. It gets spacingHelper as its snapState
            // and has isEnabled set to false, both in the data itself, before the items reach the
            // adapter.
            if (firstItem is SnippetData2) {
                firstItem.snapState = spacingHelper
                firstItem.isEnabled = false
            }

            recyclerView?.visibility = View.VISIBLE
            adapter?.replaceItems(snippets)
        } else {
            adapter?.clearItems()
            recyclerView?.visibility = View.GONE
        }
    }

    /**
     * The spacing provider's bottom spacing also depends on whether bottomButton is set.
     */
    private fun renderBottomButton(data: ZV2RestaurantCardType10Data) {
        bottomButton?.updateVisibility(data.bottomButton, R.dimen.sushi_spacing_mini)
    }

    /**
     * Binds data.leftImage to the left image, passing null as the third argument, on every call.
     */
    private fun renderLeftImage(data: ZV2RestaurantCardType10Data) {
        setImageData(
            leftImage,
            data.leftImage,
            null,
        )
    }

    companion object {
        /**
         * Used as the second margin value passed to setVerticalMargins for the bottom container
         * frame.
         */
        const val NO_VALUE = 0
    }
}
