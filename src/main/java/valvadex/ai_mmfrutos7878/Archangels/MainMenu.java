/*
 * Runs the main menu. It loads banner and interstitial ads, sends an analytics screen view for
 * each screen and button, and owns the looping background MediaPlayer that other screens reach
 * through the static mp. Each reading-screen handler sets keepMusic to 1 before starting its
 * screen, so onStop leaves the music playing; onResume sets it back to 0. The sound button either
 * releases the player or creates a new one, and soundState records which. Back opens an exit
 * dialog, showing the loaded interstitial first and setting count to 1.
 */
package valvadex.ai_mmfrutos7878.Archangels;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;

import valvadex.ai_mmfrutos7878.Archangels.DailyCard.DailyCard;
import valvadex.ai_mmfrutos7878.Archangels.MyLife.MyLife;
import valvadex.ai_mmfrutos7878.Archangels.Tarot3.Tarot3;
import valvadex.ai_mmfrutos7878.Archangels.TheCelticCross.TheCelticCross;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

@SuppressWarnings("deprecation")
public class MainMenu extends Activity implements OnTouchListener {
	private AdView banner;
	private InterstitialAd interstitialAd;
	Button fb, sound,info;
	Drawable layer;
	/**
	 * Shared with other screens. Null means sound is off, and every reader checks for null first.
	 */
	public static MediaPlayer mp;
	/**
	 * Stays 0 until exit shows an interstitial. onCreate reads it to decide whether to build a
	 * fresh player.
	 */
	public static int count;
	boolean show;
	/**
	 * 0 means sound on and 1 means sound off; sound() flips it, and onCreate sets 1 when mp is
	 * null.
	 */
	int soundState = 0;
	/**
	 * 1 while a reading screen is being opened, so onStop keeps the music playing.
	 */
	int keepMusic = 0;
	boolean process;
    
	public static void setMp(MediaPlayer x) {
	    mp = x; 
	}
	
	public static void setCount(int x) {
	    count = x; 
	}
	
