// Stand-in for the channel's game SDK: no sign-in, billing, float view or announcement server
// here. It answers from what it is given, and billing always answers unpaid.
package com.baidu.gamesdk;

import android.app.Activity;
import com.baidu.platformsdk.PayOrderInfo;
import java.util.UUID;

public class BDGameSDK
{
	public static boolean inited, floatViewShown;
	public static PayOrderInfo lastOrder;
	public static IResponse<Void> changeAccountListener, sessionInvalidListener;
	private static String token;

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response)
	{
		inited = setting.appId > 0 && setting.appKey != null && !setting.appKey.isEmpty();
		response.onResponse(inited ? 0 : -10, inited ? "ok" : "bad app id or key", null);
	}

	public static void login(IResponse<Void> response)
	{
		token = inited ? UUID.randomUUID().toString() : null;
		response.onResponse(inited ? 0 : -21, inited ? "ok" : "not initialised", null);
	}

	public static String getLoginAccessToken() { return token; }

	public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response)
	{
		lastOrder = order;
		System.out.println("BDGameSDK.pay " + order.cooperatorOrderSerial + " " + order.productName + " "
				+ order.totalPriceCent + " cents, ratio " + order.ratio + ", " + order.extInfo);
		response.onResponse(-31, "no billing service", order);
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) { changeAccountListener = listener; }

	public static void setSessionInvalidListener(IResponse<Void> listener) { sessionInvalidListener = listener; }

	public static void showFloatView(Activity activity) { floatView(true); }

	public static void closeFloatView(Activity activity) { floatView(false); }

	private static void floatView(boolean shown)
	{
		floatViewShown = shown;
		System.out.println("BDGameSDK float view " + (shown ? "shown" : "closed"));
	}

	public static void getAnnouncementInfo(Activity activity)
	{
		System.out.println("BDGameSDK: no announcement server");
	}

	public static void destroy()
	{
		inited = false;
		token = null;
	}
}
