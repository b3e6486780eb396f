/*
 * Declares the suspending, paged gallery fetch that SelectMediaRepoImpl implements, returning a
 * page of list items or null.
 */
package com.application.services.partner.utils.photoshoot.repo

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

interface SelectMediaRepository {
    suspend fun fetchGalleryPhotos(
        pageSize: Int,
        isFromSellerOnboarding: Boolean,
        mediaIdsFromAlbum: ArrayList<String>?,
        isBottomOfListReached: Boolean
    ): List<ListItem>?
}
