/*
 * Progress fragment that loads server info and then either starts the main activity's setup or
 * offers a retry. createObservable supplies the stream. Each item that arrives is stored, the
 * stored cache is checked, and the host's init runs when the cache is valid. Failures and invalid
 * caches show an error dialog whose buttons either rerun init or finish the activity.
 */
package com.talvabex.app.travipay.widgets;

import android.os.Bundle;

import com.talvabex.app.MainActivity;
import com.talvabex.app.di.MainDI;
import com.talvabex.app.travipay.R;
import com.talvabex.appcore.providers.ServerInfoProvider;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.RxProgressFragment;
import com.talvabex.appcore.widgets.SimpleErrorDialog;
import com.talvabex.core.AppConfig;
import com.talvabex.core.ResponseException;
import com.talvabex.core.model.ServerInfo;
import com.talvabex.core.model.ServerInfoCache;
import com.talvabex.core.utils.GsonHelper;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

public class ServerInfoProgressDialog extends RxProgressFragment<ServerInfo> {

    @Inject
    ServerInfoProvider serverInfoProvider;

    private MainActivity mainActivity;

    public static ServerInfoProgressDialog newInstance() {
        return new ServerInfoProgressDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before anything reads serverInfoProvider. The host must be a
        // MainActivity, or the cast below throws.
        MainDI.Component mainDIComponent = ComponentProvider.from(getContext());
        mainDIComponent.inject(ServerInfoProgressDialog.this);

        mainActivity = (MainActivity) getActivity();
    }

    @Override
    protected Observable<ServerInfo> createObservable() {
        return serverInfoProvider.serverInfoObservable();
    }

    @Override
    public void onNext(ServerInfo serverInfo) {
        Timber.d(serverInfo.toString());

        // Storing comes first because validity is judged on the cache read back afterwards, not on
        // the raw item.
        serverInfoProvider.storeServerInfo(serverInfo);

        ServerInfoCache serverInfoCache = serverInfoProvider.getServerInfoCache();

        if (AppConfig.debuggable()) {
            Timber.d("Server info cache (saved) %s", GsonHelper.get().toJson(serverInfo));
        }

        if (serverInfoCache.isValid()) {
            mainActivity.init();
        } else {
            showErrorAlertDialog(null, null);
        }

        // Allowing state loss lets the fragment close even after its state was saved, where a
        // plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);

        String crid = null;

        // Only a ResponseException carries a crid, so other errors pass null. A null message then
        // falls back to the generic text in showErrorAlertDialog.
        if (throwable instanceof ResponseException) {
            crid = ((ResponseException) throwable).getCrid();
        }

        showErrorAlertDialog(throwable.getMessage(), crid);

        dismissAllowingStateLoss();
    }

    public void showErrorAlertDialog(String message, String crid) {
        if (message == null) {
            message = getString(R.string.error_generic_try_again);
        }

        new SimpleErrorDialog.Builder(message)
                .onPositiveListener(getString(R.string.dialog_try_again), () -> mainActivity.init())
                .onNegativeListener(getString(R.string.dialog_close), () -> mainActivity.finish())
                .crid(crid)
                .show(mainActivity);
    }
}
