/*
 * Runs the splash screen and the main menu under Robolectric through StartApp's helpers. Before
 * each test, launch resets the menu's static player and count, starts the splash and waits it out,
 * so every test begins on a fresh menu. The static MainMenu.mp and MainMenu.count outlive each
 * activity, so tests read and set them directly to check the music and the interstitial. Small
 * static helpers check the window flags, the captured log, background resource ids and press
 * dimming, and ReadingsTest reuses them.
 */
package valvadex.ai_mmfrutos7878.Archangels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs 1 to 7: the splash screen and the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Controller of the menu that launch opens; StartApp.next and StartApp.back use it to move to
     * and from other screens.
     */
    ActivityController<? extends Activity> menu;

    @Before
    public void launch() throws Exception {
        // Sets MainMenu.count to 0 and MainMenu.mp to null, then waits up to 10 s for the splash
        // to open the menu.
        menu = StartApp.launch();
    }

    static boolean fullScreen(Activity activity) {
        // A nonzero masked result means the activity's window has FLAG_FULLSCREEN set, whatever
        // its other flags.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    static boolean logged(String text) {
        // Matches by substring over every captured log message, so "interstitial shown" also
        // matches a message that ends with an ad unit id.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    static int backgroundOf(View view) {
        // Gives the drawable resource id that the background was built from, so tests can compare
        // it with ids such as R.drawable.on2.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** A press dims the view to 0.3 alpha and its release brings it back to 1. */
    static void press(View view) {
        long now = SystemClock.uptimeMillis();
        // Both events land at (5, 5), with the release 50 ms after the press, and the alpha is
        // checked between them.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(0.3f, view.getAlpha(), 0.001);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(1f, view.getAlpha(), 0.001);
    }

    @Test
    public void splashWaitsThenOpensMainMenu() throws Exception {
        // launch in @Before already ran one splash, so the log is cleared to make "Splash
        // Archangels" come from this splash only.
        ShadowLog.clear();
        long started = System.currentTimeMillis();
        ActivityController<? extends Activity> splash = StartApp.start(StartApp.launcher());
        assertEquals(splashactivity.class, splash.get().getClass());
        assertTrue(fullScreen(splash.get()));
        assertTrue(logged("Splash Archangels"));
        // peek leaves the queue as it is; an empty queue right after setup shows the splash does
        // not open the menu at once.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // next sleeps in real time, polling every 20 ms, so the elapsed-time check shows the
        // splash held for at least 3 s before starting the menu.
        ActivityController<? extends Activity> next = StartApp.next(splash, 10000);
        assertTrue(System.currentTimeMillis() - started >= 3000);
        // next destroys the splash only when it is finishing, so this shows the splash finished
        // itself.
        assertTrue(splash.get().isFinishing());
        assertEquals(MainMenu.class, next.get().getClass());
    }

    @Test
    public void menuLoadsAdsPlaysMusicAndSendsHit() {
        assertEquals(MainMenu.class, menu.get().getClass());
        assertTrue(fullScreen(menu.get()));
        assertTrue(logged("banner loaded"));
        assertTrue(logged("Main Menu"));
        assertTrue(MainMenu.mp.isPlaying());
        assertTrue(MainMenu.mp.isLooping());

        // Made again while count is 0, the menu releases the old player for its new one.
        MediaPlayer first = MainMenu.mp;
        // recreate destroys and rebuilds the menu; the first player reaching END shows it was
        // released.
        menu.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(MainMenu.mp.isPlaying());
    }

    @Test
    public void soundSwitchDropsThenRebuildsThePlayer() throws Exception {
        MediaPlayer first = MainMenu.mp;
        View sound = menu.get().findViewById(R.id.btn_sound);
        sound.performClick();
        assertNull(MainMenu.mp);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.drawable.off2, backgroundOf(sound));

        // Off, a reading screen and the way back stay silent.
        StartApp.tap(menu.get(), "Daily card");
        // A wait of 0 is enough because the tap has already queued the start, and next idles the
        // looper once.
        ActivityController<? extends Activity> daily = StartApp.next(menu, 0);
        daily.get().onBackPressed();
        StartApp.back(daily, menu);
        assertNull(MainMenu.mp);

        sound.performClick();
        assertNotSame(first, MainMenu.mp);
        assertTrue(MainMenu.mp.isPlaying());
        assertTrue(MainMenu.mp.isLooping());
        assertEquals(R.drawable.on2, backgroundOf(sound));
    }

    @Test
    public void aboutShowsAndOkDismisses() {
        menu.get().findViewById(R.id.btn_info).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // A ColorDrawable with color 0 is fully transparent, so only the dialog's own layout
        // shows.
        assertEquals(0, ((ColorDrawable) shadowOf(about.getWindow()).getBackgroundDrawable()).getColor());
        about.findViewById(R.id.ok_button).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void backShowsInterstitialAndExitDialog() {
        menu.get().onBackPressed();
        // The first back shows the interstitial, and the test expects that to raise count to 1.
        assertEquals(1, MainMenu.count);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.cancel_button).performClick();
        assertFalse(exit.isShowing());
        // Cancel closes the dialog without finishing the menu.
        assertFalse(menu.get().isFinishing());

        // The interstitial is used up, so a second exit leaves count alone.
        MainMenu.setCount(0);
        menu.get().onBackPressed();
        assertEquals(0, MainMenu.count);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertTrue(menu.get().isFinishing());
    }

    @Test
    public void linksOutOpenPagesAndPauseMusicMeanwhile() {
        // Each link is found by its visible text; the full-version button logs "Full Version" with
        // a capital V.
        for (String link : new String[] {"Full version", "Facebook"}) {
            StartApp.tap(menu.get(), link);
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertNotNull(page.getData());
            assertTrue(logged(link.equals("Facebook") ? "Facebook" : "Full Version"));
            // Stopping the menu, as when the browser covers it, must pause the shared player, and
            // coming back must resume it.
            menu.pause().stop();
            assertFalse(MainMenu.mp.isPlaying());
            menu.restart().resume();
            assertTrue(MainMenu.mp.isPlaying());
        }
    }

    @Test
    public void pressDimsButtonsAndClickStillRuns() {
        // The touch release also clicks the button, so the sound switch turns the music off here.
        press(menu.get().findViewById(R.id.btn_sound));
        press(menu.get().findViewById(R.id.facebook));
        // Clicks from touch events are posted to the main looper rather than run at once, so it
        // must be idled before their effects show.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MainMenu.mp);
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
