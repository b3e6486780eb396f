/*
 * Shows one rounded, bordered card with an optional gradient layer, a top image, a title, a
 * subtitle and a background image, and reports taps to an Interaction. The constructor inflates
 * the layout and sets the border background and click handling once. setData then refreshes the
 * content for each bound item. The click listener reads the data field when the tap happens, so a
 * recycled view always acts on the item most recently passed to setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type43

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.databinding.LayoutInfoRailType13ItemBinding
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V2ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE_ATTR,
    val interaction: V2ImageTextSnippetView.Interaction? = null,
) : ConstraintLayout(ctx, attr, defStyleAttr), DataBindable<V2ImageTextSnippetDataType43>{
    /**
     * Stays null until the first bind, and again after setData(null). Click handling reads it on
     * every tap.
     */
    internal var data: V2ImageTextSnippetDataType43? = null
    /**
     * Inflated into this view once, at construction. setData reuses the same child views for every
     * item.
     */
    val binding: LayoutInfoRailType13ItemBinding = LayoutInfoRailType13ItemBinding.inflate(LayoutInflater.from(context), this)
    init {
        bindViews()
    }
    private fun bindViews() {
        binding.apply {
            // White fill with a grey_300 border. The corner radius is the pixel value of dimen_16
            // and the stroke width comes from sushi_spacing_pico.
            background = ViewUtils.getRoundedStrokeDrawable(
                ContextCompat.getColor(context, R.color.sushi_white),
                context.resources.getDimension(R.dimen.dimen_16),
                ContextCompat.getColor(context, R.color.sushi_grey_300),
                getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
            // Both the data supplier and the listener read the field lazily, so they do not need
            // to be registered again on each setData. A tap with no data or no clickAction does
            // nothing.
            ViewUtils.setClickData(this@V2ImageTextSnippetView, { data }, View.OnClickListener {
                data?.clickAction?.let { interaction?.onV2ImageTextSnippetType43Clicked(it) }
            })
        }

    }

    override fun setData(data: V2ImageTextSnippetDataType43?) {
        this.data = data
        // data is stored before this null check, so binding null clears what a tap sees but leaves
        // the previous texts and images on screen.
        data ?: return
        val gradientDrawable =  data.bgGradientData?.createBackgroundDrawable(context)
        // The gradient layer is shown only when bgGradientData exists and produces a drawable.
        if(gradientDrawable != null){
            binding.container.visibility = View.VISIBLE
            binding.container.background = gradientDrawable
            // Uses the same radius and pico offset as the card's outer border.
            val radii = context.resources.getDimension(R.dimen.dimen_16)
            ViewUtils.applyRoundedCorners(
                radii,
                getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                binding.container
            )
        } else {
            // The layer is hidden, not just cleared, so a gradient from an earlier item does not
            // stay visible on a recycled view.
            binding.container.visibility = View.GONE
        }
        ViewUtils.setImageData(binding.topImage, data.topImageData, null)
        // Title and subtitle styles come from fixed TextDataFactory type codes. The subtitle also
        // passes grey_500 as its colour resource.
        StaticViewBinder.bindText(
            binding.title,
            TextDataFactory.fromTextModel(
                43,
                data = data.titleData
            )
        )
        StaticViewBinder.bindText(
            binding.subtitle,
            TextDataFactory.fromTextModel(
                11,
                data = data.subtitleData,
                colorRes = R.color.sushi_grey_500
            )
        )
        ViewUtils.setImageData(binding.bgImage, data.bgImageData, null)
    }
    companion object {
        /**
         * Zero means no default style attribute is applied beyond attr.
         */
        const val DEFAULT_STYLE_ATTR = 0
    }


    /**
     * The view calls this only with a non-null clickAction, although the parameter type allows
     * null.
     */
    interface Interaction {
        fun onV2ImageTextSnippetType43Clicked(actionItemData: ActionItemData?)
    }

}
