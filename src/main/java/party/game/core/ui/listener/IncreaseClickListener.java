package party.game.core.ui.listener;

import android.view.View;

import com.belnonix.party.app.view.IncreaseDecreaseEdt;

/**
 * Plus button: steps up by one while below the maximum, otherwise reports the bound.
 */
public class IncreaseClickListener implements View.OnClickListener {
    private final IncreaseDecreaseEdt edt;

    public IncreaseClickListener(IncreaseDecreaseEdt edt) {
        this.edt = edt;
    }

    @Override
    public void onClick(View v) {
        // The strict comparison keeps the number from going above maxNumber; at the maximum a
        // click only reports the bound.
        if (edt.currentNumber < edt.maxNumber) {
            edt.currentNumber++;
            edt.updateEdtText();
        } else if (edt.overMaxCallBack != null) {
            edt.overMaxCallBack.onNumberOverMax();
        }
    }
}
