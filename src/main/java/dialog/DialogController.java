/*
 * Builds an alert dialog's content in code when install runs from AppAlertDialog.onCreate: a
 * vertical LinearLayout holding the custom title or the icon and title, then the message, an
 * optional list, and up to three buttons. install reads the fields once, so they and setButton
 * must be set before it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import it.canyougrab.pgpost.R;

/**
 * Holds an alert dialog's parts and lays them out: title or custom title, message, list, buttons.
 */
public final class DialogController {
    public final Context context;
    public final Dialog dialog;
    public CharSequence title;
    public Drawable icon;
    public CharSequence message;
    public View customTitleView;
    public TextView titleView;
    public ImageView iconView;
    public TextView messageView;
    public final int listLayout = R.layout.billing_dialog_list;
    public final int listItemLayout = android.R.layout.simple_list_item_1;
    public final int singleChoiceItemLayout = android.R.layout.simple_list_item_single_choice;
    public ListAdapter adapter;
    /**
     * install checks an item only when this is above -1.
     */
    public int checkedItem = -1;
    /**
     * Must exist before install; when null no list is added and adapter is ignored.
     */
    public ListView listView;
    // Positive, negative and neutral, at -1 - which.
    private final CharSequence[] buttonTexts = new CharSequence[3];
    private final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];

    public DialogController(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    /**
     * which -1, -2 or -3 maps to slot 0, 1 or 2, e.g. -2 to index 1; other values throw
     * ArrayIndexOutOfBoundsException.
     */
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        buttonTexts[-1 - which] = text;
        buttonListeners[-1 - which] = listener;
    }

    void install() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // A custom title replaces the icon and title views, which then stay null; it must not
        // already have a parent.
        if (customTitleView != null) {
            root.addView(customTitleView);
        } else {
            iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            // Added in every case, hidden with GONE when there is no icon.
            iconView.setVisibility(icon != null ? View.VISIBLE : View.GONE);
            root.addView(iconView);
            titleView = addText(root, title);
        }
        messageView = addText(root, message);
        if (listView != null) {
            listView.setAdapter(adapter);
            // setItemChecked shows a check only if the list's choice mode allows one.
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
            }
            root.addView(listView);
        }
        // Slot order gives positive, negative, neutral; a slot with null text gets no button even
        // with a listener.
        for (int i = 0; i < 3; i++) {
            if (buttonTexts[i] != null) {
                // Copied into effectively final locals so each lambda keeps its own slot.
                int which = -1 - i;
                DialogInterface.OnClickListener listener = buttonListeners[i];
                Button button = new Button(context);
                button.setText(buttonTexts[i]);
                // The listener runs first, then dismiss, which runs even when the listener is
                // null.
                button.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    dialog.dismiss();
                });
                root.addView(button);
            }
        }
        dialog.setContentView(root);
    }

    /**
     * Hides the view with GONE when text is null, and returns it for install to keep.
     */
    private TextView addText(LinearLayout root, CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setVisibility(text != null ? View.VISIBLE : View.GONE);
        root.addView(view);
        return view;
    }
}
