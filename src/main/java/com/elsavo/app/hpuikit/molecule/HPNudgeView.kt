/*
 * Binds an optional HPNudgeInfo onto a card inflated into this ConstraintLayout. A null info hides
 * the whole view; otherwise the view is shown and its background, icons, title, tag and subtitle
 * are styled from the info's fields. A null field, or a color that fails to parse, leaves the
 * earlier look in place, so a reused view can keep styling from a previous bind. Taps are passed
 * on to onCTAClick.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.AbstractMediaCardBinding
import com.elsavo.app.hpuikit.utilities.setHtmlText
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.ViewUtils

class HPNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The card is inflated and attached to this view the first time binding is read, so a view
     * that only ever gets null info never inflates it.
     */
    private val binding: AbstractMediaCardBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_hp_nudge,
            this,
            true
        )
    }

    /**
     * The listener set in setNudgeInfo reads this when a tap happens, so it can be assigned before
     * or after binding; null makes taps do nothing.
     */
    var onCTAClick: (() -> Unit)? = null

    /** [setNudgeInfo] under the name the cart screen uses; [event] says why the nudge is bound again. */
    fun showOneSignalNudge2(nudgeInfo: HPNudgeInfo?, event: com.elsavo.app.v2.utilities.AppModeFlags.WidgetEvent) =
        setNudgeInfo(nudgeInfo)

    /** While the cart's items load the nudge is not tappable; it is again once they are loaded. */
    fun setLoadingVisibility(isLoading: Boolean) {
        isEnabled = !isLoading
        alpha = if (isLoading) 0.5f else 1f
    }

    fun setNudgeInfo(nudgeInfo: HPNudgeInfo?) {
        // Null hides the view and returns before binding is touched, so the card's previous
        // contents stay as they were.
        if (nudgeInfo == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // mutate() gives this view its own drawable state, so recoloring it does not reach other
        // views built from the same resource. The color and corner radii change only when bgColor
        // parses; with no radiusParams the card gets 20dp top corners and square bottom corners.
        val background = binding.rootLayout.background?.mutate()
        if (background is GradientDrawable) {
            // Color.parseColor throws on a null or malformed string, and the catch turns that into
            // null.
            val baseColor = try { Color.parseColor(nudgeInfo.bgColor) } catch (e: Exception) { null }
            if (baseColor != null) {
                background.setColor(baseColor)
                // Top corners default to 20, bottom corners to 0
                val radiusParams = nudgeInfo.radiusParams
                val bottomLeftRadius = radiusParams?.bottomLeftRadius ?: 0f
                val bottomRightRadius = radiusParams?.bottomRightRadius ?: 0f
                val topLeftRadius = radiusParams?.topLeftRadius ?: 20f
                val topRightRadius = radiusParams?.topRightRadius ?: 20f
                // GradientDrawable takes four x/y pairs in the order top-left, top-right,
                // bottom-right, bottom-left.
                background.cornerRadii = floatArrayOf(
                    ViewUtils.dpToPxFloat(topLeftRadius), ViewUtils.dpToPxFloat(topLeftRadius),
                    ViewUtils.dpToPxFloat(topRightRadius), ViewUtils.dpToPxFloat(topRightRadius),
                    ViewUtils.dpToPxFloat(bottomRightRadius), ViewUtils.dpToPxFloat(bottomRightRadius),
                    ViewUtils.dpToPxFloat(bottomLeftRadius), ViewUtils.dpToPxFloat(bottomLeftRadius)
                )
            }
        }

        // A gradient replaces the background drawable styled above with a new drawable.
        nudgeInfo.gradientColorData?.let {
            binding.rootLayout.background = it.createBackgroundDrawable(context)
        }

        val leftIconURL = nudgeInfo.leftIconURL
        binding.mediaView.apply {
            // A null or blank URL hides the media view, but bindMedia is still called with that
            // URL.
            visibility = leftIconURL.isNullOrBlank().not().toVisibility()
            bindMedia(leftIconURL)
        }

        // Both sizes are in dp and both are needed; if either is missing the icon is 32x32 dp. The
        // elvis branch runs only when the chain gives null, because the first let returns Unit.
        nudgeInfo.imageParams?.takeIf { it.width != null && it.height != null }?.let {
            binding.mediaView.layoutParams.height = ViewUtils.dpToPx(it.height!!)
            binding.mediaView.layoutParams.width = ViewUtils.dpToPx(it.width!!)
        } ?: let {
            binding.mediaView.layoutParams.height = ViewUtils.dpToPx(32)
            binding.mediaView.layoutParams.width = ViewUtils.dpToPx(32)
        }

        // Text is replaced only when non-null, but visibility follows blankness: null hides the
        // old text, and blank text is set but hidden.
        nudgeInfo.titleText.let {
            if (it != null) binding.titleText.setHtmlText(it)
            binding.titleText.isVisible = it.isNullOrBlank().not()
        }

        nudgeInfo.tagText.let {
            if (it != null) binding.tagText.setHtmlText(it)
            binding.tagText.isVisible = it.isNullOrBlank().not()
        }
        // A null or unparseable color leaves the tag's current text color in place.
        nudgeInfo.tagTextColor.let {
            val baseColor = try { Color.parseColor(it) } catch (e: Exception) { null }
            if (baseColor != null)
                binding.tagText.setTextColor(baseColor)
        }
        binding.tagText.background.let {
            if (it is GradientDrawable) {
                val baseColor = try { Color.parseColor(nudgeInfo.tagBgColor) } catch (e: Exception) { null }
                if (baseColor != null)
                    it.setColor(baseColor)
                val borderColor = try { Color.parseColor(nudgeInfo.tagBorderColor) } catch (e: Exception) { null }
                if (borderColor != null)
                    // setStroke takes its width in pixels, so the border is 2px at any density.
                    it.setStroke(2, borderColor)
            }
        }

        nudgeInfo.rightIconURL.let {
            if (it.isNullOrBlank()) {
                binding.imageView.visibility = GONE
            } else {
                binding.imageView.visibility = VISIBLE
                Glide.with(context.applicationContext).load(it).into(binding.imageView)
            }
        }

        // A new listener is installed on each bind.
        setOnViewClick {
            onCTAClick?.invoke()
        }
        nudgeInfo.subTitleText.let {
            if (it != null) binding.subTitleText.setHtmlText(it)
            binding.subTitleText.isVisible = it.isNullOrBlank().not()
        }
    }

    /**
     * Color fields are strings for Color.parseColor, such as #RRGGBB or #AARRGGBB.
     */
    data class HPNudgeInfo(
        val bgColor: String?,
        val leftIconURL: String?,
        val titleText: String?,
        val tagText: String?,
        val tagTextColor: String?,
        val tagBgColor: String?,
        val tagBorderColor: String?,
        val rightIconURL: String?,
        val subTitleText: String?,
        val gradientColorData: GradientColorData? = null,
        val radiusParams: RadiusParams? = null,
        val imageParams: ImageParams? = null
    )

    /**
     * Radii are in dp, and any null corner falls back to the defaults in setNudgeInfo.
     */
    data class RadiusParams(
        val topLeftRadius: Float? = null,
        val topRightRadius: Float? = null,
        val bottomLeftRadius: Float? = null,
        val bottomRightRadius: Float? = null,
        val universalRadius: Float? = null,
    )

    /**
     * Sizes are in dp and are applied only when both are set.
     */
    data class ImageParams(
        val width: Int? = null,
        val height: Int? = null
    )
}
