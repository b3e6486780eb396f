/*
 * Shows a ZDropdownLayoutData as a hinted text field with a popup list of option names. setData
 * fills displayItems with the non-null names, shows the name for the first selected id and keeps
 * that id as initialKey. onItemClick then writes the tapped option's key into the same data
 * object, flags it valid and changed or not, and passes it to handleFormField. Taps before setData
 * do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import com.application.services.partner.R
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData

class DropdownSnippetView(
  context: Context,
  private var interaction: DropdownSnippetInteraction? = null
) : FrameLayout(context), DataBindable<ZDropdownLayoutData>, AdapterView.OnItemClickListener {

  val displayItems = ArrayList<String?>()
  var layoutData: ZDropdownLayoutData? = null
  var displayText: String? = null
  var initialKey: String? = null
  private val inputLayout: TextInputLayout
  private val dropdownView: MaterialAutoCompleteTextView

  init {
    View.inflate(context, R.layout.form_field_dropdown, this)

    inputLayout = findViewById(R.id.edit_text)
    dropdownView = findViewById(R.id.dropdown)
    inputLayout.findViewById<View>(R.id.textinput_error)?.apply { visibility = View.GONE }

    dropdownView.setOnItemClickListener(this)
  }

  override fun onItemClick(
    parent: AdapterView<*>?,
    view: View?,
    position: Int,
    id: Long
  ) {
    // Position indexes the options that have a non-null displayName, the same ones shown in
    // displayItems, so it matches the adapter.
    layoutData?.let { data ->
      data.options?.filter { it.displayName != null }?.let { options ->
        if (data.optionsSelectedId.isNullOrEmpty()) {
          // A null or empty list is replaced by a new one so the add below has a list to fill, and
          // the list ends holding at most one key.
          data.optionsSelectedId = ArrayList()
        }
        data.optionsSelectedId?.clear()
        options[position].key?.let { data.optionsSelectedId?.add(it) }
        data.isValid = true
        // Changed only when the tapped key differs from the one selected at setData, and a null
        // key counts as unchanged; with initialKey a, tapping b gives true and tapping a gives
        // false.
        data.isValueChanged = options[position].key?.let { it != initialKey } ?: false
      }

      // Runs even when options is null, passing the data on untouched.
      interaction?.handleFormField(data)
    }
  }

  /** The listener told of taps on the field. */
  val dropdownListener: DropdownSnippetInteraction? get() = interaction

  fun setInteraction(interaction: DropdownSnippetInteraction) {
    this.interaction = interaction
  }

  override fun setData(data: ZDropdownLayoutData?) {
    if (data == null) {
      return
    }
    layoutData = data
    inputLayout.hint = data.hint
    displayItems?.clear()
    data.options?.let { options ->
      for (option in options) {
        option.displayName?.let { displayName ->
          displayItems?.add(displayName)
        }
      }
    }

    initialKey = null
    displayText = null
    // Only the first selected id is used, and displayText takes the name of the first option whose
    // key equals it.
    data.optionsSelectedId?.let { optionIds ->
      getOrNull(0, optionIds)?.let { selectedId ->
        initialKey = selectedId
        data.options?.let { options ->
          for (option in options) {
            if (option.key.equals(selectedId)) {
              displayText = option.displayName
              // Leaves the options let block, so the scan stops at the first match.
              return@let
            }
          }
        }
      }
    }

    // With no selected id or no match, the field shows empty text.
    dropdownView.setText(
        SpannableStringBuilder(displayText ?: "")
    )

    val adapter = ArrayAdapter(context, R.layout.dropdown_popup_item, displayItems)

    adapter.setDropDownViewResource(R.layout.dropdown_popup_item)
    dropdownView.setAdapter(adapter)
  }
}
