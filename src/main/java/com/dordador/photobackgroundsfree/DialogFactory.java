/*
 * Builds a progress dialog with the given title and message, but leaves showing and dismissing it
 * to the caller.
 */
package com.dordador.photobackgroundsfree;

import android.app.ProgressDialog;
import android.content.Context;

class DialogFactory {
	static ProgressDialog create(Context context, String title, String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		return dialog;
	}
}
