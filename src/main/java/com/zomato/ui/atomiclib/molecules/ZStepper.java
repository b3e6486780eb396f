/*
 * A counter widget built on FrameLayout that shows an add label or a count with minus and plus
 * controls, and reports taps through StepperInterface instead of changing its own count. Each
 * constructor sets version to 2 and builds a ZStepperV2 child, and the count, size, type, maximum,
 * active state and colours are forwarded to that child. Version 1 instead inflates a layout, keeps
 * count, size and colours in this object, and redraws through refresh. There, count and
 * activeState fold into a two-bit state that picks visibility, click wiring, title text and
 * colours. The colour setters only store values, so they show on the next refresh.
 */
package com.zomato.ui.atomiclib.molecules;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;

import com.application.services.partner.R;
import com.zomato.sushilib.utils.theme.ThemeUtils;
import com.zomato.ui.atomiclib.AtomicStyleable;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

/**
 * Stepper object of ZTextView for which step change can be performed.
 */


public class ZStepper extends FrameLayout {

    /**
     * Receives tap events: onPlus and onMinus fire from the click listeners, and onMaxReached
     * fires in place of onPlus when the add listener sees count at or above maxCount.
     */
    public interface StepperInterface {
        void onPlus();
        void onMinus();
        void onMaxReached();
    }

    // constants
    private static final int STATE_ZERO = 0;
    /**
     * State bits combine by OR: bit 1 means count is above zero and bit 2 comes from activeState,
     * so getCurrentState yields only 0 to 3, the four cases setColorAndBackground handles.
     */
    private static final int STATE_NON_ZERO = 1;
    private static final int STATE_ACTIVATED = 1 << 1; // 2
    /**
     * Compared against activeState, not against the combined state; it shares the value 0 with
     * STATE_ZERO.
     */
    private static final int STATE_DEACTIVATED = 0;


    /**
     * Size codes as read from the first styled attribute or passed to setZStepperSizeType;
     * updateSize maps each to its width, height and text size dimensions.
     */
    private static final int SIZE_NORMAL = 1;
    private static final int SIZE_SMALL = 2;
    private static final int SIZE_MINI = 3;
    private static final int SIZE_MEDIUM = 4;
    private static final int SIZE_LARGE = 5;


    /**
     * countType value for counter mode, which shows the added label instead of a number, hides the
     * add button once count is above zero, and makes version 1 setMaxCount store 1.
     */
    private static final int COUNTER = 0;


    /**
     * Duration in milliseconds applied to all four slide animations before each animated title
     * change.
     */
    private static final int ANIMATION_TIME = 120;

    // view variables
    public ViewGroup rootView;
    public TextView addButton;
    public TextView removeButton;
    public TextSwitcher titleSwitcher;

