/*
 * Static helpers: they read and write the "contact" and "pcas" SharedPreferences files, delete
 * stored farmer records from Realm, log the user out, and format the current date and time. logout
 * uses deleteSP to clear the "pcas" file, then starts LoginActivity and finishes the calling
 * activity. The spd and prefs fields are shared static slots that every preference call reassigns.
 */
package com.pelralin.krishisupervisor.Extra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.pelralin.krishisupervisor.LoginActivity;
import com.pelralin.krishisupervisor.RealmModel.AddFarmerDataModel;

import es.dmoral.toasty.Toasty;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class Tools {

    public static void removeFarmerData(Realm realm) {
        // All AddFarmerDataModel objects are deleted inside one Realm transaction, so the deletes
        // commit together.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<AddFarmerDataModel> results = realm.where(AddFarmerDataModel.class).findAll();
                results.deleteAllFromRealm();
            }
        });
    }


    /**
     * These are status codes. EMPTY is also the value getIntPref returns when a key is missing.
     */
    public static final int EMPTY = 0, SUCCESS = 1, FAILED = 2, ERROR = 3;
    private static SharedPreferences.Editor spd;
    private static SharedPreferences prefs;
    private static String url = "http://www.company.example/";

    public static void gotoPelraLin(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * nextInt(4) yields 0 to 3, so the result ranges from 1 to 4.
     */
    public static int getRandomNumber() {
        Random rand = new Random();
        return rand.nextInt(4)+1;
    }
    public static int getRandomContactNumber() {
        Random rand = new Random();
        // nextInt(5) yields 0 to 4, so the result ranges from 1 to 5.
        return rand.nextInt(5)+1;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setContactSP(Context ctx, String name, String value) {
        spd = ctx.getSharedPreferences("contact", Context.MODE_PRIVATE).edit();
        spd.putString(name, value);
        // apply updates the in-memory values at once and writes to disk in the background.
        spd.apply();
    }

    public static String getContactSP(Context ctx, String name) {
        prefs = ctx.getSharedPreferences("contact", Context.MODE_PRIVATE);
        // Returns null when the name was never stored.
        return prefs.getString(name, null);
    }

    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static void setIntPref(Context ctx, String name, int value) {
        spd = ctx.getSharedPreferences("pcas", Context.MODE_PRIVATE).edit();
        spd.putInt(name, value);
        spd.apply();
    }


    public static void deleteSP(Context context) {
        spd = context.getSharedPreferences("pcas", Context.MODE_PRIVATE).edit();
        spd.clear().apply();
    }

    /**
     * context must be an Activity, because the final step casts it in order to finish it.
     */
    public static void logout(Context context) {
        deleteSP(context);
        Toasty.info(context, "Token Expired. Please Login Again", Toast.LENGTH_LONG, true).show();

        // CLEAR_TOP drops the activities above an existing LoginActivity in the task, and
        // NO_HISTORY keeps the login screen off the back stack once the user leaves it.
        Intent intent = new Intent(context, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    public static void setStringPref(Context ctx, String name, String value) {
        spd = ctx.getSharedPreferences("pcas", Context.MODE_PRIVATE).edit();
        spd.putString(name, value);
        spd.apply();
    }

    public static int getIntPref(Context ctx, String name) {
        prefs = ctx.getSharedPreferences("pcas", Context.MODE_PRIVATE);
        // A missing key returns EMPTY (0), so a stored 0 cannot be told apart from an unset value.
        return prefs.getInt(name, Tools.EMPTY);
    }

    public static String getStringPref(Context ctx, String name) {
        prefs = ctx.getSharedPreferences("pcas", Context.MODE_PRIVATE);
        return prefs.getString(name, null);
    }

    public static String getCurrentDateTime() {
        // The pattern uses a 24-hour clock (HH) with zero-padded fields, so strings of this form
        // sort in time order.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return df.format(new Date());
    }

    public static String getCurrentDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return df.format(new Date());
    }

}
