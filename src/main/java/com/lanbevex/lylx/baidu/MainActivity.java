/*
 * Connects the game's Unity-facing calls to the Baidu game SDK. onCreate reads the app id, app key
 * and channel flag from manifest metadata, configures and initializes the SDK, and registers
 * listeners for account switching and session expiry. Login, Pay and Exit are overrides that drive
 * the SDK and report results to the game through U3DInterface.SendMessage with a MessageType. The
 * Android lifecycle callbacks forward to the ad page and analytics helpers and show or hide the
 * SDK float view. channelFlag is set in onCreate and read later by the login callback.
 */
package com.lanbevex.lylx.baidu;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.unity3d.player.UnityPlayer;
import com.lanbevex.lylx.CommonActivityWithJPush;
import com.lanbevex.lylx.MessageType;
import com.lanbevex.lylx.U3DInterface;

import java.util.UUID;

public class MainActivity extends CommonActivityWithJPush
{

	private ActivityAdPage mActivityAdPage;
	private ActivityAnalytics mActivityAnalytics;
	private String appKey = "";
	/**
	 * Set from manifest metadata in onCreate. channelFlag becomes the r parameter of the login
	 * message, so Login depends on onCreate having run first.
	 */
	private String channelFlag = "";
	private int appId;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mActivityAnalytics = new ActivityAnalytics(this);
		mActivityAdPage = new ActivityAdPage(this, new ActivityAdPage.Listener() {

			@Override
			public void onClose()
			{
				// 广告页面关闭
				Print("继续游戏");
			}
		});

		// Both listeners end by sending ON_LOGOUT, which makes the game drop its current session.
		setSuspendWindowChangeAccountListener();
		setSessionInvalidListener();

		BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();

