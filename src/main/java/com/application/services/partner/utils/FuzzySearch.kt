package com.application.services.partner.utils

import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.ImpressionData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.math.min

class FuzzySearch {
    suspend fun searchPageList(query: String?, searchId: String, list: List<ListItem>): List<ListItem> = withContext(Dispatchers.Default) {
        // Jeśli nie ma zapytania, zwracamy całą listę (bez końcowego separatora).
        if (query.isNullOrBlank()) return@withContext list.toMutableList().also {
            if (it.lastOrNull() is LineSeparatorData) {
                it.removeLast()
            }
        }

        // Normalizacja zapytania: małe litery i usunięcie znaków specjalnych.
        val normalizedQueryWithoutSpaces = normalizeText(query)
        // Any whitespace left at either end gives an empty token, and a blank text gives [""]. The
        // token list is therefore never empty.
        val queryTokens = splitWords(normalizedQueryWithoutSpaces)

        // Filtrowanie supportTags:
        // Dla każdego elementu typu ImpressionData2 z danym searchId pobieramy searchText i searchGroupId.
        // Każdy searchText sprawdzamy – dzielimy go na tokeny i liczymy podobieństwo z zapytaniem.
        // Odrzucamy te support tagi, które uzyskały podobieństwo co najmniej 0.8 lub, po normalizacji, zawierają znormalizowane zapytanie.
        val supportTagsToFilter = list
            .asSequence()
            .filterIsInstance<ImpressionData2>()
            .filter { item -> item.searchData?.searchId == searchId }
            .mapNotNull { data ->
               data.searchData?.searchText?.let { tag -> tag to (data.searchData?.searchGroupId ?: return@mapNotNull null) }
            }
            .filter { (tag, _) ->
                val normalizedTagWithoutSpaces = normalizeText(tag)
                val tagTokens = splitWords(normalizedTagWithoutSpaces)

                // An empty token still matches another empty token with a score of 1.0, because
                // both have a maximum length of 0.
                val tokenSim = tokenSimilarity(queryTokens, tagTokens)
                // This is a substring test on the normalized strings, so the query "kot" also
                // matches the tag "kotlin".
                val isContain = normalizedTagWithoutSpaces.contains(normalizedQueryWithoutSpaces)

                // Odfiltrujemy tylko te supportTagi, które już odpowiadają zapytaniu,
                // czyli mają podobieństwo >= 0.8 lub po normalizacji zawierają całe zapytanie.
                tokenSim < 0.8f && !isContain
            }
            .map { (_, impressionGroupId) -> impressionGroupId }
            .toList()

        mutableListOf<ListItem>().apply {
            for (item in list) {
                if (item is ImpressionData2) {
                    val searchGroupId = item.searchData?.searchGroupId
                    // Every item whose group id belongs to a tag that failed to match is dropped,
                    // including the tag's own row.
                    if (searchGroupId in supportTagsToFilter) continue
                    // An ImpressionData2 with no searchData, or with a null flag, is also skipped
                    // and never added.
                    val shouldExclude = item.searchData?.shouldExcludeOnSearch ?: continue
                    if (shouldExclude) continue
                }
                add(item)
            }
        }.also {
            // Filtering can leave a separator at the end. It is removed so the list does not
            // finish on a divider.
            if (it.lastOrNull() is LineSeparatorData) {
                it.removeLast()
            }
        }
    }

    /**
     * Normalizuje tekst:
     * - Konwertuje na małe litery.
     * - Usuwa wszystkie znaki specjalne (pozostawiając litery, cyfry i spacje).
     */
    fun normalizeText(text: String): String =
        text.lowercase(Locale.getDefault()).replace(Regex("[^\\p{L}\\p{Nd}\\s]"), "")

    /**
     * Dzieli tekst na pojedyncze słowa.
     */
    fun splitWords(text: String): List<String> = text.split("\\s+".toRegex())

    /** The text as normalizeText gives it. */
    fun normalizeString(text: String): String = normalizeText(text)

    /** The text without surrounding blanks. */
    fun cleanupString(text: String): String = text.trim()

