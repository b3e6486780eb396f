/*
 * A card view that inflates its layout on demand and binds an image with an optional border, a
 * bottom gradient, title texts, an overlay, a center icon and a top-left tag. onViewInflated
 * caches every child view and makes the whole card clickable. setData can then be called each time
 * the card is bound. All child views are lateinit and assigned only in onViewInflated, so binding
 * before inflation would throw. setData resolves one corner radius and one border width, then
 * applies them consistently to the border background, the image, the gradient and the overlay.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type44

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.image.ScaleMode
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.BaseDeferredInflateView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.SnippetClickListener
import com.zomato.ui.lib.snippets.ZImageTagView

class V3ImageTextType44Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextType44Listener? = null
) : BaseDeferredInflateView(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType44> {

    /**
     * Stored before the null check, so a null bind still clears it even though the views keep
     * their previous content.
     */
    var data: V3ImageTextSnippetDataType44? = null
        private set
    private val layoutId: Int = R.layout.layout_v3_image_text_snippet_type_44
    /**
     * Fallback radius in pixels, used when neither the border data nor the snippet data gives a
     * radius.
     */
    private val cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_extra)
    private lateinit var title: StaticTextView
    private lateinit var topLeftTag: ZImageTagView
    private lateinit var topRightTitle: StaticTextView
    private lateinit var overlayFrameLayout: FrameLayout
    private lateinit var overlayTitle: StaticTextView
    private lateinit var overlayIcon: ZIconFontTextView
    private lateinit var subtitle: StaticTextView
    private lateinit var bottomGradientView: View
    private lateinit var frameLayout: FrameLayout
    lateinit var image: ZRoundedImageView
    private lateinit var centerIcon: ZIconFontTextView

    /**
     * Looks up each cached child by id in the inflated layout; every lateinit view field gets its
     * value here.
     */
    override fun onViewInflated(view: View) {
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        topLeftTag = findViewById(R.id.top_left_tag)
        image = findViewById(R.id.image)
        bottomGradientView = findViewById(R.id.gradient)
        frameLayout = findViewById(R.id.dummy_frame)
        topRightTitle = findViewById(R.id.top_right_title)
        overlayFrameLayout = findViewById(R.id.overlay_frame)
        overlayTitle = findViewById(R.id.overlay_title)
        overlayIcon = findViewById(R.id.overlay_icon)
        centerIcon = findViewById(R.id.centerIcon)
        val parent = findViewById<ConstraintLayout>(R.id.parent_container)
        // The listener wraps this view, so a tap anywhere on the card is handled the same way.
        setOnClickListener(SnippetClickListener(this, 4))
    }

    override fun getLayoutId() = layoutId

    override fun setData(type: V3ImageTextSnippetDataType44?) {
        data = type
        // A null bind returns early, so no view is reset or hidden.
        if (type == null) return
        // Precedence is border radius, then snippet radius, then the dimension default. For
        // example, with no border data and cornerRadius 8 the result is dpToPxExact(8).
        val cornerRadius = data?.borderData?.cornerRadius?.let {
            ViewUtils.dpToPxExact(it)
        } ?: data?.cornerRadius?.let {
            ViewUtils.dpToPxExact(it)
        } ?: this.cornerRadius
        // The border width falls back to the dimen_2 size even when there is no border data.
        val bwPx = data
            ?.borderData
            ?.width
            ?.let { ViewUtils.dpToPixels(it) }
            ?: context.resources.getDimensionPixelOffset(R.dimen.dimen_2)

        // The image corners are shrunk by the border width so they stay concentric with the outer
        // border. For example, a 24px radius and a 4px border give a 20px image radius.
        image.setCornerRadius(cornerRadius - bwPx)

        // With border data, the stroke uses the first border color, or transparent if it is
        // missing or unresolvable. Without it, a transparent zero-width background still replaces
        // whatever a previous bind left on the frame.
        data?.borderData?.let {
            ViewUtils.setSolidBackgroundWithDefaults(
                frameLayout,
                resources.getColor(R.color.color_transparent),
                cornerRadius,
                ViewUtils.resolveColorData(context, it.colors?.getOrNull(0))
                    ?: resources.getColor(R.color.color_transparent),
                bwPx,
            )
        } ?: ViewUtils.setSolidBackgroundWithDefaults(
            frameLayout,
            resources.getColor(R.color.color_transparent),
            cornerRadius,
            resources.getColor(R.color.color_transparent),
            0,
        )

        // Without a border the image margins are reset to zero
        data?.borderData?.let {
            // Insetting the image by the stroke width on every side keeps it from covering the
            // border.
            ViewUtils.setMargins(
                image,
                bwPx,
                bwPx,
                bwPx,
                bwPx,
            )
        } ?: run {
            ViewUtils.setMargins(image, 0, 0, 0, 0)
        }

        ViewUtils.bindImageWithDefaults(image, data?.imageData)
        // The scale mode defaults to CENTER_CROP when the image data gives none.
        ViewUtils.bindRoundedImageFitCenter(
            image,
            data?.imageData?.scaleMode ?: ScaleMode.CENTER_CROP
        )
        // The gradient is rounded with the same radius as the card so it does not poke past the
        // corners; it is hidden when there is no gradient data.
        data?.gradientColorData?.let { gradientColorData ->
            bottomGradientView.visibility  =View.VISIBLE
            ViewUtils.setGradientBackground(
                bottomGradientView,
                gradientColorData
            )
            ViewUtils.setCornerRadius(
                bottomGradientView,
                cornerRadius
            )
        } ?: let {
            bottomGradientView.visibility  =View.GONE
        }
        // Text color defaults to white when the text data supplies none.
        StaticViewBinder.bindText(
            title,
            ZTextData.fromTextModel(
                54,
                data?.titleData,
                colorResId = R.color.sushi_white
            )
        )
        // Gravity is reassigned on every bind, so the center default also undoes an alignment left
        // from an earlier item.
        title.gravity =
            data?.titleData
                ?.alignment
                ?.let { alignment ->
                    ViewUtils.getGravityFromAlignment(alignment)
                }
                ?: Gravity.CENTER
        StaticViewBinder.bindText(
            subtitle,
            ZTextData.fromTextModel(
                11,
                data?.subtitleData,
                colorResId = R.color.sushi_white
            )
        )

        subtitle.gravity =
            data?.subtitleData
                ?.alignment
                ?.let { alignment ->
                    ViewUtils.getGravityFromAlignment(alignment)
                }
                ?: Gravity.CENTER

        // The top-right label is fed from subtitle2Data, not subtitleData.
        StaticViewBinder.bindText(
            topRightTitle,
            ZTextData.fromTextModel(
                11,
                data?.subtitle2Data,
                colorResId = R.color.sushi_white
            )
        )
        // The overlay background uses the corner radius resolved again from the current data
        val cornerRadiusNow = data?.borderData?.cornerRadius?.let {
            ViewUtils.dpToPxExact(it)
        } ?: data?.cornerRadius?.let {
            ViewUtils.dpToPxExact(it)
        } ?: this.cornerRadius
        val bwPxNow = data
            ?.borderData
            ?.width
            ?.let { ViewUtils.dpToPixels(it) }
            ?: context.resources.getDimensionPixelOffset(R.dimen.dimen_2)
        val containerData = data?.overlayContainer
        // The overlay title is bound even when there is no overlay container, in which case it
        // gets null text data.
        StaticViewBinder.bindText(
            overlayTitle,
            ZTextData.fromTextModel(
                34,
                containerData?.titleData,
                colorResId = R.color.sushi_white
            )
        )
        // The icon is shown only when the overlay container has icon data; otherwise it is hidden.
        data?.overlayContainer?.iconData?.let { iconData ->
            overlayIcon.visibility = View.VISIBLE
            ViewUtils.bindIconText(overlayIcon, iconData)
        } ?: let {
            overlayIcon.visibility = View.GONE
        }
        // The overlay appears only with a background color. It uses the card's radius and falls
        // back to transparent if the color cannot be resolved.
        data?.overlayContainer?.bgColorData?.let { bgColorData ->
            overlayFrameLayout.visibility = View.VISIBLE
            ViewUtils.setCornerRadiusBackground(
                cornerRadiusNow,
                ViewUtils.resolveColorData(context, bgColorData)
                    ?: resources.getColor(R.color.color_transparent),
                overlayFrameLayout
            )
        } ?: let {
            overlayFrameLayout.visibility = View.GONE
            // Clearing the background as well as hiding the frame stops a recycled card from
            // keeping the previous overlay color.
            overlayFrameLayout.setBackground(null)
        }
        ViewUtils.bindIconText(centerIcon, data?.centerIcon)

        ZImageTagView.bindCentered(topLeftTag, data?.topLeftTag)
    }

    companion object {
        const val DEFAULT_INT_VALUE = 0
    }
}
