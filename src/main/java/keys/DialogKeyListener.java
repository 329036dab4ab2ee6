/*
 * Gives DialogInterface.OnKeyListener its own type name, adding no methods.
 */
package keys;

import android.content.DialogInterface;

public interface DialogKeyListener extends DialogInterface.OnKeyListener {
}
