/*
 * Fills the HpGstDetailsActivity card from a nullable details response as a one-argument function
 * over the activity's binding. It shows the card, restyles it when exactly one GST number is
 * present, binds the title, image, heading and subheading, shows the account section only when
 * account details exist, and sets the primary and secondary CTA.
 */
package com.elsavo.app.v2.documents

import android.graphics.Color
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.DocumentAccountDetails
import com.elsavo.app.v2.beans.DocumentDetailsResponse
import com.elsavo.app.v2.utilities.dpIntToPxInt
import kotlin.jvm.internal.Lambda

/**
 * HpGstDetailsActivity :: binds the GST details response to the card, the account section and the CTAs.
 */
class GstDetailsBinder(private val activity: HpGstDetailsActivity) : Lambda<Unit>(1), (DocumentDetailsResponse?) -> Unit {
    override fun invoke(it: DocumentDetailsResponse?) {
        val b = activity.binding
        // The card is made visible before any null check, so it shows even for a null response.
        b.cardView.visibility = ViewUtils2.toVisibility(true)

        if (it != null) {
            val pdv2 = it.documentDetails
            if (pdv2 != null) {
                val hash = pdv2.data
                if (hash != null) {
                    val list = hash.gstNumberArray
                    // A single GST entry gets a top margin and a white stroke
                    if (list != null && list.size == 1) {
                        val params = b.cardView.layoutParams as ViewGroup.MarginLayoutParams
                        // The 16 dp value is converted to pixels and only the top margin is set;
                        // left, right and bottom are reset to 0.
                        params.setMargins(0, 16.dpIntToPxInt(), 0, 0)
                        b.cardView.layoutParams = params
                        b.cardView.setStrokeColor(Color.parseColor("#FFFFFF"))
                    }
                }
            }
        }

        // With a null response these calls still run, passing null text, image and icon data.
        b.titleView.setText(it?.title)
        Glide.with(activity).load(it?.titleImage).into(b.titleImage)
        HPIconTextView.setData(b.titleHitv, it?.heading)
        HPIconTextView.setData(b.subTitleHitv, it?.subHeading)

        val pdv22 = it?.documentDetails
        val hash2 = pdv22?.data
        // Account details are picked up only when the response, its documentDetails and their data
        // are all non-null; any missing level leaves this null.
        var hashMap: DocumentAccountDetails? = null
        if (pdv22 != null) {
            if (hash2 != null) {
                hashMap = hash2.accountDetails
            }
        }
        // The account section is hidden whenever no account details were found, so its views keep
        // whatever they showed before.
        b.accountSection.visibility = ViewUtils2.toVisibility(hashMap != null)
        if (hashMap != null) {
            HPIconTextView.setData(b.accountLabelHitv, hashMap.heading)
            HPIconTextView.setData(b.accountNameHitv, hashMap.subHeading)
            Glide.with(activity).load(hashMap.avatarIcon).into(b.firstImage)
            Glide.with(activity).load(hashMap.backgroundImage).centerCrop().into(b.thirdImage)
        }

        val ctaModel = it?.primaryCTA
        // The primary button is always shown, even when the CTA or its text is null.
        b.ctaButton.visibility = ViewUtils2.toVisibility(true)
        b.ctaButton.setText(ctaModel?.text)

        val sc = it?.secondaryCTA
        // If the secondary CTA has no text colour, "#EF4F5F" is used; the view is hidden when the
        // text is null, empty or only spaces, for example "  ".
        HPIconTextView.setData(b.secondaryHitv, sc?.text, textColorHex = sc?.textColor ?: "#EF4F5F", isVisible = !sc?.text.isNullOrBlank())
    }
}
