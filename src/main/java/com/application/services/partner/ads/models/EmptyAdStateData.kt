/*
 * Holds an image URL, title, subtitle, optional size and one button title with its deep link.
 */
package com.application.services.partner.ads.models

data class EmptyAdStateData(
    val imgUrl:String?,
    val title: String?,
    val subTitle:String?,
    val width: Int? = null,
    val height: Int? = null,
    val buttonTitleOne:String?,
    val deepLinkOne:String?
)
