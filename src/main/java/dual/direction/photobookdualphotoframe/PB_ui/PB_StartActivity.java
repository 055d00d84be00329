/*
 * Serves as the home screen: Start leads to PB_ImageThemeActivity and Share to
 * PB_CreationActivity, both only after the storage permission is granted, while Rate calls
 * AppLinks.openRateApp. The chosen button is kept in selectedAction so the choice survives the
 * asynchronous permission request, whose result comes back through onRequestPermissionsResult into
 * proceed and openNextScreen. onCreate starts loading a banner and an interstitial; when the
 * interstitial has loaded, openNextScreen shows it and navigates after it is dismissed or fails to
 * show, otherwise it navigates at once. A denied permission leads to a dialog that either asks
 * again or sends the user to the app's settings.
 */
package dual.direction.photobookdualphotoframe.PB_ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.startapp.mediation.admob.StartappAdapter;

import dual.direction.photobookdualphotoframe.R;

import unnamed.AdContentCallback;
import unnamed.AdLoadError;
import unnamed.AdRequestData;
import unnamed.AdShowError;
import unnamed.AppConfig;
import unnamed.BannerAdListener;
import unnamed.BannerAdSize;
import unnamed.BannerAdView;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.FullScreenAd;
import unnamed.FullScreenAdLoadCallback;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import unnamed.AppLinks;

