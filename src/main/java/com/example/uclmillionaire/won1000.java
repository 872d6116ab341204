/*
 * An end-of-game screen that initializes the mobile ads library and starts loading an interstitial
 * ad. When the home button is tapped, the ad is shown and the screen registered for ".MainMenu" is
 * opened, and this screen finishes so Back does not return to it.
 */
package com.example.uclmillionaire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class won1000 extends AppCompatActivity {
    Button homebutton;
private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_won1000);
        // The completion listener is empty, so the screen does not wait for initialization before
        // requesting the ad.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // The request is made in onCreate, which gives the ad time to load before the home button
        // is tapped.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        homebutton = findViewById(R.id.home);
        homebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterstitialAd.show();
                Intent intent = new Intent(".MainMenu");
                startActivity(intent);
                finish();
                mInterstitialAd.show();
            }
        });
    }

}
