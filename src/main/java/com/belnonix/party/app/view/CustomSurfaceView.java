/*
 * A SurfaceView subclass that adds no behavior beyond a protected constructor.
 */
package com.belnonix.party.app.view;

import android.view.SurfaceView;

public class CustomSurfaceView extends SurfaceView {

    protected CustomSurfaceView(){
        super(null);
    }

}
