/*
 * Holds a mutable, untyped list of contacts that starts empty.
 */
package com.application.services.partner.support.ui.viewmodels

class ContactDetailsCurator {
    var contacts = ArrayList<Any>()
}
