/*
 * ArrayAdapter over a fixed array, showing each item in the given text view of the row layout.
 */
package dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class ItemsAdapter extends ArrayAdapter<CharSequence> {
    public ItemsAdapter(Context context, int layout, int textViewId, CharSequence[] items) {
        super(context, layout, textViewId, items);
    }
}
