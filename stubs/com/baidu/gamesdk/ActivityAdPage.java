// Stand-in for the channel SDK's ad page: no ad server, so on resume it has no ad and closes.
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAdPage
{
	public interface Listener
	{
		void onClose();
	}

	private final Listener listener;

	public ActivityAdPage(Activity activity, Listener listener) { this.listener = listener; }

	public void onResume() { listener.onClose(); }

	public void onPause() {}

	public void onStop() {}

	public void onDestroy() {}
}
