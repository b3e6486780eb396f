package com.application.services.partner.offer.model.snippet

import android.os.Parcel

/** Reads one option, as the offer construct's parcel reader calls it. */
fun OfferSelectableItem.Companion.createFromParcel(parcel: Parcel): OfferSelectableItem =
    OfferSelectableItem.CREATOR.createFromParcel(parcel)
