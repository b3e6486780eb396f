/*
 * Reports through isEditable whether the implementer allows editing.
 */
package com.application.services.partner.ui.viewinteractions

interface EditableChecker {
    fun isEditable(): Boolean
}
