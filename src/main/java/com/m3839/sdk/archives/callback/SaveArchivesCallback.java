/*
 * Reports the outcome of an archive save to the save listener of the presenter's view, cast to
 * ArchivesController. The call is skipped when the view or the listener is null.
 */
package com.m3839.sdk.archives.callback;

import com.m3839.sdk.archives.ArchivesController;
import com.m3839.sdk.archives.contract.ArchivesView;
import com.m3839.sdk.archives.listener.HykbSaveArchivesListener;
import com.m3839.sdk.common.interfaces.OnRequestListener;

public class SaveArchivesCallback implements OnRequestListener {

    public final ArchivesPresenterImpl presenter;

    public SaveArchivesCallback(ArchivesPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadFailure(int errorCode, String message) {
        //回调view接口
        ArchivesView view = this.presenter.view;
        if (view == null) {
            return;
        }
        // Requires the view to be an ArchivesController; any other ArchivesView makes this cast
        // throw ClassCastException.
        ArchivesController controller = (ArchivesController) view;
        HykbSaveArchivesListener saveListener = controller.saveListener;
        if (saveListener != null) {
            saveListener.onFailed(errorCode, message);
        }
    }

    /**
     * The result is the Boolean true sent by SaveArchivesRequestListener, and it is ignored here.
     * onSuccess takes no arguments, so a success carries no data.
     */
    @Override
    public void loadSuccess(Object result) {
        //回调view接口
        ArchivesView view = this.presenter.view;
        if (view == null) {
            return;
        }
        ArchivesController controller = (ArchivesController) view;
        HykbSaveArchivesListener saveListener = controller.saveListener;
        if (saveListener != null) {
            saveListener.onSuccess();
        }
    }
}
