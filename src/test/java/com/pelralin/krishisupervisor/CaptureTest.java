/*
 * Covers the last step of adding a farmer. A farmer record is already in Realm, as the earlier
 * pages leave it, and FarmerImageCaptureActivity is answered with a camera photo. The tests then
 * check what the test server received. inProgressFarmer seeds the record, takePhoto drives the
 * camera round trip, and uploaded waits for the server's single farmer record; each upload test
 * stores a session before any of them. The NID capture and sign-up screens get only open-and-close
 * checks.
 */
package com.pelralin.krishisupervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.pelralin.krishisupervisor.Extra.Tools;
import com.pelralin.krishisupervisor.RealmModel.AddFarmerDataModel;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class CaptureTest extends AppTestBase {

    /** The in-progress farmer as the three pages leave it. */
    private void inProgressFarmer(String nid) {
        // Writes into the same default Realm that startServer emptied, under id 1; the first test
        // passes an empty NID, the second a ten-digit one.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            AddFarmerDataModel m = new AddFarmerDataModel();
            m.setId(1);
            m.setNidNo(nid);
            m.setFullName("Rahim");
            m.setMobileNo("01911111111");
            m.setDateOfBirth("15-03-1980");
            m.setGender("Male");
            m.setEducationDegreeID(1);
            m.setFarmerTypeID(1);
            m.setAddressVillage("Para");
            m.setAddressArea("Gram");
            m.setFatherName("F");
            m.setMotherName("M");
            m.setSpouseName("");
            m.setFarmerOtherIncome("");
            // Crops are kept as one string of ids joined by @, here three of them.
            m.setCropID("1@2@10");
            m.setFarmerOrganization("");
            m.setFarmerTraining("");
            r.insertOrUpdate(m);
        });
    }

    /** Answers the camera app's request with a photo, as the camera app would. */
    private FarmerImageCaptureActivity takePhoto() {
        // setup() runs create, start and resume, and the camera request is already queued when it
        // returns, so the next line can read it without idling.
        FarmerImageCaptureActivity activity = Robolectric.buildActivity(FarmerImageCaptureActivity.class).setup().get();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        // A 40x50 bitmap of one opaque colour, returned in the "data" extra the way a camera app
        // returns a thumbnail when no output file was given.
        Bitmap photo = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF2E7D32);
        // receiveResult hands the result to the activity's onActivityResult for this request; from
        // there the activity shows the photo and starts the upload with no further step from the
        // test.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertNotNull(((ImageView) activity.findViewById(R.id.imageView)).getDrawable());
        return activity;
    }

    private Map<String, String> uploaded() throws InterruptedException {
        // The condition is exactly one farmer, so a second upload arriving before the check would
        // keep the wait going until it fails after about ten seconds (500 rounds with 20 ms
        // sleeps).
        waitFor(() -> server.farmers().size() == 1);
        return server.farmers().get(0);
    }

    @Test
    public void unverifiedFarmerIsUploadedWithPhotoOnly() throws Exception {
        storeSession(MOBILE);
        inProgressFarmer("");
        FarmerImageCaptureActivity activity = takePhoto();
        Map<String, String> farmer = uploaded();
        assertEquals("Rahim", farmer.get("full_name"));
        // With no NID and no verified preference, the server records the farmer as not verified.
        assertEquals("0", farmer.get("nid_is_verified"));
        // The photo field holds a key into server.uploads(), which maps it to the bytes the server
        // received.
        assertTrue(server.uploads().get(farmer.get("photo")).length > 0);
        assertNull(farmer.get("photo_nid"));

        // Requiring homeCLBT means a showing dialog without that button does not end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.homeCLBT) != null);
        Dialog success = ShadowDialog.getLatestDialog();
        success.findViewById(R.id.homeCLBT).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void verifiedFarmerIsUploadedWithBothPhotos() throws Exception {
        storeSession(MOBILE);
        inProgressFarmer("1234567890");
        // The verified preference set to 1 is what makes the upload carry nid_is_verified 1 and
        // the NID photo.
        Tools.setIntPref(RuntimeEnvironment.getApplication(), "verified", 1);
        // The NID photo is read from NIDImage.jpg in the app's files directory; its three known
        // bytes let the test tell it apart from the captured photo.
        File nidImage = new File(RuntimeEnvironment.getApplication().getFilesDir(), "NIDImage.jpg");
        nidImage.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(nidImage)) {
            out.write(new byte[]{1, 2, 3});
        }
        takePhoto();
        Map<String, String> farmer = uploaded();
        assertEquals("1", farmer.get("nid_is_verified"));
        // Exactly 3 bytes means the NID file is sent unchanged, while the captured bitmap comes
        // out longer.
        assertEquals(3, server.uploads().get(farmer.get("photo_nid")).length);
        assertTrue(server.uploads().get(farmer.get("photo")).length > 3);
    }

    @Test
    public void nidCaptureOpensWithCameraAndBackCloses() {
        NIDCaptureActivity activity = Robolectric.buildActivity(NIDCaptureActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.cameraView));
        activity.findViewById(R.id.backIVBT).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signUpShowsItsCard() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.signUp_cardView).getBackground());
    }
}
