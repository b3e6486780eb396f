/*
 * A snackbar card that inflates a fixed layout, binds a SnackbarSnippetDataType3 into its text,
 * image, Lottie, button and icon views, and paints a rounded or gradient background with an
 * optional edge-by-edge gradient border. setData stores the item in currentData, which bindViews,
 * the animation listeners, the click listeners and onDrawForeground all read. When the item has an
 * expandedState, setData binds its title into subtitle1 and posts runSetDataAnimations, which
 * plays enterAnimation and then exitAnimation in one AnimatorSet. The start of each phase resets
 * backgroundApplied so that updateBackgroundOnScroll can apply the background once per phase.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.CollectionUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.SnippetViewUtils

class SnackbarSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    val interaction: SnackbarInteraction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<SnackbarSnippetDataType3> {

    companion object {
        const val DEFAULT_VALUE = 0

        // A border is partial when at least one of its edges is explicitly disabled.
        fun hasPartialBorder(cfg: Border.Config?): Boolean {
            // A null config counts as a full border, not a partial one, so setSnackbarBackground
            // takes its stroked-background branch and onDrawForeground draws nothing.
            if (cfg == null) return false
            // Each missing edge flag defaults to true, so only an explicit false makes the border
            // partial; for example, a config with just bottom = false returns true, and one with
            // all four flags null returns false.
            return !(
                (cfg.bottom ?: true) &&
                    (cfg.top ?: true) &&
                    (cfg.left ?: true) &&
                    (cfg.right ?: true)
                )
        }

        /**
         * An extension on the view so the companion can reach its private fields; apply returns
         * the same view, and any set already running is dropped before the new one is built.
         */
        private fun SnackbarSnippetType3View.runSetDataAnimations() = apply {
            val subtitle = subtitle1
            val padding = basePadding

            subtitle?.apply {
                // The width limit is the display width minus basePadding on both sides, so
                // lineCount and measuredHeight reflect wrapping at full snackbar width; a height
                // spec of 0 means UNSPECIFIED mode, so the text can take its natural height.
                val spec = View.MeasureSpec.makeMeasureSpec(
                    ViewUtils2.getDisplayWidth(context) - padding * 2,
                    View.MeasureSpec.AT_MOST,
                )
                measure(spec, 0)
            }

            // A title that wraps to at most two lines starts from collapsedHeight (size_44); a
            // longer one starts from expandedHeight (size_64).
            collapsedValue = if (lineCountForTitle <= 2) collapsedHeight else expandedHeight
            // The expanded target is subtitle1's measured height plus eight paddings; with a
            // measured height of 40px and a padding of 16px this gives 40 + 128 = 168px. Without
            // subtitle1 the previous value is kept, which is three times collapsedHeight at first.
            expandedValue = subtitle?.measuredHeight?.plus(padding * 8)
                ?: expandedValue

            // A subtitle of more than two lines lifts the image by three quarters of its height
            // rather than half; for a 48px image that is -36px instead of -24px.
            translationFactor = if ((subtitle?.lineCount ?: 0) > 2) -0.75f else -0.5f

            // Listeners are removed before cancel because cancelling a running set fires
            // onAnimationEnd, which would otherwise rebind the views from the outgoing set.
            animatorSet.removeAllListeners()
            animatorSet.cancel()
            // A new set is needed because the enter and exit getters build fresh animators that
            // capture the heights, offsets and factor computed above.
            animatorSet = AnimatorSet()
            animatorSet.run {
                // Timeline: enter waits 500ms and runs 700ms, then exit waits 2000ms and runs
                // 700ms, so the expanded state shows for about two seconds.
                playSequentially(*arrayOf(enterAnimation, exitAnimation))
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // After the whole sequence, the expanded content (or the item itself when
                        // there is none) is rendered again, with the item as static data for the
                        // background.
                        val item = currentData ?: return
                        val toRender = item.expandedState ?: item
                        bindViews(item, toRender)
                    }
                })
                start()
            }
        }
    }

    /**
     * A marker interface with no members; the class stores the constructor value but calls nothing
     * on it.
     */
    interface SnackbarInteraction

    /**
     * Counted in the width budget of lineCountForTitle.
     */
    private val imageSize: Int = ViewUtils2.getDimenPixels(R.dimen.size_36, context)

    /**
     * Assigned only in setData; the click listeners read it lazily, so they always see the latest
     * item.
     */
    var currentData: SnackbarSnippetDataType3? = null
    /**
     * The bgColor of the previous setData call, compared to decide whether the views must be
     * rebound before animating.
     */
    private var lastBgColor: ColorData? = null

    /**
     * Set by updateBackgroundOnScroll and cleared at the start of each animation phase, which
     * limits the background to one reapplication per phase.
     */
    private var backgroundApplied = false

    /**
     * Path, bounds and paint are reused across draws so onDrawForeground allocates nothing when
     * the gradient is cached.
     */
    private val borderPath = Path()
    private val borderBounds = Rect()
    private val borderPaint = Paint().apply { style = Paint.Style.STROKE }
    /**
     * Built lazily on the first border draw and cleared by setData; because it uses the bounds of
     * that first draw, a later size change keeps the old gradient until the next setData.
     */
    private var borderGradient: LinearGradient? = null
    /**
     * Used as the stroke width only when the border has no width of its own.
     */
    private val strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    private val basePadding: Int = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_base, context)
    private val smallSpacing: Int = ViewUtils2.getDimenPixels(R.dimen.size14, context)
    private val mediumSpacing: Int = ViewUtils2.getDimenPixels(R.dimen.size22, context)
    /**
     * Radius for the top corners; smallCornerRadius is used for the bottom corners.
     */
    private val cornerRadius: Float = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat()
    private val smallCornerRadius: Float = resources.getDimensionPixelOffset(R.dimen.corner_stroke_one).toFloat()

    private val collapsedHeight = resources.getDimensionPixelOffset(R.dimen.size_44)
    val expandedHeight = resources.getDimensionPixelOffset(R.dimen.size_64)

    /** True while the snackbar shows its expanded state; the collapse animation clears it. */
    var isExpanded: Boolean = false
    /**
     * Replaced on each runSetDataAnimations call and cancelled by setData, so at most one sequence
     * drives the views.
     */
    private var animatorSet = AnimatorSet()

    /**
     * Starting endpoints for the height animation, overwritten by runSetDataAnimations before each
     * sequence.
     */
    private var collapsedValue = collapsedHeight
    private var expandedValue = collapsedHeight * 3
    /**
     * Multiplier on the image's measured height that gives the vertical offset of the image and
     * the Lottie view while expanded.
     */
    private var translationFactor = -0.5f

    /**
     * The radii come as x/y pairs in the order top-left, top-right, bottom-right, bottom-left, so
     * the first four values round the top corners and the last four the bottom ones.
     */
    private val cornerRadii = floatArrayOf(
        cornerRadius, cornerRadius, cornerRadius, cornerRadius,
        smallCornerRadius, smallCornerRadius, smallCornerRadius, smallCornerRadius,
    )

    /**
     * Each read builds a new set and has side effects: subtitle1 becomes visible at alpha 0 as
     * soon as the set is built, before its 500ms start delay.
     */
    private val enterAnimation: AnimatorSet
        get() {
            subtitle1?.visibility = View.VISIBLE
            subtitle1?.alpha = 0f

            val subtitleAlphaIn = ObjectAnimator.ofFloat(subtitle1, View.ALPHA, 0f, 1f)
            // The item container fades out while subtitle1 fades in, so the expanded text takes
            // the place of the collapsed row.
            val titleFadeOut = ObjectAnimator.ofFloat(itemContainer, View.ALPHA, 1f, 0f)

            // The height is written straight into the container's layout params on each frame, for
            // example rising from 110px to 168px over 700ms.
            val heightExpand = ValueAnimator.ofInt(collapsedValue, expandedValue).apply {
                addUpdateListener { itemContainer?.layoutParams?.height = it.animatedValue as Int }
            }

            // Moves the image right by half this view's width minus the image width plus a macro
            // spacing; with a 1000px view and a 100px image that is 500 - 100 + spacing px.
            val imageMoveRight = ObjectAnimator.ofFloat(
                image,
                View.TRANSLATION_X,
                0f,
                (measuredWidth / 2f) - (image?.measuredWidth ?: 0) +
                    resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
            )

            // A negative translationFactor lifts the image; with a 48px image and -0.5 it moves
            // 24px up.
            val imageMoveDown = ObjectAnimator.ofFloat(
                image,
                View.TRANSLATION_Y,
                0f,
                (image?.measuredHeight ?: 0) * translationFactor,
            )

            val imageScaleX = ObjectAnimator.ofFloat(image, View.SCALE_X, 1f, 1.7f)
            val imageScaleY = ObjectAnimator.ofFloat(image, View.SCALE_Y, 1f, 1.7f)

            // The Lottie view uses the same offsets, computed from the image's size, so both stay
            // on top of each other wherever they are drawn.
            val animMoveRight = ObjectAnimator.ofFloat(
                leftAnimationView,
                View.TRANSLATION_X,
                0f,
                (measuredWidth / 2f) - (image?.measuredWidth ?: 0) +
                    resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
            )

            val animMoveDown = ObjectAnimator.ofFloat(
                leftAnimationView,
                View.TRANSLATION_Y,
                0f,
                (image?.measuredHeight ?: 0) * translationFactor,
            )

            val animScaleX = ObjectAnimator.ofFloat(leftAnimationView, View.SCALE_X, 1f, 1.7f)
            val animScaleY = ObjectAnimator.ofFloat(leftAnimationView, View.SCALE_Y, 1f, 1.7f)

            // setDuration on the set applies 700ms to every child, and the start delay holds the
            // whole group for 500ms.
            return AnimatorSet().apply {
                startDelay = 500
                duration = 700
                playTogether(
                    subtitleAlphaIn,
                    titleFadeOut,
                    heightExpand,
                    imageMoveRight,
                    imageMoveDown,
                    animMoveRight,
                    animMoveDown,
                    imageScaleX,
                    imageScaleY,
                    animScaleX,
                    animScaleY,
                )
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // Re-arms updateBackgroundOnScroll for the expand phase.
                        backgroundApplied = false
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Once expanded, the expandedState content is bound so the overlay image
                        // and right icon show their expanded values.
                        currentData?.let { current ->
                            val renderState = current.expandedState ?: current
                            bindViews(current, renderState)
                        }
                    }

                    override fun onAnimationCancel(p0: Animator) {}
                    override fun onAnimationRepeat(p0: Animator) {}
                })
            }
        }

    /**
     * Mirrors enterAnimation with swapped endpoints, so each view returns to zero translation,
     * scale 1 and the collapsed height.
     */
    private val exitAnimation: AnimatorSet
        get() {
            val subtitleAlphaOut = ObjectAnimator.ofFloat(subtitle1, View.ALPHA, 1f, 0f)
            val titleFadeIn = ObjectAnimator.ofFloat(itemContainer, View.ALPHA, 0f, 1f)

            val heightCollapse = ValueAnimator.ofInt(expandedValue, collapsedValue).apply {
                addUpdateListener { itemContainer?.layoutParams?.height = it.animatedValue as Int }
            }

            val imageMoveLeft = ObjectAnimator.ofFloat(
                image,
                View.TRANSLATION_X,
                (measuredWidth / 2f) - (image?.measuredWidth ?: 0) +
                    resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                0f,
            )

            val imageMoveUp = ObjectAnimator.ofFloat(
                image,
                View.TRANSLATION_Y,
                (image?.measuredHeight ?: 0) * translationFactor,
                0f,
            )

            val imageScaleX = ObjectAnimator.ofFloat(image, View.SCALE_X, 1.7f, 1f)
            val imageScaleY = ObjectAnimator.ofFloat(image, View.SCALE_Y, 1.7f, 1f)

            val animMoveLeft = ObjectAnimator.ofFloat(
                leftAnimationView,
                View.TRANSLATION_X,
                (measuredWidth / 2f) - (image?.measuredWidth ?: 0) +
                    resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                0f,
            )

            val animMoveUp = ObjectAnimator.ofFloat(
                leftAnimationView,
                View.TRANSLATION_Y,
                (image?.measuredHeight ?: 0) * translationFactor,
                0f,
            )

            val animScaleX = ObjectAnimator.ofFloat(leftAnimationView, View.SCALE_X, 1.7f, 1f)
            val animScaleY = ObjectAnimator.ofFloat(leftAnimationView, View.SCALE_Y, 1.7f, 1f)

            return AnimatorSet().apply {
                // This 2000ms delay is how long the expanded state stays on screen.
                startDelay = 2000
                duration = 700
                playTogether(
                    subtitleAlphaOut,
                    titleFadeIn,
                    heightCollapse,
                    imageMoveLeft,
                    imageMoveUp,
                    animMoveLeft,
                    animMoveUp,
                    imageScaleX,
                    imageScaleY,
                    animScaleX,
                    animScaleY,
                )
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        // Re-arms updateBackgroundOnScroll for the collapse phase.
                        backgroundApplied = false
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        // subtitle1 goes back to GONE so that it takes no space in the collapsed
                        // layout.
                        subtitle1?.visibility = View.GONE
                    }

                    override fun onAnimationCancel(p0: Animator) {}
                    override fun onAnimationRepeat(p0: Animator) {}
                })
            }
        }

    /**
     * Counts wrapped title lines against the display width minus the image, two spacings and the
     * padding, not against this view's own width; the call throws if the title view is missing.
     */
    private val lineCountForTitle: Int
        get() {
            val titleText = currentData?.titleData?.text.toString()
            val maxWidth = ViewUtils2.getDisplayWidth(context).toFloat() -
                imageSize - smallSpacing - basePadding - mediumSpacing
            return ViewUtils2.countTextLines(titleText, maxWidth, title!!.paint)
        }

    /**
     * On a partial border the background has no stroke and onDrawForeground draws the enabled
     * edges; otherwise the whole stroke belongs to the background. The gradient and border data
     * come from item, while the solid color comes from currentData.
     */
    private fun setSnackbarBackground(item: SnackbarSnippetDataType3) {
        val borderConfig = currentData?.border?.config

        if (currentData?.border != null && hasPartialBorder(borderConfig)) {
            // The separator hides only when the bottom edge is explicitly false.
            bottomSeparator?.visibility = if (borderConfig?.bottom == false) View.GONE else View.VISIBLE
            val gradData = item.gradientColorData
            val radii = cornerRadii
            if (gradData != null) {
                ViewUtils2.setGradientBackground(
                    this,
                    gradData,
                    radii,
                    GradientDrawable.Orientation.TOP_BOTTOM,
                )
            } else {
                // An unresolvable or missing bgColor falls back to sushi_blue_500.
                ViewUtils2.setRoundedBackground(
                    this,
                    ViewUtils2.resolveColorData(context, currentData?.bgColor) ?: resources.getColor(R.color.sushi_blue_500),
                    radii,
                )
            }
        } else {
            bottomSeparator?.visibility = View.VISIBLE
            val gradData = item.gradientColorData
            // A fresh array with the same values as cornerRadii, which the gradient data keeps as
            // a list.
            val radii = floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                smallCornerRadius, smallCornerRadius, smallCornerRadius, smallCornerRadius,
            )
            if (gradData != null) {
                // Mutates the item's gradient data: it takes the corner radii, the first border
                // color as stroke color (null when there are no colors), and the border width
                // converted from dp to px.
                gradData.cornerRadiusArray = radii.toList()
                gradData.strokeColor = ColorResolver.create(CollectionUtils.getOrNull(0, item.border?.colors))
                gradData.strokeWidth = item.border?.width?.let { ViewUtils2.dpToPx(it) }
                ViewUtils2.applyGradientColorData(this, gradData)
            } else {
                val color = ViewUtils2.resolveColorData(context, currentData?.bgColor)
                    ?: resources.getColor(R.color.sushi_blue_500)
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(color)
                    // With a bottom radius of zero no radii are set, so the drawable keeps square
                    // corners.
                    if (smallCornerRadius > 0f) setCornerRadii(radii)
                }
            }
        }
    }

    // Applies the background once the offset passes the midpoint between the collapsed and expanded heights.
    fun updateBackgroundOnScroll(scrollOffset: Int, lastStaticData: SnackbarSnippetDataType3?, isUpScroll: Boolean) {
        // Example: with collapsedValue 110 and expandedValue 300 the threshold is 205, so an
        // upward scroll applies at an offset of 205 or more and a downward scroll at 205 or less.
        val threshold = (collapsedValue + expandedValue) / 2
        val shouldApply = if (isUpScroll) scrollOffset >= threshold else scrollOffset <= threshold

        // Applies at most once until the next animation start clears the flag; a null
        // lastStaticData does nothing and leaves the flag unset.
        if (!backgroundApplied && shouldApply && lastStaticData != null) {
            backgroundApplied = true
            setSnackbarBackground(lastStaticData)
        }
    }

    /**
     * dataToRender supplies only the overlay image and the right icon; staticData supplies the
     * background, and every other view reads currentData. setData calls this with the same item
     * twice, and the animation ends call it with the expanded state.
     */
    fun bindViews(dataToRender: SnackbarSnippetDataType3, staticData: SnackbarSnippetDataType3) {
        setSnackbarBackground(staticData)

        val imageData = currentData?.image
        image?.let { imageView ->
            if (imageData != null) {
                // The image's oval backdrop uses bgColor for both fill and stroke, so the ring
                // matches the snackbar color.
                ViewUtils2.loadImageOrHide(imageView, imageData, null)
                val color = ViewUtils2.resolveColorData(context, currentData?.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_blue_500)
                ViewUtils2.setOvalBackground(
                    imageView,
                    color,
                    color,
                    ViewUtils2.getDimenPixels(R.dimen.dimen_20, context),
                )
            } else {
                imageView.visibility = View.GONE
            }
        }

        overlayImage?.let { rightImage ->
            ViewUtils2.loadImageOrHide(rightImage, dataToRender.getOverlayImage(), null)
        }

        // Title and subtitle read currentData, so binding the expanded state leaves them
        // unchanged.
        title?.let {
            ViewUtils2.bindTextData(
                it,
                TextData3.fromTextModel(
                    22,
                    currentData?.titleData,
                    colorRes = R.color.sushi_blue_500,
                ),
            )
        }
        title?.gravity = ViewUtils2.getGravityFromAlignment(currentData?.titleData?.alignment)

        subtitle?.let {
            ViewUtils2.bindTextData(
                it,
                TextData3.fromTextModel(
                    22,
                    currentData?.subtitleData,
                    colorRes = R.color.sushi_blue_500,
                ),
            )
        }
        subtitle?.gravity = ViewUtils2.getGravityFromAlignment(currentData?.subtitleData?.alignment)

        // The button always uses white text, and its suffix icon object is resized to size_8 in
        // place before it is bound.
        button?.let {
            ViewUtils2.bindTextData(
                it,
                TextData3.fromTextModel(
                    41,
                    TextData2(
                        text = currentData?.buttonData?.text,
                        suffixIcon = currentData?.buttonData?.suffixIcon?.apply {
                            size = resources.getDimensionPixelOffset(R.dimen.size_8)
                        },
                    ),
                    colorRes = R.color.sushi_white,
                ),
            )
        }

        ViewUtils2.bindIconText(rightIcon, dataToRender.iconData)

        // The Lottie view is stopped and its listeners are cleared before rebinding, so a previous
        // composition does not keep playing or call back.
        leftAnimationView?.cancelAnimation()
        leftAnimationView?.removeAllLottieOnCompositionLoadedListener()

        // An animation counts only when its URL is non-empty; otherwise the Lottie view is hidden
        // below.
        val animData = currentData?.image
            ?.animation
            ?.takeIf { it.url?.isNotEmpty() == true }

        var animationBound = false

        if (animData != null) {
            SnippetViewUtils.resizeAnimationView(leftAnimationView, animData, R.dimen.size_36, R.dimen.size_36)

            leftAnimationView?.visibility = View.VISIBLE

            // A missing repeat count becomes 0, which plays the animation once.
            leftAnimationView?.repeatCount = animData.repeatCount ?: 0

            leftAnimationView?.addLottieOnCompositionLoadedListener { }

            leftAnimationView?.setAnimationFromUrl(animData.url)

            animationBound = true
        }

        if (!animationBound) {
            leftAnimationView?.visibility = View.GONE
        }

        // isDefaultEnabled pins the container to a fixed height chosen from the title's line
        // count; otherwise the container wraps its content.
        val isExpandable = currentData?.isDefaultEnabled == true

        if (isExpandable) {
            val fixedHeight = if (lineCountForTitle <= 2) collapsedHeight else expandedHeight
            val currentHeight = itemContainer?.measuredHeight ?: 0

            // Params are updated only when the height differs; the measured height is 0 before the
            // first layout, so the first bind always sets it.
            if (currentHeight != fixedHeight) {
                itemContainer?.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = fixedHeight
                }
            }
        } else {
            // Returning here is safe because this is the last step of the method.
            if (itemContainer?.layoutParams?.height == ViewGroup.LayoutParams.WRAP_CONTENT) return
            itemContainer?.updateLayoutParams<ViewGroup.LayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * The child view references are assigned in init; they are nullable because findViewById
     * returns null for an id that the layout lacks.
     */
    var itemContainer: LinearLayout? = null

    var title: ZTextView? = null
    var subtitle: ZTextView? = null
    var subtitle1: ZTextView? = null
    var image: ZCircularImageView? = null
    var button: ZTextView? = null
    var rightIcon: ZIconFontTextView? = null
    var leftAnimationView: ZLottieAnimationView? = null
    var bottomSeparator: ZSeparator? = null
    var overlayImage: ZRoundedImageView? = null

    init {
        // inflate attaches the layout to this view, so the lookups below search it.
        inflate(context, R.layout.layout_snackbar_snippet_type_3, this)

        itemContainer = findViewById(R.id.itemcontainer)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle1 = findViewById(R.id.subtitle1)
        image = findViewById(R.id.image)
        button = findViewById(R.id.right_button)
        rightIcon = findViewById(R.id.right_icon)
        leftAnimationView = findViewById(R.id.left_animation_view)
        bottomSeparator = findViewById(R.id.bottom_separator)
        overlayImage = findViewById(R.id.overlay_image)

        // The data lambda runs at click time, so listeners set up once keep reporting whatever
        // setData stored last; the second lambda does nothing.
        button?.let {
            ViewUtils2.setLazyTrackedClickListener(
                it,
                { currentData?.buttonData },
                { },
            )
        }

        button?.compoundDrawablePadding = ViewUtils2.getDimenPixels(R.dimen.dimen_2, context)

        rightIcon?.let {
            ViewUtils2.setLazyTrackedClickListener(
                it,
                { currentData?.iconData },
                { },
            )
        }

        isClickable = true
        ViewUtils2.setLazyTrackedClickListener(
            this,
            { currentData },
            { },
        )

        // Default params for a vertical LinearLayout parent; a parent that adds this view with its
        // own params replaces them.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        // Children can draw outside the bounds, so the 1.7x image and the moved Lottie view are
        // not clipped.
        clipChildren = false
        clipToPadding = false
        setBackgroundColor(resources.getColor(R.color.color_transparent))
    }

    override fun setData(data: SnackbarSnippetDataType3?) {
        if (data == null) return
        currentData = data
        // Clearing the cache makes the next draw build a gradient from the new border colors and
        // current size.
        borderGradient = null
        // Since cancel runs before the listeners are removed, a running sequence's end listener
        // still fires here and binds the newly stored item.
        animatorSet.cancel()
        animatorSet.removeAllListeners()
        if (data.expandedState != null) {
            subtitle1?.let {
                ViewUtils2.bindTextData(
                    it,
                    TextData3.fromTextModel(34, data.expandedState?.titleData, colorRes = R.color.sushi_blue_500),
                )
            }

            // A missing alignment defaults to center.
            subtitle1?.gravity = ViewUtils2.getGravityFromAlignment(
                data.expandedState?.titleData?.alignment ?: "center",
            )

            subtitle1?.visibility = View.GONE

            // Rebinds before animating only when the title is empty or hidden or bgColor differs
            // (by equals) from the previous item; otherwise the animation end listeners do the
            // binding.
            if (title?.text.isNullOrEmpty() || title?.visibility != View.VISIBLE || data.bgColor != lastBgColor) {
                bindViews(data, data)
            }
            // Posting delays the measure and animation setup until after layout, so measuredWidth
            // and the image size used for the offsets are known.
            post { runSetDataAnimations() }
        } else {
            subtitle1?.visibility = View.GONE
            bindViews(data, data)
        }
        // Recorded on both branches so that the next call compares against this item.
        lastBgColor = data.bgColor
    }

    /** The expand, hold and collapse sequence that setData posts (ActionRunnable case 15). */
    fun runDismiss() {
        // Unlike setData this runs at once, without posting, and replaces any sequence in flight.
        runSetDataAnimations()
    }

    // Draws a gradient stroke only along the edges enabled in the border config.
    override fun onDrawForeground(canvas: Canvas) {
        // Nothing is drawn without a border or for a full border, which the background already
        // strokes; super still runs afterwards.
        currentData?.border?.let { border ->
            if (hasPartialBorder(border.config)) {
                val paint = borderPaint
                val path = borderPath
                var gradient = borderGradient
                val h = measuredHeight
                val w = measuredWidth
                val bounds = borderBounds
                val radii = cornerRadii

                // With no colors nothing is drawn, and the cache receives whatever gradient it
                // held before.
                val colorCount = border.colors?.size ?: 0
                if (colorCount >= 1) {
                    // A gradient needs at least two colors, so a single color is repeated.
                    if (colorCount < 2) {
                        (border.colors as? MutableList<ColorData>)?.let { it.add(it[0]) }
                    }

                    // The path is rebuilt on every draw because the edge flags and the size can
                    // change between draws.
                    path.reset()
                    bounds.set(0, 0, w, h)

                    if (gradient == null) {
                        // The gradient runs diagonally from the top-left to the bottom-right
                        // corner; colors that fail to resolve are dropped, and null positions
                        // spread the rest evenly.
                        gradient = LinearGradient(
                            bounds.left.toFloat(),
                            bounds.top.toFloat(),
                            bounds.right.toFloat(),
                            bounds.bottom.toFloat(),
                            border.colors.orEmpty()
                                .mapNotNull { ViewUtils2.resolveColorData(context, it) }
                                .toIntArray(),
                            null,
                            Shader.TileMode.CLAMP,
                        )
                    }

                    paint.isAntiAlias = true
                    // A border width in dp is converted to px; otherwise the pico spacing dimen is
                    // used.
                    paint.strokeWidth = border.width?.let { f -> ViewUtils2.dpToPixels(f).toFloat() }
                        ?: strokeWidth.toFloat()

                    paint.shader = gradient

                    // The border's own corner radius in dp wins; otherwise the top radius from
                    // cornerRadii is used, and scaleRight takes the bottom radius.
                    val scaleLeft = border.cornerRadius?.let { ViewUtils2.dpToPixels(it).toFloat() } ?: radii.getOrNull(0) ?: 0f
                    val scaleRight = border.cornerRadius?.let { ViewUtils2.dpToPixels(it).toFloat() } ?: radii.getOrNull(4) ?: 0f

                    val hasJsonCorner = border.config != null

                    if (!hasJsonCorner) {
                        for (i in 0..3) {
                            radii[i] = scaleLeft
                            radii[i + 4] = scaleRight
                        }
                        path.addRoundRect(RectF(bounds), radii, Path.Direction.CW)
                    } else {
                        // Edges are added clockwise from the top, and each corner uses the radius
                        // r = scaleLeft. Example, with w=300, h=100, r=12, top and left on, right
                        // and bottom off: moveTo(0,24), an arc ending at (12,0), a line to
                        // (300,0), then the left edge from (0,100) up to (0,12).
                        if (border.config?.top == true) {
                            if (border.config?.left == true && scaleLeft > 0f) {
                                path.moveTo(bounds.left.toFloat(), bounds.top.toFloat() + 2 * scaleLeft)
                                // With forceMoveTo false, arcTo first draws a straight segment
                                // from the current point to the arc's start, here from (0,2r) to
                                // (0,r).
                                path.arcTo(
                                    bounds.left.toFloat(),
                                    bounds.top.toFloat(),
                                    bounds.left.toFloat() + 2 * scaleLeft,
                                    bounds.top.toFloat() + 2 * scaleLeft,
                                    180f,
                                    90f,
                                    false,
                                )
                            } else {
                                path.moveTo((bounds.left + (border.config?.left?.let { if (it) scaleLeft else 0f } ?: 0f)), bounds.top.toFloat())
                            }
                            // The edge stops r short of the right side only when the right edge is
                            // on, leaving room for its corner arc.
                            path.lineTo((bounds.right - (border.config?.right?.let { if (it) scaleLeft else 0f } ?: 0f)), bounds.top.toFloat())
                        }

                        if (border.config?.right == true) {
                            // The arc continues the top edge into the right side; when the top is
                            // off, moveTo starts a new contour at the right edge instead.
                            if (border.config?.top == true && scaleLeft > 0f) {
                                path.arcTo(
                                    bounds.right.toFloat() - 2 * scaleLeft,
                                    bounds.top.toFloat(),
                                    bounds.right.toFloat(),
                                    bounds.top.toFloat() + 2 * scaleLeft,
                                    270f,
                                    90f,
                                    false,
                                )
                            } else {
                                path.moveTo(bounds.right.toFloat(), (bounds.top + (border.config?.top?.let { if (it) scaleLeft else 0f } ?: 0f)))
                            }
                            // The right edge stops r above the bottom when the bottom edge is on.
                            path.lineTo(bounds.right.toFloat(), (bounds.bottom - (border.config?.bottom?.let { if (it) scaleLeft else 0f } ?: 0f)))
                        }

                        if (border.config?.bottom == true) {
                            // The corner arc from 0° to 90° joins the right edge to the bottom
                            // edge.
                            if (border.config?.right == true && scaleLeft > 0f) {
                                path.arcTo(
                                    bounds.right.toFloat() - 2 * scaleLeft,
                                    bounds.bottom.toFloat() - 2 * scaleLeft,
                                    bounds.right.toFloat(),
                                    bounds.bottom.toFloat(),
                                    0f,
                                    90f,
                                    false,
                                )
                            } else {
                                path.moveTo(bounds.right - (border.config?.right?.let { if (it) scaleLeft else 0f } ?: 0f), bounds.bottom.toFloat())
                            }
                            // The bottom edge runs right to left and stops r from the left side
                            // when the left edge is on.
                            path.lineTo((bounds.left + (border.config?.left?.let { if (it) scaleLeft else 0f } ?: 0f)), bounds.bottom.toFloat())
                        }

                        if (border.config?.left == true) {
                            // The arc from 90° to 180° rounds the bottom-left corner before the
                            // left edge runs upward.
                            if (border.config?.bottom == true && scaleLeft > 0f) {
                                path.arcTo(
                                    bounds.left.toFloat(),
                                    bounds.bottom.toFloat() - 2 * scaleLeft,
                                    bounds.left.toFloat() + 2 * scaleLeft,
                                    bounds.bottom.toFloat(),
                                    90f,
                                    90f,
                                    false,
                                )
                            } else {
                                path.moveTo(bounds.left.toFloat(), (
                                    bounds.bottom - (
                                        border.config?.bottom?.let {
                                            if (it) {
                                                scaleLeft
                                            } else {
                                                0f
                                            }
                                        } ?: 0f
                                        )
                                    ))
                            }
                            // The left edge ends r below the top when the top is on, meeting where
                            // the top-left arc began.
                            path.lineTo(bounds.left.toFloat(), (bounds.top + (border.config?.top?.let { if (it) scaleLeft else 0f } ?: 0f)))
                        }
                    }

                    // The path follows the view's outer edge, so half of the stroke width lies
                    // outside the bounds.
                    canvas.drawPath(path, paint)
                }

                // The gradient is stored for the following draws until setData clears it.
                borderGradient = gradient
            }
        }

        // super runs after the border, so any foreground drawable paints over the stroke.
        super.onDrawForeground(canvas)
    }
}
