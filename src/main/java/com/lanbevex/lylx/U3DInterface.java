/*
 * Forwards a message to a method of the game's receiver object, sending empty text instead of
 * null.
 */
package com.lanbevex.lylx;

import com.unity3d.player.UnityPlayer;

public class U3DInterface
{
	// The GameObject in the game's scene that receives every message.
	public static final String RECEIVER = "U3DInterface";

	public static void SendMessage(String type, String msg)
	{
		UnityPlayer.UnitySendMessage(RECEIVER, type, null == msg ? "" : msg);
	}
}
