/*
 * Inherits onClick unchanged, so this button opens the more_apps address too.
 */
package com.dordador.photobackgroundsfree;

class App4ClickListener extends App1ClickListener {
	App4ClickListener(StartActivity activity) {
		super(activity);
	}
}
