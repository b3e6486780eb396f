/*
 * Renders a filter item as a rounded, elevated pill that holds a dual switch, and reports taps on
 * the pill or the switch to the PillListener given at construction. setData stores the data and
 * works out the elevation. It then runs setupToggleSwitch, which styles the background and switch
 * through setupSwitchUI and wires clicks through setupClickData. The stored data is read again
 * later: by setupSwitchUI for padding, by setupClickData for clickability, and by
 * onDrawForeground, which draws a gradient border using the corner radii that setData fills. The
 * data must be stored before setupToggleSwitch runs, because those reads use the field rather than
 * the argument.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.TogglePillData
import com.zomato.android.zcommons.filters.pills.view.PillView.PillListener
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.roundToInt

class SwitchPillView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, private val interaction: PillListener? = null)
    : FrameLayout(context, attrs), AttachAwareViewRenderer, DataBindable<TogglePillData> {

    // clipPath, bounds and strokePaint are passed to drawBorderGradient on each foreground draw,
    // so they are reused rather than created per frame.
    private val clipPath: Path = Path()
    private val bounds: Rect = Rect()
    private val strokePaint: Paint = Paint().also {
        it.style = Paint.Style.STROKE
    }
    // Eight values, as x/y pairs for four corners. setData sets all eight to cornerRadius, and
    // onDrawForeground passes them to the border drawing.
    private val cornerRadii = FloatArray(8)
    private val cornerRadius = resources.getDimension(R.dimen.dimen_10)
    private var data: TogglePillData? = null

    // These inner paddings are added to any padding from the data's textExtraLayoutConfig in
    // setupSwitchUI.
    private val innerPaddingStart = AtomicLibUtils.getDimensionSize(R.dimen.dimen_10)
    private val innerPaddingEnd = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_macro)
    // Holds the gradient returned by drawBorderGradient, which is passed back in on the next draw.
    private var gradient: LinearGradient? = null
    // The switch is created and added as a centered, wrap-content child during construction, so it
    // exists before any setData call.
    private val switchView = DualSwitchView(context, attrs).apply {
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this@SwitchPillView.addView(this)
        ViewUtils2.setLayoutGravity(Gravity.CENTER, this)
    }

    override fun onAttachToWindow() {
    }

    override fun onDetachFromWindow() {
    }

    override fun setData(toggleData: TogglePillData?) {
        val filterItem = toggleData?.data as? FilterObject.FilterItem
        this.data = toggleData

        val tagData2 = filterItem?.colorConfig
        // Elevation stays on unless the item has a colorConfig whose disableElevation is exactly
        // true. Non-FilterItem data and a null disableElevation both keep elevation on.
        val dynamicElevation = filterItem == null || tagData2 == null || tagData2.disableElevation != true
        val elevationResId = toggleData?.pillElevationResId
        val elevation = if (dynamicElevation) {
            // A dimension resource given in the data takes precedence over the size_3 default.
            if (elevationResId != null) {
                resources.getDimensionPixelOffset(elevationResId).toFloat()
            } else {
                resources.getDimensionPixelOffset(R.dimen.size_3).toFloat()
            }
        } else {
            0f
        }

        this.elevation = elevation
        ViewUtils2.setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.sushi_grey_700),
            ContextCompat.getColor(context, R.color.sushi_grey_700)
        )
        // When the data is not a FilterItem, the switch is hidden and the click listeners are cleared.
        setupToggleSwitch(toggleData?.data as? FilterObject.FilterItem)
        // A null isDisabled counts as enabled; only true disables both the pill and the switch.
        isEnabled = toggleData?.isDisabled != true
        switchView.isEnabled = toggleData?.isDisabled != true
        // The radii are refreshed on every bind but only read when drawing the border.
        for (i in 0 until 4) {
            cornerRadii[4 + i] = cornerRadius
            cornerRadii[i] = cornerRadius
        }
    }

    private fun setupToggleSwitch(item: FilterObject.FilterItem?) {
        // The background is styled even for a null item, so it gets default colors before the
        // listeners are cleared and the method returns early.
        setupSwitchUI(item)
        if(item == null) {
            this.setOnClickListener(null)
            switchView.setOnClickListener(null)
            return
        }
        setupClickData(item)
    }

    private fun setupSwitchUI(item: FilterObject.FilterItem?) {
        val defaultBackgroundColor =
            ViewUtils2.getColorFromData(context, item?.colorConfig?.backgroundColor) ?: ThemeUtils.getColor(context, R.color.color_transparent)
        ViewUtils2.setRoundedBackground(
            this@SwitchPillView,
            defaultBackgroundColor,
            cornerRadius,
            ViewUtils2.getColorFromData(context, item?.colorConfig?.borderColor) ?: ThemeUtils.getColor(context, R.color.sushi_grey_200),
            AtomicLibUtils.getDimensionOffset(R.dimen.dimen_point_seven)
        )

        // switchSet stays false when the item is null, which hides the switch at the end of this
        // block.
        var switchSet = false
        with(switchView) {
            visibility = VISIBLE
            var imgHeight = resources.getDimensionPixelOffset(R.dimen.size_33).toFloat()
            val secondary = secondarySwitch
            val primary = primarySwitch

            imgHeight.let {
                primary?.layoutParams?.height = it.toInt()
                secondary?.layoutParams?.height = it.toInt()
            }
            setSwitchWidth(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone))
            // A missing config adds 0. For example, a config paddingStart of 8 with an
            // innerPaddingStart of 10 gives both switch halves a start padding of 18.
            val extraPadding = (data?.textExtraLayoutConfig?.paddingStart ?: 0) + innerPaddingStart
            val extraPaddingRight =
                (data?.textExtraLayoutConfig?.paddingEnd ?: 0) + innerPaddingEnd
            secondary?.setPadding(extraPadding, 0, extraPaddingRight, 0)
            primary?.setPadding(extraPadding, 0, extraPaddingRight, 0)

            item?.let {
                // A selected item uses its selectedColor, or red 500 when that is missing. An
                // unselected item always uses grey 200. This color becomes the secondary switch's
                // track.
                setState(it.isSelected)
                val thumbColor = if (item.isSelected) {
                    ViewUtils2.getColorFromData(context, item.selectedColor)
                        ?: resources.getColor(R.color.sushi_red_500)
                } else {
                    resources.getColor(R.color.sushi_grey_200)
                }
                val trackColor = ColorStateList.valueOf(thumbColor)

                item.toggleImage.also { data ->
                    var height = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    val scheme = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    // The primary track is made transparent; its thumb is set later from the
                    // loaded image by PillImageLoadListener.
                    primary?.trackTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.color_transparent))
                    val switchVar = this
                    switchVar.let {
                        // The height starts at sushi_spacing_extra and is replaced by the image
                        // height, converted from dp to px, when one is given. It is then reduced
                        // by twice the border width. For example, a height of 24 and a border
                        // width of 1 give dpToPx(24) minus 2.
                        data?.height?.let {
                            height = ViewUtils2.dpToPx(it)
                        }
                        var border = 0
                        data?.border?.width?.let { it ->
                            border = (it * 2).toInt()
                        }
                        height = height - border
                        // Loading is asynchronous, so the primary thumb is applied by the listener
                        // with the computed height, possibly after setData returns.
                        ZImageLoader.loadUrlWithSize(
                            ZImageLoader.context,
                            data?.url,
                            0,
                            (scheme * 1f).roundToInt(),
                            scheme,
                            PillImageLoadListener(switchView, height, data),
                            null
                        );
                    }
                    val paddingHorizontal =
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_nano)
                    // The secondary switch gets a solid, rounded track in the selection color and
                    // a thumb with no image whose tint is transparent.
                    val track = GradientDrawable().also {
                        it.setColor(trackColor)
                        it.cornerRadius = cornerRadius
                    }

                    secondary?.trackDrawable = track
                    applyThumbImage(secondary, null, paddingHorizontal, 1f)
                    secondary?.thumbTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.color_transparent))
                }
                switchSet = true
            }
            if (!switchSet) visibility = GONE
        }
    }

    private fun setupClickData(item: FilterObject.FilterItem) {
        // One listener is shared by the pill and the switch, so tapping either reports the same
        // captured item.
        val listener = OnClickListener { interaction?.onFilterItemUpdated(item) }

        this.setOnClickListener(listener)
        switchView.setOnClickListener(listener)
        // This reads the stored data rather than the item, so setData must assign data before this
        // runs.
        switchView.setSwitchClickable(data?.isDisabled != true)
    }

    // A border is drawn only when the stored data is a FilterItem with a colorConfig that has a
    // border for the current state: selectedBorder when selected, defaultBorder otherwise.
    override fun onDrawForeground(canvas: Canvas) {
        val tagData = data?.data as? FilterObject.FilterItem
        val tagData2 = tagData?.colorConfig
        tagData2?.let {
            val filterData = data?.data as? FilterObject.FilterItem
            val borderColors =
                if(filterData != null && filterData.isSelected) it.selectedBorder
                else it.defaultBorder
            borderColors?.let {
                gradient = ViewUtils2.drawBorderGradient(
                    this,
                    canvas,
                    it,
                    strokePaint,
                    clipPath,
                    bounds,
                    gradient,
                    AtomicLibUtils.getDimensionSize(R.dimen.dimen_point_seven),
                    cornerRadii
                )
            }
        }
        // super runs after the border, so any foreground drawable is painted over the border.
        super.onDrawForeground(canvas)
    }
}
