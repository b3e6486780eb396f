package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The v2 image text type 10 snippet: an image with title and subtitles, a top button below the
 * texts, two right buttons or a stepper on the right, and a bottom button. Each button reports its
 * own callback to [interaction] with the bound data.
 */
class ImageTextType10Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextInteraction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType10> {

    var currentData: V2ImageTextSnippetDataType10? = null
        private set

    private val leftIcon = ZIconFontTextView(context)
    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val subtitle2 = ZTextView(context)
    private val topButton = ZButton(context)
    private val rightIcon = ZIconFontTextView(context)
    private val rightButton = ZButton(context)
    private val rightButton2 = ZButton(context)
    private val stepper = ZStepper(context)
    private val bottomButton = ZButton(context)

    init {
        orientation = VERTICAL
        val row = LinearLayout(context).apply {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        val textContainer = LinearLayout(context).apply { orientation = VERTICAL }
        val rightContainer = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.END
        }
        row.addView(leftIcon)
        row.addView(image)
        textContainer.addView(title)
        textContainer.addView(subtitle)
        textContainer.addView(subtitle2)
        textContainer.addView(topButton)
        row.addView(textContainer, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        rightContainer.addView(rightIcon)
        rightContainer.addView(rightButton)
        rightContainer.addView(rightButton2)
        rightContainer.addView(stepper)
        row.addView(rightContainer)
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(bottomButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        rightButton.setOnClickListener { interaction?.onImageTextType7V10ActionClick(currentData) }
        rightButton2.setOnClickListener { interaction?.onV2ImageTextType10RightAction2Click(currentData) }
        topButton.setOnClickListener { interaction?.onV2ImageTextSnippetType10TopButtonClicked(currentData) }
        bottomButton.setOnClickListener { interaction?.onBottomButtonClicked(currentData) }
        stepper.setStepperInterface(StepperCallback(this))
    }

    override fun setData(data: V2ImageTextSnippetDataType10?) {
        currentData = data
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        ViewUtils2.setTextData(subtitle2, data.subtitle2Data)
        ViewUtils2.bindIcon(leftIcon, data.leftIcon)
        ViewUtils2.bindIcon(rightIcon, data.rightIcon)
        image.visibility = if (data.imageData != null) VISIBLE else GONE
        ViewUtils2.setImageData(image, data.imageData)
        data.leftImageScaleType?.let { image.scaleType = it }
        topButton.setButtonData(data.topButtonData)
        rightButton.setButtonData(data.rightButton)
        rightButton2.setButtonData(data.rightButton2Data)
        bottomButton.setButtonData(data.bottomButtonData)
        val stepperData = data.stepperData
        stepper.visibility = if (stepperData != null && stepperData.shouldHide != true) VISIBLE else GONE
        stepperData?.count?.let { stepper.setCount(it) }
        setBackgroundColor(ViewUtils2.resolveColorData(context, data.bgColor) ?: 0)
    }
}
