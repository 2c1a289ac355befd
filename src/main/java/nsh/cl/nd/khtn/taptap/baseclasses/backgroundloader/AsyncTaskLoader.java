package nsh.cl.nd.khtn.taptap.baseclasses.backgroundloader;

import android.os.AsyncTask;

/**
 * Runs each callback's workToDo off the UI thread, then each one's onComplete back on it. Execute
 * from the UI thread.
 */
public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Void, IAsyncCallback[]> {

	@Override
	protected IAsyncCallback[] doInBackground(IAsyncCallback... callbacks) {
		for (IAsyncCallback callback : callbacks) {
			callback.workToDo();
		}
		return callbacks;
	}

	@Override
	protected void onPostExecute(IAsyncCallback[] callbacks) {
		for (IAsyncCallback callback : callbacks) {
			callback.onComplete();
		}
	}
}
