/*
 * Handles one click for one of three screens, chosen by kind. Kind 0 shows the in-app dialog on
 * the home screen, and kind 1 finishes the set-as screen. Any other value opens the welcome
 * screen's action_privacy string in a viewing app. The host must be of the type its branch casts
 * to.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import com.example.collagemakerapp.activities.HomeScreen;
import com.example.collagemakerapp.activities.SetAsScreen;
import com.example.collagemakerapp.activities.WelcomeScreen;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

// Click handler shared by the home, set-as and welcome screens; kind selects the action.
public final class ScreenActionClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity host;

    public ScreenActionClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HomeScreen homeScreen = (HomeScreen) host;
                new AppUtils().showInAppDialog(homeScreen, homeScreen);
                return;
            case 1:
                SetAsScreen setAsScreen = (SetAsScreen) host;
                setAsScreen.finish();
                return;
            default:
                WelcomeScreen welcomeScreen = (WelcomeScreen) host;
                // Uri.parse does not check the resource string, so a bad value fails only when
                // startActivity finds no handler and throws ActivityNotFoundException.
                String privacyAddress = welcomeScreen.getResources().getString(R.string.action_privacy);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(privacyAddress));
                welcomeScreen.startActivity(intent);
                return;
        }
    }
}
