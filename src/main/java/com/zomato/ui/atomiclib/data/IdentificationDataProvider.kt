/*
 * Lets a type expose IdentificationData, which may be null.
 */
package com.zomato.ui.atomiclib.data

interface IdentificationDataProvider {
    val identificationData: IdentificationData?
}
