/*
 * Binds an ActionSnippetType4Data into an inflated row that holds a title, a subtitle, a left
 * image inside a framed container, and a switch. The constructor inflates the layout, forces
 * match-parent width and wrap-content height, caches the child views, and attaches the switch
 * click listener once. Each call to setData then restyles every child from the new data. The last
 * non-null data is kept in currentData, and the optional interaction listener is a public property
 * for the host to set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.molecules.ZSwitch
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.SwitchClickListener
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data

class ActionImageTextSnippetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ActionImageTextListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<ActionSnippetType4Data> {

    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val leftImageView: ZRoundedImageView
    private val leftContainer: FrameLayout
    private val switchView: ZSwitch

    /**
     * Holds the last non-null data passed to setData; a null call leaves both this value and the
     * current UI unchanged.
     */
    var currentData: ActionSnippetType4Data? = null

    val imageSize = context.resources.getDimensionPixelSize(R.dimen.size_50)

    init {
        View.inflate(context, R.layout.layout_action_snippet_type_4, this)
        this.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        leftImageView = findViewById(R.id.left_image)
        leftContainer = findViewById(R.id.left_container)
        switchView = findViewById(R.id.switchView)

        switchView.setOnClickListener(
            SwitchClickListener(this, 29)
        )
    }

    override fun setData(data: ActionSnippetType4Data?) {
        // Null data is ignored rather than clearing the views, so a recycled row keeps showing its
        // previous binding.
        if (data == null) return
        currentData = data

        ViewUtils2.setTextData(
            titleView,
            TextData3.TextDataFactory.fromTextModel(
                33,
                data.titleData
            )
        )

        ViewUtils2.setTextData(
            subtitleView,
            TextData3.TextDataFactory.fromTextModel(
                11,
                data.subtitleData
            )
        )
        ViewUtils2.loadImageOrHide(leftImageView, data.leftImageData, null)
        // Paints the left container white with a corner radius chosen by image shape. The border
        // color is the first entry of the border colors and falls back to white. The border width
        // is the dp border width converted to pixels and falls back to the femto spacing.
        ViewUtils2.setSolidBackgroundWithDefaults(
            leftContainer,
            context.resources.getColor(R.color.sushi_white),
            when (data.leftImageData?.type) {
                null -> leftContainer.resources.getDimension(R.dimen.sushi_spacing_femto)
                ImageShape.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                // A circle uses half the image width as its radius, so a width of 40 dp gives a 20
                // dp radius in pixels; with no width, the size_25 dimension is used.
                ImageShape.CIRCLE -> data.leftImageData?.width?.let { ViewUtils2.dpIntToPixels(it) / 2.0f }
                    ?: resources.getDimension(R.dimen.size_25)
                ImageShape.RECTANGLE -> resources.getDimension(R.dimen.sushi_spacing_mini)
                else -> resources.getDimension(R.dimen.sushi_spacing_femto)
            },
            ViewUtils2.resolveColorData(
                context,
                data.leftImageData?.border?.colors?.let { getOrNull(0, it) }
            ) ?: context.resources.getColor(R.color.sushi_white),
            data.leftImageData?.border?.width?.let { ViewUtils2.dpToPixels(it) }
                ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
        )
        val leftImageData = data.leftImageData
        // Image corners are shaped only when image data exists, using the same femto, mini,
        // half-width and mini values used for the container above.
        if (leftImageData != null) {
            ViewUtils2.setCornerRadiusByShape(
                leftImageData,
                leftImageView,
                resources.getDimension(R.dimen.sushi_spacing_femto),
                resources.getDimension(R.dimen.sushi_spacing_mini),
                data.leftImageData?.width?.let { ViewUtils2.dpIntToPixels(it) / 2.0f }
                    ?: resources.getDimension(R.dimen.size_25),
                resources.getDimension(R.dimen.sushi_spacing_mini)
            )
        }

        val toggleData = data.toggleData
        with(switchView) {
            // Without toggle data the switch is hidden and unchecked, but its tints are still set
            // below from the grey and green defaults.
            visibility = if (toggleData == null) View.GONE else View.VISIBLE
            isChecked = toggleData?.isSelected ?: false
            // Index 0 of each color array pairs with the unchecked state and index 1 with the
            // checked state, so the arrays must keep this order.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )
            val thumbColors = intArrayOf(
                ViewUtils2.resolveColorData(context, toggleData?.unselectedThumbColor) ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_grey_500
                ),
                ViewUtils2.resolveColorData(context, toggleData?.selectedThumbColor) ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_green_500
                )
            )
            val trackColors = intArrayOf(
                ViewUtils2.resolveColorData(context, toggleData?.unselectedBgColor) ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_grey_200
                ),
                ViewUtils2.resolveColorData(context, toggleData?.selectedBgColor) ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_green_200
                )
            )
            // A tinting failure is passed to a logger instead of being rethrown, so binding still
            // finishes if a drawable cannot be tinted.
            try {
                DrawableCompat.setTintList(thumbDrawable, ColorStateList(states, thumbColors))
                DrawableCompat.setTintList(trackDrawable, ColorStateList(states, trackColors))
            } catch (e: Exception) {
                com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
            }
        }
    }

    /**
     * Callback contract that receives the switch view and the bound data; both parameters are
     * nullable.
     */
    interface ActionImageTextListener {
        fun onSwitchClicked(switch: View?, data: ActionSnippetType4Data?)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
