/*
 * Vertical LinearLayout that inflates layout_progress_circle_type_1 into itself and binds a
 * ProgressCircleDataType2 onto it. setData applies the card style, ribbon, titles and circle size,
 * then the progress block and the footer. Child views are looked up lazily on first access, so
 * they resolve only after init has inflated the layout. Each section sets its own visibility on
 * every bind, so a recycled view does not keep parts shown by an earlier item. Null data leaves
 * the view as it was.
 */
package com.zomato.ui.lib.organisms.snippets.progress.type1

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getCornerRadii
import com.zomato.ui.atomiclib.utils.ViewUtils2.getGravityFromAlignment
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.progress.ProgressCircleDataType2
import com.zomato.ui.lib.utils.setContainerStyle

class ProgressSnippetType1Layout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DataBindable<ProgressCircleDataType2> {

    // region item views
    private val flRibbonContainer: FrameLayout by lazy { findViewById(R.id.fl_ribbon) }
    private val tvRibbon: ZTextView by lazy { findViewById(R.id.tv_ribbon) }
    private val tvTitleOne: ZTextView by lazy { findViewById(R.id.tv_title) }
    private val tvSubTitleOne: ZTextView by lazy { findViewById(R.id.tv_subtitle) }
    private val pbCircle: ZProgressBar by lazy { findViewById(R.id.pb_circle) }
    private val tvProgressTitle: ZTextView by lazy { findViewById(R.id.tv_progress_title) }
    private val iftvProgress: ZIconFontTextView by lazy { findViewById(R.id.iftv_progress) }
    private val tvProgressSubtitle: ZTextView by lazy { findViewById(R.id.tv_progress_subtitle) }
    private val flFooter: FrameLayout by lazy { findViewById(R.id.fl_footer) }
    private val tvFooter: ZTextView by lazy { findViewById(R.id.tv_footer) }
    // endregion

    private val circleSize = context.resources.getDimensionPixelSize(R.dimen.size_100)

    /**
     * Orientation is set and the layout is inflated before anything else, because every lazy view
     * lookup relies on these children already being attached.
     */
    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.layout_progress_circle_type_1, this)
    }

    private fun setFooterData(data: ProgressCircleDataType2) {
        val footerData = data.footerData
        val cardBGData = data.cardData
        // A new background is built on each bind. Its fill is the footer bgColor, or transparent
        // when that is absent. Its corners use the footer's own radius, falling back to
        // cardData.cornerRadius read as a dimension resource id, or corner_radius_base when that
        // is absent.
        flFooter?.background =
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(getColorFromData(context, footerData?.bgColor) ?: Color.TRANSPARENT)
                cornerRadii = getCornerRadii(
                    footerData?.getCornerRadius(),
                    flFooter.context.resources.getDimensionPixelSize(
                        cardBGData?.cornerRadius
                            ?: R.dimen.corner_radius_base
                    ).toFloat()
                )
            }


        // The footer text is built with size hint 13 and is bound before the visibility check, so
        // it still runs when footerData is null.
        setTextData(
            tvFooter,
            TextData.fromTextModel(
                13,
                footerData?.titleData
            )
        )
        // Footer visibility depends only on whether footerData exists, not on whether it has a
        // title.
        if (footerData != null) {
            flFooter.visibility = View.VISIBLE
        } else {
            flFooter.visibility = View.GONE
        }
    }

    private fun setProgressData(data: ProgressCircleDataType2) {
        // These views are shown again explicitly because the null branch below may have hidden
        // them on an earlier bind of this recycled view.
        data.progressData?.run {
            pbCircle.visibility = View.VISIBLE
            tvProgressTitle.visibility = View.VISIBLE
            tvProgressSubtitle.visibility = View.VISIBLE

            // The right-hand inactiveColor is the progress data's property, not this new local. It
            // tints the track background and defaults to sushi_grey_200.
            val inactiveColor = getColorFromData(context, inactiveColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
            (pbCircle.background as? GradientDrawable)?.setColor(inactiveColor)

            // The active color tints the GradientDrawable inside a RotateDrawable progress
            // drawable. If either cast fails, the tint is skipped.
            val activeColor = getColorFromData(context, activeColor)
                ?: ContextCompat.getColor(context, R.color.sushi_blue_500)

            (pbCircle.progressDrawable as? RotateDrawable)?.drawable?.let {
                (it as? GradientDrawable)?.setColor(activeColor)
            }

            // progressValue is scaled by 100 and truncated, so 0.427 becomes 42 and null becomes
            // 0. Animated setProgress exists only from API 24 (N).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pbCircle.setProgress(((progressValue ?: 0f) * 100).toInt(), true)
            } else {
                pbCircle.progress = ((progressValue ?: 0f) * 100).toInt()
            }
            bindTextData(tvProgressTitle, titleData, 0, null)
            iftvProgress.setIconData(iconData)
            setTextData(tvProgressSubtitle, subTitleData)
        } ?: run {
            // The circle and title use INVISIBLE so they keep their space, while the subtitle uses
            // GONE and collapses.
            pbCircle.visibility = View.INVISIBLE
            tvProgressTitle.visibility = View.INVISIBLE
            tvProgressSubtitle.visibility = View.GONE
        }
    }

    private fun setRibbonData(data: ProgressCircleDataType2) {
        // The mini spacing acts as the fallback corner radius for the ribbon background.
        val ribbonRightMargin = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        // Gravity comes from the ribbon alignment, defaulting to START. It is applied even when
        // the ribbon ends up hidden.
        val gravity = (data.ribbonData?.alignment?.let {
            getGravityFromAlignment(it)
        } ?: Gravity.START)
        (flRibbonContainer.layoutParams as? LayoutParams)?.gravity = gravity
        data.ribbonData?.run {
            flRibbonContainer.visibility = View.VISIBLE
            // Ribbon fill is ribbonColor, or sushi_grey_700 when that is absent.
            setRoundedBackground(flRibbonContainer, getColorFromData(context, ribbonColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_700),
                getCornerRadii(cornerRadiusModel, ribbonRightMargin))
            setTextData(
                tvRibbon,
                TextData.fromTextModel(13,
                    ribbonText)
            )
        } ?: run {
            flRibbonContainer.visibility = View.GONE
        }
    }

    override fun setData(data: ProgressCircleDataType2?) {
        // Returning early on null keeps the previous binding on screen.
        data ?: return
        // The container style is applied first, then each section binds in turn.
        setContainerStyle(data.cardData)
        setRibbonData(data)
        setTextData(tvTitleOne, data.titleData)
        setTextData(tvSubTitleOne, data.subTitleData)
        // The progress circle is square; falls back to the default size
        pbCircle?.layoutParams = FrameLayout.LayoutParams(
            data.progressCircleSize ?: circleSize,
            data.progressCircleSize ?: circleSize
        )

        // Progress binds after the circle's layout params are replaced, so the colors and value go
        // onto the resized view.
        setProgressData(data)
        setFooterData(data)
    }
}
