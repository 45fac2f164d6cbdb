/*
 * Puts DownloadedAdapter_web in a ListView of a bare activity, with two Music rows built from real
 * temporary files: a lower-case .mp3 and an upper-case .MP3. The tests check each row's name, path
 * and icon. They then drive the row's more button through its dialog menu, where item 0 leads to a
 * delete confirmation and item 1 to sharing. choose() and idle() run the main looper between
 * clicks, so dialogs and list refreshes exist before they are read.
 */
package com.elradex.mp3.downloader.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elradex.mp3.downloader.R;
import com.elradex.mp3.downloader.bean.Music;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J2-J4: rows of the downloaded-files list, and delete and share from a row's more button. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedAdapter_webTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;
    private ListView listView;
    private DownloadedAdapter_web adapter;
    private File mp3;
    /**
     * The test expects this upper-case name to get the unkown icon rather than the mp3 one, so the
     * adapter's suffix match must not ignore case.
     */
    private File upper;

    @Before
    public void showList() throws Exception {
        // setup() takes the activity through create, start and resume, so the list can be laid out
        // and dialogs shown on it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        listView = new ListView(activity);
        activity.setContentView(listView);
        adapter = new DownloadedAdapter_web(activity);
        listView.setAdapter(adapter);
        mp3 = folder.newFile("a.mp3");
        upper = folder.newFile("SONG.MP3");
        adapter.addAll(Arrays.asList(music(mp3), music(upper)));
        // Idling lets the ListView lay out its rows, so getChildAt finds both in the order they
        // were added.
        idle();
    }

    @Test
    public void rowsShowNamePathAndSuffixIcon() {
        assertRow(0, "a.mp3", mp3, R.mipmap.mp3);
        assertRow(1, "SONG.MP3", upper, R.mipmap.unkown);
    }

    @Test
    public void deleteRemovesFileAndRowKeepsRowOnFailureAndDropsRowOfMissingFile() {
        // A non-empty directory under the same name makes File.delete return false while the path
        // still exists, giving a failing delete.
        upper.delete();
        new File(upper, "x").mkdirs();
        AlertDialog confirm = choose(1, 0);
        assertEquals("Delete SONG.MP3?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A failed delete keeps both rows and shows a toast naming the file.
        assertEquals(2, adapter.getCount());
        assertEquals("Could not delete SONG.MP3", ShadowToast.getTextOfLatestToast());

        choose(0, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Deleting a.mp3 succeeds: the file is gone and the list drops to one child view, now
        // SONG.MP3 at position 0.
        assertFalse(mp3.exists());
        assertEquals(1, listView.getChildCount());
        assertEquals("SONG.MP3", ((TextView) listView.getChildAt(0).findViewById(R.id.tv_title_web)).getText());

        // With the directory removed nothing exists at that path, yet confirming delete still
        // drops the row and leaves the adapter empty.
        new File(upper, "x").delete();
        upper.delete();
        choose(0, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void shareStartsChooserWithTheFile() {
        // Item 1 shares; no new dialog follows, so the dialog choose returns is ignored here.
        choose(0, 1);
        // Robolectric records the chooser as the activity's next started intent instead of
        // launching it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent under EXTRA_INTENT, and that intent carries the file
        // URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(mp3), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Title and file name both get the bare name and path gets the full path, matching what
     * assertRow reads back.
     */
    private static Music music(File file) {
        Music music = new Music();
        music.setTitle(file.getName());
        music.setFileName(file.getName());
        music.setPath(file.getPath());
        return music;
    }

    /**
     * Needs a prior idle so the row views exist; the icon is checked by the resource id its
     * drawable was created from.
     */
    private void assertRow(int position, String name, File file, int icon) {
        View row = listView.getChildAt(position);
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_title_web)).getText());
        assertEquals(file.getPath(), ((TextView) row.findViewById(R.id.tv_path_web)).getText());
        ImageView pic = row.findViewById(R.id.iv_pic_web);
        assertEquals(icon, shadowOf(pic.getDrawable()).getCreatedFromResId());
    }

    /** Clicks the row's more button and the dialog item; returns the dialog that is then shown. */
    private AlertDialog choose(int position, int item) {
        listView.getChildAt(position).findViewById(R.id.iv_more_web).performClick();
        idle();
        // The latest shown dialog is the more menu just opened by the click.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // Clicks the menu entry by position, passing the position as its id too.
        menu.getListView().performItemClick(null, item, item);
        idle();
        // After a delete choice this is the confirmation dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Runs the tasks now queued on the main looper, such as dialog shows, clicks' follow-ups and
     * list refreshes.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
