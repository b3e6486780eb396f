package com.elsavo.app.v2.orderdetails

import com.elsavo.app.v2.beans.MediaUrlsV2
import com.elsavo.app.v2.beans.ProductDetailsForOrder

/** The product's issue images ([ProductDetailsForOrder.issueImages]), as the list the image upload appends to. */
var ProductDetailsForOrder.imageUrls: MutableList<String>?
    get() = issueImages?.let { it as? MutableList<String> ?: it.toMutableList().also { list -> issueImages = list } }
    set(value) {
        issueImages = value
    }

/** The product's issue media ([ProductDetailsForOrder.issueImagesV2]), appended beside [imageUrls]. */
var ProductDetailsForOrder.mediaUrls: MutableList<MediaUrlsV2>?
    get() = issueImagesV2?.let { it as? MutableList<MediaUrlsV2> ?: it.toMutableList().also { list -> issueImagesV2 = list } }
    set(value) {
        issueImagesV2 = value
    }
