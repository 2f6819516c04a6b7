/*
 * Robolectric tests of the Baidu channel activity: each test builds and starts a fresh
 * MainActivity, then checks the static fields of the SDK, push and Unity classes, the lylx log and
 * the toasts. That state is static and outlives each test, so start resets it before setup.
 */
package com.lanbevex.lylx.baidu;

import static org.junit.Assert.*;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.platformsdk.PayOrderInfo;
import com.unity3d.player.UnityPlayer;
import cn.jpush.android.api.JPushInterface;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	static final String LOGOUT = "U3DInterface.OnLogout()";
	ActivityController<MainActivity> c;
	MainActivity a;

	@Before
	public void start()
	{
		UnityPlayer.sent.clear();
		BDGameSDK.floatViewShown = false;
		c = Robolectric.buildActivity(MainActivity.class).setup();
		a = c.get();
	}

	/**
	 * True when some entry under tag lylx, the tag Print writes, equals msg exactly.
	 */
	boolean logged(String msg)
	{
		return ShadowLog.getLogsForTag("lylx").stream().anyMatch(l -> l.msg.equals(msg));
	}

	@Test
	public void startInitialisesSdkClosesAdAndShowsFloatView()
	{
		assertTrue(logged("初始化成功") && BDGameSDK.inited);
		assertTrue(logged("继续游戏"));
		assertTrue(BDGameSDK.floatViewShown);
	}

	@Test
	public void manifestMeta()
	{
		assertEquals("10001", MainActivity.getManifestMeta(a, "APPID"));
		assertNull(MainActivity.getManifestMeta(a, "NONE"));
	}

	@Test
	public void initStartsPush()
	{
		a.Init();
		assertSame(a.getApplication(), JPushInterface.started);
	}

	@Test
	public void loginSendsTokenAndShowsFloatView()
	{
		// Reset so that the check below shows Login itself shows the float view, and not setup.
		BDGameSDK.floatViewShown = false;
		a.Login();
		assertEquals(List.of("U3DInterface.OnLogin(r=baidu&access_token=" + BDGameSDK.getLoginAccessToken() + ")"), UnityPlayer.sent);
		assertNotNull(BDGameSDK.getLoginAccessToken());
		assertTrue(BDGameSDK.floatViewShown);
	}

	@Test
	public void payOrdersInCentsAndToastsUnpaid()
	{
		// Name, whole price and extra info are separated by spaces; price 6 must reach the order
		// as 600 cents.
		a.Pay("gem 6 item42");
		PayOrderInfo o = BDGameSDK.lastOrder;
		assertEquals("gem", o.productName);
		assertEquals(600, o.totalPriceCent);
		assertEquals(10, o.ratio);
		assertEquals("item42", o.extInfo);
		// The serial is the fixed prefix followed by a 36 character UUID string.
		assertTrue(o.cooperatorOrderSerial.matches("159357[0-9a-f-]{36}"));
		assertEquals("支付失败：no billing service", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void accountSwitch()
	{
		// Code 0 toasts success and sends nothing to Unity; -21 toasts failure; -21 and -1 each
		// send one logout, hence two.
		BDGameSDK.changeAccountListener.onResponse(0, "", null);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		BDGameSDK.changeAccountListener.onResponse(-21, "", null);
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		BDGameSDK.changeAccountListener.onResponse(-1, "", null);
		assertEquals(List.of(LOGOUT, LOGOUT), UnityPlayer.sent);
	}

	@Test
	public void sessionExpiry()
	{
		// Only code 0 from the session listener sends a logout.
		BDGameSDK.sessionInvalidListener.onResponse(1, "", null);
		assertTrue(UnityPlayer.sent.isEmpty());
		BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
		assertEquals(List.of(LOGOUT), UnityPlayer.sent);
	}

	@Test
	public void pauseResumeDestroy()
	{
		c.pause();
		assertFalse(BDGameSDK.floatViewShown);
		c.resume();
		assertTrue(BDGameSDK.floatViewShown);
		// Destroy must reach the SDK's destroy, which resets inited.
		c.pause().stop().destroy();
		assertFalse(BDGameSDK.inited);
	}

	@Test
	public void exitFinishesAndClosesFloatView()
	{
		a.Exit();
		assertTrue(a.isFinishing());
		assertFalse(BDGameSDK.floatViewShown);
	}
}
