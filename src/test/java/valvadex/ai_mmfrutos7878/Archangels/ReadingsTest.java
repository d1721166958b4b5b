/*
 * Walks the four readings under Robolectric: each starts from a freshly launched menu, opens a
 * reading by its button text, taps face-down cards and then checks the result screen. open checks
 * a reading's intro dialog, select checks the card taps and the move to the result, and tellMe
 * covers the one-card results, which show a single card and its text and then return to the menu.
 * Expected texts are looked up by resource name, built from the shown card's drawable name plus a
 * suffix. The static MainMenu.mp and MainMenu.count carry the music and the interstitial state
 * across screens, so tests read them directly.
 */
package valvadex.ai_mmfrutos7878.Archangels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import valvadex.ai_mmfrutos7878.Archangels.DailyCard.DailyCard;
import valvadex.ai_mmfrutos7878.Archangels.DailyCard.DailyCard_next;
import valvadex.ai_mmfrutos7878.Archangels.MyLife.MyLife;
import valvadex.ai_mmfrutos7878.Archangels.MyLife.MyLife_next;
import valvadex.ai_mmfrutos7878.Archangels.Tarot3.Tarot3;
import valvadex.ai_mmfrutos7878.Archangels.Tarot3.Tarot3_next;
import valvadex.ai_mmfrutos7878.Archangels.TheCelticCross.TheCelticCross;
import valvadex.ai_mmfrutos7878.Archangels.TheCelticCross.TheCelticCross_next;

/** Jobs 8 to 12: the four readings, started from the menu, and the music across their screens. */
@RunWith(RobolectricTestRunner.class)
public class ReadingsTest {

    /**
     * Kept so that StartApp.back can return to this menu from a finished reading.
     */
    ActivityController<? extends Activity> menu;

    @Before
    public void launch() throws Exception {
        menu = StartApp.launch();
    }

