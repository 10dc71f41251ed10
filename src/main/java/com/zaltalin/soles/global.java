/*
 * Holds one Camera that every activity shares through a static field.
 */
package com.zaltalin.soles;

import android.app.Application;
import android.hardware.Camera;

public class global extends Application {
	
	
	public static Camera mCamera;
	
	public global() {

	}
	

}
