package dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes a list item click to the params' listener; a plain list closes the dialog.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    private final AlertParams params;
    private final DialogController controller;

    public ItemClickListener(AlertParams params, DialogController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.onClickListener.onClick(controller.dialog, position);
        if (!params.isSingleChoice) {
            controller.dialog.dismiss();
        }
    }
}
