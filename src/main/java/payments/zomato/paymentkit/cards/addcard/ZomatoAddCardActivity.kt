package payments.zomato.paymentkit.cards.addcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.response.AddCardButtonData
import payments.zomato.paymentkit.cards.response.CardValidationModel
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity

/**
 * The add-card page ("subtype", "section_title", and from the manage page "source" and
 * "payment_settings_page" extras); its form is driven by ZomatoAddCardPresenter.
 */
class ZomatoAddCardActivity : PaymentsBaseActivity(), ZomatoAddCardInterface {

    private lateinit var presenter: ZomatoAddCardPresenter
    private lateinit var cardNumber: EditText
    private lateinit var expiry: EditText
    private lateinit var saveCard: CheckBox
    private lateinit var addCardButton: Button
    private var tokenisedCard: ZCard? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_add_card)
        presenter = ZomatoAddCardPresenter(this, intent.extras ?: Bundle())
        cardNumber = findViewById(R.id.card_number)
        expiry = findViewById(R.id.card_expiry)
        saveCard = findViewById(R.id.save_card)
        addCardButton = findViewById(R.id.add_card_button)

        cardNumber.doAfterTextChanged {
            presenter.checkCardNumberType(it.toString())
            presenter.processCardNumberValidity(it.toString(), it?.length.toString())
        }
        saveCard.setOnCheckedChangeListener { _, isChecked -> if (!isChecked) presenter.showCardSavePopUp() }
        addCardButton.setOnClickListener {
            presenter.saveCard(
                findViewById<EditText>(R.id.card_name).text.toString(), cardNumber.text.toString(), expiry.text.toString(),
                findViewById<EditText>(R.id.card_nick_name).text.toString(),
                presenter.computeRetainCardState(saveCard.isChecked), resources
            )
        }
        presenter.getData()
    }

    override fun showFullLoader(show: Boolean) {
        findViewById<View>(R.id.progress_bar).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setPageTitle(title: String?) {
        this.title = title
    }

    override fun setPageSubHeading(subHeading: String?) {
        findViewById<TextView>(R.id.sub_heading).text = subHeading
    }

    override fun setSecurityMessage(message: String?) {
        findViewById<TextView>(R.id.security_message).text = message
    }

    override fun setAddCardButtonData(buttonData: AddCardButtonData?) {
        buttonData?.buttonTitle?.let { addCardButton.text = it }
    }

    override fun onCardValidationResponse(cardValidationModel: CardValidationModel?) {
        if (cardValidationModel == null) showFailureToast(null) else saveCard.isChecked = presenter.shouldSaveCardDefault()
    }

    override fun isSaveCardChecked(): Boolean = saveCard.isChecked

    override fun setSaveCardVisibility(visibility: Int) {
        saveCard.visibility = visibility
    }

    override fun showCardSaveWarning(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun setCardIcon(imageUrl: String?) {
        ZImageLoader.loadUrlSimple(findViewById<ImageView>(R.id.card_icon), imageUrl, null)
    }

    override fun showExpiry(show: Boolean) {
        expiry.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setCardAsValid() {
        cardNumber.error = null
    }

    override fun setCardError(message: String?) {
        cardNumber.error = message
    }

    override fun showFailureToast(message: String?) {
        showFullLoader(false)
        Toast.makeText(this, message ?: getString(R.string.payments_generic_error_message), Toast.LENGTH_SHORT).show()
    }

    override fun onCardSaved(bundle: Bundle) {
        bundle.putString("section_title", intent.getStringExtra("section_title"))
        setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
        finish()
    }

    override fun onCardContinue(card: ZCard?) {
        tokenisedCard = card
        val source = getVarFromSource(intent.getStringExtra("payment_settings_page"))
        startActivityForResult(PaymentsFragmentContainerActivity.openCVVPage(this, card, source, source), REQUEST_CODE_CVV)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CVV && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, Intent().putExtras(data?.extras ?: Bundle())
                .putExtra("is_tokenisation_flow", true).putExtra("tokenisation_card_object", tokenisedCard))
            finish()
        }
    }

    companion object {
        private const val REQUEST_CODE_CVV = 10

        /**
         * The tracking value of the page the card is added from: "manage" when opened from the
         * payment settings page ("payment_settings_page" = "1"), "select" otherwise (as
         * PaymentOptionsActivity.getVarFromPageType).
         */
        @JvmStatic
        fun getVarFromSource(paymentSettingsPage: String?): String =
            if (paymentSettingsPage == "1") "manage" else "select"
    }
}