	private Tracker mTracker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main_menu);
		
		// The application object must be an AnalyticsApplication, or this cast throws
		// ClassCastException.
		AnalyticsApplication application = (AnalyticsApplication) getApplication();
		mTracker = application.getDefaultTracker();
		
		fb = (Button)findViewById(R.id.facebook);
		sound = (Button) findViewById(R.id.btn_sound);
		info = (Button) findViewById(R.id.btn_info);
        
        // These listeners only dim the buttons while they are pressed; onTouch returns false, so
        // each button's click handling still runs.
        fb.setOnTouchListener(this);
        sound.setOnTouchListener(this);
        info.setOnTouchListener(this);
        
        banner=(AdView)findViewById(R.id.banner);
	    AdRequest request=new AdRequest.Builder().build();
	    banner.loadAd(request);
	    
	    interstitialAd=new InterstitialAd(this);
	    interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    interstitialAd.setAdListener(new AdListener(){
	        @Override
	        public void onAdClosed() {
	            super.onAdClosed();
	        } 
	    });
	    interstitialAd.loadAd(request);
	    
        // When count is still 0, a recreated menu releases the old player and replaces mp.
        if (count == 0) {
	        if (mp!=null) mp.release();
	        mp = MediaPlayer.create(this, R.raw.music);
	        mp.setLooping(true);
	    } 
	    // Example: the user turns sound off, so mp is null, then exit shows an ad, so count is 1.
	    // A recreated menu skips the block above, keeps mp null and shows the off icon.
	    if (mp==null) {
	        sound.setBackgroundResource(R.drawable.off2);soundState = 1;
	    } 
	    if (mp!=null && !mp.isPlaying()) {
	        mp.start();
	    } 
	}     
    
    @Override
    protected void onStop() {
    	super.onStop();
    	if (keepMusic == 0) if (mp!=null) mp.pause();
    } 
    
    @Override
    protected void onResume() {
        // Sent on every resume, including returns from the reading screens.
        mTracker.setScreenName("Main Menu");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

		// Cleared so that leaving the app by any other route pauses the music in onStop.
		keepMusic = 0;
    	if (mp!=null && !mp.isPlaying()) {
            mp.start();
        } 
    	super.onResume();
    }

    public void sound(View v) {
    	if (soundState == 0) {
	    	// A released player cannot be started again, so turning sound back on builds a new
	    	// one.
	    	if (mp!=null) { mp.pause(); mp.release(); }
	    	setMp(null);
	    	sound.setBackgroundResource(R.drawable.off2);
	    	soundState = 1;
    	} else if (soundState == 1) {
    		// The new player goes into the static field, so other screens pick it up through mp.
    		setMp(MediaPlayer.create(this, R.raw.music));
    	    mp.setLooping(true);
    		mp.start();
    		sound.setBackgroundResource(R.drawable.on2);
    		soundState = 0;
    	    } 
    } 

    public void Tarot3(View view){
    	mTracker.setScreenName("Tarot 3");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    	
    	// Keeps the music playing while the reading screen is open.
    	keepMusic = 1;
    	Intent I = new Intent(this, Tarot3.class);
		startActivity(I);
	}
	
    public void MyLife(View view){
	    mTracker.setScreenName("My Life");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    	
		keepMusic = 1;
    	Intent I = new Intent(this, MyLife.class);
		startActivity(I);
	}
	
    public void DailyCard(View view){
	    mTracker.setScreenName("Daily Card");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    	   	
    	keepMusic = 1;
    	Intent I = new Intent(this, DailyCard.class);
		startActivity(I);
	}
	
    public void TheCelticCross(View view){
	    mTracker.setScreenName("The Celtic Cross");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    	
    	keepMusic = 1;
    	Intent I = new Intent(this, TheCelticCross.class);
		startActivity(I);
	}

    /**
     * keepMusic stays 0 here and in Facebook, so the music pauses while the browser is open.
     */
    public void FullVersion(View view){
	    mTracker.setScreenName("Full Version");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        	
    	Intent i = new Intent(Intent.ACTION_VIEW, 
			    Uri.parse("https://goo.gl/example"));
			startActivity(i);
	}
		
	public void Facebook(View view){
    	mTracker.setScreenName("Facebook");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    	
    	Intent viewIntent = 
          new Intent(Intent.ACTION_VIEW, 
          Uri.parse("https://www.facebook.com/example.page"));

        startActivity(viewIntent); 
	}
	
	public void info(View view) {
		AlertDialog.Builder builder = new      
				AlertDialog.Builder(this);
		LayoutInflater layoutInflater = getLayoutInflater();        
		View view2 = layoutInflater.inflate(R.layout.dialog_about, null);
		builder.setView(view2);
		final AlertDialog alertDialog = builder.create();
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		Button ok_button = (Button) view2.findViewById(R.id.ok_button);
		ok_button.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View dialog) {
			alertDialog.dismiss();
		}
		});
		alertDialog.show();
	}

	@Override
	public void onBackPressed() { 
	    exit();
	}
	
	public void exit() { 
	    // count becomes 1 only when the ad is actually shown.
	    if (interstitialAd.isLoaded()) {
	        setCount(1);
	        interstitialAd.show();  
	    } 
		AlertDialog.Builder builder = new      
				AlertDialog.Builder(this);
		LayoutInflater layoutInflater = getLayoutInflater();         
		View dialogView = layoutInflater.inflate(R.layout.dialog_exit, null);
		builder.setView(dialogView);
		final AlertDialog alertDialog = builder.create();
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				
		Button ok_button = (Button) dialogView.findViewById(R.id.ok_button);
		// Confirming finishes only this activity.
		ok_button.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View dialog) {
			finish();
		}
		});

		Button cancel_button = (Button) dialogView.findViewById(R.id.cancel_button);
		cancel_button.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View dialog) {
			alertDialog.dismiss();
		}
		});
		
		alertDialog.show();
	}
	
    @Override
    
    public boolean onTouch(View view, MotionEvent motionEvent) {
	
	    // Gives pressed-state feedback for each button.
	    switch ( view.getId()) {
	        case R.id.btn_info:
	        	AlertDialog.Builder builder = new      
	        			AlertDialog.Builder(this);
	        	LayoutInflater layoutInflater = getLayoutInflater();         
        		View view2 = layoutInflater.inflate(R.layout.dialog_exit, null);
        		builder.setView(view2);
        		AlertDialog alertDialog = builder.create();
        		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        				
        		Button ok_button = (Button) view2.findViewById(R.id.ok_button);
        		ok_button.setOnClickListener(new View.OnClickListener() {
	        		@Override
	        		public void onClick(View view) {
	        			finish();
	        		}
        		});

	            break;
	        
	        case R.id.btn_sound:
	        	// Dims the button to 30% opacity on press and restores full opacity on release.
	        	if (motionEvent.getActionMasked()==MotionEvent.ACTION_DOWN) sound.setAlpha(0.3f);
	        	if (motionEvent.getActionMasked()==MotionEvent.ACTION_UP) sound.setAlpha(1f);
	            break;
	        
	        case R.id.facebook:
	        	if (motionEvent.getActionMasked()==MotionEvent.ACTION_DOWN) fb.setAlpha(0.3f);
	        	if (motionEvent.getActionMasked()==MotionEvent.ACTION_UP) fb.setAlpha(1f);
	            break;
	        
	        default:
	            break;
	    }
	
	    // Returning false leaves the event unconsumed, so the button's own click handling still
	    // runs.
	    return false;
	}  
	
}
