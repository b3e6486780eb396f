package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the layout bound by FragmentPhoneLoginBinding, one field per view with an id (named after the id), in the
 * order that FragmentPhoneLoginBinding passes them.
 */
public abstract class FragmentPhoneLoginBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat bottomContainerLlc;
    @NonNull
    public final View capView;
    @NonNull
    public final MaterialButton continueCta;
    @NonNull
    public final View debugActivityView;
    @NonNull
    public final HPIconTextView errorHitv;
    @NonNull
    public final ViewPager2 introVp;
    @NonNull
    public final EditText phoneNoEt;
    @NonNull
    public final LinearLayoutCompat phoneNoLlc;
    @NonNull
    public final TabLayout tabLayout;

    public FragmentPhoneLoginBaseBinding(Object _bindingComponent, View _root, LinearLayoutCompat bottomContainerLlc, View capView, MaterialButton continueCta, View debugActivityView, HPIconTextView errorHitv, ViewPager2 introVp, EditText phoneNoEt, LinearLayoutCompat phoneNoLlc, TabLayout tabLayout) {
        super(_bindingComponent, _root, 0);
        this.bottomContainerLlc = bottomContainerLlc;
        this.capView = capView;
        this.continueCta = continueCta;
        this.debugActivityView = debugActivityView;
        this.errorHitv = errorHitv;
        this.introVp = introVp;
        this.phoneNoEt = phoneNoEt;
        this.phoneNoLlc = phoneNoLlc;
        this.tabLayout = tabLayout;
    }

    // Readers name these views by their role; each getter returns the field of that view.

    /** The actionButton view (continue_cta, the continue button). */
    @NonNull
    public MaterialButton getActionButton() {
        return continueCta;
    }

    /** The loginCard view (cap_view, the white surface the login form sits on). */
    @NonNull
    public View getLoginCard() {
        return capView;
    }

    /** The bottomContainer view (bottom_container_llc). */
    @NonNull
    public LinearLayoutCompat getBottomContainer() {
        return bottomContainerLlc;
    }

    /** The phoneInputLayout view (phone_no_llc, the phone number input container). */
    @NonNull
    public LinearLayoutCompat getPhoneInputLayout() {
        return phoneNoLlc;
    }

    /** The introViewPager view (intro_vp). */
    @NonNull
    public ViewPager2 getIntroViewPager() {
        return introVp;
    }

    /** The errorTv view (error_hitv). */
    @NonNull
    public HPIconTextView getErrorTv() {
        return errorHitv;
    }

    /** The errorView view (error_hitv). */
    @NonNull
    public HPIconTextView getErrorView() {
        return errorHitv;
    }

    /** The phoneNumberEditText view (phone_no_et). */
    @NonNull
    public EditText getPhoneNumberEditText() {
        return phoneNoEt;
    }

    /** The root layout of the screen. */
    @NonNull
    public View getRootLayout() {
        return getRoot();
    }
}
