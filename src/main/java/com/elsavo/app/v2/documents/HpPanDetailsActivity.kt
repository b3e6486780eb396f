package com.elsavo.app.v2.documents

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ClickDispatcher2
import com.elsavo.app.databinding.FormInputBinding
import com.elsavo.app.hpuikit.molecule.ViewClickHandler
import com.elsavo.app.hpuikit.utilities.EditTextWatcher
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.profilev2.ViewClickDispatcher
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.DocumentData

/**
 * The PAN step of onboarding: the outlet's account card, the PAN, legal entity name and
 * registration date fields (each with its server error), and the complete button, enabled once
 * the form is filled.
 */
class HpPanDetailsActivity : BaseHPActivity() {

    /** Lazy, so setContentView runs on the first binding access in onCreate, after super.onCreate. */
    val binding: FormInputBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_pan_details)
    }

    lateinit var viewModel: HpPanDetailsVM

    /** The binding of the screen, under the name its binders use. */
    fun getViewBinding(): FormInputBinding = binding

    /** The binding of the screen, under the name the date picker's listener uses. */
    fun requireBinding(): FormInputBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[HpPanDetailsVM::class.java]

        // thirdInput holds the PAN, secondInput the legal entity name, firstInput the date.
        binding.thirdInput.addTextChangedListener(EditTextWatcher(binding.thirdInput) {
            PanDetailsVisibilityHider(this, binding).invoke(it)
            validateForm()
        })
        binding.secondInput.addTextChangedListener(
            EditTextWatcher(binding.secondInput, PanDetailsLegalHandler(this, binding))
        )
        binding.firstInput.isFocusable = false
        binding.firstInput.setOnClickListener(ViewClickDispatcher(this, 5))
        binding.logoImage.setOnClickListener(ViewClickHandler(this, 17))
        binding.submitButton.setOnClickListener(ClickDispatcher2(9, this, binding))

        viewModel.detailsEvent.observe(this) { PanDetailsBinder(this).invoke(it) }
        viewModel.verifyEvent.observe(this) { PanVerifyResponseHandler(this).invoke(it) }
        viewModel.loadingEvent.observe(this) { PanDetailsProgressHandler(this).invoke(it) }
        viewModel.errorEvent.observe(this) { PanDetailsErrorHandler(this).invoke(it) }
        viewModel.redirectionEvent.observe(this) { PanDetailsRedirectHandler(this).invoke(it) }

        viewModel.getPanDetails()
    }

    override fun getViewModels() = listOf(viewModel)

    /**
     * Fills the form from the page's document data: the values known, whether each field can be
     * edited or is shown at all, and the server's error under each field.
     */
    fun bindDocumentData(data: DocumentData?) {
        data ?: return
        data.number?.let { binding.thirdInput.setText(it) }
        data.legalEntityName?.let { binding.secondInput.setText(it) }
        data.dateOfRegistration?.let { binding.firstInput.setText(it) }
        data.isEditable?.let { binding.thirdInput.isEnabled = it }
        data.legalEntityNameEditable?.let { binding.secondInput.isEnabled = it }
        data.registrationDateEditable?.let { binding.firstInput.isEnabled = it }
        data.legalEntityNameView?.let { binding.secondLayout.visibility = it.toVisibility() }
        data.registrationDateView?.let { binding.firstLayout.visibility = it.toVisibility() }
        bindError(binding.iconFour, data.numberError)
        bindError(binding.iconThree, data.legalEntityNameError)
        bindError(binding.iconTwo, data.dateOfRegistrationError)
        validateForm()
    }

    private fun bindError(view: com.elsavo.app.hpuikit.atom.HPIconTextView, error: String?) {
        view.visibility = (!error.isNullOrBlank()).toVisibility()
        view.setData(text = error)
    }

    /** The legal entity name changed: the form is checked again. */
    fun onLegalClicked() {
        validateForm()
    }

    /** The complete button is enabled once the PAN and every field shown are filled. */
    fun validateForm() {
        val panFilled = !binding.thirdInput.text.isNullOrBlank()
        val legalFilled = !binding.secondLayout.isShown || !binding.secondInput.text.isNullOrBlank()
        val dateFilled = !binding.firstLayout.isShown || !binding.firstInput.text.isNullOrBlank()
        binding.submitButton.isEnabled = panFilled && legalFilled && dateFilled
    }
}
