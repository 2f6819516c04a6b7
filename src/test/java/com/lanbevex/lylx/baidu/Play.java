// The start: runs MainActivity under Robolectric; each line of standard input is a call that
// Unity's scripts make, or pause, resume, switch <code>, expire <code>.
package com.lanbevex.lylx.baidu;

import com.baidu.gamesdk.BDGameSDK;
import com.unity3d.player.UnityPlayer;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Play
{
	@Test
	public void play() throws Exception
	{
		// Log output, Print's lylx lines included, goes to standard output so the session shows
		// it.
		ShadowLog.stream = System.out;
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		int toasts = 0;
		for (String line; null != (line = in.readLine());)
		{
			// Splits at the first space only, so "Pay gem 6 item42" calls Pay with "gem 6 item42".
			String[] w = line.trim().split(" ", 2);
			Object a = UnityPlayer.currentActivity;
			switch (w[0])
			{
				case "pause": c.pause(); break;
				case "resume": c.resume(); break;
				// A missing or non-numeric code throws and ends the run.
				case "switch": BDGameSDK.changeAccountListener.onResponse(Integer.parseInt(w[1]), "", null); break;
				case "expire": BDGameSDK.sessionInvalidListener.onResponse(Integer.parseInt(w[1]), "", null); break;
				default:
					try
					{
						// getMethod finds public methods only, inherited ones included; an
						// exception inside the called method escapes as InvocationTargetException
						// and ends the run.
						if (w.length > 1) a.getClass().getMethod(w[0], String.class).invoke(a, w[1]);
						else a.getClass().getMethod(w[0]).invoke(a);
					}
					catch (NoSuchMethodException e)
					{
						System.out.println("no such call: " + line);
					}
			}
			// toasts holds the count already printed, so only a newly shown toast is printed.
			if (ShadowToast.shownToastCount() > toasts)
			{
				toasts = ShadowToast.shownToastCount();
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
			// Exit finishes the activity; the remaining lifecycle is then driven here and reading
			// stops.
			if (c.get().isFinishing())
			{
				c.pause().stop().destroy();
				System.out.println("game ended");
				return;
			}
		}
	}
}
