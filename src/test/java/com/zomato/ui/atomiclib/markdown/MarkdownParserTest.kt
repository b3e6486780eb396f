package com.zomato.ui.atomiclib.markdown

import android.app.Application
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarkdownParserTest {

    // MerchantApp's onCreate hands its context to the atomic library the same way.
    @Before
    fun setUp() {
        AtomicLibUtils.context = RuntimeEnvironment.getApplication()
    }

    private fun Spanned.styled(style: Int) =
        getSpans(0, length, StyleSpan::class.java).filter { it.style == style }.map { subSequence(getSpanStart(it), getSpanEnd(it)).toString() }

    @Test
    fun tagsAreDroppedAndTheirTextStyled() {
        val parsed = MarkdownParser.parse("Order **ready** in _5 min_") as Spanned
        assertEquals("Order ready in 5 min", parsed.toString())
        assertEquals(listOf("ready"), parsed.styled(Typeface.BOLD))
        assertEquals(listOf("5 min"), parsed.styled(Typeface.ITALIC))
    }

    @Test
    fun aTagLeftOpenStylesNothing() {
        val parsed = MarkdownParser.parse("**a_b") as Spanned
        assertEquals("ab", parsed.toString())
        assertEquals(emptyList<String>(), parsed.styled(Typeface.BOLD))
    }
}
