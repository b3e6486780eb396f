package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.SnippetClickListener

/**
 * The v3 image text type 43 snippet: top title and image, a left image beside the title (its icon
 * reports its own click action; the top image reports itself) and three subtitles, a checkbox, an amount input field (with the
 * text field's prefix) and its button, a fourth subtitle with the bottom button, and the bottom
 * container's checkbox, which first plays its lottie once (when not shown before).
 */
class ImageTextSnippetType43View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InteractionListener? = null,
    /** Whether the bottom checkbox's lottie was already shown (then the checkbox shows at once). */
    private var hasShownBottomCheckboxAnimation: Boolean = false,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType43> {

    interface InteractionListener {
        fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?)
        fun onBottomButtonClickHandled(bottomButtonAction: ActionItemData?)
        fun onSnippetClicked(actionItem: ActionItemData?)
        fun onZV3ImageTextSnippetType43ButtonClickHandled(data: V3ImageTextSnippetDataType43?, text: String?)
        fun onZV3ImageTextSnippetType43CheckboxToggled(isChecked: Boolean, data: V3ImageTextSnippetDataType43?, id: String?)
        fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, data: V3ImageTextSnippetDataType43?)
        fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(data: V3ImageTextSnippetDataType43?, text: String?, callback: AtomicSnippetCallback?)
        fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?)
        fun onTopRightImageClicked(data: ImageData2?)
    }

    var snippetData: V3ImageTextSnippetDataType43? = null
        private set

    /** The text field's prefix text (empty when none); it is stripped from the typed amount. */
    var prefix: String = ""
        private set

    private val topTitle = ZTextView(context)
    private val topRightImage = ZRoundedImageView(context)
    private val leftImage = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle1 = ZTextView(context)
    private val subtitle2 = ZTextView(context)
    private val subtitle3 = ZTextView(context)
    val checkBox = ZCheckBox(context)
    val amountInputField = ZTextInputField(context)
    private val button = ZButton(context)
    private val subtitle4 = ZTextView(context)
    private val bottomLeftImage = ZRoundedImageView(context)
    private val bottomButton = ZButton(context)
    val checkBoxButton: ZCheckBox? = ZCheckBox(context)
    val tipCheckBoxLottie: ZLottieAnimationView? = ZLottieAnimationView(context)

    init {
        orientation = VERTICAL
        val topRow = LinearLayout(context).apply { orientation = HORIZONTAL }
        topRow.addView(topTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        topRow.addView(topRightImage)
        addView(topRow)
        val middleRow = LinearLayout(context).apply { orientation = HORIZONTAL }
        middleRow.addView(leftImage)
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(title)
        texts.addView(subtitle1)
        texts.addView(subtitle2)
        texts.addView(subtitle3)
        middleRow.addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        middleRow.addView(checkBox)
        addView(middleRow)
        val inputRow = LinearLayout(context).apply { orientation = HORIZONTAL }
        inputRow.addView(amountInputField, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        inputRow.addView(button)
        addView(inputRow)
        val bottomRow = LinearLayout(context).apply { orientation = HORIZONTAL }
        bottomRow.addView(bottomLeftImage)
        bottomRow.addView(subtitle4, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        bottomRow.addView(bottomButton)
        addView(bottomRow)
        val bottomCheckboxRow = LinearLayout(context).apply { orientation = HORIZONTAL }
        bottomCheckboxRow.addView(tipCheckBoxLottie)
        bottomCheckboxRow.addView(checkBoxButton)
        addView(bottomCheckboxRow)

        setOnClickListener(V3ImageTextSnippetClickListener(this, 0))
        title.setOnClickListener(V3ImageTextActionClickListener(this, 0))
        bottomButton.setOnClickListener(V3ImageTextActionClickListener(this, 1))
        bottomCheckboxRow.setOnClickListener(V3ImageTextSnippetClickListener(this, 1))
        button.setOnClickListener(SnippetClickListener(this, 26))
        topRightImage.setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.SnippetClickListener(this, 3))
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            snippetData?.checkbox?.setChecked(isChecked)
            interaction?.onZV3ImageTextSnippetType43CheckboxToggled(isChecked, snippetData, snippetData?.checkbox?.id)
        }
        checkBoxButton?.setOnCheckedChangeListener { _, isChecked ->
            snippetData?.bottomContainerCheckbox?.isChecked = isChecked
        }
        amountInputField.editText.setOnFocusChangeListener { _, hasFocus ->
            interaction?.onZV3ImageTextSnippetType43FocusChanged(hasFocus, snippetData)
        }
        tipCheckBoxLottie?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                hasShownBottomCheckboxAnimation = true
                showBottomCheckBox()
                interaction?.onZV3ImageTextSnippetType43BottomAnimationCompleted(snippetData?.id)
            }
        })
    }

    override fun setData(data: V3ImageTextSnippetDataType43?) {
        snippetData = data
        data ?: return
        ViewUtils2.setTextData(topTitle, data.topTitle)
        bindImage(topRightImage, data.topRightImage)
        bindImage(leftImage, data.leftImage)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle1, data.subtitle1Data)
        ViewUtils2.setTextData(subtitle2, data.subtitle2)
        ViewUtils2.setTextData(subtitle3, data.subtitle3)
        ViewUtils2.setTextData(subtitle4, data.subtitle4)
        bindImage(bottomLeftImage, data.bottomLeftImage)

        val checkboxData = data.checkbox
        checkBox.visibility = if (checkboxData != null) VISIBLE else GONE
        checkBox.text = checkboxData?.title?.text
        checkBox.isChecked = checkboxData?.getIsChecked() == true

        val textField = data.textField
        prefix = textField?.preTextfieldText?.text ?: ""
        amountInputField.visibility = if (textField != null) VISIBLE else GONE
        amountInputField.editText.isEnabled = textField?.isEnabled != false
        ZButton.setButtonData(button, data.button)
        ZButton.setButtonData(bottomButton, data.bottomButton)

        val bottomCheckbox = data.bottomContainerCheckbox
        checkBoxButton?.text = bottomCheckbox?.title?.text
        checkBoxButton?.isChecked = bottomCheckbox?.isChecked == true
        if (bottomCheckbox == null) {
            checkBoxButton?.visibility = GONE
            tipCheckBoxLottie?.visibility = GONE
        } else if (!hasShownBottomCheckboxAnimation && bottomCheckbox.animationData?.url.isNullOrBlank().not()) {
            checkBoxButton?.visibility = GONE
            tipCheckBoxLottie?.applyAnimationData(bottomCheckbox.animationData, 0)
        } else {
            showBottomCheckBox()
        }
    }

    /** Hides the bottom lottie and shows the bottom container's checkbox in its place. */
    fun showBottomCheckBox() {
        tipCheckBoxLottie?.visibility = GONE
        checkBoxButton?.visibility = if (snippetData?.bottomContainerCheckbox != null) VISIBLE else GONE
    }

    /**
     * A keyboard footer payload from the host: the typed amount goes back to the host with its
     * callback.
     */
    fun handleKeyboardFooter(callback: AtomicSnippetCallback) {
        var typed = amountInputField.editText.text?.toString()
        if (prefix.isNotEmpty() && typed?.startsWith(prefix) == true) {
            typed = typed.removePrefix(prefix)
        }
        interaction?.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(snippetData, typed, callback)
    }

    private fun bindImage(view: ZRoundedImageView, imageData: ImageData2?) {
        view.visibility = if (imageData != null) VISIBLE else GONE
        ViewUtils2.setImageData(view, imageData)
    }

    companion object {
        /**
         * Plays the bottom checkbox lottie of [view] when [play] is true (its end shows the
         * checkbox, see init); otherwise shows the checkbox at once.
         */
        @JvmStatic
        fun startBottomAnimation(view: ImageTextSnippetType43View, play: Boolean) {
            if (play) {
                view.tipCheckBoxLottie?.visibility = VISIBLE
                view.tipCheckBoxLottie?.playAnimation()
            } else {
                view.showBottomCheckBox()
            }
        }
    }
}
