/*
 * A closed set of section layouts; each is a stateless object made Parcelable by @Parcelize.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LayoutType : Parcelable {

    @Parcelize
    object Carousel : LayoutType()

    @Parcelize
    object StaggeredGrid : LayoutType()

    @Parcelize
    object Grid : LayoutType()
}
