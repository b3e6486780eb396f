/*
 * A selectable filter chip that shows a FilterDataType4 item as a title, a subtitle, an image and
 * a top-right icon, on a rounded background whose colours, border and corners follow the item's
 * disabled and selected flags. setData keeps the item in filterData and runs the binding steps in
 * a fixed order. setUiBasedOnState is the one place that paints state, and toggleSelection and
 * refreshUi run it again later. A tap on the view or on the icon flips isSelected on the item
 * object itself, repaints, and passes the item to interaction. updateShimmer and setUiBasedOnState
 * both write isClickable, so the order of their calls decides whether taps get through.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type4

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
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * When interaction is null, taps still toggle and repaint the chip, but nothing is reported.
 */
class FilterType4Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: FilterType4Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataBindable<FilterDataType4> {
    private val imageView: ZRoundedImageView?
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val topRightIconView: StaticIconView?
    private val shimmerView: ShimmerView?
    private val shimmerChildView: ShimmerChildView?
    private val baseSpacing: Float
    /**
     * baseSpacing is the default corner radius and picoSpacing the default border width, both in
     * px. They and the four colours below are read once in init and stand in whenever the data
     * leaves a value out.
     */
    private val picoSpacing: Int
    private val borderIntenseColor: Int
    private val borderSelectionColor: Int
    private val surfaceSecondaryColor: Int
    private val surfaceSelectionColor: Int

    /**
     * Stays null until setData gets a non-null item. Until then the public methods act on null:
     * toggleSelection only repaints the defaults and reports null.
     */
    private var filterData: FilterDataType4? = null

    interface FilterType4Interaction : ActionCallback

