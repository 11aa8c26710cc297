/*
 * Drives MainActivity under Robolectric through what a user meets: the terms dialog, the network
 * and rating notices, the sound and image menus, sharing, Back and teardown. The helpers build the
 * activity with setup() and then press its views directly. choose opens a menu through its button
 * and picks a row of main.alerta, so most tests read their results from main.alerta,
 * main.mediaPlayer, toasts and SPManager. Robolectric gives each test a fresh application, so
 * saved values carry only across the start() calls within one test.
 */
package br.com.elbevan.www.quenojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.elbevan.www.quenojo.util.SPManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One application instance serves every start() in a test, so SPManager values and the offline
     * network state written through it reach each later activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void knowTheSounds() {
        // Robolectric's MediaPlayer needs media info for a source before it can be prepared; every
        // source here gets a 300 ms duration and no preparation delay, so a chosen sound can reach
        // STARTED without waiting.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /**
     * Color of a layout's root background, inflated on its own without a parent; it throws
     * ClassCastException if that background is not a ColorDrawable. SplashActivityTest uses it
     * too.
     */
    static int layoutColor(Activity activity, int layout) {
        return ((ColorDrawable) activity.getLayoutInflater().inflate(layout, null).getBackground()).getColor();
    }

    /**
     * The first child of android.R.id.content is the view set by setContentView, so this reads the
     * background color of the screen now shown.
     */
    static int contentColor(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ColorDrawable) content.getChildAt(0).getBackground()).getColor();
    }

    private MainActivity start() {
        // setup() runs create, start, resume and visible; each call builds a new activity instance
        // against the same saved state.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private MainActivity startAccepted() {
        // Saves "1" through SPManager before the activity is built; tests that start this way go
        // straight to the menu buttons.
        SPManager.salvaNovoAceite(context, "1");
        return start();
    }

    private void offline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From here to the end of the test, every later start sees no active network.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // An AlertDialog button click reaches its listener through a message on the main looper,
        // so idling runs that listener before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the menu of the button and chooses its item, as a person would. */
    private static void choose(MainActivity main, int button, int item, int items) {
        main.findViewById(button).performClick();
        // Fails unless the menu lists exactly items rows; the row's position is also passed as its
        // id.
        assertEquals(items, main.alerta.getListView().getAdapter().getCount());
        main.alerta.getListView().performItemClick(null, item, item);
    }

    /**
     * Picks every row of one sound menu in order on a single activity. Each pick must start a new
     * player on the listed raw resource and leave the player before it in END, so only one sound
     * plays at a time.
     */
    private void playsEachItem(int button, int... sounds) {
        MainActivity main = startAccepted();
        MediaPlayer previous = null;
        for (int i = 0; i < sounds.length; i++) {
            choose(main, button, i, sounds.length);
            assertEquals(sounds[i], shadowOf(main.mediaPlayer).getSourceResId());
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(main.mediaPlayer).getState());
            if (previous != null) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
            }
            previous = main.mediaPlayer;
        }
    }

    @Test
    public void termsAcceptedAreKeptWhenTheScreenStops() {
        // A controller rather than start(), so the same activity can later be paused and stopped.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertEquals("Que Nojo", shadowOf(terms).getTitle());
        terms.findViewById(R.id.BtAceite).performClick();
        assertEquals("Termos aceitos", ShadowToast.getTextOfLatestToast());
        // The image menu has 13 rows. After the first is picked and Back is pressed, the latest
        // dialog is still main.alerta, so Back opens no new dialog.
        choose(controller.get(), R.id.IBtImagem, 0, 13);
        controller.get().onBackPressed();
        assertSame(controller.get().alerta, ShadowDialog.getLatestDialog());
        // Stopping once the terms are accepted must not finish the activity.
        controller.pause().stop();
        assertFalse(controller.get().isFinishing());
        // A second activity in the same test opens no new terms dialog, because the acceptance was
        // saved.
        start();
        assertSame(controller.get().alerta, ShadowDialog.getLatestDialog());
    }

    @Test
    public void termsDeclinedOrLeftOpenFinishTheActivity() {
        MainActivity declined = start();
        // BtSair declines the terms, shows its toast and finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.BtSair).performClick();
        assertEquals("Termos não aceitos", ShadowToast.getTextOfLatestToast());
        assertTrue(declined.isFinishing());
        // Leaving while the terms are still open (pause, then stop) also finishes, and the saved
        // acceptance stays empty.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        left.pause().stop();
        assertTrue(left.get().isFinishing());
        assertEquals("", SPManager.getAceiteSalvo(context));
    }

    @Test
    public void networkNoticeTellsOnlineFromOffline() {
        // With Robolectric's default network the first toast appears; after offline() the second
        // start shows the other one.
        start();
        assertEquals("Propaganda mantem o APP Grátis.", ShadowToast.getTextOfLatestToast());
        offline();
        start();
        assertEquals("Que Nojo, sem net!.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingIsAskedFromTheSeventhStartUntilSim() {
        // None of the first six starts shows a rating dialog; the terms dialog each of them opens
        // is not alerta.
        for (int i = 1; i <= 6; i++) {
            assertNull(start().alerta);
        }
        // The seventh start is the first whose alerta is the rating dialog.
        MainActivity main = start();
        TextView title = main.alerta.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Exemplo Apps", title.getText().toString());
        // The positive button opens a VIEW intent on play.google.com and stores "110"; the start
        // after that asks nothing.
        click(main.alerta, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());
        assertEquals("110", SPManager.getClassificacaoSalvo(context));
        assertNull(start().alerta);
    }

    @Test
    public void ratingLaterAsksAgainOnTheFourthStartAfter() {
        // Seeding "6" makes the very next start ask, as the seventh start does in the test above.
        SPManager.salvaNovoClassificacao(context, "6");
        click(start().alerta, DialogInterface.BUTTON_NEGATIVE);
        // The negative button stores "3"; the next three starts pass without asking and the fourth
        // asks again.
        assertEquals("3", SPManager.getClassificacaoSalvo(context));
        for (int i = 1; i <= 3; i++) {
            assertNull(start().alerta);
        }
        assertNotNull(start().alerta);
    }

    @Test
    public void ratingStartsOfflineCountWithoutAsking() {
        SPManager.salvaNovoClassificacao(context, "6");
        offline();
        // Offline, the start asks nothing, yet the stored value still moves from "6" to "7".
        assertNull(start().alerta);
        assertEquals("7", SPManager.getClassificacaoSalvo(context));
    }

    @Test
    public void shareOpensAChooserForPlainText() {
        MainActivity main = startAccepted();
        main.findViewById(R.id.IBtCompartilha).performClick();
        // The share button starts a chooser whose EXTRA_INTENT carries the SEND intent itself.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Exemplo Apps", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Esse aplicativo"));
    }

    @Test
    public void peidosPlaysEachItemsSoundOneAtATime() {
        // All 14 rows of the menu, in the order it lists them.
        playsEachItem(R.id.IBtPeidos, R.raw.puncomprido, R.raw.puncurto, R.raw.punescapamentosolto,
                R.raw.pungago, R.raw.punmelado, R.raw.punmolhadinho, R.raw.punmolhadocurto,
                R.raw.punmotoca, R.raw.punqueijo, R.raw.punrasgado, R.raw.punsapo, R.raw.punuhohh,
                R.raw.punventania, R.raw.punzinho);
    }

    @Test
    public void arrotosPlaysEachItemsSound() {
        playsEachItem(R.id.IBtArroto, R.raw.arrotao, R.raw.arroto, R.raw.arroto2,
                R.raw.arrotoalto, R.raw.arrotoporco, R.raw.baitaarroto);
    }

    @Test
    public void diversosPlaysEachItemsSound() {
        playsEachItem(R.id.IBtDiversos, R.raw.descarregando, R.raw.vomitocomvontade, R.raw.vomitopunk);
    }

    @Test
    public void imagensShowsEachItemsLayoutAndBackRebuildsTheMainScreen() {
        // The image menu's rows in order; each row must put up a screen whose background color
        // matches the color of its layout.
        int[] layouts = {R.layout.aranha, R.layout.barata, R.layout.nojo, R.layout.escorpiao,
                R.layout.lagartixa, R.layout.lagartixa_barata, R.layout.meleca, R.layout.sapo,
                R.layout.tarantula, R.layout.vomito, R.layout.verme, R.layout.grilo, R.layout.unha};
        MainActivity main = startAccepted();
        for (int i = 0; i < layouts.length; i++) {
            choose(main, R.id.IBtImagem, i, layouts.length);
            assertEquals(layoutColor(main, layouts[i]), contentColor(main));
            // Back from an image screen returns to the main screen instead of finishing.
            main.onBackPressed();
            assertFalse(main.isFinishing());
        }
        // After the last round trip a sound button still plays, so Back rebuilt a working main
        // screen.
        choose(main, R.id.IBtPeidos, 0, 14);
        assertEquals(R.raw.puncomprido, shadowOf(main.mediaPlayer).getSourceResId());
    }

    @Test
    public void backOffersAnInterstitialAfterArrotosAndDiversosThenClosesThePlainScreen() {
        MainActivity main = startAccepted();
        // After a sound from each of two menus, each Back keeps the activity open and nothing is
        // logged under tag "TAG"; the third Back, from the plain main screen, finishes it.
        choose(main, R.id.IBtArroto, 0, 6);
        main.onBackPressed();
        choose(main, R.id.IBtDiversos, 0, 3);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("TAG").isEmpty());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerIsLoadedOnTheMainScreen() {
        // PublisherAdView sets the text "Anúncio" only in loadAd, so this text shows the banner's
        // load was requested.
        TextView banner = startAccepted().findViewById(R.id.publisherAdView);
        assertEquals("Anúncio", banner.getText().toString());
    }

    @Test
    public void soundIsReleasedWhenTheActivityIsDestroyed() {
        SPManager.salvaNovoAceite(context, "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Picks the third of the three rows; destroy must then release that player, leaving it in
        // END.
        choose(controller.get(), R.id.IBtDiversos, 2, 3);
        MediaPlayer player = controller.get().mediaPlayer;
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
