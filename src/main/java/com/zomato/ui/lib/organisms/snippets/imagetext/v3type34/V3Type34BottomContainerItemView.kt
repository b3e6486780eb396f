/*
 * A bottom-container item row for the type-34 image-text snippet. The layout is inflated once and
 * its child views are cached in fields. setData stores the item in currentData and then binds, in
 * order, the text, top image, right icon, separator, Lottie animation, selection stroke and root
 * height. The click handlers read currentData lazily through lambdas, so they always report
 * whatever item was bound last. Because the view can be rebound, each branch in setData also
 * resets the state it does not use, such as the cleared image or the hidden animation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.LottieResultListener
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.ViewUtils2 as LibViewUtils2

/**
 * The optional interaction receives both click callbacks, and a null listener makes both clicks do
 * nothing. The default width is match-parent and the height wraps until setData applies
 * snippetHeight.
 */
class V3Type34BottomContainerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextSnippetType34Listener? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V3Type34BottomContainerItemData> {

    var title: ZTextView? = null
    var subtitle1: ZTextView? = null
    var subtitle2: StaticTextView? = null
    var rightTitle: ZTextView? = null
    var topImage: ZRoundedImageView? = null
    var topLottie: ZLottieAnimationView? = null
    var topRightIcon: ZIconFontTextView? = null
    var topSeparator: NitroZSeparator? = null
    /**
     * Set by setData before its null check, so after setData(null) the click lambdas and
     * updateSelectionStyle see null.
     */
    var currentData: V3Type34BottomContainerItemData? = null

    init {
        View.inflate(context, R.layout.layout_v3_type34_bottom_container_item, this)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        rightTitle = findViewById(R.id.rightTitle)
        topImage = findViewById(R.id.top_image)
        topLottie = findViewById(R.id.top_lottie)
        topRightIcon = findViewById(R.id.top_right_icon)
        topSeparator = findViewById(R.id.top_separator)

        // The root height set here is what the snippetHeight step at the end of setData compares
        // against and replaces.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        )

        // Bind click
        // The listener's item and bottom-container right-icon callbacks, with the item's parent
        // snippet id (an item without one reports "" to the non-null id of the item callback).
        ViewUtils2.setupGestures(this, { currentData }) { data ->
            data?.let { interaction?.onV3ImageTextSnippetType34BottomContainerItemClicked(it, it.parentSnippetId.orEmpty()) }
        }
        // Unlike the item click, this callback is still invoked when currentData is null, with
        // null data and a null id.
        topRightIcon?.let { icon ->
            ViewUtils2.setupGestures(icon, { currentData }) { data ->
                interaction?.onV3ImageTextSnippetType34BottomContainerRightIconClicked(
                    data,
                    data?.parentSnippetId
                )
            }
        }
        LibViewUtils2.applyDefaultStyle(topRightIcon)

        // The visibility is read once, right after inflation, so the image only gets rounded
        // corners if the layout shows it initially.
        if (topImage?.visibility == View.VISIBLE) {
            ViewUtils2.setCornerRadius(
                resources.getDimension(R.dimen.sushi_spacing_extra),
                resources.getDimension(R.dimen.sushi_spacing_pico).toInt(),
                topImage
            )
        }

        ViewUtils2.setCornerRadius(
            resources.getDimension(R.dimen.sushi_spacing_extra),
            resources.getDimension(R.dimen.sushi_spacing_pico).toInt(),
            topLottie
        )
    }

