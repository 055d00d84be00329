/*
 * Robolectric tests for the start screen. They cover which screen each button opens, how a
 * full-screen ad that fails to show still leads on, the storage-permission request and the two
 * dialogs that follow a refusal, the double-back exit, the banner area that depends on
 * connectivity, and the rate link. Helpers start the activity, click a view and pop the next
 * started intent. A permission prompt shows up as a started intent with
 * ACTION_REQUEST_PERMISSIONS, and refuse answers it with a denial through receiveResult.
 */
package dual.direction.photobookdualphotoframe.PB_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import dual.direction.photobookdualphotoframe.R;
import unnamed.AdContentCallback;
import unnamed.AdShowError;
import unnamed.AppConfig;
import unnamed.FullScreenAd;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private PB_StartActivity start() {
        return Robolectric.buildActivity(PB_StartActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what started
     * since the previous call; null means nothing started.
     */
    private Intent clickAndGetNext(PB_StartActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startAndShareWithPermissionOpenThemesAndCreations() {
        // Granting the storage permissions first lets the taps go straight to the next screen with
        // no permission request in between.
        shadowOf(app).grantPermissions(AppConfig.storagePermissions);
        PB_StartActivity activity = start();
        assertEquals(PB_ImageThemeActivity.class.getName(), clickAndGetNext(activity, R.id.layStart).getComponent().getClassName());
        assertEquals(PB_CreationActivity.class.getName(), clickAndGetNext(activity, R.id.layShare).getComponent().getClassName());
    }

    // A loaded ad that fails to show: the tap still opens the next screen and the ad is dropped.
    @Test
    public void adThatFailsToShowStillOpensNextScreen() {
        shadowOf(app).grantPermissions(AppConfig.storagePermissions);
        PB_StartActivity activity = start();
        // One-element array, so the anonymous ad below can hand back the callback it is given.
        final AdContentCallback[] callback = new AdContentCallback[1];
        int[] buttons = {R.id.layStart, R.id.layShare};
        Class<?>[] screens = {PB_ImageThemeActivity.class, PB_CreationActivity.class};
        for (int i = 0; i < 2; i++) {
            // An ad whose show does nothing and whose setContentCallback only records the
            // callback. A fresh one is set on each pass because the activity must clear the field
            // after a failure.
            activity.interstitialAd = new FullScreenAd() {
                public void show(Activity a) {
                }

                public void setContentCallback(AdContentCallback c) {
                    callback[0] = c;
                }
            };
            // Nothing starts on the tap itself: the activity waits on the ad's callback before it
            // opens the next screen.
            assertNull(clickAndGetNext(activity, buttons[i]));
            // Reporting the show failure releases the pending navigation; only then does the
            // matching screen start and interstitialAd become null.
            callback[0].onAdFailedToShow(new AdShowError("not shown"));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertNull(activity.interstitialAd);
        }
    }

    private static Intent assertPermissionsAsked(PB_StartActivity activity) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        assertEquals(AppConfig.storagePermissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        return request;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps Start without the permission and answers the recorded request as if the user denied
     * both entries. It returns whichever dialog the activity shows in response.
     */
    private AlertDialog refuse(PB_StartActivity activity) {
        activity.findViewById(R.id.layStart).performClick();
        Intent denied = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, AppConfig.storagePermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(activity).receiveResult(assertPermissionsAsked(activity), Activity.RESULT_OK, denied);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void refusedWithRationaleAsksAgainOnYes() {
        PB_StartActivity activity = start();
        // With a rationale flagged for the storage permission, the dialog must explain why it is
        // needed, offer No, and ask again on Yes.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(AppConfig.storagePermission, true);
        AlertDialog dialog = refuse(activity);
        assertEquals(activity.getString(R.string.permission_storage_save), shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(R.string.no), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertPermissionsAsked(activity);
    }

    @Test
    public void refusedWithoutRationaleGoesToSettings() {
        // No rationale is set here, so the dialog must point to the app's settings page and offer
        // Cancel instead of No.
        PB_StartActivity activity = start();
        AlertDialog dialog = refuse(activity);
        assertEquals(activity.getString(R.string.permission_storage_save_settings), shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The app's settings page is addressed by a package: URI built from its own package name.
        assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());
    }

    @Test
    public void firstBackShowsToastSecondFinishes() {
        PB_StartActivity activity = start();
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerAreaShownOnlyOnline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each start() builds a new activity after the network state is changed, so the same test
        // can check both cases: a connected Wi-Fi network shows the bottom area, and no active
        // network hides it.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(View.VISIBLE, start().findViewById(R.id.bottom).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(View.GONE, start().findViewById(R.id.bottom).getVisibility());
    }

    @Test
    public void rateOpensStoreOrWebPage() {
        String pkg = app.getPackageName();
        PB_StartActivity activity = start();
        // Activity checks are off by default, so the market: intent is recorded as started even
        // though nothing handles it.
        assertEquals(Uri.parse("market://details?id=" + pkg), clickAndGetNext(activity, R.id.layRate).getData());

        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + pkg);
        // From here on, intents that nothing resolves fail. Only the web URL has a handler, so the
        // rate button must fall back to the store's web page.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        assertEquals(web, clickAndGetNext(activity, R.id.layRate).getData());
    }
}
