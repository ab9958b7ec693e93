package elision.StylishnameM.Activity;

import android.view.View;

import com.google.android.gms.ads.g0.a;
import com.google.android.gms.ads.g0.b_2;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.r;

import elision.StylishnameM.Admob.LoadingDialog;
import elision.StylishnameM.Support.FrameCatalog;

import app.effects.model.StickerItem;
import app.effects.sticker.StickerAdapter;

/**
 * Load callback for a sticker request made through the "admob" provider. The sticker at position
 * is added when the load fails, and also from either FullScreenAdCallback branch that adds it.
 * Position is looked up in FrameCatalog.frameIds at callback time, so switching categories in the
 * meantime changes which sticker is added.
 */
class AdmobLoadCallback extends b_2 {
    final Name_Pic_Activity activity;
    final LoadingDialog loadingDialog;
    final int position;

    AdmobLoadCallback(Name_Pic_Activity activity, LoadingDialog loadingDialog, int position) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.position = position;
    }

    @Override
    public void a(m loadAdError) {
        activity.addSticker(FrameCatalog.frameIds.get(position).intValue());
        activity.stickerDialog.dismiss();
        loadingDialog.dismiss();
    }

    @Override
    public void b(a ad) {
        loadingDialog.dismiss();

        ad.c(activity, new AdDismissListener(this));

        ad.b(new FullScreenAdCallback(this));
    }

    static class AdDismissListener implements r {
        final AdmobLoadCallback owner;

        AdDismissListener(AdmobLoadCallback owner) {
            this.owner = owner;
        }

        @Override
        public void c(com.google.android.gms.ads.f0.a item) {
            owner.loadingDialog.dismiss();
        }
    }

    static class FullScreenAdCallback extends l {
        final AdmobLoadCallback owner;

        FullScreenAdCallback(AdmobLoadCallback owner) {
            this.owner = owner;
        }

        /**
         * Besides adding the sticker, this records the list position, not the drawable id, in the
         * Frame_Edit_Activity layer list chosen by currentLayer. Only values 1 to 5 record
         * anything.
         */
        @Override
        public void a() {
            owner.activity.addSticker(FrameCatalog.frameIds.get(owner.position).intValue());
            owner.activity.stickerDialog.dismiss();
            if (Frame_Edit_Activity.currentLayer == 1) {
                StickerItem item = new StickerItem();
                item.setResourceId(owner.position);
                Frame_Edit_Activity.layer1Items.add(item);
            }
            if (Frame_Edit_Activity.currentLayer == 2) {
                StickerItem item = new StickerItem();
                item.setResourceId(owner.position);
                Frame_Edit_Activity.layer2Items.add(item);
            }
            if (Frame_Edit_Activity.currentLayer == 3) {
                StickerItem item = new StickerItem();
                item.setResourceId(owner.position);
                Frame_Edit_Activity.layer3Items.add(item);
            }
            if (Frame_Edit_Activity.currentLayer == 4) {
                StickerItem item = new StickerItem();
                item.setResourceId(owner.position);
                Frame_Edit_Activity.layer4Items.add(item);
            }
            if (Frame_Edit_Activity.currentLayer == 5) {
                StickerItem item = new StickerItem();
                item.setResourceId(owner.position);
                Frame_Edit_Activity.layer5Items.add(item);
            }
            StickerAdapter.stickerLayout.setVisibility(View.GONE);
            owner.loadingDialog.dismiss();
        }

        @Override
        public void b(com.google.android.gms.ads.a adError) {
            owner.activity.addSticker(FrameCatalog.frameIds.get(owner.position).intValue());
            owner.activity.stickerDialog.dismiss();
            owner.loadingDialog.dismiss();
        }

        @Override
        public void d() {
        }
    }
}