    /**
     * Both branches use the same background and corner radius. Only the stroke changes: a selected
     * item gets the theme colour at corner_stroke_one width, and any other item, including one
     * with a null isSelected, gets the intense border colour at dimen_point_seven.
     */
    fun updateSelectionStyle() {
        if (currentData?.isSelected == true) {
            ViewUtils2.setSolidBackgroundWithDefaults(
                this,
                bgColor = ViewUtils2.resolveColor(context, ColorToken.COLOR_SURFACE_SECONDARY),
                radius = resources.getDimension(R.dimen.sushi_spacing_extra),
                strokeColor = ThemeUtils.getThemeColor(R.attr.themeColor500, context),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
            )
        } else {
            ViewUtils2.setSolidBackgroundWithDefaults(
                this,
                bgColor = ViewUtils2.resolveColor(context, ColorToken.COLOR_SURFACE_SECONDARY),
                radius = resources.getDimension(R.dimen.sushi_spacing_extra),
                strokeColor = ViewUtils2.resolveColor(context, ColorToken.COLOR_BORDER_INTENSE),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_point_seven)
            )
        }
    }

    /**
     * Stops a bound animation from continuing once the row leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        topLottie?.cancelAnimation()
    }

    override fun setData(data: V3Type34BottomContainerItemData?) {
        currentData = data
        if (data == null) return

        // Title
        title?.let {
            ViewUtils2.setTextData(
                it, TextData3.factory.fromTextModel(33, data.title, colorResId = R.color.sushi_grey_900)
            )
        }

        // A nonzero topContainerHeight fixes the title's height to that value and uses femto top
        // padding. Null or 0 makes the title wrap with base top padding. For example, 120 gives a
        // 120px-tall title.
        if (currentData?.topContainerHeight != null && currentData?.topContainerHeight != 0) {
            val params = title?.layoutParams
            params?.width = LayoutParams.WRAP_CONTENT
            params?.height = currentData?.topContainerHeight ?: LayoutParams.WRAP_CONTENT
            title?.let {
                ViewUtils2.setPaddingRes(
                    it,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto
                )
            }
        } else {
            val params = title?.layoutParams
            params?.width = LayoutParams.WRAP_CONTENT
            params?.height = LayoutParams.WRAP_CONTENT
            title?.let {
                ViewUtils2.setPaddingRes(
                    it,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto
                )
            }
        }

        // Subtitle 1
        subtitle1?.let {
            ViewUtils2.setTextData(
                it, TextData3.factory.fromTextModel(11, currentData?.subtitle1, colorResId = R.color.sushi_grey_600)
            )
        }

        // Subtitle 2
        if (currentData?.subtitle2?.iconData == null) {
            StaticViewBinder.bindText(
                subtitle2,
                TextData3.factory.fromTextModel(
                    14, currentData?.subtitle2, colorAttr = R.attr.color_text_default
                )
            )
        }
        else {
            StaticViewBinder.bindText(
                subtitle2,
                TextData3.factory.fromTextModel(14, currentData?.subtitle2, colorAttr = R.attr.color_text_default),
                shouldDecorateContent = true,
                shouldShowIcon = true
            )
        }

        // Top Image
        topImage?.layoutParams?.width = width
        // The height follows the view's current width divided by aspectRatio, and a null ratio
        // gives a square. For example, width 300 with ratio 1.5 gives 200. Before the first layout
        // pass the width is 0, so both sizes are 0.
        topImage?.layoutParams?.height = (
                width.toFloat() / (currentData?.topImage?.aspectRatio ?: 1)
                .toFloat()
        ).toInt()
        // With no image data nothing loads, and the previous image is cleared from the view.
        if (currentData?.topImage == null) topImage?.setImageDrawable(null)
        currentData?.topImage?.let { imageData ->
            topImage?.let {
                ViewUtils2.loadImage(
                    it,
                    imageData,
                    loadingListener = null
                )
            }
        }

        // Right Icon
        topRightIcon?.let { ViewUtils2.setIconData(it, currentData?.topContainerData?.rightIcon) }

        // Separator
        if (currentData?.shouldShowSeparator == true) {
            topSeparator?.visibility = View.VISIBLE
        } else {
            topSeparator?.visibility = View.GONE
        }

        // Lottie
        var isLottieSetup = false
        // isLottieSetup records whether animation data exists, so a row rebound without it hides
        // the Lottie view left over from the previous item.
        currentData?.topContainerData?.animationData?.let { animData ->
            isLottieSetup = true
            topLottie?.cancelAnimation()
            // Replaces the layout params so the animation is match-parent wide and
            // topContainerHeight tall, or wraps when that height is null.
            topLottie?.layoutParams =
                LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, currentData?.topContainerHeight ?: LayoutParams.WRAP_CONTENT)
            topLottie?.visibility = View.VISIBLE
            topLottie?.setAnimationFromUrl(animData.url)
            topLottie?.applyAnimationData(animData)
            // A null repeatCount becomes 0, so the animation plays once.
            topLottie?.repeatCount = animData.repeatCount ?: 0
            topLottie?.adjustViewBounds = true
            topLottie?.scaleType = ImageView.ScaleType.CENTER_CROP
            // Cancelled again after configuration, so setData leaves the animation loaded but not
            // running.
            topLottie?.cancelAnimation()
            topLottie?.setFailureListener { LottieResultListener(this, 7).onResult(it) }
        }
        if (!isLottieSetup) {
            topLottie?.visibility = View.GONE
        }

        // Single-line Right Title
        rightTitle?.let {
            ViewUtils2.setTextData(
                it, TextData3.factory.fromTextModel(33, currentData?.rightTitle, colorResId = R.color.sushi_grey_900)
            )
        }

        // Runs after currentData is assigned, because the stroke is chosen from its isSelected.
        updateSelectionStyle()

        // Apply the snippet height to the root layout
        val lp = layoutParams ?: return
        // Int.MIN_VALUE is treated as unset and falls back to wrap-content. The params are
        // reassigned only when the height actually changes, to avoid a needless layout request.
        val snippetHeight = currentData
            ?.snippetHeight?.takeIf { it != Int.MIN_VALUE } ?: LayoutParams.WRAP_CONTENT
        if (lp.height != snippetHeight) {
            lp.height = snippetHeight
            layoutParams = lp
        }
    }

    companion object {
        const val ZERO = 0
    }
}
