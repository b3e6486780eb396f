package payments.zomato.paymentkit.ui.atoms

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/**
 * The OTP input of the in-app OTP page: one field that takes at most the OTP's number of digits.
 */
class PaymentsOtpEditTextBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Limits the input to the OTP length. */
    fun setNumItems(numItems: Int) {
        filters = arrayOf(InputFilter.LengthFilter(numItems))
    }

    companion object {
        /** A tap on the box focuses it so the keyboard can open. */
        @JvmStatic
        fun onViewClicked(box: PaymentsOtpEditTextBox, view: View?) {
            box.requestFocus()
        }
    }
}
