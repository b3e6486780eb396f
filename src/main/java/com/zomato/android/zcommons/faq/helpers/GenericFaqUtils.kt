/*
 * Empty class whose only member is an empty companion object.
 */
package com.zomato.android.zcommons.faq.helpers

class GenericFaqUtils {
    companion object
}
