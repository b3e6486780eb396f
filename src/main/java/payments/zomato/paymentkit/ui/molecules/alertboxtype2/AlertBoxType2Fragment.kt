/*
 * A dialog fragment that shows an icon, a message and an optional bottom button, all described by
 * an AlertBoxType2Data. newInstance stores the data as a serializable argument and onCreate reads
 * it back. onCreateView styles the layout, and onActivityCreated sizes the window and fills in the
 * content. The rounded-corner choice made in onCreateView reaches onActivityCreated through
 * isTransparent. onAttach picks the parent fragment or the host context as the listener, and
 * onDismiss hands the same data back to it.
 */
package payments.zomato.paymentkit.ui.molecules.alertboxtype2

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.utils.getParsedColor

class AlertBoxType2Fragment : DialogFragment() {

    /**
     * The parent fragment or host implements this to learn when the dialog closes. It receives the
     * data the dialog was shown with, which may be null.
     */
    interface FragmentParentInteraction {
        fun onDialogDismiss(data: AlertBoxType2Data?)
    }

    companion object {
        const val TAG = "Alert_box_fragment_type2"
        const val ALERT_BOX_TYPE2_DATA = "alert_box_type2_data"

        @JvmStatic
        fun newInstance(data: AlertBoxType2Data): AlertBoxType2Fragment {
            val fragment = AlertBoxType2Fragment()
            val bundle = Bundle()
            bundle.putSerializable(ALERT_BOX_TYPE2_DATA, data)
            fragment.arguments = bundle
            // A null or false shouldCancelOnTouchOutside makes the dialog non-cancelable, so back
            // presses and outside taps do not close it, while the button's dismiss() still does.
            fragment.isCancelable = data.shouldCancelOnTouchOutside ?: false
            return fragment
        }
    }

    private var alertBoxData: AlertBoxType2Data? = null
    private var isTransparent: Boolean = false
    private var parentInteraction: FragmentParentInteraction? = null

    private var dialogContainer: ConstraintLayout? = null
    private var bottomButton: ZButton? = null
    private lateinit var message: ZTextView
    private lateinit var icon: ZIconFontTextView

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment wins over the context. If the chosen object does not implement the
        // interface, the context is not tried and no dismiss callback is made.
        val fragmentpInteractionObject = parentFragment ?: context
        parentInteraction = fragmentpInteractionObject as? FragmentParentInteraction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing entry under the key makes this cast throw. Absent arguments leave
            // alertBoxData null, and every later use skips its data.
            alertBoxData = it.getSerializable(ALERT_BOX_TYPE2_DATA) as AlertBoxType2Data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.payments_alert_box_type2,
            container,
            false
        )

        dialogContainer = view.findViewById(R.id.dialog_container)
        icon = view.findViewById(R.id.icon)
        message = view.findViewById(R.id.message)
        bottomButton = view.findViewById(R.id.bottom_button)

        // The text appearance is applied here, before onActivityCreated sets the message text.
        alertBoxData?.textStyle?.let {
            message.setTextAppearance(it)
        }

        // The container is painted with the surface colour and rounded corners. The flag then
        // makes onActivityCreated clear the window background so only the rounded shape shows.
        if (alertBoxData?.hasRoundedCorners == true) {
            val backgroundColor = ViewUtils2.getColorForToken(requireContext(), ColorToken.COLOR_SURFACE_PRIMARY)

            ViewUtils.setGroupBackground(
                resources.getDimensionPixelSize(R.dimen.dimen_18).toFloat(),
                backgroundColor,
                dialogContainer
            )
            isTransparent = true
        }

        // This works together with isCancelable from newInstance to let outside taps close the
        // dialog.
        if (alertBoxData?.shouldCancelOnTouchOutside == true) {
            dialog?.setCanceledOnTouchOutside(true)
        }

        bottomButton?.setOnClickListener { dismiss() }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The width is three quarters of the screen width: 1080 px gives 810 px. The height wraps
        // the content.
        val width = (resources.displayMetrics.widthPixels * 0.75).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        if (isTransparent) {
            // ColorDrawable(0) is fully transparent, which removes the window's own background
            // behind the rounded container.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        }

        // The icon is a font glyph, so iconResource is set as text, and a null value clears it.
        icon.text = alertBoxData?.iconResource

        alertBoxData?.iconColor?.let { textColor ->
            icon.setTextColor(getParsedColor(textColor))
        }

        message.text = alertBoxData?.message

        // Only a non-null subtitle makes the bottom button visible, and the subtitle becomes its
        // label.
        alertBoxData?.subtitle?.let { sub ->
            showBottomButtonText(sub)
        }
    }

    private fun showBottomButtonText(s: String) {
        bottomButton?.visibility = View.VISIBLE
        bottomButton?.text = s
    }

    /**
     * This runs on every dismissal, whether from the button or a cancel, and passes the data back
     * unchanged.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        parentInteraction?.onDialogDismiss(alertBoxData)
    }
}
