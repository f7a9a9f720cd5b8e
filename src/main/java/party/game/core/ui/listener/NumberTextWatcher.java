package party.game.core.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.belnonix.party.app.view.IncreaseDecreaseEdt;

/**
 * Takes a typed number: within min..max it becomes the current number; above the maximum the
 * field falls back to the maximum and the bound is reported. Empty text or a number still below
 * the minimum (the user may be typing more digits) leaves the current number as it is.
 */
public class NumberTextWatcher implements TextWatcher {
    private final IncreaseDecreaseEdt edt;

    public NumberTextWatcher(IncreaseDecreaseEdt edt) {
        this.edt = edt;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int number;
        try {
            // Empty text, a lone sign, or a value outside int range throws, and nothing changes.
            number = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            return;
        }
        // With min 3, typing 1 on the way to 12 is ignored rather than clamped.
        if (number == edt.currentNumber || number < edt.minNumber) return;
        if (number > edt.maxNumber) {
            // The value is clamped to the maximum, and numberChangeListener is not told in this
            // branch.
            edt.currentNumber = edt.maxNumber;
            edt.updateEdtText();
            if (edt.overMaxCallBack != null) edt.overMaxCallBack.onNumberOverMax();
            return;
        }
        edt.currentNumber = number;
        if (edt.numberChangeListener != null) {
            // The listener gets the input field and the accepted number.
            edt.numberChangeListener.onNumberChanged(edt.edtInput, number);
        }
    }
}