    /** Opens a reading from its menu button and checks its intro dialog. */
    ActivityController<? extends Activity> open(String button, Class<?> screen, String intro) throws Exception {
        // tap clicks the first shown view whose text contains the button's label.
        StartApp.tap(menu.get(), button);
        ActivityController<? extends Activity> selection = StartApp.next(menu, 0);
        assertEquals(screen, selection.get().getClass());
        // A null intro skips the dialog check; only the Celtic cross passes null.
        if (intro != null) assertEquals(text(intro), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        return selection;
    }

    /** Taps face-down cards one by one, each hiding; only the last tap moves the screen on, 100 ms later. */
    ActivityController<? extends Activity> select(ActivityController<? extends Activity> selection, int taps, Class<?> result) throws Exception {
        for (int tap = 1; tap <= taps; tap++) {
            // A hidden card is no longer among the shown views that tap searches, so each tap
            // reaches a different card.
            assertEquals(View.GONE, StartApp.tap(selection.get(), "Card").getVisibility());
            // Runs the move that the last tap posts 100 ms ahead.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // With taps = 2 the screen is not finishing after the first tap and is finishing after
            // the second.
            assertEquals(tap == taps, selection.get().isFinishing());
        }
        ActivityController<? extends Activity> next = StartApp.next(selection, 0);
        assertEquals(result, next.get().getClass());
        return next;
    }

    static String text(String name) {
        // Looks up the string id by name at run time; an unknown name gives id 0, and getString
        // then throws.
        return RuntimeEnvironment.getApplication().getString(RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "string", RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** The card name, "c1" to "c11", of the drawable that a view shows. */
    static String card(int drawable) {
        String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(drawable);
        // Accepts "c1" to "c9", "c10" and "c11"; a name such as "c12" fails, with the name as the
        // message.
        assertTrue(name, name.matches("c([1-9]|1[01])"));
        return name;
    }

    /** TellMe shows one card in single_card and its text; back shows the interstitial and leaves. */
    void tellMe(ActivityController<? extends Activity> result, String suffix) {
        StartApp.tap(result.get(), "Tell me");
        ImageView single = result.get().findViewById(R.id.single_card);
        // The card is named from the resource id that single_card's drawable was built from.
        String card = card(shadowOf(single.getDrawable()).getCreatedFromResId());
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        // For card "c3" with suffix "_daily", the expected message is the string named "c3_daily".
        assertEquals(text(card + suffix), shadowOf(answer).getMessage());
        assertEquals(text("close"), answer.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        StartApp.tap(result.get(), "Back");
        // The interstitial's show logs "interstitial shown" before the screen finishes.
        assertTrue(MenuTest.logged("interstitial shown"));
        assertTrue(result.get().isFinishing());
        StartApp.back(result, menu);
        // Back on the menu, the shared player is still playing.
        assertTrue(MainMenu.mp.isPlaying());
    }

    @Test
    public void dailyCard() throws Exception {
        ActivityController<? extends Activity> selection = open("Daily card", DailyCard.class, "focus_on_your");
        tellMe(select(selection, 1, DailyCard_next.class), "_daily");
    }

    @Test
    public void myLifeYesOrNo() throws Exception {
        ActivityController<? extends Activity> selection = open("My life", MyLife.class, "msnyesorno");
        tellMe(select(selection, 1, MyLife_next.class), "_yesorno");
    }

    @Test
    public void twoCardsTurnInOrderThenJoinTheirTexts() throws Exception {
        List<DataSource> sounds = new ArrayList<>();
        ActivityController<? extends Activity> next = select(open("Two cards", Tarot3.class, "twocards"), 2, Tarot3_next.class);
        // Set after select, so only sounds requested on the result screen are recorded; the
        // provider gives each source empty media info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> { sounds.add(source); return new ShadowMediaPlayer.MediaInfo(); });
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every player made from here on.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        View card1 = next.get().findViewById(R.id.card1);
        View card2 = next.get().findViewById(R.id.card2);
        View inte = next.get().findViewById(R.id.inte);
        // Only card1 starts enabled, so the cards must be turned in order.
        assertFalse(card2.isEnabled());
        assertFalse(inte.isEnabled());

        card1.performClick();
        String first = card(MenuTest.backgroundOf(card1));
        assertFalse(card1.isEnabled());
        assertTrue(card2.isEnabled());
        assertFalse(inte.isEnabled());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        assertEquals(DataSource.toDataSource("android.resource://" + pkg + "/" + R.raw.card), sounds.get(0));

        card2.performClick();
        String second = card(MenuTest.backgroundOf(card2));
        // The two turned cards must differ.
        assertFalse(first.equals(second));
        assertTrue(inte.isEnabled());

        // Each card sound's player is released once it has played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Exactly two players, one per card sound, are made on this screen.
        assertEquals(2, players.size());
        players.forEach(player -> assertEquals(ShadowMediaPlayer.State.END, player.getState()));

        inte.performClick();
        // First card's text, a blank line, then the second's; for c2 and c7 this is
        // text("c2_tarot3") + "\n\n" + text("c7_tarot3").
        assertEquals(text(first + "_tarot3") + "\n\n" + text(second + "_tarot3"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        StartApp.tap(next.get(), "Back");
        // launch set count to 0, so leaving with Back raises it to 1.
        assertEquals(1, MainMenu.count);
        assertTrue(next.get().isFinishing());
    }

    @Test
    public void twoCardsDimWhilePressed() throws Exception {
        ActivityController<? extends Activity> next = select(open("Two cards", Tarot3.class, "twocards"), 2, Tarot3_next.class);
        MenuTest.press(next.get().findViewById(R.id.card1));
        // The posted click of card1 must run before card2 is pressed, because card2 is enabled
        // only after card1's click.
        shadowOf(Looper.getMainLooper()).idle();
        MenuTest.press(next.get().findViewById(R.id.card2));
        shadowOf(Looper.getMainLooper()).idle();
        // inte becomes enabled only once both clicks have run.
        assertTrue(next.get().findViewById(R.id.inte).isEnabled());
    }

    @Test
    public void celticCrossOpensItsPageOnATap() throws Exception {
        ActivityController<? extends Activity> next = select(open("Celtic cross", TheCelticCross.class, null), 4, TheCelticCross_next.class);
        View cross = next.get().findViewById(R.id.theCelticCross);
        long now = SystemClock.uptimeMillis();
        cross.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The press alone starts nothing; the page opens only on the release.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        cross.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The intent must view the cross's fixed page.
        assertEquals(Uri.parse("https://cards.example/celtic-cross"), page.getData());
        StartApp.tap(next.get(), "Back");
        assertTrue(next.get().isFinishing());
    }

    @Test
    public void musicPlaysOnAcrossScreensAndPausesWhenTheAppIsLeft() throws Exception {
        ActivityController<? extends Activity> selection = open("Two cards", Tarot3.class, "twocards");
        assertTrue(MainMenu.mp.isPlaying());
        // Leaving the app from a reading screen pauses the shared player, and coming back resumes
        // it.
        selection.pause().stop();
        assertFalse(MainMenu.mp.isPlaying());
        selection.restart().resume();
        assertTrue(MainMenu.mp.isPlaying());

        ActivityController<? extends Activity> next = select(selection, 2, Tarot3_next.class);
        // Moving on to the result screen keeps the music playing.
        assertTrue(MainMenu.mp.isPlaying());
        next.get().onBackPressed();
        StartApp.back(next, menu);
        assertTrue(MainMenu.mp.isPlaying());

        // A second reading opened after returning still finds the music playing on the way back.
        selection = open("Daily card", DailyCard.class, "focus_on_your");
        selection.get().onBackPressed();
        StartApp.back(selection, menu);
        assertTrue(MainMenu.mp.isPlaying());
    }
}
