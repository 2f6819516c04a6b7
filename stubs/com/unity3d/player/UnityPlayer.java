// Stand-in for Unity's player: no engine here; messages to the game's scripts are printed and kept.
package com.unity3d.player;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public class UnityPlayer
{
	public static Activity currentActivity;
	public static final List<String> sent = new ArrayList<>();

	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		String m = gameObject + "." + method + "(" + message + ")";
		sent.add(m);
		System.out.println("Unity " + m);
	}
}
