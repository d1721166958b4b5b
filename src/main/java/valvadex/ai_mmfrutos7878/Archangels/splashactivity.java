/*
 * Shows a fullscreen splash and sends one analytics app view. After a delay taken from the
 * splash_delay string resource, it finishes and opens MainMenu. The synchronized getTracker caches
 * a Tracker for each TrackerName in mTrackers, so repeated calls reuse the same instance. The wait
 * runs on a separate thread so the UI thread is not blocked.
 */
package valvadex.ai_mmfrutos7878.Archangels;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger.LogLevel;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class splashactivity extends Activity {
	
	public enum TrackerName { 
		APP_TRACKER,  }

	/**
	 * Cache of trackers, one for each TrackerName key.
	 */
	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
    
	/**
	 * Creates the tracker on the first request for a key and returns the cached one after that.
	 */
	synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            Tracker t = GoogleAnalytics.getInstance(this)
                .newTracker(getString(R.string.analytics_property_id));
                mTrackers.put(trackerId, t);
            }
		return mTrackers.get(trackerId);
    }
	
	 
	private Tracker tracker;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);   	
		setContentView(R.layout.splash);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		GoogleAnalytics.getInstance(this).newTracker(getString(R.string.analytics_property_id));
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        // Sets analytics logging to verbose.
        analytics.getLogger().setLogLevel(LogLevel.VERBOSE);
        tracker = getTracker( TrackerName.APP_TRACKER);
        tracker.setScreenName("Splash Archangels");
        tracker.send(new HitBuilders.AppViewBuilder().build());
		
		
        Thread timer = new Thread() {
            public void run () {
                try {
                    // splash_delay must parse as an int and is read again on each pass. Example:
                    // "3000" gives 30 sleeps of 100 ms; 0 or less skips the wait.
                    for (int i = 0; i < Integer.parseInt(getString(R.string.splash_delay)); i += 100) {
                        sleep(100);
                    } 
                } catch (InterruptedException e) {
                	// an interrupted wait still goes on to the main menu
                } finally {
                // In finally, so the menu opens whether or not the wait was interrupted.
                finish();
                Intent openStartingPoint = new Intent(getBaseContext(), MainMenu.class);
				startActivity(openStartingPoint);
                } 
            } 
        };
        timer.start();      
	}

}
