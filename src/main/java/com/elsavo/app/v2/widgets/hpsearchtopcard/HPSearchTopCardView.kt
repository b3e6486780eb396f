/*
 * Renders a search top card with a header image, two optional buttons, a title and subtitle pair,
 * and a row of overlapping circular product tiles. The layout is inflated once, lazily, and
 * attached in init. Each bind call reads the SearchTopCard from the config, rewrites every child
 * view and rebuilds the tile row from scratch. Button and header clicks go to listener objects,
 * each of which receives the config and the CTA that supplied that view.
 */
package com.elsavo.app.v2.widgets.hpsearchtopcard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elsavo.app.databinding.ItemsViewBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPRoundedImageView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcartofferwidget.WidgetClickListener
import com.elsavo.app.v2.widgets.hpcreditheader.WidgetClickDispatcher
import com.elsavo.app.v2.widgets.hpcreditnotransactions.SwitchClickListener
import kotlin.math.roundToInt

class HPSearchTopCardView @JvmOverloads constructor(
    context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = DEFAULT_INDEX
) : ConstraintLayout(context,attrs,defStyleAttr), HPWidgetView{

    /**
     * Inflated with attachToParent false, so the root is added only once, by init; init's access
     * to binding is what triggers the inflation.
     */
    private val bindingLazy = lazy {
        ItemsViewBinding.inflate(LayoutInflater.from(context), this,false)
    }
    private val binding: ItemsViewBinding get() = bindingLazy.value

    init {
        // Full width, with height wrapping the inflated content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * Precondition: widgetConfig must be an HPSearchTopCardWidgetConfig, otherwise the cast throws
     * ClassCastException. A null card is tolerated: texts become null and the tile row ends up
     * empty.
     */
    override fun bind(widgetConfig: HPWidgetConfig) {
        val config = widgetConfig as HPSearchTopCardWidgetConfig
        val card = config.searchTopCard

        // The header image URL and the header's click target both come from the dismiss CTA.
        val headerImage = card?.dismissCTA

        binding.headerImage.apply {
            Glide.with(this@HPSearchTopCardView.context).load(headerImage?.imageURL).into(this)
        }

        val primaryButton = card?.primaryCTA
        binding.primaryButton.apply {
            this.text = primaryButton?.text
            // Visibility is derived from whether the CTA text is non-blank.
            visibility = ViewUtils2.toVisibility(!primaryButton?.text.isNullOrBlank())
            // Color strings go through Color.parseColor, which throws IllegalArgumentException for
            // an unparseable value; a blank or missing color leaves the current tint as it was.
            nullIfBlankSafe(primaryButton?.bgColor)?.let {
                backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
            }
            nullIfBlankSafe(primaryButton?.textColor)?.let { this.setTextColor(Color.parseColor(it)) }
        }
        val secondaryButton = card?.secondaryCTA
        binding.secondaryButton.apply {
            this.text = secondaryButton?.text
            visibility = ViewUtils2.toVisibility(!secondaryButton?.text.isNullOrBlank())
            nullIfBlankSafe(secondaryButton?.bgColor)?.let {
                backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
            }
            nullIfBlankSafe(secondaryButton?.textColor)?.let { setTextColor(Color.parseColor(it)) }
        }
        with(binding.productsHiiv) {
            // leftItemOnTop selects both the array order and the offset formula below. Later
            // children are drawn over earlier ones, so reversing the array changes which tile
            // overlaps which, while every item keeps its left-to-right slot.
            var arr = card?.groupImageItems?.items?.toTypedArray() ?: arrayOf()
            arr = if(leftItemOnTop) arr else arr.reversedArray()
            // Cleared first so that repeated binds do not stack old tiles.
            removeAllViews()
            strokeColor = "#EBEBEB"

            repeat(arr.size) { index ->
                val frameContainer = FrameLayout(context)
                frameContainer.apply {
                    val containerSize = imageContainerSize
                    var margin = imageItemMargin
                    // A zero margin falls back to 40% of the tile size. For example, 40px tiles
                    // step 16px apart and so overlap by 24px.
                    if(margin == 0) margin = (containerSize * 0.4).toInt()
                    layoutParams = FrameLayout.LayoutParams(containerSize,containerSize).apply {
                        // Example with three items and leftItemOnTop false: the reversed array
                        // [c,b,a] gets offsets 2m, m and 0. Item a stays leftmost, just as with
                        // leftItemOnTop true, but it is added last.
                        marginStart = if (leftItemOnTop.not()) margin * (arr.size - index - 1) else margin * index
                    }
                    background = GradientDrawable().apply {
                        // A 1.2dp stroke rounded to whole pixels, e.g. 2px at density 2.0. A
                        // corner radius of half the size makes the tile a circle.
                        setStroke((1.2f * context.resources.displayMetrics.density).roundToInt(),Color.parseColor(strokeColor))
                        setColor(ContextCompat.getColor(context, R.color.white))
                        cornerRadius = containerSize.div(2f)
                    }
                }
                val image = arr[index]?.text
                // Items with non-blank text show that text instead of an image; only text-less
                // items load their image.
                if (!image.isNullOrBlank()) {
                    frameContainer.addView(HPIconTextView(context).apply {
                        setData(
                            text = arr[index]?.text,
                            textSize = 12f,
                            textColor = ContextCompat.getColor(context, R.color.sushi_grey_700),
                            isVisible = true
                        )
                        // The text view fills 90% of the tile, e.g. 36px in a 40px tile.
                        layoutParams = FrameLayout.LayoutParams((imageContainerSize * 0.9).toInt(),(imageContainerSize * 0.9).toInt()).apply {
                            gravity = Gravity.CENTER
                        }
                        gravity = Gravity.CENTER
                        typeface = ResourcesCompat.getFont(context, R.font.ginger_medium)
                    })
                }else{
                    frameContainer.addView(HPRoundedImageView(context).apply {
                        // The image uses 70% of the tile, e.g. 28px of 40px, and Glide is asked to
                        // decode it at that size.
                        val imageSize = (imageContainerSize * 0.7).toInt()
                        layoutParams = FrameLayout.LayoutParams(imageSize,imageSize).apply {
                            gravity = Gravity.CENTER
                        }
                        cornerRadius = imageSize.div(2f)
                        // Loaded with the application context, so the request follows the
                        // application's lifecycle rather than this view's context.
                        Glide.with(context.applicationContext).load(arr[index]?.image).apply(RequestOptions().override(imageSize,imageSize)).into(this)
                    })
                }
                addView(frameContainer)
            }
        }

        binding.trailingIcon.apply {
            setData(
                text = card?.title,
                isVisible = card?.title.isNullOrBlank().not(),
                iconColor = null
            )
        }
        binding.leadingIcon.apply {
            // Subtitle visibility follows the title
            setData(
                text = card?.subtitle,
                isVisible = card?.title.isNullOrBlank().not(),
                iconColor = null
            )
        }

        // Listeners are replaced on every bind. Each one receives the config and the CTA that
        // supplied its view's content.
        binding.primaryButton.setOnClickListener(SwitchClickListener(7,config,primaryButton))
        binding.headerImage.setOnClickListener(WidgetClickListener(7,config,headerImage))
        binding.secondaryButton.setOnClickListener(WidgetClickDispatcher(4,config,secondaryButton))
    }

    /**
     * Returns null, so this view offers no key for saving scroll state.
     */
    override fun getScrollStateKey(): String? =
        null

    companion object {
        /**
         * A defStyleAttr of zero means no default style attribute is applied.
         */
        const val DEFAULT_INDEX = 0
    }
}
