/*
 * Predicate that matches image entries whose id equals the given id, so a null id matches entries
 * with a null id.
 */
package com.elsavo.app.v2.parchi

import com.elsavo.app.v2.beans.HPAddImageData

class ImageIdMatcher(private val id: Int?) : (HPAddImageData) -> Boolean {
    override fun invoke(img: HPAddImageData): Boolean = img.id == id
}
