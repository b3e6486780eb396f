/*
 * An input filter that compares the whole source sequence with the regex, not just source[start,
 * end). When it does not fully match, it returns "" and the edit's inserted text is dropped.
 * Otherwise it returns null and the edit is kept.
 */
package com.application.services.uikit.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class PatternInputFilter(val pattern: Pattern?) : InputFilter {
    constructor(pattern: String) : this(Pattern.compile(pattern))

    init{
        // Passing a null Pattern to the primary constructor throws IllegalArgumentException at
        // construction.
        require(this.pattern != null) { CLASS_NAME + " requires a regex." }
    }

    companion object {
        val CLASS_NAME = PatternInputFilter::class.java.simpleName
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val matcher = pattern?.matcher(source)

        return if (matcher != null && !matcher.matches()) {
            ""
        } else {
            null
        }
    }
}
