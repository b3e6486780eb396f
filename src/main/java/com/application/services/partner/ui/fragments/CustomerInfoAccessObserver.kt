/*
 * Turns a loaded customer info access model into the fragment's list rows and fills in the bottom
 * buttons and page title. Each time it is invoked, it first sets the content frame's visibility
 * from the load status. Then, if the data holds a register form, it builds render models from up
 * to three optional snippet sections in a fixed order and submits them to the fragment's adapter.
 * The bottom group is shown and its texts are set from the same form whether or not an adapter
 * exists. If the data or its register form is null, nothing happens after the visibility step.
 */
package com.application.services.partner.ui.fragments

import android.text.SpannableStringBuilder
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.customerinfoaccess.CustomerInfoAccessModel
import com.application.services.partner.data.model.customerinfoaccess.InfoRow
import com.application.services.partner.data.model.customerinfoaccess.RegisterForm
import com.application.services.partner.data.model.customerinfoaccess.SnippetModel1
import com.application.services.partner.data.model.customerinfoaccess.SnippetModel1Meta
import com.application.services.partner.data.model.customerinfoaccess.SnippetModel2
import com.application.services.partner.data.model.customerinfoaccess.SnippetModel3
import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.databinding.FragmentCustomerInfoAccessBinding
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.snippet.SnippetType1RvData
import com.application.services.uikit.snippet.SnippetType2RVData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.play.core.appupdate.buildSpannable
import com.google.android.play.core.appupdate.orEmptyText

