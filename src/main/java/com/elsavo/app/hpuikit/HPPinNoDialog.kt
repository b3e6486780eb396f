/*
 * Shows a PIN dialog that closes when the entered four-character text matches a fixed literal or
 * when the cross icon is tapped. onCreateView inflates the layout. onViewCreated then styles and
 * sizes the window, routes cross and confirm clicks to onClick, and attaches a text watcher to the
 * PIN field. Both the confirm button and each text change lead to checkPin, so the PIN is checked
 * as soon as the fourth character is typed.
 */
package com.elsavo.app.hpuikit

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.media.DrmProviderAndMiscHelpers
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R

class HPPinNoDialog : DialogFragment(), View.OnClickListener {


    companion object {

        const val DEFAULT_STATE: Int = 0


    }


    /**
     * Does nothing unless the text is exactly 4 characters long, so pressing confirm with fewer
     * characters gives no feedback. A mismatch shows a toast and leaves the text in place.
     */
    fun checkPin() {
        if (dialog?.findViewById<HPPinEntryEditText>(R.id.pin_et) != null) {
            val pinEntryEditText = view?.findViewById<HPPinEntryEditText>(R.id.pin_et) as HPPinEntryEditText
            if (!TextUtils.isEmpty(pinEntryEditText.text)
                && pinEntryEditText.text!!.length == 4
            ) {
                // The comparison ignores case.
                if ("5692".equals(
                        pinEntryEditText.text.toString(),
                        true
                    )
                ) {
                    dialog?.dismiss()
                } else {
                    Toast.makeText(activity, "Wrong PIN", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onClick(view: View) {
        
        when(view.id){
            R.id.cross_iv-> dialog?.dismiss()
            R.id.confirm_button-> checkPin()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog attaches the view itself.
        val view: View = inflater.inflate(R.layout.dialog_pin, container, false)
        return view
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.let { DrmProviderAndMiscHelpers.setWindowBackgroundColor(0, it) }
        dialog?.window?.setDimAmount(0.8f)

        // Changes the live window attributes object directly, so the animation style applies
        // without calling setAttributes.
        val layoutParams = dialog?.getWindow()?.getAttributes()
        layoutParams?.windowAnimations = R.style.DialogAnimation
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(true)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)


        // The listener returns true for both down and up events of the back key, so
        // setCancelable(true) has no effect through the back button. With outside touches also
        // disabled, the cross icon or a correct PIN is the way out.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Consume the back key
                true
            } else
                false
        })



        val displayRectangle = Rect()
        val window = dialog?.window
        window?.decorView?.getWindowVisibleDisplayFrame(displayRectangle)
        // Width is 88% of the visible frame, for example 1080 px gives 950 px after truncation.
        window?.setLayout((displayRectangle.width() * 0.88).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        view.findViewById<ImageView>(R.id.cross_iv).setOnClickListener(this)
        (view.findViewById<TextView>(R.id.confirm_button)).setOnClickListener(this)
        val pinEntryEditText = this.view?.findViewById<HPPinEntryEditText>(R.id.pin_et) as HPPinEntryEditText
        pinEntryEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Runs on every edit, so a wrong PIN shows the toast again each time the text
                // returns to 4 characters.
                checkPin()
            }

            override fun afterTextChanged(editable: Editable) {

            }

        })
    // Together with SOFT_INPUT_STATE_VISIBLE, focusing the field opens the keyboard when the
    // dialog appears.
    pinEntryEditText.requestFocus()

    }



}
