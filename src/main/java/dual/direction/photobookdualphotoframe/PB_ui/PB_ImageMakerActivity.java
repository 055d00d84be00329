/*
 * Builds a two-photo collage screen: the user picks or shoots photos, each is cropped in a
 * separate screen and placed in a PhotoFrameView, then a frame background, bitmap stickers and
 * text stickers are layered on top. Photos flow through tempPhotoFile. The camera writes it,
 * gallery picks are copied into it, and the cropper reads its path from SharedData.imagePath and
 * hands back SharedData.croppedBitmap. Request codes 2, 3 and 4 mark gallery, camera and cropper
 * results, and 102 marks the camera permission request. onCreate must call initViews before
 * initDefaults and setListeners, because both use views found there. Saving captures
 * captureLayout's drawing cache to a PNG on a background thread and then opens the save screen.
 */
package dual.direction.photobookdualphotoframe.PB_ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Layout;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dual.direction.photobookdualphotoframe.R;
import dual.direction.photobookdualphotoframe.PB_sticker.PB_StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import androidx.core.app.ActivityCompat;
import unnamed.AppLinks;
import unnamed.AssetData;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ColorAdapter;
import unnamed.ColorList;
import androidx.core.content.ContextCompat;
import unnamed.DrawableSticker;
import androidx.core.content.FileProvider;
import unnamed.FontAdapter;
import unnamed.FrameAdapter;
import unnamed.PhotoFrameView;
import unnamed.SharedData;
import unnamed.Sticker;
import unnamed.StickerAdapter;
import unnamed.StickerCategoryAdapter;
import unnamed.TextSticker;

/**
 * Acts as the click handler for the theme, remove, sticker and text buttons, and as the callback
 * for the frame, font, sticker, category and color adapters. Each adapter callback passes a
 * position or a value to the matching apply method below.
 */
public class PB_ImageMakerActivity extends AppCompatActivity implements OnClickListener, FrameAdapter.OnFrameSelectedListener, FontAdapter.OnFontSelectedListener, StickerAdapter.OnStickerSelectedListener , StickerCategoryAdapter.OnCategorySelectedListener , ColorAdapter.OnColorSelectedListener {
    public RelativeLayout captureLayout;
    public LinearLayout pickImageLayout;
    public LinearLayout themeLayout;
    public LinearLayout removeLayout;
    public LinearLayout stickerLayout;
    public LinearLayout textLayout;
    public LinearLayout saveImageLayout;
    public LinearLayout moreLayout;
    public LinearLayout rateLayout;
    /**
     * This single file is shared by the camera output, the gallery copy and the cropper input, so
     * each new pick overwrites the previous one.
     */
    public File tempPhotoFile;
    public Animation slideDownAnimation;
    public Animation slideUpAnimation;
    public LinearLayout frameTabLayout;
    public RecyclerView frameRecyclerView;
    public FrameAdapter frameAdapter;

    public LinearLayout stickerTabLayout;
    public PB_StickerView stickerView;
    public RecyclerView stickerRecyclerView, stickerMenuRecyclerView;
    public StickerAdapter stickerAdapter;
    public StickerCategoryAdapter stickerMenuAdapter;

    public LinearLayout textTabLayout;
    public EditText textInput;
    public TextSticker textSticker;

    public RelativeLayout colorLayout;
    public LinearLayout fontTypeLayout, colorTabLayout;
    public FloatingActionButton doneButton;
    public RecyclerView fontRecyclerView, colorRecyclerView;
    public FontAdapter fontAdapter;
    public ColorAdapter colorAdapter;

    public Activity activity = this;
    /**
     * Holds the bitmaps of the sticker category shown now. addBitmapSticker indexes into it with
     * the adapter's position, so it must always be the same list the current StickerAdapter was
     * built from.
     */
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /**
     * 101 is only a starting marker. initViews turns it into 1 before the PhotoFrameView is
     * created.
     */
    public int frameType = 101;
    /**
     * Set only when a text sticker is clicked. The Done button reads it only while textEditMode is
     * 1.
     */
    public TextSticker editingSticker;
    /**
     * null means no font was picked in this edit, so Done leaves the sticker's current typeface
     * untouched.
     */
    public Typeface typeface = null;
    /**
     * 0 means no color was picked, and Done then uses black. A picked color whose value is 0
     * (fully transparent) is therefore treated the same way.
     */
    public int textColor = 0;

