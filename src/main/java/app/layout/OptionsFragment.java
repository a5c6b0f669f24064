/*
 * A full-screen dialog that edits a TextStyle. onCreateView inflates the UI, fills the pickers,
 * and gives each picker, seek bar, toggle and text watcher its own listener object that holds this
 * fragment. applyStyle paints the current style onto the preview and is called once at the end of
 * setup. The caller sets textStyle and listener on the fragment. Apply passes textStyle, never
 * Settings, and both buttons dismiss the dialog.
 */
package app.layout;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.example.collagemakerapp.features.CarouselPicker;
import com.example.collagemakerapp.features.addtext.CustomEditText;

import java.util.ArrayList;
import java.util.List;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;
import utils.DensityUtils;

/**
 * The text dialog: the text, its colour or texture, size, alpha and padding, and a background
 * with its own colour, alpha and corner radius, shown live on a preview. Apply hands the style to
 * the listener as a new text sticker (an empty text adds nothing); closing tells it nothing was
 * added.
 */
public class OptionsFragment extends DialogFragment {
    /**
     * Hex colour strings used for both the text colour and the background pickers, so a given
     * index means the same colour in each.
     */
    private static final String[] COLORS = {"#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#3F51B5", "#2196F3",
            "#00BCD4", "#4CAF50", "#FFEB3B", "#FF9800", "#795548"};
    private static final int[] TEXTURES = {R.drawable.text_texture_1, R.drawable.text_texture_2, R.drawable.text_texture_3,
            R.drawable.text_texture_4};

    public TextStyle textStyle;
    public TextEditorListener listener;
    public TextView previewText;
    public CustomEditText editText;
    public CompoundButton backgroundToggle;
    public View contentLayout;
    /**
     * Kept apart from textStyle, so none of it reaches the listener in apply.
     */
    public final Settings settings = new Settings();
    public CarouselPicker colorPicker;
    public CarouselPicker shaderPicker;
    public CarouselPicker backgroundPicker;
    public View colorLabel;
    public View shaderLabel;
    public View backgroundLabel;
    /**
     * Filled in onCreateView, where colorItems feeds two pickers.
     */
    public final List<CarouselPicker.PickerItem> colorItems = new ArrayList<>();
    public final List<CarouselPicker.PickerItem> shaderItems = new ArrayList<>();
    public View applyButton;
    private View rootView;

    /** Told the style to add as a text sticker, or that the dialog closed without one. */
    public interface TextEditorListener {
        void onStickersEmptied();

        void onStickerAdded(TextStyle textStyle);
    }

    /** Layout choices that are not part of the text style. */
    public static final class Settings {
        public boolean fullWidth;
    }

    /** Shows a new text dialog over the activity. */
    public static OptionsFragment showDialog(AppCompatActivity activity) {
        OptionsFragment fragment = new OptionsFragment();
        fragment.show(activity.getSupportFragmentManager(), "TextEditorDialogFragment");
        return fragment;
    }

    public static OptionsFragment newInstance(AppCompatActivity activity) {
        return showDialog(activity);
    }

