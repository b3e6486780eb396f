/*
 * Class with an empty companion object and no members of its own.
 */
package com.zomato.android.locationkit.utils

class AerialMapUtils {

    companion object {
    }
}