    /** The token similarity of two texts, 0 to 1. */
    fun similarity(query: String, text: String): Float =
        tokenSimilarity(splitWords(query), splitWords(text)).toFloat()

    /**
     * Oblicza średnie podobieństwo pomiędzy tokenami zapytania a tokenami tekstu.
     * Dla każdego tokena z zapytania szukamy najlepszego dopasowania (na podstawie odległości edycyjnej).
     */
    fun tokenSimilarity(queryTokens: List<String>, textTokens: List<String>): Double {
        if (queryTokens.isEmpty() || textTokens.isEmpty()) return 0.0

        var totalSimilarity = 0.0
        for (qToken in queryTokens) {
            // Score is (maxLength - distance) / maxLength. For example, "kot" vs "kat" gives (3 -
            // 1) / 3 ≈ 0.67.
            val bestSim = textTokens.maxOfOrNull { tToken ->
                val maxLength = maxOf(qToken.length, tToken.length)
                if (maxLength == 0) 1.0
                else (maxLength - editDistance(qToken, tToken)).toDouble() / maxLength
            } ?: 0.0
            totalSimilarity += bestSim
        }
        // Each query token counts equally, and extra text tokens never lower the average.
        return totalSimilarity / queryTokens.size
    }

    /**
     * Implementacja algorytmu Levenshteina – oblicza minimalną liczbę operacji
     * potrzebnych do przekształcenia jednego ciągu znaków w drugi.
     */
    fun editDistance(a: String, b: String): Int {
        val m = a.length
        val n = b.length
        // Two rows are kept instead of the full m×n matrix. Row 0 holds the cost of building b's
        // prefixes from an empty string.
        var dp = IntArray(n + 1) { it }
        var newDp = IntArray(n + 1)

        for (i in 1..m) {
            newDp[0] = i
            for (j in 1..n) {
                val cost = if (a[i - 1] == b[j - 1]) 0 else 1
                newDp[j] = min(
                    dp[j] + 1,  // Usunięcie znaku
                    min(
                        newDp[j - 1] + 1, // Wstawienie znaku
                        dp[j - 1] + cost  // Podstawienie znaku
                    )
                )
            }
            // Zamiana tablic, aby można było ponownie wykorzystać dp
            dp = newDp.also { newDp = dp }
        }
        // After the final swap, dp holds the last row. When a is empty, this returns n.
        return dp[n]
    }

    /**
     * Ocenia dopasowanie tekstu każdego elementu do zapytania i zwraca elementy
     * posortowane malejąco według podobieństwa: te z podobieństwem >= 0.8
     * lub zawierające zapytanie (bez względu na wielkość liter).
     */
    fun fuzzySearch(query: String?, items: List<TextSource>): List<TextSource> {
        // Only a null or empty query skips filtering. A blank query is still scored.
        if (query.isNullOrEmpty()) return items

        val threshold = 0.8f

        val normalizedItems = items.map { it.text to it }
        val normalizedQuery = normalizeText(query)
        val queryTokens = splitWords(normalizedQuery)


        // Ocena dopasowania dla każdego elementu.
        val scoredItems = normalizedItems.map { (text, item) ->
            val normalizedTagWithoutSpaces = normalizeText(text)
            val tagTokens = splitWords(normalizedTagWithoutSpaces)

            val tokenSim = tokenSimilarity(queryTokens, tagTokens)
            Triple(tokenSim, text, item)
        }

        // The sort is stable, so items with equal scores keep their input order.
        val sortedItems = scoredItems.sortedByDescending { it.first }

        val filteredItems =
            sortedItems.filter { (tokenSim, _, item) -> tokenSim >= threshold || item.text.contains(query, ignoreCase = true) }

        return filteredItems
            .map { it.third }
    }

    companion object {
        /**
         * Null arguments are skipped. Every appended element is followed by a space, so the result
         * ends with one unless it is empty.
         */
        fun joinWithSpaces(vararg sequences: CharSequence?): String = buildString {
            for (element in sequences) {
                if (element != null) {
                    append(element)
                    append(" ")
                }
            }
        }
    }
}
