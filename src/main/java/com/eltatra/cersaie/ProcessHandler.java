/*
 * Fixed-delay task: it sleeps 25 times for 100 ms (about 2.5 s) off the UI thread and counts the
 * sleeps that finished.
 */
package com.eltatra.cersaie;

import android.os.AsyncTask;

public class ProcessHandler extends AsyncTask<Void, Void, Integer> {

	public OnProcessCompleteListener onProcessCompleteListener;

	@Override
	protected Integer doInBackground(Void... params) {
		int process = 0;
		// An interrupted sleep, as from cancel(true), is not counted.
		for (int i = 0; i < 25; ++i) {
			try {
				Thread.sleep(100);
				process++;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return process;
	}

	public void setOnProcessCompleteListener(
			OnProcessCompleteListener onProcessCompleteListener) {
		this.onProcessCompleteListener = onProcessCompleteListener;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		// The listener must be set before execute; a cancelled task never reaches here.
		this.onProcessCompleteListener.onProcessComplete(result);
	}

}
