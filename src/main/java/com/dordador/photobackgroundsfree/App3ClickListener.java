/*
 * Same behaviour as App1ClickListener: the more_apps address opens on click.
 */
package com.dordador.photobackgroundsfree;

class App3ClickListener extends App1ClickListener {
	App3ClickListener(StartActivity activity) {
		super(activity);
	}
}
