/*
 * Drives the two camera screens under Robolectric. FootCam is opened with the intent that
 * StartScreen's button sends, and foot2 is opened with the extras that wait forwards. showSurface
 * fires the surface callbacks by hand so each activity sets up the shared global.mCamera. Each
 * test then clicks the shutter and checks the saved file and the intent for the next screen.
 */
package com.zaltalin.soles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {

	/** Fires the callbacks that the device fires when the preview surface appears. */
	private static FakeSurfaceHolder showSurface(Activity activity) {
		// The cast picks the SurfaceView overload of shadowOf; the holder's callbacks are the ones
		// the activity registered on surface_camera2.
		FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.surface_camera2)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
			// surfaceCreated is fired before surfaceChanged, the order in which a real surface
			// reports them, with a 480 by 640 size.
			callback.surfaceChanged(holder, 0, 480, 640);
		}
		return holder;
	}

	@Test
	public void footCamSavesFirstPhotoToStartScreensFileAndOpensWait() {
		StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();
		start.findViewById(R.id.take_pics).performClick();
		Intent sent = shadowOf(start).getNextStartedActivity();
		FootCam cam = Robolectric.buildActivity(FootCam.class, sent).setup().get();
		showSurface(cam);

		cam.findViewById(R.id.take_pic).performClick();

		// The expected path is read from the intent StartScreen sent, so the test does not depend
		// on the timestamped name.
		Uri output = sent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertTrue(new File(output.getPath()).isFile());
		Intent next = shadowOf(cam).getNextStartedActivity();
		assertEquals(wait.class.getName(), next.getComponent().getClassName());
		assertEquals(output, next.getParcelableExtra("pfile1"));
		assertEquals(output, next.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// pic is still 0 because FootCam copies every extra of its own intent onto the next one.
		assertEquals(0, next.getIntExtra("pic", -1));
	}

	@Test
	public void foot2PreviewsAtFirstSizeSavesSecondPhotoAndReleasesCamera() {
		Uri first = Uri.parse("file:///first.jpg");
		Intent intent = new Intent().putExtra("pfile1", first).putExtra("pic", 0);
		foot2 cam = Robolectric.buildActivity(foot2.class, intent).setup().get();
		FakeSurfaceHolder holder = showSurface(cam);

		Camera.Parameters parameters = global.mCamera.getParameters();
		// The preview size must equal the first entry of the supported sizes.
		assertEquals(parameters.getSupportedPreviewSizes().get(0), parameters.getPreviewSize());
		assertTrue(shadowOf(global.mCamera).isPreviewing());

		cam.findViewById(R.id.take_pic).performClick();
		// The second photo is expected at a fixed name under MyCameraApp in public Pictures; its
		// Uri travels as the intent data, while pfile1 keeps the first photo.
		File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraApp/IMG2.jpg");
		assertTrue(saved.isFile());
		Intent next = shadowOf(cam).getNextStartedActivity();
		assertEquals(options.class.getName(), next.getComponent().getClassName());
		assertEquals(Uri.fromFile(saved), next.getData());
		assertEquals(first, next.getParcelableExtra("pfile1"));
		assertEquals(0, next.getIntExtra("pic", -1));

		// Destroying the surface must release the shared camera.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
		assertTrue(shadowOf(global.mCamera).isReleased());
	}
}
