/*
 * Relays the outcome of an archive list request to the load listener on the presenter's view,
 * which is cast to ArchivesController. Each path reads the view, casts it and calls onFailed or
 * onSuccess only when both the view and the listener are non-null. A missing listener drops the
 * result without any signal.
 */
package com.m3839.sdk.archives.callback;

import com.m3839.sdk.archives.ArchivesController;
import com.m3839.sdk.archives.bean.GameArchivesDataBean;
import com.m3839.sdk.archives.contract.ArchivesView;
import com.m3839.sdk.archives.listener.HykbLoadArchivesListener;
import com.m3839.sdk.common.interfaces.OnRequestListener;

import java.util.List;

public class LoadArchivesCallback implements OnRequestListener {

    public final ArchivesPresenterImpl presenter;

    public LoadArchivesCallback(ArchivesPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadFailure(int errorCode, String message) {
        //回调view接口
        ArchivesView view = this.presenter.view;
        // The final view field can still have been set to null in the constructor; returning here
        // avoids reading loadListener through a null reference.
        if (view == null) {
            return;
        }
        ArchivesController controller = (ArchivesController) view;
        HykbLoadArchivesListener loadListener = controller.loadListener;
        if (loadListener != null) {
            loadListener.onFailed(errorCode, message);
        }
    }

    @Override
    public void loadSuccess(Object result) {
        // The list comes from LoadArchivesRequestListener. A result that is not a List throws
        // ClassCastException here, even when there is no view.
        List<GameArchivesDataBean> data = (List<GameArchivesDataBean>) result;

        //回调view接口
        ArchivesView view = this.presenter.view;
        if (view == null) {
            return;
        }
        ArchivesController controller = (ArchivesController) view;
        HykbLoadArchivesListener loadListener = controller.loadListener;
        if (loadListener != null) {
            loadListener.onSuccess(data);
        }
    }
    
}
