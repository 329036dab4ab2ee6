/*
 * Runs one deferred action, chosen by kind, on the three untyped slots whose types depend on that
 * kind. Kinds 0 to 2 hand a billing client, a request or pair and a third object to static
 * billing-client methods. Kind 3 loads a value and posts it to a consumer through a handler. Kind
 * 4 opens an HTTP connection for an image fetch and streams the body to a callback. Kind 5
 * advances an app bar fling one frame and reposts itself. Any other kind runs a task and completes
 * a biometric wrapper's result future.
 */
package app.billing;

import app.billing2.BillingListener;
import appbar.ScrollingHeaderLayout;
import biometric.BiometricPromptWrapper;
import futures.ResolvableResult;
import futures.ResultTask;
import provider.LoadCallable;

import android.os.Handler;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout$BaseBehavior;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.CancellationException;

public final class DispatchTask implements Runnable {
    /**
     * Fixed at construction; run switches on it, and it decides how first, second and third are
     * cast, so a slot of the wrong type throws ClassCastException when run executes.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Sets kind 3 and leaves every slot null, so first, second and third must be assigned before
     * run or the casts and calls in case 3 fail.
     */
    public DispatchTask() {
        this.kind = 3;
    }

    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Takes the third slot first; the flag only selects this overload.
    public DispatchTask(Object third, Object first, Object second, int kind, boolean reordered) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BillingClientImpl.runRequest((BillingClientImpl) this.first, (PendingRequest) this.second,
                        (UnsupportedOperation) this.third);
                return;
            case 1:
                BillingClientImpl.runWithListener((BillingClientImpl) this.first, (PairHolder) this.second,
                        (BillingListener) this.third);
                return;
            case 2:
                BillingClientImpl.completeWithListener((BillingClientImpl) this.first, (PairHolder) this.second,
                        (BillingListener) this.third);
                return;
            case 3:
                Object value = null;
                // If call throws, the exception is dropped and value stays null. The consumer is
                // still posted, so it always gets exactly one value, possibly null.
                try {
                    value = ((LoadCallable) this.first).call();
                } catch (Exception e) {
                }
                ResultConsumer consumer = (ResultConsumer) this.second;
                ((Handler) this.third).post(new com.google.android.gms.internal.play_billing.W_2(consumer, 12, value));
                return;
            case 4:
                com.facebook.imagepipeline.producers.y_2 fetcher = (com.facebook.imagepipeline.producers.y_2) this.third;
                com.facebook.imagepipeline.producers.x_2 state = (com.facebook.imagepipeline.producers.x_2) this.first;
                com.facebook.imagepipeline.producers.N_2 callback = (com.facebook.imagepipeline.producers.N_2) this.second;
                InputStream inputStream = null;
                HttpURLConnection connection = null;
                try {
                    // The request address is read from the state's request object; the timestamp
                    // is recorded only after the connection call returns.
                    connection = fetcher.y(((com.facebook.imagepipeline.producers.d_2) state.b).a.b, 5);
                    state.g = fetcher.g.now();
                    if (connection != null) {
                        inputStream = connection.getInputStream();
                        // A null connection skips delivery entirely, so the callback then gets
                        // neither the stream nor an error.
                        callback.c(inputStream, -1);
                    }
                } catch (IOException e) {
                    // Only IOException is reported to the callback; other exceptions leave the
                    // task and skip the callback, though the finally block still runs.
                    callback.b(e);
                } finally {
                    // Closing the stream and disconnecting run on success and failure alike; a
                    // failing close is ignored so that disconnect still happens.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return;
            case 5:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.first;
                AppBarLayout$BaseBehavior behavior = (AppBarLayout$BaseBehavior) this.third;
                View layout = (View) this.second;
                if (layout != null) {
                    OverScroller scroller = behavior.d;
                    if (scroller != null) {
                        // While the scroller still has offsets, each frame applies the current Y
                        // offset and reposts this same task, so the fling continues one animation
                        // frame at a time until the scroller finishes.
                        if (scroller.computeScrollOffset()) {
                            behavior.F(coordinatorLayout, layout, behavior.d.getCurrY());
                            layout.postOnAnimation(this);
                            return;
                        }
                        // Once the fling ends, the behavior finishes with G, and a lift-on-scroll
                        // header then recomputes its lifted state from the coordinator layout.
                        ScrollingHeaderLayout header = (ScrollingHeaderLayout) layout;
                        behavior.G(coordinatorLayout, header);
                        if (header.liftOnScroll) {
                            header.setLiftedState(header.shouldLift(AppBarLayout$BaseBehavior.A(coordinatorLayout)));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                BiometricPromptWrapper biometricPromptWrapper = (BiometricPromptWrapper) this.first;
                ResolvableResult result = biometricPromptWrapper.resultFuture;
                try {
                    ((ResultTask) this.second).execute((ResolvableResult) this.third);
                    if (result.set(null)) {
                        return;
                    }
                    throw new IllegalStateException("Cannot set the result of a completed task.");
                } catch (CancellationException e) {
                    if (result.cancel()) {
                        return;
                    }
                    throw new IllegalStateException("Cannot cancel a completed task.");
                } catch (Exception e) {
                    // Any other exception from the task is passed to the wrapper's fail method
                    // instead of being thrown to the caller.
                    biometricPromptWrapper.fail(e);
                    return;
                }
        }
    }
}
