/*
 * Checks the dashboard, MainActivity, against the test server. open builds it directly, and its
 * fresh flag sets the same "from" extra LoginActivity sends after a sign-in. The tests store a
 * session, wait on the main looper for the replies, and then read the counters, the list, the
 * overlays, the Realm tables and the drawer. The last test goes through the real sign-in and then
 * follows home and logout through the activities they start.
 */
package com.pelralin.krishisupervisor;

import static com.pelralin.krishisupervisor.LoginActivityTest.signIn;
import static com.pelralin.krishisupervisor.SplashActivityTest.assertEightListsStored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.navigation.NavigationView;
import com.pelralin.krishisupervisor.Extra.Tools;
import com.pelralin.krishisupervisor.RealmModel.CropCategoryListRealmLModel;
import com.pelralin.krishisupervisor.RealmModel.CropListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.FarmerTrainingListRealmModel;

import io.realm.Realm;


import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {
    private final Context c = RuntimeEnvironment.getApplication();
    /**
     * The same default Realm that startServer empties before each test, used here to seed rows and
     * count what was synced.
     */
    private final Realm realm = Realm.getDefaultInstance();

    private MainActivity open(boolean fresh) {
        Intent intent = new Intent(c, MainActivity.class);
        // A true "from" extra makes the dashboard sync the lists even when crops are already
        // cached (see freshSignInSyncsTheListsEvenWithCropsCached).
        if (fresh) intent.putExtra("from", true);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsCountersAndTodaysFarmers() throws Exception {
        storeSession(MOBILE);
        // One farmer uploaded today makes each counter below read 1.
        addFarmer("Abdul Karim", "1234567890");
        MainActivity main = open(false);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // A non-null adapter marks that the farmer list reply has been handled.
        waitFor(() -> list.getAdapter() != null);
        for (int id : new int[]{R.id.todaysAddTV, R.id.eiSoptaherTV, R.id.eiMasherTV, R.id.sobKrishokTV}) {
            assertEquals("1", text(main.getWindow().getDecorView(), id));
        }
        // The RecyclerView creates and binds its view holders only during layout, so without this
        // measure and layout at 480x800 the holder at position 0 would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals("Abdul Karim", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.farmerNameTV));
        assertEquals(View.GONE, main.findViewById(R.id.emptyTodayTV).getVisibility());
    }

    @Test
    public void noFarmerTodayShowsEmptyTextAndNoBlockShowsOverlay() throws Exception {
        storeSession(MOBILE);
        MainActivity main = open(false);
        // With a session and no farmers, the empty-today text appears once the reply arrives, and
        // the not-permitted overlay stays hidden.
        waitFor(() -> main.findViewById(R.id.emptyTodayTV).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.notPermittedTV).getVisibility());

        storeSession("01800000000");
        // Checked right after setup with no wait, so for this second account the overlay is set
        // before any reply is handled.
        assertEquals(View.VISIBLE, open(false).findViewById(R.id.notPermittedTV).getVisibility());
    }

    @Test
    public void freshSignInSyncsTheListsEvenWithCropsCached() throws Exception {
        storeSession(MOBILE);
        realm.executeTransaction(r -> r.insertOrUpdate(new CropListRealmModel(1, "ধান", "", "x", "")));
        MainActivity plain = open(false);
        waitFor(() -> plain.findViewById(R.id.emptyTodayTV).getVisibility() == View.VISIBLE);
        // A plain open with a crop cached does not fetch the categories, so the table stays empty.
        assertEquals(0, realm.where(CropCategoryListRealmLModel.class).count());

        open(true);
        waitFor(() -> realm.where(FarmerTrainingListRealmModel.class).count() > 0);
        // This expects 7 crops, so the cached crop with id 1 does not add an extra row.
        assertEightListsStored();
    }

    @Test
    public void drawerShowsTheUserHomeRestartsAndLogoutClearsEverything() throws Exception {
        LoginActivity login = signIn(MOBILE, PASSWORD);
        waitFor(login::isFinishing);
        MainActivity first = next(login, MainActivity.class);
        // The sign-in passes "from", so the dashboard syncs; the trainings are waited on before
        // the other checks.
        waitFor(() -> realm.where(FarmerTrainingListRealmModel.class).count() > 0);
        NavigationView nav = first.findViewById(R.id.nav_view);
        assertEquals("রহিম উদ্দিন", text(nav.getHeaderView(0), R.id.nav_nameTV));
        assertEquals(MOBILE, text(nav.getHeaderView(0), R.id.nav_mobileTV));
        // The header shows the stand-in's 120x150 avatar, not the ic_user placeholder.
        ImageView avatar = nav.getHeaderView(0).findViewById(R.id.nav_profileImageIV);
        // The header first shows a placeholder; the wait ends once the downloaded avatar is set as
        // a BitmapDrawable, whose size (120x150) shows it is the served image.
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        assertEquals(120, bitmap.getWidth());
        assertEquals(150, bitmap.getHeight());
        nav.getMenu().performIdentifierAction(R.id.nav_home, 0);
        // Home finishes this dashboard and starts a new MainActivity, taken by next() below.
        assertTrue(first.isFinishing());

        MainActivity main = next(first, MainActivity.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Logout clears the session preferences and the cached Realm lists, then starts
        // LoginActivity.
        assertNull(Tools.getStringPref(c, "token"));
        assertNull(Tools.getStringPref(c, "name"));
        assertEquals(0, realm.where(CropListRealmModel.class).count());
        assertEquals(0, realm.where(FarmerTrainingListRealmModel.class).count());
        next(main, LoginActivity.class);
    }
}