    /**
     * 0 means Done adds a new text sticker, and 1 means Done rewrites editingSticker in place.
     */
    public int textEditMode = 0;

    public RelativeLayout photoSorterLayout, border1Layout, border2Layout, border3Layout;

    public ImageView photoImageView;
    public PhotoFrameView photoFrameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pb_activity_image_maker);
        initViews();
        initDefaults();
        setListeners();
        // Installs a VM policy built with no detections enabled, so any VM policy set earlier in
        // the process no longer applies.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            // Gallery results (2) need copying first. Camera results (3) are already in
            // tempPhotoFile through EXTRA_OUTPUT, so they go straight to the cropper.
            if (requestCode != 2) {
                if (requestCode != 3) {
                    // The cropper returns its image through SharedData.croppedBitmap, not through
                    // the result intent. A null bitmap adds nothing.
                    if (requestCode == 4 && SharedData.croppedBitmap != null) {
                        photoFrameView.addImage(getApplicationContext(), new BitmapDrawable(getResources(), SharedData.croppedBitmap));
                    }
                } else {
                    openImageCutter();
                }
            } else {
                // The picked content is copied into tempPhotoFile so the cropper reads from the same
                // path as a camera capture. Both streams are closed either way; on any failure,
                // including missing intent data, a toast says so and the cropper is not opened.
                try (InputStream openInputStream = getContentResolver().openInputStream(data.getData());
                     FileOutputStream fileOutputStream = new FileOutputStream(tempPhotoFile)) {
                    copyStream(openInputStream, fileOutputStream);
                } catch (Exception unused) {
                    Toast.makeText(activity, "Could not read the image.", Toast.LENGTH_SHORT).show();
                    return;
                }
                openImageCutter();
            }
        }
    }

    /**
     * Finds every view, builds the PhotoFrameView in code with the three border layouts, and wires
     * the recycler views to their adapters. Only the theme, remove, sticker and text buttons are
     * routed through this activity's onClick. The rate, more, pick and save buttons get their own
     * listeners.
     */
    public final void initViews() {
        photoSorterLayout = findViewById(R.id.photoSortr);
        border1Layout = findViewById(R.id.border1);
        border2Layout = findViewById(R.id.border2);
        border3Layout = findViewById(R.id.border3);
        // 101 means no frame layout was chosen yet
        if (frameType == 101)
            frameType = 1;

        // The frame view gets the three border layouts, so it can change them itself, and it is
        // added as a child of the photo sorter container.
        photoFrameView = new PhotoFrameView(getApplicationContext(), null, border1Layout, border2Layout, border3Layout, frameType);
        photoSorterLayout.addView(photoFrameView);


        photoImageView = findViewById(R.id.imageView);
        captureLayout = findViewById(R.id.layCapture);
        pickImageLayout = findViewById(R.id.layPickImage);

        themeLayout = findViewById(R.id.layTheme);
        saveImageLayout = findViewById(R.id.laySaveImage);

        removeLayout = findViewById(R.id.layRemove);
        stickerLayout = findViewById(R.id.laySticker);
        textLayout = findViewById(R.id.layText);

        rateLayout = findViewById(R.id.layRate);
        moreLayout = findViewById(R.id.layMore);
        themeLayout.setOnClickListener(this);
        removeLayout.setOnClickListener(this);
        stickerLayout.setOnClickListener(this);
        textLayout.setOnClickListener(this);

        rateLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLinks.openRateApp(activity);
            }
        });

        moreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLinks.openMoreApps(activity);
            }
        });

        frameTabLayout = findViewById(R.id.layFrameTab);
        frameRecyclerView = findViewById(R.id.recyclerViewFrame);
        frameRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        frameAdapter = new FrameAdapter(activity, AssetData.getFrames());
        frameRecyclerView.setAdapter(frameAdapter);

        stickerTabLayout = findViewById(R.id.layStickerTab);
        stickerView = findViewById(R.id.stickerView);
        stickerMenuRecyclerView = findViewById(R.id.recyclerViewStickerMenu);
        stickerMenuRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        stickerMenuAdapter = new StickerCategoryAdapter(activity, AssetData.getStickerCategories());
        stickerMenuRecyclerView.setAdapter(stickerMenuAdapter);

        stickerRecyclerView = findViewById(R.id.recyclerViewSticker);
        stickerRecyclerView.setLayoutManager(new GridLayoutManager(activity,5));

        bitmaps.clear();
        // The grid opens on the first sticker category, so there must be at least one category or
        // get(0) throws.
        bitmaps = AssetData.loadStickers(activity, AssetData.getStickerCategories().get(0).getFolderName());
        stickerAdapter = new StickerAdapter(activity, bitmaps);
        stickerRecyclerView.setAdapter(stickerAdapter);

        colorLayout = findViewById(R.id.relColor);
        textTabLayout = findViewById(R.id.layTextTab);
        textInput = findViewById(R.id.editText);
        fontTypeLayout = findViewById(R.id.layFontType);
        colorTabLayout = findViewById(R.id.layColor);
        doneButton = findViewById(R.id.layDone);
        fontRecyclerView = findViewById(R.id.recyclerViewFont);
        fontRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        fontAdapter = new FontAdapter(activity, AssetData.getFonts());
        fontRecyclerView.setAdapter(fontAdapter);

        colorRecyclerView = findViewById(R.id.recyclerViewColor);
        colorRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        colorAdapter = new ColorAdapter(activity, new ColorList());
        colorRecyclerView.setAdapter(colorAdapter);
    }

    @Override
    public void onClick(View v) {
        handleClick(v);
    }

    /**
     * Dispatches on view id. The remove button calls removeImage directly, without the two-image
     * check that guards the sticker and text tabs.
     */
    public final void handleClick(View view) {
        switch (view.getId()) {
            case R.id.laySticker:
                showEditTab(1);
                return;
            case R.id.layRemove:
                photoFrameView.removeImage();
                return;
            case R.id.layText:
                showEditTab(2);
                return;
            case R.id.layTheme:
                // The slide-up animation plays only when the tab is hidden, so tapping theme again
                // while the tab is open does not replay it.
                if (frameTabLayout.getVisibility() != View.VISIBLE) {
                    frameTabLayout.startAnimation(slideUpAnimation);
                }
                frameTabLayout.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    /**
     * Relies on initViews having run, because it reads photoImageView and the tab layouts.
     * SharedData.selectedFrame must be a valid index into AssetData.getFrames().
     */
    public final void initDefaults() {
        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        photoImageView.setImageResource(AssetData.getFrames().get(SharedData.selectedFrame).getImageRes());
        SharedData.currentPosition = 0;

        // The temp file goes to the external storage root when it is mounted, and to the app's
        // private files dir otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }

        // All three bottom tabs start hidden. onBackPressed and the tab buttons then show and hide
        // them one at a time.
        stickerTabLayout.setVisibility(View.GONE);
        textTabLayout.setVisibility(View.GONE);

        frameTabLayout.setVisibility(View.GONE);
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }

    // mode 1 opens the sticker tab, 2 the text tab, 3 saves the image
    public final void showEditTab(int mode) {
        // Every mode needs exactly two images in PhotoFrameView.selectedImages. Any other count,
        // including more than two, only shows the toast.
        if (PhotoFrameView.selectedImages.size() == 2) {
            switch (mode) {
                case 1:
                    stickerTabLayout.setVisibility(View.VISIBLE);
                    return;
                case 2:
                    textTabLayout.setVisibility(View.VISIBLE);
                    // The tab opens to add a new text, whatever an earlier edit left behind.
                    textEditMode = 0;
                    textInput.setText("");
                    textInput.setTextColor(Color.BLACK);
                    textInput.setTypeface(null, Typeface.NORMAL);
                    typeface = null;
                    textColor = 0;
                    fontRecyclerView.setVisibility(View.VISIBLE);
                    colorLayout.setVisibility(View.GONE);
                    showKeyboard();
                    return;
                case 3:
                    // The empty array is never read, because doInBackground takes what it needs
                    // from the activity's fields.
                    new SaveImageTask().execute(new File[0]);
                    return;
                default:
                    return;
            }
        } else {
            Toast.makeText(activity, "Choose at least 2 images.", Toast.LENGTH_SHORT).show();
        }
    }

    public final void setListeners() {
        pickImageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageOptionsDialog();
            }
        });

        saveImageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditTab(3);
            }
        });

        // Only onStickerClicked acts. The other callbacks are empty on purpose so the interface is
        // satisfied.
        stickerView.setOnStickerOperationListener(new PB_StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                // Only text stickers open the editor. Clicking a drawable sticker does nothing
                // here.
                if (sticker instanceof TextSticker) {
                    textEditMode = 1;
                    editingSticker = (TextSticker) sticker;
                    textTabLayout.setVisibility(View.VISIBLE);
                    fontRecyclerView.setVisibility(View.VISIBLE);
                    colorLayout.setVisibility(View.GONE);
                    // The sticker's color, text and typeface are copied into the editor fields, so
                    // pressing Done without changes writes the same values back.
                    textColor = editingSticker.getTextColor();
                    String textValue = editingSticker.getText();
                    typeface = editingSticker.getTypeface();
                    textInput.setTextColor(textColor);
                    textInput.setText(textValue);
                    // The cursor is placed at the end of the loaded text, so typing adds to it.
                    textInput.setSelection(textValue.length());
                    textInput.setTypeface(typeface);
                }
            }
        });

        doneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text closes the tab without creating or changing a sticker, and the edit
                // mode stays as it was until the text tab is opened again.
                if (!textInput.getText().toString().equals("")) {
                    // Edit mode reuses the clicked sticker object, so each setter below changes
                    // the sticker that is already on the canvas.
                    if (textEditMode == 0) {
                        textSticker = new TextSticker(activity);
                    } else {
                        textSticker = editingSticker;
                    }
                    textSticker.setDrawable(ContextCompat.getDrawable(activity, R.drawable.pb_xml_sticker_background));
                    textSticker.setText(textInput.getText().toString());
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    // With no font picked, a new sticker keeps TextSticker's own default typeface
                    // and an edited one keeps its previous font.
                    if (typeface != null) {
                        textSticker.setTypeface(typeface);
                    }
                    if (textColor != 0) {
                        textSticker.setTextColor(textColor);
                    } else {
                        textSticker.setTextColor(Color.BLACK);
                    }
                    // refresh runs after all the setters, so every change is applied together.
                    textSticker.refresh();
                    if (textEditMode == 0) {
                        stickerView.addSticker(textSticker);
                    } else {
                        // The same object that was just changed is passed back to the sticker
                        // view. Edit mode then resets so the next Done adds a new sticker.
                        stickerView.replace(editingSticker);
                        textEditMode = 0;
                    }
                }
                hideKeyboard();
                textTabLayout.setVisibility(View.GONE);
            }
        });

        // The font and color buttons switch between the two panels. Each one shows its panel,
        // hides the other and closes the keyboard so the panel is not covered.
        this.fontTypeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                fontRecyclerView.setVisibility(View.VISIBLE);
                colorLayout.setVisibility(View.GONE);
            }
        });

        this.colorTabLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                colorLayout.setVisibility(View.VISIBLE);
                fontRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Uses request code 102, the only code onRequestPermissionsResult handles.
     */
    public void checkCameraPermission() {
        // When the user grants the permission, the result callback below opens the camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 102);
        } else {
            openCamera();
        }
    }

    /**
     * Only the first result is checked because only CAMERA was requested. A denial does nothing,
     * so the user has to tap Take Photo again.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 102 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    /**
     * Uses request code 3, and onActivityResult sends that result straight to the cropper.
     */
    public final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // The authority must match the FileProvider declared in the manifest. The camera writes
            // tempPhotoFile, the path the cropper later reads.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".my.package.name.provider", tempPhotoFile));
            // Only a missing camera app is caught. Other failures propagate.
            startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException unused) {
        }
    }

    /**
     * Uses request code 2. The picked content URI is copied into tempPhotoFile in
     * onActivityResult.
     */
    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    public final void showImageOptionsDialog() {
        final CharSequence[] items = {"Take Photo", "Choose From Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select Option");
        // Items are matched by their label text, so renaming a label in the items array without
        // changing it here leaves that item doing nothing.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    dialog.dismiss();
                    checkCameraPermission();
                } else if (items[item].equals("Choose From Gallery")) {
                    dialog.dismiss();
                    openGallery();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Returns the legacy "_data" path of the first row, or null when the query returns null or no
     * row. The cursor is closed either way.
     */
    public String getImagePath(Uri uri) {
        String[] projection = new String[]{"_data"};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int index = cursor.getColumnIndexOrThrow("_data");
            return cursor.moveToFirst() ? cursor.getString(index) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Starts the slide-down animation before hiding the tab, the same order used by the back
     * button.
     */
    public void hideFrameTab() {
        frameTabLayout.startAnimation(slideDownAnimation);
        frameTabLayout.setVisibility(View.GONE);
    }

    public final void openImageCutter() {
        // The path goes through SharedData.imagePath instead of an intent extra. SaveImageTask
        // later writes the saved file's path into the same field.
        SharedData.imagePath = tempPhotoFile.getPath();
        startActivityForResult(new Intent(activity, PB_ImageCutActivity.class), 4);
    }

    @Override
    public void onColorSelected(int position) {
        applyTextColor(position);
    }

    @Override
    public void onStickerSelected(int position) {
        addBitmapSticker(position);
    }

    @Override
    public void onCategorySelected(int position) {
        loadStickerCategory(position);
    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns -1. For example, a 2500-byte stream
     * read in full chunks is written as 1024, 1024 and 452 bytes. Neither stream is closed here,
     * so the caller owns both.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read != -1) {
                outputStream.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    /**
     * Each press closes at most one panel, checked in the order sticker, text, frame. The activity
     * is left only when all three are hidden.
     */
    public void onBackPressed() {
        if (this.stickerTabLayout.getVisibility() == View.VISIBLE) {
            this.stickerTabLayout.setVisibility(View.GONE);
        } else if (this.textTabLayout.getVisibility() == View.VISIBLE) {
            this.textTabLayout.setVisibility(View.GONE);
        } else if (this.frameTabLayout.getVisibility() == View.VISIBLE) {
            frameTabLayout.startAnimation(this.slideDownAnimation);
            this.frameTabLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    public void showKeyboard() {
        // Posting defers the call until the current click handling has finished, after the text
        // tab has just been made visible. toggleSoftInputFromWindow flips the keyboard's state
        // instead of always showing it.
        new Handler().post(new Runnable() {
            public void run() {
                ((InputMethodManager) PB_ImageMakerActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInputFromWindow(textInput.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                textInput.requestFocus();
            }
        });
    }

    /**
     * Posted like showKeyboard, so a hide and a show queued in the same event run in the order
     * they were called.
     */
    public void hideKeyboard() {
        new Handler().post(new Runnable() {
            public void run() {
                ((InputMethodManager) PB_ImageMakerActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textInput.getWindowToken(), 0);
            }
        });
    }

    @Override
    public void onFontSelected(int position) {
        applyFont(position);
    }

    @Override
    public void onFrameSelected(int position) {
        applyPhotoBackground(position);
    }

    /**
     * Fonts are refused while the input is empty. The file is loaded from the assets folder "font"
     * joined with the entry's file name, applied to the preview and kept in typeface for Done.
     */
    public final void applyFont(int position) {
        if (textInput.getText().toString().equals("")) {
            Toast.makeText(activity, "Please enter text", Toast.LENGTH_SHORT).show();
            return;
        }
        Typeface custom_font = Typeface.createFromAsset(activity.getAssets(), "font" + File.separator + AssetData.getFonts().get(position).getFileName());
        textInput.setTypeface(custom_font);
        typeface = custom_font;
    }

    /**
     * Position 0 leaves the background as it is. Any other position n shows frame n - 1, so
     * adapter position 3 shows AssetData.getFrames().get(2).
     */
    public final void applyPhotoBackground(int position) {
        if (position != 0) {
            photoImageView.setImageResource(AssetData.getFrames().get(position - 1).getImageRes());
        }
    }

    /**
     * The value ColorAdapter reports through onColorSelected is used directly as an ARGB color,
     * not as an index. Like fonts, it is refused while the input is empty.
     */
    public final void applyTextColor(int color) {
        if (textInput.getText().toString().equals("")) {
            Toast.makeText(activity, "Please enter text", Toast.LENGTH_SHORT).show();
        } else {
            textInput.setTextColor(color);
            textColor = color;
        }
    }

    /**
     * Adds one sticker from the current category and closes the sticker tab, so each pick needs
     * the tab opened again.
     */
    public final void addBitmapSticker(int position) {
        Bitmap bitmap = bitmaps.get(position);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        stickerView.addSticker(new DrawableSticker(bitmapDrawable));
        stickerTabLayout.setVisibility(View.GONE);
    }

    /**
     * Clears the old list, which the old adapter also holds, then loads the new category into a
     * fresh list and a fresh adapter. This keeps bitmaps and the adapter on the same list. The
     * category menu then highlights the chosen row.
     */
    public final void loadStickerCategory(int position) {
        String path = AssetData.getStickerCategories().get(position).getFolderName();
        bitmaps.clear();
        bitmaps = AssetData.loadStickers(activity, path);
        stickerAdapter = new StickerAdapter(activity, bitmaps);
        this.stickerRecyclerView.setAdapter(this.stickerAdapter);
        stickerMenuAdapter.setSelectedPosition(position);
    }


    /**
     * Runs in three steps: onPreExecute on the UI thread prepares the capture, doInBackground
     * writes the PNG, and onPostExecute on the UI thread undoes the preparation and opens the save
     * screen. A null result means nothing was saved.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {
        public ProgressDialog progressDialog;

        public SaveImageTask() {
        }

        @Override
        public File doInBackground(File... files) {
            // Reads the drawing cache that onPreExecute built. That cache stays enabled until
            // onPostExecute turns it off.
            Bitmap mybitmap = captureLayout.getDrawingCache();
            // Saves into a folder named after the app's app_name string at the external storage
            // root.
            File folder = new File(Environment.getExternalStorageDirectory().toString() + File.separator + getResources().getString(R.string.app_name) + File.separator);
            // Names follow yyyyMMdd_HHmmss, so two saves within the same second get the same name
            // and the second overwrites the first.
            File outputFile = new File(folder, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
            if (!folder.exists()) {
                // mkdir creates only the last folder. Its result is ignored: if the folder is
                // still missing, opening the stream fails and the save fails below.
                folder.mkdir();
            }
            try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output. A
                // false return means the bitmap was not written and is treated as a failed save.
                if (!mybitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    return null;
                }
                outputStream.flush();
            } catch (Exception e) {
                // Nothing was saved: no path is published and onPostExecute opens no save screen.
                return null;
            }

            // The saved path is published before returning. onPostExecute starts
            // PB_ImageSaveActivity only after this method has succeeded.
            SharedData.imagePath = outputFile.getAbsolutePath();
            return outputFile;
        }

        @Override
        public void onPostExecute(File file) {
            // The dialog, drawing cache, sticker lock and isSaving flag are reset before the
            // result is checked, so a failed save leaves the screen as editable as a successful
            // one.
            progressDialog.dismiss();
            captureLayout.setDrawingCacheEnabled(false);
            stickerView.setLocked(false);
            PhotoFrameView.isSaving = false;
            if (file == null) {
                Toast.makeText(activity, "Could not save the image.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Asks the media scanner to index the new file. The completion callback is left empty.
            MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });
            startActivity(new Intent(activity, PB_ImageSaveActivity.class));
        }

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // isSaving stays true and the sticker view stays locked from here until onPostExecute.
            // The cache is built last, after both changes.
            PhotoFrameView.isSaving = true;
            stickerView.setLocked(true);
            captureLayout.buildDrawingCache();
        }
    }
}
