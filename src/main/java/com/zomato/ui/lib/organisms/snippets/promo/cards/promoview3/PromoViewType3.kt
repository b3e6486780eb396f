/*
 * A promo card view that inflates a fixed layout, binds a PromoSnippetDataType3 into title and
 * subtitle texts, a prefix image, a display-code box, an expandable details list and a bottom
 * apply strip, and routes taps to an optional interaction callback. setData is the binding path:
 * it stores the data in promoData, which the click handlers read later. Toggling the details
 * mutates that same data object, clears its rebinded flag and calls setData again, which makes the
 * details list fade in. While the data's showLoader is true, a progress view covers the apply
 * button and action taps are ignored.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5
import com.zomato.ui.lib.utils.ImageUtils

/**
 * The interaction is optional; when it is null, the shake branches of handleActionClick still run,
 * but the apply and resolve callbacks do nothing.
 */
class PromoViewType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PromoType3View.PromoType3Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Last data passed to a non-null setData, read by both click handlers; while it is null,
     * handleActionClick finds no action or voucher and shakes the subtitle.
     */
    var promoData: PromoSnippetDataType3? = null

    /**
     * Femto spacing serves as the smaller corner radius of the left strip and as the padding of a
     * display-code box without a border.
     */
    private val smallPadding: Float =
        resources.getDimension(R.dimen.sushi_spacing_femto)

    private val miniPadding:Float =
        resources.getDimension(R.dimen.sushi_spacing_mini)

    private val basePadding: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    /**
     * Spacing between items in the details list.
     */
    private val tenDpPixels: Int = resources.getDimensionPixelSize(R.dimen.dimen_10)

    private val surfaceColor: Int =
        ViewUtils2.resolveColorToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

    private val accentColor: Int = ContextCompat.getColor(context, R.color.sushi_blue_200)

    private val macroSpacing: Float = resources.getDimension(R.dimen.sushi_spacing_macro)

    private val extraSpacing: Float =
        resources.getDimension(R.dimen.sushi_spacing_extra)

    /**
     * Stroke width of the card border and the bottom container border; the display-code border
     * uses strokeWidth instead.
     */
    private val borderWidth: Int = resources.getDimensionPixelSize(R.dimen.dimen_point_four)

    private val strokeWidth : Int = resources.getDimensionPixelSize(R.dimen.dimen_point_seven)

    private val titleView: ZTextView?
    private val subtitleView: ZTextView?
    private val subtitle2View: ZTextView?
    private val promoContainer: LinearLayout?
    private val displayCodeTitleView : ZTextView?
    private val knowMoreButton : ZButton?
    private val applyButton: ZTextView?
    private val prefixImage: ZRoundedImageView?
    private val bottomShimmer: ShimmerView?
    private val promoDetailsContainer: ConstraintLayout?

    private val promoDetailsListing: MultiLineTextSnippetType5?

    private val rootContainer: ConstraintLayout?

    private val applyButtonContainer: FrameLayout?

    private val progressView : ZProgressView?

    /** The apply button's progress loader ([progressView]), for partial rebinds. */
    val loaderView: ZProgressView? get() = progressView

    /** The apply button ([applyButton]), for partial rebinds. */
    val applyButtonView: ZTextView? get() = applyButton

    /**
     * Nano spacing is the card's outline radius and the larger corner radius of the left strip.
     */
    private val extraSpacingMicro: Float = resources.getDimension(R.dimen.sushi_spacing_nano)

    /**
     * Used, through the local height in setData, as compound drawable padding for both the
     * know-more and apply buttons.
     */
    private val drawablePadding = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_macro)

    init {
        // Inflation must come before every findViewById below; each lookup is nullable and every
        // later use is null-checked.
        View.inflate(context, R.layout.layout_promo_card_type_3, this)
        id = R.id.root_view
        val view: View = findViewById(R.id.left_strip)
        titleView = findViewById<ZTextView>(R.id.title)
        subtitleView = findViewById<ZTextView>(R.id.subtitle)
        subtitle2View = findViewById<ZTextView>(R.id.subtitle2)
        promoContainer = findViewById<LinearLayout>(R.id.promo_container)
        displayCodeTitleView = findViewById<ZTextView>(R.id.display_code_title)
        knowMoreButton = findViewById<ZButton>(R.id.know_more_button)
        applyButton = findViewById(R.id.apply_button)
        prefixImage = findViewById(R.id.prefix_image)
        bottomShimmer = findViewById(R.id.promo_bottom_container_shimmer)
        promoDetailsContainer = findViewById(R.id.promoDetailsContainer)
        promoDetailsListing = findViewById(R.id.promoDetailsListing)
        rootContainer = findViewById(R.id.root_view_c1)
        applyButtonContainer = findViewById(R.id.apply_button_container)
        progressView = findViewById(R.id.progress)
        setClipChildren(true)
        setClipToPadding(true)
        // The rounded outline together with clipToOutline clips all children to the card's
        // corners.
        ViewUtils2.setRoundedOutline(extraSpacingMicro, 0, this)
        clipToOutline = true
        // The eight radii are x/y pairs per corner, so the first and last corner get femto radii
        // and the two middle corners get nano radii.
        ViewUtils2.setBackgroundWithRadii(
            view, ContextCompat.getColor(context, R.color.sushi_blue_500),
            floatArrayOf(
                smallPadding,
                smallPadding,
                extraSpacingMicro,
                extraSpacingMicro,
                extraSpacingMicro,
                extraSpacingMicro,
                smallPadding,
                smallPadding
            )
        )

        // The whole card, the promo container and the apply button all lead to handleActionClick;
        // only the know-more button toggles the details.
        setOnClickListener {
            handleActionClick()
        }
        applyButton?.stateListAnimator = AnimatorInflater.loadStateListAnimator(context,
            R.animator.scale_animator)

        promoContainer?.setOnClickListener {
            handleActionClick()
        }
        knowMoreButton?.setOnClickListener {
            performCollapsibleClick()
        }
        applyButton?.setOnClickListener {
            handleActionClick()
        }
        // A resolved value of 0 counts as unresolved and falls back to indigo 050; setData later
        // replaces this background with a stroked one.
        setBackgroundColor(ThemeUtils.resolveColorAttr(R.attr.color_background_secondary, context).takeIf { it != 0 } ?: ContextCompat.getColor(context, R.color.sushi_indigo_050))
    }

    /**
     * Checks run in order: an active loader ignores the tap; otherwise an action item is
     * dispatched by actionType, "apply_promo_code" to onApplyPromoClicked,
     * "nudge_bottom_container" to a subtitle shake, and any other type to resolveClickAction.
     * Without an action item, a voucher with isEnabled true applies the promo; for example, a
     * voucher with isEnabled false or null shakes the subtitle as feedback.
     */
    fun handleActionClick() {
        if(promoData?.showLoader==true) return
        val subtitle = subtitleView
        val data = promoData
        val actionItemData = data?.actionItemData
        if (actionItemData != null) {
            if (actionItemData.actionType == "apply_promo_code") {
                promoData?.let { interaction?.onApplyPromoClicked(it) }
            } else if (actionItemData.actionType == "nudge_bottom_container") {
                subtitle?.let { AnimatorUtil.shake(10f, 2, it).start() }
            } else {
                promoData?.let { interaction?.resolveClickAction(it, actionItemData) }
            }
        } else if (data?.voucher != null && data.voucher?.isEnabled == true) {
            promoData?.let { interaction?.onApplyPromoClicked(it) }
        } else {
            subtitle?.let { AnimatorUtil.shake(10f, 2, it).start() }
        }
    }

    // Toggles the promo details accordion and rebinds the card
    private fun performCollapsibleClick() {
        val data = promoData ?: return
        // Without accordion data the tap does nothing.
        val accordianData = data.topContainer?.accordianData ?: return
        // A null isExpanded counts as collapsed, so the first tap sets it to true.
        accordianData.isExpanded = accordianData.isExpanded != true
        // Clearing rebinded makes the rebind below fade the details list in.
        data.rebinded = false
        setData(data)
    }

    fun showProgress() {
        progressView?.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the button's space, so the bottom strip keeps its size
        // while the loader shows.
        applyButton?.visibility = View.INVISIBLE
    }

    fun setData(data: PromoSnippetDataType3?) {
        // A null argument leaves the previous binding and promoData untouched.
        if (data == null) {
            return
        }
        promoData = data
        ViewUtils2.setTextData(
            titleView,
            TextData3.create(
                25,
                data.topContainer?.titleData,
                colorAttr = R.attr.color_text_default
            )
        )

        ViewUtils2.setTextData(
            subtitleView,
            TextData3.create(
                23,
                data.topContainer?.subtitleData,
                colorRes = R.color.sushi_blue_500
            )
        )
        // subtitle2 is hidden when its text is null or empty.
        if (data.topContainer?.subtitle2Data?.text.isNullOrEmpty()) {
            subtitle2View?.visibility = GONE
        } else {
            ViewUtils2.setTextData(
                subtitle2View,
                TextData3.create(
                    23,
                    promoData?.topContainer?.subtitle2Data,
                    colorRes = R.color.sushi_grey_500
                )
            )
        }

        // The card's border color comes from data.borderColor, falling back to the blue 200 accent
        // when it cannot be resolved.
        ViewUtils2.setBackgroundWithStroke(
            this,
            surfaceColor, extraSpacing,
            ViewUtils2.resolveColor(context, promoData?.borderColor) ?: accentColor,
            borderWidth
        )

        ViewUtils2.setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.sushi_grey_400),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )

        // Grayscale applies only when a voucher exists and isEnabled is exactly false; the filter
        // is written into the data's image object, so it stays there for later binds.
        data.topContainer?.imageData?.let { imageData ->
                if (data.voucher != null && data.voucher?.isEnabled == false) {
                    imageData.filter = ImageFilter("grayscale", null)
                } else {
                    imageData.filter = null
                }
            prefixImage?.apply {
                ImageUtils.setImage(imageData, this, R.dimen.size22)
            }
        } ?: run {
            prefixImage?.visibility = View.GONE
        }

        data.topContainer?.displayCode?.let {
            promoContainer?.visibility = View.VISIBLE
            // A border color selects a bordered box with mini padding, a stroke of strokeWidth and
            // a background of bgColor or the surface color; otherwise the box gets femto padding
            // and a flat surface background.
            if (it.borderColor != null) {
                promoContainer?.apply {
                    val padding = miniPadding.toInt()
                    setPadding(padding, padding, padding, padding)
                    val color = ViewUtils2.resolveColor(context, it.bgColor) ?: surfaceColor
                    // A given cornerRadius is treated as dp and converted to pixels; macroSpacing
                    // is already in pixels from getDimension.
                    val cornerRadius = (it.cornerRadius?.let { radius ->
                        com.google.android.gms.internal.icing.ViewHelpers.dpToPx(radius)
                    } ?: macroSpacing).toFloat()
                    val borderColor = ViewUtils2.resolveColor(context, it.borderColor) ?: accentColor
                    ViewUtils2.setBackgroundWithStroke(this, color, cornerRadius, borderColor, strokeWidth)
                }
            } else {
                promoContainer?.apply {
                    val padding=smallPadding.toInt()
                    setPadding(padding, padding, padding, padding)
                    setBackgroundColor(surfaceColor)
                }
            }

            displayCodeTitleView?.let { titleView ->
                ViewUtils2.setTextData(
                    titleView,
                    TextData3.create(
                        33,
                        it.title,
                        colorRes = R.color.sushi_grey_800
                    )
                )
            }
        } ?: run {
            promoContainer?.visibility = View.GONE
        }

        val accordionData = data.topContainer?.accordianData?.items
        // The details section appears only when the accordion has at least one item.
        val arePromoDetailsVisible = !accordionData.isNullOrEmpty()

        val detailsContainer = promoDetailsContainer

        val height =
            drawablePadding
        if (arePromoDetailsVisible) {
            // While expanded the button shows collapsedButtonData and while collapsed
            // expandedButtonData, so its label describes the state a tap will lead to.
            knowMoreButton?.updateVisibility( if ( data.topContainer?.accordianData?.isExpanded == true) {
                data.topContainer?.accordianData?.collapsedButtonData
            } else {
                data.topContainer?.accordianData?.expandedButtonData
            }, R.dimen.dimen_0)
            val padding = AtomicLibUtils.getDimensionSize (R.dimen.sushi_spacing_mini)
                knowMoreButton?.setPadding(padding, padding, padding, padding)
            knowMoreButton?.compoundDrawablePadding = height

            // The details container follows isExpanded, with null treated as collapsed.
            detailsContainer?.visibility = if (data.topContainer?.accordianData?.isExpanded == true) View.VISIBLE else View.GONE
        } else {
            detailsContainer?.visibility = View.GONE
            knowMoreButton?.visibility = View.GONE
        }

        // Bottom Container
        val container = applyButtonContainer
        val bottomContainer = data.bottomContainer
        // The bottom strip is shown exactly when the data has a bottom container.
        if (bottomContainer == null) {
            container?.visibility = View.GONE
        } else {
            container?.visibility = View.VISIBLE
        }

        applyButton?.compoundDrawablePadding = height

        container?.let { view ->
            val bgColor = ViewUtils2.resolveColor(context, data.bottomContainer?.bgColor)
                ?: ThemeUtils.getColor(context, R.color.sushi_white)
            // Only the last two corner pairs are rounded, using the same extraSpacing radius as
            // the card background.
            val cornerRadius = floatArrayOf(
                0f, 0f, 0f, 0f, extraSpacing, extraSpacing, extraSpacing, extraSpacing
            )
            val strokeColor = ViewUtils2.resolveColor(context, data.borderColor) ?: accentColor

            ViewUtils2.setBackgroundWithStroke(view, bgColor, cornerRadius, strokeColor, borderWidth, null, null)
        }
        applyButton?.let {
            ViewUtils2.setTextData(
                it,
                TextData3.create(
                    44,
                    data.bottomContainer?.title
                )
            )
        }

        // The apply button takes the same bottom bgColor as its container, or transparent when
        // none resolves.
        applyButton?.setBackgroundColor(
            ViewUtils2.resolveColor(context, data.bottomContainer?.bgColor)
                ?: ContextCompat.getColor(context, R.color.color_transparent)
        )

        val showLoader = promoData?.showLoader
        promoData?.showLoader = showLoader

        val subtitle = subtitleView

        // A voucher that needs additional info whose isAdditionalInfoFetched is exactly false
        // shows the shimmer and hides the apply button and subtitle; a null fetch flag takes the
        // else branch.
        if (data.voucher != null && data.voucher?.shouldFetchAdditionalInfo() == true && promoData?.voucher?.isAdditionalInfoFetched == false) {
            bottomShimmer?.visibility = View.VISIBLE
            applyButton?.visibility = View.GONE
            subtitle?.visibility = View.GONE
        } else {
            bottomShimmer?.visibility = View.GONE
            applyButton?.visibility = View.VISIBLE
            subtitle?.visibility = if (promoData?.topContainer?.subtitleData?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // This runs after the shimmer block, so it decides the apply button's final visibility: a
        // true showLoader makes it INVISIBLE behind the progress view, and anything else makes it
        // VISIBLE.
        if (showLoader == true) {
            showProgress()
        } else {
            progressView?.visibility = View.GONE
            applyButton?.visibility = View.VISIBLE
        }

        val promoAccordionData = data.topContainer?.accordianData?.items
        val arePromoAccordionVisible = !promoAccordionData.isNullOrEmpty()

        if (arePromoAccordionVisible) {
            promoDetailsListing?.let {
                // items is non-null here because arePromoAccordionVisible has already checked it.
                val snippetData = MultilineTextSnippetDataType5(
                    items = promoData?.topContainer?.accordianData?.items!!,
                    betweenItemSpacing = tenDpPixels,
                    bgColor = ColorData("white", "100", bucket = BucketData(ColorToken.COLOR_SURFACE_PRIMARY)),
                )
                // The copy runs only when cardUIData is set; a null cardUIData stays null.
                snippetData.cardUIData = snippetData.cardUIData?.copy(radius = 0f)
                it.setData(snippetData)

                // Data with rebinded false fades the list in over 300 ms; any other bind resets
                // alpha to 1 so the list is never left partly transparent.
                if(promoData?.rebinded==false) AnimatorUtil.fadeIn(it, 300L).start()
                else it.alpha=1f

                rootContainer?.apply{
                    val topPadding = AtomicLibUtils.getDimensionSize (R.dimen.sushi_spacing_extra)
                    // The root container drops its bottom padding while expanded and keeps base
                    // padding while collapsed.
                    val bottomPadding = if (promoData?.topContainer?.accordianData?.isExpanded == true) 0 else basePadding
                    setPadding(basePadding, topPadding, basePadding, bottomPadding)
                }
            }
        }
        // Marking the data as bound means later setData calls with the same object skip the fade
        // until performCollapsibleClick clears the flag again.
        promoData?.rebinded=true
    }
}
