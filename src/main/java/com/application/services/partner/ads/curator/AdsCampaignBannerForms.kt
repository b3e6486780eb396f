package com.application.services.partner.ads.curator

import com.application.services.partner.ads.models.EmptyAdStateData
import com.application.services.partner.ads.models.network.ads.CreateAdBanner

/*
 * The campaign page's empty-list banner ("empty_list_banner", a CreateAdBanner) under the names the
 * campaign list curation reads (title, subtitle, the first call to action as buttonText/deeplink),
 * and as the EmptyAdStateData the campaign home posts for its empty state.
 */

val CreateAdBanner.title: String?
    get() = bannerTitle

val CreateAdBanner.subtitle: String?
    get() = bannerSubTitle

val CreateAdBanner.buttonText: String?
    get() = CtaFirstText

val CreateAdBanner.deeplink: String?
    get() = CtaFirstDeepLink

/** A banner with one call to action (the first); the second action and the background stay unset. */
fun CreateAdBanner(
    title: String?,
    subtitle: String?,
    imageUrl: String?,
    buttonText: String?,
    deeplink: String?
): CreateAdBanner = CreateAdBanner(
    imageUrl = imageUrl,
    bannerTitle = title,
    bannerSubTitle = subtitle,
    CtaFirstText = buttonText,
    CtaFirstDeepLink = deeplink,
    CtaSecondText = null,
    CtaSecondDeepLink = null,
    bgColor = null
)

/** The empty state of the campaign home: the banner's image, texts and first call to action. */
fun CreateAdBanner.toEmptyAdStateData(): EmptyAdStateData = EmptyAdStateData(
    imgUrl = imageUrl,
    title = bannerTitle,
    subTitle = bannerSubTitle,
    buttonTitleOne = CtaFirstText,
    deepLinkOne = CtaFirstDeepLink
)
