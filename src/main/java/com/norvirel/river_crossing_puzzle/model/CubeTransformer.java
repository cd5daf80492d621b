/*
 * Rotates pages about their vertical axis like cube faces, 90 degrees per page of offset, hinged
 * on the edge facing the current page, without horizontal translation.
 */
package com.norvirel.river_crossing_puzzle.model;

import android.view.View;

public class CubeTransformer extends BasePageTransformer
{
    @Override protected void transformRotation(View view, float position)
    {
        view.setPivotX(position < 0 ? view.getWidth() : 0);
        view.setPivotY(view.getHeight() * .5f);
        view.setRotationY(90f * position);
    }

    @Override public boolean isReversed()
    {
        return true;
    }
}
