package br.com.elbevan.www.quenojo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // The wait runs off the UI thread, so the splash keeps drawing.
        Thread t = new Thread() {
            public void run() {
                try {
                    // Tempo de exibição da tela de abertura
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Após a espera chama próxima tela.
                    Intent i = new Intent(SplashActivity.this, MainActivity.class);
                    // In finally, so MainActivity still starts if the sleep is interrupted, but
                    // not once back or home has finished the splash.
                    if (!isFinishing())
                        startActivity(i);
                }
            }
        };

        t.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause drops the splash from the back stack.
        finish();
    }
}
