/*
 * A callback interface for node lifecycle stages: create, enter, transition finish and start,
 * exit, and cleanup.
 */
package org.telvonex;

public interface Lifecycle {
	public void onCreate();

	/**
	 * 节点已经被装载，系统将在节点被装载后台调用它，一般在这里启动计时器
	 */
	public void onEnter();

	public void onEnterTransitionDidFinish();

	public void onExit();

	public void onExitTransitionDidStart();

	public void onCleanup();
}
