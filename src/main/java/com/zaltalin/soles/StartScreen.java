/*
 * Starts the capture flow. TakePics builds an Intent to FootCam, attaches output file URIs for a
 * OneSoles folder under the app's external Pictures directory plus a "pic" count, and starts it.
 * The static context must be set before the file helpers run, because the static
 * getOutputMediaFile reads it to find the storage root.
 */
package com.zaltalin.soles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StartScreen extends Activity {

	
	public Intent intent;
	/**
	 * Sent as the "pic" extra; nothing here changes it, so FootCam always receives 0.
	 */
	private int pics=0;
	
	
	private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
	public static final int MEDIA_TYPE_IMAGE = 1;
	// file url to store image
	private Uri fileUri;
	private  Uri fileUri2;
	
	/**
	 * Static so the static file helpers can reach it; assigned on each TakePics call.
	 */
	private static Context context;
		
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_screen);
	}

	
 
    public void TakePics(View view) {
    	context=getApplicationContext();
    	intent = new Intent(this, FootCam.class);  
    	// Both names come from the current second, so two calls within the same second yield the
    	// same path.
    	fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
    	fileUri2 = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
    	intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
    	// Same key as the line above, so this value replaces fileUri in the extras.
    	intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri2);
    
    	intent.putExtra("pic", pics);
     startActivity(intent);
    
    }

    
    
    /**
     * Creating file uri to store image
     */
    private static Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }
    
    /**
     * returning image
     */
    private static File getOutputMediaFile(int type) {
    	
        // External storage location
        File mediaStorageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                  "OneSoles");
        // Create the storage directory if it does not exist
        if (! mediaStorageDir.exists()){
            if (! mediaStorageDir.mkdirs()){
                Log.d("OneSoles", "failed to create directory");
                return null;
            }
        }
       
        
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile=null;
        // Any other type leaves mediaFile null, as does a failed mkdirs above.
        if (type == MEDIA_TYPE_IMAGE){
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
            		+ "IMG_"+ timeStamp + ".jpg");
        } 
        return mediaFile;
    }
    
}
