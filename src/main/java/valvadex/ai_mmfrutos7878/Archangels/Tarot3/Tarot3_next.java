/*
 * Reveals two randomly drawn cards in order, then their combined reading. onCreate shuffles the
 * names c1 to c11 and takes positions 1, 4 and 7. change1 and change2 each play a card sound,
 * paint the card's drawable on the tapped button and enable the next control, first card2, then
 * inte. interpretation joins the "_tarot3" texts of the two revealed cards in a dialog. onTouch
 * dims a card button while pressed. A banner and an interstitial ad load in onCreate, and
 * MainMenu.mp plays only while the screen is resumed.
 */
package valvadex.ai_mmfrutos7878.Archangels.Tarot3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import valvadex.ai_mmfrutos7878.Archangels.MainMenu;
import valvadex.ai_mmfrutos7878.Archangels.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Tarot3_next extends Activity implements View.OnTouchListener {

    private AdView mAdViewBanner;
    private InterstitialAd interstitialAd;

    @Override
    public void onBackPressed(){
        // The interstitial is shown only once loading has finished, and MainMenu.setCount(1) is
        // called only on that path. The screen closes either way through super.onBackPressed().
        if(interstitialAd.isLoaded()){
            MainMenu.setCount(1);
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    List<String> list = new ArrayList<>();
    String c1,c2,c3;
    Button card1,card2, inte;
    // Each card sound releases its own player once it has played.
    final MediaPlayer.OnCompletionListener releaseWhenDone = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer player) {
            player.release();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tarot3_next);

        card1= (Button) findViewById(R.id.card1);
        card2= (Button) findViewById(R.id.card2);
        inte = (Button) findViewById(R.id.inte);

        // Only the two card buttons get the touch listener, so only they dim when pressed.
        card1.setOnTouchListener(this);
        card2.setOnTouchListener(this);

        mAdViewBanner = (AdView) findViewById(R.id.banner);
        AdRequest mAdRequestBanner = new AdRequest.Builder().build();
        mAdViewBanner.loadAd(mAdRequestBanner);

        interstitialAd= new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                super.onAdClosed();
            }
        });

        interstitialAd.loadAd(mAdRequestBanner);

        for (int i = 1; i <=11; i++){

            list.add("c" + i);
        }
        // Positions 1, 4 and 7 of one shuffled list are different entries, so the drawn names
        // never repeat. Example: for [c6, c2, c9, c11, c4, c1, c8, c10, c3, c5, c7], field c1
        // holds "c2", field c2 holds "c4" and field c3 holds "c10".
        Collections.shuffle (list);
        c1 = list.get(1);
        c2 = list.get(4);
        c3 = list.get(7);
    }


    @Override
    protected void onResume() {

        super.onResume();
        //MUSICA
        if (MainMenu.mp != null)
            if (!MainMenu.mp.isPlaying()){
            // The player resumes only when idle. onPause pauses it whenever this screen leaves the
            // foreground, with no exception for deliberate exits.
            MainMenu.mp.start();
            }

        //MUSICA
    }

    @Override
    protected void onPause(){
        super.onPause();
        //MUSICA
        if (MainMenu.mp != null){
            MainMenu.mp.pause();
        }
        //MUSICA
    }

    public void backToMenu (View v){
        this.onBackPressed();

    }

    //Sound
    public void change1(View v) {
        // Each tap makes a new local player, separate from MainMenu.mp, so the card sound plays
        // over the music. releaseWhenDone frees the local player when the sound ends.
        final MediaPlayer mp= MediaPlayer.create(this,R.raw.card);
        mp.setOnCompletionListener(releaseWhenDone);
        mp.start();

    int card1_ = getResources().getIdentifier(c1,"drawable", getPackageName());
        v.setBackgroundResource(card1_);
        // Disabling card1 blocks a second reveal and its extra sound, and enabling card2 lets the
        // second card be turned next.
        card1.setEnabled(false);
        card2.setEnabled(true);

    }

    public void change2(View v){
        final MediaPlayer mp= MediaPlayer.create(this,R.raw.card);
        mp.setOnCompletionListener(releaseWhenDone);
        mp.start();

        int card2_ = getResources().getIdentifier(c2,"drawable", getPackageName());
        v.setBackgroundResource(card2_);
        card2.setEnabled(false);
        // Enabling inte only here means interpretation becomes reachable after the second card has
        // been shown.
        inte.setEnabled(true);



    }




    public void interpretation(View v){

        String message2= getResources().getString(getResources().getIdentifier(c1 + "_tarot3", "string",getPackageName()));
        String message3= getResources().getString(getResources().getIdentifier(c2 + "_tarot3", "string",getPackageName()));
        // Example: with c1 = "c2" and c2 = "c4", the dialog shows the text of c2_tarot3, a blank
        // line, then the text of c4_tarot3.
        String message = message2 + "\n\n" + message3;
        String close = getResources().getString(getResources().getIdentifier("close","string", getPackageName()));
        String title = getResources().getString(getResources().getIdentifier("interpretation","string", getPackageName()));
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();

    }



    @Override //ACTIVE BUTTON EFFECT
    public boolean onTouch(View v, MotionEvent event) {
        // Matching by view id means only card1 and card2 react. Touches on any other view fall
        // through unchanged.
        switch (v.getId()) {

            case R.id.card1:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Alpha 0.3 while the finger is down, back to 1.0 on ACTION_UP.
                    card1.setAlpha(0.3f);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    card1.setAlpha(1.0f);
                }
                break;

            case R.id.card2:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    card2.setAlpha(0.3f);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    card2.setAlpha(1.0f);
                }
                break;



        }

        // Returning false leaves the event unconsumed, so the button's own touch and click
        // handling still runs after the alpha change.
        return false;
    }

}
