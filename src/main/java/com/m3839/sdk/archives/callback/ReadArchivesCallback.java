/*
 * Forwards the result of a single archive read to the read listener of the presenter's view, which
 * is cast to ArchivesController. On failure the server code and message pass through unchanged; on
 * success the decrypted bean is passed on. Both paths do nothing when the view or the listener is
 * null.
 */
package com.m3839.sdk.archives.callback;

import com.m3839.sdk.archives.ArchivesController;
import com.m3839.sdk.archives.bean.GameArchivesDataBean;
import com.m3839.sdk.archives.contract.ArchivesView;
import com.m3839.sdk.archives.listener.HykbReadArchivesListener;
import com.m3839.sdk.common.interfaces.OnRequestListener;

public class ReadArchivesCallback implements OnRequestListener {

    public final ArchivesPresenterImpl presenter;

    public ReadArchivesCallback(ArchivesPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadFailure(int errorCode, String message) {
        //回调view接口
        ArchivesView view = this.presenter.view;
        if (view == null) {
            return;
        }
        // Precondition: the view must be an ArchivesController, otherwise this cast throws
        // ClassCastException.
        ArchivesController controller = (ArchivesController) view;
        HykbReadArchivesListener readListener = controller.readListener;
        if (readListener != null) {
            readListener.onFailed(errorCode, message);
        }
    }

    @Override
    public void loadSuccess(Object result) {
        // ReadArchivesRequestListener delivers one parsed GameArchivesDataBean. The cast runs
        // before the null-view check, so a result of another type throws even when there is no
        // view.
        GameArchivesDataBean dataBean = (GameArchivesDataBean) result;

        //回调view接口
        ArchivesView view = this.presenter.view;
        if (view == null) {
            return;
        }
        ArchivesController controller = (ArchivesController) view;
        HykbReadArchivesListener readListener = controller.readListener;
        if (readListener != null) {
            readListener.onSuccess(dataBean);
        }
    }
}
