/*
 * Gives direct access to the views of a text-entry form: an image, an icon-text view, two
 * MaterialButtons, an HPTextInputLayout with a TextInputEditText, and a label. Every field is
 * final and set only by the constructor, so a subclass must pass each view in the declared order.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;

import androidx.databinding.ViewDataBinding;

public abstract class InputFormBinding2 extends ViewDataBinding {

    public static final int emptyFlag = 0;

    public final HPImageView imageView;
    public final HPIconTextView iconView;
    public final MaterialButton actionButton;
    public final HPTextInputLayout inputLayout;
    public final TextInputEditText inputEditText;
    public final HPIconTextView labelView;
    public final MaterialButton submitButton;

    public InputFormBinding2(Object bindingComponent ,  View root , HPImageView imageView ,HPIconTextView iconView ,MaterialButton actionButton ,HPTextInputLayout inputLayout ,TextInputEditText inputEditText ,HPIconTextView labelView ,MaterialButton submitButton ) {
    	// actionButton and submitButton share a type, so swapping their arguments still compiles
    	// but leaves each field naming the other button.
    	super(bindingComponent, root, emptyFlag);
    	this.imageView =imageView;
    	this.iconView =iconView;
    	this.actionButton =actionButton;
    	this.inputLayout =inputLayout;
    	this.inputEditText =inputEditText;
    	this.labelView =labelView;
    	this.submitButton =submitButton;
    }
}
