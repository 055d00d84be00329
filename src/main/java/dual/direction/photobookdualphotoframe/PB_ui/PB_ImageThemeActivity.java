/*
 * Lists the frames from AssetData in a two-column grid through ThemeAdapter, under a toolbar whose
 * up arrow acts as back, with a banner ad at the bottom. onCreate sets the banner container's
 * visibility from the network state, loads the banner into bottomLayout, then sets up the toolbar
 * and binds and fills the RecyclerView, in that order, since each step uses fields the one before
 * it assigns.
 */
package dual.direction.photobookdualphotoframe.PB_ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.startapp.mediation.admob.StartappAdapter;

import dual.direction.photobookdualphotoframe.R;

import unnamed.AdRequestData;
import unnamed.BannerAdListener;
import unnamed.BannerAdSize;
import unnamed.BannerAdView;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.AssetData;
import unnamed.ThemeAdapter;

public class PB_ImageThemeActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ThemeAdapter themeAdapter;
    public Activity activity = this;
    public BannerAdView bannerAd;
    public RelativeLayout bottomLayout;
    public LinearLayout bannerBottomLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pb_activity_image_theme);

        bottomLayout = findViewById(R.id.bottom);
        bannerBottomLayout = findViewById(R.id.baannnerbottom);
        // Visibility is decided once, at creation; the banner below is requested whatever the
        // result.
        if (isNetworkAvailable()) {
            bannerBottomLayout.setVisibility(View.VISIBLE);
        } else {
            bannerBottomLayout.setVisibility(View.GONE);
        }

        loadBannerAd();
        setupToolbar();
        // bindRecyclerView has to precede setupRecyclerView, which dereferences the recyclerView
        // field.
        bindRecyclerView();
        setupRecyclerView();
    }

    /**
     * setSupportActionBar must come first so getSupportActionBar returns this toolbar's action
     * bar; the up arrow it enables is handled in onOptionsItemSelected.
     */
    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.ImageThemeActivity));
    }

    public final void bindRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    public final void setupRecyclerView() {
        // Lays the frames from AssetData out in a two-column grid.
        themeAdapter = new ThemeAdapter(activity, AssetData.getFrames());
        // Span count 2: items fill rows left to right, so 7 frames give 4 rows with a single cell
        // in the last.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(themeAdapter);
    }

    /**
     * The up arrow arrives with id android.R.id.home and becomes a back press; the item still goes
     * to super, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts PB_ImageMakerActivity on top of this screen with no extras in the intent.
     */
    public void openImageMaker() {
        Intent intent = new Intent(activity, PB_ImageMakerActivity.class);
        activity.startActivity(intent);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Same banner setup as the other screens: created in code, added to bottomLayout, hidden until
     * onAdLoaded, and requested with Startapp extras for a tag, the 3D banner and a minimum CPM of
     * 0.01.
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
                Log.e("#load", "load");
                bannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdClicked() {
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
        // Hidden right after creation; only a successful load shows it.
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
     * Lifecycle events are passed on to the banner so it pauses, resumes and is torn down along
     * with this screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (bannerAd != null) {
            bannerAd.pauseAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.destroyAd();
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
