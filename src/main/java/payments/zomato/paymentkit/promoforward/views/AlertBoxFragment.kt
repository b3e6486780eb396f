/*
 * A dialog fragment that shows an AlertBoxData with a title, a subtitle, an optional icon and up
 * to two buttons. newInstance stores the data as a serialized argument and onCreate reads it back.
 * onCreateView inflates the layout and caches its views, which onActivityCreated then sizes and
 * fills, so binding depends on that order. The listener is taken at attach time from the parent
 * fragment if there is one, otherwise from the host context. It hears button clicks before the
 * dialog closes, and hears every dismissal afterwards.
 */
package payments.zomato.paymentkit.promoforward.views

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.paymentkit.ui.utils.getParsedColor

class AlertBoxFragment : DialogFragment() {

    /**
     * Every callback receives the AlertBoxData that onCreate read from the arguments.
     */
    interface AlertBoxListener {
        fun onPositiveClicked(dialog: Dialog?, alertBoxData: AlertBoxData)
        fun onNegativeClicked(dialog: Dialog?, alertBoxData: AlertBoxData)
        fun onDialogDismiss(alertBoxData: AlertBoxData)
    }

    companion object {
        /** A tap routed through ClickDispatcher: closes the alert, as both its buttons do. */
        @JvmStatic
        fun onAlertBoxClick(fragment: AlertBoxFragment, view: View?) {
            // Dismissing here still reaches onDismiss, so onDialogDismiss fires, but neither click
            // callback does.
            fragment.dismiss()
        }

        const val TAG = "AlertBoxFragment"
        private const val KEY_ALERT_BOX_DATA = "alert_box_data"

        @JvmStatic
        fun newInstance(alertBoxData: AlertBoxData): AlertBoxFragment {
            val fragment = AlertBoxFragment()
            val arguments = Bundle().apply {
                putSerializable(KEY_ALERT_BOX_DATA, alertBoxData)
            }
            fragment.arguments = arguments
            // The dialog is not cancelable by default; onActivityCreated opts into outside-touch
            // cancel only when shouldCancelOnTouchOutside is true.
            fragment.isCancelable = false
            return fragment
        }
    }

    private var title: ZTextView? = null
    private var subtitle: ZTextView? = null
    private var positiveButton: ZButton? = null
    private var negativeButton: ZButton? = null
    private var icon: ZIconFontTextView? = null
    private var positiveButtonLl: LinearLayout? = null
    private var negativeButtonLl: LinearLayout? = null
    private var alertBoxListener: AlertBoxListener? = null
    /**
     * Set in onCreate only when arguments exist; without them the first read in onActivityCreated
     * or onDismiss throws.
     */
    private lateinit var alertBoxData: AlertBoxData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The cast throws if the key holds null or a non-AlertBoxData value.
            alertBoxData = it.getSerializable(KEY_ALERT_BOX_DATA) as AlertBoxData
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The width is 75% of the screen width, so a 1080 px screen gives 810 px, and the height
        // follows the content.
        val width = (resources.displayMetrics.widthPixels * 0.75).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background lets only the inflated layout's own background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // A null or false value leaves outside taps ignored, as set by newInstance.
        alertBoxData.shouldCancelOnTouchOutside?.run {
            if(this) {
                dialog?.setCanceledOnTouchOutside(true)
            }
        }

        title?.text = alertBoxData.title
        subtitle?.text = alertBoxData.subtitle

        // The button row is hidden unless the button gets both a title and a color
        alertBoxData.positiveButtonData?.run {
            positiveButton?.text = title

            color?.run {
                positiveButton?.setTextColor(getParsedColor())
            }
        } ?: run {
            // Reached only when positiveButtonData is null; a button with a title but no color
            // keeps its default text color.
            positiveButtonLl?.visibility = View.GONE
        }

        alertBoxData.negativeButtonData?.run {
            negativeButton?.text = title

            color?.run {
                negativeButton?.setTextColor(getParsedColor())
            }
        } ?: run {
            negativeButtonLl?.visibility = View.GONE
        }

        // The icon is made visible only for a non-empty iconResource; otherwise the layout's
        // default visibility stands.
        alertBoxData.iconResource?.takeIf { it.isNotEmpty() }?.let {
            icon?.visibility = View.VISIBLE
            icon?.text = it
        }

        // The color is applied even when the icon stays hidden.
        alertBoxData.iconColor?.run {
            icon?.setTextColor(getParsedColor())
        }

        // The listener runs before dismiss, so it still gets the showing dialog; onDialogDismiss
        // follows from onDismiss.
        positiveButton?.setOnClickListener{
            alertBoxListener?.onPositiveClicked(dialog, alertBoxData)
            dismiss()
        }

        negativeButton?.setOnClickListener{
            alertBoxListener?.onNegativeClicked(dialog, alertBoxData)
            dismiss()
        }

        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // again.
        negativeButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_400))
        positiveButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_400))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If a parent fragment exists but isn't a listener, the context is not tried and the
        // listener stays null.
        alertBoxListener = (parentFragment ?: context) as? AlertBoxListener
    }

    /**
     * Any id missing from the layout leaves its field null, and the safe calls in
     * onActivityCreated skip it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.payments_alert_box_dialog, container, false)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        positiveButton = view.findViewById(R.id.positive_button)
        negativeButton = view.findViewById(R.id.negative_button)
        icon = view.findViewById(R.id.topIcon)
        positiveButtonLl = view.findViewById(R.id.positive_button_ll)
        negativeButtonLl = view.findViewById(R.id.negative_button_ll)
        return view
    }

    /**
     * Fires for every dismissal, whether from a button, onAlertBoxClick or an outside tap.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        alertBoxListener?.onDialogDismiss(alertBoxData)
    }
}
