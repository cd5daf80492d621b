package com.norvirel.river_crossing_puzzle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import com.google.android.gms.ads.MobileAds;

/**
 * Splash screen that fills a bar in five 20% steps, one per second. After about 5.1 seconds it
 * opens LauncherActivity and closes itself, unless back has closed it first.
 */
public class SplashScreenActivity extends Activity {
	
	ProgressBar progressBar;
	private int progress=0;
    /**
     * Created during construction on the main thread, so posts from the worker thread run on the
     * UI thread.
     */
    private Handler handler = new Handler();	

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        setContentView(R.layout.splash_screen_main);
	        
	        MobileAds.initialize(this, this.getResources().getString(R.string.app_id));
	        
	         progressBar = (ProgressBar) findViewById(R.id.progressBar);
	         progressBar.setProgress(0);   // Main Progress
	         progressBar.setMax(100); // Maximum Progress
	         
	         int color = this.getResources().getColor(R.color.progress);
	         // Both the indeterminate and the progress drawables get the same tint, so the bar
	         // looks the same in either mode.
	         progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
	         progressBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);

	        
	         progress=0;	        
	    	new Thread(new Runnable() {
	    	    public void run() {
	    	        // Back finishes the splash, which ends the worker without opening the launcher.
	    	        while (progress < 100 && !isFinishing()) {

	    	            // Values run 20, 40, 60, 80, 100, and the loop ends exactly at 100.
	    	            progress += 20;

	    	            // Update the progress bar after every step 

	    	            try {
	    					Thread.sleep(1000);
	    				} catch (InterruptedException e) {
	    					e.printStackTrace();
	    				}
	    	            
	    	            // The view may only be touched on the UI thread, so the worker posts the
	    	            // update instead of setting it directly.
	    	            final int step = progress;
	    	            handler.post(new Runnable() {
	    	                public void run() {
	    	                    progressBar.setProgress(step);
	    	                }
	    	            });
	    	        }
	    	        
	    	        if(progress>=100){
	    	        	try {
	    					Thread.sleep(100);
		    	        	Intent i = new Intent(getBaseContext(), LauncherActivity.class);
		    	            if (!isFinishing())
		    	            	startActivity(i);
		    	            runOnUiThread(new Runnable() {
		    	                  @Override
		    	                  public void run() {
		    	                   
		    	                  }
		    	              });

		    	            // close this activity
		    	            finish();		    	        
	    				} catch (InterruptedException e) {
							e.printStackTrace();
						}
	    	    	}
	    	    }
	    	}).start();
	    
	    }
		
}
