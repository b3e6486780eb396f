/*
 * Renders one selectable filter card from a FilterDataType5, with a title, a subtitle, an image,
 * an optional top-right icon and a shimmer placeholder. setData stores the data in currentData and
 * then runs the setup steps in a fixed order. setUiBasedOnState runs last and picks the
 * background, border, alpha, clickability and icon visibility from isDisabled and then isApplied.
 * A tap on the card or the icon flips isApplied on the shared currentData object, repaints the
 * card and reports the data to interaction. setShimmerLoading and setUiBasedOnState both write
 * isClickable, so whichever runs later decides it.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type5

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.filters.base.ActionCallback
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * interaction is optional; when it is null, taps still toggle and repaint the card but nobody is
 * told.
 */
class FilterType5View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: FilterItemInteraction? = null
) : ConstraintLayout(ctx,set, defStyleAttr), DataBindable<FilterDataType5> {

    /**
     * toggleSelected calls onFilterSnippetItemClicked on this with the already-flipped data.
     */
    interface FilterItemInteraction: ActionCallback


    /**
     * These defaults are resolved once per instance and are used whenever the bound data gives no
     * radius, stroke or color of its own.
     */
    private val cornerRadius: Float = ViewUtils.dimenToPx(R.dimen.sushi_spacing_base, context).toFloat()
    private val strokeWidth: Int = ViewUtils.dimenToPx(R.dimen.sushi_spacing_pico, context)
    private val borderColor: Int = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_INTENSE)
    private val selectedBorderColor: Int = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_SELECTION)
    private val surfaceColor: Int = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_SECONDARY)
    private val selectedSurfaceColor: Int = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_SELECTION)

    /**
     * The same object is mutated in place by toggleSelected, so the caller's FilterDataType5 sees
     * every change to isApplied.
     */
    var currentData: FilterDataType5? = null
    /**
     * The views are nullable because findViewById may not find them, and every use goes through a
     * null-safe call.
     */
    private val image: ZRoundedImageView?
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val topRightIcon: StaticIconView?
    private val shimmerView: ShimmerView?
    private val shimmerChildView : ShimmerChildView?

    init {
        // Because the layout is attached to this view, the returned view is this view itself, and
        // the lookups below search its children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_filter_type_5, this, true)
        layoutParams = LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        clipChildren = true
        clipToPadding = true
        // Clipping to the outline lets children follow the rounded background set later.
        clipToOutline = true
        image = view.findViewById(R.id.image)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        topRightIcon = view.findViewById(R.id.top_right_icon)
        shimmerView = view.findViewById(R.id.shimmer)
        shimmerChildView = view.findViewById(R.id.shimmer_child_View)
        // The card and the icon share one handler, so tapping the icon also toggles applied state.
        setOnClickListener { toggleSelected() }
        topRightIcon?.setOnClickListener { toggleSelected() }
    }
    private fun setElevation(data: FilterDataType5?) {
        // A data elevation in dp wins; for example, elevation 2 becomes dpToPx(2), and without it
        // the sushi_spacing_nano dimension is used.
        val cardElevation: Float = data?.elevation?.let { ViewUtils.dpToPx(it).toFloat() }?:context.resources.getDimension(R.dimen.sushi_spacing_nano)
        ViewUtils.applyElevation(
            this,
            cardElevation,
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )

    }
    private fun setTopRightIcon(data: FilterDataType5?){
        // The icon starts hidden, and setUiBasedOnState shows it again only when the filter is
        // applied.
        StaticViewBinder.bindIcon(topRightIcon, data?.crossIcon)
        setTopRightIconVisible(false)
    }
    private fun setUiBasedOnState(data: FilterDataType5?) {
        // Each local copy shadows a field, so the reassignments below never change the cached
        // defaults.
        val shimmerView = this.shimmerView
        val borderWidth = strokeWidth
        val radius = cornerRadius
        var bgColor = surfaceColor
        var borderColor = borderColor
        val image = image
         // Disabled wins over applied, and a disabled card uses the unselected colorConfig values.
         if (data?.isDisabled == true) {
            bgColor = ViewUtils.getColorFromData(context, data.colorConfig?.bgColor) ?: bgColor
            // Radius precedence is data.cornerRadius in whole dp, then border.radius in dp, then
            // the default; for example, a cornerRadius of 8 ignores any border radius.
            val cornerRadius = data.cornerRadius?.let { ViewUtils.intDpToPx(it).toFloat() }?: data.colorConfig?.border?.radius?.let { ViewUtils.dpToPx(it).toFloat() }?: radius

            // Only the first border color is used, and an empty list falls back to the default.
            borderColor = ViewUtils.getColorFromData(context, data.colorConfig?.border?.colors?.getOrNull(0)) ?: borderColor
            val stroke = data.colorConfig?.border?.width?.let { ViewUtils.dpToPxInt(it) }?: borderWidth
            ViewUtils.setRoundedBackground(
                this,
                bgColor = bgColor,
                cornerRadius = cornerRadius,
                borderColor= borderColor,
                borderWidth = stroke
            )
            // Saturation 0 renders the image in grayscale to mark it disabled.
            image?.apply { ViewUtils.setSaturation(this, 0.0f) }
            // The whole card fades to 0.4 alpha, with the shimmer view excluded from the fade.
            ViewUtils.setAlphaExcept(this, 0.4f, shimmerView, *listOfNotNull(shimmerView).toTypedArray())
            this.isClickable = false

        } else {
             image?.apply { ViewUtils.setSaturation(this, 1.0f) }
            ViewUtils.setAlphaExcept(this, 1.0f, shimmerView, *listOfNotNull(shimmerView).toTypedArray())
            // While the shimmer is visible the card stays unclickable, so setShimmerLoading must
            // run first to set that visibility.
            this.isClickable = shimmerView?.visibility != View.VISIBLE
            if (data?.isApplied == true) {
                // The let block ignores its input, so the fallback here is always
                // selectedSurfaceColor and not the default surface color.
                bgColor = ViewUtils.getColorFromData(context, data.colorConfig?.selectedBgColor) ?:  bgColor.let {
                    selectedSurfaceColor
                }
                val cornerRadius = data.cornerRadius?.let { ViewUtils.intDpToPx(it).toFloat() }?: data.colorConfig?.selectedBorder?.radius?.let { ViewUtils.dpToPx(it).toFloat() }?: radius

                // Unlike the other branches, an applied card falls back to the selection border
                // color.
                borderColor = ViewUtils.getColorFromData(context, data.colorConfig?.selectedBorder?.colors?.getOrNull(0)) ?: selectedBorderColor

                val stroke = data.colorConfig?.selectedBorder?.width?.let { ViewUtils.dpToPxInt(it) }?: borderWidth
                ViewUtils.setRoundedBackground(
                    this,
                    bgColor = bgColor,
                    cornerRadius = cornerRadius,
                    borderColor= borderColor,
                    borderWidth = stroke
                )
                setTopRightIconVisible(true)
            } else {
                bgColor = ViewUtils.getColorFromData(context, data?.colorConfig?.bgColor) ?: bgColor
                 val cornerRadius = data?.cornerRadius?.let { ViewUtils.intDpToPx(it).toFloat() }?: data?.colorConfig?.border?.radius?.let { ViewUtils.dpToPx(it).toFloat() }?: radius

                 borderColor = ViewUtils.getColorFromData(context, data?.colorConfig?.border?.colors?.getOrNull(0)) ?: borderColor
                 val stroke = data?.colorConfig?.border?.width?.let { ViewUtils.dpToPxInt(it) }?: borderWidth
                 ViewUtils.setRoundedBackground(
                     this,
                     bgColor = bgColor,
                     cornerRadius = cornerRadius,
                     borderColor= borderColor,
                     borderWidth = stroke
                 )
                setTopRightIconVisible(false)
            }
        }
    }
    private fun setViewInvisible(data: FilterDataType5?){
        // INVISIBLE keeps the card's space in the layout, and shouldInvisible set to null or false
        // leaves the card visible.
        visibility = if (data != null && data.shouldInvisible == true) {
             View.INVISIBLE
        } else {
             View.VISIBLE
        }
    }

    private fun setupImages(data: FilterDataType5?) {
        ViewUtils.loadImage(
            image, data?.imageData, null
        )
        // The image uses the same radius precedence as the card, so its corners match the
        // background.
        val cornerRadius = if (data != null && data.cornerRadius != null)
                 data.cornerRadius?.let { ViewUtils.intDpToPx(it).toFloat() }?: cornerRadius
            else
                 data?.colorConfig?.border?.radius?.let { ViewUtils.dpToPx(it).toFloat() } ?:cornerRadius

        // The stroke width is passed along with the radius, presumably so the image corners can
        // allow for the card's border.
        val strokeWidth =    if (data != null && data.colorConfig?.border?.width != null)
                 data.colorConfig?.border?.width?.let { ViewUtils.dpToPxInt(it) }?: strokeWidth
            else
                 strokeWidth

        ViewUtils.setCornerRadius(cornerRadius,strokeWidth, image)
    }

    /**
     * When the text data gives no value, the text shows one line and is centered.
     */
    private fun setupTitleAndSubtitle(data: FilterDataType5) {
        StaticViewBinder.bindText(
            titleView,
            TextData3.factory.fromTextModel(
                type = 13,
                textData = data.titleData,
                textColorRes = R.color.color_black,
                maxLines = data.titleData?.maxLines ?: 1,
                alignment = data.titleData?.alignment ?: "center"
            )
        )
        StaticViewBinder.bindText(
            subtitleView,
            TextData3.factory.fromTextModel(
                type = 10,
                textData = data.subtitleData,
                textColorRes = R.color.sushi_grey_500,
                maxLines = data.subtitleData?.maxLines ?: 1,
                alignment = data.subtitleData?.alignment ?: "center"
            )
        )
    }

    // The icon is only shown when it has an icon code; otherwise it stays gone.
    fun setTopRightIconVisible(boolean: Boolean){
        // The boolean only matters when an icon code exists.
        if (currentData?.crossIcon?.code.isNullOrEmpty().not()){
            if (boolean){
                topRightIcon?.visibility = View.VISIBLE
            } else {
                topRightIcon?.visibility = View.GONE
            }

        }else{
            topRightIcon?.visibility = View.GONE
        }

    }

    /**
     * A null isApplied stays null after the toggle, so such a card keeps rendering as unapplied.
     */
    fun toggleSelected() {
        currentData?.apply {
            isApplied = isApplied?.not()
        }
        setUiBasedOnState(currentData)
        interaction?.onFilterSnippetItemClicked(currentData)
    }

    /**
     * Call this after changing currentData from outside to repaint the card without binding it
     * again.
     */
    fun refresh() {
        setUiBasedOnState(currentData)
    }

    /**
     * A null show is treated as false and hides the shimmer.
     */
    fun setShimmerLoading(show: Boolean?) {
        // Here only data.cornerRadius overrides the default, because colorConfig border radii are
        // not consulted.
        val cornerRadius = currentData?.cornerRadius?.let { ViewUtils.intDpToPx(it).toFloat() }?: cornerRadius
        val borderColor = borderColor
        val borderWidth = strokeWidth

        val isDisabled = currentData?.isDisabled
        val isLoading = show == true
        val shimmerView = this.shimmerView
        if (isLoading) {
            shimmerChildView?.let { shimmerChild->
                ViewUtils.setRoundedBackground(
                    shimmerChild,
                    ContextCompat.getColor(shimmerChild.context,R.color.default_shimmer_child_view_color),
                    cornerRadius,
                    borderColor,
                    borderWidth
                )

            }
            // The shimmer is clipped with a stroke of 0, so it has no border inset.
            ViewUtils.setCornerRadius(cornerRadius, 0, shimmerView)
            shimmerView?.apply {
                visibility = View.VISIBLE
                startShimmer()
            }
            // The card is made unclickable during loading to block toggles on placeholder content.
            this.isClickable = false
            } else {

            shimmerView?.apply {
                stopShimmer()
                visibility = View.GONE
            }
            // Clicks come back only when the card is not disabled, and a null isDisabled counts as
            // enabled.
            if (isDisabled != true) this.isClickable = true


        }
    }

    /**
     * A null input is ignored, and the previous binding stays on screen.
     */
    override fun setData(data: FilterDataType5?) {
        if (data == null) return
         // currentData must be set before setTopRightIcon, because setTopRightIconVisible reads
         // its icon code.
         this.currentData = data
          setupTitleAndSubtitle(data)
         setupImages(data)
         setElevation(data)
         setTopRightIcon(data)
         setViewInvisible(data)
         // The shimmer is set before the state styling, so setUiBasedOnState sees the final
         // shimmer visibility when it decides clickability.
         setShimmerLoading(data.showShimmer)
         setUiBasedOnState(data)

    }
    companion object {
        const val DEFAULT_VALUE = 0


    }

}
