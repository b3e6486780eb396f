/*
 * Binds one filter pill, either a selectable filter item or a filter-state summary, onto an
 * inflated layout of a button, an image and a Lottie view inside a container. setData is the
 * single entry point: it stores the data, styles text, icon, image or animation, background,
 * border and padding, and installs click handling that reports back through PillListener. Much of
 * the styling reads the stored render data again, through defaultCornerRadius and the layout
 * padding config, so that data must be stored before any styling runs. When attached to a window,
 * the view sends one-time impression tracking. Each foreground draw can paint a gradient border
 * from the item's colour config, reusing a cached gradient.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieDrawable
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcreditheader.IndexedClickListener
import com.zomato.android.zcommons.filters.data.FilterObject.FilterItem
import com.zomato.android.zcommons.filters.data.FilterObject.FilterStateObject
import com.zomato.android.zcommons.filters.data.SearchData.FilterDialogObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer.PillData2
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.sushilib.atoms.drawables.IconDrawable.IconDrawableBuilder
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.BadgeDrawable as CountBadgeDrawable
import com.zomato.ui.atomiclib.utils.applyMargins
import com.zomato.ui.atomiclib.utils.dimenPixels
import com.zomato.ui.atomiclib.utils.dpValue
import com.zomato.ui.atomiclib.utils.drawGradientBorder
import com.zomato.ui.atomiclib.utils.formatText
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewAttachListener
import com.zomato.ui.atomiclib.utils.setBackground
import com.zomato.ui.atomiclib.utils.setBorder
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setSaturation
import com.zomato.ui.atomiclib.utils.textLevel
import com.zomato.ui.atomiclib.utils.getColorForToken
import com.zomato.ui.lib.utils.loadAnimation
import java.lang.ref.WeakReference

/**
 * Implements DataBindable so a recycler renderer can push PillData2 through setData, and
 * ViewAttachListener so attach and detach events reach onAttachToWindow and onDetachFromWindow.
 */
