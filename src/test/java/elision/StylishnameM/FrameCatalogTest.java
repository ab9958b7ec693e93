package elision.StylishnameM;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elision.StylishnameM.Activity.Frame_Edit_Activity;
import elision.StylishnameM.Support.FrameCatalog;
import elision.photocollagedeveloper.StylishNM2017.R;

@RunWith(RobolectricTestRunner.class)
public class FrameCatalogTest {
    private static void assertCategory(int layer, int size, int index, int id) {
        assertEquals(layer, Frame_Edit_Activity.currentLayer);
        assertEquals(size, FrameCatalog.frameIds.size());
        assertEquals(id, (int) FrameCatalog.frameIds.get(index));
    }

    @Test
    public void eachLoadReplacesTheListWithItsCategoryAndLayer() {
        FrameCatalog.loadHeartFrames();
        assertCategory(3, 61, 20, R.drawable.c1);
        assertEquals(R.drawable.love_stick1, (int) FrameCatalog.frameIds.get(43));
        FrameCatalog.loadBbFrames();
        assertCategory(1, 15, 14, R.drawable.bb15);
        FrameCatalog.loadButterflyFrames();
        assertCategory(2, 30, 15, R.drawable.butterfly1);
        FrameCatalog.loadFeatherFrames();
        assertCategory(4, 66, 28, R.drawable.stroke1);
        assertEquals(R.drawable.feather1, (int) FrameCatalog.frameIds.get(48));
        FrameCatalog.loadEmojiFrames();
        assertCategory(5, 36, 21, R.drawable.emoji1);
        assertEquals(R.drawable.emoji20, (int) FrameCatalog.frameIds.get(0));
        assertEquals(26, FrameCatalog.overlayIds.length);
        assertEquals(R.drawable.o25, (int) FrameCatalog.overlayIds[25]);
    }
}
