/*
 * Drives CollectionView and CollectionCategoryView against a local AdServer serving stubs/example,
 * with com.example.puzzle installed. It checks the item counts, the pixel drawn at a sampled point
 * of installed and missing icons, and what a tap starts. An installed app with a launcher opens
 * itself; a missing app opens its market page, or the COLLAB_ACTION intent once MARKET_TSTORE is
 * set and an app id is given. An installed app without a launcher starts nothing.
 */
package com.peldavio.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testutil.TestLoop.install;
import static testutil.TestLoop.until;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldavio.adver.bean.CollectionBean;
import com.peldavio.library.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import adserver.AdServer;

/** Both collection views fed by the stand-in's stubs/example: Puzzle is installed, Blocks and Paint are not. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectionTest {
    /**
     * The pixel values expected at the sampled point of an icon drawn for an installed entry and
     * for a missing one.
     */
    private static final int INSTALLED = 0xff2e7d32;
    private static final int NOT_INSTALLED = 0xff9e9e9e;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity context;
    private AdServer server;
    private ComponentName puzzle;

    @Before
    public void setUp() throws Exception {
        context = Robolectric.buildActivity(Activity.class).setup().get();
        // The returned component is what the launch intent for Puzzle must name.
        puzzle = install(context, "com.example.puzzle");
        server = AdServer.start(new File("stubs/example"), 52050);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private String path() {
        return folder.getRoot().getAbsolutePath() + "/";
    }

    private Intent next() {
        // Takes the next started intent off the queue, or gives null when nothing was started.
        return shadowOf(context).getNextStartedActivity();
    }

    @Test
    public void gridFromCollection2ShowsChecksAndLaunchesOrOpensTheMarket() {
        CollectionView view = new CollectionView(context);
        view.setCheckOnImgRes(com.syvitro.TalkingMoyaLite.R.drawable.img_check);
        view.setCheckOffImgRes(com.syvitro.TalkingMoyaLite.R.drawable.img_check_non);
        view.setVer("1.0");
        view.getCollection("app", "KR", path());
        GridView grid = view.findViewById(R.id.id_coll_view_grid);
        // The collection loads asynchronously, so the test waits until the grid has an adapter.
        until("the grid", () -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());

        Bitmap installed = icon(grid.getAdapter().getView(0, null, grid).findViewById(R.id.id_collection_image));
        Bitmap missing = icon(grid.getAdapter().getView(1, null, grid).findViewById(R.id.id_collection_image));
        // The grid samples pixel (68, 8), while the category panel below samples (83, 8).
        assertEquals(INSTALLED, installed.getPixel(68, 8));
        assertEquals(NOT_INSTALLED, missing.getPixel(68, 8));

        grid.performItemClick(null, 0, 0);
        assertEquals(puzzle, next().getComponent());
        grid.performItemClick(null, 1, 1);
        assertEquals("market://details?id=com.example.blocks", next().getDataString());

        // With the TSTORE market set but no app id, the tap still opens the market page; after
        // setTstoreAppId it sends COLLAB_ACTION with the id as the requester extra.
        install(context, "com.skt.skaf.A000Z00040");
        view.setMarket_state(CollectionView.MARKET_TSTORE);
        grid.performItemClick(null, 2, 2);
        assertEquals("market://details?id=com.example.paint", next().getDataString());
        view.setTstoreAppId("MY_AID");
        grid.performItemClick(null, 2, 2);
        Intent tstore = next();
        assertEquals("COLLAB_ACTION", tstore.getAction());
        assertEquals("MY_AID", tstore.getStringExtra("com.skt.skaf.COL.REQUESTER"));

        // Selecting an item, as opposed to clicking it, starts nothing.
        grid.getOnItemSelectedListener().onItemSelected(grid, null, 1, 1);
        assertNull(next());
    }

    @Test
    public void gridFromAnEntryArrayDrawsItsIconsAndAnAppWithoutLauncherStartsNothing() {
        CollectionView view = new CollectionView(context);
        view.setCheckOnImgRes(com.syvitro.TalkingMoyaLite.R.drawable.img_check);
        view.setCheckOffImgRes(com.syvitro.TalkingMoyaLite.R.drawable.img_check_non);
        // The package is installed with no launcher activity, so tapping its entry starts no
        // activity.
        PackageInfo tool = new PackageInfo();
        tool.packageName = "com.example.tool";
        shadowOf(context.getPackageManager()).installPackage(tool);
        // The second icon file does not exist; the test only checks that the first icon is drawn
        // as installed.
        view.makeCollection(new CollectionBean[] {entry("com.example.puzzle", "stubs/example/Puzzle.png"),
                entry("com.example.tool", path() + "missing.png")});
        GridView grid = view.findViewById(R.id.id_coll_view_grid);
        assertEquals(INSTALLED, icon(grid.getAdapter().getView(0, null, grid).findViewById(R.id.id_collection_image)).getPixel(68, 8));
        grid.performItemClick(null, 1, 1);
        assertNull(next());
    }

    private static CollectionBean entry(String packageName, String icon) {
        CollectionBean bean = new CollectionBean();
        bean.setPakageName(packageName);
        bean.setFilePath(icon);
        bean.setInstalled(true);
        return bean;
    }

    private static Bitmap icon(View image) {
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
    }

    @Test
    public void categoryPanelShowsHeadersRowsAndChecksAndActsOnTaps() {
        CollectionCategoryView view = new CollectionCategoryView(context);
        view.setCheckOnImgRes(com.syvitro.TalkingMoyaLite.R.drawable.img_check);
        view.setCheckOffImgRes(com.syvitro.TalkingMoyaLite.R.drawable.img_check_non);
        // One item per row, so the panel has a header and a row per app: 2+1 for Games and 1+1 for
        // Art, 5 in all.
        view.setCol(1);
        PackageInfo paint = new PackageInfo();
        paint.packageName = "com.example.paint";
        // Paint is installed without a launcher, so tapping its item later starts nothing.
        shadowOf(context.getPackageManager()).installPackage(paint);
        view.getCollection("app", CollectionCategoryView.MARKET_GOOGLE, path());
        LinearLayout content = view.findViewById(R.id.id_collection_content_new);
        until("the panel", () -> content.getChildCount() > 0);
        // Games: header, a row of Puzzle, a row of Blocks; Art: header, a row of Paint.
        assertEquals(5, content.getChildCount());
        View puzzleItem = ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        View blocksItem = ((ViewGroup) content.getChildAt(2)).getChildAt(0);
        assertEquals(INSTALLED, icon(puzzleItem.findViewById(R.id.id_img_collection_new)).getPixel(83, 8));
        assertEquals(NOT_INSTALLED, icon(blocksItem.findViewById(R.id.id_img_collection_new)).getPixel(83, 8));

        puzzleItem.performClick();
        assertEquals(puzzle, next().getComponent());
        blocksItem.performClick();
        assertEquals("market://details?id=com.example.blocks", next().getDataString());
        ((ViewGroup) content.getChildAt(4)).getChildAt(0).performClick();
        assertNull(next());
        // An entry whose icon file is missing yields no image view.
        assertNull(view.createCollImg(entry("com.example.paint", path() + "missing.png")));
    }
}
