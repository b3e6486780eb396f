/*
 * Creates the view model for each SOA screen and hands every one the repository and markdown
 * parser, each built lazily once per factory instance. Unlisted classes are rejected with an
 * exception.
 */
package com.application.services.partner.soa.soa

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.MerchantApp
import com.application.services.partner.soa.EmailPayoutReportVM
import com.application.services.partner.soa.SOARepository
import com.application.services.partner.soa.SoaDetailViewModel
import com.application.services.partner.utils.markdown.MarkdownParser

class SoaViewModelFactory(mApplication: Context) : ViewModelProvider.NewInstanceFactory() {

    val repositoryLazy = lazy {
        // The application context must be a MerchantApp, or this cast throws ClassCastException on
        // first access to the repository.
        val soaRepository = (mApplication.applicationContext as MerchantApp)
        SoaRepositoryViewModel(soaRepository).repositoryLazy.value
    }
    /**
     * The same parser instance goes to every SoaDetailViewModel and SoaViewModel this factory
     * creates.
     */
    val markdownParserLazy = lazy {
        MarkdownParser()
    }

    val repository: SOARepository get() = repositoryLazy.value
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for the listed class itself or any supertype of it, and the
        // first matching branch wins. Asking for ViewModel::class, for example, matches the first
        // branch and yields a SoaDetailViewModel.
        val model = when {
            modelClass.isAssignableFrom(SoaDetailViewModel::class.java)
            -> SoaDetailViewModel(repository, markdownParserLazy.value)

            modelClass.isAssignableFrom(TransactionsVM::class.java)
            -> TransactionsVM(repository)

            modelClass.isAssignableFrom(SettlementsViewModel::class.java)
            -> SettlementsViewModel(repository)

            modelClass.isAssignableFrom(InvoicesVM::class.java)
            -> InvoicesVM(repository)

            modelClass.isAssignableFrom(RequestStatementVM::class.java)
            -> RequestStatementVM(repository)

            modelClass.isAssignableFrom(TaxesVM::class.java)
            -> TaxesVM(repository)

            modelClass.isAssignableFrom(SoaViewModel::class.java)
            -> SoaViewModel(repository, markdownParserLazy.value)

            modelClass.isAssignableFrom(EmailPayoutReportVM::class.java)
            -> EmailPayoutReportVM(repository)

            else -> null
        }
        if (model != null) {
            return model as T
        } else {
            // Any class not listed, including a subclass of a listed one, ends here.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
