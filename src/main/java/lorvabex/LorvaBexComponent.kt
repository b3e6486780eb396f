/*
 * Lazily builds the Retrofit service for LorvaBexAPI with a fixed client tag and wraps it in one
 * LorvaBexRepository per component instance.
 */
package lorvabex

import android.app.Application
import com.application.services.partner.BaseApplication
import com.zomato.commons.network.retrofit.RetrofitHelper
import lorvabex.network.LorvaBexAPI
import lorvabex.network.LorvaBexRepository

class LorvaBexComponent(
    app: Application
) : BaseApplication(app) {

    private val api: LorvaBexAPI by lazy {
        RetrofitHelper.createService(LorvaBexAPI::class.java, "Zomato-Android-Merchant")
    }

    val repository: LorvaBexRepository by lazy {
        LorvaBexRepository(api)
    }

}
