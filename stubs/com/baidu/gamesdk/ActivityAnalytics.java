// Stand-in for the channel SDK's analytics: no analytics server here.
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAnalytics
{
	public ActivityAnalytics(Activity activity) {}

	public void onResume() {}

	public void onPause() {}
}
