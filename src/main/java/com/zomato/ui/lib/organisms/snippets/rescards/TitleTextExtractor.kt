/*
 * Turns a TextData2 into its plain string, and can be passed wherever a (TextData2) -> String
 * function is expected.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.orEmptyString

class TitleTextExtractor : (TextData2) -> String {
    /**
     * A null text value goes through orEmptyString, so the result is never null.
     */
    override operator fun invoke(text: TextData2) = text.text.orEmptyString()
    companion object {
        // The class holds no state, so one shared instance can serve every caller.
        val instance = TitleTextExtractor()
    }
}
