/*
 * Steps the main looper's clock to check the two timed screens. wait should forward its extras to
 * foot2 after 2500 ms and do nothing if it is destroyed first. confirmPage should flip its
 * ViewFlipper, later return to StartScreen, and stop both once destroyed. Time advances only
 * through idleFor, so each check lands at an exact millisecond.
 */
package com.zaltalin.soles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ViewFlipper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TimedScreensTest {

	private static void assertStartScreenOnTop(Intent intent) {
		assertEquals(StartScreen.class.getName(), intent.getComponent().getClassName());
		// Comparing the whole flag set means no other flag may appear alongside
		// FLAG_ACTIVITY_CLEAR_TOP.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
	}

	@Test
	public void waitOpensFoot2WithItsExtrasAfter2500ms() {
		Uri first = Uri.parse("file:///first.jpg");
		Intent intent = new Intent().putExtra("pfile1", first).putExtra("pic", 0);
		ShadowActivity shadow = shadowOf(Robolectric.buildActivity(wait.class, intent).create().get());

		// Idling 2499 ms and then 1 more pins the delay at exactly 2500: nothing has started at
		// the first check, and foot2 has started by the second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2499));
		assertNull(shadow.getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		Intent next = shadow.getNextStartedActivity();
		assertEquals(foot2.class.getName(), next.getComponent().getClassName());
		assertEquals(first, next.getParcelableExtra("pfile1"));
		assertEquals(0, next.getIntExtra("pic", -1));
	}

	@Test
	public void waitOpensNothingOnceDestroyed() {
		ActivityController<wait> controller = Robolectric.buildActivity(wait.class, new Intent().putExtra("pic", 0));
		ShadowActivity shadow = shadowOf(controller.create().get());
		// Destroying before the delay ends must cancel the pending start, so even the full 2500 ms
		// opens nothing.
		controller.destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertNull(shadow.getNextStartedActivity());
	}

	@Test
	public void confirmPageFlipsEvery5sThenReturnsToStartScreen() {
		confirmPage page = Robolectric.buildActivity(confirmPage.class).setup().get();
		ViewFlipper flip = page.findViewById(R.id.Flip);
		int flips = 0;
		// Five one-second steps with exactly one change seen means one flip within the first five
		// seconds.
		for (int second = 0; second < 5; second++) {
			int shown = flip.getDisplayedChild();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			flips += shown == flip.getDisplayedChild() ? 0 : 1;
		}
		assertEquals(1, flips);
		assertNull(shadowOf(page).getNextStartedActivity());

		// A million ms runs out every timer the page posted, so StartScreen must have been started
		// by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000000));
		assertStartScreenOnTop(shadowOf(page).getNextStartedActivity());
		// Back must lead to the same StartScreen intent with the same single flag.
		page.onBackPressed();
		assertStartScreenOnTop(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void confirmPageStopsItsTimerOnceDestroyed() {
		ActivityController<confirmPage> controller = Robolectric.buildActivity(confirmPage.class).setup();
		ViewFlipper flip = controller.get().findViewById(R.id.Flip);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		int shown = flip.getDisplayedChild();
		// The page is paused, stopped and destroyed in lifecycle order; after that, the shown
		// child must stay the same and nothing may start.
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000000));
		assertEquals(shown, flip.getDisplayedChild());
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
