/*
 * Shows the sign-up layout and gives its card a rounded-corner drawable background; no input is
 * read or sent.
 */
package com.pelralin.krishisupervisor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class SignUpActivity extends AppCompatActivity {

    private CardView cardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        cardView = findViewById(R.id.signUp_cardView);
        // Requires signUp_cardView in activity_sign_up, otherwise cardView is null here.
        cardView.setBackground(getResources().getDrawable(R.drawable.ic_card_corner_redious_background));
    }
}
