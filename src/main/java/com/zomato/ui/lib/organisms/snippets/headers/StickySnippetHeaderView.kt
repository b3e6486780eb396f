/*
 * Sticky header view that inflates a layout holding two content blocks, each with an image, title
 * and subtitle, plus a separator and a top background view. The constructor inflates the layout
 * once, looks up every child and gives the content container a white, rounded, grey-stroked
 * background. setData binds the first container, then the second, then the top colour. A null
 * container hides its views, and a missing colour falls back to theme white.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.StickyContainerData
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.rv.viewrenderer.ViewRendererMarker

class StickySnippetHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    interaction: ViewRendererMarker? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<StickySnippetType1Data> {

    // The interaction is not retained by this view.
    var interaction: ViewRendererMarker?
        get() = null
        set(value) {}

    /**
     * Each reference is null if the inflated layout lacks that id, which is why every later use
     * goes through a safe call.
     */
    val imageView: ZCircularImageView?
    val titleView: ZTextView?
    val subtitleView: ZTextView?
    val separatorView: View?
    val secondaryImageView: ZCircularImageView?
    val secondaryTitleView: ZTextView?
    val secondarySubtitleView: ZTextView?
    val topBackgroundView: View?

    init {
        // Inflates straight into this FrameLayout, so the children exist before the lookups below.
        View.inflate(context, R.layout.nu_rewards_sticky_header, this)
        val contentContainer = findViewById<ConstraintLayout>(R.id.contentContainer)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        separatorView = findViewById(R.id.separator)
        secondaryImageView = findViewById(R.id.image2)
        secondaryTitleView = findViewById(R.id.title2)
        secondarySubtitleView = findViewById(R.id.subtitle2)
        topBackgroundView = findViewById(R.id.top_bg)
        // An empty listener makes the header clickable, so it consumes taps instead of letting
        // them reach views behind it.
        setOnClickListener { }

        contentContainer?.let { ViewUtils2.applyBackground(it,
                bgColor = ThemeUtils.getThemeColor(context, R.color.sushi_white),
                cornerRadius = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_extra),
                strokeColor = ThemeUtils.getThemeColor(context, R.color.sushi_grey_200),
                strokeWidth = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_pico)
        ) }
                ?: contentContainer?.setVisibility(View.GONE)
    }

    /**
     * A null item takes every fallback: both containers' views are hidden and the top background
     * is reset to white.
     */
    override fun setData(item: StickySnippetType1Data?) {
        setContainer(item?.container1)
        setSecondaryContainer(item?.container2)
        setBackground(item?.topContainerColor)
    }

    private fun setContainer(item: StickyContainerData?) {
        item?.let {
            titleView?.setTextData(StyledTextData.fromTextModel(23, it.title))
            subtitleView?.setTextData(StyledTextData.fromTextModel(45, it.subtitle))
            imageView?.setImageData(it.imageData, null)
        } ?: run {
            titleView?.setVisibility(GONE)
            subtitleView?.setVisibility(GONE)
            imageView?.setVisibility(GONE)
        }
    }

    private fun setSecondaryContainer(item: StickyContainerData?) {
        item?.let {
            // The separator is shown only when a second container exists, so a single container
            // never shows a dangling divider.
            separatorView?.setVisibility(VISIBLE)
            secondaryTitleView?.setTextData(StyledTextData.fromTextModel(23, it.title))
            secondarySubtitleView?.setTextData(
                StyledTextData.fromTextModel(
                    45,
                    it.subtitle
                )
            )
            secondaryImageView?.setImageData(it.imageData, null)
        } ?: run {
            separatorView?.setVisibility(GONE)
            secondaryTitleView?.setVisibility(GONE)
            secondarySubtitleView?.setVisibility(GONE)
            secondaryImageView?.setVisibility(GONE)
        }
    }

    private fun setBackground(colorData: ColorData?) {
        // The colour is resolved against this view's context. If colorData is null or does not
        // resolve, the chain yields null and the fallback paints theme white instead.
        colorData?.let { context.resolveColor(it) }?.let {
            topBackgroundView?.setBackgroundColor(it)
        }
                ?: topBackgroundView?.setBackgroundColor(
                        ThemeUtils.getThemeColor(
                                context,
                                R.color.sushi_white
                        )
                )
    }

    companion object {
        /**
         * A defStyleAttr of 0 tells the view system not to look up a default style attribute.
         */
        const val DEFAULT_VALUE = 0
    }
}
