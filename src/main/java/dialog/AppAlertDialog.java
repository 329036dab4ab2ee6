package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;

/**
 * An alert dialog whose content its controller lays out when it is first shown.
 */
public class AppAlertDialog extends Dialog {
    public final DialogController controller;

    public AppAlertDialog(Context context, int theme) {
        super(context, resolveTheme(context, theme));
        this.controller = new DialogController(getContext(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        controller.install();
    }

    // A theme resource id is kept; anything else gives the context's alert dialog theme.
    public static int resolveTheme(Context context, int resId) {
        if (((resId >>> 24) & 0xff) >= 1) {
            return resId;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }
}
