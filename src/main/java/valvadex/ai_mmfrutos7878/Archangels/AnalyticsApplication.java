package valvadex.ai_mmfrutos7878.Archangels;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application; it holds the app's one Tracker.
 */
public class AnalyticsApplication extends Application {

	private Tracker mTracker;

	/**
	 * Makes the tracker for analytics_property_id on the first call and gives the same one after.
	 */
	synchronized public Tracker getDefaultTracker() {
		if (mTracker == null) {
			mTracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.analytics_property_id));
		}
		return mTracker;
	}
}
