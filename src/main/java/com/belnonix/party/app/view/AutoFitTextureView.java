/*
 * A TextureView that always measures itself to the exact sizes offered by its parent's measure
 * specs.
 */
package com.belnonix.party.app.view;

import android.view.TextureView;

public class AutoFitTextureView extends TextureView {
    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        // The spec mode is ignored, so under UNSPECIFIED the measured size is whatever number the
        // parent passed, often 0.
        int previewSurfaceWidth = MeasureSpec.getSize(widthMeasureSpec);
        int previewSurfaceHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(previewSurfaceWidth,previewSurfaceHeight);
    }

    protected AutoFitTextureView(){
        super(null);
    }
}
