/* Transition effects over framework transitions. */
package app.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.CancellationSignal;
import android.transition.Transition;
import android.transition.TransitionListenerAdapter;
import android.transition.TransitionManager;
import android.view.ViewGroup;

public class FragmentTransitionImpl {
    /** Plays the transition's animator back to its start, then runs onStart. */
    public void animateToStart(Object animator, Runnable onStart) {
        ValueAnimator valueAnimator = (ValueAnimator) animator;
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeListener(this);
                onStart.run();
            }
        });
        valueAnimator.reverse();
    }

    /** Captures the container's views now and animates their next change. */
    public void beginDelayedTransition(ViewGroup container, Object transition) {
        TransitionManager.beginDelayedTransition(container, (Transition) transition);
    }

    /** Runs onEnd when the transition ends, or at once when the signal is cancelled. */
    public void setListenerForTransitionEnd(Fragment fragment, Object transition, CancellationSignal signal, Runnable onEnd) {
        ((Transition) transition).addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition t) {
                onEnd.run();
            }
        });
        signal.setOnCancelListener(onEnd::run);
    }
}
