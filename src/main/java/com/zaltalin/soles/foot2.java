package com.zaltalin.soles;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class foot2 extends Activity implements SurfaceHolder.Callback{
	private SurfaceView mSurfaceView;
	private SurfaceHolder mSurfaceHolder;
	private Camera mCamera;
	private boolean mPreviewRunning;
	public static File mediaFile;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_foot2);

		  mSurfaceView = findViewById(R.id.surface_camera2);
			mSurfaceHolder = mSurfaceView.getHolder();
			mSurfaceHolder.addCallback(this);
			// Older platforms need this surface type for a camera preview to display.
			mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);   // this is a deprecated method.
	
	}//end of onCreate
	
	
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		// The camera is kept in global's static field so other activities use the same open
		// instance. Camera.open() opens the back-facing camera and returns null if there is none.
		global.mCamera = Camera.open();
	}
	
	
	   public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) 
	    {  
	    	// If our preview is running, stop it
	    	if (mPreviewRunning)
	    	{
	    		global.mCamera.stopPreview();
	    	}
	    	
	    	// Ask the camera for its parameters
	    	Camera.Parameters p = global.mCamera.getParameters();
	    	
	    	// Use the first supported preview size
			Camera.Size previewSize = p.getSupportedPreviewSizes().get(0);
	    	p.setPreviewSize(previewSize.width, previewSize.height);
	    	
	    	// Send those values back to the camera
	    	global.mCamera.setParameters(p);
			
	    	// Try to re-start the preview
	    	try
			{
				global.mCamera.setPreviewDisplay(holder);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
	    	// The preview is started even if setPreviewDisplay threw above.
	    	global.mCamera.startPreview();
            mPreviewRunning = true;
	    }

	    
	    public void surfaceDestroyed(SurfaceHolder holder)
	    {
	        global.mCamera.stopPreview();
	        mPreviewRunning = false;
	        // After release, global.mCamera still holds the released object until surfaceCreated
	        // opens a new camera.
	        global.mCamera.release();
	    }
	    private Camera.PictureCallback mPicture = new Camera.PictureCallback() {
			@Override
	        public void onPictureTaken(byte[] data, Camera camera) {
	                        
	              // As a side effect, this call sets the static mediaFile, which the Uri below
	              // reads.
	              File pictureFile = getOutputMediaFile();
	               
	          if (pictureFile == null) {
	            Log.d("onesole", "ERROR making file, check permissions");
	            return;
	           } 
	            
	           try{
	             FileOutputStream fos = new FileOutputStream(pictureFile);
	             try { fos.write(data); } finally { fos.close(); }
		        	Intent idata2 = new Intent(getApplicationContext(),options.class);
		        	// Forwards every incoming extra, including pfile1, to options.
		        	idata2.putExtras(getIntent());
		        	idata2.setData(Uri.fromFile(mediaFile));
		        	startActivity(idata2);
	            } catch (IOException e) {
	            	Log.d("onesole", "ERROR accessing file");
	            }	
	            catch (Exception e) 
	             {
	            	 Log.d("onesole", "ERROR File not found");
	            }      
	            
	     }
	};

	 /** Create a File for saving an image */
	private static File getOutputMediaFile(){
	    // To be safe, you should check that the SDCard is mounted
	    // using Environment.getExternalStorageState() before doing this.

	    File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
	              Environment.DIRECTORY_PICTURES), "MyCameraApp");
	    // This location works best if you want the created images to be shared
	    // between applications and persist after your app has been uninstalled.
	    
	    // Create the storage directory if it does not exist
	    if (! mediaStorageDir.exists()){
	        if (! mediaStorageDir.mkdirs()){
	            Log.d("MyCameraApp", "failed to create directory");
	            return null;
	        }
	    }

	    // Create a media file name
	      mediaFile = new File(mediaStorageDir.getPath() + File.separator +
	            "IMG2.jpg");
	   return mediaFile;
	}


	 public void takePic(View view) {
		 
		 // The capture runs asynchronously. mPicture is called with the JPEG bytes once the
		 // shutter completes.
		 global.mCamera.takePicture(null, null, mPicture);
	}
}
