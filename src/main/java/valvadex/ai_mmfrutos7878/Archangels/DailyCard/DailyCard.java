/*
 * Shows an intro dialog on a fullscreen layout and moves on to DailyCard_next when the first
 * selectable view is tapped. It shares the menu's static MediaPlayer. onStart resumes that player.
 * onStop pauses it unless keepMusic was set to 1 first, which the back button, a back press and
 * the first selection all do, so the music carries on while the screen is left.
 */
package valvadex.ai_mmfrutos7878.Archangels.DailyCard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import valvadex.ai_mmfrutos7878.Archangels.MainMenu;
import valvadex.ai_mmfrutos7878.Archangels.R;

@SuppressWarnings("deprecation")
public class DailyCard extends AppCompatActivity {

	/**
	 * Counts taps on selectable views. Only the first tap starts the transition; later taps only
	 * hide their view.
	 */
	int count = 0;
	/**
	 * 0 lets onStop pause the shared music; 1 is set just before this screen finishes itself.
	 */
	int keepMusic = 0;
	
	
    @SuppressWarnings("unused")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_daily_card);
		
		String header = getResources().getString(getResources().getIdentifier("welcome", "string", this.getPackageName()));
		String msg = getResources().getString(getResources().getIdentifier("focus_on_your", "string", this.getPackageName()));
		String text = getResources().getString(getResources().getIdentifier("close", "string", this.getPackageName()));
		AlertDialog alert = new AlertDialog.Builder(this)
		.setMessage(msg)
		.setPositiveButton(text, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
	})
    .show();
	}
	
    @Override
    protected void onStop() {
    	super.onStop();
    	if (keepMusic == 0) if (MainMenu.mp!=null) MainMenu.mp.pause();
    } 
	
	@Override
    protected void onStart() {
        super.onStart();
        if (MainMenu.mp!=null) MainMenu.mp.start();
    }
	
	public void back (View view) {
		keepMusic = 1;
		finish();
	}
	
	public void select (final View view) {
		count++;
		// The tapped view is hidden at once, before the delayed transition runs.
		view.setVisibility(View.GONE);
		if (count == 1) {
			keepMusic = 1;
			Handler handler = new Handler(); 
   		  	// Runs 100 ms later on the main thread. This screen finishes before the next one
   		  	// starts, so going back from DailyCard_next does not return here.
   		  	handler.postDelayed(new Runnable() { 
   		  		public void run() { 
   		  			finish();
   		  			startActivity(new Intent(DailyCard.this, DailyCard_next.class));
   		  			} 
   		  	}, 100); 	
		}
	}	
	
	@Override
	public void onBackPressed() {
		keepMusic = 1;
		finish();
	}
	
}
