/*
 * Keeps the cruise activity's animation-done flag in step with its animator. The flag is cleared
 * when the animation starts and set when it ends or is cancelled.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;

import com.calvemex.android.activity.OneKeyCruiseActivity;

/**
 * 动画过程监听
 */
public class CruiseAnimListener extends AnimatorListenerAdapter {

    public final OneKeyCruiseActivity activity;

    public CruiseAnimListener(OneKeyCruiseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAnimationCancel(Animator animator) {
        // Animator.cancel also calls onAnimationEnd afterwards, so a cancel sets the flag twice;
        // both writes store true.
        OneKeyCruiseActivity.setAnimationDone(activity, true);
    }


    @Override
    public void onAnimationEnd(Animator animator) {
        Log.i(OneKeyCruiseActivity.getTagOf(activity), "onAnimationEnd");
        OneKeyCruiseActivity.setAnimationDone(activity, true);
    }


    @Override
    public void onAnimationStart(Animator animator) {
        OneKeyCruiseActivity.setAnimationDone(activity, false);
        Log.i(OneKeyCruiseActivity.getTagOf(activity), "onAnimationStart");
    }
}
