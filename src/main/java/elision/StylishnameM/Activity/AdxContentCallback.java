package elision.StylishnameM.Activity;

import android.view.View;

import com.google.android.gms.ads.a;
import com.google.android.gms.ads.l;

import elision.StylishnameM.Support.FrameCatalog;

import app.effects.model.StickerItem;
import app.effects.sticker.StickerAdapter;

/**
 * Both a() and b(...) add the requested sticker and dismiss the picker and the loading dialog.
 * Only a() also records the frame index in the current layer's list and hides
 * StickerAdapter.loadingView.
 */
class AdxContentCallback extends l {
    final AdxLoader loader;

    AdxContentCallback(AdxLoader adxloader) {
        super();
        loader = adxloader;
    }

    @Override
    public void a() {
        // The index is resolved against FrameCatalog.frameIds at callback time, which may differ
        // from the list at request time.
        loader.activity.addImageSticker(FrameCatalog.frameIds.get(loader.index));
        Frame_Edit_Activity.stickerDialog.dismiss();
        // Only currentLayer values 1 to 5 record anything. Any other value adds the sticker
        // without a record.
        if (Frame_Edit_Activity.currentLayer == 1) {
            StickerItem stickerItem = new StickerItem();
            stickerItem.setFrameIndex(loader.index);
            Frame_Edit_Activity.stickerItems1.add(stickerItem);
        }
        if (Frame_Edit_Activity.currentLayer == 2) {
            StickerItem stickerItem = new StickerItem();
            stickerItem.setFrameIndex(loader.index);
            Frame_Edit_Activity.stickerItems2.add(stickerItem);
        }
        if (Frame_Edit_Activity.currentLayer == 3) {
            StickerItem stickerItem = new StickerItem();
            stickerItem.setFrameIndex(loader.index);
            Frame_Edit_Activity.stickerItems3.add(stickerItem);
        }
        if (Frame_Edit_Activity.currentLayer == 4) {
            StickerItem stickerItem = new StickerItem();
            stickerItem.setFrameIndex(loader.index);
            Frame_Edit_Activity.stickerItems4.add(stickerItem);
        }
        if (Frame_Edit_Activity.currentLayer == 5) {
            StickerItem stickerItem = new StickerItem();
            stickerItem.setFrameIndex(loader.index);
            Frame_Edit_Activity.stickerItems5.add(stickerItem);
        }
        StickerAdapter.loadingView.setVisibility(View.GONE);
        loader.loadingDialog.dismiss();
    }

    @Override
    public void b(a Error) {
        loader.activity.addImageSticker(FrameCatalog.frameIds.get(loader.index));
        Frame_Edit_Activity.stickerDialog.dismiss();
        loader.loadingDialog.dismiss();
    }

    @Override
    public void d() {

    }
}
