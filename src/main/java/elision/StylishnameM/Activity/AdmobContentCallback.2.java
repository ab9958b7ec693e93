package elision.StylishnameM.Activity;

import android.view.View;

import com.google.android.gms.ads.a;
import com.google.android.gms.ads.l;

import elision.StylishnameM.Support.FrameCatalog;

import app.effects.model.StickerItem;
import app.effects.sticker.StickerAdapter;

class AdmobContentCallback extends l
{
    final AdmobLoadCallback owner;
    AdmobContentCallback(AdmobLoadCallback o) { owner = o; }

    /**
     * Adds the sticker, then records it for Frame_Edit_Activity. currentLayer 1..5 selects the
     * list, and any other value records nothing. setFrameId stores the position within the
     * currently loaded FrameCatalog category, not a resource id.
     */
    @Override
    public void a()
    {
        owner.activity.addStickerFromResource(FrameCatalog.frameIds.get(owner.position));
        owner.activity.stickerDialog.dismiss();

        if (Frame_Edit_Activity.currentLayer == 1)
        {
            StickerItem item = new StickerItem();
            item.setFrameId(owner.position);
            Frame_Edit_Activity.layer1Items.add(item);
        }
        if (Frame_Edit_Activity.currentLayer == 2)
        {
            StickerItem item = new StickerItem();
            item.setFrameId(owner.position);
            Frame_Edit_Activity.layer2Items.add(item);
        }
        if (Frame_Edit_Activity.currentLayer == 3)
        {
            StickerItem item = new StickerItem();
            item.setFrameId(owner.position);
            Frame_Edit_Activity.layer3Items.add(item);
        }
        if (Frame_Edit_Activity.currentLayer == 4)
        {
            StickerItem item = new StickerItem();
            item.setFrameId(owner.position);
            Frame_Edit_Activity.layer4Items.add(item);
        }
        if (Frame_Edit_Activity.currentLayer == 5)
        {
            StickerItem item = new StickerItem();
            item.setFrameId(owner.position);
            Frame_Edit_Activity.layer5Items.add(item);
        }

        // Hides the shared static list in StickerAdapter.
        StickerAdapter.listView.setVisibility(View.GONE);
        owner.dialog.dismiss();
    }

    /**
     * This path adds the sticker but records no StickerItem.
     */
    @Override
    public void b(a ad)
    {
        owner.activity.addStickerFromResource(FrameCatalog.frameIds.get(owner.position));
        owner.activity.stickerDialog.dismiss();
        owner.dialog.dismiss();
    }

    @Override
    public void d() { }
}
