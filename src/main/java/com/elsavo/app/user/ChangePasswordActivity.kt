/*
 * Lets the user change their password by entering the old, new and confirmed passwords, and sends
 * them along with the phone number taken from the launching intent. onCreate binds the views and
 * attaches a text watcher to each field. Every keystroke in any field re-runs updateSubmitState,
 * which clears the error texts and turns the submit button on or off. A submit click shows the
 * progress dialog and launches updatePassword in this activity's coroutine scope. updatePassword
 * dismisses that dialog once the request returns.
 */
package com.elsavo.app.user

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.v2.base.BaseHPActivity
import kotlinx.coroutines.launch

class ChangePasswordActivity : BaseHPActivity() {

    lateinit var oldPasswordEditText: EditText
    lateinit var newPasswordEditText: EditText
    lateinit var confirmPasswordEditText: EditText
    lateinit var oldPasswordError: TextView
    lateinit var newPasswordError: TextView
    lateinit var confirmPasswordError: TextView
    lateinit var submitButton: Button

    /**
     * Null when the intent carries no "phoneNumber" extra; the submit click then sends an empty
     * string through orEmpty().
     */
    var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)

        oldPasswordEditText = findViewById(R.id.change_password_old)
        newPasswordEditText = findViewById(R.id.change_password_new)
        confirmPasswordEditText = findViewById(R.id.change_password_confirm)
        oldPasswordError = findViewById(R.id.change_password_old_error)
        newPasswordError = findViewById(R.id.change_password_new_error)
        confirmPasswordError = findViewById(R.id.change_password_confirm_error)
        submitButton = findViewById(R.id.change_password_submit)
        val closeButton = findViewById<ImageView>(R.id.change_password_close)

        phoneNumber = intent.getStringExtra("phoneNumber")

        // Runs once before any watcher is attached, so the button state and the hint match the
        // fields' initial contents.
        updateSubmitState()

        submitButton.setOnClickListener {
            getProgressDialog().show()
            // The progress dialog shown above is not dismissed here; updatePassword dismisses it
            // after the POST returns.
            launch {
                updatePassword(
                    oldPasswordEditText.editableText.toString(),
                    newPasswordEditText.editableText.toString(),
                    confirmPasswordEditText.editableText.toString(),
                    phoneNumber.orEmpty()
                )
            }
        }

        closeButton.setOnClickListener {
            finish()
        }

        // The old-password watcher also re-runs the check, although the old field plays no part in
        // enabling the button.
        oldPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        newPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        confirmPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    // Clears the errors, shows the length hint while the new password is empty
    // and enables submit once the new and confirm fields are both filled.
    fun updateSubmitState() {
        // Clearing all three errors on every keystroke removes any error text that was set
        // earlier, as soon as the user edits a field.
        oldPasswordError.text = ""
        newPasswordError.text = ""
        confirmPasswordError.text = ""

        // Example: new "abc" and confirm "" take this branch and leave the button disabled; typing
        // "x" into confirm enables it.
        if (newPasswordEditText.text.toString().isNotEmpty()) {
            newPasswordError.text = ""
            newPasswordError.gravity = Gravity.LEFT
            newPasswordError.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    android.R.color.holo_red_light
                )
            )
            // Only emptiness is checked here, so a new and confirm pair that do not match can
            // still be submitted.
            submitButton.isEnabled = newPasswordEditText.text.toString().isNotEmpty() &&
                    confirmPasswordEditText.text.toString().isNotEmpty()
        } else {
            // An empty new field shows the minimum-length hint right-aligned in grey instead of an
            // error.
            newPasswordError.text = resources.getString(R.string.new_password_min_length)
            newPasswordError.gravity = Gravity.RIGHT
            newPasswordError.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    android.R.color.tertiary_text_dark
                )
            )
            // The new field is empty in this branch, so this expression is always false.
            submitButton.isEnabled = newPasswordEditText.text.toString().isNotEmpty() &&
                    confirmPasswordEditText.text.toString().isNotEmpty()
        }
    }
}
