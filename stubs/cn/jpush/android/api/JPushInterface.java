// Stand-in for the JPush client: no push server here; it records that push started.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface
{
	public static Context started;

	public static void init(Context context)
	{
		started = context;
		System.out.println("JPush started for " + context.getPackageName());
	}
}
