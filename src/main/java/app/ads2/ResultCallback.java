/*
 * One callback type serving three unrelated results, picked by kind: a loaded bitmap for a
 * LoadingDialogFragment, a save outcome for EditImageActivity, and a purchase list that decides
 * App.adsEnabled. The target is cast according to kind in accept and always to App in d, so the
 * caller must pair each kind with the matching target.
 */
package app.ads2;

import io.reactivex.functions.Consumer;
import android.graphics.Bitmap;


import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.j_2;
import com.example.collagemakerapp.ads.App;

import editor.LoadingDialogFragment;

import iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity;

import java.util.List;
import java.util.Objects;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class ResultCallback implements j_2, Consumer {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object result) {
        // Kind 2 handles the save result; every other kind value falls to default and treats
        // target as a LoadingDialogFragment.
        switch (kind) {
            default:
                LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) target;
                Bitmap bitmap = (Bitmap) result;
                Objects.requireNonNull(loadingDialogFragment);
                // A null bitmap leaves the dialog open and the host untouched.
                if (bitmap != null) {
                    loadingDialogFragment.host.setBitmap(bitmap, true);
                    loadingDialogFragment.dismissDialog();
                }
                return;
            case 2:
                EditImageActivity EditImageActivity = (EditImageActivity) target;
                Boolean bool = (Boolean) result;
                Objects.requireNonNull(EditImageActivity);
                if (bool) {
                    EditImageActivity.T = true;
                    EditImageActivity.R();
                } else {
                    EditImageActivity.S(R.string.iamutkarshtiwari_github_io_ananas_save_error);
                }
        }
    }

    @Override
    public final void d(i_2 result, List<Purchase> list) {
        App app = (App) target;
        boolean adsEnabled = App.adsEnabled;
        Objects.requireNonNull(app);
        // An empty list turns ads on; a non-empty list turns them off at the first purchase whose
        // first product matches either subscription string, and otherwise leaves the flag as it
        // was.
        if (list.size() != 0) {
            for (Purchase purchase : list) {
                if (purchase.getProducts().get(0).equals(app.getString(R.string.remove_monthly)) || purchase.getProducts().get(0).equals(app.getString(R.string.remove_weekly))) {
                    App.adsEnabled = false;
                    return;
                }
            }
            return;
        }
        App.adsEnabled = true;
    }
}