class CustomerInfoAccessObserver(val fragment: CustomerInfoAccessFragment) :
    Function1<Resource<CustomerInfoAccessModel?>, Unit> {
    override fun invoke(resource: Resource<CustomerInfoAccessModel?>) {
        val binding: FragmentCustomerInfoAccessBinding? = fragment.binding
        // The content frame is visible only while the status is LOADING, and every other status
        // hides it.
        binding?.contentFrame?.visibility =
            if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        if (resource != null) {
            val data = resource.data
            if (data != null) {
                val registerForm: RegisterForm? = data.registerForm
                registerForm?.let { registerForm ->
                    val adapter = fragment.adapter
                    // With no adapter the list is skipped, but the bottom group below is still
                    // filled from the form.
                    if (adapter != null) {
                        // Makes sure the lazily created view model exists before the list is built
                        fragment.viewModel
                        val renderModels = ArrayList<ListItem>()
                        // Colors, text sizes and spacings are read once here and shared by all
                        // three sections.
                        val textColorPrimary = ResourceUtils.getColor(R.color.textColorPrimary)
                        val textColorSecondary = ResourceUtils.getColor(R.color.textColorSecondary)
                        val titleTextSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
                        val bodyTextSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300)
                        val spacingBase = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        val spacingPico = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                        val snippetModel1: SnippetModel1? = registerForm.snippetModel1
                        // This weight is shared by every section title and by the first section's
                        // description.
                        val fontWeight = 600
                        if (snippetModel1 != null) {
                            // A null or blank string adds no row. A title row gets its own
                            // margins, and its bottom margin differs by section: micro here, mini
                            // and femto in the later sections.
                            snippetModel1.title?.takeIf { it.isNotBlank() }?.let { title ->
                                val titleModel = SimpleStringModel(
                                    title, titleTextSize, textColorPrimary, null, null, false, false,
                                    fontWeight, 0, null, null, true
                                )
                                val layoutConfigData = LayoutConfigData()
                                layoutConfigData.marginTop = R.dimen.sushi_spacing_extra
                                layoutConfigData.marginBottom = R.dimen.sushi_spacing_micro
                                titleModel.layoutConfigData = layoutConfigData
                                renderModels.add(titleModel)
                            }
                            snippetModel1.subtitle?.takeIf { it.isNotBlank() }?.let { subtitle ->
                                renderModels.add(
                                    SimpleStringModel(
                                        subtitle, bodyTextSize, textColorSecondary, null, null, false, false
                                    )
                                )
                            }
                            snippetModel1.titleDesc?.takeIf { it.isNotBlank() }?.let { description ->
                                renderModels.add(
                                    SimpleStringModel(
                                        description, bodyTextSize, textColorPrimary, null, null, false, false,
                                        fontWeight
                                    )
                                )
                            }
                            // The meta row is added only when the meta object exists, after any
                            // title, subtitle and description rows.
                            val meta: SnippetModel1Meta? = snippetModel1.snippetModel1Meta
                            if (meta != null) {
                                // The meta title falls back to empty text, while icon and subtitle
                                // pass through as they are, possibly null.
                                renderModels.add(
                                    SnippetType1RvData(
                                        meta.icon, orEmptyText(meta.title), meta.subtitle
                                    )
                                )
                            }
                            // A spacer closes the first section. For example, a title "A", a blank
                            // subtitle, no description and a present meta give three rows: the
                            // title, the meta row and this spacer.
                            renderModels.add(SpaceVRModel(null, spacingPico, null, spacingBase, false, true))
                        }
                        val snippetModel2: SnippetModel2? = registerForm.snippetModel2
                        if (snippetModel2 != null) {
                            snippetModel2.title?.takeIf { it.isNotBlank() }?.let { title ->
                                val titleModel = SimpleStringModel(
                                    title, titleTextSize, textColorPrimary, null, null, false, false,
                                    fontWeight, 0, null, null, true
                                )
                                val layoutConfigData = LayoutConfigData()
                                layoutConfigData.marginTop = R.dimen.sushi_spacing_extra
                                layoutConfigData.marginBottom = R.dimen.sushi_spacing_mini
                                titleModel.layoutConfigData = layoutConfigData
                                renderModels.add(titleModel)
                            }
                            snippetModel2.subtitle?.takeIf { it.isNotBlank() }?.let { subtitle ->
                                renderModels.add(SimpleStringModel(subtitle, bodyTextSize, textColorSecondary))
                            }
                            // A null rows list adds no rows, though the spacer after the section
                            // is still added.
                            val rows: List<InfoRow>? = snippetModel2.rows
                            if (rows != null) {
                                for (row in rows) {
                                    val labelMessage: AppMessage? = row.label
                                    // The icon is taken from the label message and falls back to
                                    // empty text when the label or its icon is missing.
                                    val icon = orEmptyText(labelMessage?.icon)
                                    val label: AppMessage? = row.label
                                    // Label and value each become a colored spannable only when
                                    // their text exists, and a missing color is passed as an empty
                                    // string. So a label with text and a value with none gives a
                                    // row whose value is null.
                                    val labelText: SpannableStringBuilder? = label?.text?.let { text ->
                                        buildSpannable(text, label.color ?: "", null)
                                    }
                                    val value: AppMessage? = row.value
                                    val valueText: SpannableStringBuilder? = value?.text?.let { text ->
                                        buildSpannable(text, value.color ?: "", null)
                                    }
                                    renderModels.add(SnippetType2RVData(icon, labelText, valueText))
                                }
                            }
                            // The second section also ends with a spacer, but the third section
                            // has none.
                            renderModels.add(SpaceVRModel(null, spacingPico, null, spacingBase, false, true))
                        }
                        val snippetModel3: SnippetModel3? = registerForm.snippetModel3
                        if (snippetModel3 != null) {
                            snippetModel3.title?.takeIf { it.isNotBlank() }?.let { title ->
                                val titleModel = SimpleStringModel(
                                    title, titleTextSize, textColorPrimary, null, null, false, false,
                                    fontWeight, 0, null, null, true
                                )
                                val layoutConfigData = LayoutConfigData()
                                layoutConfigData.marginTop = R.dimen.sushi_spacing_extra
                                layoutConfigData.marginBottom = R.dimen.sushi_spacing_femto
                                titleModel.layoutConfigData = layoutConfigData
                                renderModels.add(titleModel)
                            }
                            // Each point becomes a row with the bullet icon string and no label,
                            // so three points give three rows after the optional title.
                            val points: List<String>? = snippetModel3.points
                            if (points != null) {
                                for (point in points) {
                                    val bullet = ResourceUtils.mContext.getString(R.string.iconfont_bullet_point)
                                    renderModels.add(SnippetType2RVData(bullet, null, point))
                                }
                            }
                        }
                        // The whole list replaces the adapter's content in one submission, so
                        // sections missing from the form leave no rows.
                        adapter.submitList(renderModels)
                    }
                    // The binding is read again here. The bottom group is made visible, and the
                    // button text, terms text and page title come straight from the register form.
                    fragment.binding?.let { currentBinding ->
                        currentBinding.grpBottom.visibility = View.VISIBLE
                        currentBinding.primaryButton.setText(registerForm.btnText)
                        currentBinding.secondaryView.setText(registerForm.tncText)
                        currentBinding.extraView.setTitle(registerForm.pageTitle)
                    }
                }
            }
        }
    }
}
