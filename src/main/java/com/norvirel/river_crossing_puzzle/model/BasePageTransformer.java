package com.norvirel.river_crossing_puzzle.model;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer
{

    @Override
    public void transformPage(View view, float position)
    {
        // Order matters: applyCommon resets pivot and rotation, so the rotation step must run
        // after it or its pivot would be lost.
        applyCommon(view, position);
        transformRotation(view, position);
        applyExtra(view, position);
    }

    protected void applyCommon(View view, float position)
    {
        float width = view.getWidth();

        view.setRotationX(0);
        view.setRotationY(0);
        view.setRotation(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setTranslationY(0);
        // Offsetting by -width * position cancels the pager's scroll so the page stays put, e.g.
        // width 1080 at position 0.5 gives -540.
        view.setTranslationX(isReversed() ? 0 : -width * position);

        if (isFadeEnabled())
        {
            // Only pages strictly between -1 and 1 stay visible.
            view.setAlpha(position <= -1f || position >= 1f ? 0 : 1);
            view.setEnabled(false);
        }
        else
        {
            view.setEnabled(true);
            view.setAlpha(1f);
        }
    }

    protected boolean isFadeEnabled()
    {
        return true;
    }

    protected void applyExtra(View view, float position) {}

    /**
     * @return true to keep the page's horizontal translation at zero, false to
     * offset it against the scroll
     */
    protected abstract boolean isReversed();

    /**
     * Applies the page-specific rotation for the given scroll position.
     *
     * @param view     the page being transformed
     * @param position the position of the page relative to the current one
     */
    protected abstract void transformRotation(View view, float position);
}
