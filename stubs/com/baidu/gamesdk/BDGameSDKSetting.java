// Stand-in for the channel SDK's settings: keeps the app id and key that init checks.
package com.baidu.gamesdk;

public class BDGameSDKSetting
{
	public enum Domain { RELEASE }

	public enum Orientation { LANDSCAPE }

	int appId;
	String appKey;

	public void setAppID(int appId) { this.appId = appId; }

	public void setAppKey(String appKey) { this.appKey = appKey; }

	public void setDomain(Domain domain) {}

	public void setOrientation(Orientation orientation) {}
}
