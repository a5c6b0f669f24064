/*
 * Shows one image file full screen, loaded with Glide from the path in the "file" extra, with its
 * file name below. The back button is wired to a listener, and the system back press simply
 * finishes the screen.
 */
package com.example.collagemakerapp.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.listeners.ActionClickListener;

import java.io.File;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class ImagePreview extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        finish();
    }



    public ImageView backButton;
    public ImageView imageView;
    public TextView fileNameView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        backButton = findViewById(R.id.back_btn);
        imageView = findViewById(R.id.img);
        fileNameView = findViewById(R.id.file_name);

        // The "file" extra must be a path and is read twice. If it is absent, new File(null)
        // throws NullPointerException and creation fails.
        Glide.with(this).load(new File(getIntent().getStringExtra("file"))).into(imageView);
        fileNameView.setText(new File(getIntent().getStringExtra("file")).getName());
        backButton.setOnClickListener(new ActionClickListener(this, 1));

    }

}
