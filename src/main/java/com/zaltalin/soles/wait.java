/*
 * Shows a waiting layout for 2.5 seconds, then opens foot2 with this activity's extras; leaving
 * early drops the pending launch.
 */
package com.zaltalin.soles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class wait extends Activity{
	public Handler mHandler;

	
	public wait(){
		// Created with the activity, so it is bound to the main thread's looper and runs the
		// launch there.
		mHandler = new Handler();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wait);
		
		 mHandler.postDelayed(new Runnable() {
		      @Override
		      public void run() {
		        Intent foot = new Intent(getApplicationContext(),foot2.class);
		        foot.putExtras(getIntent().getExtras());
		        startActivity(foot);
		        
		      }
		    }, 2500);
		    
		
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// A screen that is gone opens nothing.
		mHandler.removeCallbacksAndMessages(null);
	}
	
}
