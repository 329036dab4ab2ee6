/*
 * Collects the parts of an alert dialog before anything is built: title or custom title, icon,
 * message, three button texts with listeners, items or an adapter, and key handling.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

import keys.DialogKeyListener;

/**
 * What an alert dialog is built from.
 */
public final class AlertParams {
    public final Context context;
    public final LayoutInflater inflater;
    public View customTitleView;
    public CharSequence title;
    public Drawable icon;
    public String message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;
    public CharSequence[] items;
    public ListAdapter adapter;
    /**
     * When true, ItemClickListener leaves the dialog open after a click.
     */
    public boolean isSingleChoice;
    /**
     * -1 means no item checked, matching DialogController's rule that only values above -1 select.
     */
    public int checkedItem = -1;
    /**
     * Must be set before an item click, since ItemClickListener calls it unchecked.
     */
    public DialogInterface.OnClickListener onClickListener;
    public DialogKeyListener keyListener;

    public AlertParams(Context context) {
        this.context = context;
        // The inflater is taken once, from the context given here.
        this.inflater = LayoutInflater.from(context);
    }
}
