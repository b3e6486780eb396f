package com.elsavo.app.v2.popup

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.elsavo.app.databinding.ImageTextCardBinding
import com.elsavo.app.v2.base.BaseHPDialogFragment
import com.elsavo.app.v2.nps.NpsChangeObserver
import kotlinx.parcelize.Parcelize

/**
 * Asks the user to confirm an action: a title, a message and two buttons. The confirm button
 * closes the popup and calls [ConfirmationListener.onConfirm]; cancelling (the close image or
 * back) calls [ConfirmationListener.onCancel].
 */
class HPConfirmationPopup : BaseHPDialogFragment() {

    lateinit var binding: ImageTextCardBinding

    /** Told of the user's answer; set by whoever shows the popup. */
    var listener: ConfirmationListener? = null

    /** The texts shown; set from the arguments when the view is created. */
    val confirmationData = MutableLiveData<HPConfirmationData>()

    /** Corner radius of the two buttons, in pixels. */
    val cornerRadius: Float
        get() = 4f * resources.displayMetrics.density

    interface ConfirmationListener {
        fun onConfirm()

        fun onCancel()
    }

    @Parcelize
    data class HPConfirmationData(
        val title: String? = null,
        val message: String? = null,
        val yesButton: String? = null,
        val noButton: String? = null
    ) : Parcelable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            createThemedInflater(inflater), R.layout.pop_up_hp_confirmation, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        confirmationData.observe(viewLifecycleOwner, NpsChangeObserver(this, 8))
        arguments?.getParcelable<HPConfirmationData>(KEY_DATA)?.let { confirmationData.value = it }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }

    companion object {
        @JvmField
        val TAG: String? = HPConfirmationPopup::class.java.canonicalName

        const val KEY_DATA = "confirmation_data"

        fun newInstance(data: HPConfirmationData, listener: ConfirmationListener?): HPConfirmationPopup =
            HPConfirmationPopup().apply {
                arguments = Bundle().apply { putParcelable(KEY_DATA, data) }
                this.listener = listener
            }
    }
}
