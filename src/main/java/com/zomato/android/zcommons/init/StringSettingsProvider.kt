/*
 * Declares string settings the host provides to the commons kit. CommonsFacade extends this
 * interface, so its implementation must supply all thirteen, none of them nullable.
 */
package com.zomato.android.zcommons.init

interface StringSettingsProvider {
    val stringSetting1: String
    val stringSetting2: String
    val stringSetting3: String
    val stringSetting4: String
    val stringSetting5: String
    val stringSetting6: String
    val stringSetting7: String
    val stringSetting8: String
    val stringSetting9: String
    val stringSetting10: String
    val stringSetting11: String
    val stringSetting12: String
    val stringSetting13: String
}
