/*
 * Creates the login view models and gives each one a single LoginRepository. That repository is
 * built only when first needed, from a fresh LoginComponent over the application context.
 */
package com.application.services.partner.login

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.MerchantApp
import com.application.services.partner.login.data.repo.LoginRepository
import com.application.services.partner.login.ui.viewmodel.LoginViewModel
import com.application.services.partner.login.ui.viewmodel.LoginViewModel2
import com.application.services.partner.ui.viewmodels.BaseViewModel

class LoginViewModelFactory(mApplication: Context) : ViewModelProvider.NewInstanceFactory() {
    private val repositoryLazy = lazy {
        // The cast throws ClassCastException unless the application context is a MerchantApp.
        val application = mApplication.applicationContext as MerchantApp
        val component = LoginComponent(application)
        component.repository
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var viewModel: BaseViewModel? = null
        // isAssignableFrom is true when the requested class is LoginViewModel2 or one of its
        // supertypes, and LoginViewModel2 is checked first. For example, asking for ViewModel
        // itself yields a LoginViewModel2. Any unrelated class reaches the throw below.
        if (modelClass.isAssignableFrom(LoginViewModel2::class.java)) {
            viewModel = LoginViewModel2(repositoryLazy.value)
        } else if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            viewModel = LoginViewModel(repositoryLazy.value)
        }
        if (viewModel != null) {
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
