/*
 * A LinearLayout whose background is a solid-color rounded rectangle, rebuilt each time
 * setActionMenuBgColor is called, with the chosen color kept in bgColor.
 */
package com.belnonix.party.app.view;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

public class ActionMenu extends LinearLayout {
    public int bgColor;

    private void setActionMenuBackGround(int bgColor){
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setColor(bgColor);
        // GradientDrawable takes the radius in pixels, so corner size does not scale with screen
        // density.
        bgDrawable.setCornerRadius(8f);
        setBackgroundDrawable(bgDrawable);
    }

    public void setActionMenuBgColor(int bgColor){
        // Stores the color before building a fresh drawable, so bgColor always matches the last
        // background applied.
        this.bgColor = bgColor;
        setActionMenuBackGround(bgColor);
    }

    public void setMenuItemTextColor(int color){
    }

    protected ActionMenu(){
        super(null);
    }
}
