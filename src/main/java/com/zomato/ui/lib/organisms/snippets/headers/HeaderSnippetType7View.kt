/*
 * Header view that shows a background image, a foreground image and white title and subtitle text.
 * Taps anywhere on the view send currentData to the optional interaction. The init block inflates
 * the layout and keeps its children in nullable fields. setData stores the data, binds the texts
 * and images, and sizes the foreground image in one of two modes. It then draws a transparent
 * bordered background and rounds the background image. Its last step works out a bottom inset from
 * which views are visible, and it relies on the visibility the earlier binding left.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.gms.internal.icing.ViewHelpers
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class HeaderSnippetType7View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: HeaderSnippetType7Interaction? = null): ConstraintLayout(context, attributeSet, defStyleAttr, defStyleRes),
    DataBindable<HeaderSnippetDataType7> {

    var container: View? = null
    var title: ZTextView? = null
    var subtitle: ZTextView? = null
    var bgImage: ZRoundedImageView? = null
    var image: ZRoundedImageView? = null
    var imageTitleGrp: LinearLayout? = null
    var bottomGuideline: Guideline? = null
    var progressBar: ProgressBar? = null

    /**
     * Last non-null data passed to setData; the click listener reads it, so taps do nothing until
     * the first non-null bind.
     */
    var currentData: HeaderSnippetDataType7? = null

    val defaultImageHeight: Int = context.resources.getDimensionPixelOffset(R.dimen.size19)

    interface HeaderSnippetType7Interaction {
        fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?)
    }

    init {
        val view = View.inflate(context, R.layout.header_snippet_type_7, this)
        container = view.findViewById(R.id.container)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        bgImage = view.findViewById(R.id.bg_image)
        image = view.findViewById(R.id.image)
        imageTitleGrp = view.findViewById(R.id.image_title_group)
        bottomGuideline = view.findViewById(R.id.bottom_guideline)
        progressBar = view.findViewById(R.id.zprogressview)
        layoutParams = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setOnClickListener {
            currentData?.let { interaction?.onHeaderSnippetType7BottomContainerButtonClicked(it) }
        }
    }

    /**
     * A null argument returns early, keeping the previous binding and currentData unchanged.
     */
    override fun setData(data: HeaderSnippetDataType7?) {
        if (data == null) {
            return
        }
        currentData = data

        ViewUtils2.setTextData(title, TextDataFactory.fromTextModel(textSize = 36, data = data.titleData, colorRes = R.color.sushi_white))
        ViewUtils2.setTextData(subtitle, TextDataFactory.fromTextModel(textSize = 25, data = data.subtitleData, colorRes = R.color.sushi_white))

        ViewUtils2.loadImage(bgImage, data.bgImage, null)

        // A non-null padding value selects full-width mode: the image spans the device width minus
        // that padding, converted to pixels, on both sides.
        val activity = data.imageEndToEndPadding
        if (activity != null) {
            imageTitleGrp?.gravity = Gravity.CENTER
            val widthInSp = ViewUtils2.getDeviceWidth() - 2 * ViewUtils2.dpToPx(activity)
            // Height follows the aspect ratio. For example, a 1080 px device with padding
            // converting to 48 px gives a width of 984 px, and a ratio of 2 gives a height of 492
            // px. A missing, zero or negative ratio falls back to defaultImageHeight.
            val heightInSp = data.image?.aspectRatio?.let { aspectRatio ->
                if (aspectRatio > 0) (1 / aspectRatio * widthInSp.toFloat()).toInt() else null
            } ?: defaultImageHeight
            ViewUtils2.setViewSize(image, widthInSp, heightInSp)
        } else {
            // Otherwise the image takes the data's width and height in dp, converted to pixels.
            // Width falls back to WRAP_CONTENT and height to defaultImageHeight.
            imageTitleGrp?.gravity = Gravity.CENTER_VERTICAL
            image?.layoutParams?.width =
                data.image?.width?.let { widthInSp ->
                ViewUtils2.dpToPx(widthInSp)
            } ?: LayoutParams.WRAP_CONTENT
            image?.layoutParams?.height = data.image?.height?.let { ViewHelpers.dpToPx(it) } ?: defaultImageHeight!!
        }
        subtitle?.gravity = data.subtitleData?.alignment?.let { alignment->
            ViewUtils2.getGravityForAlignment(alignment)
        }?:Gravity.CENTER

        ViewUtils2.loadImage(image, data.image, null)
        progressBar?.visibility = View.INVISIBLE

        // The radius is topRadius only when shouldRoundCorners is set and topRadius is non-null;
        // otherwise it is the femto spacing. The background goes on container, or on this view if
        // the container id was not found.
        ViewUtils2.setRoundedBackground(
            container ?: this,
            ContextCompat.getColor(
                context,
                R.color.color_transparent
            ),
            if (data.shouldRoundCorners && data.topRadius != null) data.topRadius ?: resources.getDimensionPixelSize(R.dimen.sushi_corner_radius_huge).toFloat() else resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto).toFloat(),
            ViewUtils2.getColorFromData(context, data.borderColor) ?: ContextCompat.getColor(context, R.color.color_transparent),
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), null
        )

        // Applies the same radius rule to the background image. The second value is the pico
        // spacing when rounded and the femto spacing otherwise.
        ViewUtils2.setCornerRadius(if (data.shouldRoundCorners && data.topRadius != null) data.topRadius ?: resources.getDimensionPixelSize(R.dimen.sushi_corner_radius_huge).toFloat() else resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto).toFloat() ,
            if (data.shouldRoundCorners && data.topRadius != null) {
                resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            }
            else {
                resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            },
            bgImage )

        // If any of title, subtitle or background image is visible, the image group gets the extra
        // top padding; otherwise it gets femto. The same pixel amount is returned.
        val topPadding = if((title?.visibility == View.VISIBLE || subtitle?.visibility == View.VISIBLE) || bgImage?.visibility == View.VISIBLE) {
            imageTitleGrp?.let { ViewUtils2.setPaddingDimens(it, pTop = R.dimen.sushi_spacing_extra) }
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        } else {
            imageTitleGrp?.let { ViewUtils2.setPaddingDimens(it, pTop = R.dimen.sushi_spacing_femto) }
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }
        // The guideline end takes the same amount, so the bottom inset mirrors the top padding.
        bottomGuideline?.setGuidelineEnd(topPadding)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
