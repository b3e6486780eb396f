package com.application.services.partner.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class FuzzySearchTest {

    private data class Outlet(override val text: String) : TextSource

    private val outlets = listOf(Outlet("Burger Point"), Outlet("Pizza Corner"), Outlet("Pizza Hub Express"))

    @Test
    fun outletSearchToleratesTyposAndRanksCloserNamesFirst() {
        assertEquals(listOf("Pizza Corner"), FuzzySearch().fuzzySearch("piza corner", outlets).map { it.text })
        val ranked = FuzzySearch().fuzzySearch("pizza", listOf(Outlet("Pizzas"), Outlet("Burger Point"), Outlet("Pizza Corner")))
        assertEquals(listOf("Pizza Corner", "Pizzas"), ranked.map { it.text })
    }

    @Test
    fun partOfANameMatchesEvenWhenTheScoreIsLow() {
        assertEquals(listOf("Pizza Hub Express"), FuzzySearch().fuzzySearch("hub exp", outlets).map { it.text })
    }

    @Test
    fun accentedLettersOfTheQueryCount() {
        val polish = listOf(Outlet("Le Bistro"), Outlet("Źle Zaparkowani"))
        assertEquals(listOf("Źle Zaparkowani"), FuzzySearch().fuzzySearch("źle", polish).map { it.text })
    }

    @Test
    fun noQueryKeepsEveryOutlet() {
        assertEquals(outlets, FuzzySearch().fuzzySearch(null, outlets))
    }

    @Test
    fun editDistanceCountsInsertionsDeletionsAndSubstitutions() {
        val search = FuzzySearch()
        assertEquals(3, search.editDistance("kitten", "sitting"))
        assertEquals(4, search.editDistance("", "menu"))
    }
}
