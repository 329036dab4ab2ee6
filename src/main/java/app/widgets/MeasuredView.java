/* A view whose measure and layout wait to be run again. */
package app.widgets;

import android.content.Context;
import android.view.View;

public class MeasuredView extends View {
    public boolean measurePending;

    public MeasuredView(Context context) {
        super(context);
    }
}
