/*
 * Renders one category tile as a card with an icon and a name. Init adds the lazily inflated
 * binding with wrap-content params. Bind then resizes the view by layoutType, colours the card,
 * loads the icon with Glide and sets a click handler built from the config.
 */
package com.elsavo.app.v2.widgets.hpcagetory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.CardIconTextBinding
import com.elsavo.app.v2.beans.LayoutType
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler

class HPCategoryWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    companion object{
        const val DEFAULT_FLAG =0
    }
    private val binding: CardIconTextBinding by lazy {
      DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.adaper_item_hp_category,
            this, false
        )
    }

    init {
        addView(binding.root)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(config: HPWidgetConfig) {
        val data = config as HPCategoryWidgetConfig
        // Grid and any other layout type take the full width. Carousel takes 23% of the screen
        // width, so a 1080 px screen gives 248.4, which toInt truncates to 248 px.
        layoutParams = when (data.layoutType) {
            is LayoutType.Grid -> ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            is LayoutType.Carousel -> {
                val screenWidth = context.resources.displayMetrics.widthPixels
                val widthInPx = (screenWidth * 0.23f).toInt()
                ConstraintLayout.LayoutParams(widthInPx, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            }
            else -> ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
        val card = binding.card

        // A missing or unparsable background colour leaves the card's current background
        // unchanged.
        data.category?.backgroundColor?.parseColorOrNull()?.let { bgInt->
            card.setCardBackgroundColor(bgInt)
        }
        // The let block ends in an assignment and so yields Unit, so the run branch executes only
        // when no border colour parses, and it removes the stroke.
        data.category?.borderColor?.parseColorOrNull()?.let { borderInt->
            card.strokeColor = borderInt
            card.strokeWidth=1f.dpFloatToPxInt()
        }?:run {
            card.strokeWidth=0
        }

        binding.text.text = data.category?.name
        // A null iconPath leaves the image as it was.
        data.category?.iconPath?.let {
            // Only paths starting with "http" are loaded; any other path shows the placeholder.
            if (it.startsWith("http")) {
                Glide.with(context).load(it)
                    .placeholder(R.drawable.ic_category_placeholder)
                    .into(binding.image)
            } else {
                // Clearing cancels any earlier Glide load on this image, so that load cannot later
                // replace the placeholder.
                Glide.with(context).clear(binding.image)
                binding.image.setImageResource(R.drawable.ic_category_placeholder)
            }
        }
        // Replaces any previous listener with a handler built from this config and the value 3.
        this.setOnClickListener(
            ClickActionHandler(data,3)
        )
    }

    override fun getScrollStateKey(): String? {
     return null
    }
}
