/*
 * Confirms that the application object is global, that the launcher intent opens StartScreen, and
 * that StartScreen's take_pics button starts FootCam with an output file and pic set to 0.
 */
package com.zaltalin.soles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@Test
	public void launcherOpensStartScreenWhoseButtonStartsFootCam() {
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(context instanceof global);
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(StartScreen.class.getName(), launch.getComponent().getClassName());

		StartScreen start = Robolectric.buildActivity(StartScreen.class, launch).setup().get();
		start.findViewById(R.id.take_pics).performClick();

		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(FootCam.class.getName(), next.getComponent().getClassName());
		Uri output = next.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The name must be IMG_ followed by eight digits, an underscore, six digits and .jpg,
		// inside Pictures/OneSoles.
		assertTrue(output.getPath().matches(".*/Pictures/OneSoles/IMG_\\d{8}_\\d{6}\\.jpg"));
		// The default of -1 tells a missing extra apart from a real 0.
		assertEquals(0, next.getIntExtra("pic", -1));
	}
}
