/*
 * Renders a snippet with a title, three subtitles, an image or Lottie animation and an optional
 * bottom tag, inside a ConstraintLayout inflated from a layout resource. The outer view only
 * inflates, sets the content description and forwards data and the click callback to its nested
 * holder. The holder finds the child views once and keeps the last bound data. Binding prefers the
 * themed animation when it has a URL and otherwise shows the static image. loadAnimation registers
 * a failure listener that calls back into bindImage, so a failed animation ends up showing the
 * image. Clicks read the holder's stored data at click time, so they report the most recent
 * setData input.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import android.os.Build
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ScaleMode
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindViewData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels as dimenToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.getScreenWidth
import com.zomato.ui.atomiclib.utils.initialize
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.setBorder
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toPixelFloat
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels as toPixelSize
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.applyAnimationData

class ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType12> {

    val holder: ImageTextSnippetViewHolder

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_12, this)
        holder = ImageTextSnippetViewHolder(this)
    }

    /**
     * Stored on the holder and read only when a click happens, so it may be set before or after
     * setData.
     */
    fun setInteraction(interaction: SnippetInteraction?) {
        holder.interaction = interaction
    }

    override fun setData(type: ImageTextSnippetDataType12?) {
        // A null model returns early and leaves the previous content, content description and
        // holder data untouched.
        type ?: return
        contentDescription = type.contentDescription?.accessibilityText
        holder.setData(type)
    }

    /**
     * Looks up the child views once from the given root; an id absent from the layout leaves that
     * field null, which is why most uses are null-safe.
     */
    class ImageTextSnippetViewHolder(view: View): DataBindable<ImageTextSnippetDataType12> {
        val snippetView = view
        val titleView: ZTextView? = view.findViewById(R.id.title)
        val subtitle1View: ZTextView? = view.findViewById(R.id.subTitle1)
        val subtitle2View: ZTextView? = view.findViewById(R.id.subTitle2)
        val subtitle3View: ZTextView? = view.findViewById(R.id.subTitle3)
        val imageView: ZRoundedImageView? = view.findViewById(R.id.image)
        /**
         * Pixel value used as the left and right padding of the bottom tag.
         */
        val tagHorizontalPadding = view.getContext().dimenToPixels(R.dimen.dimen_12)
        val bottomTagView: ZTag? = view.findViewById(R.id.bottom_tag)
        val tagVerticalPadding = view.getContext().dimenToPixels(R.dimen.size_6)
        /**
         * Last model passed to setData, including null; the click listener and bindImage both read
         * it, so bindImage reflects whichever data was bound most recently.
         */
        var snippetData: ImageTextSnippetDataType12? = null
        var interaction: SnippetInteraction? = null
        val animationView: ZLottieAnimationView? = view.findViewById(R.id.animation_view)

        init {
            // The listener sits on the whole root view; a click with no bound data or no
            // interaction does nothing.
            view.setOnClickListener {
                snippetData?.let { interaction?.onSnippetClicked(it) }
            }
            initialize(view.context)
        }

        override fun setData(type: ImageTextSnippetDataType12?) {
            // Stored before the null check, so binding null also clears the data that clicks
            // report.
            snippetData = type
            type?: return
            titleView?.setTextData(ZTextData.fromTextModel(
                type = 27,
                data = type.titleData,
                colorRes = R.color.sushi_white,
            ))

            subtitle1View?.setTextData(ZTextData.fromTextModel(
                type = 23,
                data = snippetData?.subtitleData,
                colorRes = R.color.sushi_white,
            ))

            subtitle2View?.setTextData(ZTextData.fromTextModel(
                type = 13,
                data = snippetData?.subtitle2Data,
                colorRes = R.color.sushi_white,
            ))

            subtitle3View.setTextData(ZTextData.fromTextModel(
                type = 12,
                data = snippetData?.getSubtitle3Data(),
                icon = snippetData?.subtitle3Icon,
                colorRes = R.color.sushi_white,
            ))

            val image = snippetData?.getImage()
            val shouldShowGradientOrOverlay = snippetData?.shouldShowGradientOrOverlay
            // Uses the first non-null of cornerRadius, topRadius and bottomRadius, e.g. null, 8f,
            // 4f gives 8f; with all three null the radius is 0f.
            imageView?.setCornerRadius(snippetData?.cornerRadius ?: snippetData?.topRadius ?: snippetData?.bottomRadius ?: 0f)
            // Both the animation branch and the static-image fallback use this themed variant
            // rather than the raw image.
            val themedImage = image?.resolveThemedData()

            // The animation branch runs only when the themed animation has a non-empty URL;
            // otherwise, including a null image or animation, the elvis falls through to bindImage
            // with the same themed data.
            themedImage?.animation?.takeIf { !it.url.isNullOrEmpty() }?.let {
                // True sizes the view before loading and plays at once; false and null take the
                // else branch.
                when (snippetData?.shouldUseWidth) {
                    true -> {
                        // Width is the animation's dp width in pixels, or else screen width
                        // divided by the aspect ratio, e.g. a 1080 px screen with ratio 2 gives
                        // 540; a missing ratio divides by 1, giving the full screen width.
                        animationView?.applyAnimationData(
                            data = themedImage.animation,
                            aspectRatio = themedImage.animation?.aspectRatio,
                            width = themedImage.animation?.width?.toInt()?.toPixelSize()
                                ?: (getScreenWidth().div(themedImage.animation?.aspectRatio ?: 1f)).toInt()
                        )
                        loadAnimation(themedImage, shouldShowGradientOrOverlay)
                        animationView?.playAnimation()
                    }

                    else -> {
                        // No explicit size is applied here, so the animation view keeps the size
                        // its layout gives it.
                        loadAnimation(themedImage, shouldShowGradientOrOverlay)
                        // Start once the snippet has been laid out
                        snippetView.post {
                            animationView?.playAnimation()
                        }
                    }
                }
                // Only the animation path sets elevation here; bindImage sets its own elevation
                // depending on shouldShowShadow.
                snippetView.elevation = snippetView.context.resources.getDimension(R.dimen.sushi_spacing_femto)
            } ?: bindImage(themedImage, shouldShowGradientOrOverlay)
            bindViewData(snippetView, type)

            val tag = type.bottomTag
            bottomTagView?.apply {
                // Visibility follows whether a tag exists, so a reused view hides a tag left from
                // earlier data.
                if (tag!=null) {
                    isVisible = true
                    ZTag.bindTag(this, tag)
                    // Set after bindTag, so these paddings replace any padding applied during
                    // binding.
                    setPadding(
                        tagHorizontalPadding,
                        tagVerticalPadding,
                        tagHorizontalPadding,
                        tagVerticalPadding
                    )
                    setBackgroundColorOrGradient(tag)
                } else {
                    isVisible = false
                }
            }
        }

        /**
         * Shows the static image and hides the animation, then sets anchors, corner radius, shadow
         * and gradient from snippetData. Called from setData and from AnimationFailureListener.
         * With a null or empty URL it changes nothing, so whatever image or animation was showing
         * stays visible.
         */
        fun bindImage(image: ImageData?, shouldShowGradientOrOverlay: Boolean?) {

            if (!image?.url.isNullOrEmpty()) {
                // The image's dp sizes are converted to pixels; a missing width means match parent
                // and a missing height means wrap content.
                imageView?.layoutParams?.width = image?.width?.toPixelSize() ?: ViewGroup.LayoutParams.MATCH_PARENT
                imageView?.layoutParams?.height = image?.height?.toPixelSize() ?: ViewGroup.LayoutParams.WRAP_CONTENT
                imageView.loadImage(image)
                imageView!!.visibility = View.VISIBLE
                animationView?.visibility = View.GONE

                // The shadow mode anchors the image, raises elevation and may add a border; the
                // other mode undoes the anchors and flattens the shadow.
                if (snippetData?.shouldShowShadow == true) {
                    // Anchor the image to the parent
                    imageView.layoutParams = (imageView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        constrainedHeight = true
                        constrainedWidth = true
                        bottomToBottom = 0
                        endToEnd = 0
                    }
                    // Prefers cornerRadius, then the image border radius in pixels, then a fixed
                    // dimension; this differs from the no-shadow branch, which falls back to top
                    // and bottom radius.
                    imageView.setCornerRadius(snippetData?.cornerRadius ?: snippetData?.getImage()?.border?.radius?.toPixelFloat() ?: snippetView.context.resources.getDimension(R.dimen.size22))
                    // Elevation shadow colours (API 28+); the pair the original set with the elevation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        imageView.outlineAmbientShadowColor = ContextCompat.getColor(snippetView.context, R.color.sushi_grey_300)
                        imageView.outlineSpotShadowColor = ContextCompat.getColor(snippetView.context, R.color.sushi_grey_100)
                    }
                    snippetView.elevation = snippetView.context.resources.getDimension(R.dimen.sushi_spacing_mini)
                    // True applies imagePadding as a border; false or null zeroes the padding so
                    // none from an earlier bind lingers.
                    when (snippetData?.hasImagePadding) {
                        true -> {
                            imageView.setBorder(snippetData?.imagePadding)
                        }

                        else -> {
                            imageView.setPadding(0, 0, 0, 0) // Remove padding
                        }
                    }
                } else {
                    // Clear the parent anchors
                    imageView.layoutParams = (imageView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        // -1 is ConstraintLayout's unset value, detaching the bottom and end sides
                        // from the parent.
                        bottomToBottom = -1
                        endToEnd = -1
                    }
                    imageView.setCornerRadius(snippetData?.cornerRadius ?: snippetData?.topRadius ?: snippetData?.bottomRadius ?: 0f)
                    // Elevation shadow colours (API 28+); the pair the original set with the elevation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        imageView.outlineAmbientShadowColor = ContextCompat.getColor(snippetView.context, R.color.color_transparent)
                        imageView.outlineSpotShadowColor = ContextCompat.getColor(snippetView.context, R.color.color_transparent)
                    }
                    snippetView.elevation = snippetView.context.resources.getDimension(R.dimen.sushi_spacing_femto)
                }

                // No foreground when shouldRemoveGradient is true or there is no title; otherwise
                // a bottom gradient, the plain one for true and the rounded one for false or null.
                if (snippetData?.shouldRemoveGradient == true) {
                    imageView.foreground = null
                } else if (snippetData?.titleData == null) {
                    imageView.foreground = null
                } else {
                    if (true == shouldShowGradientOrOverlay)
                        imageView.foreground = ContextCompat.getDrawable(imageView.context, R.drawable.gradient_bottom)
                    else
                        imageView.foreground = ContextCompat.getDrawable(imageView.context, R.drawable.gradient_bottom_rounded)
                }
            }
        }
        /**
         * Prepares the animation view and hides the static image but does not start playback, so
         * callers must call playAnimation afterwards. The failure listener sends a load error back
         * to bindImage with the same image and gradient flag.
         */
        fun loadAnimation(image: ImageData, showGradient: Boolean?) {
            // Sets restart mode on the animation data itself, in addition to the view setting
            // below.
            image.animation?.apply { repeatMode = ValueAnimator.RESTART }
            animationView?.setAnimationFromUrl(image.animation?.url.orEmptyString())
            imageView?.visibility = View.GONE
            animationView?.visibility = View.VISIBLE
            // FIT_XY and CENTER_INSIDE map directly; every other value, including null, becomes
            // CENTER_CROP.
            animationView?.setScaleType(
                when (image.scaleMode) {
                    ScaleMode.FIT_XY -> ImageView.ScaleType.FIT_XY
                    ScaleMode.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
                    else -> ImageView.ScaleType.CENTER_CROP
                }
            )
            animationView?.setRepeatMode(ValueAnimator.RESTART)
            // A null repeatCount loops forever.
            animationView?.repeatCount = image.animation?.repeatCount ?: LottieDrawable.INFINITE
            animationView?.setFailureListener(
                AnimationFailureListener(
                    this,
                    image,
                    showGradient
                )
            )
        }
    }

    /**
     * Receives root-view clicks; the holder's listener calls it only when snippetData is non-null.
     */
    interface SnippetInteraction {
        fun onSnippetClicked(item: ImageTextSnippetDataType12?)
    }
}