public class PB_StartActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * One request code serves both permission requests and the settings launch;
     * onRequestPermissionsResult does not check it.
     */
    private static final int REQUEST_FOR_SETTINGS = 102;
    public Activity activity = this;
    /**
     * Set by the first back press; nothing in this class clears it, so every later back press
     * exits.
     */
    public boolean exitPressed = false;

    public ImageView startButton, shareButton, rateButton;
    public BannerAdView bannerAd;
    /**
     * 0 means the theme screen and 1 the creations screen; it starts at 0 and is written in
     * onClick before the permission check.
     */
    public int selectedAction;
    /**
     * Null until the load callback delivers an ad, and set back to null on load failure, on show
     * and on a failed show; loadInterstitialAd runs only from onCreate, so after one ad has been
     * shown later taps navigate directly.
     */
    public FullScreenAd interstitialAd;
    public RelativeLayout bottomLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pb_activity_start);

        bottomLayout = findViewById(R.id.bottom);
        // Only the container's visibility depends on the network, checked once at creation; both
        // ads are still requested.
        if (isNetworkAvailable()) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

        loadBannerAd();
        loadInterstitialAd();

        bindViews();
    }

    /**
     * Loading is asynchronous: the field is assigned in the callback, so a tap that comes before
     * onAdLoaded finds it null and navigates without an ad. The Startapp extras ask for offerwall
     * mode, muted video and a minimum CPM of 0.01.
     */
    public final void loadInterstitialAd() {
        String interstitialAd_unit_id = getResources().getString(R.string.interstitial_full_screen);

        Bundle bundle = new StartappAdapter.Extras.Builder()
                .setAdTag("interstitialTagFromAdRequest")
                .setInterstitialMode(StartappAdapter.Mode.OFFERWALL)
                .muteVideo()
                .setMinCPM(0.01)
                .toBundle();

        AdRequestData.Builder builder = new AdRequestData.Builder();

        // Provide startapp param for all ad requests
        builder.addNetworkExtras(StartappAdapter.class, bundle);

        FullScreenAd.load(this, interstitialAd_unit_id, builder.build(), new FullScreenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdLoadError loadAdError) {
                // Handle the error
                Log.println(Log.ASSERT, "Error", loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(FullScreenAd ad) {
                interstitialAd = ad;
                Log.println(Log.ASSERT, "Error", "onAdLoaded");
            }
        });
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * The first back press only shows the toast and sets exitPressed; the second reaches the
     * normal back handling.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        if (!exitPressed) {
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            exitPressed = true;
        } else {
            super.onBackPressed();
        }
    }

    public final void bindViews() {
        startButton = findViewById(R.id.layStart);
        shareButton = findViewById(R.id.layShare);
        rateButton = findViewById(R.id.layRate);


        startButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
    }

    /**
     * Start and Share record their target in selectedAction before the shared permission path;
     * Rate needs no permission.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layRate:
                AppLinks.openRateApp(activity);
                break;
            case R.id.layStart:
                selectedAction = 0;
                checkPermissionAndProceed();
                break;
            case R.id.layShare:
                selectedAction = 1;
                checkPermissionAndProceed();
                break;
        }
    }

    /**
     * check permission and then proceed
     */
    public void checkPermissionAndProceed() {
        int checkPermissionRead = ContextCompat.checkSelfPermission(this, AppConfig.storagePermission);

        if (checkPermissionRead == PackageManager.PERMISSION_GRANTED) {
            proceed();
        } else {
            ActivityCompat.requestPermissions(this, AppConfig.storagePermissions, REQUEST_FOR_SETTINGS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the prompt is dismissed without an answer, leaves the
        // screen as it is.
        if (grantResults.length <= 0) {
            return;
        }
        // Only the first entry decides: if two permissions were asked for and just the first was
        // granted, the app still proceeds.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            proceed();
        } else {
            showPermissionDialog();
        }
    }

    /**
     * show permission dialog again
     */
    public void showPermissionDialog() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, AppConfig.storagePermission)) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle(getString(R.string.permission_denied));
            alertBuilder.setMessage(getString(R.string.permission_storage_save));
            alertBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(PB_StartActivity.this, AppConfig.storagePermissions, REQUEST_FOR_SETTINGS);
                }
            });
            alertBuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            alertBuilder.show();
        } else {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle(getString(R.string.permission_denied));
            alertBuilder.setMessage(getString(R.string.permission_storage_save_settings));
            alertBuilder.setPositiveButton(getString(R.string.goToSettings), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    // This class has no onActivityResult, so coming back from settings with the
                    // permission granted still needs another tap on Start or Share.
                    startActivityForResult(settingsIntent, REQUEST_FOR_SETTINGS);
                }
            });
            alertBuilder.setNegativeButton(getString(R.string.cancel), null);
            alertBuilder.show();
        }
    }

    /**
     * proceed after get permission
     */
    public final void proceed() {
        openNextScreen();
    }

    /**
     * Both branches do the same thing for different targets: show the loaded interstitial and
     * navigate from its callback, or navigate at once when none is loaded. Values of
     * selectedAction other than 0 and 1 open nothing.
     */
    public final void openNextScreen() {
        if (selectedAction == 0) {
            if (interstitialAd != null) {
                // The content callback is set after show(); navigation to the next screen happens
                // in onAdDismissed, or in onAdFailedToShow once the unshown ad is dropped.
                interstitialAd.show(this);
                interstitialAd.setContentCallback(new AdContentCallback() {
                    @Override
                    public void onAdDismissed() {
                        startActivity(new Intent(activity, PB_ImageThemeActivity.class));
                    }

                    @Override
                    public void onAdFailedToShow(AdShowError adError) {
                        Log.println(Log.ASSERT, "Error1", "The ad failed to show.");
                        interstitialAd = null;
                        startActivity(new Intent(activity, PB_ImageThemeActivity.class));
                    }

                    @Override
                    public void onAdShown() {
                        // Clearing the field on show keeps this ad object from being shown again;
                        // navigation still waits for onAdDismissed.
                        interstitialAd = null;
                        Log.println(Log.ASSERT, "Error2", "The ad was shown.");
                    }
                });

            } else {
                startActivity(new Intent(activity, PB_ImageThemeActivity.class));
            }
        } else if (selectedAction == 1) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
                interstitialAd.setContentCallback(new AdContentCallback() {
                    @Override
                    public void onAdDismissed() {
                        startActivity(new Intent(activity, PB_CreationActivity.class));
                    }

                    @Override
                    public void onAdFailedToShow(AdShowError adError) {
                        Log.println(Log.ASSERT, "Error1", "The ad failed to show.");
                        interstitialAd = null;
                        startActivity(new Intent(activity, PB_CreationActivity.class));
                    }

                    @Override
                    public void onAdShown() {
                        interstitialAd = null;
                        Log.println(Log.ASSERT, "Error2", "The ad was shown.");
                    }
                });
            } else {
                startActivity(new Intent(activity, PB_CreationActivity.class));
            }
        }
    }

    /**
     * Same banner setup as the other screens, except that impressions and clicks are logged too;
     * bottomLayout must be bound first and the banner stays hidden until onAdLoaded.
     */
    public final void loadBannerAd() {
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerAd = new BannerAdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAd.setAdSize(BannerAdSize.BANNER);
        bannerAd.setId(View.generateViewId());

        bottomLayout.addView(bannerAd, layoutParam);
        bannerAd.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded() {
                Log.println(Log.ASSERT, "#load", "load");
                bannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdImpression() {
                Log.println(Log.ASSERT, "#imperssion", "load");
            }

            @Override
            public void onAdClicked() {
                Log.println(Log.ASSERT, "#adclick", "load");
            }

            @Override
            public void onAdClosed() {
                Log.e("#clos", "clos");
            }

            @Override
            public void onAdOpened() {
                Log.e("#open", "open");
            }
        });
        bannerAd.setVisibility(View.GONE);

        if (bannerAd == null) {
            return;
        }

        Bundle bundle = new StartappAdapter.Extras.Builder()
                .setAdTag("bannerTagFromAdRequest")
                .enable3DBanner()
                .setMinCPM(0.01)
                .toBundle();

        // Provide startapp param for all ad requests
        AdRequestData.Builder builder = new AdRequestData.Builder();
        builder.addNetworkExtras(StartappAdapter.class, bundle);
        bannerAd.loadAd(builder.build());
    }

    /**
     * Destroy, pause and resume are each passed on to the banner.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.destroyAd();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerAd != null) {
            bannerAd.pauseAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resumeAd();
        }
    }
}
