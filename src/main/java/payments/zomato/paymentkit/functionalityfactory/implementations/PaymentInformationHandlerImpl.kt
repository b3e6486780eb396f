/*
 * Produces a JSON string that describes a payment. PaymentInfoHelper yields a string map, and each
 * value is embedded as a nested JSON object, a JSON array or a plain string, depending on how it
 * parses. Extra eligibility entries are merged after the base map, so a key present in both ends
 * up with the extra value.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.content.Context
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import payments.zomato.paymentkit.functionalityfactory.helpers.PaymentInfoHelper
import payments.zomato.paymentkit.functionalityfactory.interfaces.PaymentInformationHandler
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class PaymentInformationHandlerImpl : PaymentInformationHandler {

    private fun populateJSONWithMap(jsonObject: JSONObject, map: HashMap<String, String>) {
        for ((key, value) in map) {
            try {
                // nextValue reads the leading value of the text. "{\"a\":1}" becomes a nested
                // object and "[1,2]" becomes an array, while "42" or "true" falls to the else
                // branch and is stored as the original string, not as a number or boolean.
                val jsonObjOrArray: Any = JSONTokener(value).nextValue()
                when (jsonObjOrArray) {
                    is JSONObject -> {
                        jsonObject.put(key, JSONObject(value))
                    }
                    is JSONArray -> {
                        jsonObject.put(key, JSONArray(value))
                    }
                    else -> {
                        jsonObject.put(key, value)
                    }
                }
            } catch (e: JSONException) {
                //Putting value as a basic type of string since putting as json object or array failed due to malformed json
                jsonObject.put(key, value)
            }
        }
    }

    private fun getJsonEncodedPaymentInfo(
        paymentMap: HashMap<String, String>,
        extraEligibilityInfo: HashMap<String, String>?
    ): String {
        val jsonObject = JSONObject()
        populateJSONWithMap(jsonObject, paymentMap)
        // Applied second, so its put calls overwrite any same-named keys from paymentMap.
        if (extraEligibilityInfo != null) {
            populateJSONWithMap(jsonObject, extraEligibilityInfo)
        }
        return jsonObject.toString()
    }

    override fun getPaymentInformation(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        extraEligibilityInfo : HashMap<String, String>?
    ): String {
        val paymentInfoMap = PaymentInfoHelper(
            context,
            paymentRequest,
            paymentInstrument
        ).help()

        return getJsonEncodedPaymentInfo(paymentInfoMap, extraEligibilityInfo)
    }
}
