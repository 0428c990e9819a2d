package com.pelralin.krishisupervisor;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.otaliastudios.cameraview.CameraView;

/**
 * NID capture screen: camera view, captured image and back button. Nothing in the app starts it.
 */
public class NIDCaptureActivity extends AppCompatActivity {
    @BindView(R.id.captureIV)
    ImageView captureIV;
    @BindView(R.id.captureCV)
    CardView captureCV;
    @BindView(R.id.mainCV)
    CardView mainCV;
    @BindView(R.id.cameraView)
    CameraView cameraView;
    @BindView(R.id.backIVBT)
    ImageView backIVBT;
    @BindView(R.id.imageView)
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n_i_d_capture);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.backIVBT)
    public void onViewClicked() {
        finish();
    }
}
