/*
 * Closed set of story background kinds: video, image or Lottie animation. Each passes its url to
 * the base class, and Image and Lottie also pass their colour, so Video's bgColor stays null.
 */
package com.application.services.partner.data.model.stories

sealed class BackgroundMedia(private val url: String?, val bgColor: Int? = null){
data class Video(val videoUrl:String?, val thumbnail: String?, val shouldPreload: Boolean = true):
        BackgroundMedia(videoUrl)
data class Image(val imageUrl: String?, private val backgroundColor: Int?):
        BackgroundMedia(imageUrl, backgroundColor)
data class Lottie(val lottieUrl: String?, val repeatCount: Int, private val backgroundColor: Int?):
        BackgroundMedia(lottieUrl, backgroundColor)}
