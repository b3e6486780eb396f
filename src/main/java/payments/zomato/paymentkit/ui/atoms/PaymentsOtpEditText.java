/*
 * Collects a numeric one-time code through one hidden input field and echoes it across a row of
 * six read-only boxes. initialize inflates the layout and styles the boxes. It also caps the
 * hidden field's length at otpLength and attaches a text watcher, an editor-action listener and a
 * long-press paste popup. Each change in the hidden field's length runs the watcher, which writes
 * the newest character into its box, masks the earlier boxes, clears the later ones, moves the
 * highlight and reports to the OtpListener. When the text reaches otpLength, or Done is pressed
 * while the code is complete, notifyOtpEntered hands the code to the listener unless it equals the
 * last code reported.
 */
package payments.zomato.paymentkit.ui.atoms;

import android.animation.ObjectAnimator;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.zomato.ui.atomiclib.data.ColorToken;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

import payments.zomato.paymentkit.R;

/**
 * Mini Edit Texts are instances of ZTextInputField.
 * The digits are typed into a hidden dummy field and shown one by one in the mini edit texts.
 */

public class PaymentsOtpEditText extends LinearLayout {

    /**
     * Number of digits expected. It decides how many boxes are visible, the hidden field's length
     * filter and which text length getOtp accepts. The attribute-taking constructors clamp it
     * through getStuffFromXml, and since it starts at 0 they always end up with 6.
     */
    private int otpLength;

    /**
     * Skips getStuffFromXml, so initialize runs with otpLength still 0.
     */
    public PaymentsOtpEditText(Context context) {
        super(context);
        initialize();
    }

    /**
     * Callback for the owner of this view: onTextChange fires on every handled length change, and
     * onOtpEntered fires with the complete code.
     */
    public interface OtpListener {
        void onOtpEntered(String otp);

        void onTextChange(int length, String otpText);
    }

    /**
     * Last code handed to onOtpEntered, used to suppress repeats. It is never cleared in this
     * class, not even by reset, so entering the same code again does not fire onOtpEntered.
     */
    private String lastOtpText;
    /**
     * A new popup is created on each long press. It is kept in a field so the paste click and
     * dismissPopupWindowIfVisibile can close it.
     */
    private PopupWindow popupWindow;
    private TextView paste;
    private OtpListener otpListener;
    /**
     * Fixed at six slots, one per box et1..et6. Boxes beyond otpLength stay in the array but are
     * hidden.
     */
    private ZTextInputField[] miniEditTexts = new ZTextInputField[6];
    /**
     * The hidden field that actually receives keyboard and pasted input; its text is the only
     * source of the code.
     */
    private ZTextInputField dummyEt;
    /**
     * Box shaken by isValidOtpLengthElseShowWarning. Only initialize assigns it, so it is always
     * the first box.
     */
    private ZTextInputField activeEditText;

    /**
     * Bound to the looper of the constructing thread and used only to delay masking of the newest
     * digit.
     */
    Handler handler = new Handler();

    /**
     * The attributes are not read; this only forces otpLength into 4..6 by falling back to 6.
     */
    private void getStuffFromXml(Context context, AttributeSet attrs) {
        otpLength = otpLength < 4 || otpLength > 6 ? 6 : otpLength;
    }

