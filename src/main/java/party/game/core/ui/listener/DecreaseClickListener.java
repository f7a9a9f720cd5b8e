package party.game.core.ui.listener;

import android.view.View;

import com.belnonix.party.app.view.IncreaseDecreaseEdt;

/**
 * Minus button: steps down by one while above the minimum, otherwise reports the bound.
 */
public class DecreaseClickListener implements View.OnClickListener {
    private final IncreaseDecreaseEdt edt;

    public DecreaseClickListener(IncreaseDecreaseEdt edt) {
        this.edt = edt;
    }

    @Override
    public void onClick(View v) {
        // The strict comparison keeps the number from going below minNumber; at the minimum a
        // click only reports the bound.
        if (edt.currentNumber > edt.minNumber) {
            edt.currentNumber--;
            edt.updateEdtText();
        } else if (edt.overMinCallBack != null) {
            edt.overMinCallBack.onNumberOverMin();
        }
    }
}
