/*
 * Draws one card at random when the screen is built and reveals it when TellMe is called. The
 * names c1 to c11 are shuffled and one of them is kept in card. TellMe looks up a drawable named
 * card and a string named card plus "_daily" at run time, so each name needs both resources. A
 * banner ad and an interstitial ad load in onCreate, and the interstitial is shown on back if it
 * has loaded. The menu's shared music player resumes in onResume and pauses in onPause.
 */
package valvadex.ai_mmfrutos7878.Archangels.DailyCard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import valvadex.ai_mmfrutos7878.Archangels.MainMenu;
import valvadex.ai_mmfrutos7878.Archangels.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DailyCard_next extends AppCompatActivity {
	
	/**
	 * Pool of card names, filled and shuffled in onCreate.
	 */
	List<String> list = new ArrayList<String>();
	/**
	 * Set once in onCreate, so every TellMe call in this instance shows the same card.
	 */
	String card;
	ImageView Single;
	private AdView banner;
    private InterstitialAd interstitialAd;
	
    @Override
    public void onBackPressed() {

	    // The ad is shown only if it has already loaded; leaving the screen does not wait for it.
	    if (interstitialAd.isLoaded()) {
	        interstitialAd.show();
	    }
	    super.onBackPressed();
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_daily_card_next);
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
		// Builds c1 to c11. Once they are shuffled, index 8 holds any one of the eleven names with
		// equal chance.
		for(int i=1; i<=11; i++) list.add("c" + i);
    	Collections.shuffle(list);		
		card = list.get(8);
		Single = (ImageView) findViewById(R.id.single_card);		
	}
	
    @Override
    protected void onResume() {
        super.onResume();
    	// Starts the player only when it exists and is not already playing.
    	if (MainMenu.mp!=null && !MainMenu.mp.isPlaying()) {
            MainMenu.mp.start();
        } 
    }
 
    @Override
    protected void onPause() {
        super.onPause();
	    if (MainMenu.mp!=null) MainMenu.mp.pause();
    }
    
    @SuppressWarnings("unused")
    public void TellMe(View view) {
		// Example: if card is c4, this loads drawable c4 and then the string c4_daily.
		int resId = getResources().getIdentifier(card, "drawable", this.getPackageName());
		Single.setImageResource(resId);
		
		String msg = getResources().getString(getResources().getIdentifier(card +"_daily", "string", this.getPackageName()));
		String text = getResources().getString(getResources().getIdentifier("close", "string", this.getPackageName()));
		String header = getResources().getString(getResources().getIdentifier("your_card", "string", this.getPackageName()));
		AlertDialog alert2 = new AlertDialog.Builder(this)
		.setMessage(msg)
		.setPositiveButton(text, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			dialog.cancel();
		}
	    })
	    .show();
	}
		
	/**
	 * Goes through onBackPressed so the interstitial can be shown before the screen closes.
	 */
	public void back (View view) {
		onBackPressed();
		finish();
	}
	
}
