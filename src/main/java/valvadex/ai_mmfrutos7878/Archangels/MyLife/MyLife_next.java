/*
 * Draws one random card out of eleven and reveals it on request. onCreate shuffles the names c1 to
 * c11 and keeps the one at index 8. TellMe shows that card's drawable in single_card and its
 * "_yesorno" text in a dialog. onCreate also loads a banner and an interstitial ad, and
 * onBackPressed shows the interstitial if it has finished loading. MainMenu.mp plays only while
 * the screen is resumed.
 */
package valvadex.ai_mmfrutos7878.Archangels.MyLife;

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

public class MyLife_next extends AppCompatActivity {

    private AdView mAdViewBanner;
    private InterstitialAd interstitialAd;

    @Override
    public void onBackPressed(){
        // isLoaded() is false while the ad request is pending or after it failed, and then the
        // screen just closes without an ad.
        if(interstitialAd.isLoaded()){

            interstitialAd.show();
        }
        super.onBackPressed();
    }



    List<String> list = new ArrayList<>();
    String card;
    ImageView Single;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_life_next);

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
        Collections.shuffle (list);

        // Any fixed index of the shuffled list yields a random card. For example, if shuffle gives
        // [c4, c9, c1, c11, c7, c2, c10, c5, c3, c6, c8], index 8 is "c3", and TellMe later loads
        // drawable c3 and string c3_yesorno. The card stays the same for this instance, so
        // repeated TellMe taps show the same card.
        card = list.get(8);
        Single = (ImageView) findViewById(R.id.single_card);



    }


    @Override
    protected void onResume() {

        super.onResume();
        //MUSICA
        if (MainMenu.mp != null)
            if (!MainMenu.mp.isPlaying()){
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

    public void TellMe (View v) {
        // card is a resource name such as "c5". The same name picks the drawable and, with
        // "_yesorno" appended, the text, so each of c1 to c11 needs both resources or the lookup
        // throws.
        int card_ = getResources().getIdentifier(card,"drawable", getPackageName());
        Single.setImageResource(card_);

       String message=getResources().getString(getResources().getIdentifier(card + "_yesorno", "string", getPackageName()));
        String close = getResources().getString(getResources().getIdentifier("close","string", getPackageName()));
        String title = getResources().getString(getResources().getIdentifier("your_card2","string", getPackageName()));
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }


        public void back(View v){
        // Sends the on-screen back button through onBackPressed, so it gets the same interstitial
        // check as the system back key.
        this.onBackPressed();
        finish();
    }

}
