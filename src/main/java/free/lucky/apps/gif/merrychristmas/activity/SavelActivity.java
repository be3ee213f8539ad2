/*
 * Shows one GIF resource, picked by the "position" extra from GifList, and lets the user save or
 * share it. Both buttons go through saveGif, which copies the raw resource bytes to one fixed file
 * in the app's external Pictures folder. Save then reports that file's path. Share wraps the same
 * file in a FileProvider content URI and offers it through a chooser. gifId is set in onCreate
 * before either listener can fire, so saveGif always copies the GIF on screen.
 */
package free.lucky.apps.gif.merrychristmas.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import free.lucky.apps.gif.merrychristmas.R;
import free.lucky.apps.gif.merrychristmas.utils.AppConstants;
import free.lucky.apps.gif.merrychristmas.utils.GifList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import pl.droidsonroids.gif.GifImageView;

/**
 * Screen showing the GIF chosen in ViewActivity, with buttons that save and share it.
 */
public class SavelActivity extends AppCompatActivity {
    GifImageView gifImage;
    Button btnSave;
    Button btnShare;
    /**
     * Raw resource id of the shown GIF, used both for display and as the source that saveGif
     * copies.
     */
    int gifId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_savel);
        initViews();
        // A missing extra gives position 0, so the first GIF in GifList is shown.
        gifId = GifList.getGifIds().get(getIntent().getIntExtra("position", 0));
        gifImage.setImageResource(gifId);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every save writes the same FILE_NAME, so each save replaces the file from the
                // last one.
                File file = saveGif();
                if(file!=null)
                {
                    Toast.makeText(getApplicationContext(), "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share saves first, because the content URI must point at a real file.
                File file = saveGif();
                if(file!=null)
                {
                    // The authority must match a FileProvider declared in the manifest, and the
                    // file must lie under one of its configured paths, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(getApplicationContext(), AppConstants.PACKAGE_NAME + ".fileprovider", file);
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("image/gif");
                    i.putExtra(Intent.EXTRA_STREAM, uri);
                    i.putExtra(Intent.EXTRA_TEXT, AppConstants.SHARE_TEXT);
                    // Without this flag the receiving app could not open the content URI.
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(i, getString(R.string.share)));
                }
            }
        });
    }

    private void initViews() {
        gifImage = findViewById(R.id.display_image);
        btnSave = findViewById(R.id.btnSave);
        btnShare = findViewById(R.id.btnShare);
    }

    /**
     * Copies the GIF's bytes to FILE_NAME in the app's Pictures folder; null, after a toast, on failure.
     */
    private File saveGif() {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), AppConstants.FILE_NAME);
        // Try-with-resources closes both streams, even when a read or write throws.
        try (InputStream in = getResources().openRawResource(gifId);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // The loop stops when read returns -1 at the end of the resource; each pass writes
            // only the n bytes just read, so a short final chunk is never padded.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            // The toast shows the failure, and null tells both click handlers to do nothing more.
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            return null;
        }
    }
}
