/*
 * Runs the four-pick screen. select() hides each tapped view, and the fourth tap opens
 * TheCelticCross_next after 100 ms. MainMenu.mp is started in onStart and paused in onStop, unless
 * keepMusic was set by back(), onBackPressed() or select() before leaving.
 */
package valvadex.ai_mmfrutos7878.Archangels.TheCelticCross;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import valvadex.ai_mmfrutos7878.Archangels.MainMenu;
import valvadex.ai_mmfrutos7878.Archangels.R;

public class TheCelticCross extends AppCompatActivity {

    int count =0;
    /**
     * When keepMusic is 1, onStop does not pause MainMenu.mp. It is set on every deliberate exit.
     */
    int keepMusic=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_the_celtic_cross);

    }

    @Override
    protected void onStop(){
        super.onStop();
        if(keepMusic==0) {
            //MUSICA
            if (MainMenu.mp != null) {
                MainMenu.mp.pause();
            }
        }
        //MUSICA

    }

    @Override
    protected void onStart(){
        super.onStart();
        //MUSICA
        if (MainMenu.mp != null){
            MainMenu.mp.start();
        }
        //MUSICA

    }

    public void back(View v){
        keepMusic=1;
        finish();

    }

    public void select(View v){
        count = count+1;
        v.setVisibility(View.GONE);
        // Four distinct views must be tapped, since each disappears after its tap. Counts 1 to 3
        // only hide views, count 4 schedules the switch, and any count above 4 does nothing.
        if (count ==4) {
            // keepMusic is set before the delay so the onStop after finish() does not pause the
            // music.
            keepMusic=1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    Intent newActivity2 = new Intent(TheCelticCross.this, TheCelticCross_next.class);
                    startActivity(newActivity2);
                }
            }, 100);
        }
    }

    @Override
    public void onBackPressed (){
        keepMusic=1;
        finish();
    }





}
