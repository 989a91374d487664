/*
 * Static notify helpers keyed to MoreDialogBuilderFragment.MoreListener; each returns without
 * acting on its arguments.
 */
package app.home.feed;

public final class MoreListeners {
	
	public static void notifyResult(MoreDialogBuilderFragment.MoreListener listener, com.hjq.http.config.IRequestApi req) {
	
	}
	
	public static void notifyHide(MoreDialogBuilderFragment.MoreListener listener) {
	
	}
	
	public static void notifyShow(MoreDialogBuilderFragment.MoreListener listener) {
	
	}
	
}
