/*
 * Loads the promo intro page from the repository and turns it into what the screen shows: a button
 * title, a button subtitle and an ordered list of recycler rows. These are published through
 * introPitchMutable as a success or error Resource. After the load, connectionState is set from
 * network availability and the stored status. The function is an extension on PromoIntroViewModel,
 * so it reads and writes that view model's fields directly. It must run in a coroutine, and
 * assigning a MutableLiveData value this way must happen on the main thread.
 */
package com.application.services.partner.promos.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.curator.CuratorEventData
import com.application.services.partner.promos.viewrenderers.BannerImageRVData
import com.application.services.partner.promos.viewrenderers.ImageRvData2
import com.application.services.partner.promos.viewrenderers.PromoIntroHeaderRVData
import com.application.services.partner.promos.viewrenderers.PromoIntroRowRVData
import com.application.services.partner.promos.viewrenderers.PromoRVData
import com.application.services.partner.promos.viewrenderers.PromoSectionRVData
import com.application.services.partner.promos.viewrenderers.TestimonyRVData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Builds rows in a fixed order: header, pitch section, social validation, carousel, testimony.
 * Each block is skipped when its data is null, and every block after the header is followed by a
 * spacer. Example: with all five blocks present the list holds 1 + 4 × 2 = 9 rows; with only the
 * header it holds 1.
 */
