package party.game.core.ui;

import com.torremex.bfv6t.o0h3.R;

/**
 * The XML attributes of IncreaseDecreaseEdt (declared in res/values/options.xml): index 0 current,
 * 1 max, 2 min.
 */
public final class Styleables {
    public static final int[] IncreaseDecreaseEdt = R.styleable.IncreaseDecreaseEdt;
}
