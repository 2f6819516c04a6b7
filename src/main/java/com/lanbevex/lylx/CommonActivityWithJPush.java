/*
 * Base for a channel's Unity activity: Init starts JPush with the application context, Print logs
 * under tag lylx, subclasses supply Login and Pay, and Exit finishes the activity.
 */
package com.lanbevex.lylx;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import com.unity3d.player.UnityPlayerActivity;

public abstract class CommonActivityWithJPush extends UnityPlayerActivity
{

	public static void Print(String msg)
	{
		Log.i("lylx", msg);
	}

	public void Init()
	{
		JPushInterface.init(getApplicationContext());
	}

	public abstract void Login();

	public abstract void Pay(String pay_info);

	public void Exit()
	{
		finish();
	}
}
