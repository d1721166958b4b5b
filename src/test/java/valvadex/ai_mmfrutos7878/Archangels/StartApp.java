package valvadex.ai_mmfrutos7878.Archangels;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;

/**
 * The start: Robolectric is the app's host. It does the host's part and no more: the media
 * stand-in is given the app's raw resources, the launcher activity that the manifest names is
 * started, the splash is waited out and the activity that it opens is started.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Showing: " + launch().get().getClass().getName());
    }

    /** Starts the app from its launcher activity and gives back the activity the splash opens. */
    static ActivityController<? extends Activity> launch() throws Exception {
        // A new process starts with the menu's shared player and count unset.
        MainMenu.setCount(0);
        MainMenu.setMp(null);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        return next(start(launcher()), 10000);
    }

    /** The launcher activity's intent, as the manifest names it. */
    static Intent launcher() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
    }

    static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Waits up to waitMillis for the activity that {@code from} starts, then moves on to it as
     * Android does: from pauses, the new one shows, from stops (and goes when it has finished).
     */
    static ActivityController<? extends Activity> next(ActivityController<? extends Activity> from, long waitMillis) throws Exception {
        long end = System.currentTimeMillis() + waitMillis;
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) throw new AssertionError("no activity started by " + from.get());
        from.pause();
        ActivityController<? extends Activity> to = start(intent);
        from.stop();
        if (from.get().isFinishing()) from.destroy();
        return to;
    }

    /** Returns from the finished {@code from} to {@code to}, below it on the stack. */
    static void back(ActivityController<? extends Activity> from, ActivityController<? extends Activity> to) {
        from.pause();
        to.restart().resume();
        from.stop().destroy();
    }

    /** Clicks the first shown view whose text holds {@code text}, as a tap on it would. */
    static View tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return found.get(0);
    }
}
