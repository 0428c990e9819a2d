/*
 * Shows a live CameraView that follows the activity's lifecycle. Tapping the capture card takes a
 * picture. The camera listener writes the picture into the app's private files directory, then
 * decodes that file into the image view and makes it visible.
 */
package com.pelralin.krishisupervisor;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;

import java.io.File;

/**
 * NID capture screen: camera view, captured image and back button. Nothing in the app starts it.
 * The capture button takes a picture, saved as NIDImage.jpg where page one saves the NID photo.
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
        // Tying the camera to the lifecycle lets CameraView open and close the camera as the
        // activity resumes and pauses, without manual calls.
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                // Each capture overwrites the same file. FarmerImageCaptureActivity attaches this
                // path as its photo_nid part when the stored verified value is 1.
                result.toFile(new File(getFilesDir(), "NIDImage.jpg"), new FileCallback() {
                    @Override
                    public void onFileReady(File saved) {
                        imageView.setImageBitmap(BitmapFactory.decodeFile(saved.getAbsolutePath()));
                        imageView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        captureCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // takePicture does not return the image. The result arrives later through the
                // listener's onPictureTaken.
                cameraView.takePicture();
            }
        });
    }

    @OnClick(R.id.backIVBT)
    public void onViewClicked() {
        finish();
    }
}
