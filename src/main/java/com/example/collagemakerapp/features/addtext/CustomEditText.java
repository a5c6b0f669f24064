package com.example.collagemakerapp.features.addtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import app.layout.OptionsFragment;

public class CustomEditText extends AppCompatEditText {

    public OptionsFragment dialogFragment;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDialogFragment(OptionsFragment fragment){
        this.dialogFragment = fragment;
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {

        // Back is caught here before the keyboard consumes it. The keyboard is hidden, the
        // listener is notified and the dialog is dismissed. dialogFragment must be set first or this throws
        // NullPointerException.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(this.getWindowToken(), 0);

            if (dialogFragment.listener != null){
                dialogFragment.listener.onStickersEmptied();
            }

            dialogFragment.dismiss();
        }

        // Returning false lets the key event continue to normal handling.
        return false;
    }
}
