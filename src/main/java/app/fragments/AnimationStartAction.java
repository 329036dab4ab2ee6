/*
 * Runs one of three deferred steps as a no-argument function, chosen by actionId, with three
 * untyped slots cast per branch. Id 1 starts or short-circuits a fragment transition. If any
 * recorded operation is not animating, the manager's effects get the first operation's fragment, a
 * fresh cancellation signal and a DeferredAction that completes all operations, and the signal is
 * triggered at once. Otherwise the effects start the manager's transition with an
 * AnimationCallback. Id 0 hands container and transition to the effects, and other ids evaluate a
 * value pair.
 */
package app.fragments;

import android.os.CancellationSignal;
import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnimationStartAction extends Lambda<Object> implements Function0<Object> {

    public final int actionId;
    public final Object container;
    public final Object manager;
    public final Object transition;

    /**
     * Fixes id 1; note that the transition precedes the container here, unlike the general
     * constructor.
     */
    public AnimationStartAction(FragmentTransitionManager fragmentTransitionManager, Object obj, ViewGroup viewGroup) {
        super(0);
        this.actionId = 1;
        this.manager = fragmentTransitionManager;
        this.transition = obj;
        this.container = viewGroup;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                ((FragmentTransitionManager) this.manager).effects.beginDelayedTransition((ViewGroup) this.container, this.transition);
                return Unit.INSTANCE;
            case 1:
                FragmentTransitionManager fragmentTransitionManager = (FragmentTransitionManager) this.manager;
                ArrayList arrayList = fragmentTransitionManager.operations;
                boolean isEmpty = arrayList.isEmpty();
                FragmentTransitionImpl fragmentTransitionImpl = fragmentTransitionManager.effects;
                // An empty list skips the check and goes straight to the animating path.
                if (!isEmpty) {
                    Iterator operationIterator = arrayList.iterator();
                    while (operationIterator.hasNext()) {
                        // The first operation found not animating triggers the immediate path.
                        // With three operations where only the second is not animating, the loop
                        // stops at the second.
                        if (!((OperationRecord) operationIterator.next()).operation.animating) {
                            Object pendingTransition = this.transition;
                            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                                Log.v("FragmentManager", "Completing animating immediately");
                            }
                            CancellationSignal cancellationSignal = new CancellationSignal();
                            // The fragment always comes from the first operation, whichever one
                            // failed the check.
                            Fragment fragment = ((OperationRecord) arrayList.get(0)).operation.fragment;
                            DeferredAction deferredAction = new DeferredAction(1, fragmentTransitionManager);
                            fragmentTransitionImpl.setListenerForTransitionEnd(fragment, pendingTransition, cancellationSignal, deferredAction);
                            cancellationSignal.cancel();
                            return Unit.INSTANCE;
                        }
                    }
                }
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "Animating to start");
                }
                Object managerTransition = fragmentTransitionManager.transition;
                // The manager's transition is checked for null before animateToStart receives it.
                Intrinsics.checkNotNull(managerTransition);
                fragmentTransitionImpl.animateToStart(managerTransition, new app.callbacks.AnimationCallback(fragmentTransitionManager, 10, (ViewGroup) this.container));
                return Unit.INSTANCE;
            default:
                app.values.ValueHolder valueHolder = (app.values.ValueHolder) this.manager;
                app.billing.Evaluator evaluator = valueHolder.evaluator;
                Intrinsics.checkNotNull(evaluator);
                // Combines the source's current value with the wrapped holder's value through the
                // holder's evaluator.
                return evaluator.evaluate(((app.values.ValueSource) this.container).get(), ((app.values.ValueWrapper) this.transition).holder.value);
        }
    }

    public AnimationStartAction(Object manager, Object container, Object transition, int i) {
        super(0);
        this.actionId = i;
        this.manager = manager;
        this.container = container;
        this.transition = transition;
    }
}
