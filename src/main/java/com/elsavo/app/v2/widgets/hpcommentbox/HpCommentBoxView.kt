/*
 * Renders a comment input widget from an HpCommentBoxWidgetConfig. bind applies the comment data's
 * hint, text, colours, line count, save and edit CTAs, minimum-length error and two rounded
 * backgrounds, then reinstalls one shared TextWatcher. While the field has focus, the watcher
 * writes each edit back into the config's commentData and reports "comment_change" to the view
 * model. It then redoes the save button and error state using the same minimum-length rule that
 * bind uses. bind has to run first, since it sets config, clears focus and attaches the watcher.
 */
package com.elsavo.app.v2.widgets.hpcommentbox

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.InputBarBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.hideKeyboard
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.MinimumCharactersData
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener
import com.zomato.ui.atomiclib.data.text.TextData3

class HpCommentBoxView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) , HPWidgetView {

    companion object {
        val DEFAULT_VALUE = 0
    }

    private var config: HpCommentBoxWidgetConfig? = null
    /**
     * Fallback colour for the hint, the text and both backgrounds' strokes whenever the data gives
     * no resolvable colour.
     */
    private val defaultHintColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_400)

    // View Binding
    private val binding: InputBarBinding by lazy {
        // Inflates on first access, which happens in bind, and attaches the layout as this view's
        // child.
        InputBarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    init{
        // Full width, with height wrapping the content.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(config: HPWidgetConfig) {
        val config = config as HpCommentBoxWidgetConfig
        // Refers to the single watcher instance this view owns, so the remove and add further down
        // act on the same object on every bind.
        val textWatcher = textWatcher
        this.config = config
        // Focus is cleared before setText further down because a watcher from an earlier bind is
        // still attached at that point; afterTextChanged ignores changes while unfocused, so the
        // bound text is not reported as a user edit.
        binding.inputEt.clearFocus()
        val inputEt = binding.inputEt
        inputEt.hideKeyboard()
        val commentData = config.commentData
        // Any enterAction other than "done" gives the keyboard no action key, while a missing one
        // or "done" shows Done; both cases keep multi-line raw input.
        if (commentData?.enterAction != null && commentData.enterAction !="done") {
            inputEt.setImeOptions(EditorInfo.IME_ACTION_NONE)
            inputEt.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        } else {
            inputEt.setImeOptions(EditorInfo.IME_ACTION_DONE)
            inputEt.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        }
            val searchRow = binding.searchRow
            val context = searchRow.context
            inputEt.setHintTextColor(
                com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData(context, commentData?.hintText?.colorData) ?: defaultHintColor
            )
            inputEt.hint = commentData?.hintText?.text
            inputEt.setTextColor(
                com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData(context, commentData?.text?.colorData) ?: defaultHintColor
            )
            inputEt.setText(commentData?.text?.text)
        // Line count comes from the data, else 2.
        commentData?.lineCount?.let {
            inputEt.setLines(it)
        }?:run {
            inputEt.setLines(2)
        }
        val submitCta: CTA? = commentData?.saveCTA
        val editCta: CTA? = commentData?.editCTA
        val submitButton = binding.submitButton
        // The save button is shown only with a save CTA and no edit CTA.
        submitButton.setVisibility(
            (submitCta != null && editCta == null).toVisibility()
        )
        if(submitCta != null){
            submitButton.setText(submitCta.text)
            // Text colour falls back to white when nullIfBlankSafe yields null.
            submitButton.setTextColor(Color.parseColor(submitCta.textColor.nullIfBlankSafe() ?: "#FFFFFF"))

            // An empty, blank or too-short comment leaves the save button disabled and grey; text
            // meeting the minimum turns on the CTA colour, or "#EF4F5F" if it is blank.
            val meetsMinimum = (commentData?.text?.text?.length ?: 0) >= (commentData?.minimumCharactersData?.minimumCharactersRequired ?: 0)
            // For example, with minimum 10, saved text "great food" (10 characters) enables the
            // button, while 9 characters, or 10 spaces, leave it disabled.
            submitButton.setEnabled(!commentData?.text?.text.isNullOrBlank() && meetsMinimum)
            if (commentData?.text?.text?.isNotBlank() == true && meetsMinimum){
                submitButton.setBackgroundColor(Color.parseColor(submitCta.bgColor.nullIfBlankSafe() ?: "#EF4F5F"))

            }else{
                submitButton.setBackgroundColor(Color.parseColor("#AFB4C0"))
            }
            submitButton.setOnViewClick {
                // The click only reports the event; the current text is already in
                // config.commentData, written there by the watcher.
                config.viewModel?.onWidgetEvent(config,"comment_save_click")
            }
        }
        try {
            // Removing first keeps a single registration of the shared watcher when the view is
            // bound again.
            inputEt.removeTextChangedListener(textWatcher)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        inputEt.addTextChangedListener(textWatcher)
        // Keeps the scrolling parent from taking touches meant for the input
        inputEt.setOnTouchListener { view, event ->
            view.parent?.requestDisallowInterceptTouchEvent(true)
            // Hands touch interception back to the parent when the finger lifts; returning false
            // lets the EditText handle every event as usual.
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                view.parent?.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        val commentBoxData:MinimumCharactersData? = commentData?.minimumCharactersData
        // searchIcon carries the minimum-characters error message.
        binding.searchIcon.setText(commentBoxData?.errorMessage)
        if(commentData != null ){
             // The error shows only when showError is true. At bind it is visible while length is
             // below the minimum, e.g. minimum 10 and 9 characters shows it;
             // INVISIBLE keeps its space in the layout.
             if(commentData.minimumCharactersData != null && true == commentData.minimumCharactersData?.showError){
                val length = commentData.text?.text?.length ?: 0
                binding.searchIcon.setVisibility(
                    when {
                        length < (commentBoxData?.minimumCharactersRequired ?: 0) -> View.VISIBLE
                        else -> View.INVISIBLE
                    }
                )
             }
             else{
                 // With showError off, the error takes no space in the layout.
                 binding.searchIcon.setVisibility(View.GONE)
             }

        }else{
            binding.searchIcon.setVisibility(View.GONE)
        }
        // An edit CTA makes the field read-only: its image is loaded into clearImage and the input
        // is disabled.
        val visibility = (editCta != null).toVisibility()
        val imageView = binding.clearImage
        imageView.setVisibility(visibility)
        inputEt.setEnabled(editCta == null)
        if(editCta!= null) {
            Glide.with(this.context)
                .load(editCta.imageURL)
                .into(imageView)
        }
        // Set on every bind, even while the image is hidden.
        imageView.setOnClickListener(HPCheckoutDeliveryItemClickListener(config, 2))
        val backgroundContainer = commentData?.backgroundContainer
        // The outer row and its label appear only when backgroundContainer is present.
        binding.rootRow.setVisibility(
            (backgroundContainer != null).toVisibility()
        )
        val textData = TextData3.create(13, backgroundContainer?.text)
        com.zomato.ui.atomiclib.utils.ViewUtils2.setTextData(
            binding.hintText,
            textData
        )
        val borderData = backgroundContainer?.borderData
        // searchRow gets a rounded rect with fill from the container colour or transparent, stroke
        // colour from the data or the default hint colour, and stroke width converted from dp or
        // dimen_0.
        com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedRectBackground(
            searchRow,
            com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData(
                this.context,
                backgroundContainer?.backgroundColor
            ) ?: ContextCompat.getColor(this.context, R.color.color_transparent),
            dpFloatToPx(borderData?.cornerRadius),
            com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData(
                context,
                borderData?.strokeColor
            ) ?: defaultHintColor,
            borderData?.strokeWidth?.let {
                com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPx(it)
            } ?: searchRow.context.resources.getDimensionPixelSize(R.dimen.dimen_0)
        )
        val borderData2 = commentData?.borderData
        // The inner container gets the same styling from the comment data itself, with white as
        // the fill fallback.
        com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedRectBackground(
            binding.container,
            com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData(
                this.context,
                commentData?.backgroundColor
            ) ?: ContextCompat.getColor(this.context, R.color.white),
            dpFloatToPx(borderData2?.cornerRadius),
            com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData(
                binding.container.context,
                borderData2?.strokeColor
            ) ?: defaultHintColor,
            borderData2?.strokeWidth?.let {
                com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPx(it)
            } ?: searchRow.context.resources.getDimensionPixelSize(R.dimen.dimen_0)
        )
    }
    /**
     * One watcher per view, attached in bind; it mutates the bound config's commentData in place.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Skips programmatic text such as bind's setText, which runs while focus is cleared.
            if (!binding.inputEt.hasFocus()) return
            // Keeps the config in step with the field, so the save click and any later copy see
            // the typed text.
            config?.commentData?.text?.text = s.toString()
            config?.let { it.viewModel?.onWidgetEvent(it,"comment_change") }
            val localLength = s.toString().length
            val serverLength = config?.commentData?.minimumCharactersData?.minimumCharactersRequired ?: 0
            val showError = true == config?.commentData?.minimumCharactersData?.showError
            // While typing, the button turns on for non-blank text at length >= minimum, and the
            // error shows below the minimum, as at bind.
            if (localLength >= serverLength && s.toString().isNotBlank()) {
                binding.submitButton.setEnabled(true)
                binding.submitButton.setBackgroundColor(
                    Color.parseColor(
                        (config?.commentData?.saveCTA?.bgColor.nullIfBlankSafe()?: "#EF4F5F")
                    )
                )
                // With showError on, INVISIBLE keeps the error's space so the layout does not
                // jump; for example, with minimum 10 the tenth character enables the button in
                // bgColor or "#EF4F5F" and hides the error.
                binding.searchIcon.setVisibility(if (showError) View.INVISIBLE else View.GONE)

            } else {
                binding.submitButton.setEnabled(false)
                binding.submitButton.setBackgroundColor(
                    Color.parseColor("#AFB4C0"))
                // For example, with minimum 10, nine characters show the error, while ten spaces
                // meet the length but stay disabled with the error invisible.
                binding.searchIcon.setVisibility(
                    if (!showError) View.GONE else if (localLength < serverLength) View.VISIBLE else View.INVISIBLE
                )
            }
        }
    }
}