    /**
     * The four slide animations are loaded once per view and reused; setTextSwitcherAnimation
     * picks the pair for the direction of the change.
     */
    public final Animation slideInBottomAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
    public final Animation slideOutTopAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);
    public final Animation slideInTopAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
    public final Animation slideOutBottomAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom);


    /**
     * Selects the path of the version-switched methods: 1 uses the inflated layout and the fields
     * below, 2 forwards to stepperV2.
     */
    public int version = 2;
    /**
     * Assigned only by the version 2 setup, so it stays null under version 1.
     */
    public ZStepperV2 stepperV2;

    // modifiable variables
    public StepperInterface stepperInterface;
    public int sizeType = SIZE_NORMAL;
    public int countType = 1; // default 1
    /**
     * 0 means deactivated; refresh reads it through getCurrentState and setClickListeners.
     */
    public int activeState = STATE_DEACTIVATED;
    public int count = 0;
    /**
     * Checked by addClickListener with count >= maxCount, so the default stops adding only at the
     * int maximum.
     */
    public int maxCount = Integer.MAX_VALUE;
    /**
     * When false, setTitleText sets the new number without a slide animation.
     */
    public boolean animateChanges = false;
    /**
     * Used for all eight corner radii of the root background in setColorAndBackground.
     */
    public final float microSpacing = getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro);

    /**
     * Colour fields come in disabled, enabled and nonZero sets; setColorAndBackground picks one
     * set per state: states 0 and 1 use disabled, 2 uses enabled and 3 uses nonZero.
     */
    public int disabledTextColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
    public int enabledTextColor = ThemeUtils.getThemeColor(R.attr.color_text_default, getContext());
    public int nonZeroTextColor = ThemeUtils.getThemeColor(R.attr.color_text_default, getContext());

    public int disabledTextBgColor = ContextCompat.getColor(getContext(),R.color.color_transparent);
    public int enabledTextBgColor = ContextCompat.getColor(getContext(), R.color.color_transparent);
    public int nonZeroTextBgColor = ThemeUtils.getThemeColor(R.attr.themeColor100, getContext());

    public int disabledNegativeButtonColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
    public int enabledNegativeButtonColor = ViewUtils2.getAccentColor(getContext());
    public int nonZeroNegativeButtonColor = ViewUtils2.getAccentColor(getContext());

    public int disabledPositiveButtonColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
    public int enabledPositiveButtonColor = ViewUtils2.getAccentColor(getContext());
    public int nonZeroPositiveButtonColor = ViewUtils2.getAccentColor(getContext());

    public int disabledStrokeColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
    public int enabledStrokeColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
    public int nonZeroStrokeColor = ThemeUtils.getThemeColor(R.attr.color_text_default, getContext());

    public int disabledBgColor = ContextCompat.getColor(getContext(),R.color.sushi_grey_100);
    public int enabledBgColor = ThemeUtils.getThemeColor(android.R.attr.colorBackground, getContext());
    public int nonZeroBgColor = ThemeUtils.getThemeColor(android.R.attr.colorBackground, getContext());

    /**
     * Read only by refresh, to decide whether to begin a delayed transition before colours are
     * applied.
     */
    public boolean transitionEnabled = true;
    /**
     * When false, refresh returns at once, so count and colour changes stay unseen until it is set
     * back to true.
     */
    public boolean shouldUpdateView = true;

    // view constructors
    public ZStepper(Context context) {
        // No attributes are read here, so sizeType keeps SIZE_NORMAL.
        super(context);
        this.version = 2;
        setUpVersionedStepperView(this.version);
    }

    public ZStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyledAttributes(context, attrs);
        // readStyledAttributes has already set sizeType and version; version is replaced by 2
        // here, so only the size from XML takes effect.
        this.version = 2;
        setUpVersionedStepperView(this.version);
    }

    public ZStepper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyledAttributes(context, attrs);
        this.version = 2;
        setUpVersionedStepperView(this.version);
    }

    public ZStepper(Context context, AttributeSet attrs, int defStyleAttr, int styleResources){
        super(context, attrs, defStyleAttr, styleResources);
        readStyledAttributes(context, attrs);
        this.version = 2;
        setUpVersionedStepperView(this.version);
    }

    // init functions

    public final void readStyledAttributes(Context context, AttributeSet attrs) {
        // Index 0 is read as the size code and index 1 as the version, each defaulting to 1; the
        // array is recycled once both are read.
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, AtomicStyleable.ZStepper);
        sizeType = styledAttributes.getInt(0, 1);
        this.version = styledAttributes.getInt(1, 1);
        styledAttributes.recycle();
    }

    private void setUpVersionedStepperView(int version){
        // Clears earlier children so a repeated setup does not stack layouts.
        removeAllViews();
        switch (version) {
            case 1:
                // With attachToRoot true, inflate returns this view, so the lookups below search
                // the layout just added.
                View inflatedView = LayoutInflater.from(getContext()).inflate(R.layout.stepper_layout, this, true);
                rootView = (ViewGroup) inflatedView.findViewById(R.id.ll_rootview);
                addButton = (TextView) inflatedView.findViewById(R.id.button_add);
                titleSwitcher = (TextSwitcher) inflatedView.findViewById(R.id.text_view_title);
                removeButton = (TextView) inflatedView.findViewById(R.id.button_remove);
                // Listeners are attached now, and refresh rewires them for the current state right
                // after.
                addButton.setOnClickListener(addClickListener);
                removeButton.setOnClickListener(minusClickListener);
                // updateSize reads titleSwitcher, so it runs after the lookups; refresh calls it
                // again along with the other steps.
                updateSize();
                refresh();
                break;

            case 2:
                // The child is built in code and given a LegacyStepperBridge made from this view
                // as its interface; the version 1 view fields stay null.
                this.stepperV2 = new ZStepperV2(this.getContext());
                stepperV2.setStepperInterface(new LegacyStepperBridge(this));
                addView(this.stepperV2);
                // Pushes the current sizeType, possibly read from XML, to the new child.
                updateSize();
                break;

            default:
                break;
        }
    }

    // get state

    private int getCurrentState() {
        // Example: count 3 with activeState 0 gives 1 | 2 = 3; count 0 with activeState 1 gives 0.
        int state = STATE_ZERO;
        if (count > 0) {
            state = STATE_NON_ZERO;
        }
        // the activated bit is set while activeState is 0
        if (activeState == STATE_DEACTIVATED) {
            state = state | STATE_ACTIVATED;
        }
        return state;
    }

    /**
     * Only stored; it shows on the next version 1 refresh.
     */
    public void setEnabledBgColor(int enabledFillColor) {
        this.enabledBgColor = enabledFillColor;
    }

    private ZTextView getTitleTextView() {
        // Works only after the version 1 setup, since titleSwitcher is assigned only there; the
        // cast needs the switcher's children to be ZTextView.
        return (ZTextView) titleSwitcher.getCurrentView();

    }

    /**
     * Utility functions
     */

    public static void setViewWeight(View view, float weight) {
        // The cast needs the view to sit in a LinearLayout; other parameter types throw
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.weight = weight;
        view.setLayoutParams(layoutParams);
    }

    public final String getAccessibilityLabel(boolean isPositive) {
        // At zero the zero-quantity string is returned whatever isPositive is; otherwise the
        // positive or negative string is formatted with count, so count 2 puts 2 into the chosen
        // text.
        if (count == 0){
            return getResources().getString(R.string.accessibility_stepper_positive_action_zero_quantity);
        }
        int accessibilityText = isPositive ?
                R.string.accessibility_stepper_positive_action : R.string.accessibility_stepper_negative_action;
        return getResources().getString(accessibilityText, count);
    }

    private void setTextSwitcherAnimation(boolean isPlus) {
        // Durations are set again on every call, before the pair is chosen.
        slideInBottomAnimation.setDuration(ANIMATION_TIME);
        slideInTopAnimation.setDuration(ANIMATION_TIME);
        slideOutTopAnimation.setDuration(ANIMATION_TIME);
        slideOutBottomAnimation.setDuration(ANIMATION_TIME);
        // An increase slides the new number in from below and the old one out the top; a decrease
        // does the reverse.
        titleSwitcher.setInAnimation(isPlus ? slideInBottomAnimation : slideInTopAnimation);
        titleSwitcher.setOutAnimation(isPlus ? slideOutTopAnimation : slideOutBottomAnimation);
    }

    // UI functions

    private void setChildViewVisibility(int state) {
        // States 1 and 3 are the count-above-zero states, so remove shows whenever count is
        // positive in either active state.
        boolean shouldShowRemoveButton = (state == (STATE_NON_ZERO | STATE_ACTIVATED) ||
                state == STATE_NON_ZERO);
        boolean isCounterOnly = countType == COUNTER;
        boolean isMiniCounter = sizeType == SIZE_MINI;
        // Add shows for non-mini, non-counter steppers, and for counter steppers only at zero;
        // counter type with count 2 hides add and shows remove, and a mini non-counter stepper at
        // zero hides both.
        addButton.setVisibility((!isMiniCounter && !isCounterOnly) || (isCounterOnly && !shouldShowRemoveButton) ?
                VISIBLE : GONE);
        removeButton.setVisibility(shouldShowRemoveButton ? VISIBLE : GONE);

    }

    private void setTitleText(int state) {
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleSwitcher.getLayoutParams();
        int textViewParamValue = 0;
        // One stroke width is used as the title's top and bottom margin below.
        int stroke = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_stroke_width);

        // States 0 and 2 are the count-zero states, which show the add label with the title
        // weighted 1.1 against 0.9 for the add button.
        if (state == STATE_ZERO ||
                state == (STATE_ACTIVATED | STATE_ZERO)) {
            titleSwitcher.setCurrentText(getContext().getResources().getString(R.string.stepper_add));
            setViewWeight(addButton, 0.9f);
            setViewWeight(titleSwitcher, 1.1f);
            getTitleTextView().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            addButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            if (countType != COUNTER) {
                setViewWeight(addButton, 1.0f);
                setViewWeight(titleSwitcher, 1.0f);
                getTitleTextView().setGravity(Gravity.CENTER);
                addButton.setGravity(Gravity.CENTER);
               // The digits test on the shown text tells a number already on screen from the add
               // label.
               String currentString = getTitleTextView() != null &&
                        getTitleTextView().getText() != null ? getTitleTextView().getText().toString() : "";
                boolean isFirstTime = TextUtils.isDigitsOnly(currentString);
                // Read as (count == 1 && !isFirstTime) || !animateChanges: the first number after
                // the add label, or any change with animation off, is set without sliding.
                // Example: add label shown and count 1 sets 1 directly; 2 shown, count 3 and
                // animation on slides as an increase.
                if (count == 1 && !isFirstTime || !animateChanges) {
                    titleSwitcher.setCurrentText(String.valueOf(count));
                } else {
                    // isPlus is false whenever the shown text is not digits, so such changes slide
                    // as decreases; with 5 shown and count 4 it is false as well.
                    boolean isPlus = isFirstTime && Integer.parseInt(currentString) < count;
                    setTextSwitcherAnimation(isPlus);
                    titleSwitcher.setText(String.valueOf(count));
                }
            } else {
                // Counter mode at non-zero count shows the added label beside the remove button,
                // weighted 1.22 to 0.78, with four stroke widths of end margin.
                setViewWeight(removeButton, 0.78f);
                setViewWeight(titleSwitcher, 1.22f);
                getTitleTextView().setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                removeButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                titleSwitcher.setCurrentText(getContext().getResources().getString(R.string.stepper_added));
                textViewParamValue = stroke * 4;
            }
        }
        // Only the counter branch sets a non-zero end margin; top and bottom always get one stroke
        // width.
        layoutParams.setMargins(0, stroke, textViewParamValue, stroke);
        titleSwitcher.setLayoutParams(layoutParams);
    }

    private void setColorAndBackground(int state) {
        int titleTextColor;
        int positiveButtonColor;
        int negativeButtonColor;
        int fillColor;
        int strokeColor;
        int buttonBgColor;

        switch (state) {

            case STATE_ZERO:
                titleTextColor = disabledTextColor;
                positiveButtonColor = disabledPositiveButtonColor;
                negativeButtonColor = disabledNegativeButtonColor;
                fillColor = disabledBgColor;
                strokeColor = disabledStrokeColor;
                buttonBgColor = disabledTextBgColor;
                break;

            case STATE_ACTIVATED:
                titleTextColor = enabledTextColor;
                positiveButtonColor = enabledPositiveButtonColor;
                negativeButtonColor = enabledNegativeButtonColor;
                fillColor = enabledBgColor;
                strokeColor = enabledStrokeColor;
                buttonBgColor = enabledTextBgColor;
                break;

            case STATE_NON_ZERO | STATE_ACTIVATED:
                titleTextColor = nonZeroTextColor;
                // In counter mode the add button is hidden at non-zero count, and its colour and
                // the title background use the disabled values.
                positiveButtonColor = countType == COUNTER ? disabledPositiveButtonColor : nonZeroPositiveButtonColor;
                negativeButtonColor = nonZeroNegativeButtonColor;
                fillColor = nonZeroBgColor;
                strokeColor = nonZeroStrokeColor;
                buttonBgColor = countType == COUNTER ? disabledTextBgColor : nonZeroTextBgColor;
                break;

            // Count above zero while activeState is non-zero uses the same disabled set as state
            // 0.
            case STATE_NON_ZERO:
                titleTextColor = disabledTextColor;
                positiveButtonColor = disabledPositiveButtonColor;
                negativeButtonColor = disabledNegativeButtonColor;
                fillColor = disabledBgColor;
                strokeColor = disabledStrokeColor;
                buttonBgColor = disabledTextBgColor;
                break;

            default:
            // getCurrentState yields only 0 to 3, so this is reached only if the bit constants
            // change.
            throw new IllegalStateException("ZStepper: state not handled: " + state);
        }
        int strokeWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_stroke_width);

        // Eight radii give two per corner, all microSpacing; stepper_feedback is the press ripple
        // colour, and the stroke uses the same dimension as the title margins.
        ViewUtils2.setRippleBackground(rootView, fillColor,
                new float[] { microSpacing, microSpacing, microSpacing, microSpacing, microSpacing, microSpacing, microSpacing, microSpacing },
                strokeColor, ContextCompat.getColor(getContext(), R.color.stepper_feedback), strokeWidth);

        removeButton.setTextColor(negativeButtonColor);
        // The title colour and background are applied only when the switcher has a current view.
        if (getTitleTextView() != null) {
            getTitleTextView().setTextColor(titleTextColor);
            titleSwitcher.setBackgroundColor(buttonBgColor);
        }
        addButton.setTextColor(positiveButtonColor);
    }

    // handle zstepper state

    public int getActiveState() {
        return this.activeState;
    }

    public int getCount() {
        // Version 2 reads from the child, and the count field here is not updated on that path.
        switch (this.version) {
            case 1:
                return this.count;

            case 2:
                return this.stepperV2.getCount();

            default:
                return this.count;
        }
    }
    public final void activateStepper() {
        switch (this.version) {
            case 1:
                // Version 1 activation resets count to 0, so the state becomes 0: disabled
                // colours, and the root sends taps to plusClickListener.
                activeState = 1;
                count = 0;
                refresh();
                break;

            case 2:
                // The first argument is null in both activation methods; the boolean is false here
                // and true in deactivateStepper.
                this.stepperV2.updateActiveState(null, false);
                break;

            default:
                break;
        }
    }

    public final void deactivateStepper() {
        switch (this.version) {
            case 1:
                // Count is kept; the refresh sets the active bit, so a count of 2 gives state 3.
                activeState = STATE_DEACTIVATED;
                refresh();
                break;

            case 2:
                this.stepperV2.updateActiveState(null, true);
                break;

            default:
                break;
        }
    }

    private void setClickListeners(int state) {
        // With activeState non-zero the whole root is one plus control that skips the maxCount
        // check, and the buttons lose their listeners and are disabled.
        if (activeState != STATE_DEACTIVATED) {
            rootView.setOnClickListener(plusClickListener);
            addButton.setOnClickListener(null);
            removeButton.setOnClickListener(null);
            rootView.setContentDescription(null);
            setStepperButtonClickState(false);
        } else {
            // Literal 0 is the COUNTER type.
            boolean isCounterType = countType == 0;
            View.OnClickListener onPlusClickListener;
            View.OnClickListener onMinusClickListener;
            // Normal layout: both buttons get listeners and labels, and the root also adds, but
            // only at count zero while it shows the add label.
            if (!isCounterType && sizeType != SIZE_SMALL) {
                if (state != (STATE_ZERO | STATE_ACTIVATED)) {
                    onPlusClickListener = null;
                } else {
                    onPlusClickListener = addClickListener;
                }
                rootView.setOnClickListener(onPlusClickListener);
                addButton.setOnClickListener(addClickListener);
                removeButton.setOnClickListener(minusClickListener);
                addButton.setContentDescription(getAccessibilityLabel(true));
                removeButton.setContentDescription(getAccessibilityLabel(false));
                rootView.setContentDescription(state == (STATE_ZERO | STATE_ACTIVATED) ? getAccessibilityLabel(true) : null);
                setStepperButtonClickState(true);
            } else {
                // Counter or small steppers take every tap on the root: add at count zero, minus
                // otherwise; in counter mode with count 2 a tap calls onMinus.
                if (state == (STATE_ZERO | STATE_ACTIVATED)) {
                    onMinusClickListener = addClickListener;
                } else {
                    onMinusClickListener = minusClickListener;
                }
                rootView.setOnClickListener(onMinusClickListener);
                addButton.setOnClickListener(null);
                removeButton.setOnClickListener(null);
                // At zero the label is built with isPositive true, matching the add action the
                // root has then.
                rootView.setContentDescription(getAccessibilityLabel(state == (STATE_ZERO | STATE_ACTIVATED)));
                setStepperButtonClickState(false);
            }
        }
    }


    public final void refresh() {
        // Lets callers batch several changes; in version 1, setShouldUpdateView(true) runs the
        // catch-up refresh.
        if (!shouldUpdateView) {
            return;
        }
        // Order: visibility, sizing, click wiring and title first; colours come last, after the
        // optional delayed transition begins, which uses the default transition because null is
        // passed.
        int state = getCurrentState();
        setChildViewVisibility(state);
        updateSize();
        setClickListeners(state);
        setTitleText(state);
        if (transitionEnabled) {
            TransitionManager.beginDelayedTransition(this, null);
        }
        setColorAndBackground(state);
    }

    private void setStepperButtonClickState(boolean shouldEnable) {
        addButton.setEnabled(shouldEnable);
        removeButton.setEnabled(shouldEnable);
        addButton.setClickable(shouldEnable);
        removeButton.setClickable(shouldEnable);
    }

    public final void updateSize() {
        switch (this.version) {
            case 1:
                int width = 0, height = 0;
                // An unknown sizeType leaves width and height 0, giving a 0 by 0 root.
                switch (sizeType) {
                    case SIZE_NORMAL:
                        width = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width);
                        height = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_height);
                        getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.normal_stepper_text_size));
                        break;

                    case SIZE_MINI:
                        width = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width_mini);
                        height = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_height_mini);
                        getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.normal_stepper_text_size));
                        break;

                    case SIZE_SMALL:
                        width = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width_small);
                        height = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_height_small);
                        getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.small_stepper_text_size));
                        break;

                    case SIZE_MEDIUM:
                        width = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width_medium);
                        height = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_height_medium);
                        getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.normal_stepper_text_size));
                        break;

                    case SIZE_LARGE:
                        width = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width_large);
                        height = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_height_large);
                        getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.large_stepper_text_size));
                        // Only the large size sets the button text size; other sizes leave
                        // whatever size the buttons last had.
                        addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.large_stepper_buttons_text_size));
                        removeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.large_stepper_buttons_text_size));
                        break;

                    default:
                        break;
                }

                // LayoutParams resolves to FrameLayout.LayoutParams, the nested type this class
                // inherits.
                LayoutParams layoutParams = new LayoutParams(width, height);
                rootView.setLayoutParams(layoutParams);
                rootView.requestLayout();
                break;

            case 2:
                this.stepperV2.setStepperSize(sizeType);
                break;

            default:
                break;
        }
    }

    // click listeners

    public final OnClickListener minusClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // In counter mode at zero count the tap is dropped; otherwise onMinus fires, even at
            // zero. count changes only through setCount or activateStepper, so the display moves
            // once the callback owner calls setCount.
            if ((countType != COUNTER) || (count != 0)) {
                if (stepperInterface != null) {
                    stepperInterface.onMinus();
                }
            }
        }
    };

    public final OnClickListener addClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Example: maxCount 1 and count 1 call onMaxReached and skip onPlus.
            if (count >= maxCount) {
                if (stepperInterface != null) {
                    stepperInterface.onMaxReached();
                }
                return;
            }
            if (stepperInterface != null) {
                stepperInterface.onPlus();
            }
        }
    };

        public final OnClickListener plusClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Unlike addClickListener this does not check maxCount; setClickListeners puts it on
            // the root while activeState is non-zero.
            if (stepperInterface != null) {
                stepperInterface.onPlus();
            }
        }
    };

