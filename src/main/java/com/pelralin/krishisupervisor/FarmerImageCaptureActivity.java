package com.pelralin.krishisupervisor;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Farmer photo screen, opened from page three. Its binding sets only the back button.
 */
public class FarmerImageCaptureActivity extends AppCompatActivity {
    @BindView(R.id.backIVBT)
    ImageView backIVBT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_image_capture);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.backIVBT)
    public void onViewClicked() {
        finish();
    }
}
