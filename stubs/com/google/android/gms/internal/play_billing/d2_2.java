// Stand-in for the billing override callback: receives the override code.
package com.google.android.gms.internal.play_billing;

public interface d2_2 {
    void a(int code);
}
