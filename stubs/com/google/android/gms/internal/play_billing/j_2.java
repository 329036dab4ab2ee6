// Stand-in for the billing override service interface.
package com.google.android.gms.internal.play_billing;

public interface j_2 {
}