    /** The default style of a new text: white, 30 sp, opaque, with a black background that is off. */
    static TextStyle defaultStyle() {
        TextStyle style = new TextStyle();
        style.text = "";
        style.textColor = Color.WHITE;
        style.textSize = 30;
        style.textAlphaValue = 255;
        style.backgroundColor = Color.BLACK;
        style.backgroundAlpha = 255;
        style.cornerRadius = 8;
        style.paddingHorizontal = 12;
        style.paddingVertical = 8;
        return style;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A style the caller set before the view was built is kept, so editing starts from it.
        // Otherwise the default style is used.
        if (textStyle == null) {
            textStyle = defaultStyle();
        }
        rootView = inflater.inflate(R.layout.fragment_text_options, container, false);
        previewText = rootView.findViewById(R.id.textPreview);
        contentLayout = rootView.findViewById(R.id.textContent);
        editText = rootView.findViewById(R.id.textInput);
        editText.setDialogFragment(this);
        editText.setText(textStyle.text);
        editText.addTextChangedListener(new TextChangeWatcher(this));
        colorPicker = rootView.findViewById(R.id.colorPicker);
        shaderPicker = rootView.findViewById(R.id.shaderPicker);
        backgroundPicker = rootView.findViewById(R.id.backgroundPicker);
        colorLabel = rootView.findViewById(R.id.colorLabel);
        shaderLabel = rootView.findViewById(R.id.shaderLabel);
        backgroundLabel = rootView.findViewById(R.id.backgroundLabel);
        for (String color : COLORS) {
            colorItems.add(new CarouselPicker.ColorItem(color));
        }
        for (int texture : TEXTURES) {
            // Each texture's bitmap is wrapped in a new BitmapDrawable. The cast requires each
            // texture resource to be a bitmap drawable.
            shaderItems.add(new CarouselPicker.DrawableItem(new BitmapDrawable(getResources(),
                    ((BitmapDrawable) getResources().getDrawable(texture)).getBitmap())));
        }
        colorPicker.setAdapter(new CarouselPicker.CarouselAdapter(getContext(), colorItems));
        shaderPicker.setAdapter(new CarouselPicker.CarouselAdapter(getContext(), shaderItems));
        // The background picker shares colorItems with the text colour picker, so both offer the
        // same twelve colours.
        backgroundPicker.setAdapter(new CarouselPicker.CarouselAdapter(getContext(), colorItems));
        colorPicker.addOnPageChangeListener(new PageChangeColorListener(this));
        shaderPicker.addOnPageChangeListener(new PageChangeShaderListener(this));
        backgroundPicker.addOnPageChangeListener(new PageBackgroundListener(this));
        // The explicit type argument lets find return a SeekBar, so the listener setter can be
        // called on it directly.
        this.<SeekBar>find(R.id.textSize).setOnSeekBarChangeListener(new TextSizeListener(this));
        this.<SeekBar>find(R.id.textAlpha).setOnSeekBarChangeListener(new TextAlphaListener(this));
        this.<SeekBar>find(R.id.backgroundAlpha).setOnSeekBarChangeListener(new BackgroundAlphaListener(this));
        this.<SeekBar>find(R.id.backgroundRadius).setOnSeekBarChangeListener(new BackgroundRadiusListener(this));
        this.<SeekBar>find(R.id.paddingHorizontal).setOnSeekBarChangeListener(new PaddingHorizontalListener(this));
        this.<SeekBar>find(R.id.paddingVertical).setOnSeekBarChangeListener(new PaddingVerticalListener(this));
        backgroundToggle = rootView.findViewById(R.id.backgroundToggle);
        backgroundToggle.setOnCheckedChangeListener(new CheckedChangeListener(this));
        this.<CompoundButton>find(R.id.fullWidthToggle).setOnCheckedChangeListener(new LayoutToggleListener(this));
        applyButton = rootView.findViewById(R.id.applyText);
        applyButton.setOnClickListener(v -> apply());
        rootView.findViewById(R.id.closeText).setOnClickListener(v -> close());
        // Runs before the view is returned, so the preview matches the starting style on first
        // show.
        applyStyle();
        return rootView;
    }

    private <T extends View> T find(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window may be missing, hence the checks. The dialog fills the screen over a black
        // backdrop with alpha 200 of 255.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(200, 0, 0, 0)));
        }
    }

    /** Shows the style on the preview. */
    public void applyStyle() {
        previewText.setText(textStyle.text);
        previewText.setTextSize(textStyle.textSize);
        // The alpha comes from textAlphaValue and replaces the colour's own alpha. For example,
        // white with textAlphaValue 128 shows as half-transparent white.
        previewText.setTextColor(Color.argb(textStyle.textAlphaValue, Color.red(textStyle.textColor),
                Color.green(textStyle.textColor), Color.blue(textStyle.textColor)));
        // A null shader clears any texture; when one is set, it fills the glyphs in place of the
        // colour.
        previewText.getPaint().setShader(textStyle.shader);
        int horizontal = DensityUtils.dpToPx(getContext(), textStyle.paddingHorizontal);
        int vertical = DensityUtils.dpToPx(getContext(), textStyle.paddingVertical);
        previewText.setPadding(horizontal, vertical, horizontal, vertical);
        if (textStyle.backgroundEnabled) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.argb(textStyle.backgroundAlpha, Color.red(textStyle.backgroundColor),
                    Color.green(textStyle.backgroundColor), Color.blue(textStyle.backgroundColor)));
            background.setCornerRadius(DensityUtils.dpToPx(getContext(), textStyle.cornerRadius));
            previewText.setBackground(background);
        } else {
            // Resource id 0 removes the background drawable.
            previewText.setBackgroundResource(0);
        }
    }

    /** Makes room for a keyboard of the given height below the dialog's content. */
    public void adjustHeight(int height) {
        // Before onCreateView there is no root view, so the call does nothing. Only the bottom
        // padding is replaced.
        if (rootView != null) {
            rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight(), height);
        }
    }

    private void apply() {
        // Trimming is used only for the check: whitespace-only or null text adds nothing, while
        // non-blank text is passed with its spaces kept.
        String text = textStyle.text == null ? "" : textStyle.text.trim();
        if (!text.isEmpty() && listener != null) {
            listener.onStickerAdded(textStyle);
        }
        // The dialog closes whether or not a sticker was added.
        dismiss();
    }

    private void close() {
        if (listener != null) {
            // The listener hears of the close before the dialog is dismissed.
            listener.onStickersEmptied();
        }
        dismiss();
    }
}