		// getManifestMeta returns null when APPID is absent, and parseInt then throws, so the
		// manifest must hold APPID as an integer.
		appId = Integer.parseInt(MainActivity.getManifestMeta(this, "APPID"));
		appKey = MainActivity.getManifestMeta(this, "APPKEY");
		channelFlag = MainActivity.getManifestMeta(this, "CHANNELFLAG");
		mBDGameSDKSetting.setAppID(appId);
		mBDGameSDKSetting.setAppKey(appKey);
		mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
		BDGameSDK.init(this, mBDGameSDKSetting, new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData)
			{
				// 根据resultCode 处理相应的业务逻辑
				switch (resultCode)
				{
					case 0:
						// SDK初始化成功
						Print("初始化成功");
						break;
					default:
						// 初始化失败
						Print("初始化失败");
				}
			}
		});
		BDGameSDK.getAnnouncementInfo(this);

	}

	/**
	 * Looks up this package's metaData bundle and converts any value with toString, so an integer
	 * entry comes back as its decimal text. Returns null, after logging the key, when the key is
	 * missing or the package lookup throws NameNotFoundException.
	 */
	public static String getManifestMeta(Context context, String key)
	{
		String v = null;
		try
		{
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Object o = info.metaData.get(key);
			if (null != o)
			{
				v = o.toString();
			}
			else
			{
				Print("not found meta key = " + key);
			}

		}
		catch (PackageManager.NameNotFoundException e)
		{
			Print("NameNotFoundException : not found meta key = " + key);
		}
		return v;
	}

	@Override
	public void Init()
	{
		super.Init();
	}

	@Override
	public void Login()
	{
		// Hops onto the UI thread through Unity's current activity, because the game calls Login
		// from its own thread.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run()
			{
				Print("Baidu.Login");
				// 这里是调用百度账号系统主登录方法
				BDGameSDK.login(new IResponse<Void>() {

					@Override
					public void onResponse(int resultCode, String resultDesc, Void extraData)
					{
						Print("this resultCode is " + resultCode);
						switch (resultCode)
						{
							case 0:
								// 登录成功
								String userInfo="r="+MainActivity.this.channelFlag+"&access_token="+BDGameSDK.getLoginAccessToken();
								U3DInterface.SendMessage(MessageType.ON_LOGIN, userInfo);
								BDGameSDK.showFloatView(MainActivity.this);
								break;
							// On a cancel the code only logs, and the game gets no message.
							case -20:
								// -20=用户取消登录;
								Print("Baidu.Login: 取消登录");
								break;
							default:
								// 登录失败
								Print("Baidu.Login: 登录失败");
						}

					}
				});
			}
		});
	}

	@Override
	public void Pay(String pay_info)
	{
		Print("Baidu.充值:" + pay_info);
		// Expects exactly "name fee ext" separated by single spaces. For example, "Gem 6 x" gives
		// name Gem, fee 6 and ext x, so the product name itself cannot contain a space.
		String[] params = pay_info.split(" ");
		// Appending a random UUID after the fixed prefix gives each call its own CP order number.
		String cpOrderId = 159357 + UUID.randomUUID().toString();
		String goodsName = params[0];
		// The fee is in yuan. It is parsed as an int and then widened, and it is multiplied by 100
		// below, so 6 becomes 600 cents.
		long totalFee = Integer.parseInt(params[1]);
		String extInfo = params[2];
		// 初始化订单信息类
		PayOrderInfo order = new PayOrderInfo();
		// 设置CP订单号
		order.setCooperatorOrderSerial(cpOrderId);
		// 发送到百度服务端的商品名称
		order.setProductName(goodsName);
		// 发送到百度服务端的商品总金额，单位为分
		order.setTotalPriceCent(totalFee * 100);
		// 设置此次购买的游戏币比例为10，也即：1元人民币可以购买10个游戏币
		order.setRatio(10);
		// The ext field is passed through unchanged.
		order.setExtInfo(extInfo);
		// 发送充值信息给百度服务端
		BDGameSDK.pay(order, null, new IResponse<PayOrderInfo>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData)
			{
				String toastMsg = "";
				switch (resultCode)
				{
					case 0:
						// 支付成功
						toastMsg = "支付成功:" + resultDesc;
						break;
					case -30:
						toastMsg = "取消支付";
						break;
					case -31:
						toastMsg = "支付失败：" + resultDesc;
						break;
					case -32:
						toastMsg = "订单已经提交，支付结果未知";
						break;
					default:
						break;
				}
				// Shown after every pay result, and it uses the application context because the
				// callback is outside the activity's own methods.
				Toast.makeText(getApplicationContext(), toastMsg, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * 设置切换/登出账号监听
	 */
	private void setSuspendWindowChangeAccountListener()
	{
		BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData)
			{
				// 请在此回调中处理用户的切换/登出账号请求
				Print("切换帐号==" + resultCode);
				// Success and failure (-21) both tell the game to log out. Any other code is
				// ignored.
				switch (resultCode)
				{
					case 0:
						// 切换成功,通知游戏登出
						Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_LONG).show();
						U3DInterface.SendMessage(MessageType.ON_LOGOUT, null);
						break;
					case -21:
						Toast.makeText(getApplicationContext(), "登录失败", Toast.LENGTH_LONG).show();
						// 切换失败,同样通知游戏登出
						U3DInterface.SendMessage(MessageType.ON_LOGOUT, null);
						break;
					default:
						break;
				}
			}
		});
	}

	/**
	 * SDK后台session过期监听，当后台检测到session过期次回调
	 */
	private void setSessionInvalidListener()
	{
		// 设置后台session过期监听
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData)
			{
				// Only result code 0 triggers a logout.
				if (0 == resultCode)
				{
					// 通知游戏登出，重新开始登录
					U3DInterface.SendMessage(MessageType.ON_LOGOUT, null);
				}
			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The float view is shown here and closed in onPause, onStop, onDestroy and Exit, so it
		// appears only while the activity is in the foreground.
		BDGameSDK.showFloatView(this);
		mActivityAdPage.onResume();
		mActivityAnalytics.onResume();
	}

	@Override
	public void Exit()
	{
		Print("百度---Exit");
		super.Exit();
		BDGameSDK.closeFloatView(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		mActivityAdPage.onStop();
		BDGameSDK.closeFloatView(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		BDGameSDK.closeFloatView(this);
		mActivityAdPage.onPause();
		mActivityAnalytics.onPause();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		BDGameSDK.closeFloatView(this);
		mActivityAdPage.onDestroy();
		// The SDK is destroyed last, after the float view and ad page have been torn down.
		BDGameSDK.destroy();
	}

	/* 公用Toast */
	private void showShortToast(String msg)
	{
		// Uses the activity as context and a short duration, unlike the long toasts shown from the
		// SDK callbacks.
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
