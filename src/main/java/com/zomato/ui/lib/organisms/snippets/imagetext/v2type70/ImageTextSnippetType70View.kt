/*
 * Renders one image-and-text card inside a ConstraintLayout. setData takes an
 * ImageTextSnippetType70Data, stores it in currentData and pushes its fields into views that init
 * inflates once, showing or hiding each view by whether its data is present. Image loading takes
 * one of two paths by API level; on the ZImageLoader path the nested ImageLoadCallback reads
 * currentData back when the bitmap arrives, hides the loading gradient and may paint a bottom
 * gradient. Up to four ImageBottomContainerView children are created on first need, added to this
 * layout and placed by cloning and reapplying a ConstraintSet; later binds only reanchor, show or
 * hide them. Clicks, toggle actions, stepper events and view tracking go to the optional
 * Interaction given to the constructor.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette

import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.interfaces.ItemViewedListener
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.organisms.snippets.stepper.StepperHelper
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.LibViewUtils
import com.zomato.zimageloader.ZImageLoader

/**
 * The interaction is fixed at construction and defaults to null. With null, clicks, toggle presses
 * and item-viewed events are dropped by the safe calls below.
 */
class ImageTextSnippetType70View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: Interaction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<ImageTextSnippetType70Data> {

    var helper: ResCardHelper? = null
    /**
     * Set at the start of every non-null setData. The click listener, onAttachedToWindow, the
     * bottom container setup and ImageLoadCallback read it later, so they always see the most
     * recent bind rather than the data they were set up with.
     */
    var currentData: ImageTextSnippetType70Data? = null
    /**
     * Pixel size of sushi_spacing_base. It is the default corner radius for the image and gradient
     * outlines, and always the radius for the topTitle outline.
     */
    val dp12 = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_base, context)

    /**
     * Built once per view from resource and theme colours. setData passes this same config for all
     * three stepper colour roles.
     */
    private val stepperColors: ZStepperV2.ColorConfig2 = ZStepperV2.ColorConfig2(
        context.resources.getColor(R.color.sushi_white),
        context.resources.getColor(R.color.sushi_white),
        context.resources.getColor(R.color.sushi_white),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor400, context)
    )

    private val ratingView: ZMenuRating
    private val ratingCount: ZTextView
    val gradientView: View
    val image: ZRoundedImageView
    private val imageTag: ZImageTagView
    private val topImageTag: ZImageTagView
    private val topTag: ZTag
    private val ratingContainer: LinearLayout
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val subtitle4: ZTextView
    private val subtitle5: ZTextView
    private val subtitle6: ZTextView
    private val topTitle: ZTextView
    private val textTagsContainer: FlexboxLayout
    private val title: ZTextView
    private val titleBgGradient: FrameLayout
    private val bottomGradientView: View
    private val ratingSnippet: RatingSnippetItem
    val topRightAction: ZButton
    private val topRightActionContainer: LinearLayout
    private val iftvEnd: ZIconFontTextView
    private val subtitle2AndStepperContainer: LinearLayout
    private val topLeftImage: ZRoundedImageView
    private val topLeftImageContainer: CardView
    private val stepper: ZStepper
    /**
     * Created once in init and reused as the ZImageLoader listener on every bind, so it must read
     * the current state from the view rather than keep its own.
     */
    private var imageLoadCallback: ImageLoadCallback? = null

    /**
     * These containers are null until an item first needs them. Once added to the layout they are
     * never removed, only hidden with GONE when their item is absent.
     */
    private var topContainer1: ImageBottomContainerView? = null
    private var topContainer2: ImageBottomContainerView? = null
    private var bottomContainer1: ImageBottomContainerView? = null
    private var bottomContainer2: ImageBottomContainerView? = null
    /**
     * Wraps this view. setData feeds it the stepper data on each bind, and getStepperHelper
     * exposes the same instance.
     */
    internal val stepperHelper: StepperHelper

    init {
        LayoutInflater.from(context).inflate(
            R.layout.layout_v2_image_text_snippet_type_70,
            this,
            true
        )

        // Created right after inflation, before any view lookups, so the helper exists before the
        // first setData.
        stepperHelper = StepperHelper(this)

        findViewById<ZTextView>(R.id.added_view)
        ratingView = findViewById(R.id.dish_rating_average)
        ratingCount = findViewById(R.id.dish_rating_count)
        stepper = findViewById(R.id.dish_stepper)
        gradientView = findViewById(R.id.gradient_view)
        image = findViewById(R.id.image)
        imageTag = findViewById(R.id.image_tag)
        topImageTag = findViewById(R.id.top_image_tag)
        topTag = findViewById(R.id.top_tag)
        ratingContainer = findViewById(R.id.rating_container)
        subtitle1 = findViewById(R.id.subtile1)
        subtitle2 = findViewById(R.id.subtile2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        subtitle6 = findViewById(R.id.subtitle6)
        topTitle = findViewById(R.id.topTitle)
        textTagsContainer = findViewById(R.id.text_tags_container)
        title = findViewById(R.id.title)
        titleBgGradient = findViewById(R.id.title_bg_gradient)
        bottomGradientView = findViewById(R.id.bottom_gradient_view)
        ratingSnippet = findViewById(R.id.rating_snippet)
        topRightAction = findViewById(R.id.top_right_action)
        topRightActionContainer = findViewById(R.id.top_right_action_container)
        iftvEnd = findViewById(R.id.iftv_end)
        subtitle2AndStepperContainer = findViewById(R.id.subtitle2_and_stepper_container)
        topLeftImage = findViewById(R.id.top_left_image)
        topLeftImageContainer = findViewById(R.id.top_left_image_container)

        // An empty listener makes the view clickable from the start. setData later swaps it for a
        // real listener or for null, depending on clickAction.
        setOnClickListener { }

        // Gives the top-right toggle holder an oval white fill with a thin white stroke of
        // sushi_stoke_width_small.
        ViewUtils2.setOvalBackground(
            topRightActionContainer,
            ContextCompat.getColor(context, R.color.sushi_white),
            ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )

        // Lets children draw outside their bounds. The containers added later also turn
        // clipChildren off for themselves.
        clipChildren = false
        // Sets starting rounded outlines of dp12. setData sets them again from countData on each
        // bind.
        ViewUtils2.setRoundedOutline(dp12.toFloat(), 0, image)
        ViewUtils2.setRoundedOutline(dp12.toFloat(), 0, bottomGradientView)
        ViewUtils2.setRoundedOutline(dp12.toFloat(), 0, gradientView)

        // imageLoadCallback is still null while init runs, so this block runs once. It clears any
        // image and creates the single listener the newer-API image path uses.
        if (imageLoadCallback == null) {
            image.setImageBitmap(null)
            imageLoadCallback = ImageLoadCallback(context, this)
        }
    }

    /**
     * Binds the two top and two bottom tag containers from topImageTagContainer and
     * bottomImageTagContainer. Each item is the list entry at index 0 or 1, or null when the list
     * is null or empty. A present item creates its container if needed, makes it VISIBLE and binds
     * it. An absent item hides any existing container.
     */
    private fun setImageTagContainer(data: ImageTextSnippetType70Data) {
        val topImageTagContainerItem =
            data.topImageTagContainer?.items.takeIf { !it.isNullOrEmpty() }?.let { items ->
                items.getOrNull(0)
            }
        if (topImageTagContainerItem != null) {

            val topImageTagContainerItem1 = topImageTagContainerItem

            if (topContainer1 == null) {
                // Create the view if it doesn't exist yet
                topContainer1 = ImageBottomContainerView(context).apply {
                    // The id is set before the view is added because ConstraintSet.clone on a
                    // ConstraintLayout throws unless every child has an id. Other anchors also
                    // refer to this id, such as the second top container.
                    id = R.id.image_tag_top_container_1
                    // The view must be a child before the ConstraintSet is applied; applyTo only
                    // affects views that are already in the layout.
                    addContainerView(this)

                    // Now that it's in the hierarchy, set up constraints
                    val constraintSet = ConstraintSet().apply {
                        // Cloning copies the constraints of every child, so applying the set keeps
                        // the inflated layout and only adds this view's links.
                        clone(this@ImageTextSnippetType70View)

                        connect(
                            id,
                            ConstraintSet.START,
                            this@ImageTextSnippetType70View.id,
                            ConstraintSet.START,
                            0
                        )
                        // Places the first top container below topTitle, one sushi_spacing_base
                        // apart, and aligned to the parent's start.
                        connect(
                            id,
                            ConstraintSet.TOP,
                            R.id.topTitle,
                            ConstraintSet.BOTTOM,
                            resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        )

                    }.also { it.applyTo(this@ImageTextSnippetType70View) }
                }
            }

            topContainer1?.apply {

                visibility = View.VISIBLE
                setData(topImageTagContainerItem1)
            }
        } else {
            // With no first item, an existing container is only hidden. A container that was never
            // created stays null.
            topContainer1?.visibility = View.GONE
        }

        val topImageTagContainerItem2 =
            data.topImageTagContainer?.items.takeIf { !it.isNullOrEmpty() }?.let { items ->
                items.getOrNull(1)
            }
        if (topImageTagContainerItem2 != null) {

            val topImageTagContainerItem1 = topImageTagContainerItem2

            if (topContainer2 == null) {
                // Create the view if it doesn't exist yet
                topContainer2 = ImageBottomContainerView(context).apply {
                    id = R.id.image_tag_top_container_2
                    addContainerView(this)

                    // Now that it's in the hierarchy, set up constraints
                    val constraintSet = ConstraintSet().apply {
                        clone(this@ImageTextSnippetType70View)

                        connect(
                            id,
                            ConstraintSet.START,
                            this@ImageTextSnippetType70View.id,
                            ConstraintSet.START,
                            0
                        )
                        // Stacks the second top container below the first with sushi_spacing_macro
                        // between them. Both use the parent's start edge.
                        connect(
                            id,
                            ConstraintSet.TOP,
                            R.id.image_tag_top_container_1,
                            ConstraintSet.BOTTOM,
                            resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                        )

                    }.also { it.applyTo(this@ImageTextSnippetType70View) }
                }
            }

            topContainer2?.apply {

                visibility = View.VISIBLE
                setData(topImageTagContainerItem1)
            }
        } else {
            topContainer2?.visibility = View.GONE
        }

        val bottomImageTagContainerItem =
            data.bottomImageTagContainer?.items.takeIf { !it.isNullOrEmpty() }?.let { items ->
                items.getOrNull(0)
            }
        if (bottomImageTagContainerItem != null) {

            val bottomImageTagContainerItem1 = bottomImageTagContainerItem

            if (bottomContainer1 == null) {
                // Create the view if it doesn't exist yet
                bottomContainer1 = ImageBottomContainerView(context).apply {
                    id = R.id.bottomContainer1
                    addContainerView(this)

                    // Now that it's in the hierarchy, set up constraints
                    val constraintSet = ConstraintSet().apply {
                        clone(this@ImageTextSnippetType70View)

                        connect(
                            id,
                            ConstraintSet.START,
                            this@ImageTextSnippetType70View.id,
                            ConstraintSet.START,
                            0
                        )

                        // The bottom anchor is first chosen when the view is created: above
                        // bottomContainer2 if a second bottom item exists, otherwise above
                        // icon_and_rating_container. Each later bind sets the anchor again from
                        // the current item count. currentData already holds the data being bound
                        // at this point.
                        if (currentData?.bottomImageTagContainer?.items?.getOrNull(1) != null) {
                            // The link names bottomContainer2 only by id. When a second bottom
                            // item exists, that view is added further down in this same call.
                            connect(
                                id,
                                ConstraintSet.BOTTOM,
                                R.id.bottomContainer2,
                                ConstraintSet.TOP,
                                resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                            )
                        } else {
                            connect(
                                id,
                                ConstraintSet.BOTTOM,
                                R.id.icon_and_rating_container,
                                ConstraintSet.TOP,
                                resources.getDimensionPixelSize(R.dimen.dimen_16)
                            )
                        }

                    }.also { it.applyTo(this@ImageTextSnippetType70View) }
                }
            }

            // Runs on every bind, including right after creation, so the anchor follows the data
            // now being bound. For example, with two bottom items, bottom1 sits
            // sushi_spacing_macro above bottomContainer2, which sits sushi_spacing_extra above
            // icon_and_rating_container. With one item, bottom1 sits dimen_16 above
            // icon_and_rating_container.
            bottomContainer1?.apply {
                visibility = View.VISIBLE
                ConstraintSet().apply {
                    clone(this@ImageTextSnippetType70View)
                    if (data.bottomImageTagContainer?.items?.getOrNull(1) != null) {
                        connect(
                            id,
                            ConstraintSet.BOTTOM,
                            R.id.bottomContainer2,
                            ConstraintSet.TOP,
                            resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                        )
                    } else {
                        connect(
                            id,
                            ConstraintSet.BOTTOM,
                            R.id.icon_and_rating_container,
                            ConstraintSet.TOP,
                            resources.getDimensionPixelSize(R.dimen.dimen_16)
                        )
                    }
                }.applyTo(this@ImageTextSnippetType70View)
                // This changes the data item itself before binding. Both bottom items get
                // shouldFoldAtStart set to true; the top items are left unchanged.
                bottomImageTagContainerItem1?.shouldFoldAtStart = true
                setData(bottomImageTagContainerItem1)
            }
        } else {
            bottomContainer1?.visibility = View.GONE
        }

        val bottomImageTagContainerItem2 =
            data.bottomImageTagContainer?.items.takeIf { !it.isNullOrEmpty() }?.let { items ->
                items.getOrNull(1)
            }
        if (bottomImageTagContainerItem2 != null) {

            val bottomImageTagContainerItem1 = bottomImageTagContainerItem2

            if (bottomContainer2 == null) {
                // Create the view if it doesn't exist yet
                bottomContainer2 = ImageBottomContainerView(context).apply {
                    id = R.id.bottomContainer2
                    addContainerView(this)

                    // Now that it's in the hierarchy, set up constraints
                    val constraintSet = ConstraintSet().apply {
                        clone(this@ImageTextSnippetType70View)

                        connect(
                            id,
                            ConstraintSet.START,
                            this@ImageTextSnippetType70View.id,
                            ConstraintSet.START,
                            0
                        )
                        // The second bottom container is always anchored sushi_spacing_extra above
                        // icon_and_rating_container. The first container stacks on top of it.
                        connect(
                            id,
                            ConstraintSet.BOTTOM,
                            R.id.icon_and_rating_container,
                            ConstraintSet.TOP,
                            resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                        )

                    }.also { it.applyTo(this@ImageTextSnippetType70View) }
                }
            }

            bottomContainer2?.apply {
                visibility = View.VISIBLE
                bottomImageTagContainerItem1?.shouldFoldAtStart = true
                setData(bottomImageTagContainerItem1)
            }
        } else {
            bottomContainer2?.visibility = View.GONE
        }
    }

    /**
     * Gives the view wrap_content size and turns off child clipping, then appends it as the last
     * child. Callers add the view this way before applying any ConstraintSet that positions it.
     */
    fun addContainerView(
        view: ImageBottomContainerView
    ) {
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.clipChildren = false
        addView(view)
    }

    /**
     * Runs on each attach, so a view that is detached and attached again reports again. The report
     * is sent only when currentData has no trackingDataList. Before any bind, currentData is null,
     * so the listener receives null.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (currentData?.trackingDataList == null) {
            interaction?.onMetdataInterfaceItemViewed(currentData)
        }
    }

    /**
     * A null bind returns at once and leaves the previous binding, listeners and visibility as
     * they were.
     */
    override fun setData(data: ImageTextSnippetType70Data?) {
        data ?: return

        currentData = data

        val gravity = ViewUtils2.getGravityFromAlignment(currentData?.titleData?.alignment)
        title.setGravity(gravity)
        ViewUtils2.bindText(title, currentData?.titleData)

        val gravity1 = ViewUtils2.getGravityFromAlignment(currentData?.subtitleData?.alignment)
        subtitle1.setGravity(gravity1)
        ViewUtils2.setTextData(subtitle1, currentData?.subtitleData)

        ViewUtils2.bindText(subtitle2, currentData?.detailData)
        subtitle2.setCompoundDrawablePadding(
            ViewUtils2.getDimenPixels(R.dimen.dimen_4, context)
        )
        ViewUtils2.bindText(subtitle3, currentData?.subtextData)
        ViewUtils2.setTextData(subtitle4, currentData?.labelData)
        ViewUtils2.bindText(subtitle5, currentData?.infoData)
        ViewUtils2.bindText(subtitle6, currentData?.footerData)
        subtitle6.setCompoundDrawablePadding(
            ViewUtils2.getDimenPixels(R.dimen.dimen_4, context)
        )

        // Without gradientColorData the background is cleared, so a gradient from an earlier bind
        // does not carry over. LEFT_RIGHT is used when no orientation can be found.
        currentData?.gradientColorData?.let { gcd ->
            titleBgGradient.background = gcd.createBackgroundDrawable(
                context,
                orientation = ViewUtils2.findOrientation(gcd) ?: GradientDrawable.Orientation.LEFT_RIGHT
            )
        } ?: run {
            titleBgGradient.background = null
        }

        // The gradient holder is shown only when titleData exists, whether or not a gradient was
        // set.
        if (currentData?.titleData != null) {
            titleBgGradient.visibility = View.VISIBLE
        } else {
            titleBgGradient.visibility = View.GONE
        }

        // A bgColor gives topTitle a sushi_spacing_femto rounded background. If the colour cannot
        // be resolved, it falls back to sushi_purple_400. Without bgColor the background is
        // removed.
        currentData?.topContainerData?.bgColor?.let {
            topTitle?.apply {
                ViewUtils2.setCornerRadiusBackground(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat(),
                    ViewUtils2.resolveColorData(context, it)
                        ?: ContextCompat.getColor(context, R.color.sushi_purple_400),
                    this
                )
            }
        } ?: run {
            topTitle?.background = null
        }

        // The top title is always bound as text type 13 in white, whatever styling the model has.
        val text = this@ImageTextSnippetType70View.currentData?.topContainerData?.title
        if (text != null) {
            topTitle.visibility = View.VISIBLE

            topTitle.apply {
                ViewUtils2.bindText(
                    topTitle, TextData3.factory.fromTextModel(
                        type = 13,
                        textModel = text,
                        textColor = R.color.sushi_white
                    )
                )
            }
        } else {
            topTitle.visibility = View.GONE
        }

        // The bottom gradient is reset and hidden here. ImageLoadCallback may show it again once
        // the bitmap has loaded.
        bottomGradientView.background = null

        // A missing aspect ratio falls back to 0.9.
        val aspectRatio = currentData?.primaryImageData?.aspectRatio ?: 0.9f
        image.aspectRatio = aspectRatio
        // countData is treated as a dp corner radius and converted to pixels. Without it, the
        // pixel value of sushi_spacing_base is used as is.
        val cornerRadius = (currentData?.countData?.let {
            ViewUtils2.dpIntToPixels(it)
        } ?: ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_base, context)).toFloat()
        // The gradient overlay is shown for every bind. On the newer-API path, ImageLoadCallback
        // hides it when loading completes.
        gradientView.visibility = View.VISIBLE
        bottomGradientView.visibility = View.GONE

        // At API 24 and below the image is loaded with Glide into an ImageScaleTarget, and
        // imageLoadCallback is not used on this path. Here the snippet's own width comes from
        // indexValue or MATCH_PARENT, its height from maxItems or WRAP_CONTENT, and the image's
        // layout height is set to dimen_0.
        if (Build.VERSION.SDK_INT <= 24) {
            val target: ImageScaleTarget = ImageScaleTarget(this)
            layoutParams.width = currentData?.indexValue ?: LayoutParams.MATCH_PARENT
            layoutParams.height = currentData?.maxItems ?: LayoutParams.WRAP_CONTENT
            image.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.dimen_0)
            if (!TextUtils.isEmpty(currentData?.primaryImageData?.url)) {
                com.bumptech.glide.Glide.with(context)
                    .load(currentData?.primaryImageData?.url)
                    .dontAnimate()
                    .into(target as com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>)
            } else {
                // An empty or null URL clears the image instead of starting a load.
                image.setImageDrawable(null)
            }
        } else {
            // ViewUtils2.setImageData(view, data, placeholderRes, loadingListener, placeholderDrawable).
            ViewUtils2.setImageData(
                image,
                currentData?.primaryImageData,
                loadingListener = imageLoadCallback,
                placeholderDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.img_placeholder
                )
            )
        }
        // Applied after either load path starts, using the radius worked out above.
        image.setCornerRadius(cornerRadius)

        // Binds the overlay image into the top-left card at size_46.
        LibViewUtils.setImageContainer(
            topLeftImage,
            topLeftImageContainer,
            currentData?.overlayImageData,
            size = R.dimen.size_46
        )


        // The card background falls back to transparent when bgColor is missing or cannot be
        // resolved.
        val backgroundColor = ViewUtils2.resolveColorData(
            context,
            data.bgColor
        ) ?: ContextCompat.getColor(context, R.color.color_transparent)
        // Here countData is passed as given, without the dp conversion used for the image radius
        // above. The fallback is the sushi_spacing_base pixel size.
        val cornerRadius1 = currentData?.countData ?: ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_base, context)

        ViewUtils2.setCornerRadiusBackground(cornerRadius1.toFloat(),backgroundColor,this)

        // The same stepperColors object serves as the normal, small and trigger-animation colour
        // configs.
        stepperHelper.bindData(
            data = currentData,
            stepperData = ZStepperData.create(currentData?.stepperData),
            interaction = interaction,
            colorConfig = stepperColors,
            smallStepperColors = stepperColors,
            triggerAnimStepperColorConfig = stepperColors
        )

        // A null or non-positive countValue hides the count. For example, 12 shows the text "12"
        // and 0 hides it.
        if ((currentData?.countValue ?: 0) > 0) {
            ratingCount.visibility = View.VISIBLE
        } else {
            ratingCount.visibility = View.GONE
        }
        ratingCount.text = currentData?.countValue?.toString()

        // A rating that is not a BarRatingData becomes null through the safe cast. The rating view
        // and its container are shown only when isNonZero holds for the value.
        val rating = currentData?.startRatingData?.ratingData as? BarRatingData
        if (rating?.value.isNonZero()) {
            ratingView.visibility = View.VISIBLE
            ratingContainer.visibility = View.VISIBLE
            ratingView.ratingData = rating
        } else {
            ratingView.visibility = View.GONE
            ratingContainer.visibility = View.GONE
        }

        val endRatingData = currentData?.endRatingData
        if (endRatingData != null && ratingSnippet != null) {
            ratingSnippet.visibility = View.VISIBLE
            ratingSnippet.setRatingSnippetItem(endRatingData)
        } else {
            ratingSnippet.visibility = View.GONE
        }

        // A null or empty tag list hides the flexbox container.
        currentData?.listData?.takeIf { it.isNotEmpty() }?.let {
            textTagsContainer.visibility = View.VISIBLE
            // Tag texts without a font of their own get the medium/100 font
            for (tag in it) {
                var font = TextSizeData("medium", "100")
                val tagText = tag?.title ?: continue
                tag?.title?.font?.let { tagFont -> font = tagFont }
                tagText.font = font
            }
            // The tag titles already carry their fonts when they are passed to the helper.
            TagViewHelper.bindTags(textTagsContainer, it, 2)
        } ?: run {
            textTagsContainer.visibility = View.GONE
        }

        val dimen16 = ViewUtils2.getDimenPixels(R.dimen.dimen_16, context)
        val dimen18 = ViewUtils2.getDimenPixels(R.dimen.dimen_18, context)
        imageTag.bind(
            TagSnippetData(image = currentData?.secondaryImageData),
            dimen16,
            dimen16
        )

        currentData?.tertiaryImageData?.let {
            topImageTag.bind(
                TagSnippetData(image = it),
                dimen18,
                dimen18
            )
            topImageTag.visibility = View.VISIBLE
        } ?: run {
            topImageTag.visibility = View.GONE
        }

        // Binds the top tag from ctaData, then applies its background colour or gradient.
        topTag.bindTagIfTextPresent(currentData?.ctaData)
        currentData?.ctaData.let { topTag.setBackgroundColorOrGradient(it) }

        // Runs after currentData is set, because creating bottomContainer1 reads currentData to
        // choose its first anchor.
        setImageTagContainer(data)

        // The lambda returns Unit, which is not null, so the ?: run branch runs only when
        // toggleButtonData is null.
        currentData?.toggleButtonData?.let { toggleButtonData ->
            topRightActionContainer.visibility = View.VISIBLE
            // interaction is passed only if it is a SnippetInteraction. Since Interaction extends
            // SnippetInteraction, any non-null interaction passes the cast.
            ToggleButtonHelper.bindToggleButton(
                topRightAction,
                toggleButtonData,
                interaction as? SnippetInteraction
            )
            return@let
        } ?: run {
            topRightActionContainer.visibility = View.GONE
        }

        // The listener reads currentData when the click happens, not when it was set. The scale
        // animator gives press feedback only for clickable cards; otherwise both the listener and
        // the animator are removed.
        if (currentData?.clickAction != null) {
            setOnClickListener {
                currentData?.let { interaction?.onV2ImageTextSnippetType70Clicked(it) }
            }
            stateListAnimator =
                AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        } else {
            setOnClickListener(null)
            stateListAnimator = null
        }

        ViewUtils2.bindIconText(iftvEnd, currentData?.icon)

        // countData is used directly as a pixel radius for the three outlines, replacing the dp12
        // set in init. Without countData, dp12 is used again.
        ViewUtils2.setRoundedOutline(
            currentData?.countData?.toFloat() ?: dp12.toFloat(),
            0,
            image
        )
        ViewUtils2.setRoundedOutline(
            currentData?.countData?.toFloat() ?: dp12.toFloat(),
            0,
            bottomGradientView
        )
        ViewUtils2.setRoundedOutline(
            currentData?.countData?.toFloat() ?: dp12.toFloat(),
            0,
            gradientView
        )

        // The topTitle outline always uses dp12, whatever countData is.
        ViewUtils2.applyCornerOutline(
            dp12.toFloat(),
            0,
            topTitle
        )

        // This must run after the text and stepper bindings above, because it reads the visibility
        // they leave behind. The shared row is hidden only when subtitle5, subtitle2 and the
        // stepper are all GONE.
        if((subtitle5.visibility == View.GONE) &&
            (subtitle2.visibility == View.GONE) &&
            (stepper.visibility == View.GONE)){
             subtitle2AndStepperContainer.visibility = View.GONE
        } else {
             subtitle2AndStepperContainer.visibility = View.VISIBLE
        }
    }

    /**
     * One listener covers snippet interactions such as the toggle button and stepper, the
     * item-viewed event, and the card click.
     */
    interface Interaction : SnippetInteraction, ItemViewedListener {
        fun onV2ImageTextSnippetType70Clicked(data: ImageTextSnippetType70Data?)
    }

    /**
     * Returns the same StepperHelper instance created in init.
     */
    fun getStepperHelper(): StepperHelper {
        return stepperHelper
    }

    companion object {
        const val defaultInt: Int = 0
    }

    /**
     * The listener is created once per view and holds that view, so every load result lands on it
     * and is judged against whatever currentData holds when loading finishes.
     */
    class ImageLoadCallback(private val context: Context, private val snippetView: ImageTextSnippetType70View) : ZImageLoader.ImageLoadingListener {
        override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
            // Hides the overlay that setData made visible, then shows the loaded bitmap.
            snippetView.gradientView.visibility = View.GONE
            snippetView.image.setImageBitmap(bitmap)

            // The bottom gradient appears only when boolFlag is exactly true. A false or null flag
            // hides it.
            if (snippetView.currentData?.boolFlag == true) {
                snippetView.bottomGradientView?.let {
                    it.visibility = View.VISIBLE
                    val dimensions = snippetView.currentData?.dimensions
                    if (dimensions != null) {
                        // Given colours take priority, and no bitmap sampling is done.
                        LibViewUtils.setColorsBackgroundDefault(it, dimensions)
                    } else {
                        // No colours given: derive the gradient from the loaded bitmap (none: no gradient)
                        if (bitmap != null) Palette.Builder(bitmap).generate { palette ->
                            val dominantColor = palette?.dominantSwatch?.rgb ?: return@generate
                            // Palette runs asynchronously, and its listener paints a gradient from
                            // transparent to the dominant colour. With no dominant swatch it
                            // returns, and the background stays cleared as setData left it.
                            LibViewUtils.setColorsBackgroundDefault(
                                snippetView.bottomGradientView,
                                intArrayOf(
                                    ContextCompat.getColor(context, R.color.color_transparent),
                                    dominantColor
                                )
                            )
                        }
                    }
                }
            } else {
                snippetView.bottomGradientView?.visibility = View.GONE
            }
        }

        /**
         * Start and failure do nothing. After a failed load, gradientView stays visible and the
         * bottom gradient stays hidden, as setData left them.
         */
        override fun onLoadingStarted(view: View?) {}
        override fun onLoadingFailed(view: View, exception: Exception?, list: List<Throwable>?) {}
    }
}
