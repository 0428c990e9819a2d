package com.pelralin.krishisupervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.pelralin.krishisupervisor.API.APIClient;
import com.pelralin.krishisupervisor.Extra.Tools;
import com.pelralin.krishisupervisor.Pojo.LoginPojo;
import com.squareup.picasso.PicassoProvider;

import io.realm.Realm;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import krishistub.StubServer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the stand-in servers and an empty local store for each test, as a fresh install would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * This number and password log in successfully against the server's data, and the account has
     * block 1 and upazila 1.
     */
    static final String MOBILE = "01700000000", PASSWORD = "123456";
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(Paths.get("stubs/server/data"));
        // The URL below is built from port() after start, so no port is fixed here.
        server.start(0);
        String url = "http://127.0.0.1:" + server.port() + "/";
        // API and NID requests both go to this one local server.
        System.setProperty("krishisupervisor.api.url", url);
        System.setProperty("krishisupervisor.nid.url", url);
        // Picasso sets itself up through this provider, under the app's package name plus
        // ".com.squareup.picasso".
        Robolectric.setupContentProvider(PicassoProvider.class, "com.pelralin.krishisupervisor.com.squareup.picasso");
        // Emptied before every test because the tests assert exact record counts, such as four
        // crop categories.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
    }

    @After
    public void stopServer() {
        // Runs what the app left posted, such as ButterKnife re-enabling clicks after one.
        shadowOf(Looper.getMainLooper()).idle();
        // This also runs for tests that already stopped the server themselves.
        server.stop();
    }

    /** Stores the session that LoginActivity stores, with a token from a real login. */
    protected void storeSession(String mobile) throws Exception {
        // A failed login leaves body() null, so the test fails here.
        LoginPojo.Data data = APIClient.getClient().doLogin(mobile, PASSWORD).execute().body().getData();
        android.content.Context c = RuntimeEnvironment.getApplication();
        // Stored with the "Bearer " prefix, as LoginActivityTest expects of LoginActivity.
        Tools.setStringPref(c, "token", "Bearer " + data.getToken());
        Tools.setStringPref(c, "name", data.getUser().getName());
        Tools.setStringPref(c, "mobile", data.getUser().getMobile());
        Tools.setStringPref(c, "upazila_id", data.getUser().getUpazilaId());
        Tools.setStringPref(c, "block_id", data.getUser().getBlockId());
    }

    /** A farmer already on the server, sent through the app's own API as an upload without NID. */
    protected void addFarmer(String name, String nid) throws Exception {
        // "1" fills every part whose value these tests never check.
        RequestBody x = RequestBody.create(MediaType.parse("text/plain"), "1");
        // These four bytes are only the JPEG start and end markers.
        RequestBody photo = RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The token comes from the preferences, so storeSession() must run first.
        assertTrue(APIClient.getClient().addFarmerWithoutNID(Tools.getStringPref(RuntimeEnvironment.getApplication(), "token"),
                x, RequestBody.create(MediaType.parse("text/plain"), name), x, RequestBody.create(MediaType.parse("text/plain"), nid),
                x, x, x, x, x, x, x, x, x, x, x, x, x, x, x, x, x, x, x, x, x, x, x, x,
                MultipartBody.Part.createFormData("photo", "farmer.jpg", photo)).execute().body().getSuccess());
    }

    /** Runs the main looper, where Retrofit delivers its callbacks, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of at least 20 ms give the condition at least 10 s before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** The activity that `from` started, created and resumed as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // This removes the intent, so a second call returns the next started activity or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
