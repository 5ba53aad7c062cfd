/*
 * Holds the archive view and the ArchivesApi model it creates. The three archive callbacks reach
 * the view through the presenter's final view field.
 */
package com.m3839.sdk.archives.callback;

import com.m3839.sdk.archives.contract.ArchivesModel;
import com.m3839.sdk.archives.contract.ArchivesPresenter;
import com.m3839.sdk.archives.contract.ArchivesView;
import com.m3839.sdk.archives.request.ArchivesApi;

public class ArchivesPresenterImpl implements ArchivesPresenter {
    public final ArchivesView view;
    public final ArchivesModel model;

    public long lastSaveTime;
    public long lastReadTime;
    public long lastLoadTime;

    public ArchivesPresenterImpl(ArchivesView view) {
        this.view = view;
        this.model = new ArchivesApi();
    }

}
