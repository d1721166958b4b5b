/*
 * Runs the two-pick card screen. onCreate shows a full-screen layout and an instruction dialog.
 * select() hides each tapped view and opens Tarot3_next 100 ms after the second tap. MainMenu.mp
 * is started in onStart and paused in onStop, unless keepMusic was set on a deliberate exit
 * through back(), onBackPressed() or select().
 */
package valvadex.ai_mmfrutos7878.Archangels.Tarot3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import valvadex.ai_mmfrutos7878.Archangels.MainMenu;
import valvadex.ai_mmfrutos7878.Archangels.R;

public class Tarot3 extends Activity {

    int count =0;
    /**
     * count tallies taps in select(). When keepMusic is 1, the exit is deliberate and onStop
     * leaves MainMenu.mp running.
     */
    int keepMusic=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tarot3);

        //Pop up2
            String message1 = getResources().getString(getResources().getIdentifier("welcome","string", getPackageName()));
            // Text comes from resources looked up by name. A missing name makes getIdentifier
            // return 0, and getString then throws.
            String message2 = getResources().getString(getResources().getIdentifier("twocards","string", getPackageName()));
            String close = getResources().getString(getResources().getIdentifier("close","string", getPackageName()));
        new AlertDialog.Builder(this)
                    .setMessage(message2)
                    .setPositiveButton(close, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();

                        }
                    })
                    .show();

            //End POP UP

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


    public void select(View v){
        count = count+1;
        // Hiding the tapped view means each view counts at most once, since it cannot be tapped
        // again.
        v.setVisibility(View.GONE);
        // Trace: the first tap gives count 1 and schedules nothing. The second gives count 2 and
        // schedules the switch. A third would give 3 and schedule nothing, so the next screen
        // opens once.
        if (count ==2) {
            // keepMusic is set before the delay so the onStop caused by finish() leaves the music
            // playing into Tarot3_next.
            keepMusic=1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    Intent newActivity2 = new Intent(Tarot3.this, Tarot3_next.class);
                    startActivity(newActivity2);
                }
            }, 100);
        }
    }

    public void back(View v){
        keepMusic=1;
        finish();

    }

    @Override
    public void onBackPressed (){
        keepMusic=1;
        finish();
    }

}
