package com.application.services.partner.ui.viewrenderers

/**
 * Lets a model carry its own action, run by calling perform.
 */
interface ActionableVRModel {
    fun perform() {}

    /**
     * Drops the separator drawn under the row; lists call it on their last row. Rows without a
     * separator ignore it.
     */
    fun hideSeparator() {}

    /** Marks the row as the last of its section, so it draws no separator under it. */
    fun markAsLast() = hideSeparator()
}
