// Stand-in for Play Billing's code-to-enum map.
package com.google.android.gms.internal.play_billing;

import java.util.HashMap;

public final class C_2 extends HashMap<Integer, i> {
}
