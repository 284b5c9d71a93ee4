package kyk.phpeagle.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public class Splash extends Activity {
    private CountDownTimer splashTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        WebView logoWV = findViewById(R.id.splashLogo);
        logoWV.loadUrl("file:///android_asset/logo.html");
        // Show the logo for 3 s, then zoom out and open the main screen 2 s later
        splashTimer = new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                RelativeLayout splashAct = Splash.this.findViewById(R.id.splashActivity);
                Animation zout = AnimationUtils.loadAnimation(Splash.this.getApplicationContext(), R.anim.zoom_out);
                // Clearing the background to transparent before the zoom-out keeps the
                // layout's fill from showing behind the shrinking content.
                splashAct.setBackgroundColor(Color.TRANSPARENT);
                splashAct.startAnimation(zout);
                // The second timer runs 2000 ms after the first ends, so the main screen opens
                // about 5 s after onCreate. onDestroy cancels it if the user leaves early.
                splashTimer = new CountDownTimer(2000, 2000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        Intent mainAct = new Intent(Splash.this, MainActivity.class);
                        Splash.this.startActivity(mainAct);
                        Splash.this.finish();
                    }
                }.start();
            }
        };
        splashTimer.start();
    }

    @Override
    protected void onDestroy() {
        splashTimer.cancel();
        super.onDestroy();
    }
}
