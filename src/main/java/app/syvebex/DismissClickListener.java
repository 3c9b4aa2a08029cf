/*
 * Button listener that only closes its dialog; processInvites uses it for declining an invitation.
 */
package app.syvebex;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
