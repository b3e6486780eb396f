/*
 * Shows a bottom sheet that lists tokenisation info built from a BottomSheetData passed in the
 * fragment arguments. When the view is created it binds its views, reads that argument, asks
 * CardTokenisationCurator for the rows and hands them to CardTokenisationAdapter, filling the
 * header through TokenisationUtils when header data is present. Item clicks do nothing. The cross
 * button, the companion onViewClicked and dismissing the sheet all end by finishing the host
 * activity, so the sheet is never left open over a screen that stays alive without it.
 */
package payments.zomato.paymentkit.tokenisation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import java.lang.ref.WeakReference

class CardTokenisationBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Null until setupView runs; the same instance is also set as the RecyclerView's adapter.
     */
    private var adapter: CardTokenisationAdapter? = null
    private lateinit var crossButtonContainer: FrameLayout
    private lateinit var rv: RecyclerView

    private lateinit var title: ZTextView
    private lateinit var subtitle: ZTextView
    private lateinit var image: ZRoundedImageView

    /**
     * Receives the context only through a WeakReference, so holding it does not keep the activity
     * reachable.
     */
    private var curator: CardTokenisationCurator? = null

    /**
     * Filled from the INIT_DATA argument; it stays null when that argument is missing or is not a
     * BottomSheetData, and setupView then closes the screen.
     */
    private var initData: BottomSheetData? = null

    private fun setupView() {
        crossButtonContainer.setOnClickListener { closeActivity() }
        val adapter = CardTokenisationAdapter(object : CardTokenisationClickEventHandler {
            // Item clicks are not handled in this sheet.
            override val paymentOptionClick = object : PaymentOptionViewHolder.ClickListener {
                override fun containerClicked(item: PaymentOption) {}
                override fun rightIconClicked(view: View, item: PaymentOption) {}
                override fun rightTextViewClicked(view: View, item: PaymentOption) {}
            }
        })
        // The adapter is attached before the null check below, so the list has an adapter even
        // when the screen is about to close.
        this.adapter = adapter
        rv.adapter = adapter
        val curator = CardTokenisationCurator(WeakReference(context))
        this.curator = curator
        val bottomSheetData = initData
        // Without data there is nothing to show, so the host activity is finished instead of
        // leaving an empty sheet open.
        if (bottomSheetData == null) {
            closeActivity()
            return
        }
        val itemList = curator.curateBottomSheetData(bottomSheetData)
        val headerData = bottomSheetData.headerData
        if (headerData != null) {
            TokenisationUtils.setHeaderData(title, subtitle, image, headerData)
        }
        // curateBottomSheetData yields only the info snippet row, so this list holds at most one
        // item.
        adapter.submitList(itemList)
    }

    private fun unpackArguments() {
        val args = arguments
        // The safe cast gives null rather than throwing when the stored value has another type.
        initData = args?.getSerializable(INIT_DATA) as? BottomSheetData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before the dialog is built, or it would not
        // apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contextWrapper = createThemedContext(R.style.PaymentsAppTheme, activity)
        val view = View.inflate(contextWrapper, R.layout.payments_fragment_card_tokenisation_bottomsheet, container)
        // Window settings are applied only while the activity is alive; dialog?.window passes null
        // if no dialog exists yet.
        if (activity?.takeIf { !it.isFinishing && !it.isDestroyed } != null) {
            view?.run {
                TokenisationUtils.run { setWindowSettings(dialog?.window, DEFAULT_BOTTOM_SHEET_RATIO) }
            }
        }
        val dataContainer: ConstraintLayout? = view?.findViewById(R.id.data_container)
        // Only the bottom padding comes from the dimension; the top is forced to 0.
        val bottomPadding = resources.getDimension(R.dimen.sushi_spacing_page_side)
        ViewUtils2.setPadding(
            top = 0,
            bottom = bottomPadding.toInt(),
            view = dataContainer
        )
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closeActivity()
    }

    private fun closeActivity() {
        val activity = activity
        // Skipping finish for an activity already going away means a second close request, such as
        // onDismiss firing after the cross button, does nothing.
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            activity.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound before setupView, which reads these lateinit fields and would
        // otherwise throw UninitializedPropertyAccessException.
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        rv = view.findViewById(R.id.rv)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        image = view.findViewById(R.id.image)
        // Arguments are read before setupView, since setupView closes the screen when initData is
        // still null.
        unpackArguments()
        setupView()
    }

    companion object {
        /** A tap on the cross button, closing the screen (PromoClickRouter kind 3). */
        @JvmStatic
        fun onViewClicked(fragment: CardTokenisationBottomSheetFragment, @Suppress("UNUSED_PARAMETER") view: View?) =
            fragment.closeActivity()


        /**
         * Fraction passed to TokenisationUtils.setWindowSettings together with the dialog's
         * window.
         */
        val DEFAULT_BOTTOM_SHEET_RATIO = 0.6F

        const val TAG = "CardTokenisationFragment"
        /**
         * Bundle key under which callers must put a Serializable BottomSheetData.
         */
        const val INIT_DATA = "init_data"
    }
}
