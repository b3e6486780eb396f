/*
 * Caps a field's text at limit characters by trimming each insertion to the room left, and reports
 * through the optional listener when input hits the limit. Returning null keeps the source as
 * typed, while an empty result drops it.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

import android.text.InputFilter
import android.text.Spanned

class CharLimitFilter(
    val limit: Int,
    val listener: CharLimitListener?
) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // Room left once the replaced range is taken out, e.g. limit 10, dest length 10, replacing
        // dstart 3 to dend 5 gives 10 - 8 = 2.
        val remaining = limit - (dest.length - (dend - dstart))

        return when {
            remaining <= 0 -> {
                // The listener fires here only when both dstart and dend are past the start of the
                // text.
                if (dend > 0 && dstart > 0) {
                    listener?.onLimitReached()
                }
                ""
            }
            remaining >= end - start -> null
            else -> {
                // With remaining 2 and start 0 the kept source ends at index 2.
                var newStrEndIndex = remaining + start

                // Do not cut a surrogate pair in half
                if (Character.isHighSurrogate(source[newStrEndIndex - 1])) {
                    newStrEndIndex--
                    if (newStrEndIndex == start) {
                        return ""
                    }
                }

                listener?.onLimitReached()
                return source.subSequence(start, newStrEndIndex)
            }
        }
    }
}
