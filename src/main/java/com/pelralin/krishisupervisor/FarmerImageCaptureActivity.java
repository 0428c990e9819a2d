/*
 * Runs a capture-then-upload flow. onCreate at once launches the camera app, and onActivityResult
 * shows the returned bitmap, writes it to a JPEG file and calls addFarmer. addFarmer builds one
 * multipart request from the first farmer record in the default Realm plus stored preferences. The
 * response callbacks run on the main thread through APIClient's executor. They close the progress
 * dialog and then show page three's success dialog, show an error toast, or offer a retry that
 * rebuilds the whole request.
 */
package com.pelralin.krishisupervisor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.pelralin.krishisupervisor.API.APIClient;
import com.pelralin.krishisupervisor.API.APIInterface;
import com.pelralin.krishisupervisor.Extra.MyProgress;
import com.pelralin.krishisupervisor.Extra.Tools;
import com.pelralin.krishisupervisor.Pojo.AddFarmerPojo;
import com.pelralin.krishisupervisor.RealmModel.AddFarmerDataModel;

import es.dmoral.toasty.Toasty;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Farmer photo screen, opened from page three. It takes the photo with the camera app, shows it and
 * uploads the in-progress farmer with it: with the NID photo as well when the NID was verified.
 */
public class FarmerImageCaptureActivity extends AppCompatActivity {
    @BindView(R.id.backIVBT)
    ImageView backIVBT;
    /**
     * Set at construction to the activity itself. The preference reads, toasts and dialogs all use
     * it.
     */
    private Context context = this;
    private MyProgress myProgress;
    /**
     * A fixed path in the root of external storage. Each capture overwrites this same file, which
     * is then sent as the photo part.
     */
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_image_capture);
        ButterKnife.bind(this);
        myProgress = new MyProgress(context);
        photoFile = new File(Environment.getExternalStorageDirectory(), "FarmerImage.jpg");
        // The camera opens as soon as the screen is created. The request code 1 is not checked
        // when the result returns.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a result without data closes the screen with nothing uploaded.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        // Without EXTRA_OUTPUT the camera app returns the photo as a bitmap in the "data" extra.
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        ((ImageView) findViewById(R.id.imageView)).setImageBitmap(bitmap);
        // A write failure is only logged. addFarmer still runs afterwards and sends whatever is at
        // photoFile.
        try {
            OutputStream out = new FileOutputStream(photoFile);
            // Compresses as JPEG at quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception e) {
            Log.e("FarmerImageCapture", "onActivityResult: " + e.getLocalizedMessage());
        }
        addFarmer();
    }

    /**
     * Wraps any value as a text/plain part through String.valueOf. For example, an int 1 becomes
     * "1" and a null value becomes the text "null".
     */
    private RequestBody text(Object value) {
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(value));
    }

    /**
     * Builds a form-data file part. name is the form field, the file's own name is sent as the
     * filename, and the body is read from the file when OkHttp writes the request.
     */
    private MultipartBody.Part image(String name, File file) {
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
    }

    /**
     * Sends the same fields as page three's upload, read from the in-progress record.
     */
    private void addFarmer() {
        // Precondition: an in-progress record exists in the default Realm. findFirst returns null
        // when there is none, and every getter used below depends on that record.
        AddFarmerDataModel farmer = Realm.getDefaultInstance().where(AddFarmerDataModel.class).findFirst();
        APIInterface apiInterface = APIClient.getClient();
        // The token and block_id come from stored preferences. verified is sent as its own field
        // and also decides whether a photo_nid part is attached.
        String token = Tools.getStringPref(context, "token");
        int verified = Tools.getIntPref(context, "verified");
        // Without a verified NID the photo_nid part is null, and Retrofit leaves it out.
        Call<AddFarmerPojo> call = apiInterface.addFarmer(token, text(Tools.getStringPref(context, "block_id")), text(farmer.getFullName()), text(farmer.getFarmerTypeID()),
                text(farmer.getNidNo()), text(farmer.getMobileNo()), text(farmer.getDateOfBirth()), text(farmer.getFamilyNo()), text(farmer.getSmartPhoneAvailability()),
                text(farmer.getFarmerCardNo() == null ? "" : farmer.getFarmerCardNo()), text(farmer.getAddressVillage()), text(farmer.getAddressArea()),
                text(farmer.getEducationDegreeID()), text(farmer.getFarmerTotalLand()), text("0"), text(farmer.getFarmerOwnLand()), text(farmer.getFarmerLeaseLand()),
                text(farmer.getFarmerSubleaseLand()), text(farmer.getFarmerOtherIncome()), text(farmer.getGender()), text(farmer.getCropID()), text("0"),
                text(farmer.getFarmerOrganization()), text(farmer.getFarmerTraining()), text(farmer.getFatherName()), text(farmer.getMotherName()),
                text(farmer.getSpouseName()), text(verified), text(farmer.getFinancialYearID()), image("photo", photoFile),
                verified == 1 ? image("photo_nid", new File(getFilesDir(), "NIDImage.jpg")) : null);
        // The progress dialog is shown before the call is queued, and each callback closes it
        // first thing.
        myProgress.showProgress("অনুগ্রহপূর্বক অপেক্ষা করুন");
        call.enqueue(new Callback<AddFarmerPojo>() {
            @Override
            public void onResponse(Call<AddFarmerPojo> call, Response<AddFarmerPojo> response) {
                myProgress.closeProgress();
                // Success needs both a 2xx status and a body whose success is true. A 200 reply
                // with success false shows the server's message in the toast, while a 500 shows
                // the HTTP reason phrase from response.message().
                if (response.isSuccessful() && response.body().getSuccess()) {
                    // The success dialog is page three's static helper, shown over this activity.
                    AddFarmerInfoPageThreeActivity.showSuccessDialog(FarmerImageCaptureActivity.this);
                } else {
                    Toasty.error(context, response.isSuccessful() ? response.body().getMessage() : response.message(), Toasty.LENGTH_LONG, true).show();
                }
            }

            @Override
            public void onFailure(Call<AddFarmerPojo> call, Throwable t) {
                myProgress.closeProgress();
                // Network and parsing failures end up here, and the dialog lets the user repeat
                // the upload.
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Failed")
                        .setContentText("Connection Failed with Server")
                        .setConfirmText("Try Again")
                        .setCancelText("cancel")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                // Retry calls addFarmer again. That rereads Realm and the
                                // preferences and builds a new Call, since an executed Retrofit
                                // Call cannot be enqueued a second time.
                                addFarmer();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Cancel only dismisses the dialog. The screen stays open with the
                                // photo shown.
                                sDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }
        });
    }

    @OnClick(R.id.backIVBT)
    public void onViewClicked() {
        finish();
    }
}
