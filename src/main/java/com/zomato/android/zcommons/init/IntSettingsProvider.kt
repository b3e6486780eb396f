/*
 * Declares numeric settings the host provides to the commons kit. CommonsFacade extends this
 * interface, so its implementation supplies every value.
 */
package com.zomato.android.zcommons.init

interface IntSettingsProvider {
    val intSetting1: Int
    val intSetting2: Int
    val intSetting3: Int
    val intSetting4: Int
    val intSetting5: Int
    val intSetting6: Int
    val intSetting7: Int
    val intSetting8: Int
    val intSetting9: Int
    val intSetting10: Int
    val intSetting11: Int
    val intSetting12: Int
    val intSetting13: Int
    val intSetting14: Int
    val throttledClickInterval: Long
}
