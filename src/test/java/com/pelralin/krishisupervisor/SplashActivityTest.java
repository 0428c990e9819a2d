/*
 * Checks the launch screen, SplashActivity, which chooses between sign-in and dashboard and may
 * first fill the eight reference tables in Realm. launch starts it with the package's launcher
 * intent. The tests then either advance the looper clock past the splash delay or wait until the
 * activity finishes, and read the tables, dialogs and next activity. The helpers
 * assertEightListsStored, shownDialog and text are shared with LoginActivityTest and
 * MainActivityTest.
 */
package com.pelralin.krishisupervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.pelralin.krishisupervisor.Extra.Tools;
import com.pelralin.krishisupervisor.RealmModel.CropCategoryListRealmLModel;
import com.pelralin.krishisupervisor.RealmModel.CropListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.EducationDegreeListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.FarmerOrgListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.FarmerTrainingListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.FarmerTypeListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.FinancialYearListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.GetSeasonListRealmModel;

import io.realm.Realm;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTestBase {

    static SplashActivity launch() {
        // The package's launch intent gives the activity the same intent a home-screen launcher
        // would send.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelralin.krishisupervisor");
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /** The eight lists of stubs/server/data/reference.json, organisations of block 1 and trainings of upazila 1. */
    static void assertEightListsStored() {
        Realm realm = Realm.getDefaultInstance();
        // The expected counts come from the test server's reference data; organisations are those
        // of block 1 and trainings those of upazila 1, matching the stored session.
        assertEquals(4, realm.where(CropCategoryListRealmLModel.class).count());
        assertEquals(7, realm.where(CropListRealmModel.class).count());
        assertEquals(3, realm.where(GetSeasonListRealmModel.class).count());
        assertEquals(5, realm.where(EducationDegreeListRealmModel.class).count());
        assertEquals(3, realm.where(FinancialYearListRealmModel.class).count());
        assertEquals(5, realm.where(FarmerTypeListRealmModel.class).count());
        assertEquals(2, realm.where(FarmerOrgListRealmModel.class).count());
        assertEquals(2, realm.where(FarmerTrainingListRealmModel.class).count());
    }

    static Dialog shownDialog() throws InterruptedException {
        // Returns the latest showing dialog; a dialog created but not yet shown does not count.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutSessionOrBlockOpensSignInAfterSplash() throws Exception {
        SplashActivity splash = launch();
        // Advances the looper clock by 2500 ms so the splash delay runs; a longer delay would
        // leave no started activity and next() would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());

        // This second account still ends at sign-in, and no categories are fetched for it.
        storeSession("01800000000");
        splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        next(splash, LoginActivity.class);
        assertEquals(0, Realm.getDefaultInstance().where(CropCategoryListRealmLModel.class).count());
    }

    @Test
    public void withSessionStoresTheEightListsAndSignInForwardsToDashboard() throws Exception {
        storeSession(MOBILE);
        SplashActivity splash = launch();
        // Finishing marks the end of the sync, so all eight tables can be counted next.
        waitFor(splash::isFinishing);
        assertEightListsStored();
        LoginActivity login = next(splash, LoginActivity.class);
        // LoginActivity, started with a stored session, forwards to the dashboard by itself at
        // setup.
        next(login, MainActivity.class);
    }

    @Test
    public void rejectedTokenOnEmptyTableAsksToTryAgainAndRetryGoesOn() throws Exception {
        // A rejected token with the tables still empty gives the Failed dialog with a Try Again
        // button.
        Tools.setStringPref(RuntimeEnvironment.getApplication(), "token", "Bearer expired");
        Tools.setStringPref(RuntimeEnvironment.getApplication(), "block_id", "1");
        SplashActivity splash = launch();
        Dialog dialog = shownDialog();
        assertEquals("Failed", text(dialog, cn.pedant.SweetAlert.R.id.title_text));
        assertEquals("Try Again", text(dialog, cn.pedant.SweetAlert.R.id.confirm_button));

        // The good token is stored before the click; the retry then succeeds, which needs it to
        // read the token preference again rather than reuse the rejected one.
        storeSession(MOBILE);
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor(splash::isFinishing);
        assertEightListsStored();
        next(splash, LoginActivity.class);
    }

    @Test
    public void noServerWithCachedCategoriesSkipsToDashboard() throws Exception {
        storeSession(MOBILE);
        server.stop();
        Realm realm = Realm.getDefaultInstance();
        // One cached category is enough for the splash to go on without the server: no dialog,
        // straight to the dashboard.
        realm.executeTransaction(r -> r.insertOrUpdate(new CropCategoryListRealmLModel("cereal", "x")));
        SplashActivity splash = launch();
        waitFor(splash::isFinishing);
        assertNull(ShadowDialog.getLatestDialog());
        next(splash, MainActivity.class);
    }
}
