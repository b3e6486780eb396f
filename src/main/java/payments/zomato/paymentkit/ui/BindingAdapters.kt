/*
 * Data binding adapters let layout XML set text, length limits, visibility, images, margins and
 * background colour on payment views. The BindingMethods entry maps attr_textChanged to
 * setTextWatcher. Together with the getText inverse adapter and the setText adapter, this gives
 * ZTextInputField two-way binding: edits fire the listener, binding reads getText, and setText
 * writes back only a differing value. The adapters named OrVanish use GONE to hide the view, so it
 * takes no space when there is nothing to show.
 */
@file:BindingMethods(BindingMethod(type = ZTextInputField::class, attribute = "attr_textChanged", method = "setTextWatcher"))

package payments.zomato.paymentkit.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.paymentkit.ui.utils.getParsedColor
import kotlin.math.roundToInt

@BindingAdapter("textWatcher", requireAll = false)
fun ZTextInputField.setTextWatcher(textAttrChanged: InverseBindingListener?) {
    // Only onTextChanged does any work. It notifies binding on each change, which makes binding
    // read the field again through getText.
    editText?.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            textAttrChanged?.onChange()
        }

    })
}
/**
 * If editText is null, this returns the string "null", because Kotlin's toString on a null
 * receiver gives that.
 */
@InverseBindingAdapter(attribute = "setText", event = "attr_textChanged")
fun ZTextInputField.getText() = editText?.text.toString()

@BindingAdapter("setText")
fun ZTextInputField.setText(text: String?) {
    text?.let {
        // Writing only a differing value matters because setting text fires onTextChanged and the
        // inverse binding, which would push the same value back again. A null argument leaves the
        // field unchanged.
        if (editText?.text.toString() != it)
            editText?.text = Editable.Factory.getInstance().newEditable(it)
    }
}

@BindingAdapter("maxCharacters")
fun ZTextInputField.maxCharacters(count : Int) {
    // This replaces any filters already on the field with one length limit. For example, a count
    // of 10 cuts typed or pasted input at 10 characters.
    editText?.filters = arrayOf(InputFilter.LengthFilter(count))
}

@BindingAdapter("setTextDataOrVanish")
fun ZTextView.setTextDataOrVanish(text: String?, textColor: String? = null) {
    // Blank text such as spaces counts as empty and hides the view.
    if (text.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        this.text = text

        if (!textColor.isNullOrBlank()) {
            setTextColor(textColor.getParsedColor())
        } else {
            // With no colour given, the view's current colour list is applied again, so an earlier
            // colour stays.
            setTextColor(this.textColors)
        }
    }
}

@BindingAdapter("setImageOrVanish")
fun ZRoundedImageView.setImageOrVanish(imageUrl: String?) {
    if (imageUrl.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE

        // The image loads into this view. Only a failed load changes state: it hides the view, so
        // no empty image area is left.
        ZImageLoader.loadUrlWithKey(
            this, null, imageUrl, 0,
            object : ZImageLoader.ImageLoadingListener {
                override fun onLoadingStarted(view: View?) {}
                override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {}
                override fun onLoadingFailed(view: View?, e: Exception?, list: List<Throwable>?) {
                    visibility = View.GONE
                }
            }, null, null
        )
    }
}

@BindingAdapter("setLoaderOrVanish")
fun ProgressBar.setLoaderOrVanish(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("android:layout_marginBottom")
fun setBottomMargin(view: View, bottomMargin: Float) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        // Only views whose layout params hold margins are changed. The float is rounded to whole
        // pixels, so 12.5 becomes 13, and the other three margins are kept.
        setMargins(leftMargin, topMargin, rightMargin, bottomMargin.roundToInt())
        // Assigning the params back is what makes the view lay out again with the new margin.
        view.layoutParams = this
    }
}

@BindingAdapter("setVisibility")
fun View.setVisibility(isVisible: Boolean?) {
    // Null leaves visibility as it is, while false hides the view with GONE.
    isVisible?.let {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}

@BindingAdapter("setBackColorOrTransparent")
fun View.setBackgroundColorOrTransparent(backgroundColor: Int?) {
    // A null colour sets the background to Color.WHITE.
    backgroundColor?.let { setBackgroundColor(backgroundColor) } ?: setBackgroundColor(Color.WHITE)
}
