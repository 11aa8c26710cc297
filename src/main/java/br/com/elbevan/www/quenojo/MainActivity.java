/*
 * Runs the app's main screen, a set of image buttons that open list dialogs whose items either
 * play a raw sound clip through one shared MediaPlayer or replace the whole content view with an
 * image layout. onCreate starts the ads, builds the screen with CarregarPrincipal, checks
 * connectivity and raises a launch counter kept through SPManager, which opens a rating request
 * from the seventh launch while online. A terms dialog is shown until the user accepts; acceptance
 * is held in memory and written to SPManager only in onStop, which finishes the activity while the
 * terms are unaccepted. The fields imagem and Intersticial carry state from the menus to
 * onBackPressed, which restores the main screen, shows an interstitial ad or finishes.
 */
package br.com.elbevan.www.quenojo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import br.com.elbevan.www.quenojo.util.SPManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * Single activity that holds all screen state in fields, because the image menu swaps layouts
 * inside this same activity instead of starting new ones.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The one clip player in use; each menu pick calls stopPlaying before creating a new player,
     * so starting a clip always ends and releases the previous one.
     */
    MediaPlayer mediaPlayer;
    /**
     * Holds whichever dialog was built last (rating request or one of the menus); each new dialog
     * overwrites it.
     */
    AlertDialog alerta;
    ImageButton IBtCompartilhar;
    /**
     * Set to 1 when an image layout has replaced the main screen, and back to 0 when onBackPressed
     * rebuilds the main screen; while 1, back restores the buttons instead of finishing.
     */
    int imagem = 0;
    AssetFileDescriptor afd;
    /**
     * String forms of the two values stored through SPManager; only AceiteSalvo has an initial
     * value, and ClassificacaoSalvo is first set from SPManager in onCreate.
     */
    String ClassificacaoSalvo, AceiteSalvo = "0";
    /**
     * Classificacao is the launch counter used for the rating request; Aceite is 0 until the terms
     * button is pressed and 1 after.
     */
    int Classificacao, Aceite = 0;
    /**
     * Internet becomes 1 only if onCreate finds a connected network; ContarClassificacao starts at
     * 1 so the counter step in onCreate runs once per instance.
     */
    int Internet = 0, ContarClassificacao = 1;
    /**
     * 1 gives the plain back behaviour; the Arroto, Diversos and Imagem menus set it to 3, so the
     * next back press tries to show an interstitial.
     */
    int Intersticial = 1;

    private InterstitialAd mInterstitialAd;
    private PublisherAdView mPublisherAdView;

    /**
     * Order matters here: CarregarPrincipal must run before anything reads views, and the counter
     * is saved before the rating dialog so the launch counts even if the dialog is never answered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Inicio Propaganda
        MobileAds.initialize(MainActivity.this, "ca-app-pub-0000000000000000~0000000000");

        // Created and loaded here so an ad may already be ready when the first back press after a
        // menu asks for it; requestNewInterstitial loads the next one.
        mInterstitialAd = new InterstitialAd(MainActivity.this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        //Fim Propaganda

        CarregarPrincipal();

        // getActiveNetworkInfo returns null when there is no default network, which the null check
        // covers; otherwise Internet stays 0.
        ConnectivityManager cm =
                (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);

        // All three checks must pass; a network that is available but still connecting leaves
        // Internet at 0, which also keeps the rating dialog from opening.
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            Internet = 1;
        }
        if (Internet == 1)
            Toast.makeText(this, "Propaganda mantem o APP Grátis.", Toast.LENGTH_LONG).show();
        else
            Toast.makeText(this, "Que Nojo, sem net!.", Toast.LENGTH_LONG).show();

        //Busca as classificações
        ClassificacaoSalvo = SPManager.getClassificacaoSalvo(getApplicationContext());
        // A missing or empty stored value counts as zero launches, so parseInt gets "0" on first
        // run instead of failing on null or an empty string.
        if ((ClassificacaoSalvo == null) || (ClassificacaoSalvo.equals("")))
            ClassificacaoSalvo = "0";

        // parseInt accepts only a decimal integer string, which is what salvaNovoClassificacao is
        // given here and in the dialog buttons.
        Classificacao = Integer.parseInt(ClassificacaoSalvo);

        //Varia a quantidade de telas para poder abrir o pedido
        if (ContarClassificacao == 1) {
            // ContarClassificacao is 1 in every new instance, so each onCreate adds exactly one to
            // the saved counter. The second increment keeps it from counting twice in the same
            // instance.
            Classificacao++;
            ContarClassificacao++;
        }

        // Written back at once, so a launch counts even if the user leaves before the rating
        // dialog is answered. The dialog opens only for counts 7 to 100 with a network, e.g. a
        // stored 6 becomes 7 and opens it, while a stored 100 becomes 101 and never does.
        ClassificacaoSalvo = String.valueOf(Classificacao);
        SPManager.salvaNovoClassificacao(MainActivity.this, ClassificacaoSalvo);

        //Abre o pedido de classificação
        if ((Classificacao >= 7) && (Internet == 1) && (Classificacao <= 100)) {

            // Cria o gerador do AlertDialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            //define o titulo
            builder.setTitle("Exemplo Apps");
            //define a mensagem
            builder.setMessage("Notamos que você usa nosso aplicativo frequentemente, poderia nos dar sua opinião e classificação?");

            //define um botão como positivo
            builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                // Choosing "Sim" opens the store page and stores 110, above the upper bound of
                // 100; each later launch adds one (111, 112, ...), so the request never opens
                // again.
                public void onClick(DialogInterface dialog, int which) {
                    //Abre a página do aplicativo na loja
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.quenojo");
                    // ACTION_VIEW on the store URI lets the system pick an app that can show the
                    // page.
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                    Classificacao = 110;
                    ClassificacaoSalvo = String.valueOf(Classificacao);
                    SPManager.salvaNovoClassificacao(MainActivity.this, ClassificacaoSalvo);
                }
            });

            //define um botão como negativo.
            builder.setNegativeButton("Mais tarde", new DialogInterface.OnClickListener() {
                // Choosing "Mais tarde" stores 3, so the next launches count 4, 5, 6 and 7, and
                // the request opens again on the fourth launch after this one. Closing the dialog
                // without a button leaves the count as it is, so it opens again on every launch up
                // to 100.
                public void onClick(DialogInterface dialog, int which) {
                    Classificacao = 3;
                    ClassificacaoSalvo = String.valueOf(Classificacao);
                    SPManager.salvaNovoClassificacao(MainActivity.this, ClassificacaoSalvo);
                }
            });

            //cria o AlertDialog
            alerta = builder.create();

            //Exibe
            alerta.show();
        }
    }

    /**
     * Builds the main screen and can run more than once: onBackPressed calls it again after an
     * image layout, and because setContentView replaces every view, each button listener and the
     * ad view must be found and set again here.
     */
    public void CarregarPrincipal() {

        // Hidden on every call, since onBackPressed calls this again after an image layout.
        getSupportActionBar().hide();

        // Must come before every findViewById below, which searches only the layout set here.
        setContentView(R.layout.activity_main);

        //Inicio Propaganda Gigante
        //Get The PublisherAdView From The Layout
        mPublisherAdView = findViewById(R.id.publisherAdView);
        //Create An Ad Request To Load Our Ad View With
        PublisherAdRequest publisherAdRequest = new PublisherAdRequest.Builder().build();
        //Load The Ad View With The Ad Request
        mPublisherAdView.loadAd(publisherAdRequest);
        //Fim Propaganda Gigante

        //Abre o Aceite do APP
        AceiteSalvo = SPManager.getAceiteSalvo(getApplicationContext());
        // The stored acceptance is read until the terms are accepted, so an acceptance that onStop
        // has not saved yet is not lost when this runs again after an image.
        if ((AceiteSalvo == null) || (AceiteSalvo.equals("")))
            AceiteSalvo = "0";
        if (Aceite < 1)
            Aceite = Integer.parseInt(AceiteSalvo);
        // While the terms are unaccepted, the terms dialog opens again each time this runs,
        // including when it runs again after an image layout.
        if (Aceite < 1) {
            // A plain Dialog with the aceite layout; its buttons are looked up on the dialog, not
            // on the activity, because they live in the dialog's own view.
            final Dialog dialog = new Dialog(this);
            dialog.setTitle("Que Nojo");
            dialog.setContentView(R.layout.aceite);
            dialog.show();

            Button BtAceite = dialog.findViewById(R.id.BtAceite);
            Button BtSair = dialog.findViewById(R.id.BtSair);

            BtAceite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MainActivity.this.getApplicationContext(), "Termos aceitos", Toast.LENGTH_SHORT).show();
                    // Only sets the in-memory flag; onStop writes it to SPManager.
                    Aceite = 1;
                    dialog.cancel();
                }
            });

            BtSair.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MainActivity.this.getApplicationContext(), "Termos não aceitos", Toast.LENGTH_SHORT).show();
                    // Refusing the terms ends the activity; the dialog is cancelled as well so it
                    // does not stay tied to the finishing activity.
                    finish();
                    dialog.cancel();
                }
            });
        }

        //Botão de compartilhar
        IBtCompartilhar = findViewById(R.id.IBtCompartilha);
        // Shares a fixed plain-text message through the system chooser, so the user picks the
        // receiving app each time.
        IBtCompartilhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent compartilha = new Intent(Intent.ACTION_SEND);
                compartilha.setType("text/plain");
                // The subject and text extras are read by the receiving app; text/plain tells the
                // chooser which apps to offer.
                compartilha.putExtra(Intent.EXTRA_SUBJECT, "Exemplo Apps");
                compartilha.putExtra(Intent.EXTRA_TEXT, "Esse aplicativo é muito nojento!!! Não baixem, Que Nojo." +
                        " https://play.google.com/store/apps/details?id=com.example.quenojo");

                startActivity(Intent.createChooser(compartilha, "Share via"));
            }
        });

        // Sound menu: the list comes from R.array.Peidos, and each position maps to one raw clip
        // by index, so the order of that array must match these cases; positions past 13 reach
        // default and play nothing. This menu leaves Intersticial unchanged.
        ImageButton IBtPeidos = findViewById(R.id.IBtPeidos);
        IBtPeidos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cria o gerador do AlertDialog
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                // define o titulo
                builder.setTitle("Peidos...")
                        // define a lista de itens
                        .setItems(R.array.Peidos, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        // Releases the current player first so two clips never
                                        // play at once and the old player is not left holding
                                        // resources.
                                        stopPlaying();
                                        // MediaPlayer.create prepares the clip, so start can
                                        // follow directly; the new player stays in the field so
                                        // the next pick or onDestroy can release it.
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.puncomprido);
                                        mediaPlayer.start();
                                        break;
                                    case 1:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.puncurto);
                                        mediaPlayer.start();
                                        break;
                                    case 2:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.punescapamentosolto);
                                        mediaPlayer.start();
                                        break;
                                    case 3:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.pungago);
                                        mediaPlayer.start();
                                        break;
                                    case 4:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.punmelado);
                                        mediaPlayer.start();
                                        break;
                                    case 5:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.punmolhadinho);
                                        mediaPlayer.start();
                                        break;
                                    case 6:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.punmolhadocurto);
                                        mediaPlayer.start();
                                        break;
                                    case 7:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.punmotoca);
                                        mediaPlayer.start();
                                        break;
                                    case 8:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.punqueijo);
                                        mediaPlayer.start();
                                        break;
                                    case 9:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.punrasgado);
                                        mediaPlayer.start();
                                        break;
                                    case 10:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.punsapo);
                                        mediaPlayer.start();
                                        break;
                                    case 11:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.punuhohh);
                                        mediaPlayer.start();
                                        break;
                                    case 12:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.punventania);
                                        mediaPlayer.start();
                                        break;
                                    case 13:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.punzinho);
                                        mediaPlayer.start();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });

                // cria o AlertDialog
                alerta = builder.create();

                // Exibe
                alerta.show();
            }
        });

        // Belch menu, same pattern as the sound menu with R.array.Arroto positions 0 to 5.
        ImageButton IBtArroto = findViewById(R.id.IBtArroto);
        IBtArroto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cria o gerador do AlertDialog
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                // Set when the menu opens, before any item is picked, so even closing the list
                // without a choice makes the next back press try an interstitial.
                Intersticial = 3;
                // define o titulo
                builder.setTitle("Arrotos...")
                        // define a lista de itens
                        .setItems(R.array.Arroto, new DialogInterface.OnClickListener() {
                            // Each position must match the order of R.array.Arroto; other
                            // positions play nothing.
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.arrotao);
                                        mediaPlayer.start();
                                        break;
                                    case 1:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.arroto);
                                        mediaPlayer.start();
                                        break;
                                    case 2:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.arroto2);
                                        mediaPlayer.start();
                                        break;
                                    case 3:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.arrotoalto);
                                        mediaPlayer.start();
                                        break;
                                    case 4:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.arrotoporco);
                                        mediaPlayer.start();
                                        break;
                                    case 5:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.baitaarroto);
                                        mediaPlayer.start();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });

                // cria o AlertDialog
                alerta = builder.create();

                // exibe
                alerta.show();
            }
        });

        // Miscellaneous sounds menu with three clips from R.array.Diversos, using the same
        // stop-then-create sequence.
        ImageButton IBtDiversos = findViewById(R.id.IBtDiversos);
        IBtDiversos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the belch menu, opening this list is enough to arm the interstitial for the
                // next back press.
                Intersticial = 3;

                // Cria o gerador do AlertDialog
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                // define o titulo
                builder.setTitle("Diversos...")
                        // define a lista de itens
                        .setItems(R.array.Diversos, new DialogInterface.OnClickListener() {
                            // Positions 0 to 2 map to the order of R.array.Diversos; any other
                            // position falls to default.
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.descarregando);
                                        mediaPlayer.start();
                                        break;
                                    case 1:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.vomitocomvontade);
                                        mediaPlayer.start();
                                        break;
                                    case 2:
                                        stopPlaying();
                                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.vomitopunk);
                                        mediaPlayer.start();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });

                // cria o AlertDialog
                alerta = builder.create();

                // exibe
                alerta.show();
            }
        });

        // Image menu: instead of playing sound it swaps the activity's whole content view for the
        // chosen image layout, so the main buttons are gone until onBackPressed calls
        // CarregarPrincipal.
        ImageButton IBtImagem = findViewById(R.id.IBtImagem);
        IBtImagem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cria o gerador do AlertDialog
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                // Arms the interstitial; the next back press both restores the main screen (when
                // imagem is 1) and tries the ad.
                Intersticial = 3;
                // define o titulo
                builder.setTitle("Imagens...")
                        // define a lista de itens
                        .setItems(R.array.Imagem, new DialogInterface.OnClickListener() {
                            // Positions follow the order of R.array.Imagem; a position past 12
                            // keeps the current screen and leaves imagem at 0.
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        // Replacing the content view drops every listener set in
                                        // CarregarPrincipal; imagem = 1 is what tells
                                        // onBackPressed to rebuild them.
                                        setContentView(R.layout.aranha);
                                        imagem = 1;
                                        break;
                                    case 1:
                                        setContentView(R.layout.barata);
                                        imagem = 1;
                                        break;
                                    case 2:
                                        setContentView(R.layout.nojo);
                                        imagem = 1;
                                        break;
                                    case 3:
                                        setContentView(R.layout.escorpiao);
                                        imagem = 1;
                                        break;
                                    case 4:
                                        setContentView(R.layout.lagartixa);
                                        imagem = 1;
                                        break;
                                    case 5:
                                        setContentView(R.layout.lagartixa_barata);
                                        imagem = 1;
                                        break;
                                    case 6:
                                        setContentView(R.layout.meleca);
                                        imagem = 1;
                                        break;
                                    case 7:
                                        setContentView(R.layout.sapo);
                                        imagem = 1;
                                        break;
                                    case 8:
                                        setContentView(R.layout.tarantula);
                                        imagem = 1;
                                        break;
                                    case 9:
                                        setContentView(R.layout.vomito);
                                        imagem = 1;
                                        break;
                                    case 10:
                                        setContentView(R.layout.verme);
                                        imagem = 1;
                                        break;
                                    case 11:
                                        setContentView(R.layout.grilo);
                                        imagem = 1;
                                        break;
                                    case 12:
                                        setContentView(R.layout.unha);
                                        imagem = 1;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });

                // cria o AlertDialog
                alerta = builder.create();

                // exibe
                alerta.show();
            }
        });
    }

    //Parar a música
    private void stopPlaying() {
        // The null check plus setting null afterwards mean calling this twice, or before any clip
        // was played, does nothing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    //Parar a música ao fechar
    @Override
    protected void onDestroy() {
        // Same release as stopPlaying, repeated here so a clip still playing stops when the
        // activity is destroyed.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    //Propaganda
    private void requestNewInterstitial() {
        // Starts loading the next interstitial; onBackPressed calls this after each show attempt,
        // whether or not an ad was shown.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
    //Fim propaganda

    @Override
    public void onBackPressed() {

        // With 1, back either leaves the image layout (rebuilding the main screen) or finishes the
        // activity. With 3, back restores the main screen if needed and tries the ad but does not
        // finish, so from the main screen it takes a second press, now with 1, to leave.
        if (Intersticial == 1) {

            if (imagem == 1) {

                // The main screen is rebuilt before imagem is cleared; CarregarPrincipal does not
                // read imagem, so the order here only matters for readers.
                CarregarPrincipal();
                imagem = 0;
            } else {
                finish();
            }
        } else if (Intersticial == 3) {

            // Same restore as the plain branch, done before the ad so the main screen is already
            // in place behind it.
            if (imagem == 1) {
                CarregarPrincipal();
                imagem = 0;
            }

            //Chama o Intersticial
            if (mInterstitialAd.isLoaded()) {
                // isLoaded is false while a request is in flight or after a failed load; in that
                // case no ad shows and only the log entry below is written.
                mInterstitialAd.show();
                // Reset in both branches, so each menu opening gives at most one interstitial
                // attempt and the next back press follows the plain rules. The next interstitial
                // is requested below, so one is ready for the next menu.
                Intersticial = 1;
            } else {
                // Logged under "TAG" at debug level, so it appears only in the device log.
                Log.d("TAG", "O Intersticial não foi lido corretamente");
                Intersticial = 1;
            }
            // Requested after both branches, so a later menu has a fresh chance at a loaded ad.
            requestNewInterstitial();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the app with the terms unaccepted finishes the activity, so the next start shows
        // the terms dialog again; once accepted, "1" is stored and later instances skip the
        // dialog.
        if (Aceite == 0)
            finish();
        else {
            AceiteSalvo = String.valueOf(Aceite);
            // onStop is the only place acceptance is persisted, so a process killed before onStop
            // loses an acceptance made in this instance.
            SPManager.salvaNovoAceite(MainActivity.this, AceiteSalvo);
        }
    }
}
