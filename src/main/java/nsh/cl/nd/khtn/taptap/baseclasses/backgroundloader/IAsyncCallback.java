/*
 * Contract for AsyncTaskLoader: workToDo does the work, and onComplete follows it.
 */
package nsh.cl.nd.khtn.taptap.baseclasses.backgroundloader;

public interface IAsyncCallback {
	void workToDo();

	void onComplete();
}
