/*
 * Shows one credit note that the caller passes as a parcelable extra. The screen shows an order
 * header, the note number, a reformatted creation date, an optional delivery-refund line and the
 * amount with a rupee sign. It then shows the progress dialog and launches loadCreditNoteDetail in
 * the activity's coroutine scope.
 */
package com.elsavo.app.user

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.ImageTitleBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.CreditNote
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.formatMoney
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class CreditNoteDetailActivity : BaseHPActivity() {

    /**
     * Callers put this under the "intent_credit_notes_detail" extra.
     */
    @Parcelize
    data class CreditNoteDetail(val orderNo: String, val creditNote: CreditNote) : Parcelable

    /**
     * The first access, in onCreate, inflates the layout and sets it as the content view. The
     * later findViewById calls depend on that access happening first.
     */
    val binding: ImageTitleBinding by lazy {
        DataBindingUtil.setContentView<ImageTitleBinding>(
            this,
            R.layout.activity_credit_note_details_v2
        )
    }

    var creditNoteDetail: CreditNoteDetail? = null
    lateinit var productListParent: ViewGroup
    val repository = CreditNoteDetailRepository(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, every field falls back through the null-safe calls. The
        // subtitle then ends in "null" and the amount reads as the rupee symbol followed by
        // "null".
        creditNoteDetail = intent.getParcelableExtra("intent_credit_notes_detail")

        binding.imageView.setOnClickListener {
            finish()
        }
        binding.titleView.text = "Credit Note"
        // The order_id string is formatted with an empty argument and trimmed, then followed by "
        // : " and the order number.
        binding.subtitleView.text = "${resources.getString(R.string.order_id, "").trim()} : ${creditNoteDetail?.orderNo}"

        val creditNoteNumber = findViewById<TextView>(R.id.credit_note_number)
        val dateTextView = findViewById<TextView>(R.id.credit_note_date)
        val totalTextView = findViewById<TextView>(R.id.credit_note_amount)
        val refundDetail = findViewById<TextView>(R.id.tv_refund_details)
        productListParent = findViewById(R.id.credit_note_product_list_parent)

        val cn = creditNoteDetail?.creditNote

        creditNoteNumber.text = cn?.creditNoteNumber

        dateTextView.text = DimensionUtils.reformatDate(
            cn?.creationDate, "yyyy-MM-dd'T'HH:mm:ss",
            "EEE MMM dd, hh:mm aa"
        )

        val refund = cn?.deliveryChargeRefundString
        // The refund line is made visible only for a non-null, non-empty string; otherwise the
        // layout's own visibility stays.
        if (refund != null && !refund.equals("", false)) {
            refundDetail.visibility = View.VISIBLE
            refundDetail.text = refund
        }

        totalTextView.text = "${getString(R.string.rupee_symbol)}${cn?.amount?.formatMoney()}"
        getProgressDialog().show()

        launch(coroutineContext) {
            loadCreditNoteDetail()
        }
    }

    companion object

}
