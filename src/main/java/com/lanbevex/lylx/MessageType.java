/*
 * Method names the Unity receiver is called with on login and logout.
 */
package com.lanbevex.lylx;

public class MessageType
{
	public static final String ON_LOGIN = "OnLogin";
	public static final String ON_LOGOUT = "OnLogout";
}