// get/set

    public void setZStepperSizeType(int size) {
        // Version 1 stores and redraws; version 2 forwards without storing, so sizeType keeps its
        // earlier value.
        switch (this.version) {
            case 1:
                this.sizeType = size;
                refresh();
                break;

            case 2:
                this.stepperV2.setStepperSize(size);
                break;

            default:
        }
    }

    public void setCountType(int countType) {
        switch (this.version) {
            case 1:
                this.countType = countType;
                refresh();
                break;

            case 2:
                this.stepperV2.setStepperType(countType);
                break;

            default:
        }
    }

    /**
     * No clamping in version 1: a value above maxCount is shown as is, and a negative count leaves
     * the count bit clear, so the add label shows.
     */
    public void setCount(int count) {
        switch (this.version) {
            case 1:
                this.count = count;
                refresh();
                break;

            case 2:
                this.stepperV2.setCount(count);
                break;

            default:
        }
    }

    public void setShouldUpdateView(boolean shouldUpdateView) {
        switch (this.version) {
            case 1:
                // Setting false only stores the flag; setting true also redraws once to show
                // changes made meanwhile.
                this.shouldUpdateView = shouldUpdateView;
                if (shouldUpdateView) {
                    refresh();
                }
                break;

            case 2:
                this.stepperV2.setShouldUpdateView(shouldUpdateView);
                break;

            default:
                break;
        }
    }

    public void setTransitionEnabled(boolean enabled) {
        this.transitionEnabled = enabled;
    }

    public void setActiveState(int state) {
        // 0 deactivates; any other value activates.
        if (state == 0) {
            deactivateStepper();
        } else {
            activateStepper();
        }
    }

    public void setMaxCount(int maxCount) {
        switch (this.version) {
            case 1:
                // countType is read at call time, so in counter mode setCountType must run first
                // for the limit of 1 to apply; version 1 does not refresh here.
                if (countType == 0) {
                    this.maxCount = 1;
                } else {
                    this.maxCount = maxCount;
                }
                break;

            case 2:
                this.stepperV2.setMaxCount(maxCount);
                break;

            default:
        }
    }

    public void setColorType(int colorType) {
        // colorType is not used. Under version 1 this only redraws with the current colours.
        if (this.version == 1) {
            refresh();
        }
    }

    /**
     * Colour setters only store; refresh, or a setter that calls it, makes them visible in version
     * 1.
     */
    public void setDisabledTextColor(int color) {
        this.disabledTextColor = color;
    }

    public void setEnabledTextColor(int color) {
        this.enabledTextColor = color;
    }

    public void setNonZeroTextColor(int color) {
        this.nonZeroTextColor = color;
    }

    public void setDisabledTextBgColor(int color) {
        this.disabledTextBgColor = color;
    }

    public void setEnabledTextBgColor(int color) {
        this.enabledTextBgColor = color;
    }

    public void setNonZeroTextBgColor(int color) {
        this.nonZeroTextBgColor = color;
    }

    public void setDisabledNegativeButtonColor(int color) {
        this.disabledNegativeButtonColor = color;
    }

    public void setEnabledNegativeButtonColor(int color) {
        this.enabledNegativeButtonColor = color;
    }

    public void setNonZeroNegativeButtonColor(int color) {
        this.nonZeroNegativeButtonColor = color;
    }

    public void setDisabledPositiveButtonColor(int color) {
        this.disabledPositiveButtonColor = color;
    }

    public void setEnabledPositiveButtonColor(int color) {
        this.enabledPositiveButtonColor = color;
    }

    public void setNonZeroPositiveButtonColor(int color) {
        this.nonZeroPositiveButtonColor = color;
    }

    public void setDisabledStrokeColor(int color) {
        this.disabledStrokeColor = color;
    }

    public void setEnabledStrokeColor(int color) {
        this.enabledStrokeColor = color;
    }

    public void setNonZeroStrokeColor(int color) {
        this.nonZeroStrokeColor = color;
    }

    public void setDisabledBgColor(int color) {
        this.disabledBgColor = color;
    }

    public void setNonZeroBgColor(int color) {
        this.nonZeroBgColor = color;
    }

    /**
     * Called only by the version 1 click listeners, which check for null before each callback.
     */
    public void setStepperInterface(StepperInterface stepperInterface) {
        this.stepperInterface = stepperInterface;
    }

    public final void setColorConfig(int enabledTextColor, int enabledButtonColor, Integer enabledTextBgColor,
                               int enabledStrokeColor, int enabledBgColor){

        switch (version) {
            case 1:
                // Version 1 stores only the enabled set, used in state 2, with both button colours
                // set to enabledButtonColor; enabledTextBgColor is passed on only in version 2.
                this.enabledBgColor = enabledBgColor;
                this.enabledNegativeButtonColor = this.enabledPositiveButtonColor = enabledButtonColor;
                this.enabledStrokeColor = enabledStrokeColor;
                this.enabledTextColor = enabledTextColor;
                refresh();

                break;

            case 2:
                // The button colour is passed twice, with the text background last.
                ZStepperV2.ColorConfig2 colorConfig2 = new ZStepperV2.ColorConfig2(enabledTextColor, enabledButtonColor, enabledButtonColor,
                        enabledStrokeColor, enabledBgColor, enabledTextBgColor);
                this.stepperV2.setEnabledNonZeroColorConfig(colorConfig2);

                break;
            default:

        }


    }

    public void setStepperTitle(CharSequence defaultTitle){
        // Only version 2 takes a default title; under version 1 the call has no effect.
        switch (this.version){
            case 2:
                stepperV2.setStepperDefaultTitle(defaultTitle);
                break;
        }
    }


}
