/*
 * Hosts the photo picker screen: reads options from the launching intent, passes them to a
 * PickerFragment, and also acts as the save target for bitmaps. onCreate builds the fragment only
 * when none is found under the tag "tag", so a recreated activity reuses the restored one. It then
 * sets the adapter's selectionListener. onSave writes a bitmap as JPEG into a folder named after
 * the app under the public Downloads directory and reports the outcome with a toast.
 */
package com.example.collagemakerapp.features.picker;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import callbacks.PickerCallbacks;
import listener.SelectionListener;
import photopicker.PickerFragment;
import app.listeners.ResultCallback;
import app.util.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.example.collagemakerapp.ads.AdManager;
import com.example.collagemakerapp.ads.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.saver.ImageSaver;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public class PhotoPickerActivity extends AppCompatActivity implements PickerCallbacks.SaveListener {

    /**
     * Read from the MAIN_ACTIVITY extra; false when the extra is absent.
     */
    public boolean fromMainActivity;
    public PickerFragment pickerFragment;
    public LottieAnimationView premiumView;
    /**
     * Overwritten from MAX_COUNT in onCreate, where 9 is also the default.
     */
    public int maxCount = 9;
    /**
     * Paths from the ORIGINAL_PHOTOS extra; null when it is absent, and passed as is to the
     * fragment under "origin".
     */
    public ArrayList<String> originalPhotos = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Defaults when an extra is absent: camera shown, GIFs hidden, preview on.
        boolean isCamera = getIntent().getBooleanExtra("SHOW_CAMERA", true);
        boolean isGif = getIntent().getBooleanExtra("SHOW_GIF", false);
        boolean isPreviewEnabled = getIntent().getBooleanExtra("PREVIEW_ENABLED", true);
        fromMainActivity = getIntent().getBooleanExtra("MAIN_ACTIVITY", false);


        setContentView(R.layout.__picker_activity_photo_picker);

        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(getResources().getString(R.string.tap_to_select));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setElevation(25.0f);


        premiumView = findViewById(R.id.premium);
        // The premium button is hidden when ads are off, but its click handler is still attached.
        if (!App.adsEnabled){
            premiumView.setVisibility(View.GONE);
        }
        premiumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils utils = new AppUtils();
                utils.showInAppDialog(PhotoPickerActivity.this, PhotoPickerActivity.this);
            }
        });


        maxCount = getIntent().getIntExtra("MAX_COUNT", 9);
        int column = getIntent().getIntExtra("column", 4);


        originalPhotos = getIntent().getStringArrayListExtra("ORIGINAL_PHOTOS");

        // After a configuration change the FragmentManager restores the fragment under this tag,
        // so a second one is not added.
        pickerFragment = (PickerFragment) getSupportFragmentManager().findFragmentByTag("tag");
        if (pickerFragment == null) {
            Bundle args = new Bundle();
            args.putBoolean("camera", isCamera);
            args.putBoolean("gif", isGif);
            args.putBoolean("PREVIEW_ENABLED", isPreviewEnabled);
            args.putInt("column", column);
            args.putInt("count", maxCount);
            args.putStringArrayList("origin", originalPhotos);
            pickerFragment = new PickerFragment();
            pickerFragment.setArguments(args);


            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.container, pickerFragment, "tag").commit();
            // Runs the transaction now instead of later, so the fragment is attached before the
            // next statement reaches its photoAdapter.
            fragmentManager.executePendingTransactions();
        }

        pickerFragment.photoAdapter.selectionListener = new SelectionListener() {

        };


        AdManager.getInstance(this).loadAdaptiveBanner(findViewById(R.id.adview), false);



        // registerForActivityResult must be called before the activity is started, which is why it
        // happens in onCreate.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 0));
    }

    @Override
    public void onSave(Bitmap bitmap) {
        String appNameString = this.getResources().getString(R.string.app_name);
        // The target is the app-name folder under Downloads; mkdirs creates any missing parents,
        // and if it fails, the write below throws an IOException and the failure toast is shown.
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + appNameString);
        if (!path.exists()) {
            path.mkdirs();
        }
        // A null bitmap is ignored and no toast is shown.
        if (bitmap != null) {
            try {
                saveBitmapToFile(bitmap, path);
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.file_save_success), Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.file_save_file), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Compresses to JPEG at quality 60 in memory first. It then writes the bytes to a file that
     * ImageSaver creates in the given folder, named from the current time in yyyyMMdd_HHmmss form.
     * try-with-resources closes the stream even when the write fails, and the exception passes to
     * the caller.
     */
    public static File saveBitmapToFile(Bitmap bitmap, File file) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
        File image = ImageSaver.createImageFile(file, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
        try (FileOutputStream fos = new FileOutputStream(image)) {
            fos.write(bos.toByteArray());
        }
        return image;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items to the menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar Up arrow behaves like the back button.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
