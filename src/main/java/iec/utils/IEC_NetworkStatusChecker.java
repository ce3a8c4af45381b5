package iec.utils;

import android.app.Activity;
import android.os.Handler;

public class IEC_NetworkStatusChecker {


	/**
	 * Do the task
	 * @param act the activity context
	 * @param hr the Handler
	 * @param task the task to do when the network is avalible
	 */
	public static void CheckIfNetworkAvlb(final Activity act, final Handler hr, final DoIfNetwork task) {
		CheckIfNetworkAvlb(act, hr, task, true);
	}


	/**
	 * Do the task
	 * @param act the activity context
	 * @param hr the Handler
	 * @param task the task to do when the network is avalible
	 * @param showNotifyIfNotNetwork if it is true the a dialog to config internet connection will be displayed in case there is no connection available.
	 */
	public static void CheckIfNetworkAvlb(final Activity act, final Handler hr, final DoIfNetwork task, boolean showNotifyIfNotNetwork) {
		// With the network up, the task runs at once on the caller's thread. Otherwise it runs
		// later, posted through hr, so it runs on the thread of hr's Looper.
		if (Utils.isNetworkAvailable(act)) {
			task.toDo();
		} else {			
			if(showNotifyIfNotNetwork) Utils.notifyNetworkSet(act);				
			
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					// Polls every 500 ms until the network appears or the activity is finishing.
					// If the activity finishes first, the task never runs. An interrupt is only
					// logged and does not stop the loop.
					while(!act.isFinishing()) {
						if(!Utils.isNetworkAvailable(act)) {
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						} else {
							hr.post(new Runnable() {
								
								@Override
								public void run() {
									task.toDo();
								}
							});
							break;
						}
					}
				}
			}).start();
		}
	}



	/** interface that implements method toDo(). to be used when the network is detected as being available, in CheckIfNetworkAvlb() */
	public interface DoIfNetwork {
		/** what to do when the network is available*/
		public void toDo();
	}	
}
