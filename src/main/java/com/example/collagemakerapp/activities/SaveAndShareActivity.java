/*
 * Loads the file named by the "path" extra into the preview with Glide; a tap on it opens
 * ImagePreview with the same path as the "file" extra. Sharing wraps the file in a content Uri
 * from the FileProvider with authority package name + ".provider". It sends that Uri through a
 * chooser and grants the receiving app read access.
 */
package com.example.collagemakerapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import java.io.File;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** Shows the image just saved (extra "path"), opens it whole in ImagePreview and shares it. */
public class SaveAndShareActivity extends AppCompatActivity {
    public File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_and_share);
        // The extra must be present, because new File(null) throws NullPointerException.
        file = new File(getIntent().getStringExtra("path"));
        Glide.with(this).load(file).into((ImageView) findViewById(R.id.savedImage));
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.share).setOnClickListener(v -> share());
        findViewById(R.id.savedImage).setOnClickListener(v -> startActivity(new Intent(this, ImagePreview.class).putExtra("file", file.getPath())));
    }

    private void share() {
        // The file must lie under a path configured for this provider, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app could not open the content Uri.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, getString(R.string.share_chooser)));
    }
}
