/*
 * Builds a vertical toolbar view in code. On top is a header row with a tappable left icon, a
 * title that fills the remaining width and an accessory container. Below it sit a progress stepper
 * that starts hidden and then a thin separator line. Setters change the icon text, title,
 * background, separator and stepper after construction. Taps on the left icon go to whatever
 * FaqToolbarInteraction is assigned to interaction, and nothing happens while it is null.
 */
package com.zomato.android.zcommons.faq.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.android.zcommons.faq.models.GenericFaqHeaderModel
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextDisplayData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineProgressStepperData
import com.zomato.ui.atomiclib.snippets.timelineprogressstepper.TimelineProgressStepper
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.setTextData

class GenericFaqToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyles: Int = 0
) : LinearLayout(context, attrs, defStyles) {

    var mData: GenericFaqHeaderModel? = null
    val leftIcon = ZIconFontTextView(context)
    private val title = ZTextView(context)
    /**
     * Set up in init to be wrap-content wide and as tall as the icon button, with its children
     * centered.
     */
    val rightContainer = LinearLayout(context)
    private val separator = View(context)
    private val progressStepper = TimelineProgressStepper(context)
    var interaction: FaqToolbarInteraction? = null
    val macroSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    val microSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

    init {
        // Horizontal row holding the icon, the title and the accessory container
        val headerLayout = LinearLayout(context)
        val extraSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        // This button size sets the left icon's width and height, the accessory container's height
        // and the toolbar's minimum height.
        val btnSize = context.resources.getDimensionPixelSize(R.dimen.size_48)
        val picoSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        val baseSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val grayColor = context.resources.getColor(R.color.sushi_grey_300)

        orientation = VERTICAL

        headerLayout.orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        headerLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundColor(getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY))
        minimumHeight = btnSize

        rightContainer.orientation = HORIZONTAL
        val tv = TypedValue()
        val theme = context.theme
        // Looks up the theme's borderless selectable background so the left icon gets touch
        // feedback; resolveAttribute writes the result into tv.resourceId.
        theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, tv, true)

        // Children stack in the order they are added: the header row, then the progress stepper,
        // then the separator.
        addView(headerLayout)

        // Left Icon
        headerLayout.addView(leftIcon)
        // Runs after addView because the parent supplies layoutParams at that point; before
        // addView they would be null and the sizing would be skipped.
        leftIcon.layoutParams?.apply {
            width = btnSize
            height = btnSize
        }
        // If the attribute did not resolve, the resource id is 0, and setBackgroundResource(0)
        // clears the background instead.
        leftIcon.setBackgroundResource(tv.resourceId)
        leftIcon.gravity =  Gravity.CENTER

        // Title
        headerLayout.addView(title)
        title.setPadding(0, extraSpacing, extraSpacing, extraSpacing)
        (title.layoutParams as? LinearLayout.LayoutParams)?.apply {
            // A zero width with weight 1 makes the title take all the header width left after the
            // icon and accessory container; this also relies on addView having run first.
            width = 0
            weight = 1f
            height = LayoutParams.WRAP_CONTENT
        }

        // Accessory
        rightContainer.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, btnSize)
        rightContainer.gravity = Gravity.CENTER
        headerLayout.addView(rightContainer)

        progressStepper.apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(baseSpacing, 0, baseSpacing, baseSpacing)
            }
            // Uses the labeled receiver so the call adds the stepper to the toolbar rather than
            // resolving against the stepper inside apply.
            this@GenericFaqToolbar.addView(this)
            // The stepper starts hidden and takes no space until setProgressStepperData receives
            // non-null data.
            visibility = GONE
        }

        separator.apply {
            visibility = VISIBLE
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, picoSpacing)
            setBackgroundColor(grayColor)
            // Separator is a plain View with no addView, so this call resolves to the toolbar and
            // appends the line below the stepper.
            addView(this)
        }

        leftIcon.setOnClickListener {
            interaction?.onBackPressed()
        }
    }

    fun setLeftIcon(iconText: String) {
        leftIcon.text = iconText
    }

    fun setProgressStepperData(data: TimelineProgressStepperData?) {
        progressStepper.apply {
            if (data == null) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                // Null data only hides the stepper; otherwise setData is queued with post and runs
                // later on the stepper's message queue instead of during this call.
                post { setData(data) }
            }
        }
    }

    fun setSeparatorColor(color: Int) {
        separator.setBackgroundColor(color)
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden separator takes no height.
     */
    fun setSeparatorVisibility(isVisible: Boolean) {
        if (isVisible) {
            separator.visibility = VISIBLE
        } else {
            separator.visibility = GONE
        }
    }

    /**
     * Falls back to the white color resource when resolveColorOr cannot resolve colorData.
     */
    fun setToolbarBackgroundColor(colorData: ColorResolver) = setBackgroundColor(
        colorData.resolveColorOr(context, ContextCompat.getColor(context, R.color.color_white))
    )

    fun setToolbarTitle(title: TextDisplayData) =
        this.title.setTextData(title)

    /**
     * Left icon taps call onBackPressed; no code in this class calls onAccessoryClick.
     */
    interface FaqToolbarInteraction {
        fun onBackPressed()
        fun onAccessoryClick()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
