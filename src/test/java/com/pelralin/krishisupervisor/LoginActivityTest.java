/*
 * Drives LoginActivity through its form. signIn types the credentials, ticks remember and clicks
 * sign-in, then runs only what the click posted. Each test waits for the server's reply itself,
 * through waitFor or shownDialog, and then checks the stored preferences, the dialog shown or the
 * next activity. MainActivityTest reuses signIn.
 */
package com.pelralin.krishisupervisor;

import static com.pelralin.krishisupervisor.SplashActivityTest.shownDialog;
import static com.pelralin.krishisupervisor.SplashActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.pelralin.krishisupervisor.Extra.Tools;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTestBase {
    private final Context c = RuntimeEnvironment.getApplication();

    /**
     * Returns right after the click, before any reply; callers that need the outcome must wait on
     * the main looper.
     */
    static LoginActivity signIn(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobileNoET)).setText(mobile);
        ((EditText) login.findViewById(R.id.passwordET)).setText(password);
        ((CheckBox) login.findViewById(R.id.rememberCB)).setChecked(true);
        login.findViewById(R.id.singINCL).performClick();
        // Runs only the work the click posted; Retrofit callbacks that arrive later need another
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void goodCredentialsStoreTheSessionAndOpenTheDashboard() throws Exception {
        LoginActivity login = signIn(MOBILE, PASSWORD);
        waitFor(login::isFinishing);
        // The token is stored with its Bearer prefix and must have at least one non-space
        // character after it.
        assertTrue(Tools.getStringPref(c, "token").matches("Bearer \\S+"));
        assertEquals("রহিম উদ্দিন", Tools.getStringPref(c, "name"));
        assertEquals(MOBILE, Tools.getStringPref(c, "mobile"));
        assertEquals(1, Tools.getIntPref(c, "user_id"));
        assertEquals("1", Tools.getStringPref(c, "upazila_id"));
        assertEquals("1", Tools.getStringPref(c, "block_id"));
        assertTrue(Tools.getStringPref(c, "avatar").endsWith("/supervisor-1.jpg"));
        // The remember preference is 1 because signIn ticks the checkbox.
        assertEquals(1, Tools.getIntPref(c, "remember"));
        // peek leaves the intent queued, so next() below can still take it; MainActivityTest shows
        // that a true "from" extra makes the dashboard sync the lists.
        Intent intent = shadowOf(login).peekNextStartedActivity();
        assertTrue(intent.getBooleanExtra("from", false));
        next(login, MainActivity.class);
    }

    @Test
    public void emptyFieldsShowFieldErrors() {
        LoginActivity login = signIn("", "");
        assertNotNull(((EditText) login.findViewById(R.id.mobileNoET)).getError());
        assertNotNull(((EditText) login.findViewById(R.id.passwordET)).getError());
        // Empty fields stop the sign-in at validation, so no activity is started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() throws Exception {
        LoginActivity login = signIn(MOBILE, "654321");
        Dialog dialog = shownDialog();
        assertEquals("failed", text(dialog, cn.pedant.SweetAlert.R.id.title_text));
        // The dialog shows the message the server sent with its rejection.
        assertEquals("মোবাইল নম্বর অথবা পাসওয়ার্ড সঠিক নয়", text(dialog, cn.pedant.SweetAlert.R.id.content_text));
        // Nothing was stored beforehand, so a null token shows the failed login wrote none.
        assertNull(Tools.getStringPref(c, "token"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void noServerOffersTryAgain() throws Exception {
        // With the server stopped the request fails, and the dialog offers a retry instead of the
        // server's message.
        server.stop();
        LoginActivity login = signIn(MOBILE, PASSWORD);
        Dialog dialog = shownDialog();
        assertEquals("Try Again", text(dialog, cn.pedant.SweetAlert.R.id.confirm_button));
        assertFalse(login.isFinishing());
    }
}
