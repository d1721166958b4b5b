/*
 * Shows the Celtic Cross image and turns a confirmed single tap on it into a browser launch
 * through an ACTION_VIEW intent. onTouch feeds every touch to a GestureDetector whose listener
 * reports only onSingleTapUp, and it dims the image while pressed. MainMenu.mp plays only while
 * the screen is resumed, so opening the browser pauses the music through onPause.
 */
package valvadex.ai_mmfrutos7878.Archangels.TheCelticCross;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import valvadex.ai_mmfrutos7878.Archangels.MainMenu;
import valvadex.ai_mmfrutos7878.Archangels.R;

public class TheCelticCross_next extends AppCompatActivity implements View.OnTouchListener{

    private GestureDetector gestureDetector;
    ImageView Cross;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_the_celtic_cross_next);
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        Cross=(ImageView) findViewById(R.id.theCelticCross);
        Cross.setOnTouchListener(this);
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

    @Override
    public boolean onTouch (View v, MotionEvent event){

        // onTouchEvent returns true only on the ACTION_UP that completes a plain tap, because
        // SingleTapConfirm reports nothing else. A drag out of the tap region or a long press
        // gives false and opens nothing.
        if (gestureDetector.onTouchEvent(event)){
            //Single Click
            Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cards.example/celtic-cross"));
            startActivity(browser);
        }
        if (event.getActionMasked()==MotionEvent.ACTION_DOWN){
            Cross.setAlpha(.3f);
        }
        if (event.getActionMasked()==MotionEvent.ACTION_UP){
            Cross.setAlpha(1.0f);
        }
        // Returning true consumes ACTION_DOWN. Without it the view would get no later events, so
        // neither the ACTION_UP alpha reset nor the tap detection would happen.
        return true;
    }

    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener{

        /**
         * Only onSingleTapUp returns true. Every other callback keeps the SimpleOnGestureListener
         * default of false.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent event){
            return true;
        }

    }

    public void back(View v){
        finish();
    }
}
