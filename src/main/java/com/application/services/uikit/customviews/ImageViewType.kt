package com.application.services.uikit.customviews

/** What a LottieImageView is showing: a plain image or a Lottie animation. */
enum class ImageViewType {
    IMAGE,
    LOTTIE,
}
