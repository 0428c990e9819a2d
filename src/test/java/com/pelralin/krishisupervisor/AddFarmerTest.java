/*
 * Robolectric tests that drive the add-farmer flow the way a user would: sign in, open the
 * dashboard, step through pages one to three, and check what reaches Realm, the views and the
 * server object inherited from AppTestBase. Every step goes through click(), select() or layout(),
 * which idle the main looper so listeners, spinner callbacks and RecyclerView layouts have run
 * before an assert. The helpers build on each other: pageOne() needs cached reference lists,
 * pageTwo() needs a filled page one, and pageThree() needs both. The farmer being entered is
 * stored as an AddFarmerDataModel in the default Realm and read back with findFirst().
 */
package com.pelralin.krishisupervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralin.krishisupervisor.Extra.Tools;
import com.pelralin.krishisupervisor.RealmModel.AddFarmerDataModel;
import com.pelralin.krishisupervisor.RealmModel.FarmerTrainingListRealmModel;

import io.realm.Realm;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddFarmerTest extends AppTestBase {

    /**
     * A lookup must fill only the identity fields: values typed or selected beforehand survive,
     * while name, parents' names, birth date and gender come from the lookup and are then
     * disabled.
     */
    @Test
    public void nidLookupFillsAndLocksPageOne() throws Exception {
        AddFarmerInfoPageOneActivity one = pageOne();
        // what the user typed before the lookup stays
        type(one, R.id.mobileNoET, "01722222222");
        type(one, R.id.villageET, "চরপাড়া");
        select(one, R.id.educationSP, 4);
        // The picker gets month 3, which pickDate turns into 2 for the zero-based DatePicker; the
        // field then shows 15-03-1980, day-month-year with zero padding.
        lookUp(one, "1234567890", 1980, 3, 15);
        assertEquals("01722222222", text(one, R.id.mobileNoET));
        assertEquals("চরপাড়া", text(one, R.id.villageET));
        assertEquals(4, ((Spinner) one.findViewById(R.id.educationSP)).getSelectedItemPosition());
        assertEquals("আব্দুল হামিদ", text(one, R.id.krishokNameET));
        assertEquals("মোঃ সিরাজুল ইসলাম", text(one, R.id.krishokFatherNameET));
        assertEquals("রোকেয়া বেগম", text(one, R.id.krishokMotherNameET));
        assertEquals("15-03-1980", text(one, R.id.dobET));
        assertTrue(((RadioButton) one.findViewById(R.id.manRB)).isChecked());
        for (int id : new int[]{R.id.nidNoET, R.id.dobET, R.id.krishokNameET, R.id.krishokFatherNameET, R.id.krishokMotherNameET}) {
            assertFalse(one.findViewById(id).isEnabled());
        }
        // the ID photo stays in the app's own files
        assertTrue(new File(one.getFilesDir(), "NIDImage.jpg").length() > 0);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "NIDImage.jpg").exists());
        // A successful lookup stores 1 under the verified preference; the try-again path in the
        // next test puts it back to 0.
        assertEquals(1, Tools.getIntPref(one, "verified"));
    }

    /**
     * Covers an NID that already exists: after the duplicate dialog's confirm button, the NID and
     * date fields are empty, the NID field is editable again and verified is back to 0.
     */
    @Test
    public void existingNidShowsAlreadyExistsAndTryAgainClears() throws Exception {
        AddFarmerInfoPageOneActivity one = pageOne();
        // Sets up a farmer holding the NID typed below, which is what makes the duplicate dialog
        // appear.
        addFarmer("Rahima", "9876543210");
        // date first, then the NID field loses focus
        pickDate(one, 1992, 11, 2);
        EditText nid = one.findViewById(R.id.nidNoET);
        nid.requestFocus();
        nid.setText("9876543210");
        // Requesting focus on another field takes it from the NID field, the event this path waits
        // on.
        one.findViewById(R.id.mobileNoET).requestFocus();
        // dialogTitle() returns an empty string while no dialog is showing, so the wait can poll
        // without a null check.
        waitFor(() -> dialogTitle().equals("ইতিমধ্যে বিদ্যমান"));
        // The confirm button's id comes from the SweetAlert library's resources, not the app's.
        click(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertEquals("", text(one, R.id.nidNoET));
        assertEquals("", text(one, R.id.dobET));
        assertTrue(nid.isEnabled());
        assertEquals(0, Tools.getIntPref(one, "verified"));
    }

    /**
     * A bare next sets errors on five text fields; after they are filled, gender, education and
     * farmer type are demanded one at a time by toast, in that order.
     */
    @Test
    public void handTypedFarmerIsValidatedAndGoesToImageCapture() throws Exception {
        AddFarmerInfoPageOneActivity one = pageOne();
        click(one.findViewById(R.id.nextCLBT));
        for (int id : new int[]{R.id.nidNoET, R.id.dobET, R.id.krishokNameET, R.id.mobileNoET, R.id.villageET}) {
            assertNotNull(((EditText) one.findViewById(id)).getError());
        }
        pickDate(one, 1990, 1, 5);
        type(one, R.id.nidNoET, "1112223334");
        type(one, R.id.krishokNameET, "করিম মিয়া");
        type(one, R.id.mobileNoET, "01711111111");
        type(one, R.id.villageET, "বড় বরদেশী");
        click(one.findViewById(R.id.nextCLBT));
        assertEquals("লিঙ্গ নির্বাচন করুন", ShadowToast.getTextOfLatestToast());
        click(one.findViewById(R.id.otherRB));
        click(one.findViewById(R.id.nextCLBT));
        assertEquals("শিক্ষাগত যোগ্যতা নির্বাচন করুন", ShadowToast.getTextOfLatestToast());
        select(one, R.id.educationSP, 2);
        click(one.findViewById(R.id.nextCLBT));
        assertEquals("কৃষকের শ্রেণী নির্বাচন করুন", ShadowToast.getTextOfLatestToast());
        select(one, R.id.farmerTypeSP, 1);
        click(one.findViewById(R.id.nextCLBT));
        // The record is written before page two opens: gender is stored as the string Others, and
        // education as 2, the same as the chosen position in this data.
        AddFarmerDataModel saved = Realm.getDefaultInstance().where(AddFarmerDataModel.class).findFirst();
        assertEquals("Others", saved.getGender());
        assertEquals(2, saved.getEducationDegreeID());
        // Pages two and three pass with no input of their own, and page three's next starts image
        // capture.
        AddFarmerInfoPageTwoActivity two = next(one, AddFarmerInfoPageTwoActivity.class);
        click(two.findViewById(R.id.nextCLBT));
        AddFarmerInfoPageThreeActivity three = next(two, AddFarmerInfoPageThreeActivity.class);
        click(three.findViewById(R.id.nextCLBT));
        assertEquals(FarmerImageCaptureActivity.class.getName(),
                shadowOf(three).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each case types own, lease and borga land and expects the sum with one decimal in Bengali
     * digits, plus a farmer class; empty fields and a lone dot both count as 0.
     */
    @Test
    public void pageTwoShowsTotalInBengaliAndFarmerClass() throws Exception {
        AddFarmerInfoPageTwoActivity two = pageTwo(pageOne());
        // Worked example: 10 + 2.5 + empty gives 12.5, shown as Bengali digits followed by the
        // unit; the six rows step the total through 3, 0, 12.5, 100, 300 and 1000 to reach each
        // class.
        String[][] cases = {
                {"3", "", "", "৩.০ শতক", "ভূমিহীন"},
                {".", "", "", "০.০ শতক", "ভূমিহীন"},
                {"10", "2.5", "", "১২.৫ শতক", "প্রান্তিক"},
                {"60", "20", "20", "১০০.০ শতক", "ক্ষুদ্র"},
                {"300", "", "", "৩০০.০ শতক", "মাঝারী"},
                {"800", "100", "100", "১০০০.০ শতক", "\u09ac\u09dc "},
        };
        // Fields are overwritten in place, so after the loop page two still holds 800, 100 and
        // 100.
        for (String[] c : cases) {
            type(two, R.id.ownlandET, c[0]);
            type(two, R.id.leaseLandET, c[1]);
            type(two, R.id.borgaLandET, c[2]);
            assertEquals(c[3], text(two, R.id.totalLandTV));
            assertEquals(c[4], text(two, R.id.farmerTypeTV));
        }
        type(two, R.id.krishokCardNoET, "C-77");
        click(two.findViewById(R.id.nextCLBT));
        next(two, AddFarmerInfoPageThreeActivity.class);
        // Own land comes back as the float 800, the last value typed in the loop.
        AddFarmerDataModel saved = Realm.getDefaultInstance().where(AddFarmerDataModel.class).findFirst();
        assertEquals("C-77", saved.getFarmerCardNo());
        assertEquals(800f, saved.getFarmerOwnLand(), 0f);

        // back on page two: a cleared land field and another degree are saved too
        type(two, R.id.leaseLandET, "");
        select(two, R.id.educationSP, 1);
        click(two.findViewById(R.id.nextCLBT));
        // saved is the managed object read earlier; these asserts depend on it reflecting the
        // second write, where the emptied lease field is stored as 0.
        assertEquals(0f, saved.getFarmerLeaseLand(), 0f);
        assertEquals(1, saved.getEducationDegreeID());
    }

    /**
     * End to end for a looked-up farmer: organisation and crops on page three, preview and upload,
     * the dashboard counts and list afterwards, and a second entry that must not inherit the first
     * one's locked fields.
     */
    @Test
    public void verifiedFarmerIsUploadedAndTheNextStartsEmpty() throws Exception {
        AddFarmerInfoPageOneActivity one = pageOne();
        lookUp(one, "1234567890", 1980, 3, 15);
        AddFarmerInfoPageThreeActivity three = pageThree(one);
        click(three.findViewById(R.id.orgMSP));
        // The organisation picker is a multi-choice AlertDialog; ticking its first entry leads to
        // farmer_organization 1 in the upload.
        chooseFirst((AlertDialog) ShadowDialog.getLatestDialog());
        click(three.findViewById(R.id.toggleBT1));
        cropRow(three, R.id.season1RV, 0, 1, 2, "20");
        cropRow(three, R.id.season1RV, 1, 2, 1, "5");
        click(three.findViewById(R.id.toggleBT2));
        cropRow(three, R.id.season2RV, 0, 3, 1, "");
        // Granted before next, so the click that opens the preview runs with storage read
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(three.findViewById(R.id.nextCLBT));
        // The crop value lists season@crop@land entries joined by commas, season 1 rows first; the
        // third entry's blank land is written as 0, giving 2@6@0.
        assertEquals("1@2@20,1@4@5,2@6@0", Realm.getDefaultInstance().where(AddFarmerDataModel.class).findFirst().getCropID());

        Dialog preview = ShadowDialog.getLatestDialog();
        // The preview's profile picture must hold an actual bitmap, not just any drawable.
        assertNotNull(((BitmapDrawable) ((ImageView) preview.findViewById(R.id.profilePicIV)).getDrawable()).getBitmap());
        click(preview.findViewById(R.id.saveFarmerBT));
        // Waits for both the upload reaching the server and the result dialog with the home
        // button, as neither is there right after the click.
        waitFor(() -> server.farmers().size() == 1 && ShadowDialog.getLatestDialog().findViewById(R.id.homeCLBT) != null);
        Map<String, String> farmer = server.farmers().get(0);
        assertEquals("আব্দুল হামিদ", farmer.get("full_name"));
        assertEquals("1234567890", farmer.get("nid_no"));
        assertEquals("15-03-1980", farmer.get("date_of_birth"));
        assertEquals("Male", farmer.get("gender"));
        assertEquals("1@2@20,1@4@5,2@6@0", farmer.get("crop_id"));
        assertEquals("1", farmer.get("farmer_organization"));
        assertEquals("2", farmer.get("financial_year_id"));
        assertEquals("1", farmer.get("nid_is_verified"));
        // The upload map is keyed by the value sent as photo_nid, and the stored ID photo bytes
        // must be non-empty.
        assertTrue(server.uploads().get(farmer.get("photo_nid")).length > 0);

        click(ShadowDialog.getLatestDialog().findViewById(R.id.homeCLBT));
        MainActivity main = next(three, MainActivity.class);
        // Waiting on both the total and the adapter keeps the counts and the list from being read
        // before the dashboard refreshes them.
        waitFor(() -> text(main, R.id.sobKrishokTV).equals("1") && ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals("1", text(main, R.id.todaysAddTV));
        RecyclerView farmers = main.findViewById(R.id.recyclerView);
        // layout() lets the RecyclerView create its rows before getChildAt(0) is read.
        layout();
        assertEquals("আব্দুল হামিদ", ((TextView) farmers.getChildAt(0).findViewById(R.id.farmerNameTV)).getText().toString());

        // the second farmer starts from an empty, unlocked page one
        click(main.findViewById(R.id.addKrishokCV));
        // The second entry must start empty and unlocked, and a new lookup must check the other
        // gender button, showing that no state carries over from the first farmer.
        AddFarmerInfoPageOneActivity second = next(main, AddFarmerInfoPageOneActivity.class);
        assertEquals("", text(second, R.id.nidNoET));
        assertEquals("", text(second, R.id.krishokNameET));
        assertTrue(second.findViewById(R.id.nidNoET).isEnabled());
        lookUp(second, "9876543210", 1992, 11, 2);
        assertEquals("সালমা খাতুন", text(second, R.id.krishokNameET));
        assertTrue(((RadioButton) second.findViewById(R.id.womenRB)).isChecked());
    }

    /**
     * For each of the three seasons, opening it shows four rows, and adding or removing rows keeps
     * exactly one add button, on the last row.
     */
    @Test
    public void seasonRowsAreAddedAndRemoved() throws Exception {
        AddFarmerInfoPageOneActivity one = pageOne();
        AddFarmerInfoPageThreeActivity three = pageThree(one);
        int[][] seasons = {{R.id.toggleBT1, R.id.season1RV}, {R.id.toggleBT2, R.id.season2RV}, {R.id.toggleBT3, R.id.season3RV}};
        for (int[] season : seasons) {
            click(three.findViewById(season[0]));
            layout();
            RecyclerView rv = three.findViewById(season[1]);
            // Trace: 4 rows, add on row 3 gives 5, close row 1 gives 4, close row 2 gives 3, add
            // on the new last row 2 gives 4.
            assertRows(rv, 4);
            click(rv.getChildAt(3).findViewById(R.id.addIV));
            layout();
            assertRows(rv, 5);
            click(rv.getChildAt(1).findViewById(R.id.closeIV));
            layout();
            assertRows(rv, 4);
            click(rv.getChildAt(2).findViewById(R.id.closeIV));
            layout();
            assertRows(rv, 3);
            click(rv.getChildAt(2).findViewById(R.id.addIV));
            layout();
            assertRows(rv, 4);
        }
    }

    /**
     * Rows must keep their own category, crop and land when neighbours change or are removed; the
     * resulting crop value is 1@2@20,1@6@7,2@1@3.
     */
    @Test
    public void cropRowsKeepTheirOwnCropAndLand() throws Exception {
        AddFarmerInfoPageThreeActivity three = pageThree(pageOne());
        click(three.findViewById(R.id.toggleBT1));
        layout();
        RecyclerView rv = three.findViewById(R.id.season1RV);
        // two rows pick a category before the first picks its crop
        ((Spinner) rv.getChildAt(0).findViewById(R.id.categorySP)).setSelection(1);
        // layout() after each change lets that row's selection callback run before the next row is
        // touched.
        layout();
        ((Spinner) rv.getChildAt(1).findViewById(R.id.categorySP)).setSelection(2);
        layout();
        ((Spinner) rv.getChildAt(0).findViewById(R.id.cropSP)).setSelection(2);
        layout();
        ((EditText) rv.getChildAt(0).findViewById(R.id.landCultivatedET)).setText("20");
        cropRow(three, R.id.season1RV, 1, 2, 1, "5");
        cropRow(three, R.id.season1RV, 2, 3, 1, "9");
        // a closed row takes its crop along; the row that moves up keeps its own
        click(rv.getChildAt(1).findViewById(R.id.closeIV));
        // After the close, the old row 2 (category 3, land 9) sits at index 1; its land becomes 7
        // and its crop, id 6, stays.
        layout();
        ((EditText) rv.getChildAt(1).findViewById(R.id.landCultivatedET)).setText("7");
        click(three.findViewById(R.id.toggleBT2));
        cropRow(three, R.id.season2RV, 0, 3, 1, "2");
        cropRow(three, R.id.season2RV, 1, 1, 1, "3");
        // Closing season 2's first row leaves only the category 1 row, so season 2 contributes
        // just 2@1@3.
        click(((RecyclerView) three.findViewById(R.id.season2RV)).getChildAt(0).findViewById(R.id.closeIV));
        click(three.findViewById(R.id.nextCLBT));
        assertEquals("1@2@20,1@6@7,2@1@3", Realm.getDefaultInstance().where(AddFarmerDataModel.class).findFirst().getCropID());
    }

    /** Every row but the last offers remove; the last offers add. */
    private static void assertRows(RecyclerView rv, int count) {
        // getChildCount counts laid-out row views, so callers run layout() before checking.
        assertEquals(count, rv.getChildCount());
        for (int i = 0; i < count; i++) {
            View row = rv.getChildAt(i);
            assertEquals(i == count - 1, row.findViewById(R.id.addIV).getVisibility() == View.VISIBLE);
            assertEquals(i != count - 1, row.findViewById(R.id.closeIV).getVisibility() == View.VISIBLE);
        }
    }

    // ---- the flow as a user runs it

    /** Signs in, opens the dashboard (which caches the reference lists) and taps the add card. */
    private AddFarmerInfoPageOneActivity pageOne() throws Exception {
        storeSession(MOBILE);
        Environment.getExternalStorageDirectory().mkdirs();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", true)).setup().get();
        // A nonzero count of cached trainings is the signal used that the dashboard has stored its
        // reference data.
        waitFor(() -> Realm.getDefaultInstance().where(FarmerTrainingListRealmModel.class).count() > 0);
        click(main.findViewById(R.id.addKrishokCV));
        AddFarmerInfoPageOneActivity one = next(main, AddFarmerInfoPageOneActivity.class);
        // layout() lets page one's spinners report their initial selection before a test touches
        // them.
        layout();
        return one;
    }

    /** Looks a farmer up unless page one holds one, fills the rest and goes to page two. */
    private AddFarmerInfoPageTwoActivity pageTwo(AddFarmerInfoPageOneActivity one) throws Exception {
        // Tests that already looked a farmer up skip a second lookup; otherwise a fixed NID is
        // used so page one is valid.
        if (text(one, R.id.nidNoET).isEmpty()) {
            lookUp(one, "5550001112", 1975, 7, 20);
        }
        type(one, R.id.mobileNoET, "01711111111");
        type(one, R.id.villageET, "আমিনবাজার");
        select(one, R.id.educationSP, 3);
        // Nonzero positions are chosen so education and farmer type pass validation.
        select(one, R.id.farmerTypeSP, 2);
        click(one.findViewById(R.id.nextCLBT));
        return next(one, AddFarmerInfoPageTwoActivity.class);
    }

    /**
     * Page two is passed with nothing typed, which the hand-typed flow shows is accepted.
     */
    private AddFarmerInfoPageThreeActivity pageThree(AddFarmerInfoPageOneActivity one) throws Exception {
        AddFarmerInfoPageTwoActivity two = pageTwo(one);
        click(two.findViewById(R.id.nextCLBT));
        AddFarmerInfoPageThreeActivity three = next(two, AddFarmerInfoPageThreeActivity.class);
        layout();
        return three;
    }

    /**
     * The filled name field marks that the lookup has answered, so the wait ends there.
     */
    private void lookUp(AddFarmerInfoPageOneActivity one, String nid, int year, int month, int day) throws Exception {
        type(one, R.id.nidNoET, nid);
        pickDate(one, year, month, day);
        waitFor(() -> text(one, R.id.krishokNameET).length() > 0);
    }

    private void pickDate(Activity activity, int year, int month, int day) {
        click(activity.findViewById(R.id.dobET));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month - 1 maps 3 to 2 for March.
        picker.updateDate(year, month - 1, day);
        // The positive button fires the dialog's date-set listener, which writes the field.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Category, crop and land in one season row, in the order a user picks them. */
    private void cropRow(Activity activity, int rvId, int row, int category, int crop, String land) {
        // layout() runs after each spinner change, so the category's selection callback has run
        // before the crop spinner is set.
        layout();
        View item = ((RecyclerView) activity.findViewById(rvId)).getChildAt(row);
        ((Spinner) item.findViewById(R.id.categorySP)).setSelection(category);
        layout();
        ((Spinner) item.findViewById(R.id.cropSP)).setSelection(crop);
        layout();
        ((EditText) item.findViewById(R.id.landCultivatedET)).setText(land);
    }

    /** Ticks the first entry of a multi-choice list and confirms. */
    private static void chooseFirst(AlertDialog dialog) {
        // Searches the dialog's whole view tree for the ListView of choices.
        ListView list = listIn(dialog.getWindow().getDecorView());
        // performItemClick with a null view at position 0 toggles the first choice as a tap would.
        list.performItemClick(null, 0, 0);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static ListView listIn(View view) {
        // Depth-first: returns the first ListView met, or null when the tree has none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void select(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        // A spinner reports its new selection during layout, not inside setSelection, so the
        // frames must run first.
        layout();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        // Works for EditText too, since EditText is a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog or title view exists, so wait predicates can call
        // equals without a null check.
        TextView title = dialog == null ? null : dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text);
        return title == null ? "" : title.getText().toString();
    }

    /** Clicks as a user would; the looper runs after it, as ButterKnife re-enables clicks there. */
    private static void click(View view) {
        // performClick returns false when no listener handled the click; the assert stops such a
        // click from passing unnoticed.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the frames run, so lists lay out and spinners report their selection. */
    private static void layout() {
        // Advances the clock by 100 ms and runs whatever falls due in that time, not only the
        // tasks already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
