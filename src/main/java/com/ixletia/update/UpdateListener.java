/*
 * Callbacks through which the update flow reports its outcome to the caller.
 */
package com.ixletia.update;

public interface UpdateListener {
	public void onVersionChecked(boolean isLatest);
	public void onFinished();
}
