package com.pelralin.krishisupervisor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void withoutSessionOpensSignInAfterSplash() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelralin.krishisupervisor");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }
}
