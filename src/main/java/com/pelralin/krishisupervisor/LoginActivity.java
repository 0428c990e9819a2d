/*
 * Signs a user in with a mobile number and password against the backend, and saves the returned
 * session to preferences. onCreate sets up the views, the validator and the API client, and skips
 * straight to MainActivity when a "token" preference already exists. A tap on singINCL runs the
 * validator, whose success callback copies the two fields and calls login. login posts the request
 * asynchronously and stores the token and profile on success, and a network failure offers a
 * retry.
 */
package com.pelralin.krishisupervisor;

import am.appwise.components.ni.NoInternetDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.pelralin.krishisupervisor.API.APIClient;
import com.pelralin.krishisupervisor.API.APIInterface;
import com.pelralin.krishisupervisor.Extra.MyProgress;
import com.pelralin.krishisupervisor.Extra.Tools;
import com.pelralin.krishisupervisor.Pojo.LoginPojo;

import es.dmoral.toasty.Toasty;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements Validator.ValidationListener {

    private Context context = this;
    @NotEmpty
    EditText mobileNoET;
    @NotEmpty
    EditText passwordET;
    CheckBox rememberCB;
    TextView forgotPasswordTV;
    ConstraintLayout singINCL;
    TextView createAccountTV;
    TextView helpDeskTV;
    CardView signInCard;
    private MyProgress myProgress;
    private NoInternetDialog noInternetDialog;
    private Validator validator;
    private APIInterface apiInterface;
    private LoginPojo loginPojo;

    /**
     * Set only in onValidationSucceeded. A retry from the failure dialog reuses these values, so
     * edits made to the fields after the first attempt are not sent.
     */
    private String mobile;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Must run after setContentView, because the binding looks up views in the inflated
        // layout; signInCard below is non-null only after this call.
        ButterKnife.bind(this);

        noInternetDialog = new NoInternetDialog.Builder(this).build();
        signInCard.setBackground(getResources().getDrawable(R.drawable.ic_card_corner_redious_background));


        validator = new Validator(this);
        validator.setValidationListener(this);
        apiInterface = APIClient.getClient();
        myProgress = new MyProgress(context);

        // Any non-null token counts as logged in, and it is not checked here. finish removes this
        // screen, so Back from MainActivity does not return to it.
        if (Tools.getStringPref(context, "token") != null) {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onValidationSucceeded() {
        mobile = mobileNoET.getText().toString();
        password = passwordET.getText().toString();
        login();
    }

    private void login() {

        // The dialog stays up until a callback closes it, so both onResponse and onFailure start
        // with closeProgress.
        myProgress.showProgress("অনুগ্রহপূর্বক অপেক্ষা করুন");

        // Retrofit on Android runs enqueued calls off the main thread and delivers these callbacks
        // on the main thread, so they can show dialogs directly.
        apiInterface.doLogin(mobile, password).enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                myProgress.closeProgress();
                // There are two kinds of failure. A non-2xx status goes to the toast in the else
                // branch, while a 2xx reply whose success flag is false shows the server's message
                // in a dialog.
                if (response.isSuccessful()) {
                    loginPojo = response.body();
                    if (loginPojo.getSuccess()) {

                        // The scheme is added once here so later requests can send the stored
                        // value as is; a token "abc" is saved as "Bearer abc".
                        Tools.setStringPref(context, "token", "Bearer " + loginPojo.getData().getToken());
                        Tools.setStringPref(context, "name", loginPojo.getData().getUser().getName());
                        Tools.setStringPref(context, "mobile", loginPojo.getData().getUser().getMobile());
                        Tools.setIntPref(context, "user_id", loginPojo.getData().getUser().getId());
                        Tools.setStringPref(context, "upazila_id", loginPojo.getData().getUser().getUpazilaId());
                        Tools.setStringPref(context, "block_id", loginPojo.getData().getUser().getBlockId());
                        // Only the file name comes from the server; the stored avatar is the full
                        // URL on the backend, whose base is the setting krishisupervisor.api.url.
                        Tools.setStringPref(context, "avatar", System.getProperty("krishisupervisor.api.url", "http://farm-portal.example/") + "uploads/avatar/" + loginPojo.getData().getUser().getAvatar());

                        if (rememberCB.isChecked())
                            Tools.setIntPref(context, "remember", 1);
                        else
                            Tools.setIntPref(context, "remember", 0);

                        Toasty.success(context, "Welcome", Toast.LENGTH_SHORT, true).show();
                        // The "from" extra set to true marks an arrival from a fresh login; the
                        // redirect in onCreate starts MainActivity without it.
                        startActivity(new Intent(context, MainActivity.class).putExtra("from", true));
                        finish();
                    } else {
                        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                        dialog.setTitleText("failed").setContentText(loginPojo.getMessage()).show();
                    }
                } else {
                    Toasty.error(context, "Wrong Mobile or Password", Toast.LENGTH_LONG, true).show();
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                myProgress.closeProgress();

                Log.e("LoginActivity", "onFailure: " + t.getLocalizedMessage());
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                // Confirm dismisses the dialog and calls login again with the same mobile and
                // password. Cancel only dismisses it, leaving the user on this screen.
                dialog.setTitleText("Failed").setContentText("Connection Failed with Server").setConfirmText("Try Again").setCancelText("cancel")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                login();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // EditTexts show each collated message inline; any other failing view falls back to a long
        // toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    public void onViewClicked(View view) {
        // Only the sign-in and create-account ids have cases. Clicks on forgotPasswordTV and
        // helpDeskTV also reach here, but they match nothing and do nothing.
        switch (view.getId()) {
            case R.id.singINCL:
                validator.validate();
                break;
            case R.id.createAccountTV:
                startActivity(new Intent(context, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Errors from closing the no-internet dialog are logged and not rethrown, so they cannot
        // interrupt the activity's destruction.
        try {
            noInternetDialog.onDestroy();
        } catch (Exception e) {
            Log.e("LoginActivity", "onDestroy: " + e.getLocalizedMessage());
        }
    }
}
