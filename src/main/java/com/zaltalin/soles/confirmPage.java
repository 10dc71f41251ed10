/*
 * Shows a confirmation page whose ViewFlipper slides to the next child every five seconds. It
 * returns to StartScreen when the timer ends or Back is pressed, clearing the activities above it.
 */
package com.zaltalin.soles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ViewFlipper;

public class confirmPage extends Activity {

	ViewFlipper flip;
	CountDownTimer timer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		flip = findViewById(R.id.Flip);
	      final Context context = getApplicationContext();
	      // Queued on the flipper's message queue, so the timer starts only after onCreate
	      // returns.
	      flip.post(new Runnable() {
	         @Override
	         public void run() {
	            // 1,000,000 ms total at 5,000 ms per tick gives about 200 slides over roughly 16.7
	            // minutes before onFinish runs.
	            timer = new CountDownTimer(1000000, 5000) {

	               public void onTick(long millisUntilFinished) {
	                  flip.setInAnimation(context, R.anim.slide_in_from_left);
	                  flip.setOutAnimation(context, R.anim.slide_out_to_right);
	                  flip.showNext();
	               }
	               
	               public void onFinish() {
	                  Intent i = new Intent(context, StartScreen.class);
	                  i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                  startActivity(i);
	               }
	            }.start();
	         }
	      });
	      
	   }
	   
	   
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer would otherwise flip this page's views and reopen StartScreen after it is gone.
		if (timer != null) timer.cancel();
	}
	
	@Override
	public void onBackPressed(){
		// Back does not call super, so this page is not simply finished; CLEAR_TOP finishes the
		// activities above an existing StartScreen instead.
		Intent i = new Intent(this,StartScreen.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		
	}

}
