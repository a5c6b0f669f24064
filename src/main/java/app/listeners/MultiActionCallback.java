/*
 * Implements six callback interfaces on one class, with target holding the object that each
 * callback acts on. Each method casts target to its own expected type, so an instance is only
 * usable for the callback that matches what it was built with. Only onReady and run also branch on
 * kind to choose between two target types.
 */
package app.listeners;

import io.reactivex.functions.Consumer;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import abt.AbtException;

import com.example.collagemakerapp.activities.HomeScreen;
import com.example.collagemakerapp.activities.PermissionsActivity;
import com.example.collagemakerapp.activities.StartScreen;
import com.example.collagemakerapp.ads.App;

import configcache.CacheFileStore;
import configcache.ConfigCache;
import configcache.ExperimentsPayload;

import fragments.ColorPickerFragment;
import fragments.ImageEditorFragment;
import fragments.ProgressDialog;

import iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;


import org.json.JSONArray;
import org.json.JSONException;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

import ua.c_2;

import tasks.ConfigData;
import tasks.TaskUtils;

public final class MultiActionCallback
        implements App.AppAdListener,
        tasks.OnCanceledListener,
        Consumer,
        colorpicker.ActionCallbacks.ActionListener,
        tasks.CompletionListener,
        functions.CancelCallback {
    /**
     * Read only by onReady (0 versus any other value) and run (1 versus any other value); the
     * other callbacks ignore it.
     */
    public final int kind;
    public final Object target;

    @Override
    public Object applyActivatedConfig(tasks.Task task) {
        c_2 configClient = (c_2) this.target;
        // A null target is rejected here, before any work is done.
        Objects.requireNonNull(configClient);
        boolean success;
        // A failed task skips all clearing and reporting and returns false.
        if (task.isSuccessful()) {
            // Clear the cached config and its file on disk
            ConfigCache cache = configClient.configCache;
            // Each part is changed under its own object's lock, the cache first and then the file
            // store, never both at once.
            synchronized (cache) {
                cache.configData = (ConfigData) TaskUtils.completedWith(null);
            }
            CacheFileStore fileStore = cache.fileStore;
            synchronized (fileStore) {
                fileStore.context.deleteFile(fileStore.fileName);
            }

            if (task.getResult() != null) {
                JSONArray experiments = ((ExperimentsPayload) task.getResult()).experiments;
                // Experiments are parsed only when a listener is set.
                if (configClient.experimentsListener != null) {
                    try {
                        List<Map<String, String>> list = c_2.parseExperiments(experiments);
                        configClient.experimentsListener.onExperimentsUpdated(list);
                    } catch (JSONException parseError) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.",
                                parseError);
                    } catch (AbtException abtError) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", abtError);
                    }
                }
            } else {
                // A null result is also only logged; success stays true because the task itself
                // succeeded.
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            success = true;
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public void onReady() {
        // Kind 0 replaces the permissions screen with HomeScreen; any other kind starts HomeScreen
        // from a StartScreen without finishing it.
        switch (kind) {
            case 0:
                PermissionsActivity activity = (PermissionsActivity) target;
                activity.startActivity(new Intent(activity, HomeScreen.class));
                activity.finish();
                return;
            default:
                StartScreen screen = (StartScreen) target;
                screen.startActivity(new Intent(screen.getApplicationContext(), HomeScreen.class));
                return;
        }
    }

    @Override
    public void run() {
        // Kind 1 expects an EditImageActivity and dismisses its progress dialog; any other kind
        // expects a ProgressDialog.
        switch (kind) {
            case 1:
                ((EditImageActivity) target).progressDialog.dismiss();
                return;
            default:
                ((ProgressDialog) target).dialog.dismiss();
                return;
        }
    }

    public MultiActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        ImageEditorFragment fragment = (ImageEditorFragment) this.target;
        Throwable error = (Throwable) obj;
        // The error is printed, the loading indicator hidden and a save-error toast shown; nothing
        // is retried.
        error.printStackTrace();
        fragment.hideLoading();
        Toast.makeText(fragment.getContext(),
                fragment.getString(R.string.iamutkarshtiwari_github_io_ananas_save_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void applyTextColor(int color) {
        ColorPickerFragment fragment = (ColorPickerFragment) this.target;
        // Stores the picked color on the fragment as well as tinting the preview text.
        fragment.selectedColor = color;
        fragment.colorPreview.setTextColor(color);
    }

    /**
     * Cancels the ScheduledFuture held in target; passing false means a task that is already
     * running is not interrupted. The task argument is ignored.
     */
    @Override
    public void cancelPending(tasks.Task task) {
        ((ScheduledFuture) this.target).cancel(false);
    }
}
