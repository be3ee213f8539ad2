/*
 * Robolectric tests that drive the app as a user would. They start it through the manifest's
 * launcher intent, or open SavelActivity directly with a position extra. They then check the grid,
 * title font, ad view, back button, navigation, the network checker and the save and share
 * results. The ad and network tests change the shared connectivity field through its shadow before
 * launching or checking. Robolectric builds a fresh application for each test, so these network
 * changes do not carry over.
 */
package free.lucky.apps.gif.merrychristmas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import free.lucky.apps.gif.merrychristmas.activity.SavelActivity;
import free.lucky.apps.gif.merrychristmas.activity.ViewActivity;
import free.lucky.apps.gif.merrychristmas.utils.AppConstants;
import free.lucky.apps.gif.merrychristmas.utils.GifList;
import free.lucky.apps.gif.merrychristmas.utils.NetworkChecker;
import free.lucky.apps.gif.merrychristmas.utils.TextFont;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Robolectric reports an active network by default, so tests start online until they change
     * this shadow.
     */
    final ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

    /** Starts the app as the launcher does, through the manifest's launcher intent. */
    Activity launch() throws Exception {
        // Resolving the activity from the manifest tests the real entry point rather than assuming
        // which one it is.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(AppConstants.PACKAGE_NAME);
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static int shownResId(View image) {
        // This works because the GifImageView stub is a plain ImageView, whose drawable's shadow
        // records the resource id it was created from.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launcherOpensGridWithTitleBackButtonAndAllGifs() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof ViewActivity);
        ImageView back = activity.findViewById(R.id.btnBack);
        assertEquals("Back", back.getContentDescription());
        // Assumes the title is the second child of the layout that holds the back button.
        TextFont title = (TextFont) ((ViewGroup) back.getParent()).getChildAt(1);
        assertEquals("Christmas GIF", title.getText().toString());
        ShadowLegacyTypeface font = Shadow.extract(title.getTypeface());
        // The shadow keeps the asset path the typeface was loaded from, so matching its suffix
        // identifies the font file.
        assertTrue(font.getFontDescription().getFamilyName().endsWith("Bridgnorth-Bold.ttf"));
        RecyclerView grid = activity.findViewById(R.id.recycler_viewid);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(50, grid.getAdapter().getItemCount());
        // setup() has already laid out the grid, so position 3 has a bound holder; a position off
        // screen would give null.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(3);
        assertEquals((int) GifList.getGifIds().get(3), shownResId(holder.itemView.findViewById(R.id.display_image)));
    }

    @Test
    public void adIsShownAndLoadedOnlineAndLeftGoneOffline() throws Exception {
        View ad = launch().findViewById(R.id.adsview);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The stub AdView keeps its private request field null until loadAd is called, so non-null
        // means an ad was requested.
        assertNotNull(ReflectionHelpers.getField(ad, "request"));
        // With no active network the next launch sees the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ad = launch().findViewById(R.id.adsview);
        assertEquals(View.GONE, ad.getVisibility());
        assertNull(ReflectionHelpers.getField(ad, "request"));
    }

    @Test
    public void backButtonFinishes() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAGifOpensItsScreenWithItsPosition() throws Exception {
        Activity activity = launch();
        ((RecyclerView) activity.findViewById(R.id.recycler_viewid)).findViewHolderForAdapterPosition(3).itemView.performClick();
        // The shadow records started intents instead of starting them; this call takes the
        // earliest one not yet read.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavelActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("position", -1));
    }

    @Test
    public void textFontBuiltFromCodeKeepsTheDefaultTypeface() throws Exception {
        Activity activity = launch();
        // A TextFont built without attributes must end up with the same typeface as a plain
        // AppCompatTextView.
        assertEquals(new AppCompatTextView(activity).getTypeface(), new TextFont(activity).getTypeface());
    }

    @Test
    public void networkCheckerIsTrueWhenConnectedElseFalseWithAToast() throws Exception {
        NetworkChecker checker = new NetworkChecker(launch());
        assertTrue(checker.isConnected());
        // The checker must report false after this change even though active network info is still
        // present.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        assertFalse(checker.isConnected());
        // The toast is posted to the main looper, so it only exists after the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    // The GIF screen at position 7, which shows gif18.
    SavelActivity openSeventh() {
        // An explicit intent opens the GIF screen directly, without going through the grid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavelActivity.class).putExtra("position", 7);
        return Robolectric.buildActivity(SavelActivity.class, intent).setup().get();
    }

    static byte[] gif18() throws Exception {
        // The path is relative to the working directory, so these tests must run from the module
        // root.
        return Files.readAllBytes(Paths.get("src/main/res/drawable/gif18.gif"));
    }

    @Test
    public void gifScreenShowsTheGifAtItsPosition() {
        assertEquals((int) GifList.getGifIds().get(7), shownResId(openSeventh().findViewById(R.id.display_image)));
    }

    @Test
    public void saveWritesTheGifBytesAndSaysWhere() throws Exception {
        SavelActivity activity = openSeventh();
        activity.findViewById(R.id.btnSave).performClick();
        // This is the same path that saveGif builds.
        File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), AppConstants.FILE_NAME);
        assertArrayEquals(gif18(), Files.readAllBytes(saved.toPath()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved.getPath()));
    }

    @Test
    public void shareSendsTheSavedGifWithTheShareText() throws Exception {
        SavelActivity activity = openSeventh();
        activity.findViewById(R.id.btnShare).performClick();
        // The share button starts a chooser that wraps the real send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/gif", send.getType());
        assertEquals(AppConstants.SHARE_TEXT, send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading back through the content resolver shows that the FileProvider URI resolves to
        // the file just written.
        assertArrayEquals(gif18(), activity.getContentResolver().openInputStream(uri).readAllBytes());
    }
}
