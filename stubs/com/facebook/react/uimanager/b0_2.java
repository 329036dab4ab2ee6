// Stand-in for React Native's view recycler: k maps each view type to its views by surface id.
package com.facebook.react.uimanager;

import java.util.HashMap;

public final class b0_2 {
    public final HashMap k = new HashMap();
}
