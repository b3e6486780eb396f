/*
 * Holds a nullable plain-string title that callers can read and change.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface TitleHolder {
    var title: String?
}
