package com.elsavo.app.v2.creditonboarding.views

import android.view.View
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.CollapsingHeaderBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.v2.beans.CreditOfferLimit
import com.elsavo.app.v2.beans.CreditOnboardResponse
import com.elsavo.app.v2.beans.GenericModalData
import com.elsavo.app.v2.beans.GenericTextWithIcons
import com.elsavo.app.v2.beans.IconTextPair
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.beans.USPS
import com.google.android.material.button.MaterialButton

/*
 * The credit onboarding page's names (LiveDataObserver kind 17) for the views of its layout, bound
 * as CollapsingHeaderBinding by CreditOnboardingBinding's slot table (credit_amount_hptv,
 * credit_limit_label_hptv, intro_image_hpmv, credit_tag_hptv, credit_onboard_banner_image,
 * proceed_btn, tv_warning, title_why_hitv, reason_img_1..4, reason_1..4, demo_icon_img,
 * title_demo_hitv, demo_descricption_hitv, ic_tanc_note_img, hitv_t_and_c), and for the credit
 * onboarding response's parts.
 */

val CollapsingHeaderBinding.tvLimitTitle: HPIconTextView get() = titleText
val CollapsingHeaderBinding.tvLimitSubtitle: HPIconTextView get() = subtitleText
val CollapsingHeaderBinding.introImageHpmv: HPMediaView get() = promoMedia
val CollapsingHeaderBinding.tagHitv: HPIconTextView get() = actionText
val CollapsingHeaderBinding.creditOnboardBannerImage: HPMediaView get() = heroMedia
val CollapsingHeaderBinding.btnCta: MaterialButton get() = actionButton
val CollapsingHeaderBinding.tvWarning: HPIconTextView get() = footerLabel
val CollapsingHeaderBinding.tvUspTitle: HPIconTextView get() = valueText
val CollapsingHeaderBinding.reasonImg1: HPMediaView get() = iconMediaOne
val CollapsingHeaderBinding.reasonImg2: HPMediaView get() = iconMediaTwo
val CollapsingHeaderBinding.reasonImg3: HPMediaView get() = leftMedia
val CollapsingHeaderBinding.reasonImg4: HPMediaView get() = rightMedia
val CollapsingHeaderBinding.reason1: HPIconTextView get() = priceText
val CollapsingHeaderBinding.reason2: HPIconTextView get() = oldPriceText
val CollapsingHeaderBinding.reason3: HPIconTextView get() = discountText
val CollapsingHeaderBinding.reason4: HPIconTextView get() = ratingText
val CollapsingHeaderBinding.demoIconImg: HPMediaView get() = thumbnailMedia
val CollapsingHeaderBinding.titleDemoHitv: HPIconTextView get() = labelText
val CollapsingHeaderBinding.demoDescricptionHitv: HPIconTextView get() = closeText
val CollapsingHeaderBinding.icTancNoteImg: HPMediaView get() = brandMedia
val CollapsingHeaderBinding.hitvTAndC: HPIconTextView get() = footerText

/** Shows the image or animation at [url] (HPMediaView.bindMedia). */
fun HPMediaView.loadMedia(url: String?) = bindMedia(url)

/** Drops the media shown before (the banner is loaded again after it). */
fun HPMediaView.clear() {
    Glide.with(context).clear(this)
    visibility = View.GONE
}

/** The response's parts: the offered limit, the intro banner, the demo and the terms. */
val CreditOnboardResponse.offerLimit: CreditOfferLimit? get() = creditOfferLimit
val CreditOnboardResponse.banner: GenericModalData? get() = creditIntro
val CreditOnboardResponse.demo: GenericModalData? get() = creditPageDemo
val CreditOnboardResponse.termsAndConditions: GenericTextWithIcons? get() = tandc

/** The offered limit's title, subtitle and tag. */
val CreditOfferLimit.title: String? get() = heading
val CreditOfferLimit.subtitle: String? get() = subHeading
val CreditOfferLimit.tag: Tag? get() = cap

/** A tag's fill and icon. */
val Tag.backgroundColor: String? get() = bgColor
val Tag.icon: String? get() = imagePath

/** A CTA's fill. */
val CTA.backgroundColor: String? get() = bgColor

/** The reasons block's title and its items. */
val USPS.title: String? get() = heading
val USPS.items: List<IconTextPair>? get() = detail

/** A reason's image. */
val IconTextPair.image: String? get() = icon

/** The intro banner's image; the demo's icon, title and description. */
val GenericModalData.imageUrl: String? get() = backgroundImage
val GenericModalData.iconUrl: String? get() = headerImage
val GenericModalData.title: String? get() = heading
val GenericModalData.description: String? get() = subHeading

/** The terms line's leading image and trailing icon. */
val GenericTextWithIcons.image: String? get() = leftIcon
val GenericTextWithIcons.icon: String? get() = rightIcon

/** The web address an action carries in its data ("Url", as the web redirection reads it). */
val CTAAction.url: String?
    get() = actionData?.takeIf { it.isJsonObject }?.asJsonObject?.get("Url")?.takeIf { it.isJsonPrimitive }?.asString