class PillView : FrameLayout, ViewAttachListener,
    DataBindable<PillData2> {

    /**
     * The same ZButton instance as zPillButton; zPillButton only adds the corner radius on first
     * access.
     */
    val pillButton: ZButton
    val pillButtonContainer: LinearLayout
    val pillImage: ZRoundedImageView
    private val pillLottie: ZLottieAnimationView
    /**
     * Lazy, so the corner radius is applied once, on first access, using whatever
     * defaultCornerRadius resolves to at that moment; in setData that is after the bound data is
     * stored. Later binds do not reapply it through this path, but setCornerRadius can.
     */
    val zPillButton: ZButton by lazy { pillButton.apply { cornerRadius = defaultCornerRadius } }

    /**
     * These four insets are combined with the optional layoutConfig padding of the bound data in
     * every setPadding call below.
     */
    private val paddingStart = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_mini)
    private val paddingEnd = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_macro)
    private val paddingBottom = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_pico)
    /**
     * Despite its name, this dimen_10 value is used mostly as horizontal start and end padding for
     * the button, not as top padding.
     */
    private val paddingTop = AtomicLibUtils.getDimensionSize(R.dimen.dimen_10)

    /**
     * Non-null only while a FilterItem is bound; a FilterStateObject bind clears it, which turns
     * off attach tracking and the content description.
     */
    private var filterItem: FilterItem? = null
    /**
     * A context wrapped in R.style.AppTheme, used here to load the badge font so the lookup runs
     * against that theme.
     */
    val contextThemeWrapper: ContextThemeWrapper = createThemedContext(R.style.AppTheme, context)

    /**
     * Typeface for the count badge text drawn by setupFilterStateButton; null if the font cannot
     * be loaded.
     */
    val paintTypeface: Typeface? = ResourcesCompat.getFont(contextThemeWrapper, R.font.okra_regular)

    /**
     * The most recent data passed to setData. defaultCornerRadius, the padding code and
     * onDrawForeground all read it, so it has to be assigned before any of them run.
     */
    private var pillRendererData: PillData2? = null
    /**
     * On the JVM, the property setter would otherwise be named setPillListener(PillListener?),
     * which clashes with the explicit function of the same signature below.
     */
    @set:JvmName("setPillListenerValue")
    var pillListener: PillListener? = null

    /**
     * Passed as the icon padding to loadAnimation and loadImage.
     */
    private val strokeWidth = 1f
    /**
     * Gradient cached between foreground draws. setData resets it to null so the next draw builds
     * a gradient for the newly bound borders.
     */
    var borderGradient: LinearGradient? = null
    /**
     * Path and bounds are kept as fields so each onDrawForeground call hands the same objects to
     * drawGradientBorder.
     */
    val path = Path()
    val bounds = Rect()
    /**
     * Stroke-only paint, so drawGradientBorder outlines the pill instead of filling it.
     */
    val paint = Paint().apply {
        style = Paint.Style.STROKE
    }
    /**
     * Eight radii, one x and one y per corner, filled with defaultCornerRadius at the end of
     * setData and passed as the border radii when drawing.
     */
    val corners = FloatArray(8) { 0f }

    /**
     * Callbacks from a pill to its host. This class calls only onPillButtonBound,
     * onFilterItemTracked and onPillViewAttached itself; the listener is also handed to the item
     * click listener built in setData.
     */
    interface PillListener {

        fun onFilterItemSelected(item: FilterItem)
        fun onFilterItemUpdated(item: FilterItem)
        fun onFilterItemClicked(item: FilterItem)
        fun onFilterItemRemoved(item: FilterItem)
        fun onSearchTextChanged(text: String)
        fun onRefreshRequested()
        fun onFilterDialogRequested(dialogObject: FilterDialogObject)
        fun onFilterItemTracked(item: FilterItem)
        /**
         * The view is passed inside a WeakReference, so a listener that keeps the reference does
         * not stop the button from being collected.
         */
        fun onPillButtonBound(pillButton: WeakReference<*>)
        fun onPillViewAttached(pillButton: WeakReference<*>)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : this(context, attrs, defStyleAttrs, null)
    /**
     * Every shorter constructor delegates here. Property initializers have already run, so
     * contextThemeWrapper and the padding values exist before the layout is inflated.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttrs: Int,
        listener: PillListener?
    ) : super(context, attrs, defStyleAttrs) {
        // This assignment goes through the property setter, the one renamed by JvmName, not
        // through setPillListener.
        pillListener = listener

        // Inflates the layout into this FrameLayout. The findViewById calls below depend on the
        // ids in that layout, and each child field is assigned exactly once here.
        inflate(context, R.layout.layout_filter_pill, this)

        pillButton = findViewById(R.id.pillButton)
        pillButtonContainer = findViewById(R.id.pillButtonContainer)
        pillImage = findViewById(R.id.pillImage)
        pillLottie = findViewById(R.id.pillLottie)
    }

    /**
     * The click listener built in setData captures the listener that was current at bind time. A
     * listener set here only affects clicks after the next setData, though the attach and bind
     * callbacks read it live.
     */
    fun setPillListener(listener: PillListener?) {
        pillListener = listener
    }

    /**
     * Changes only the button's own radius. Container backgrounds and the drawn border keep using
     * defaultCornerRadius as computed at bind time.
     */
    fun setCornerRadius(radius: Int) {
        zPillButton.cornerRadius = radius
    }

    /**
     * Rebinds the whole pill, so every branch sets or clears each visual attribute it owns,
     * because a recycled view may still hold the previous item's state.
     */
    override fun setData(pillData: PillData2?) {
        // A null bind leaves the view exactly as it was, including the stored data and listeners.
        pillData ?: return
        // Must come before the first zPillButton access, because the lazy radius and
        // defaultCornerRadius both read this field.
        pillRendererData = pillData
        borderGradient = null
        val filterInterface = pillData.filterObject
        // Only FilterItem and FilterStateObject are supported; any other filterObject throws
        // IllegalStateException after the stored data and gradient have already been replaced.
        when (filterInterface) {
            is FilterItem -> {
                filterItem = filterInterface
                val drawableRes = pillData.iconId
                val imageSize = pillData.imageSize
                // Null text data sets the button text to null, clearing the previous label.
                zPillButton.text = filterInterface.textData?.text?.let { formatText(it) }
                // A fixed square size is used only when both an icon resource and a size are
                // given; otherwise both the image and Lottie views wrap their content.
                if (drawableRes != null && imageSize != null) {
                    pillImage.layoutParams = LinearLayout.LayoutParams(imageSize, imageSize)
                    pillLottie.layoutParams = LinearLayout.LayoutParams(imageSize, imageSize)
                    // Negative micro margin on the button for the fixed-size icon case; the else
                    // branch uses the femto margin instead.
                    pillButton.applyMargins(R.dimen.sushi_spacing_micro_negative)
                } else {
                    pillButton.applyMargins(R.dimen.sushi_spacing_femto)
                    pillImage.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    pillLottie.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }
                // The bound-button callback fires only for items that carry bindingData, and it
                // fires again on every rebind of such an item.
                filterItem?.bindingData?.let {
                    pillListener?.onPillButtonBound(WeakReference(zPillButton))
                }

                val imageData = filterItem?.imageData
                val iconPadding = strokeWidth
                val animationData = imageData?.animation

                // An animation takes priority over a static image or icon resource, and only one
                // of the Lottie view and the image view is left visible.
                if (imageData != null && animationData != null) { // if animation
                    // Overwrites the url on the item's own imageData object with the animation
                    // url, or an empty string when that is null, before loadAnimation reads it.
                    imageData.url = animationData.url.orEmpty()
                    loadAnimation(pillLottie, imageData, iconPadding, R.dimen.dimen_18)

                    pillLottie.visibility = VISIBLE
                    pillImage.visibility = GONE

                    pillLottie.setAnimationFromUrl(animationData.url)
                    // loop null or true repeats repeatCount times, or forever when repeatCount is
                    // null; loop false gives 0, so the animation plays once. For example, loop
                    // null with repeatCount 2 gives 2, and loop false with repeatCount 5 gives 0.
                    pillLottie.repeatCount =
                        if (animationData.loop != false) animationData.repeatCount ?: LottieDrawable.INFINITE else 0
                    pillLottie.playAnimation()
                    pillLottie.applyMargins(R.dimen.sushi_spacing_macro)
                } else {
                    pillLottie.visibility = GONE
                    when {
                        // Image data without an animation goes to the image view. Visibility is
                        // not set in this branch.
                        imageData != null -> { // if there is any image url
                            loadAnimation(pillImage, filterItem?.imageData, iconPadding, R.dimen.dimen_18)
                            loadImage(pillImage, filterItem?.imageData, iconPadding)
                            pillImage.applyMargins(R.dimen.sushi_spacing_macro)
                        }
                        // An icon resource is used only when there is no image data at all.
                        drawableRes != null -> { // if there is icon id passed
                            pillImage.visibility = VISIBLE
                            pillImage.setImageResource(drawableRes)
                            pillImage.applyMargins(R.dimen.sushi_spacing_femto)
                        }
                        else -> {
                            pillImage.visibility = GONE
                        }
                    }
                }

                zPillButton.setButtonDimension(2)

                setupButtonStyle(filterInterface)
                // Built fresh on every FilterItem bind with the current pillListener and a
                // PillHapticAction for this view.
                val clickListener = androidx.media3.ui.FilterPillClickListener(
                    PillHapticAction(this),
                    filterInterface,
                    pillListener,
                    null,
                    3
                )
                // The same listener goes on both the container and the button, so a tap on either
                // one is handled the same way.
                pillButtonContainer.setOnClickListener(clickListener)
                zPillButton.setOnClickListener(clickListener)
            }
            is FilterStateObject -> {
                // A state pill sets its click listener on the button inside
                // setupFilterStateButton; the container listener is not touched here.
                filterItem = null
                setupFilterStateButton(filterInterface)
            }
            else -> throw IllegalStateException("Invalid FilterInterface ${pillData.filterObject}")
        }

        // Border width: a hidden colour config gives 0. Otherwise a non-null badgeCount is read as
        // a dimension resource id and converted to pixels. Otherwise the one-and-a-half dimension
        // is used.
        val borderSize =
            when {
                (filterInterface as? FilterItem)?.colorConfig?.hidden == true -> 0f
                // badgeCount is passed straight to getDimensionPixelOffset, so it must be a valid
                // dimen resource id or the lookup throws.
                pillData.badgeCount != null -> pillData.badgeCount?.let {
                    resources.getDimensionPixelOffset(it).toFloat()
                } ?: 0f
                else -> resources.getDimensionPixelOffset(R.dimen.dimen_one_point_five).toFloat()
            }

        // Both colour arguments are the same grey_500.
        setBorder(borderSize, ContextCompat.getColor(context, R.color.sushi_grey_500), ContextCompat.getColor(context, R.color.sushi_grey_500))

        // Computed from the freshly stored pillRendererData, so a filter object that provides an
        // integer overrides the 8dp default here.
        val backgroundCorner = defaultCornerRadius.toFloat()
        when {
            // Disabled takes precedence over selected. State-object colours are checked before
            // FilterItem colours, and at most one of them can apply, because filterInterface is
            // one type or the other. White and grey_200 are the fallbacks.
            pillData.isDisabled == true -> {
                val backgroundColor = resolveColor(context, (filterInterface as? FilterStateObject)?.bgColor)
                    ?: resolveColor(context, (filterInterface as? FilterItem)?.colorConfig?.bgColor)
                    ?: ThemeUtils.getColor(context, R.color.sushi_white)
                val borderColor = resolveColor(context, (filterInterface as? FilterStateObject)?.borderColor)
                    ?: resolveColor(context, (filterInterface as? FilterItem)?.colorConfig?.borderColor)
                    ?: ThemeUtils.getColor(context, R.color.sushi_grey_200)
                setBackground(
                    backgroundColor,
                    backgroundCorner,
                    borderColor,
                    AtomicLibUtils.getDimensionSize(R.dimen.dimen_point_seven)
                )
                // Only the disabled branch changes the image saturation; the other two branches
                // clear the image's colour filter instead.
                pillImage.setSaturation(0f)
            }
            // A selected pill clears the view, container and button backgrounds, leaving the look
            // set by setupButtonStyle, which assigns the container background again below. For
            // FilterItem pills, onDrawForeground can also draw a gradient border.
            pillData.selected == true -> {
                background = null
                pillButtonContainer.background = null
                zPillButton.background = null
                pillImage.clearColorFilter()
            }
            else -> {
                // Default, enabled and unselected: the same colour lookup order as the disabled
                // case, but falling back to the surface-primary token for the fill.
                val bgColor = resolveColor(context, (filterInterface as? FilterStateObject)?.bgColor)
                    ?: resolveColor(context, (filterInterface as? FilterItem)?.colorConfig?.bgColor)
                    ?: getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
                val corner = backgroundCorner
                // The same radius on all four corners, given as x and y pairs.
                val cornerRadius = floatArrayOf(corner, corner, corner, corner, corner, corner, corner, corner)
                val borderColor = resolveColor(context, (filterInterface as? FilterStateObject)?.borderColor)
                    ?: resolveColor(context, (filterInterface as? FilterItem)?.colorConfig?.borderColor)
                    ?: ThemeUtils.getColor(context, R.color.sushi_grey_200)
                ViewUtils2.setCornerRadiiBackground(this,
                    bgColor,
                    cornerRadius,
                    borderColor,
                    AtomicLibUtils.getDimensionSize(R.dimen.dimen_point_seven),
                    null,
                    null
                )
                pillImage.clearColorFilter()
            }
        }

        // Disables both the container and the button, so neither can be tapped while disabled.
        pillButtonContainer.isEnabled = pillData.isDisabled != true
        pillButton.isEnabled = pillData.isDisabled != true
        // Fills indices 0–3 and 4–7, all eight entries, with the current default radius for the
        // foreground border.
        for (i in 0..3) {
            corners[i] = defaultCornerRadius.toFloat()
            corners[i+4] = defaultCornerRadius.toFloat()
        }
        // Null for FilterStateObject pills, because filterItem was cleared above, so a recycled
        // view loses the previous description.
        zPillButton.contentDescription = filterItem?.accessibilityData?.accessibilityText
        // Runs last in setData, so it replaces any background tint set while styling the button
        // earlier in this bind.
        zPillButton.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.color_transparent
            )
        )
    }

    /**
     * Styles the text, colours, border, compound icons and padding of a FilterItem pill. There are
     * two main paths, selected and unselected, and each splits again on whether the item has image
     * data.
     */
    private fun setupButtonStyle(filterItem: FilterItem) {
        val prefixIconDrawable = filterItem.textData?.prefixIcon?.let { createIconDrawable(it) }
        val suffixIconDrawable = filterItem.textData?.suffixIcon?.let { createIconDrawable(it) }
        // Text size and weight come from the text level when a size is given; otherwise the size
        // is left untouched and only the weight is reset to 500.
        filterItem.textData?.textSize?.let {
            val textLevel = it.textLevel()
            val textSizeRes = ZTextView.textSizeResFor(textLevel)
            val size = textSizeRes.dimenPixels(context)
            // Font weight derived from the text level
            val fontWeight = (textLevel / 10 + 3) * 100
            // For level 40 this gives 40/10 + 3 = 7, so weight 700; level 20 gives 500, the same
            // as the default below.
            zPillButton.setTextFontWeight(fontWeight)
            zPillButton.setTextSize(COMPLEX_UNIT_PX, size.toFloat()) // Set text size in pixels
        }?: kotlin.run {
            zPillButton.setTextFontWeight(500)
        }

        // The button height is set explicitly on every bind.
        zPillButton.height = AtomicLibUtils.getDimensionSize(R.dimen.size_33)
        // Femto margin when there is no image, the point-five margin when there is one.
        val margin = if (filterItem.imageData == null) {
            R.dimen.sushi_spacing_femto
        } else {
            R.dimen.dimen_point_five
        }
        zPillButton.setMarginsRes(
            null,
            margin,
            margin,
            margin
        )

        // Thin stroke on the button itself. The container background, set below with the
        // point-seven width, draws the visible pill outline.
        zPillButton.setStrokeWidthResource(R.dimen.dimen_point_four)
        when {
            // Selected items get the selected colour set. The icons are tinted and the right-hand
            // drawable is chosen only in this branch and in the unselected branch below.
            filterItem.isSelected -> {
                // Without image data, a gradient replaces both the button colour and the stroke;
                // without a gradient, the button and container use the solid selected colours.
                if (filterItem.imageData == null) {
                    val gradient = filterItem.colorConfig?.gradient
                    if (gradient != null) {
                        zPillButton.setButtonColor(
                            ThemeUtils.getColor(
                                context,
                                R.color.color_transparent
                            )
                        )
                        zPillButton.setStrokeColor(
                            ColorStateList.valueOf(
                                ThemeUtils.getColor(
                                    context,
                                    R.color.color_transparent
                                )
                            )
                        )
                        // Mutates the shared gradient object so the drawable it creates uses this
                        // pill's radius and stroke width.
                        gradient.cornerRadius = defaultCornerRadius.toFloat()
                        gradient.strokeWidth = AtomicLibUtils.getDimensionOffset(R.dimen.dimen_point_seven)
                        pillButtonContainer.background =
                            gradient.createBackgroundDrawable(context)

                    } else {
                        // Background falls back to themeColor050 and stroke to themeColor500. The
                        // container repeats the same fill but with a transparent border, so only
                        // the button stroke shows.
                        zPillButton.setButtonColor(
                            resolveColor(
                                context,
                                filterItem.colorConfig?.selectedBgColor
                            ) ?: ResourceUtils.getAttrColor(R.attr.themeColor050)
                        )
                        zPillButton.setStrokeColor(
                            ColorStateList.valueOf(
                                resolveColor(
                                    context,
                                    filterItem.colorConfig?.selectedBorderColor
                                ) ?: ResourceUtils.getAttrColor(R.attr.themeColor500)
                            )
                        )
                        pillButtonContainer.setBackground(
                            resolveColor(context, filterItem.colorConfig?.selectedBgColor)
                                ?: ResourceUtils.getAttrColor(R.attr.themeColor050),
                            defaultCornerRadius.toFloat(),
                            ThemeUtils.getColor(context, R.color.color_transparent),
                            AtomicLibUtils.getDimensionOffset(R.dimen.dimen_point_seven)
                        )
                    }

                } else {
                    // With image data, the button itself is transparent, and the container carries
                    // the gradient or the solid fill with the selected border.
                    zPillButton.setButtonColor(
                        ThemeUtils.getColor(
                            context,
                            R.color.color_transparent
                        )
                    )
                    zPillButton.setStrokeColor(
                        ColorStateList.valueOf(
                            ThemeUtils.getColor(
                                context,
                                R.color.color_transparent
                            )
                        )
                    )
                    val gradient = filterItem.colorConfig?.gradient
                    if (gradient != null) {
                        gradient.strokeWidth = AtomicLibUtils.getDimensionOffset(R.dimen.dimen_point_seven)
                        gradient.cornerRadius = defaultCornerRadius.toFloat()
                        pillButtonContainer.background =
                            gradient.createBackgroundDrawable(context)
                    } else {
                        // Here the border colour goes on the container, unlike the no-image solid
                        // case, where it goes on the button stroke.
                        pillButtonContainer.setBackground(
                            resolveColor(context, filterItem.colorConfig?.selectedBgColor)
                                ?: ResourceUtils.getAttrColor(R.attr.themeColor050),
                            defaultCornerRadius.toFloat(),
                            resolveColor(context, filterItem.colorConfig?.selectedBorderColor)
                                ?: ResourceUtils.getAttrColor(R.attr.themeColor500),
                            AtomicLibUtils.getDimensionOffset(R.dimen.dimen_point_seven)
                        )
                    }

                }
                // Grey_900 is the fallback, and this colour also tints the prefix and suffix icons
                // when they have no colour of their own.
                val textColor = resolveColor(context, filterItem.colorConfig?.selectedTextColor)
                    ?: ThemeUtils.getColor(context, R.color.sushi_grey_900)
                zPillButton.setTextColor(textColor)
                // Gap between text and icons only when there is visible text, so an icon-only pill
                // stays centred.
                if (!filterItem.textData?.text.isNullOrBlank()) {
                    zPillButton.setCompoundDrawablePadding(AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_micro))
                } else {
                    zPillButton.setCompoundDrawablePadding(0)
                }
                // Priority order: an explicit suffix icon, then a down arrow for items with a
                // secondary icon or that are removable, then nothing when hideClose is true,
                // otherwise a grey_900 cross glyph.
                val drawableRight =
                    if (suffixIconDrawable != null) {
                        suffixIconDrawable
                    } else if (filterItem.secondaryIcon != null || filterItem.isRemovable == true) {
                        createDownArrowIcon()
                    } else if (filterItem.hideClose == true) {
                        null
                    } else {
                        val crossColor = ThemeUtils.getColor(context, R.color.sushi_grey_900)
                        IconDrawableBuilder(context).apply {
                            setText(AtomicLibUtils.getString2(R.string.icon_font_cross))
                            drawable.setColor(crossColor)
                            setTextSize(AtomicLibUtils.getDimensionSize(R.dimen.sushi_textsize_400))
                        }.drawable
                    }
                // A right-hand drawable without image data uses paddingEnd, the smaller macro
                // spacing, on the end side. Without a drawable, both sides use the paddingTop
                // value.
                if (drawableRight != null) {
                    if (filterItem.imageData == null) {
                        // Example with no layoutConfig: start = paddingTop + 0, top = 0, end =
                        // paddingEnd + 0, bottom = paddingBottom + 0.
                        zPillButton.setPadding(paddingTop + (pillRendererData?.layoutConfig?.paddingStart ?: 0),
                            pillRendererData?.layoutConfig?.paddingTop ?: 0,
                            paddingEnd + (pillRendererData?.layoutConfig?.paddingEnd ?: 0),
                            paddingBottom + (pillRendererData?.layoutConfig?.paddingBottom ?: 0))
                    } else {
                        // With image data, the fixed insets are used and the layoutConfig padding
                        // is ignored.
                        zPillButton.setPadding(paddingStart, 0, paddingEnd, paddingBottom)
                    }
                } else {
                    zPillButton.setPadding(paddingTop + (pillRendererData?.layoutConfig?.paddingStart ?: 0),
                        pillRendererData?.layoutConfig?.paddingTop ?: 0,
                        paddingTop + (pillRendererData?.layoutConfig?.paddingEnd ?: 0),
                        paddingBottom + (pillRendererData?.layoutConfig?.paddingBottom ?: 0))
                }

                // SRC_IN replaces the glyph colour set at creation, themeColor500, with the icon's
                // own colour or the text colour. The cross and down-arrow drawables keep their own
                // colours.
                val prefixIconColor = resolveColor(zPillButton.context, filterItem.textData?.prefixIcon?.color) ?: textColor
                prefixIconDrawable?.colorFilter = PorterDuffColorFilter(
                    prefixIconColor,
                    PorterDuff.Mode.SRC_IN
                )
                val suffixIconColor = resolveColor(zPillButton.context, filterItem.textData?.suffixIcon?.color) ?: textColor
                suffixIconDrawable?.colorFilter =
                    PorterDuffColorFilter(suffixIconColor, PorterDuff.Mode.SRC_IN)

                zPillButton.setCompoundDrawablesWithIntrinsicBounds(
                    prefixIconDrawable,
                    null,
                    drawableRight,
                    null
                )
            }

            else -> {
                // Unselected: the fill comes from bgColor or is transparent. Only the border
                // handling differs on whether there is image data.
                val buttonColor =
                    resolveColor(context, filterItem.colorConfig?.bgColor) ?: ThemeUtils.getColor(
                        context,
                        R.color.color_transparent
                    )
                zPillButton.setButtonColor(buttonColor)
                // Without image data, the button stroke shows the border (grey_200 fallback) and
                // the container border falls back to transparent. With image data, the button
                // stroke is transparent and the container border falls back to grey_200.
                if (filterItem.imageData == null) {
                    zPillButton.setStrokeColor(
                        ColorStateList.valueOf(
                            resolveColor(
                                context,
                                filterItem.colorConfig?.borderColor
                            ) ?: ThemeUtils.getColor(context, R.color.sushi_grey_200)
                        )
                    )
                    pillButtonContainer.setBackground(
                        resolveColor(context, filterItem.colorConfig?.bgColor)
                            ?: ThemeUtils.getColor(
                                context,
                                R.color.color_transparent
                            ),
                        defaultCornerRadius.toFloat(),
                        resolveColor(context, filterItem.colorConfig?.borderColor)
                            ?: ThemeUtils.getColor(
                                context,
                                R.color.color_transparent
                            ),
                        AtomicLibUtils.getDimensionOffset(R.dimen.dimen_point_seven)
                    )
                } else {
                    zPillButton.setStrokeColor(
                        ColorStateList.valueOf(
                            ThemeUtils.getColor(
                                context,
                                R.color.color_transparent
                            )
                        )
                    )
                    pillButtonContainer.setBackground(
                        resolveColor(context, filterItem.colorConfig?.bgColor)
                            ?: ThemeUtils.getColor(
                                context,
                                R.color.color_transparent
                            ),
                        defaultCornerRadius.toFloat(),
                        resolveColor(context, filterItem.colorConfig?.borderColor) ?: ThemeUtils.getColor(
                            context,
                            R.color.sushi_grey_200
                        ),
                        AtomicLibUtils.getDimensionOffset(R.dimen.dimen_point_seven)
                    )
                }

                // Uses textColor, not selectedTextColor, with the same grey_900 fallback.
                val textColor = resolveColor(context, filterItem.colorConfig?.textColor) ?: ThemeUtils.getColor(context, R.color.sushi_grey_900)
                zPillButton.setTextColor(textColor)
                // The down arrow appears only when the item has a title or subtitle, which hints
                // that tapping opens more options. There is no cross in the unselected state.
                val drawableRight =
                    if (suffixIconDrawable != null) {
                        suffixIconDrawable
                    } else if (!filterItem.title.isNullOrEmpty() || !filterItem.subtitle.isNullOrEmpty()) {
                        createDownArrowIcon()
                    } else {
                        null
                    }

                if (!filterItem.textData?.text.isNullOrBlank()) {
                    zPillButton.setCompoundDrawablePadding(AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_micro))
                } else {
                    zPillButton.setCompoundDrawablePadding(0)
                }
                // Start padding: paddingStart with an image url, otherwise paddingTop. End
                // padding: paddingEnd only when there is a right drawable and no image url. For
                // example, no url with an arrow gives start = paddingTop and end = paddingEnd.
                var startPadding = paddingStart
                var endPadding = paddingEnd
                if (drawableRight == null || !filterItem.imageData?.url.isNullOrEmpty()) {
                    endPadding = paddingTop
                }

                if (filterItem.imageData?.url.isNullOrEmpty()) {
                    startPadding = paddingTop
                }

                // The optional layoutConfig padding is added on top of the chosen insets on each
                // side, and its top value is used directly.
                zPillButton.setPadding(startPadding + (pillRendererData?.layoutConfig?.paddingStart ?: 0),
                    pillRendererData?.layoutConfig?.paddingTop ?: 0,
                    endPadding + (pillRendererData?.layoutConfig?.paddingEnd ?: 0),
                    paddingBottom + (pillRendererData?.layoutConfig?.paddingBottom ?: 0))

                // Same tinting rule as the selected branch: the icon's own colour, or else the
                // text colour.
                val prefixIconColor = resolveColor(zPillButton.context, filterItem.textData?.prefixIcon?.color) ?: textColor
                prefixIconDrawable?.colorFilter = PorterDuffColorFilter(
                    prefixIconColor,
                    PorterDuff.Mode.SRC_IN
                )
                val suffixIconColor = resolveColor(zPillButton.context, filterItem.textData?.suffixIcon?.color) ?: textColor
                suffixIconDrawable?.colorFilter =
                    PorterDuffColorFilter(suffixIconColor, PorterDuff.Mode.SRC_IN)

                zPillButton.setCompoundDrawablesWithIntrinsicBounds(
                    prefixIconDrawable,
                    null,
                    drawableRight,
                    null
                )
            }
        }

    }

    /**
     * Styles a filter-state pill, which summarises the active filters. It picks colours and end
     * padding from the selected flag and count, then shows a prefix icon, a filter glyph or a
     * count badge on the left.
     */
    private fun setupFilterStateButton(filterState: FilterStateObject) {
        val prefixIconDrawable = filterState.titleData?.prefixIcon?.let { createIconDrawable(it) }
        val suffixIconDrawable = filterState.titleData?.suffixIcon?.let { createIconDrawable(it) }
        val count = filterState.count
        // Starts as the prefix icon. Only when there is none is a filter glyph or count badge
        // created below.
        var drawableLeft: Drawable? = prefixIconDrawable

        zPillButton.setButtonType(0)
        zPillButton.text = filterState.titleData?.text.orEmpty()
        zPillButton.setButtonDimension(2)
        val buttonColor =
            resolveColor(context, filterState.bgColor) ?: ThemeUtils.getColor(
                context,
                R.color.color_transparent
            )
        zPillButton.setButtonColor(buttonColor)
        // Uses mini spacing between icon and text regardless of whether there is text, unlike the
        // FilterItem path.
        zPillButton.compoundDrawablePadding = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_mini)

        // Same level-to-size-and-weight rule as setupButtonStyle; for example, level 30 gives (3 +
        // 3) × 100 = 600.
        filterState.titleData?.textSize?.let {
            val textLevel = it.textLevel()
            val textSizeRes = ZTextView.textSizeResFor(textLevel)
            val size = textSizeRes.dimenPixels(context)
            // Font weight derived from the text level
            val fontWeight = (textLevel / 10 + 3) * 100
            zPillButton.setTextFontWeight(fontWeight)
            zPillButton.setTextSize(COMPLEX_UNIT_PX, size.toFloat()) // Set text size in pixels
        }?: kotlin.run {
            zPillButton.setTextFontWeight(500)
        }

        // Height, stroke width and border width match the FilterItem path.
        zPillButton.height = AtomicLibUtils.getDimensionSize(R.dimen.size_33)
        zPillButton.setStrokeWidthResource(R.dimen.dimen_point_four)
        val borderSize = AtomicLibUtils.getDimensionOffset(R.dimen.dimen_point_seven)
        // Picks the end padding as it styles the pill. Selected is checked first, so a selected
        // pill ignores the count; otherwise any non-zero count, negative ones included, gets the
        // themed style.
        val marginEnd =
            when {
                filterState.selected == true -> {
                    val backgroundRadius = defaultCornerRadius.toFloat()
                    val filterRadius = backgroundRadius
                    // Android radii order is top-left, top-right, bottom-right, bottom-left, each
                    // as an x,y pair, so only the left corners are rounded and the right edge is
                    // square.
                    val cornerRadius = floatArrayOf(
                        filterRadius,
                        filterRadius,
                        0f,
                        0f,
                        0f,
                        0f,
                        backgroundRadius,
                        backgroundRadius
                    )
                    // Disabled only changes the look of a selected state pill, to the themed 050
                    // fill with a 500 border. Non-selected state pills do not read disabled here.
                    if (filterState.disabled == true) {
                        zPillButton.setButtonColor(ResourceUtils.getAttrColor(R.attr.themeColor050))
                        zPillButton.setStrokeColor(
                            ColorStateList.valueOf(
                                ResourceUtils.getAttrColor(
                                    R.attr.themeColor500
                                )
                            )
                        )
                        ViewUtils2.setCornerRadiiBackground(pillButtonContainer,
                            ResourceUtils.getAttrColor(R.attr.themeColor050),
                            cornerRadius,
                            ResourceUtils.getAttrColor(R.attr.themeColor500),
                            borderSize,
                            null,
                            null
                        )
                    } else {
                        // A selected, enabled pill is transparent with a grey_200 stroke.
                        zPillButton.setButtonColor(
                            ThemeUtils.getColor(
                                context,
                                R.color.color_transparent
                            )
                        )
                        zPillButton.setStrokeColor(
                            ColorStateList.valueOf(
                                ThemeUtils.getColor(
                                    context,
                                    R.color.sushi_grey_200
                                )
                            )
                        )
                        ViewUtils2.setCornerRadiiBackground(pillButtonContainer,
                            ThemeUtils.getColor(context, R.color.color_transparent),
                            cornerRadius,
                            ThemeUtils.getColor(context, R.color.color_transparent),
                            borderSize,
                            null,
                            null
                        )
                    }
                    zPillButton.setTextColor(ThemeUtils.getColor(context, R.color.sushi_grey_900))
                    // A selected pill uses paddingTop as its end padding, the same as the plain
                    // branch.
                    paddingTop
                }
                // A non-zero count uses the themed colours with the smaller paddingEnd on the end
                // side.
                count != 0 -> {
                    zPillButton.setButtonColor(ResourceUtils.getAttrColor(R.attr.themeColor050))
                    zPillButton.setTextColor(ThemeUtils.getColor(context, R.color.sushi_grey_900))
                    zPillButton.setStrokeColor(
                        ColorStateList.valueOf(
                            ResourceUtils.getAttrColor(
                                R.attr.themeColor500
                            )
                        )
                    )
                    paddingEnd
                }
                else -> {
                    // The plain state pill is transparent, with its border colour or grey_200.
                    zPillButton.setButtonColor(
                        ThemeUtils.getColor(
                            context,
                            R.color.color_transparent
                        )
                    )
                    zPillButton.setTextColor(ThemeUtils.getColor(context, R.color.sushi_grey_900))
                    val color =
                        resolveColor(context, filterState.borderColor) ?: ThemeUtils.getColor(context, R.color.sushi_grey_200)
                    zPillButton.setStrokeColor(ColorStateList.valueOf(color))
                    paddingTop
                }
            }
        // The start always uses paddingTop; the end uses the value chosen above. The layoutConfig
        // values are added to each side.
        zPillButton.setPadding(paddingTop + (pillRendererData?.layoutConfig?.paddingStart ?: 0),
            pillRendererData?.layoutConfig?.paddingTop ?: 0,
            marginEnd + (pillRendererData?.layoutConfig?.paddingEnd ?: 0),
            paddingBottom + (pillRendererData?.layoutConfig?.paddingBottom ?: 0))

        // A prefix icon, when present, always wins over both the filter glyph and the badge.
        if (drawableLeft == null) {
            if (count == 0) {
                // With count 0, a filter glyph tinted with trailingColor, or grey_900, is shown
                // instead of a badge.
                val drawableColor = resolveColor(context, filterState.trailingColor)
                    ?: ThemeUtils.getColor(context, R.color.sushi_grey_900)
                drawableLeft = IconDrawableBuilder(context).apply {
                    setText(AtomicLibUtils.getString2(R.string.icon_font_filter))
                    drawable.setColor(drawableColor)
                    setTextSize(AtomicLibUtils.getDimensionSize(R.dimen.sushi_textsize_400))
                }.drawable.apply {
                    colorFilter = PorterDuffColorFilter(drawableColor, PorterDuff.Mode.SRC_IN)
                }
            } else {
                val textColor =
                    resolveColor(context, filterState.countTag?.title?.color) ?: ThemeUtils.getColor(context, R.color.sushi_white)
                val badgeColor =
                    resolveColor(context, filterState.countTag?.bgColor) ?: ResourceUtils.getAttrColor(R.attr.themeColor500)
                // Only positive counts get a badge. For example, count 3 shows "3", while count -1
                // leaves the left drawable null.
                val value = if (count > 0) count else null

                // White text on themeColor500 by default, drawn with paintTypeface at the
                // textsize_100 size.
                drawableLeft = value?.let {
                    CountBadgeDrawable.Builder(context)
                        .apply {
                            setText(value.toString())
                            setSizeRes(R.dimen.sushi_textsize_100)
                            setTextColor(textColor)
                            setBackgroundColor(badgeColor)
                            setTextTypeface(paintTypeface)
                        }
                        .drawable
                }
            }
        }
        // The suffix icon goes on the right exactly as created, without the tint applied to
        // FilterItem pills.
        zPillButton.setCompoundDrawablesWithIntrinsicBounds(
            drawableLeft,
            null,
            suffixIconDrawable,
            null
        )

        // Only the button gets this listener; the state object is passed along with this view.
        zPillButton.setOnClickListener(IndexedClickListener(9, this, filterState))
    }

    /**
     * Small grey_050 triangle glyph used as the right-hand drawable for expandable items.
     */
    fun createDownArrowIcon(): IconDrawable = IconDrawableBuilder(context).apply {
        setText(AtomicLibUtils.getString2(R.string.icon_font_down_triangle_small))
        drawable.setColor(ThemeUtils.getColor(context, R.color.sushi_grey_050))
        setTextSize(AtomicLibUtils.getDimensionSize(R.dimen.sushi_textsize_200))
    }.drawable

    /**
     * Builds a glyph drawable from the icon's trimmed code in themeColor500. Callers override the
     * colour with a colour filter where needed.
     */
    fun createIconDrawable(iconData: IconData): IconDrawable =
        IconDrawableBuilder(context).apply {
            setText(iconData.trimmedCode)
            drawable.setColor(ResourceUtils.getAttrColor(R.attr.themeColor500))
            setTextSize(AtomicLibUtils.getDimensionSize(R.dimen.sushi_textsize_300))
        }.drawable

    /**
     * Recomputed on every read. It is the filter object's integer, converted with dpValue, when
     * the object is an IntegerProvider, otherwise size_8 in pixels; with no data bound it is
     * always size_8.
     */
    val defaultCornerRadius: Int
        get() = (pillRendererData?.filterObject as? IntegerProvider)?.getInteger()?.dpValue() ?: R.dimen.size_8.dimenPixels(context)

    /**
     * Impression tracking fires once per FilterItem object, because trackingSent is set on the
     * item itself, so rebinding the same item does not resend it. The attached callback fires on
     * every attach of items with click tracking data.
     */
    override fun onAttachToWindow() {
        filterItem?.takeIf { !it.trackingSent && it.trackingDataList != null }?.let {
            pillListener?.onFilterItemTracked(it)
            it.trackingSent = true
        }
        if (filterItem?.clickTrackingData != null) {
            pillListener?.onPillViewAttached(WeakReference(zPillButton))
        }
    }

    override fun onDetachFromWindow() {
    }

    /**
     * Draws the optional gradient border before the standard foreground, so any foreground
     * drawable sits on top of it. Only FilterItem pills with a colour config take part.
     */
    override fun onDrawForeground(canvas: Canvas) {
        (pillRendererData?.filterObject as? FilterItem)?.let { filter ->
            filter.colorConfig?.let { colorConfig ->
                val borders =
                    if ((pillRendererData?.filterObject as? FilterItem)?.isSelected == true) colorConfig.selectedBorder else colorConfig.border
                // The selected border is used while the item is selected, otherwise the normal
                // border. When neither is set, nothing extra is drawn and the cache is left as it
                // is.
                if (borders != null) {
                    // The returned gradient is stored and passed back on the next draw as
                    // cachedGradient.
                    borderGradient = drawGradientBorder(
                        view = this,
                        canvas = canvas,
                        borders = borders,
                        paint = paint,
                        path = path,
                        bounds = bounds,
                        cachedGradient = borderGradient,
                        strokeWidth = AtomicLibUtils.getDimensionSize(R.dimen.dimen_point_seven),
                        radii = corners
                    )
                }
            }
        }
        // Always called, whether or not a border was drawn.
        super.onDrawForeground(canvas)
    }

    companion object {
        const val defaultValue = 0
    }
}
