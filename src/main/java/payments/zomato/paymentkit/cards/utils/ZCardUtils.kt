package payments.zomato.paymentkit.cards.utils

import com.google.gson.Gson
import payments.zomato.paymentkit.cards.ZCard

/**
 * Helpers over saved cards: their ids and statuses as comma-separated text for tracking, and JSON
 * for passing a card model to another screen.
 */
object ZCardUtils {

    /** The cards' ids joined with commas, e.g. "12,15"; missing cards are skipped. */
    fun getCardIdList(cards: List<ZCard?>?): String =
        cards.orEmpty().filterNotNull().joinToString(",") { it.cardId.toString() }

    /** The cards' statuses joined with commas, in the same order as [getCardIdList]. */
    fun getCardStatusList(cards: List<ZCard?>?): String =
        cards.orEmpty().filterNotNull().joinToString(",") { it.status.toString() }

    /** The object as JSON, serialized as the given class. */
    fun <T> jsonify(obj: T, clazz: Class<T>): String = Gson().toJson(obj, clazz)
}
