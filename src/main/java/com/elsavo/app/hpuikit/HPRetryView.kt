/*
 * Shows a full-screen retry dialog whose content comes from a RetryPOJO that newInstance puts in
 * the fragment arguments. onCreate picks the untitled full-screen style, and onCreateView inflates
 * the binding. onActivityCreated reads the arguments and fills the title, sub-title, image, close
 * icon and button, while onStart stretches the window under a white status bar. RetryPOJO writes
 * its fields to a Parcel in a fixed order, and its Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.RetryBinding
import com.elsavo.app.hpuikit.utilities.setHtmlText

class HPRetryView<DATA : Parcelable> : AppCompatDialogFragment() {

    /**
     * Content of one retry screen, where only requestType is required; a null message or button
     * text falls back to a default string and a null sub-message to empty text.
     */
    data class RetryPOJO(
        val requestType: String,
        val displayMsg: String? = null,
        val displaySubMsg: String? = null,
        @DrawableRes val drawableId: Int? = null,
        val ctaText: String? = null,
        val isBackEnabled: Boolean = true,
        val imageUrl: String? = null,
    ) : Parcelable {

        /**
         * Reads the fields in the exact order writeToParcel wrote them; a missing requestType
         * string throws here because of the non-null assertion.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()
        ) {
            showRetryButton = parcel.readInt() != 0
        }

        /** Whether the screen offers its retry button; a failure that cannot be retried passes false. */
        @Transient
        var showRetryButton: Boolean = true

        /** A retry state of [requestType] with its message, sub-message, image and retry button choice. */
        constructor(
            requestType: String,
            displayMsg: String?,
            displaySubMsg: String?,
            @DrawableRes drawableId: Int?,
            showRetryButton: Boolean
        ) : this(requestType, displayMsg, displaySubMsg, drawableId) {
            this.showRetryButton = showRetryButton
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(requestType)
            parcel.writeString(displayMsg)
            parcel.writeString(displaySubMsg)
            // Presence flag for the nullable int: a null drawableId writes a single 0, while
            // drawableId 7 writes 1 then 7, and the reader consumes both ints.
            if (drawableId == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(drawableId)
            }
            parcel.writeString(ctaText)
            parcel.writeInt(if (isBackEnabled) 1 else 0)
            parcel.writeString(imageUrl)
            // Written last because showRetryButton is a body property, which the Parcel
            // constructor reads only after the primary constructor has run.
            parcel.writeInt(if (showRetryButton) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RetryPOJO> = object : Parcelable.Creator<RetryPOJO> {
                override fun createFromParcel(parcel: Parcel): RetryPOJO {
                    return RetryPOJO(parcel)
                }

                override fun newArray(size: Int): Array<RetryPOJO?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    private lateinit var binding: RetryBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog exists, for the untitled full-screen theme to
        // take effect.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.FullScreenDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflaterWithContext = LayoutInflater.from(context)
        val binding = RetryBinding.inflate(inflaterWithContext, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val color = Color.parseColor("#FFFFFF")
        // White status bar with the light-status-bar flag, so the system icons are drawn dark
        // against it; the MATCH_PARENT layout below makes the window cover the screen.
        dialog?.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(Int.MIN_VALUE)
            statusBarColor = color
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        dialog?.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
    }

    interface RetryListener {
        fun onRetry(requestType: String)
        fun onCancel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Transparent, undimmed window that neither back nor an outside tap can close, so the
        // dialog leaves only through the close icon or the button.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0f)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        arguments?.let {
            // A Bundle without the RetryPOJO throws here, while null arguments skip all of this
            // setup.
            val retryData: RetryPOJO =
                it.getParcelable<RetryPOJO?>(TYPE_RETRY_POJO)!!
            val data: Parcelable? = it.getParcelable(TYPE_DATA)
            val visibility: Int
            if (retryData.isBackEnabled) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
            binding.closeImage.visibility = visibility
            binding.closeImage.setOnClickListener {
                dismiss()
            }
            try {
                val imageUrl: String? = retryData.imageUrl
                val drawableRes: Int? = retryData.drawableId
                val imageView = binding.logoImage
                try {
                    // A URL wins over drawableId: Glide loads it at 200 by 200, center-cropped,
                    // with a default error drawable, but only while an activity is attached;
                    // exceptions are swallowed and leave the layout's image.
                    if (imageUrl != null) {
                        activity?.let {
                            Glide.with(it).load(imageUrl)
                                .error(R.drawable.ic_default_error).override(200, 200).centerCrop()
                                .into(imageView)
                        }
                    } else drawableRes?.let { imageView.setImageResource(it) }
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
            }
            // A null or blank message such as "  " falls back to the generic error string, and the
            // title is rendered as HTML.
            val title: String =
                if (retryData.displayMsg != null && !retryData.displayMsg.isBlank()) retryData.displayMsg
                else getString(R.string.oops_something_went_wrong_please_try_again)
            binding.retryTitle.setHtmlText(title)
            val subTitle: String = retryData.displaySubMsg ?: ""
            binding.retrySubTitle.setHtmlText(subTitle)
            binding.refreshButton.text =
                retryData.ctaText ?: getString(R.string.refresh_page_text)
            // The button is removed when showRetryButton is false, and when shown it only
            // dismisses the dialog.
            binding.refreshButton.visibility =
                if (retryData.showRetryButton) View.VISIBLE else View.GONE
            binding.refreshButton.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        private const val TYPE_RETRY_POJO = "type_retry_pojo"
        private const val TYPE_DATA = "type_data"

        /** The retry screen for [retryPOJO], with [data] (the failed request's data) beside it. */
        fun <DATA : Parcelable> newInstance(retryPOJO: RetryPOJO, data: DATA?): HPRetryView<DATA> =
            HPRetryView<DATA>().apply {
                // Both values travel in the arguments Bundle so they are there when the fragment
                // is recreated, and data may be null.
                arguments = Bundle().apply {
                    putParcelable(TYPE_RETRY_POJO, retryPOJO)
                    putParcelable(TYPE_DATA, data)
                }
            }
    }
}
