package payments.zomato.paymentkit.cards.editcard

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import com.google.gson.Gson
import okhttp3.FormBody
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cards.editcard.model.CardEditModel
import payments.zomato.paymentkit.cards.editcard.model.CardEditRequest
import payments.zomato.paymentkit.cards.request.GenericResponseContainer
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import retrofit2.Call
import retrofit2.Response

/**
 * Renames a saved card: "edit_card_request" carries the card as CardEditModel JSON. Finishes with
 * RESULT_OK once the new name is saved, so the options page reloads.
 */
class ZomatoRenameCardActivity : PaymentsBaseActivity() {

    private lateinit var nameField: EditText
    private lateinit var saveButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val card = Gson().fromJson(intent.extras?.getString("edit_card_request"), CardEditModel::class.java)
            ?: throw RuntimeException("[CRASH] edit card request not present")

        nameField = EditText(this).apply {
            setText(card.cardName)
            hint = card.cardLastFourDigits
        }
        saveButton = Button(this).apply {
            setText(R.string.payments_proceed)
            setOnClickListener {
                val name = nameField.text?.toString()?.trim()
                val cardId = card.cardID
                if (!name.isNullOrEmpty() && cardId != null) editCard(CardEditRequest(cardId, name))
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(nameField)
            addView(saveButton)
        })
    }

    private fun editCard(request: CardEditRequest) {
        val body = FormBody.Builder().apply {
            PaymentHandler.addToForm(this, "card_id", request.cardID.toString())
            PaymentHandler.addToForm(this, "card_name", request.cardName)
        }.build()
        saveButton.isEnabled = false
        PaymentsGlobalStore.getGlobalService()?.editCard(body)?.enqueue(object : APICallback<GenericResponseContainer>() {
            override fun onResponseImpl(call: Call<GenericResponseContainer>, response: Response<GenericResponseContainer>) {
                val data = response.body()?.responseContainer
                if (response.isSuccessful && data?.status == "success") {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    onEditFailed(data?.message)
                }
            }

            override fun onFailureImpl(call: Call<GenericResponseContainer>, t: Throwable?) {
                onEditFailed(null)
            }
        })
    }

    private fun onEditFailed(message: String?) {
        if (isFinishing || isDestroyed) return
        saveButton.isEnabled = true
        Toast.makeText(this, message ?: getString(R.string.payments_generic_error_message), Toast.LENGTH_SHORT).show()
    }
}
