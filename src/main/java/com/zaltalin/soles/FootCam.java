package com.zaltalin.soles;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The first photo: foot2's camera preview and layout, but the picture goes to the file that
 * StartScreen named under EXTRA_OUTPUT, and the next screen is wait.
 */
public class FootCam extends foot2 {

	@Override
	public void takePic(View view) {
		global.mCamera.takePicture(null, null, new Camera.PictureCallback() {
			@Override
			public void onPictureTaken(byte[] data, Camera camera) {
				Uri fileUri = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
				try {
					FileOutputStream fos = new FileOutputStream(fileUri.getPath());
					try { fos.write(data); } finally { fos.close(); }
					Intent next = new Intent(getApplicationContext(), wait.class);
					next.putExtras(getIntent());
					next.putExtra("pfile1", fileUri);
					startActivity(next);
				} catch (IOException e) {
					Log.d("onesole", "ERROR accessing file");
				}
			}
		});
	}
}
