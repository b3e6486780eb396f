/*
 * Shows a non-cancelable permission prompt whose header, title and icon come from the fragment
 * arguments, and whose buttons forward clicks to okClickListener and cancelClickListener set on
 * the instance. onCreateView inflates the binding; onActivityCreated runs after it, so the
 * lateinit binding is ready when it styles the window and fills the views. onStart then sizes the
 * window to 92% of the screen width.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialogFragment
import com.elsavo.app.hpuikit.databinding.DialogBindingBase

class HPAskPermissionDialog : AppCompatDialogFragment() {
    private lateinit var binding: DialogBindingBase

    var okClickListener: View.OnClickListener? = null
    var cancelClickListener: View.OnClickListener? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.run {
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setDimAmount(0.4f)
            }

            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        binding.run {
            arguments?.getString(TYPE_MSG_HEADER)?.let {
                if(it.isNullOrBlank()
                        .not()) {
                    headerText.text = it
                    headerText.visibility = View.VISIBLE
                }
            }
            // Both buttons get their click handlers only here, so they respond only when a
            // non-blank title argument is present.
            arguments?.getString(TYPE_MESSAGE_TITLE)?.let {
                if(it.isNullOrBlank()
                        .not()) {
                    titleText.text = it
                    cancelButton.setOnClickListener { cancelClickListener?.onClick(it) }
                    okButton.setOnClickListener { okClickListener?.onClick(it) }
                }
            }
            iconView.apply {
                // The icon is shown only when the arguments hold the icon key; the !! on the next
                // line relies on that check having found arguments.
                if (arguments?.containsKey(TYPE_MESSAGE_ICON) == true) {
                    visibility = View.VISIBLE
                    setImageResource(arguments!!.getInt(TYPE_MESSAGE_ICON))
                } else {
                    visibility = View.GONE
                }
            }

        }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        binding = DialogBindingBase.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val width = metrics.widthPixels
        val dialogWidth: Int
        // For example, a 1080px-wide screen gives (1080 * 0.92f).toInt() = 993px, while the height
        // wraps the content.
        dialogWidth = (width * 0.92f).toInt()
        dialog?.window?.setLayout(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        private const val TYPE_MSG_HEADER = "type_message_header"
        private const val TYPE_MESSAGE_TITLE = "type_message_title"
        private const val TYPE_MESSAGE_ICON = "type_message_icon"
    }
}
