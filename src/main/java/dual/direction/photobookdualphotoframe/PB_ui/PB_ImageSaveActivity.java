/*
 * Shows a finished image full size over a blurred copy of itself, with its file path, and lets the
 * user share it through a chooser or straight to Instagram, Facebook or WhatsApp, go home, go
 * back, or tap a GIF that calls AppLinks.openRateApp. onCreate runs in a fixed order: banner
 * container visibility, banner ad, bindViews, loadImage, setListeners; the banner needs
 * bottomLayout, and the last two need the fields bindViews fills. loadImage takes the path from
 * SharedData.imagePath, parses it into imageUri and starts a media scan whose callback swaps in
 * the scanner's Uri. Each share button first rebuilds shareText, then the share method sends
 * shareText and whatever imageUri holds at that moment.
 */
package dual.direction.photobookdualphotoframe.PB_ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cunoraz.gifview.library.GifView;
import com.startapp.mediation.admob.StartappAdapter;

import dual.direction.photobookdualphotoframe.R;

import java.io.File;

import unnamed.AdRequestData;
import unnamed.SharedData;
import unnamed.BannerAdListener;
import unnamed.BannerAdSize;
import unnamed.BannerAdView;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.AppLinks;

public class PB_ImageSaveActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView blurImage;
    // Written by the scanner's callback thread and read by the share buttons on the UI thread.
    public volatile Uri imageUri;
    public BannerAdView bannerAd;
    public LinearLayout backButton, shareButton, instagramButton, whatsappButton, facebookButton, homeButton;
    public ImageView shareImage;
    public Activity activity = this;
    /**
     * Rebuilt by buildShareText on every share click, just before the share method reads it.
     */
    public String shareText = "";

    /**
     * Set to the app name in loadImage; shareGeneric adds the subject extras only when this is
     * non-null.
     */
    public String shareSubject;

    public TextView pathText;
    public GifView gifView;
    public RelativeLayout bottomLayout;
    public LinearLayout bannerBottomLayout;

    /**
     * Checks for the Facebook package first and shows a toast instead of sending when it is
     * absent; unlike the Instagram and chooser paths, no URI read grant is added to the intent.
     */
    public final void shareToFacebook() {
        boolean isAppInstalled = isFacebookInstalled();

        if (isAppInstalled) {
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("image/text");
            myIntent.setPackage("com.facebook.katana");
            myIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            myIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(myIntent);
        } else {
            Toast.makeText(getApplicationContext(), "Facebook is not installed in device.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The scan runs in the background, so this returns before imageUri changes; nothing is scanned
     * while imageUri is null.
     */
    public void scanImageFile() {
        if (imageUri != null) {
            String scanpath = new File(getRealPathFromUri(imageUri)).toString();
            MediaScannerConnection.scanFile(this, new String[]{scanpath}, null, new MediaScannerConnection.OnScanCompletedListener() {

                public void onScanCompleted(String path, Uri uri) {
                    // Until this runs, shares send the Uri parsed from the raw path in loadImage;
                    // afterwards they send the Uri the scanner reports.
                    imageUri = uri;
                }
            });
        }
    }

    public final void shareToInstagram() {
        boolean isAppInstalled = isInstagramInstalled();
        if (!isAppInstalled) {
            Toast.makeText(getApplicationContext(), "Instagram is not installed in device.", Toast.LENGTH_LONG).show();
        } else {
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("image/text");
            // The read grant is added only on API 23 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            myIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            myIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            myIntent.setPackage("com.instagram.android");
            startActivity(myIntent);
        }
    }

    /**
     * Copies every pixel into a new ARGB_8888 bitmap of the same size, so the RenderScript input
     * in blurBitmap matches the four-bytes-per-pixel U8_4 element whatever the source format. The
     * buffer holds width times height ints: 1080 by 1920 gives 2,073,600 ints, about 8 MB, on top
     * of both bitmaps.
     */
    public final Bitmap copyBitmapPixels(Bitmap bitmap) throws Exception {

        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap RGB_bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RGB_bitmap.setPixels(pixels, 0, RGB_bitmap.getWidth(), 0, 0, RGB_bitmap.getWidth(), RGB_bitmap.getHeight());

        return RGB_bitmap;
    }

    /**
     * Goes through the system chooser instead of a fixed package, so no install check is needed;
     * the subject is sent both as EXTRA_SUBJECT and under the sms_body key.
     */
    public final void shareGeneric() {
        Intent myIntent = new Intent(Intent.ACTION_SEND);

        if (shareSubject != null) {
            myIntent.putExtra("sms_body", shareSubject);
            myIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        }
        myIntent.setType("image/text");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        myIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        myIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

        startActivity(Intent.createChooser(myIntent, "Share image by..."));
    }

    /**
     * No install check here: with no activity for the WhatsApp package, startActivity throws
     * ActivityNotFoundException and the catch shows the toast.
     */
    public final void shareToWhatsapp() {
        Intent myIntent = new Intent(Intent.ACTION_SEND);
        myIntent.setType("image/text");
        myIntent.setPackage("com.whatsapp");
        myIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        myIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        try {
            startActivity(myIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "WhatsApp is not installed in device.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pb_activity_share);

        bottomLayout = findViewById(R.id.bottom);
        bannerBottomLayout = findViewById(R.id.baannnerbottom);
        // Only the container's visibility follows the network, and only at creation; the banner is
        // still requested below either way.
        if (isNetworkAvailable()) {
            bannerBottomLayout.setVisibility(View.VISIBLE);
        } else {
            bannerBottomLayout.setVisibility(View.GONE);
        }

        loadBannerAd();

        // bindViews must come first, since loadImage and setListeners use the view fields it
        // assigns.
        bindViews();
        loadImage();
        setListeners();
    }

    /**
     * This activity handles clicks for the four share buttons and home; back and the GIF get their
     * own listeners in setListeners, so handleButtonClick never sees them.
     */
    public final void bindViews() {
        shareButton = findViewById(R.id.sharebtn);
        instagramButton = findViewById(R.id.instagram_btn);
        whatsappButton = findViewById(R.id.whatsapp_btn);
        facebookButton = findViewById(R.id.fb_btn);
        shareImage = findViewById(R.id.shareImg);
        blurImage = findViewById(R.id.blurImg);
        backButton = findViewById(R.id.imgBack);
        homeButton = findViewById(R.id.imgHome);
        gifView = findViewById(R.id.gifView);
        pathText = findViewById(R.id.txtPath);

        shareButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
    }

    /**
     * Blurs an ARGB_8888 copy of bm with the RenderScript blur intrinsic into a new bitmap of the
     * same size, then destroys the RenderScript context. The intrinsic accepts radii above 0 up to
     * 25; loadImage passes 24.
     */
    @SuppressLint("NewApi")
    public final Bitmap blurBitmap(Bitmap bm, int radius) {

        try {
            // A failed copy is only logged; the blur then runs on the original bitmap.
            bm = copyBitmapPixels(bm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bitmap blurredBitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(getApplicationContext());
        Allocation input = Allocation.createFromBitmap(rs, bm);
        Allocation output = Allocation.createFromBitmap(rs, blurredBitmap);
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);
        script.setRadius(radius);
        script.forEach(output);
        // Without this copy the blurred pixels stay in the output allocation and blurredBitmap
        // stays blank.
        output.copyTo(blurredBitmap);
        rs.destroy();
        return blurredBitmap;
    }

    @Override
    public void onClick(View v) {
        handleButtonClick(v);
    }

    /**
     * Every share case calls buildShareText first. Home starts PB_StartActivity with CLEAR_TOP,
     * which drops the activities above an existing instance of it in the task, then finishes this
     * one; unlisted ids do nothing.
     */
    public final void handleButtonClick(View v) {
        switch (v.getId()) {
            case R.id.sharebtn:
                buildShareText();
                shareGeneric();
                break;
            case R.id.instagram_btn:
                buildShareText();
                shareToInstagram();
                break;
            case R.id.fb_btn:
                buildShareText();
                shareToFacebook();
                break;
            case R.id.whatsapp_btn:
                buildShareText();
                shareToWhatsapp();
                break;
            case R.id.imgHome:
                Intent homeIntent = new Intent(getApplicationContext(), PB_StartActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                finish();
                break;
        }
    }

    public final void setListeners() {
        gifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLinks.openRateApp(activity);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Two lines: "Created by :- " plus the app name, then a store-details URL whose id parameter
     * is this package name, so for a package x.y the text ends with id=x.y.
     */
    public void buildShareText() {
        String url = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        shareText = "Created by :- " + getResources().getString(R.string.app_name) + "\n" + url;
    }

    /**
     * Get a file path from a Uri by reading its _data column. Falls back to
     * the Uri's own path when the query returns no cursor.
     *
     * @param contentUri The Uri to query.
     */
    public final String getRealPathFromUri(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            // Only the first row's DATA column is read, and the cursor is closed before the path
            // is returned.
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String real_path = cursor.getString(index);
            cursor.close();
            return real_path;
        }
    }

    /**
     * Takes the path from SharedData.imagePath, shows it as text and starts the scan, then fills
     * the backdrop with a blurred bitmap decoded from the file and the foreground with the
     * unblurred image from imageUri.
     */
    public final void loadImage() {
        String filePath = SharedData.imagePath;
        imageUri = Uri.parse(filePath);
        scanImageFile();

        pathText.setText(filePath);

        shareSubject = getString(R.string.app_name);

        // While imageUri still holds the Uri parsed from filePath, its string form is that same
        // text, so decodeFile reads the file on disk.
        Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(imageUri));

        Bitmap bluredBitmap;
        int blurRadius = 24;

        bluredBitmap = blurBitmap(bitmap, blurRadius);
        blurImage.setImageBitmap(bluredBitmap);

        shareImage.setImageURI(imageUri);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Builds the banner in code and adds it to bottomLayout, which must already be bound. It stays
     * GONE until onAdLoaded shows it, and the request carries Startapp extras: a tag, the 3D
     * banner option and a minimum CPM of 0.01.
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
     * Pause, resume and destroy are each passed on to the banner.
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

    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, giving false; a
     * normal return gives true. isInstagramInstalled does the same for the Instagram package.
     */
    public final boolean isFacebookInstalled() {
        boolean installed = false;
        try {
            getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public final boolean isInstagramInstalled() {
        boolean installed = false;
        try {
            getPackageManager().getApplicationInfo("com.instagram.android", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
