/*
 * Shared view object for the archives feature: it keeps the caller's latest save, read and load
 * listeners and owns a presenter built around itself, so code holding the presenter can reach
 * those listeners through it. isFinishing always reports false and showNetworkBadDialog does
 * nothing.
 */
package com.m3839.sdk.archives;

import com.m3839.sdk.archives.callback.ArchivesPresenterImpl;
import com.m3839.sdk.archives.contract.ArchivesPresenter;
import com.m3839.sdk.archives.contract.ArchivesView;
import com.m3839.sdk.archives.listener.HykbLoadArchivesListener;
import com.m3839.sdk.archives.listener.HykbReadArchivesListener;
import com.m3839.sdk.archives.listener.HykbSaveArchivesListener;

public class ArchivesController implements ArchivesView {

    //SDK接入方的回调listener
    public HykbSaveArchivesListener saveListener;
    public HykbReadArchivesListener readListener;
    public HykbLoadArchivesListener loadListener;

    //MVP模式，presenter为ArchivesController和ArchivesModel的作为两者间的桥梁
    public final ArchivesPresenter presenter = new ArchivesPresenterImpl(this);

    /**
     * Holder idiom: INSTANCE is built on first access to InstanceHolder, and every caller shares
     * that one controller and its presenter.
     */
    public static class InstanceHolder {
        public static final ArchivesController INSTANCE = new ArchivesController();
    }

    @Override
    public boolean isFinishing() {
        return false;
    }

    @Override
    public void showNetworkBadDialog() {

    }
}
