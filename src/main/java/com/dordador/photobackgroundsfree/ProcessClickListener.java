/*
 * Starts a new save task on each click. The task runs on the thread-pool executor, so it does not
 * queue behind other tasks.
 */
package com.dordador.photobackgroundsfree;

import android.os.AsyncTask;
import android.view.View;

class ProcessClickListener implements View.OnClickListener {
	final GallaryBackgroundActivity activity;

	ProcessClickListener(GallaryBackgroundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new SaveImageTask(activity)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
