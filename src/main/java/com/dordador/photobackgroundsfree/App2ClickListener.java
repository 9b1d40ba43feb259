/*
 * Adds nothing to App1ClickListener, so a click opens the same more_apps address.
 */
package com.dordador.photobackgroundsfree;

class App2ClickListener extends App1ClickListener {
	App2ClickListener(StartActivity activity) {
		super(activity);
	}
}
