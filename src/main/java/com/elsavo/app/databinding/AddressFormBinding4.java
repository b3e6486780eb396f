/*
 * Holds direct references to the views of an address entry form so callers can reach them without
 * view lookups. A subclass passes thirty views in a fixed order to the constructor, which stores
 * each in a public final field of the same name. Nothing else here reads or writes those fields.
 * The base class is told there are zero observable local fields, so no field of this class is
 * watched for changes.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;

public abstract class AddressFormBinding4 extends ViewDataBinding {

    public final HPIconTextView backButton;

    public final HPIconTextView clearButton;

    /**
     * This is one of three EditText fields, with nameInput and noteInput; in the constructor each
     * arrives directly before its HPTextInputLayout argument.
     */
    public final EditText addressInput;

    public final HPTextInputLayout addressLayout;

    public final HPIconTextView landmarkButton;

    public final HPIconTextView saveButton;

    public final HPIconTextView searchButton;

    public final HPImageView locationImage;

    public final HPIconTextView nameIcon;

    public final EditText nameInput;

    public final EditText noteInput;

    public final HPTextInputLayout noteLayout;

    public final RecyclerView suggestionsList;

    public final HPIconTextView submitButton;

    public final HPIconTextView phoneView;

    public final HPIconTextView emailView;

    public final HPIconTextView cityView;

    public final HPIconTextView stateView;

    public final HPIconTextView pincodeView;

    public final HPIconTextView countryView;

    public final HPIconTextView flatView;

    public final HPImageView flatImage;

    public final HPIconTextView towerView;

    public final HPIconTextView floorView;

    public final HPIconTextView areaView;

    public final HPIconTextView tagView;

    public final HPIconTextView cancelButton;

    /**
     * The argument order differs from the field declaration order, and 19 of the 30 view arguments
     * share the type HPIconTextView. A caller that swaps two of them still compiles but stores the
     * wrong view in each field, so match arguments to this list, not to the fields above.
     */
    public AddressFormBinding4(java.lang.Object _bindingComponent,
                               android.view.View _root,
                               HPIconTextView backButton,
                               HPIconTextView clearButton,
                               HPIconTextView searchButton,
                               HPImageView locationImage,
                               EditText addressInput,
                               HPTextInputLayout addressLayout,
                               ConstraintLayout addressContainer,
                               HPIconTextView landmarkButton,
                               HPIconTextView saveButton,
                               RecyclerView suggestionsList,
                               HPIconTextView nameIcon,
                               EditText nameInput,
                               HPTextInputLayout nameLayout,
                               HPIconTextView phoneView,
                               ConstraintLayout formContainer,
                               HPIconTextView emailView,
                               HPIconTextView cityView,
                               HPIconTextView stateView,
                               HPIconTextView pincodeView,
                               HPIconTextView countryView,
                               HPIconTextView flatView,
                               HPImageView flatImage,
                               HPIconTextView towerView,
                               HPIconTextView floorView,
                               HPIconTextView areaView,
                               HPIconTextView tagView,
                               EditText noteInput,
                               HPTextInputLayout noteLayout,
                               HPIconTextView submitButton,
                               HPIconTextView cancelButton) {
        // DEFAULT_FORM_VARIANT is 0 and becomes the base class's count of observable local fields,
        // so despite its name it selects nothing. It can be read here, before the instance exists,
        // only because it is a static constant.
        super(_bindingComponent, _root, DEFAULT_FORM_VARIANT);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.locationImage = locationImage;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.addressContainer = addressContainer;
        this.landmarkButton = landmarkButton;
        this.saveButton = saveButton;
        this.suggestionsList = suggestionsList;
        this.nameIcon = nameIcon;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.phoneView = phoneView;
        this.formContainer = formContainer;
        this.emailView = emailView;
        this.cityView = cityView;
        this.stateView = stateView;
        this.pincodeView = pincodeView;
        this.countryView = countryView;
        this.flatView = flatView;
        this.flatImage = flatImage;
        this.towerView = towerView;
        this.floorView = floorView;
        this.areaView = areaView;
        this.tagView = tagView;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
    }

    /**
     * These last three fields are declared after the constructor, but because they are final they
     * are still assigned exactly once inside it; Java puts no order constraint on field
     * declarations.
     */
    public final ConstraintLayout addressContainer;

    public final HPTextInputLayout nameLayout;

    public final ConstraintLayout formContainer;

    /**
     * This is a compile-time constant 0, read by the super call in the constructor.
     */
    public final static int DEFAULT_FORM_VARIANT = 0;
}
