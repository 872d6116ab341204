package com.example.uclmillionaire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Result screen for the right answer on the last question, with a button back to the menu.
 */
public class becamemillionaire extends AppCompatActivity {
    Button homebutton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_becamemillionaire);
        homebutton = findViewById(R.id.home);
        homebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(".MainMenu");
                startActivity(intent);
                finish();
            }
        });
    }

}
