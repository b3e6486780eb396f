/*
 * Shows one image-text snippet in a recycler list: an image or Lottie animation, a title, a
 * subtitle and an icon, all from an inflated layout and centred by default. The view is built
 * once, and then setData rebinds every part from a V3ImageTextSnippetDataType38. Each bind resets
 * visibility, gravity, spacing and backgrounds, so a reused view carries nothing over from its
 * previous item. Attach and detach calls start and stop the animation, and a click hands the last
 * bound data to the Interaction given at construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type38

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.utils.LibViewUtils

class ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction : Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V3ImageTextSnippetDataType38>, AttachAwareViewRenderer {

    /**
     * Last item passed to setData; the click lambda and every bind step read it.
     */
    var currentData: V3ImageTextSnippetDataType38? = null

    private val imageView: ZRoundedImageView
    /**
     * Nullable, and every use below goes through a safe call.
     */
    private val lottieView: ZLottieAnimationView?
    private val titleView: StaticTextView
    private val subtitleView: StaticTextView
    private val iconView: ZIconFontTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_38, this, true)
        gravity = Gravity.CENTER
        imageView = findViewById(R.id.image)
        lottieView = findViewById(R.id.lottie)
        titleView = findViewById(R.id.title)
        // Sets macro spacing between the title text and any compound drawable.
        titleView.compoundDrawablePadding = ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro, context)
        subtitleView = findViewById(R.id.subtitle)
        iconView = findViewById(R.id.icon)

        // The lambda reads currentData when the click happens, so it reports the item most
        // recently bound; before the first setData it calls nothing.
        ViewUtils.setClickListener(this, currentData) {
            currentData?.let { data -> interaction?.onV3ImageTextSnippetType38Clicked(data) }
        }
    }

    /**
     * Attach plays the animation if needed and detach cancels it; the elvis to Unit gives these
     * expression bodies a value when there is no lottie view.
     */
    override fun onAttachToWindow() = lottieView?.playAnimationIfNeeded() ?: Unit
    override fun onDetachFromWindow() = lottieView?.cancelAnimation() ?: Unit

    override fun setData(data: V3ImageTextSnippetDataType38?) {
        // A null item leaves the current binding untouched.
        data ?: return
        currentData = data

        val animationUrl = data.imageData?.animation?.url
        val lottie = lottieView
        val image = imageView
        // A null or blank animation URL, for example "", takes the static image path with 40 by 40
        // size defaults; any other URL hides the image and loads the Lottie animation instead.
        if (animationUrl.isNullOrBlank()) {
            lottie?.visibility = GONE
            image?.visibility = VISIBLE
            image?.run {
                // The image's visibility is reset here, so a recycled view that once
                // showed lottie shows the image again.
                ViewUtils.applyImageSize(image, currentData?.imageData, R.dimen.size_40, R.dimen.size_40)
                ViewUtils.setImageData(image, currentData?.imageData, null)
            }
        } else {
            image?.visibility = GONE
            lottie?.let {
                // Dimensions come from the animation data, together with a 1f factor and the
                // size_40 offset.
                LibViewUtils.setLottieDimensions(
                    it, currentData?.imageData?.animation, 1f,
                    resources.getDimensionPixelOffset(R.dimen.size_40)
                )
            }
            lottie?.let { ZLottieAnimationView.loadAnimation(it, currentData?.imageData?.animation) }
        }
        // The title is bound from titleData first; a selection config further down can rebind it.
        StaticViewBinder.bindText(
            titleView, TextData3.fromTextModel(
                textType = 32,
                textData = currentData?.titleData,
                textSize = resources.getDimensionPixelSize(R.dimen.dimen_15),
                textColorRes = R.color.color_black
            )
        )
        StaticViewBinder.bindText(
            subtitleView, TextData3.fromTextModel(
                textType = 12,
                textData = currentData?.subtitleData,
                textColorRes = R.color.sushi_grey_600
            )
        )
        // Gravity is set on every bind so that a reused view drops an older alignment; a null
        // alignment falls back to "center", which matches init.
        gravity = ViewUtils.alignmentToGravity(currentData?.alignment ?: "center")
        val iconTextData = IconTextData.create(
            data = currentData?.iconData,
            textColorRes = R.color.sushi_grey_300,
            textSize = ViewUtils.getDimensionPixelSize(R.dimen.dimen_18, context)
        )
        ViewUtils.setIconData(iconView, iconTextData)

        // An icon with a bgColor gets a circular background with 4 margin and 2 padding. An
        // unresolved bgColor falls back to dark grey, and an unresolved icon colour falls back to
        // transparent.
        currentData?.iconData?.bgColor?.let { bgColor ->
            val backgroundColor = ViewUtils.getColorFromData(context, bgColor) ?: ContextCompat.getColor(context, R.color.sushi_color_dark_grey)
            ViewUtils.setCircularBackground(
                iconView,
                backgroundColor,
                ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro, context).toFloat(),
                ViewUtils.getColorFromData(context, currentData?.iconData?.color) ?: ContextCompat.getColor(context, R.color.color_transparent),
                0
            )
            ViewUtils.setMarginsFromDimens(iconView, R.dimen.dimen_4)
            ViewUtils.setPaddingFromDimens(
                iconView,
                R.dimen.dimen_2,
                R.dimen.dimen_2,
                R.dimen.dimen_2,
                R.dimen.dimen_2
            )
        }  ?: run {
                // Without bgColor the icon gets 0 margin, 4 padding and no background, which
                // undoes a circle left by a previous item.
                ViewUtils.setMarginsFromDimens(iconView, R.dimen.dimen_0)
                ViewUtils.setPaddingFromDimens(
                    iconView,
                    R.dimen.dimen_4,
                    R.dimen.dimen_4,
                    R.dimen.dimen_4,
                    R.dimen.dimen_4
                )
                iconView.setBackground(null)
        }

        // With a selection config, the title comes from the selected or unselected state
        data.selectionConfig?.apply {
            // Only isSelected == true picks selectedState; false or null picks unSelectedState.
            val currentState = if (isSelected == true) {
                selectedState
            } else {
                unSelectedState
            }

            // Replaces the title bound above with the chosen state's title; a null state binds
            // null title data.
            StaticViewBinder.bindText(
                titleView,
                TextData3.fromTextModel(
                    textType = 32,
                    textData = currentState?.titleData,
                    textSize = resources.getDimensionPixelSize(R.dimen.dimen_15),
                    textColorRes = R.color.color_black
                )
            )
        }
    }

    /**
     * Receives the data that was bound when the snippet was clicked.
     */
    interface Interaction {
        fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?)
    }

    companion object {
        const val defaultValue = 0
    }
}
