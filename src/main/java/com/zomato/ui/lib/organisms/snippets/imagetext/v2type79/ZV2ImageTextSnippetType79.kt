package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.SnippetClickListener
import com.zomato.ui.lib.utils.SnippetTimer
import java.util.Locale

/**
 * The v2 image text type 79 snippet: an optional top strip, then a left image or icon, a title
 * with two subtitles, a left button, and a right side (right title, then a button or a stepper,
 * an image, an icon and a countdown timer). Selection swaps the selected and unselected colours.
 */
class ZV2ImageTextSnippetType79 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetType79Data>,
    AttachAwareViewRenderer, SnippetTimer.TimerListener {

    interface Interaction {
        fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79TimerEnd()
        fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79TimerTick(snippetId: String?, millis: Long, formattedString: String?)
    }

    var interaction: Interaction? = interaction
        private set

    var data: V2ImageTextSnippetType79Data? = null
        private set

    private val topTitle = ZTextView(context)
    private val leftImage = ZRoundedImageView(context)
    private val leftIcon = ZIconFontTextView(context)
    val titleView = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val subtitle2 = ZTextView(context)
    private val leftButton = ZButton(context)
    private val rightTitle = ZTextView(context)
    private val rightButton = ZButton(context)
    val stepper: ZStepper? = ZStepper(context)
    private val rightImage = ZRoundedImageView(context)
    val iconView = ZIconFontTextView(context)
    private val timerText = ZTextView(context)

    /** The texts (title and subtitles); a visibility payload swaps them with [secondaryView]. */
    val primaryView: View?

    /** The right side (title, button or stepper, image, icon, timer). */
    val secondaryView: View?

    private var timer: SnippetTimer? = null

    init {
        orientation = VERTICAL
        addView(topTitle)
        val content = LinearLayout(context).apply { orientation = HORIZONTAL }
        content.addView(leftImage)
        content.addView(leftIcon)
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(titleView)
        texts.addView(subtitle)
        texts.addView(subtitle2)
        texts.addView(leftButton)
        content.addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val right = LinearLayout(context).apply { orientation = VERTICAL }
        right.addView(rightTitle)
        right.addView(rightButton)
        right.addView(stepper)
        right.addView(rightImage)
        right.addView(iconView)
        right.addView(timerText)
        content.addView(right)
        addView(content)
        primaryView = texts
        secondaryView = right

        setOnClickListener(SnippetClickListener(this, 14))
        leftButton.setOnClickListener { this.interaction?.onV2ImageTextSnippetType79LeftButtonClicked(data) }
        rightButton.setOnClickListener { this.interaction?.onV2ImageTextSnippetType79RightButtonClicked(data) }
        rightImage.setOnClickListener { this.interaction?.onV2ImageTextSnippetType79RightImageClicked(data) }
        iconView.setOnClickListener { this.interaction?.onV2ImageTextSnippetType79RightIconClicked(data) }
        stepper?.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onPlus() {
                this@ZV2ImageTextSnippetType79.interaction?.onV2ImageTextSnippetType79StepperIncrement(data)
            }

            override fun onMinus() {
                this@ZV2ImageTextSnippetType79.interaction?.onV2ImageTextSnippetType79StepperDecrement(data)
            }

            override fun onMaxReached() {
                this@ZV2ImageTextSnippetType79.interaction?.onV2ImageTextSnippetType79IncrementFail(data)
            }
        })
    }

    fun setSnippetInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    override fun setData(data: V2ImageTextSnippetType79Data?) {
        this.data = data
        data ?: return
        ViewUtils2.setTextData(topTitle, data.topContainerData?.titleData)
        data.topContainerData?.bgColor?.let { topTitle.setBackgroundColor(ViewUtils2.resolveColorData(context, it) ?: 0) }
        val left = data.leftContainer
        leftImage.visibility = if (left?.image != null) VISIBLE else GONE
        ViewUtils2.setImageData(leftImage, left?.image)
        ViewUtils2.setIconData(leftIcon, if (left?.image == null) left?.icon else null)
        ViewUtils2.setTextData(titleView, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        ViewUtils2.setTextData(subtitle2, data.subtitle2Data)
        ZButton.setButtonData(leftButton, data.buttonLeft)
        ViewUtils2.setTextData(rightTitle, data.rightTitle)
        val right = data.rightContainer
        ZButton.setButtonData(rightButton, right?.buttonData)
        val stepperData = right?.stepperData
        stepper?.visibility = if (stepperData != null && stepperData.shouldHide != true) VISIBLE else GONE
        stepperData?.count?.let { stepper?.setCount(it) }
        rightImage.visibility = if (right?.image != null) VISIBLE else GONE
        ViewUtils2.setImageData(rightImage, right?.image)
        ViewUtils2.setIconData(iconView, right?.icon)
        updateTimerVisibility()
        startTimer()
        setSelectedState(data.isSelected == true)
    }

    /**
     * A count (stepper) and its label (right title) sent as a payload; the bound data's stepper
     * keeps the count.
     */
    fun setLabelAndCount(count: Int, label: String?) {
        stepper?.setCount(count)
        data?.rightContainer?.stepperData?.count = count
        if (label != null) {
            rightTitle.text = label
            rightTitle.visibility = VISIBLE
        }
    }

    /** Selected and unselected colours for the background and border, as the data gives them. */
    fun setSelectedState(selected: Boolean) {
        val data = data ?: return
        data.setSelected(selected)
        val bgColorData = if (selected) data.selectedBgColor else data.unSelectedBgColor
        val borderColorData = if (selected) data.selectedBorderColor else data.unSelectedBorderColor
        val bgColor = ViewUtils2.resolveColorData(context, bgColorData ?: data.bgColor)
        val borderColor = ViewUtils2.resolveColorData(context, borderColorData ?: data.borderColor)
        if (bgColor == null && borderColor == null) return
        val radius = ViewUtils2.dpIntToPixels(data.cornerRadius ?: 0).toFloat()
        val strokeWidth = ViewUtils2.dpIntToPixels(data.strokeWidth ?: 0)
        ViewUtils2.setRoundedBackgroundWithStroke(this, bgColor ?: 0, radius, borderColor ?: 0, strokeWidth)
    }

    /** The timer shows only where the right container's timer asks for it. */
    fun updateTimerVisibility() {
        timerText.visibility = if (data?.rightContainer?.timerData?.shouldShowTimer == true) VISIBLE else GONE
    }

    /** Starts (or joins) the shared countdown of the right container's timer, keyed by the snippet id. */
    fun startTimer() {
        timer?.removeSubscriber(this)
        timer = null
        val timerData = data?.rightContainer?.timerData ?: return
        if (timerData.startTime == null) return
        timer = SnippetTimer.getOrCreateTimer(
            SnippetTimer.TimerRequest(timerData, SnippetTimer.DEFAULT_TICK_INTERVAL, data?.id ?: "v2_image_text_snippet_type_79")
        )
        timer?.addSubscriber(this)
    }

    override fun onTick(millisUntilFinished: Long, timerData: TimerData) {
        val seconds = millisUntilFinished / 1000
        val formatted = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
        timerText.text = formatted
        interaction?.onV2ImageTextSnippetType79TimerTick(data?.id, millisUntilFinished, formatted)
    }

    override fun onFinish(timerData: TimerData) {
        timerText.visibility = GONE
        interaction?.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onAttachToWindow() {
        timer?.addSubscriber(this)
    }

    override fun onDetachFromWindow() {
        timer?.removeSubscriber(this)
    }
}