    public PaymentsOtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        getStuffFromXml(context, attrs);
        initialize();
    }

    public PaymentsOtpEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getStuffFromXml(context, attrs);
        initialize();
    }

    public PaymentsOtpEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        getStuffFromXml(context, attrs);
        initialize();
    }

    /**
     * Clearing the hidden field alone is not enough: when it is already empty, the watcher sees no
     * length change and returns early. So the boxes are cleared directly too, which also removes
     * any password mask. Focus then returns to the hidden field so typing can resume.
     */
    public void reset() {
        dummyEt.getEditText().setText("");
        clearAndResetEditText(miniEditTexts[0]);
        clearAndResetEditText(miniEditTexts[1]);
        clearAndResetEditText(miniEditTexts[2]);
        clearAndResetEditText(miniEditTexts[3]);
        clearAndResetEditText(miniEditTexts[4]);
        clearAndResetEditText(miniEditTexts[5]);
        dummyEt.setFocusable(true);
        dummyEt.requestFocus();
    }

    /**
     * Switching the transformation back to single-line removes the password mask, so the next
     * digit written here shows in clear until handler masks it.
     */
    private void clearAndResetEditText(ZTextInputField et) {
        et.getEditText().setText("");
        et.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        et.getEditText().setTransformationMethod(SingleLineTransformationMethod.getInstance());
    }

    public void setOtpListener(OtpListener otpListener) {
        this.otpListener = otpListener;
    }

    /**
     * Takes the value as given, without the 4..6 clamp, and reruns initialize so visibility and
     * the length filter follow the new value.
     */
    public void setMaxLength(int length) {
        otpLength = length;
        initialize();
    }

    private TextWatcher getTextWatcher() {

        //At each position, the earlier digits are masked and the following boxes are cleared

        return new TextWatcher() {

            // Length seen on the last handled change. Edits that keep the same length, such as
            // selecting one digit and typing another over it, are ignored.
            int previousLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String string = s.toString();
                int length = string.length();

                if (previousLength == length) {
                    return;
                }

                // Splits between every pair of characters, so "472" becomes ["4","7","2"]; the
                // lookahead stops an empty first element.
                String[] splitString = string.split("(?!^)");

                // Called without a null check, so setOtpListener must run before any text reaches
                // the hidden field.
                otpListener.onTextChange(length, string);

                changeHighlightedIndex(length);

                // Each case writes only the newest character, at index length-1, into its box,
                // masks the earlier boxes and clears every later box. It notifies when the length
                // equals otpLength. Typing 4 then 7 gives length 2: box 1 shows 7, box 0 is masked
                // at once, box 1 after 400 ms, and boxes 2..5 are cleared. Lengths above 6 match
                // no case.
                switch (length) {

                    case 0:
                        clearAndResetEditText(miniEditTexts[0]);
                        clearAndResetEditText(miniEditTexts[1]);
                        clearAndResetEditText(miniEditTexts[2]);
                        clearAndResetEditText(miniEditTexts[3]);
                        clearAndResetEditText(miniEditTexts[4]);
                        clearAndResetEditText(miniEditTexts[5]);
                        break;

                    case 1:
                        miniEditTexts[0].getEditText().setText(splitString[0]);
                        handler(miniEditTexts[0], length);
                        clearAndResetEditText(miniEditTexts[1]);
                        clearAndResetEditText(miniEditTexts[2]);
                        clearAndResetEditText(miniEditTexts[3]);
                        clearAndResetEditText(miniEditTexts[4]);
                        clearAndResetEditText(miniEditTexts[5]);

                        if (otpLength == 1) {
                            notifyOtpEntered();
                        }
                        break;

                    case 2:
                        miniEditTexts[1].getEditText().setText(splitString[1]);
                        handler(miniEditTexts[1], length);
                        clearAndResetEditText(miniEditTexts[2]);
                        clearAndResetEditText(miniEditTexts[3]);
                        clearAndResetEditText(miniEditTexts[4]);
                        clearAndResetEditText(miniEditTexts[5]);

                        if (otpLength == 2) {
                            notifyOtpEntered();
                        }

                        break;

                    case 3:
                        miniEditTexts[2].getEditText().setText(splitString[2]);
                        handler(miniEditTexts[2], length);
                        clearAndResetEditText(miniEditTexts[3]);
                        clearAndResetEditText(miniEditTexts[4]);
                        clearAndResetEditText(miniEditTexts[5]);

                        if (otpLength == 3) {
                            notifyOtpEntered();
                        }
                        break;

                    case 4:
                        miniEditTexts[3].getEditText().setText(splitString[3]);
                        handler(miniEditTexts[3], length);
                        clearAndResetEditText(miniEditTexts[4]);
                        clearAndResetEditText(miniEditTexts[5]);

                        if (otpLength == 4) {
                            notifyOtpEntered();
                        }

                        break;

                    case 5:
                        miniEditTexts[4].getEditText().setText(splitString[4]);
                        handler(miniEditTexts[4], length);

                        clearAndResetEditText(miniEditTexts[5]);
                        if (otpLength == 5) {
                            notifyOtpEntered();
                        }
                        break;

                    // Notifies without comparing against otpLength; getOtp returns the text for
                    // any length of 6 or more.
                    case 6:
                        miniEditTexts[5].getEditText().setText(splitString[5]);
                        handler(miniEditTexts[5], length);

                        notifyOtpEntered();
                        break;

                }
                // Stored only after a handled change, so the early return above leaves it
                // untouched.
                previousLength = length;
            }
        };
    }


    /**
     * getOtp gives null until the code is complete, so nothing fires for partial input. A code
     * already reported by the watcher is not reported again when Done is pressed.
     */
    private void notifyOtpEntered() {
        if (otpListener != null) {
            String otpString = getOtp();
            if (otpString != null && otpListener != null) {
                //Just keeping a check against multiple times firing of otp entered
                if (!otpString.equals(lastOtpText)) {
                    otpListener.onOtpEntered(otpString);
                    lastOtpText = otpString;
                }
            }
        }
    }

    /**
     * Shows a paste popup on long press of the dummy edit text
     */
    private void handleOtpPaste() {

        dummyEt.getEditText().setTextIsSelectable(true);
        // The listener sits on the wrapper field rather than its inner EditText, and returning
        // true consumes the long press.
        dummyEt.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                //View of the popup window
                View popupView = layoutInflater.inflate(R.layout.payments_edittext_selection_popup, null);

                paste = (TextView) popupView.findViewById(R.id.paste);


                // Creating the PopupWindow
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                // Because the popup is not focusable, keyboard focus stays with the hidden field;
                // outside touches are enabled so a tap elsewhere can close it.
                popupWindow.setFocusable(false);
                popupWindow.setOutsideTouchable(true);


                //Doing the actual paste for the dummy edit text present
                paste.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pasteTextFromClipboard();
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }

                        // Enabling the hidden field and making it focusable after the paste lets
                        // typing continue there.
                        dummyEt.setEnabled(true);
                        dummyEt.setFocusable(true);
                    }
                });

                // showAsDropDown places the popup below its anchor, so a negative offset of one
                // and a half box heights lifts it above the first box. A 40 px box gives -60,
                // putting the popup 20 px above the box's top, and -10 shifts it 10 px left.
                int offset = (int) -(miniEditTexts[0].getHeight() * 1.5);
                popupWindow.showAsDropDown(miniEditTexts[0], -10, offset);
                return true;
            }
        });

    }

    private void initialize() {
        // Attaches the inflated layout to this view, so the ids below are looked up inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.payments_payements_custom_otp_view, this, true);

        dummyEt = (ZTextInputField) this.findViewById(R.id.et0);


        miniEditTexts[0] = (ZTextInputField) this.findViewById(R.id.et1);
        miniEditTexts[1] = (ZTextInputField) this.findViewById(R.id.et2);
        miniEditTexts[2] = (ZTextInputField) this.findViewById(R.id.et3);
        miniEditTexts[3] = (ZTextInputField) this.findViewById(R.id.et4);
        miniEditTexts[4] = (ZTextInputField) this.findViewById(R.id.et5);
        miniEditTexts[5] = (ZTextInputField) this.findViewById(R.id.et6);


        dummyEt.setHintEnabled(false);
        // The hidden field stays focusable but has transparent text, no cursor and no box, so it
        // takes all input while only the boxes show digits.
        dummyEt.getEditText().setFocusable(true);
        dummyEt.getEditText().setCursorVisible(false);
        dummyEt.getEditText().setTextColor(getResources().getColor(android.R.color.transparent));
        dummyEt.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_NONE);
        dummyEt.setBoxStrokeColor(getResources().getColor(R.color.color_transparent));

        miniEditTexts[0].getEditText().setTextColor(ViewUtilsKt.getColorFromToken(getContext(), ColorToken.COLOR_TEXT_DEFAULT));
        miniEditTexts[1].getEditText().setTextColor(ViewUtilsKt.getColorFromToken(getContext(), ColorToken.COLOR_TEXT_DEFAULT));
        miniEditTexts[2].getEditText().setTextColor(ViewUtilsKt.getColorFromToken(getContext(), ColorToken.COLOR_TEXT_DEFAULT));
        miniEditTexts[3].getEditText().setTextColor(ViewUtilsKt.getColorFromToken(getContext(), ColorToken.COLOR_TEXT_DEFAULT));
        miniEditTexts[4].getEditText().setTextColor(ViewUtilsKt.getColorFromToken(getContext(), ColorToken.COLOR_TEXT_DEFAULT));
        miniEditTexts[5].getEditText().setTextColor(ViewUtilsKt.getColorFromToken(getContext(), ColorToken.COLOR_TEXT_DEFAULT));

        miniEditTexts[0].setHintEnabled(false);
        miniEditTexts[1].setHintEnabled(false);
        miniEditTexts[2].setHintEnabled(false);
        miniEditTexts[3].setHintEnabled(false);
        miniEditTexts[4].setHintEnabled(false);
        miniEditTexts[5].setHintEnabled(false);

        miniEditTexts[0].getEditText().setCursorVisible(false);
        miniEditTexts[1].getEditText().setCursorVisible(false);
        miniEditTexts[2].getEditText().setCursorVisible(false);
        miniEditTexts[3].getEditText().setCursorVisible(false);
        miniEditTexts[4].getEditText().setCursorVisible(false);
        miniEditTexts[5].getEditText().setCursorVisible(false);

        // The boxes cannot take focus, so every digit goes through the hidden field and its
        // watcher.
        miniEditTexts[0].getEditText().setFocusable(false);
        miniEditTexts[1].getEditText().setFocusable(false);
        miniEditTexts[2].getEditText().setFocusable(false);
        miniEditTexts[3].getEditText().setFocusable(false);
        miniEditTexts[4].getEditText().setFocusable(false);
        miniEditTexts[5].getEditText().setFocusable(false);

        int verticalPadding = getResources().getDimensionPixelOffset(R.dimen.dimen_7);

        miniEditTexts[0].getEditText().setPadding(0, verticalPadding, 0, verticalPadding);
        miniEditTexts[1].getEditText().setPadding(0, verticalPadding, 0, verticalPadding);
        miniEditTexts[2].getEditText().setPadding(0, verticalPadding, 0, verticalPadding);
        miniEditTexts[3].getEditText().setPadding(0, verticalPadding, 0, verticalPadding);
        miniEditTexts[4].getEditText().setPadding(0, verticalPadding, 0, verticalPadding);
        miniEditTexts[5].getEditText().setPadding(0, verticalPadding, 0, verticalPadding);

        miniEditTexts[0].getEditText().setBackgroundResource(android.R.color.transparent);

        miniEditTexts[1].getEditText().setBackgroundResource(android.R.color.transparent);
        miniEditTexts[2].getEditText().setBackgroundResource(android.R.color.transparent);
        miniEditTexts[3].getEditText().setBackgroundResource(android.R.color.transparent);
        miniEditTexts[4].getEditText().setBackgroundResource(android.R.color.transparent);
        miniEditTexts[5].getEditText().setBackgroundResource(android.R.color.transparent);

        miniEditTexts[0].getEditText().setGravity(Gravity.CENTER);

        miniEditTexts[1].getEditText().setGravity(Gravity.CENTER);
        miniEditTexts[2].getEditText().setGravity(Gravity.CENTER);
        miniEditTexts[3].getEditText().setGravity(Gravity.CENTER);
        miniEditTexts[4].getEditText().setGravity(Gravity.CENTER);
        miniEditTexts[5].getEditText().setGravity(Gravity.CENTER);

        // Boxes past otpLength are hidden; otpLength 4 hides boxes 4 and 5, and the first three
        // boxes are never hidden here.
        miniEditTexts[3].setVisibility(otpLength < 4 ? View.GONE : View.VISIBLE);
        miniEditTexts[4].setVisibility(otpLength < 5 ? View.GONE : View.VISIBLE);
        miniEditTexts[5].setVisibility(otpLength >= 6 ? View.VISIBLE : View.GONE);

        dummyEt.setInputType(InputType.TYPE_CLASS_NUMBER);

        activeEditText = miniEditTexts[0];

        // Keeps any filters already on the field and appends AllCaps, then
        // LengthFilter(otpLength). With otpLength 6, a seventh typed digit is dropped, so the
        // watcher never sees a length above 6.
        InputFilter[] filterArray = dummyEt.getEditText().getFilters();

        InputFilter[] newFilters = new InputFilter[filterArray.length + 1];

        System.arraycopy(filterArray, 0, newFilters, 0, filterArray.length);
        newFilters[filterArray.length] = new InputFilter.AllCaps();

        InputFilter[] newFilterArray = new InputFilter[newFilters.length + 1];
        System.arraycopy(newFilters, 0, newFilterArray, 0, newFilters.length);
        newFilterArray[newFilters.length] = new InputFilter.LengthFilter(otpLength);

        dummyEt.getEditText().setFilters(newFilterArray);

        dummyEt.getEditText().setBackgroundResource(android.R.color.transparent);

        dummyEt.getEditText().addTextChangedListener(getTextWatcher());
        dummyEt.getEditText().setOnEditorActionListener(getEditorActionListener());

        handleOtpPaste();
        // Starts with only the first box darkened, as the next one to fill.
        changeHighlightedIndex(0);

    }

    /**
     * Handles the paste from clipboard
     */
    private void pasteTextFromClipboard() {
        ClipboardManager cb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        // Only the first clip item is read, and only when the clip is labelled plain text or HTML.
        if (cb.hasPrimaryClip()) {
            if (cb.getPrimaryClipDescription() != null && (cb.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) || cb.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML))) {
                if (cb.getPrimaryClip() != null && cb.getPrimaryClip().getItemCount() > 0 && cb.getPrimaryClip().getItemAt(0) != null) {
                    String pasteData = cb.getPrimaryClip().getItemAt(0).getText().toString();

                    // When the field held text, clearing it first drives the watcher to length 0,
                    // resetting the boxes before the pasted text arrives in one change. setText
                    // runs the field's filters, so characters beyond otpLength are cut.
                    dummyEt.getEditText().getText().clear();
                    dummyEt.getEditText().setText(pasteData);
                    // Moves the cursor to the end so further typing appends.
                    dummyEt.getEditText().setSelection(dummyEt.getEditText().getText().toString().length());
                }
            }
        }
    }

    /**
     * Checks that the entered OTP has the full length, else shakes the active box
     *
     * @return true/false
     */
    public boolean isValidOtpLengthElseShowWarning() {
        // Compares the hidden field's length with otpLength. The shake runs for 400 ms through
        // offsets shrinking from 25 to 6 px and back to 0. With no active box, the method returns
        // true whatever the length.
        if (otpLength != dummyEt.getEditText().getText().length()) {
            if (activeEditText != null) {
                ObjectAnimator animation = ObjectAnimator.ofFloat(activeEditText, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
                animation.setDuration(400);
                animation.start();
                return false;
            }
        }

        return true;
    }

    /**
     * Action when a done is clicked on the keyboard
     *
     * @return Editor Action listener
     */

    private TextView.OnEditorActionListener getEditorActionListener() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done reports through notifyOtpEntered, which ignores it unless the code is
                // complete and differs from the last code reported.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    notifyOtpEntered();
                }

                // Only Next is consumed; returning false for Done and other actions lets the
                // platform's default handling run as well.
                return actionId == EditorInfo.IME_ACTION_NEXT;
            }
        };
    }

    /**
     * Lets the host close the paste popup, for example when leaving the screen; otherwise it
     * closes only after a paste or an outside tap.
     */
    public void dismissPopupWindowIfVisibile() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Masks the digits before the latest one at once and the latest one after a short delay
     *
     * @param et each of the edittexts
     */
    private void handler(ZTextInputField et, final int i) {

        // Cancels a pending delayed mask from the previous digit. That box is masked anyway by the
        // loop, which masks the i-1 boxes before the newest at once. For i 3, boxes 0 and 1 are
        // masked now and box 2 after 400 ms.
        handler.removeCallbacksAndMessages(null);

        for (int j = 0; j < i - 1; j++) {
            miniEditTexts[j].getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                et.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }, 400);

    }

    //Highlights the boxes up to the given index
    public void changeHighlightedIndex(int i) {

        // Covers all six boxes, hidden ones included. Passing the text length darkens the filled
        // boxes plus the next empty one; length 2 darkens boxes 0, 1 and 2 and lightens 3..5.
        for (int j = 0; j < miniEditTexts.length; j++) {
            if (j <= i) {
                miniEditTexts[j].setBackgroundDrawable(getResources().getDrawable(R.drawable.payments_button_grey_stroke));
            } else {
                miniEditTexts[j].setBackgroundDrawable(getResources().getDrawable(R.drawable.payments_button_grey_light_stroke));
            }
        }

    }

    @Nullable
    public String getOtp() {

        // Returns the text only when its length equals otpLength; for lengths 0..5 it otherwise
        // returns null. No case matches 6 or more, so such text comes back as is. With otpLength
        // 4, "123" gives null and "1234" gives "1234".
        String otpText = dummyEt.getEditText().getText().toString();
        String finalString = otpText;
        switch (otpText.length()) {

            case 0:
                finalString = null;
                break;

            case 1:
                finalString = otpLength == 1 ? otpText : null;
                break;

            case 2:
                finalString = otpLength == 2 ? otpText : null;
                break;

            case 3:
                finalString = otpLength == 3 ? otpText : null;
                break;

            case 4:
                finalString = otpLength == 4 ? otpText : null;
                break;

            case 5:
                finalString = otpLength == 5 ? otpText : null;
                break;
        }

        return finalString;
    }

}
