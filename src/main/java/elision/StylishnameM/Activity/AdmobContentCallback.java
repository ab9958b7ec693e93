package elision.StylishnameM.Activity;

import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import elision.StylishnameM.Support.FrameCatalog;

import app.effects.sticker.StickerAdapter;

/**
 * Both onAdDismissedFullScreenContent and onAdFailedToShowFullScreenContent add the requested
 * sticker and dismiss the picker and the loading dialog. Only onAdDismissedFullScreenContent also
 * records the frame index in the current layer's list and hides StickerAdapter.stickerLayout. Built
 * with a AdmobLoader for Frame_Edit_Activity, or with a AdmobLoadCallback for
 * Frame_Selected_Activity.
 */
class AdmobContentCallback extends FullScreenContentCallback {
    final AdmobLoader loader;
    final AdmobLoadCallback owner;

    AdmobContentCallback(AdmobLoader admobloader) {
        super();
        loader = admobloader;
        owner = null;
    }

    AdmobContentCallback(AdmobLoadCallback loadCallback) { owner = loadCallback; loader = null; }

    /**
     * For Frame_Selected_Activity, adds the sticker, then records it for Frame_Edit_Activity in the
     * same way. setFrameIndex stores the position within the currently loaded FrameCatalog
     * category, not a resource id.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        if (owner != null)
        {
            owner.activity.addStickerFromResource(FrameCatalog.frameIds.get(owner.position));
            owner.activity.stickerDialog.dismiss();

            Frame_Edit_Activity.recordStickerItem(owner.position);

            // Hides the shared static list in StickerAdapter.
            StickerAdapter.stickerLayout.setVisibility(View.GONE);
            owner.dialog.dismiss();
            return;
        }
        // The index is resolved against FrameCatalog.frameIds at callback time, which may differ
        // from the list at request time.
        loader.activity.addImageSticker(FrameCatalog.frameIds.get(loader.index));
        Frame_Edit_Activity.stickerDialog.dismiss();
        Frame_Edit_Activity.recordStickerItem(loader.index);
        StickerAdapter.stickerLayout.setVisibility(View.GONE);
        loader.loadingDialog.dismiss();
    }

    /**
     * This path adds the sticker but records no StickerItem.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if (owner != null)
        {
            owner.activity.addStickerFromResource(FrameCatalog.frameIds.get(owner.position));
            owner.activity.stickerDialog.dismiss();
            owner.dialog.dismiss();
            return;
        }
        loader.activity.addImageSticker(FrameCatalog.frameIds.get(loader.index));
        Frame_Edit_Activity.stickerDialog.dismiss();
        loader.loadingDialog.dismiss();
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }
}
