package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.application.services.partner.R
import com.application.services.partner.databinding.DialogDebugServerBinding
import com.application.services.partner.databinding.FragmentDebugBinding
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.setDebouncedClick
import kotlinx.coroutines.Job

/**
 * The debug screen of internal builds: switches the app to another API server, opens or shortens
 * a deeplink, and previews markdown as the app renders it.
 */
class DebugFragment : BaseFragment() {

    lateinit var binding: FragmentDebugBinding

    val markdownParser = MarkdownParser()

    /** The running markdown preview; each edit cancels it and starts a new one. */
    var job: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDebugBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOpenDeeplink.setDebouncedClick(DebugCopyClickListener(this))
        binding.btnCreateShortLink.setDebouncedClick(DebugDeeplinkClickListener(this))
        binding.markdownInput.editText.addTextChangedListener(DebugTextWatcher(this))
        binding.btnChangeServer.setDebouncedClick { showServerDialog() }
    }

    /** Asks for the server endpoint and its credentials; saving restarts the app on that server. */
    private fun showServerDialog() {
        val context = context ?: return
        val fields = DialogDebugServerBinding.inflate(layoutInflater, null, false)
        fields.endPointField.editText.setText(AppPreferences2.getString("api_end_point", ""))
        AlertDialog.Builder(context)
            .setTitle(R.string.debug_setting)
            .setView(fields.root)
            .setPositiveButton(
                R.string.save,
                DebugServerSaveListener(fields.endPointField, fields.userNameField, fields.passwordField, context, this)
            )
            .setNegativeButton(R.string.cancel, DebugHideKeyboardListener(this, context))
            .show()
    }

    /** Starts the app again, so a changed server or login takes effect. */
    fun restartApp() {
        context?.let { AppUtils2.restartApp(it) }
    }

    override fun onDestroyView() {
        job?.cancel()
        job = null
        super.onDestroyView()
    }
}
