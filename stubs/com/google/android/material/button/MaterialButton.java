// Stand-in for Material's button: a() refreshes its icon (counted).
package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;

public class MaterialButton extends Button {
    public int iconUpdates;

    public MaterialButton(Context context) {
        super(context);
    }

    public static void a(MaterialButton button) {
        button.iconUpdates++;
    }
}