    init {
        baseSpacing = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_base, context).toFloat()
        picoSpacing = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_pico, context)
        borderIntenseColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_INTENSE)
        borderSelectionColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_SELECTION)
        surfaceSecondaryColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_SECONDARY)
        surfaceSelectionColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_SELECTION)
        // Inflating into this with attach set to true must come before the findViewById calls
        // below, or every view reference would be null.
        LayoutInflater.from(context).inflate(R.layout.layout_filter_type_4, this, true)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        clipChildren = true
        clipToPadding = true
        clipToOutline = true

        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        topRightIconView = findViewById(R.id.top_right_icon)
        shimmerView = findViewById(R.id.shimmer)
        shimmerChildView = findViewById(R.id.shimmer_child_View)

        // Both listeners lead to toggleSelection. Taps on the root are blocked only by setting
        // isClickable to false, which updateShimmer and setUiBasedOnState do.
        setOnClickListener {
            toggleSelection()
        }

        topRightIconView?.setOnClickListener {
            toggleSelection()
        }
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    override fun setData(data: FilterDataType4?) {
        // A null item is ignored, so the view keeps its previous binding and its previous
        // filterData.
        data ?: return
        // Stored before the steps below because updateShimmer and updateTopRightIconVisibility
        // read filterData rather than their argument.
        filterData = data
        setupTitleAndSubtitle(data)
        setupImages(data)
        setElevation(data)
        // This hides the icon every time; setUiBasedOnState later shows it again only for a
        // selected item that is not disabled.
        setTopRightIcon(data)
        setViewInvisible(data)
        updateShimmer(data.showShimmer)
        // Runs after updateShimmer: while loading, updateShimmer sets isClickable false, and
        // this call keeps it false for a loading item, so taps stay blocked until it loads.
        setUiBasedOnState(data)
    }

    private fun setElevation(type: FilterDataType4?) {
        // A missing item or elevation gives 0, so a reused view never keeps an elevation from an
        // earlier item.
        elevation = type?.elevation?.let {
            ViewUtils2.dpToPx(it).toFloat()
        } ?: run {
            0f
        }
    }

    private fun setTopRightIcon(type: FilterDataType4?) {
        StaticViewBinder.bindIcon(
            data = type?.crossIcon,
            iconView = topRightIconView,
        )
        updateTopRightIconVisibility(false)
    }

    /**
     * There are three branches: disabled, selected and unselected. Each resolves the corner radius
     * as the item's cornerRadius in int dp, else the cornerRadius of the branch's border config in
     * dp, else baseSpacing. The border colour is the first entry of that border's colour list,
     * falling back to the token default. For example, with cornerRadius null and
     * border.cornerRadius 8, the radius becomes dpToPx(8).
     */
    private fun setUiBasedOnState(type: FilterDataType4?) {
        var bgColor = surfaceSecondaryColor
        var borderColor = borderIntenseColor
        var bgSelectedColor = surfaceSelectionColor
        var bgSelectedBorderColor = borderSelectionColor
        var borderWidth = picoSpacing
        var cornerRadius = baseSpacing

        // A disabled item is painted with the unselected config whatever isSelected holds. This
        // branch does not change the icon's visibility.
        if (type?.isDisabled == true) {
            bgColor = ViewUtils2.getColorFromData(context, type.colorConfig?.bgColor) ?: surfaceSecondaryColor
            cornerRadius = type.cornerRadius?.let { ViewUtils2.intDpToPx(it).toFloat() } ?:
                type.colorConfig?.border?.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: cornerRadius
            borderColor = ViewUtils2.getColorFromData(context, type.colorConfig?.border?.colors?.let { getOrNull(0, it) }) ?: borderColor
            borderWidth = type.colorConfig?.border?.width?.let { ViewUtils2.dpToPxInt(it) } ?: borderWidth

            ViewUtils2.setRoundedBackground(
                this,
                bgColor,
                cornerRadius,
                borderColor,
                borderWidth
            )
            // A saturation of 0 turns the image grey, and the children are dimmed to 0.3 alpha.
            imageView?.let { ViewUtils2.setImageSaturation(it, 0f) }
            ViewUtils2.setChildrenAlpha(this, 0.3f, shimmerView, *listOfNotNull(shimmerView).toTypedArray())
            isClickable = false
        } else {
            imageView?.let { ViewUtils2.setImageSaturation(it, 1f) }
            ViewUtils2.setChildrenAlpha(this, 1f, shimmerView, *listOfNotNull(shimmerView).toTypedArray())
            // While the shimmer is visible the chip stays unclickable, even when it is repainted
            // after a toggle.
            isClickable = shimmerView?.visibility != View.VISIBLE
            // An isSelected of null counts as not selected.
            if (type?.isSelected == true) {
                bgSelectedColor = ViewUtils2.getColorFromData(context, type.colorConfig?.selectedBgColor) ?: surfaceSelectionColor
                cornerRadius = type.cornerRadius?.let { ViewUtils2.intDpToPx(it).toFloat() } ?:
                    type.colorConfig?.selectedBorder?.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: cornerRadius
                bgSelectedBorderColor = ViewUtils2.getColorFromData(context, type.colorConfig?.selectedBorder?.colors?.let { getOrNull(0, it) }) ?: bgSelectedBorderColor
                borderWidth = type.colorConfig?.selectedBorder?.width?.let { ViewUtils2.dpToPxInt(it) } ?: borderWidth

                ViewUtils2.setRoundedBackground(
                    this,
                    bgSelectedColor,
                    cornerRadius,
                    bgSelectedBorderColor,
                    borderWidth
                )
                // The icon appears only if crossIcon has a non-empty code; see
                // updateTopRightIconVisibility.
                updateTopRightIconVisibility(true)
            } else {
                bgColor = ViewUtils2.getColorFromData(context, type?.colorConfig?.bgColor) ?: surfaceSecondaryColor
                cornerRadius = type?.cornerRadius?.let { ViewUtils2.intDpToPx(it).toFloat() } ?:
                    type?.colorConfig?.border?.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: cornerRadius
                borderColor = ViewUtils2.getColorFromData(context, type?.colorConfig?.border?.colors?.let { getOrNull(0, it) }) ?: borderColor
                borderWidth = type?.colorConfig?.border?.width?.let { ViewUtils2.dpToPxInt(it) } ?: borderWidth

                ViewUtils2.setRoundedBackground(
                    this,
                    bgColor,
                    cornerRadius,
                    borderColor,
                    borderWidth
                )
                updateTopRightIconVisibility(false)
            }
        }
    }

    private fun setViewInvisible(type: FilterDataType4?) {
        // INVISIBLE keeps the chip's space in the layout, where GONE would let neighbouring chips
        // shift.
        visibility = if (type?.shouldInvisible == true) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    private fun setupImages(type: FilterDataType4?) {
        ViewUtils2.setImage(imageView, type?.imageData, null)
        // The image corners use the same radius order as the unselected border, and the border
        // width is passed with picoSpacing as its fallback.
        ViewUtils2.setCornerRadius(
            type?.cornerRadius?.let { ViewUtils2.intDpToPx(it).toFloat() } ?:
            type?.colorConfig?.border?.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: baseSpacing,
            type?.colorConfig?.border?.width?.let { ViewUtils2.dpToPxInt(it) } ?: picoSpacing,
            imageView,
        )
    }

    /**
     * Both texts use a fixed size of 13 sp and fixed colours. paintFlag falls back to 1 when the
     * model has none.
     */
    private fun setupTitleAndSubtitle(type: FilterDataType4) {
        StaticViewBinder.bindText(
            data = TextData3.factory.fromTextModel(
                model = type.titleData,
                textSizeSp = 13,
                paintFlag = type.titleData?.paintFlag ?: 1,
                color = R.color.color_black,
            ),
            textSnippet = titleView
        )
        StaticViewBinder.bindText(
            data = TextData3.factory.fromTextModel(
                model = type.subtitleData,
                textSizeSp = 13,
                paintFlag = type.subtitleData?.paintFlag ?: 1,
                color = R.color.sushi_grey_500,
            ),
            textSnippet = subtitleView
        )
    }

    /**
     * The icon is VISIBLE only when isSelected is true and filterData's crossIcon has a non-null,
     * non-empty code; in every other case it is GONE.
     */
    fun updateTopRightIconVisibility(isSelected: Boolean) {
        var shouldshow = false
        filterData?.crossIcon?.let { crossIcon ->
            crossIcon.code?.let { code ->
                if (code.isNotEmpty()) {
                    shouldshow = true
                }
            }
        }
        if (shouldshow) {
            topRightIconView?.visibility = if (isSelected) View.VISIBLE else View.GONE
        } else {
            topRightIconView?.visibility = View.GONE
        }
    }

    /**
     * isSelected of null stays null, because null?.not() is null, so an item with no flag never
     * becomes selected. The same mutated object goes to the callback, and the callback is still
     * called with null when no data is bound.
     */
    fun toggleSelection() {
        filterData?.let { data ->
            data.isSelected = data.isSelected?.not()
        }
        setUiBasedOnState(filterData)
        interaction?.onFilterSnippetItemClicked(filterData)
    }

    /**
     * Repaints from the stored item, for example after a caller has changed its isSelected or
     * isDisabled.
     */
    fun refreshUi() {
        setUiBasedOnState(filterData)
    }

    fun updateShimmer(isLoading: Boolean?) {
        // Only the item's cornerRadius is used here, not the border config radius. So with
        // cornerRadius null and border.cornerRadius 12, the shimmer gets baseSpacing while the
        // background gets dpToPx(12).
        val cornerRadius =
            filterData?.cornerRadius?.let { ViewUtils2.intDpToPx(it).toFloat() }
                ?: baseSpacing
        val isDisabled = filterData?.isDisabled

        // A null isLoading is treated as not loading.
        when (isLoading == true) {
            true -> {
                shimmerChildView?.let {
                    ViewUtils2.setRoundedBackground(
                        it,
                        ContextCompat.getColor(it.context,
                            R.color.default_shimmer_child_view_color),
                        cornerRadius,
                        borderIntenseColor,
                        picoSpacing
                    )
                }
                // The shimmer is rounded to match, with a border width of 0.
                ViewUtils2.setCornerRadius(cornerRadius, 0, this.shimmerView)
                this.shimmerView?.apply {
                    visibility = View.VISIBLE
                    startShimmer()
                }
                this.isClickable = false
            }
            else -> {
                this.shimmerView?.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
                // Clickability is restored only for items that are not disabled; a disabled item
                // stays unclickable, and setUiBasedOnState sets it to false again in any case.
                if(isDisabled != true) {
                    this.isClickable = true
                }
            }
        }
    }
}
