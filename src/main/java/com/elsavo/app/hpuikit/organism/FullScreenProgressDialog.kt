/*
 * Shows the full-screen progress layout in a dialog with a transparent window background and a
 * light dim. Whether back press or an outside touch can dismiss it comes from the constructor
 * flags.
 */
package com.elsavo.app.hpuikit.organism

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.application.services.partner.R

class FullScreenProgressDialog(
    context: Context,
    private val cancelable: Boolean = false,
    private val cancelableOnTouchOutside: Boolean = false
) : AppCompatDialog(context, 0) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hp_full_screen_progress_dialog)
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // Dims whatever is behind the dialog by 30%.
        window?.setDimAmount(0.3f)
    }

    override fun show() {
        super.show()
        // Applied on every show, so the constructor flags take effect; with the defaults, neither
        // back press nor an outside touch dismisses the dialog.
        setCanceledOnTouchOutside(cancelableOnTouchOutside)
        setCancelable(cancelable)
    }
}
