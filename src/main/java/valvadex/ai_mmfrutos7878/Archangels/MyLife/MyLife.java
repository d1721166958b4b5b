/*
 * Runs a one-pick card screen. onCreate shows a full-screen layout with an instruction dialog.
 * select() hides each tapped view, and the first tap opens MyLife_next 100 ms later. The shared
 * player MainMenu.mp is started in onStart and paused in onStop. The pause is skipped when back(),
 * onBackPressed() or select() set keepMusic before leaving, so music carries on across those
 * exits.
 */
package valvadex.ai_mmfrutos7878.Archangels.MyLife;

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

public class MyLife extends Activity {

    /**
     * count tallies taps in select(). When keepMusic is 1, the screen is being left on purpose, so
     * onStop leaves MainMenu.mp running.
     */
    int count =0;
    int keepMusic=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_life);

        //Pop up2
        String message1 = getResources().getString(getResources().getIdentifier("welcomesiono","string", getPackageName()));
        // Strings are looked up by name at runtime. If a name has no resource, getIdentifier
        // returns 0 and getString throws Resources.NotFoundException, so onCreate fails.
        String message2 = getResources().getString(getResources().getIdentifier("msnyesorno","string", getPackageName()));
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
        // If keepMusic is still 0, the screen was left some other way, so MainMenu.mp is paused.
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
        // Only the tap that brings count to exactly 1 schedules the switch. A later tap makes
        // count 2 and does nothing more, so MyLife_next is started once.
        if (count ==1) {
            keepMusic=1;
            // Handler() binds to the UI thread's looper, so run() executes there 100 ms later.
            // keepMusic is already 1 by then, so the onStop that follows finish() keeps the music
            // playing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    Intent newActivity2 = new Intent(MyLife.this, MyLife_next.class);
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