suspend fun PromoIntroViewModel.loadPromoIntroListCoroutine() {

    // A successful response still yields a success Resource when the payload or its introData is
    // null: both button texts are then null and the row list is empty, so the screen gets no error
    // state.
    repo.getPromosIntro().onSuccess { it ->

        introPitchMutable.value = Resource.success(
            Triple(
                it?.introData?.btnTitle,
                it?.introData?.btnSubtitle,
                mutableListOf<ListItem>().apply {

                    // des is the intro payload; each nested block below is optional and read on
                    // its own.
                    it?.introData?.let { des ->

                        des.introHeader?.let { it1 ->
                            add(
                                PromoIntroHeaderRVData(
                                    title = it1.title,
                                    bgColor = it1.bgUrl,
                                    imageUrl = it1.imgUrl
                                )
                            )
                        }

                        // Titles and subtitles fall back to an empty string, while cards stays
                        // null when the source list is null. Null entries are dropped before
                        // mapping, so a list of three items with one null gives two rows.
                        des.introPitchListData?.let { it1 ->
                            add(
                                PromoSectionRVData(
                                    title = SimpleStringModel(
                                        title = it1.title ?: "",
                                        textBckColor = AppContextHolder.mContext.resources.getColor(
                                            R.color.colorPrimary, AppContextHolder.mContext.theme
                                        )
                                    ),
                                    subTitle = SimpleStringModel(
                                        title = it1.subtitle ?: "",
                                    ),
                                    cards = it1.introPitchDataList?.filterNotNull()?.map { items ->
                                        PromoIntroRowRVData(
                                            title = items.title,
                                            addBottomSpace = true,
                                            description = items.subtitle,
                                            imageUrl = items.imgUrl
                                        )
                                    },
                                    curatorEventData = CuratorEventData(
                                        eventName = "intro_page_card_impression",
                                        screenName = "campaign_screen",
                                    ),
                                )
                            )

                            // Spacer in colorSecondaryVariant with spacing_normal height separates
                            // this section from the next; the social validation, carousel and
                            // testimony blocks add the same spacer.
                            add(
                                SpaceVRModel(
                                    backgroundColor = AppContextHolder.mContext.resources.getColor(
                                        R.color.colorSecondaryVariant,
                                        AppContextHolder.mContext.theme
                                    ), height = AppContextHolder.mContext.resources.getDimensionPixelSize(
                                        R.dimen.spacing_normal
                                    )
                                )
                            )
                        }

                        // Each image maps to ImageRvData2 with url and title defaulting to an
                        // empty string, so an image with no url still produces an entry.
                        des.socialValidationDataIntro?.let { it1 ->
                            add(
                                PromoRVData(
                                    title = SimpleStringModel(
                                        title = it1.title ?: "",

                                        textBckColor = AppContextHolder.mContext.resources.getColor(
                                            R.color.colorPrimary,
                                            AppContextHolder.mContext.theme
                                        ),
                                        includeBottomPadding = false,
                                    ),
                                    subTitle = SimpleStringModel(
                                        title = it1.subtitle ?: "",
                                        lineSpacingMultiplier = 1f,
                                    ),
                                    promoList = it1.imgData?.filterNotNull()?.map { img ->
                                        ImageRvData2(
                                            imageUrl = img.url ?: "", title = img.title ?: ""
                                        )
                                    },
                                    curatorEventData = CuratorEventData(
                                        eventName = "intro_page_card_impression",
                                        screenName = "campaign_screen",
                                    ),
                                )
                            )

                            add(
                                SpaceVRModel(
                                    backgroundColor = AppContextHolder.mContext.resources.getColor(
                                        R.color.colorSecondaryVariant,
                                        AppContextHolder.mContext.theme
                                    ), height = AppContextHolder.mContext.resources.getDimensionPixelSize(
                                        R.dimen.spacing_normal
                                    )
                                )
                            )
                        }

                        // Each carousel banner carries its own CuratorEventData, named differently
                        // from the section's event, and sets adjustViewBounds so the image keeps
                        // its aspect ratio.
                        des.introCarouselData?.let { it1 ->
                            add(
                                PromoRVData(
                                    title = SimpleStringModel(
                                        title = it1.title ?: "",
                                        textBckColor = AppContextHolder.mContext.resources.getColor(
                                            R.color.colorPrimary, AppContextHolder.mContext.theme
                                        )

                                    ),
                                    subTitle = SimpleStringModel(
                                        title = it1.subtitle ?: "",
                                    ),
                                    promoList = it1.imgUrls?.filterNotNull()?.map { img ->

                                        BannerImageRVData(
                                            imageUrl = img,
                                            curatorEventData = CuratorEventData(
                                                eventName = "intro_how_it_works_impression",
                                                screenName = "campaign_screen",
                                            ),
                                            adjustViewBounds = true
                                        )
                                    },
                                    curatorEventData = CuratorEventData(
                                        eventName = "intro_page_card_impression",
                                        screenName = "campaign_screen",
                                    ),
                                )
                            )

                            add(
                                SpaceVRModel(
                                    backgroundColor = AppContextHolder.mContext.resources.getColor(
                                        R.color.colorSecondaryVariant,
                                        AppContextHolder.mContext.theme
                                    ), height = AppContextHolder.mContext.resources.getDimensionPixelSize(
                                        R.dimen.spacing_normal
                                    )
                                )
                            )
                        }

                        // The testimony section has a title but no subtitle. Each testimony passes
                        // name, subtitle, description and image url straight across with no
                        // empty-string defaults, so nulls reach TestimonyRVData.
                        des.introTestimony?.let { it1 ->
                            add(
                                PromoRVData(
                                    title = SimpleStringModel(
                                        title = it1.title ?: "",
                                        textBckColor = AppContextHolder.mContext.resources.getColor(
                                            R.color.colorPrimary,
                                            AppContextHolder.mContext.theme
                                        ),
                                        includeBottomPadding = false,
                                    ),
                                    promoList = it1.testimonyList?.filterNotNull()?.map { img ->
                                        TestimonyRVData(
                                            testimonyTitle = img.name,
                                            testimonySubTitle = img.subtitle,
                                            testimonyDesc = img.desc,
                                            testimonyImgUrl = img.imgUrl
                                        )
                                    },
                                    curatorEventData = CuratorEventData(
                                        eventName = "intro_page_card_impression",
                                        screenName = "campaign_screen",
                                    ),
                                )
                            )
                            // Because the testimony block ends with a spacer too, the list ends
                            // with a spacer whenever any block after the header is present.
                            add(
                                SpaceVRModel(
                                    backgroundColor = AppContextHolder.mContext.resources.getColor(
                                        R.color.colorSecondaryVariant,
                                        AppContextHolder.mContext.theme
                                    ), height = AppContextHolder.mContext.resources.getDimensionPixelSize(
                                        R.dimen.spacing_normal
                                    )
                                )
                            )
                        }
                    }
                })
        )
    }.onFailure {
        // On failure only the message is kept and the data is null, so the screen loses any list
        // it showed before.
        introPitchMutable.value = Resource.error(it.message, null)
    }

    // 1 = no network, 2 = loading failed, null = content available
    when {
        // Network is checked first, so being offline gives 1 even when the load succeeded or
        // failed for another reason.
        !isNetworkAvailable() -> connectionState.value = 1
        // introPitch is the same LiveData as introPitchMutable, so this reads the status written
        // just above.
        introPitch.value?.status == Resource.Status.ERROR -> connectionState.value = 2
        else -> connectionState.value = null
    }
}
